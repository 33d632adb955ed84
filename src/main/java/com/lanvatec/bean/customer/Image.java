/*
 * One picture slot of a follow-up being written: a file path once a picture is chosen.
 */
package com.lanvatec.bean.customer;

public class Image {
    private String path;
    private boolean file;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }
}
