/*
 * Holds one customer row attached to a target, along with a selection flag and label and color
 * pairs for shop visits and spending. Every scalar field has an explicit default of 0, false or
 * empty text, so a new or partly filled object never yields null for them. Only
 * customerExpenseList starts as null. The setters still accept null strings and overwrite those
 * defaults.
 */
package com.lanvatec.bean;

import java.util.List;

public class TargetCustomerListBean {

    /**
     * targetId : 0
     * customerId : 0
     * customerName:""
     * targetConcludeStatus : 0
     */

    private boolean select=false;
    private int targetId=0;
    private int customerId=0;
    /**
     * Defaults to 0 like the other counters, so an unset count and a real count of zero read the
     * same.
     */
    private  int  referralNum=0;
    private int beforeHandworkNum=0;
    private String customerName="";
    private int targetConcludeStatus=0;
    private String price="";//客单价
    private String remark="";//拓客方法
    /**
     * Each label is paired with a color string stored beside it. The bean never derives one from
     * the other or from the counts, so callers must set both.
     */
    private String intoShopLabel="";
    private String intoShopColor="";
    /**
     * Unlike the neighbouring label and color fields, this is an int count defaulting to 0.
     */
    private  int upMonthIntoShopNum=0;//距离上次进店
    private  String consumeLabel="";//距离上次消费
    private  String consumeColor="";
    /**
     * Null until setCustomerExpenseList runs, unlike every other field here, so callers must check
     * it before iterating.
     */
    private List<CustomerExpenseListBean> customerExpenseList;

    public int getReferralNum() {
        return referralNum;
    }

    public void setReferralNum(int referralNum) {
        this.referralNum = referralNum;
    }

    /**
     * The boolean getter uses the is prefix. The flag is view state kept beside the data fields,
     * and setting it changes only this object.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getBeforeHandworkNum() {
        return beforeHandworkNum;
    }

    public void setBeforeHandworkNum(int beforeHandworkNum) {
        this.beforeHandworkNum = beforeHandworkNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getTargetConcludeStatus() {
        return targetConcludeStatus;
    }

    public void setTargetConcludeStatus(int targetConcludeStatus) {
        this.targetConcludeStatus = targetConcludeStatus;
    }

    public String getIntoShopLabel() {
        return intoShopLabel;
    }

    public void setIntoShopLabel(String intoShopLabel) {
        this.intoShopLabel = intoShopLabel;
    }

    public String getIntoShopColor() {
        return intoShopColor;
    }

    public void setIntoShopColor(String intoShopColor) {
        this.intoShopColor = intoShopColor;
    }

    public int getUpMonthIntoShopNum() {
        return upMonthIntoShopNum;
    }

    public void setUpMonthIntoShopNum(int upMonthIntoShopNum) {
        this.upMonthIntoShopNum = upMonthIntoShopNum;
    }

    public String getConsumeLabel() {
        return consumeLabel;
    }

    public void setConsumeLabel(String consumeLabel) {
        this.consumeLabel = consumeLabel;
    }

    public String getConsumeColor() {
        return consumeColor;
    }

    public void setConsumeColor(String consumeColor) {
        this.consumeColor = consumeColor;
    }

    public List<CustomerExpenseListBean> getCustomerExpenseList() {
        return customerExpenseList;
    }

    public void setCustomerExpenseList(List<CustomerExpenseListBean> customerExpenseList) {
        this.customerExpenseList = customerExpenseList;
    }
}
