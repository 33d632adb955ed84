/*
 * Models one node of a nested directory: its own tag data, child nodes in tagList and course
 * entries in courseList. It also keeps an expanded flag alongside the data.
 */
package com.lanvatec.bean;

import java.util.List;

public class DirBean {
    /**
     * Starts as false. The accessors are isExpanded and setExpanded, which follows JavaBean
     * boolean naming and drops the field's is prefix in the setter.
     */
    private boolean isExpanded = false;
    private int tagId;
    private int courseNum;
    private String title;
    /**
     * The spelling palyNum is kept in the field and in both accessors.
     */
    private int palyNum;
    private List<DirBean> tagList;
    private List<DirClassDetailsBean> courseList;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getPalyNum() {
        return palyNum;
    }

    public void setPalyNum(int palyNum) {
        this.palyNum = palyNum;
    }

    public List<DirBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<DirBean> tagList) {
        this.tagList = tagList;
    }

    public List<DirClassDetailsBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DirClassDetailsBean> courseList) {
        this.courseList = courseList;
    }
}
