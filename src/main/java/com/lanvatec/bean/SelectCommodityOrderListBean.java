/*
 * One order of the day summary: date, customer name and its commodity lines.
 */
package com.lanvatec.bean;

import java.util.List;

public class SelectCommodityOrderListBean {
    private String expenseDate;
    private String customerName;
    private List<CommodityListModel> commodityList;

    public String getExpenseDate() {
        return expenseDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<CommodityListModel> getCommodityList() {
        return commodityList;
    }
}
