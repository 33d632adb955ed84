/*
 * Bundles a customer's analysis result: an OrderBean reference, a yearly spending figure kept as
 * text, and a monthly shop-visit count that reads 0 until set.
 */
package com.lanvatec.bean;

public class SelectCustomerAnalyseBean {

    private OrderBean order;
    private String yearExpensePrice;
    private int monthIntoShopNum;

    public String getYearExpensePrice() {
        return yearExpensePrice;
    }

    public void setYearExpensePrice(String yearExpensePrice) {
        this.yearExpensePrice = yearExpensePrice;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public int getMonthIntoShopNum() {
        return monthIntoShopNum;
    }

    public void setMonthIntoShopNum(int monthIntoShopNum) {
        this.monthIntoShopNum = monthIntoShopNum;
    }
}
