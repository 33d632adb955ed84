/*
 * One target customer sent with a monthly target: customer, target amount and remark.
 */
package com.lanvatec.bean;

public class TargetCustomerDtosBean {
    private int customerId;
    private String price;
    private String remark;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
