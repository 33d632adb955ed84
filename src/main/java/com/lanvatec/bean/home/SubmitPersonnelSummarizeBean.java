/*
 * Collects one personnel's daily summary. It holds today's figures, free-text fields such as
 * comment and summary, ids for the summary, shop and personnel, and several int status codes with
 * their remark strings. Because it implements Serializable, Java serialization writes every field,
 * and all of them are String or int. A fresh instance is not blank, since several status fields
 * and the remark strings have non-zero or non-null defaults. The class only stores values and
 * checks nothing.
 */
package com.lanvatec.bean.home;

import java.io.Serializable;

public class SubmitPersonnelSummarizeBean implements Serializable {
    /**
     * The three today* fields and the day* fields declared further down are separate strings.
     * Setting todayHandworkNum never fills dayHandworkNum, and the reverse also holds.
     */
    private String todayPerformance;
    private String todayHandworkNum;
    private String todayNewCustomer;

    /**
     * comment, workDuration, personnelName, dayTime and summary have no initializer and stay null
     * until set, unlike the remark fields below.
     */
    private String comment;
    private String workDuration;
    private String personnelName;
    private String dayTime;
    private String summary;
    /**
     * approveStatus, summarizeId, shopId, personnelId and leisureStatus have no initializer and
     * start at 0, so an id that was never set reads the same as id 0.
     */
    private int approveStatus;
    private int summarizeId;
    private int shopId;
    private int personnelId;
    /**
     * A summary built without calling the status setters still carries operationStatus 1,
     * questionStatus 1 and workStatus 2 instead of zeros. Code that expects zero must set these
     * fields explicitly.
     */
    private int operationStatus = 1;
    private int leisureStatus;
    private int questionStatus = 1;
    private int workStatus = 2;

    private String validDuration;// 有效时长
    /**
     * The remark strings start empty, so reading them before any setter never gives null, though
     * passing null to their setters can still store null.
     */
    private String operationRemark = "";// 经营详情
    private String leisureRemark = "";// 空闲详情
    private String questionRemark = "";// 问题详情
    /**
     * The explicit zeros on questionSolveStatus, talkTarget and performanceTarget match Java's int
     * default.
     */
    private int questionSolveStatus = 0;// 问题解决状态
    private int talkTarget = 0;// 当日计划拨打电话
    private int performanceTarget = 0;// 当日计划业绩

    public String getTodayPerformance() {
        return todayPerformance;
    }

    public void setTodayPerformance(String todayPerformance) {
        this.todayPerformance = todayPerformance;
    }

    public String getTodayHandworkNum() {
        return todayHandworkNum;
    }

    public void setTodayHandworkNum(String todayHandworkNum) {
        this.todayHandworkNum = todayHandworkNum;
    }

    public String getTodayNewCustomer() {
        return todayNewCustomer;
    }

    public void setTodayNewCustomer(String todayNewCustomer) {
        this.todayNewCustomer = todayNewCustomer;
    }

    public int getTalkTarget() {
        return talkTarget;
    }

    public void setTalkTarget(int talkTarget) {
        this.talkTarget = talkTarget;
    }

    public int getPerformanceTarget() {
        return performanceTarget;
    }

    public void setPerformanceTarget(int performanceTarget) {
        this.performanceTarget = performanceTarget;
    }

    public int getQuestionSolveStatus() {
        return questionSolveStatus;
    }

    public void setQuestionSolveStatus(int questionSolveStatus) {
        this.questionSolveStatus = questionSolveStatus;
    }

    /**
     * These four fields are declared between methods, but they are ordinary instance fields whose
     * position changes nothing. All four are null until set.
     */
    private String dayPrice;// 当日业绩
    private String dayExperienceChangeNum;// 当日体验客消化
    private String dayHandworkNum;// 当日施工次数
    private String leisureDuration;// 空闲时长

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDayExperienceChangeNum() {
        return dayExperienceChangeNum;
    }

    public void setDayExperienceChangeNum(String dayExperienceChangeNum) {
        this.dayExperienceChangeNum = dayExperienceChangeNum;
    }

    public String getDayHandworkNum() {
        return dayHandworkNum;
    }

    public void setDayHandworkNum(String dayHandworkNum) {
        this.dayHandworkNum = dayHandworkNum;
    }


    public String getLeisureDuration() {
        return leisureDuration;
    }

    public void setLeisureDuration(String leisureDuration) {
        this.leisureDuration = leisureDuration;
    }

    public String getOperationRemark() {
        return operationRemark;
    }

    public void setOperationRemark(String operationRemark) {
        this.operationRemark = operationRemark;
    }

    public String getLeisureRemark() {
        return leisureRemark;
    }

    public void setLeisureRemark(String leisureRemark) {
        this.leisureRemark = leisureRemark;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    /**
     * The status setters accept any int; nothing links operationStatus to its default of 1 or to
     * operationRemark.
     */
    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getLeisureStatus() {
        return leisureStatus;
    }

    public void setLeisureStatus(int leisureStatus) {
        this.leisureStatus = leisureStatus;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getValidDuration() {
        return validDuration;
    }

    public void setValidDuration(String validDuration) {
        this.validDuration = validDuration;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public int getSummarizeId() {
        return summarizeId;
    }

    public void setSummarizeId(int summarizeId) {
        this.summarizeId = summarizeId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
