/*
 * One commodity line of an order carried in Customer.orderDtos; the order line
 * OrderCommodityListBean under this name (name and useNum are read).
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.OrderCommodityListBean;

public class CommodityListBean extends OrderCommodityListBean {
}
