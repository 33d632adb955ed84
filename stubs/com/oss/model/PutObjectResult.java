/*
 * Stand-in for the Aliyun OSS put result (repackaged as com.oss.model): returned for each stored
 * object; the app reads nothing from it.
 */
package com.oss.model;

public class PutObjectResult {
}
