/*
 * One order carried in Customer.orderDtos: date, order type label and its commodity lines.
 */
package com.lanvatec.bean.customer;

import java.io.Serializable;
import java.util.List;

public class OrderDtosBean implements Serializable {
    private String expenseDate;
    private String orderTypeLabel;
    private List<CommodityListBean> commodityList;

    public String getExpenseDate() {
        return expenseDate;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }
}
