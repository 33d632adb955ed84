/*
 * Describes one sale item for a customer, together with its current stage code and a list of
 * DataDictionaryBean entries kept alongside it. stageType starts as an empty string, so an item
 * whose stage was never set reads as "" rather than null.
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.DataDictionaryBean;

import java.util.List;

public class SelectCustomerOperationCommodityListBean {


    private int customerExpenseId;//	卖品id
    private String commodityName;//卖品名称
    private String stageType = "";//阶段，1：初定，2：二定，3：终定（下拉框）
    private List<DataDictionaryBean> dataDictionaryBeans; //列表


    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public List<DataDictionaryBean> getDataDictionaryBeans() {
        return dataDictionaryBeans;
    }

    /**
     * Stores the given list reference itself; the list starts as null.
     */
    public void setDataDictionaryBeans(List<DataDictionaryBean> dataDictionaryBeans) {
        this.dataDictionaryBeans = dataDictionaryBeans;
    }
}
