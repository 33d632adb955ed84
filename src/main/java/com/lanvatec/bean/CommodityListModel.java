/*
 * One commodity line of a day's order in the day summary: the order line OrderCommodityListBean
 * plus the type of the order it belongs to.
 */
package com.lanvatec.bean;

public class CommodityListModel extends OrderCommodityListBean {
    private int orderType;

    public int getOrderType() {
        return orderType;
    }
}
