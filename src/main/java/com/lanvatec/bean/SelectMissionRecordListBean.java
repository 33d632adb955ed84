/*
 * One record handed in for a task: author, text, count, review status, dates and pictures.
 */
package com.lanvatec.bean;

import java.util.List;

/**
 * Every field is private with a getter only, so the values are set once, by whatever builds the
 * object, and never change through this class.
 */
public class SelectMissionRecordListBean {
    private String personnelName;
    private String content;
    private int totalNum;
    private int approveStatus;
    private String createDate;
    private String updateDate;
    private List<FilePathBean> recordFileList;

    public String getPersonnelName() {
        return personnelName;
    }

    public String getContent() {
        return content;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show in this
     * record.
     */
    public List<FilePathBean> getRecordFileList() {
        return recordFileList;
    }
}
