/*
 * Holds one stage entry keyed by an int expense id, with the commodity name, stage code and
 * display label as strings. The label is stored separately and never computed from the code.
 */
package com.lanvatec.bean;

public class TailStageListBean {

    /**
     * Reads 0 until set, which looks the same as a real id of 0.
     */
    private int customerExpenseId;
    private String stageTypeLabel;
    private String commodityName;
    private String stageType;

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getStageTypeLabel() {
        return stageTypeLabel;
    }

    public void setStageTypeLabel(String stageTypeLabel) {
        this.stageTypeLabel = stageTypeLabel;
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
