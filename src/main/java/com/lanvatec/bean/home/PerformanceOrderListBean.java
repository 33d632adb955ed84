/*
 * Holds one performance order entry: a customer name, an expense time, target and finished prices
 * as strings, an int ifTarget flag and a nested list of commodity beans. It never compares
 * targetPrice with finishPrice, and ifTarget is stored independently of both.
 */
package com.lanvatec.bean.home;

import java.util.List;

public class PerformanceOrderListBean {

    private String customerName;
    private String expenseTime;
    /**
     * ifTarget is an int starting at 0, not a boolean, so any value passed to setIfTarget is kept
     * as is.
     */
    private int ifTarget = 0;
    private String targetPrice;
    private String finishPrice;
    /**
     * commodityList is null until set and is stored by reference, not copied.
     */
    private List<CommodityListPerformanceOrderListBean> commodityList;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public int getIfTarget() {
        return ifTarget;
    }

    public void setIfTarget(int ifTarget) {
        this.ifTarget = ifTarget;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getFinishPrice() {
        return finishPrice;
    }

    public void setFinishPrice(String finishPrice) {
        this.finishPrice = finishPrice;
    }

    public List<CommodityListPerformanceOrderListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListPerformanceOrderListBean> commodityList) {
        this.commodityList = commodityList;
    }

}
