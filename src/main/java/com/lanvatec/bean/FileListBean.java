/*
 * One uploaded file (picture) of a record, by its path.
 */
package com.lanvatec.bean;

public class FileListBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
