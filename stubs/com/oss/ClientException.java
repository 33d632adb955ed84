/*
 * Stand-in for the Aliyun OSS client-side failure (repackaged as com.oss): the local file could not
 * be read or stored.
 */
package com.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
