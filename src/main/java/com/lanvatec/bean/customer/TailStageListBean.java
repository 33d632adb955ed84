/*
 * Holds one sale item's stage: the customer sale item id and name, a stage code and its display
 * name. stageType starts as "" while stageTypeLabel starts as null, and nothing here keeps the
 * code and its name in step.
 */
package com.lanvatec.bean.customer;

public class TailStageListBean {

    private String stageTypeLabel;//阶段名称
    private String stageType = "";//阶段字典
    private int customerExpenseId;//客户卖品id
    private String commodityName;//卖品名称

    public String getStageTypeLabel() {
        return stageTypeLabel;
    }

    public void setStageTypeLabel(String stageTypeLabel) {
        this.stageTypeLabel = stageTypeLabel;
    }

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
}
