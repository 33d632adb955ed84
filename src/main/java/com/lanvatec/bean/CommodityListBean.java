/*
 * One commodity line of an order in the follow-up list. It is the order line
 * OrderCommodityListBean under this name (name, buyNum, useNum are read).
 */
package com.lanvatec.bean;

public class CommodityListBean extends OrderCommodityListBean {
}
