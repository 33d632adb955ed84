/*
 * Stand-in for the Aliyun OSS put request (repackaged as com.oss.model): bucket, object key and the
 * path of the local file to upload.
 */
package com.oss.model;

public class PutObjectRequest {
    private String bucketName;
    private String objectKey;
    private String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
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
