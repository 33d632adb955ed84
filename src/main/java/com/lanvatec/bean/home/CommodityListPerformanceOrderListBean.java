/*
 * One commodity of an order counted in the target performance: name, amount and date.
 */
package com.lanvatec.bean.home;

public class CommodityListPerformanceOrderListBean {
    private String commodityName;
    private String price;
    private String expenseTime;

    public String getCommodityName() {
        return commodityName;
    }

    public String getPrice() {
        return price;
    }

    public String getExpenseTime() {
        return expenseTime;
    }
}
