/*
 * Describes one commodity line of a submitted order: customer and commodity ids, the original
 * price, payment and amount, usage and purchase counts, a handling person and a list of set-meal
 * entries. Values are only stored and returned, so prices are never computed or checked against
 * each other here.
 */
package com.lanvatec.bean.submit;

import com.lanvatec.bean.SetMealListModel;

import java.util.List;

/**
 * 提交订单 商品列表
 */
public class commodityList {
    private String customerId;
    /**
     * Prices are kept as strings with no numeric parsing, so their format is whatever the setter
     * received.
     */
    private String originalPrice;//原价
    private String debt;//付款
    private String price;//金额
    private String commodityId;//商品id

    /**
     * setmealList stays null until it is set. The setter stores the caller's list reference and
     * the getter returns that same reference, so later changes to the list show through this bean.
     */
    private List<SetMealListModel> setmealList;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public List<SetMealListModel> getSetmealList() {
        return setmealList;
    }

    public void setSetmealList(List<SetMealListModel> setmealList) {
        this.setmealList = setmealList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    /**
     * useNum defaults to 0, and personnelId defaults to an empty string, so getPersonnelId returns
     * "" rather than null when it was never set.
     */
    private int useNum;
    private String personnelId = "";

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * buyNum starts at 1, so an instance built without calling setBuyNum reports a quantity of
     * one.
     */
    private int buyNum = 1;//购买数量

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
