/*
 * Stand-in for the Aliyun OSS service-side failure (repackaged as com.oss). The local stand-in
 * client has no service, so nothing throws it; the app catches it.
 */
package com.oss;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
