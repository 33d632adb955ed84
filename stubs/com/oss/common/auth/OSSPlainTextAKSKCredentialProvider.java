/*
 * Stand-in for the Aliyun OSS plain access-key credentials (repackaged as com.oss.common.auth):
 * takes the key pair the app passes; the local stand-in client signs nothing, so the pair is not
 * kept.
 */
package com.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
