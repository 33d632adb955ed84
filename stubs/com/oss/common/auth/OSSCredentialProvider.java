/*
 * Stand-in for the Aliyun OSS credential provider type (repackaged as com.oss.common.auth).
 */
package com.oss.common.auth;

public interface OSSCredentialProvider {
}
