/*
 * One bought project of a customer in detail: ids, name, stage, use type and label, counts,
 * use period and month end date, review status.
 */
package com.lanvatec.bean.customer;

/**
 * All fields are private with getters only, so an instance keeps the values it was built with.
 */
public class ProjectDetails {
    private int customerExpenseId;
    private int commodityId;
    private String commodityName;
    /**
     * stageType, useType and approveStatus are bare ints with no values defined here; useTypeLabel
     * sits beside useType as text, and nothing here keeps the two in step.
     */
    private int stageType;
    private int useType;
    private String useTypeLabel;
    /**
     * useNum and totalNum are separate ints, and nothing here checks that one stays within the
     * other.
     */
    private int useNum;
    private int totalNum;
    /**
     * useTime and monthUseEndTime are strings, so any date arithmetic on them needs parsing first.
     */
    private String useTime;
    private String monthUseEndTime;
    private int approveStatus;
    private String createDate;

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getStageType() {
        return stageType;
    }

    public int getUseType() {
        return useType;
    }

    public String getUseTypeLabel() {
        return useTypeLabel;
    }

    public int getUseNum() {
        return useNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getMonthUseEndTime() {
        return monthUseEndTime;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getCreateDate() {
        return createDate;
    }
}
