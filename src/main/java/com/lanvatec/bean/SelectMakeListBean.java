/*
 * Mutable holder for one reservation entry with four int ids, free-text dates and notes, and an
 * int flag. Each field is set and read on its own, with no validation or cross-field checks. Int
 * fields read 0 and strings read null until their setters run, so consumers must handle null text.
 */
package com.lanvatec.bean;

public class SelectMakeListBean {

    private int reserveId;
    private int shopId;
    private int personnelId;
    private int customerId;
    /**
     * Both dates are plain strings; nothing here parses them or checks their order, so a
     * mismatched pair is stored as given.
     */
    private String reserveStartDate;
    private String reserveEndDate;
    private String remark;
    /**
     * Stored as an int rather than a boolean, so any value can be set and interpreting it is left
     * to the caller.
     */
    private int ifDebt;
    private String customerName;
    /**
     * Kept as text, so the caller must parse it before any sum or comparison.
     */
    private String targetPrice;
    private String payProject;

    public int getReserveId() {
        return reserveId;
    }

    public void setReserveId(int reserveId) {
        this.reserveId = reserveId;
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

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getReserveStartDate() {
        return reserveStartDate;
    }

    public void setReserveStartDate(String reserveStartDate) {
        this.reserveStartDate = reserveStartDate;
    }

    public String getReserveEndDate() {
        return reserveEndDate;
    }

    public void setReserveEndDate(String reserveEndDate) {
        this.reserveEndDate = reserveEndDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIfDebt() {
        return ifDebt;
    }

    public void setIfDebt(int ifDebt) {
        this.ifDebt = ifDebt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getPayProject() {
        return payProject;
    }

    public void setPayProject(String payProject) {
        this.payProject = payProject;
    }
}
