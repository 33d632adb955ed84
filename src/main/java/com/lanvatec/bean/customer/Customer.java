/*
 * Holds one customer record as a mutable, serializable set of fields: identity and contact data,
 * staff and referrer links, status codes, display labels with matching color strings, order and
 * unpaid-record lists, and balance and points. Every getter returns the field as stored, and every
 * setter overwrites it without checks. Many String fields start as empty strings, so their getters
 * return "" rather than null before being set, while the rest start as null; int fields without an
 * initializer start at 0.
 */
package com.lanvatec.bean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets a whole Customer be written with standard Java serialization,
 * which then needs every object reachable from its fields, including list elements, to be
 * serializable as well.
 */
public class Customer implements Serializable {

    /**
     * id is an int while customerId below is a String; they are separate fields, and nothing here
     * keeps them in step.
     */
    private int id;
    /**
     * Starts as "", so getCreateDate never returns null unless null is set explicitly; updateDate
     * has no initializer and starts as null.
     */
    private String createDate = "";
    private String updateDate;
    private String customerId;
    private String shopId;
    private String personnelId;
    private String personnelName;
    private String referrerCustomerId;
    private String referrerCustomerName;
    private String name;
    private String phone;
    private String birthday;
    private String address;
    private String sex;
    private String approveStatus;
    private String customerSource;
    /**
     * Label and color fields come in pairs (menstrual, seven-day expense, thirty-day pay,
     * birthday). The labels start as "", while expenseSevenDayColor and payThirtyDayColor start as
     * null, so code reading a color should allow for null.
     */
    private String menstrualLabel = "";
    private String menstrualColor = "";
    /**
     * Starts at 0; experienceNumLabel is a separate String and is never derived from this count
     * here.
     */
    private int experienceNum = 0;
    private String experienceStatus = "";
    private String expenseSevenDayLabel = "";
    private String expenseSevenDayColor;
    private String payThirtyDayLabel = "";
    private String payThirtyDayColor;
    private String dayExpenseStatus = "";
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select = false;
    private String path = "";
    /**
     * Defaults to 1, so a freshly built Customer counts as not static until setCustomerStatus says
     * otherwise; other values are not rejected.
     */
    private int customerStatus = 1;//1：非静止状态 2：静止状态
    private String birthdayLabel = "";
    private String remindColor = "";
    private String birthdayColor = "";
    private String remark = "";
    private String customerTailRecordRemark = "";
    private String experienceNumLabel;
    private String memberDuration;
    /**
     * Both makeStatus and remindStatus start at 0. For makeStatus, 0 is neither of the two listed
     * codes until a setter supplies one.
     */
    private int makeStatus; //建档状态：1待完善，2已建档
    private int remindStatus; //提醒状态：0无提醒，1提醒
    /**
     * orderDtos and noPayRecordDtos start as null, not empty lists, and their setters store the
     * given list reference itself.
     */
    private List<OrderDtosBean> orderDtos;
    private List<NoPayRecordDtosBean> noPayRecordDtos;
    /**
     * Starts at 0, so the phone counts as not hidden until set to 1; phone itself is stored as
     * given, whatever this value is.
     */
    private int hidePhoneStatus = 0;//隐藏状态  0：不隐藏，1：隐藏，
    /**
     * Kept as text starting at "", so arithmetic on the balance needs parsing first, and parsing
     * the empty default with Double.parseDouble or new BigDecimal throws NumberFormatException.
     */
    private String balance = "";  //储值余额
    /**
     * Starts at 0 and, unlike balance, is held as an int.
     */
    private int totalIntegral;
    /**
     * Starts at 0, which is neither of the two listed reminder types.
     */
    private int remindType; //邀约提醒类型: 1线上 2线下

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExperienceNumLabel() {
        return experienceNumLabel;
    }

    public void setExperienceNumLabel(String experienceNumLabel) {
        this.experienceNumLabel = experienceNumLabel;
    }

