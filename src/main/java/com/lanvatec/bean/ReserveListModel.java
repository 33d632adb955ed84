/*
 * Plain mutable holder for one reservation row. Each private field is read and written only
 * through its paired getter and setter, with no validation, conversion or derived values. Dates,
 * birthday, time and target price are kept as strings exactly as set. Ids, the debt flag, remind
 * type and type are ints that read 0 until set. Display text and colors are stored beside the
 * codes they go with, so a caller must set both to keep them consistent.
 */
package com.lanvatec.bean;

public class ReserveListModel {

    private int reserveId;
    private int shopId;
    private int personnelId;
    private int customerId;
    /**
     * Start and end are independent strings; nothing here checks that the end follows the start or
     * that either one parses as a date.
     */
    private String reserveStartDate;
    private String reserveEndDate;
    private String customerName;
    private String experienceStatus;
    private String mark;
    private String time;//预计到商场时间
    /**
     * Stored as an int, not a boolean, so any value can be set; an unset field reads as 0.
     */
    private int ifDebt;
    private String birthday;
    /**
     * Color and label sit beside birthday but are never computed from it, so changing the birthday
     * alone leaves them stale.
     */
    private String birthdayColor;
    private String birthdayLabel;
    /**
     * remindType, remindLabel and remindColor form a group the class never links; whoever sets the
     * code must also set the matching label and color.
     */
    private int remindType;
    private String remindLabel;
    private String remindColor;
    private int type;
    private String remark;
    private String personnelName;
    private String customerRemark;
    /**
     * Held as a string, so any arithmetic needs parsing by the caller, and an unset value reads as
     * null rather than as empty text.
     */
    private String targetPrice;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExperienceStatus() {
        return experienceStatus;
    }

    public void setExperienceStatus(String experienceStatus) {
        this.experienceStatus = experienceStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getIfDebt() {
        return ifDebt;
    }

    public void setIfDebt(int ifDebt) {
        this.ifDebt = ifDebt;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayColor() {
        return birthdayColor;
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public String getBirthdayLabel() {
        return birthdayLabel;
    }

    public void setBirthdayLabel(String birthdayLabel) {
        this.birthdayLabel = birthdayLabel;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getRemindLabel() {
        return remindLabel;
    }

    public void setRemindLabel(String remindLabel) {
        this.remindLabel = remindLabel;
    }

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }
}
