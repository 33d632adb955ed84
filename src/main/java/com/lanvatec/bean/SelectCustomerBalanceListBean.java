/*
 * Holds one balance-list row with four text fields and an int id, exposed through plain getters
 * and setters with no checks.
 */
package com.lanvatec.bean;

public class SelectCustomerBalanceListBean {
    /**
     * The string fields start as empty text rather than null, so an unset row displays as "", but
     * the setters accept null and will replace that default.
     */
    private String commodityName = "";   //项目名称
    private String balance = "";         //消耗余额
    private String totalBalance = "";    //总余额
    private String createDate = "";      //添加时间
    /**
     * Unlike the string fields, this id has no initializer and reads 0 until set.
     */
    private int customerBalanceId;

    public int getCustomerBalanceId() {
        return customerBalanceId;
    }

    public void setCustomerBalanceId(int customerBalanceId) {
        this.customerBalanceId = customerBalanceId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
