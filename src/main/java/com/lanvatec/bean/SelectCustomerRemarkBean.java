/*
 * One customer note (客情): text, pictures, date, author, and the like and collect state.
 */
package com.lanvatec.bean;

import java.util.List;

public class SelectCustomerRemarkBean {
    private int customerRemarkId;
    private String remark;
    private String createDate;
    private String personnelName;
    private String personnelHeader;
    private List<FileListBean> fileList;
    /**
     * ifLike, likeNum and ifCollect are the only fields with setters, so they are the only state a
     * screen can change in place after the note is loaded; every other field keeps the value it
     * was built with.
     */
    private int ifLike;
    private int likeNum;
    private int ifCollect;

    public int getCustomerRemarkId() {
        return customerRemarkId;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public int getIfLike() {
        return ifLike;
    }

    /**
     * Setting ifLike leaves likeNum as it was, so a local like toggle must change both, for
     * example likeNum 5 becoming 6 when the note is liked.
     */
    public void setIfLike(int ifLike) {
        this.ifLike = ifLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }
}
