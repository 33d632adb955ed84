/*
 * Describes one subscription column entry: an int id, a title, an image path and two int counts,
 * all read and written without checks. Strings read null and counts read 0 until set.
 */
package com.lanvatec.bean;

public class SelectSubscriptionListBean {
    private int programaId;
    private String programaTitle;
    /**
     * Stored exactly as given; nothing here resolves or validates the path.
     */
    private String picPath;
    private int playNum;
    private int courseNum;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public String getProgramaTitle() {
        return programaTitle;
    }

    public void setProgramaTitle(String programaTitle) {
        this.programaTitle = programaTitle;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
}
