/*
 * Pairs one customer expense id with a stage code held as a String; the sample in the comment
 * shows numeric values for both.
 */
package com.lanvatec.bean.customer;

public class CustomerExpenseListSubmit {


    /**
     * customerExpenseId : 22
     * stageType : 0
     */

    private int customerExpenseId;
    private String stageType;

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
