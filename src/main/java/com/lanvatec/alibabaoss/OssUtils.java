/*
 * Declares an empty utility class with no fields or methods.
 */
package com.lanvatec.alibabaoss;

public class OssUtils {
}
