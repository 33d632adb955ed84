/*
 * One picture picked on the device, by its local file path (empty for the add slot).
 */
package com.lanvatec.bean;

public class LocalPicBean {
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
