/*
 * Groups birthday and reminder text with their color strings, a day date, a reservation type flag
 * and id, a customer name, a time and a mark into one mutable holder. Fields are declared between
 * the accessors rather than grouped, but each still pairs with one getter and setter, and there is
 * no logic.
 */
package com.lanvatec.bean.user;

public class Cell {
    /**
     * Colors are stored as strings with no format check.
     */
    private String birthdayColor;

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

    private String birthdayLabel;//生日
    /**
     * remindType is a String here but an int in CustomerMakes, so copying a value between the two
     * classes needs a conversion.
     */
    private String remindType;//消息提醒类型
    private String remindLabel;//消息提醒类型中文

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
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

    private String remindColor;

    /**
     * mark starts at 0 until set.
     */
    private int mark = 0; //标记

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    private String dayTime;//当天日期

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type defaults to 0, the "other" case, so a cell not explicitly flagged reads as neither
     * today's nor tomorrow's reservation.
     */
    private int type = 0;//预约标志(0：其他，1:今日预约，2:明天预约)

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String customerName;//姓名
    private String time;//时间
    /**
     * reserveId is an int defaulting to 0 when no reservation id has been set.
     */
    private int reserveId;
    public int getReserveId() {
        return reserveId;
    }

    public void setReserveId(int reserveId) {
        this.reserveId = reserveId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
