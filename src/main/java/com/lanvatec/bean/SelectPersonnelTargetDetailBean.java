/*
 * Holds one staff member's target for a period together with the customers attached to it. Ids and
 * approval status are ints, money amounts and last-month figures are strings, and the target
 * customers come as a list of TargetCustomerListBean. Accessors store and return values as given,
 * with no computation between fields.
 */
package com.lanvatec.bean;

import java.util.List;

public class SelectPersonnelTargetDetailBean {

    private int targetId;
    private int shopId;
    private int personnelId;
    /**
     * Kept as a string, so its format is whatever the setter receives; nothing here parses it.
     */
    private String targetTime;
    private String totalPrice;
    private String lastMonthPerformance;
    /**
     * Unlike handworkNum, this count is a string, so comparing the two needs a conversion by the
     * caller.
     */
    private String lastMonthHandworkNum;
    private int approveStatus;
    /**
     * The label is held apart from approveStatus and is not derived from it, so setting one never
     * updates the other.
     */
    private String approveStatusLabel;
    /**
     * These target fields have explicit defaults, empty text for prices and 0 for counts, so an
     * unset target reads as empty rather than null. The string fields above have no initializer
     * and read null until set.
     */
    private String experienceOutPrice="";//体验消单目标金额
    private int experienceOutNum=0;//体验消单目标次数
    private String payOutPrice="";//收款消单目标金额
    private int payOutNum=0;//收款消单目标次数
    private int handworkNum=0;//手工单目标次数

    /**
     * Null until setTargetCustomerList runs; the getter returns the same list reference, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<TargetCustomerListBean> targetCustomerList;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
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

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getLastMonthPerformance() {
        return lastMonthPerformance;
    }

    public void setLastMonthPerformance(String lastMonthPerformance) {
        this.lastMonthPerformance = lastMonthPerformance;
    }

    public String getLastMonthHandworkNum() {
        return lastMonthHandworkNum;
    }

    public void setLastMonthHandworkNum(String lastMonthHandworkNum) {
        this.lastMonthHandworkNum = lastMonthHandworkNum;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatusLabel() {
        return approveStatusLabel;
    }

    public void setApproveStatusLabel(String approveStatusLabel) {
        this.approveStatusLabel = approveStatusLabel;
    }

    public String getExperienceOutPrice() {
        return experienceOutPrice;
    }

    public void setExperienceOutPrice(String experienceOutPrice) {
        this.experienceOutPrice = experienceOutPrice;
    }

    public int getExperienceOutNum() {
        return experienceOutNum;
    }

    public void setExperienceOutNum(int experienceOutNum) {
        this.experienceOutNum = experienceOutNum;
    }

    public String getPayOutPrice() {
        return payOutPrice;
    }

    public void setPayOutPrice(String payOutPrice) {
        this.payOutPrice = payOutPrice;
    }

    public int getPayOutNum() {
        return payOutNum;
    }

    public void setPayOutNum(int payOutNum) {
        this.payOutNum = payOutNum;
    }

    public int getHandworkNum() {
        return handworkNum;
    }

    public void setHandworkNum(int handworkNum) {
        this.handworkNum = handworkNum;
    }

    public List<TargetCustomerListBean> getTargetCustomerList() {
        return targetCustomerList;
    }

    public void setTargetCustomerList(List<TargetCustomerListBean> targetCustomerList) {
        this.targetCustomerList = targetCustomerList;
    }
}
