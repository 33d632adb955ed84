/*
 * Represents one task and its progress: ids for the task, its completion record and the shop, a
 * category code and label, the content, a date range, completed and target counts, points earned,
 * approval and check status, and a personnel count. It only stores values. Nothing here compares
 * recordNum with totalNum or moves approveStatus from one state to the next, so such rules live in
 * the callers.
 */
package com.lanvatec.bean.task;

public class TaskBean {
    /**
     * The ids are ints, so an unset id reads as 0.
     */
    private int missionId;//任务id
    private int type = 0;//任务分类(0：其他)
    private String content;//任务内容
    /**
     * recordNum and totalNum both start at 0. A caller computing progress as recordNum / totalNum
     * with int division on a fresh instance would divide by zero and get an ArithmeticException.
     */
    private int recordNum = 0;//任务完成次数
    private int totalNum = 0;//目标任务次数（由后台同客户沟通后定，默认1次）
    private int integral = 0;//获得积分
    /**
     * Dates are kept as unparsed strings, so no range or ordering check happens here.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间
    /**
     * approveStatus starts at 0, outside the listed codes 1 to 4, until it is set.
     */
    private int approveStatus = 0;//提交任务(1:未完成，2:已提交，3:已批准，4:已驳回)
    private int missionRecordId;//任务完成记录表id
    private String missionRecordRemark;//提交任务备注
    private int shopId;
    /**
     * typeLabel is stored separately from type, and no mapping between them exists here.
     */
    private String typeLabel;
    private int personnelNum;
    /**
     * With no initializer, checkStatus is 0 on a new instance, the value the comment ties to the
     * first approval entry.
     */
    private int checkStatus;//0审批第一条   1审批通过第二条

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getMissionRecordId() {
        return missionRecordId;
    }

    public void setMissionRecordId(int missionRecordId) {
        this.missionRecordId = missionRecordId;
    }

    public String getMissionRecordRemark() {
        return missionRecordRemark;
    }

    public void setMissionRecordRemark(String missionRecordRemark) {
        this.missionRecordRemark = missionRecordRemark;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(int personnelNum) {
        this.personnelNum = personnelNum;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
