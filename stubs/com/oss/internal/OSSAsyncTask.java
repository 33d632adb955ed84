/*
 * Stand-in for the Aliyun OSS asynchronous task handle (repackaged as com.oss.internal); the app
 * only declares a field of this type.
 */
package com.oss.internal;

public class OSSAsyncTask {
}
