/*
 * Holds one course record as a plain bean, together with data about its programa and its author.
 * Each value has a private field and a getter/setter pair. There is no constructor and no
 * validation, so unset ints read as 0 and unset strings read as null until a setter runs. Getters
 * and setters pass values straight through and never change them.
 */
package com.lanvatec.bean;

public class CourseBean {
    /**
     * Renaming this field means renaming getMemberStauts and setMemberStauts as well, since they
     * use the same spelling.
     */
    private int memberStauts;
    private int programaId;
    private String programaTitle;
    /**
     * Prices are stored as text, and this class does no arithmetic or formatting on them. Callers
     * must parse them before comparing or adding amounts.
     */
    private String programaPrice;
    private String programaOriginalPrice;
    private int programaSubscriptionNum;
    private String programaContent;
    /**
     * createTime, createDate and updateDate are plain strings, and this class enforces no format
     * on them.
     */
    private String createTime;
    private String createDate;
    private String updateDate;
    private int courseId;
    private int tagId;
    private String title;
    /**
     * intoroduce and authorIntoroduce keep this spelling in the field and in both accessors, so a
     * rename must change all three together.
     */
    private String intoroduce;
    private String picPath;
    /**
     * ifFree and ifNewest are ints rather than booleans. Any number is stored as given, and
     * callers decide which values count as set.
     */
    private int ifFree;
    private int ifNewest;
    /**
     * courseNum and playNum are separate counters. Nothing here derives one from the other or
     * keeps either one non-negative.
     */
    private int courseNum;
    private int playNum;
    private String authorName;
    private String authorIntoroduce;
    private String authorHeader;

    public int getMemberStauts() {
        return memberStauts;
    }

    public void setMemberStauts(int memberStauts) {
        this.memberStauts = memberStauts;
    }

    public String getProgramaTitle() {
        return programaTitle;
    }

    public void setProgramaTitle(String programaTitle) {
        this.programaTitle = programaTitle;
    }

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }

    public String getProgramaOriginalPrice() {
        return programaOriginalPrice;
    }

    public void setProgramaOriginalPrice(String programaOriginalPrice) {
        this.programaOriginalPrice = programaOriginalPrice;
    }

    public int getProgramaSubscriptionNum() {
        return programaSubscriptionNum;
    }

    public void setProgramaSubscriptionNum(int programaSubscriptionNum) {
        this.programaSubscriptionNum = programaSubscriptionNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntoroduce() {
        return intoroduce;
    }

    public void setIntoroduce(String intoroduce) {
        this.intoroduce = intoroduce;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getProgramaContent() {
        return programaContent;
    }

    public void setProgramaContent(String programaContent) {
        this.programaContent = programaContent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorIntoroduce() {
        return authorIntoroduce;
    }

    public void setAuthorIntoroduce(String authorIntoroduce) {
        this.authorIntoroduce = authorIntoroduce;
    }

    public String getAuthorHeader() {
        return authorHeader;
    }

    public void setAuthorHeader(String authorHeader) {
        this.authorHeader = authorHeader;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