    public String getMemberDuration() {
        return memberDuration;
    }

    public void setMemberDuration(String memberDuration) {
        this.memberDuration = memberDuration;
    }

    public String getCustomerTailRecordRemark() {
        return customerTailRecordRemark;
    }

    public void setCustomerTailRecordRemark(String customerTailRecordRemark) {
        this.customerTailRecordRemark = customerTailRecordRemark;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHidePhoneStatus() {
        return hidePhoneStatus;
    }

    public void setHidePhoneStatus(int hidePhoneStatus) {
        this.hidePhoneStatus = hidePhoneStatus;
    }

    public String getBirthdayColor() {
        return birthdayColor;
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    public List<OrderDtosBean> getOrderDtos() {
        return orderDtos;
    }

    public void setOrderDtos(List<OrderDtosBean> orderDtos) {
        this.orderDtos = orderDtos;
    }

    public List<NoPayRecordDtosBean> getNoPayRecordDtos() {
        return noPayRecordDtos;
    }

    public void setNoPayRecordDtos(List<NoPayRecordDtosBean> noPayRecordDtos) {
        this.noPayRecordDtos = noPayRecordDtos;
    }

    public int getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(int experienceNum) {
        this.experienceNum = experienceNum;
    }

    public String getPayThirtyDayColor() {
        return payThirtyDayColor;
    }

    public void setPayThirtyDayColor(String payThirtyDayColor) {
        this.payThirtyDayColor = payThirtyDayColor;
    }

    public String getDayExpenseStatus() {
        return dayExpenseStatus;
    }

    public void setDayExpenseStatus(String dayExpenseStatus) {
        this.dayExpenseStatus = dayExpenseStatus;
    }

    public String getPayThirtyDayLabel() {
        return payThirtyDayLabel;
    }

    public void setPayThirtyDayLabel(String payThirtyDayLabel) {
        this.payThirtyDayLabel = payThirtyDayLabel;
    }

    public String getExpenseSevenDayLabel() {
        return expenseSevenDayLabel;
    }

    public void setExpenseSevenDayLabel(String expenseSevenDayLabel) {
        this.expenseSevenDayLabel = expenseSevenDayLabel;
    }

    public String getExperienceStatus() {
        return experienceStatus;
    }

    public void setExperienceStatus(String experienceStatus) {
        this.experienceStatus = experienceStatus;
    }

    public String getMenstrualLabel() {
        return menstrualLabel;
    }

    public void setMenstrualLabel(String menstrualLabel) {
        this.menstrualLabel = menstrualLabel;
    }

    public String getMenstrualColor() {
        return menstrualColor;
    }

    public void setMenstrualColor(String menstrualColor) {
        this.menstrualColor = menstrualColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getReferrerCustomerId() {
        return referrerCustomerId;
    }

    public void setReferrerCustomerId(String referrerCustomerId) {
        this.referrerCustomerId = referrerCustomerId;
    }

    public String getReferrerCustomerName() {
        return referrerCustomerName;
    }

    public void setReferrerCustomerName(String referrerCustomerName) {
        this.referrerCustomerName = referrerCustomerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    /**
     * This boolean accessor uses the is prefix, so bean-style tools see the property as select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public int getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getBirthdayLabel() {
        return birthdayLabel;
    }

    public void setBirthdayLabel(String birthdayLabel) {
        this.birthdayLabel = birthdayLabel;
    }

    public String getExpenseSevenDayColor() {
        return expenseSevenDayColor;
    }

    public void setExpenseSevenDayColor(String expenseSevenDayColor) {
        this.expenseSevenDayColor = expenseSevenDayColor;
    }

    /**
     * Declared after the accessors but behaves like every other field: it starts as null and is
     * read and written only through the two methods below.
     */
    private String nameEnglish;

    public String getNameEnglish() {
        return nameEnglish;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }
}
