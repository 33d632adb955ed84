/*
 * Holds one stage entry as four strings: a commodity name, a stage code with its separate display
 * label, and an expense id.
 */
package com.lanvatec.bean;

public class StageListBean {

    private String commodityName;
    private String stageType;
    private String stageTypeLabel;
    /**
     * Here the expense id is a string, while TailStageListBean keeps a field of the same name as
     * an int, so moving a value between them needs parsing.
     */
    private String customerExpenseId;

    public String getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(String customerExpenseId) {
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

    public String getStageTypeLabel() {
        return stageTypeLabel;
    }

    public void setStageTypeLabel(String stageTypeLabel) {
        this.stageTypeLabel = stageTypeLabel;
    }
}
