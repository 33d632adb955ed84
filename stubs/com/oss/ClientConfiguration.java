/*
 * Stand-in for the Aliyun OSS client configuration (repackaged as com.oss): takes the connection
 * settings the app sets. The local stand-in client has no connections to apply them to, so none
 * is kept.
 */
package com.oss;

public class ClientConfiguration {

    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
