/*
 * Stand-in for the Aliyun OSS put request (repackaged as com.oss.model): bucket, object key and the
 * path of the local file to upload. The local stand-in client has one folder for every bucket, so
 * only the key and the path are kept.
 */
package com.oss.model;

public class PutObjectRequest {
    private String objectKey;
    private String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
