/*
 * Stand-in for the Aliyun OSS plain access-key credentials (repackaged as com.oss.common.auth):
 * holds the key pair the app passes; the local stand-in client signs nothing.
 */
package com.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    private String accessKeyId;
    private String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
