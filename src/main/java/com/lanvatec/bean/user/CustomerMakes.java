/*
 * Describes one reservation entry: ids for the reservation, shop, staff member and customer, start
 * and end times, the customer's name and status, a debt flag, birthday and reminder display
 * fields, the entry type, three remarks and a target amount. It only stores values through getters
 * and setters, and RowTitle keeps a list of these entries for each day. Nothing here checks that
 * the end follows the start or that the flag fields stay within their listed codes.
 */
package com.lanvatec.bean.user;

/**
 * 每行 预约时间集合
 */
public class CustomerMakes {
    /**
     * All four ids are ints, so an unset id reads as 0. commodityList and submitExpendOrder carry
     * personnel and customer ids as strings, so passing values across needs a conversion.
     */
    private int reserveId;//预约id
    private int shopId;//预约店铺id
    private int personnelId;//被预约人员id

    private int customerId;//预约客户id
    /**
     * Start and end are both strings with no parsing or ordering check, so an end earlier than the
     * start is stored as given.
     */
    private String reserveStartDate;//客户到店时间
    private String reserveEndDate;//客户到店时间

    private String customerName;
    private String experienceStatus;//客户状态标识
    private String time;//预约时间
    /**
     * mark starts at 0, which is neither of the two listed values 1 and 2, until it is set.
     */
    private int mark = 0; //标记 1表示闲 2表示忙
    /**
     * ifDebt has no initializer, so it is 0 on a new instance, the no-debt code by the field's own
     * coding, until it is set.
     */
    private int ifDebt;//h客户历史是否有欠款状况,1有欠款，0无欠款

    private String birthday;
    private String birthdayColor;
    private String birthdayLabel;//生日
    /**
     * remindType is an int here, while Cell keeps the same field as a String.
     */
    private int remindType;//消息提醒类型
    private String remindLabel;//消息备注

    private String remindColor;

    /**
     * type defaults to 0, so a new instance reads as a reservation rather than a record or leave
     * entry.
     */
    private int type = 0;//预约标志(0：预约，1:记录，2:休假)

    private String remark;//预约备注
    private String personnelName;//预约联系人
    private String customerRemark;//客户备注
    /**
     * targetPrice is text, so any arithmetic on it requires parsing by the caller.
     */
    private String targetPrice;//目标金额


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

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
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
