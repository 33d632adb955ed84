/*
 * Carries one commodity line of an order as a Serializable getter/setter bean. It holds ids, name,
 * prices, usage terms, purchase count, refund figures and a nested list of
 * OrderCommoditySetmealListBean items. Getters return the stored value or reference unchanged, so
 * the list from getOrderCommoditySetmealList is the bean's own list.
 */
package com.lanvatec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field therefore stops earlier serialized instances from deserializing. Serializing
 * the bean also requires every object in orderCommoditySetmealList to be Serializable.
 */
public class OrderCommodityListBean implements Serializable {
    private int orderCommodityId;
    private int orderId;
    private int commodityId;
    private String picPath;
    private int personnelId;
    private String personnelName;
    private String name;
    /**
     * Money fields here are text. Any sum or comparison needs parsing first, and each value keeps
     * whatever format the setter received.
     */
    private String price;//商品现价
    private String originalPrice;//商品原价
    private String debt;//欠款
    private int type;// 商品类别
    private String typeLabel;
    /**
     * useType and useNum start at 0 explicitly. surplusNum has no initializer, but as an int field
     * it also reads 0.
     */
    private int useType = 0;//适用方式
    private String useTypeLabel;
    private int useNum = 0;//使用次数
    private int surplusNum;//剩余次数
    /**
     * useTime is a String while refundUseTime is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String useTime;//使用期限

    /**
     * expenseDate is plain text, and no format is enforced on it.
     */
    private String expenseDate;
    /**
     * buyNum and refundBuyNum both start at 0. Nothing keeps the refunded count within the bought
     * count.
     */
    private int buyNum = 0;//购买数量

    private String refundPrice;//退款金额
    private String refundOriginalPrice;
    private int refundUseNum = 0;//退费次数
    private int refundUseTime = 0;//退费天数
    private int refundBuyNum = 0;//退款数量
    /**
     * Starts at -1 rather than the int default of 0. This lets an instance whose setter was never
     * called be told apart from one set to 0.
     */
    private int refundOrderCommodityId = -1;
    /**
     * This stays null until it is set, because no empty list is created.
     */
    private List<OrderCommoditySetmealListBean> orderCommoditySetmealList;// 套餐内容列表

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public int getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(int orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getUseTypeLabel() {
        return useTypeLabel;
    }

    public void setUseTypeLabel(String useTypeLabel) {
        this.useTypeLabel = useTypeLabel;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundOriginalPrice() {
        return refundOriginalPrice;
    }

    public void setRefundOriginalPrice(String refundOriginalPrice) {
        this.refundOriginalPrice = refundOriginalPrice;
    }

    public int getRefundUseNum() {
        return refundUseNum;
    }

    public void setRefundUseNum(int refundUseNum) {
        this.refundUseNum = refundUseNum;
    }

    public int getRefundUseTime() {
        return refundUseTime;
    }

    public void setRefundUseTime(int refundUseTime) {
        this.refundUseTime = refundUseTime;
    }

    public int getRefundBuyNum() {
        return refundBuyNum;
    }

    public void setRefundBuyNum(int refundBuyNum) {
        this.refundBuyNum = refundBuyNum;
    }

    public int getRefundOrderCommodityId() {
        return refundOrderCommodityId;
    }

    public void setRefundOrderCommodityId(int refundOrderCommodityId) {
        this.refundOrderCommodityId = refundOrderCommodityId;
    }

    public List<OrderCommoditySetmealListBean> getOrderCommoditySetmealList() {
        return orderCommoditySetmealList;
    }

    public void setOrderCommoditySetmealList(List<OrderCommoditySetmealListBean> orderCommoditySetmealList) {
        this.orderCommoditySetmealList = orderCommoditySetmealList;
    }
}
