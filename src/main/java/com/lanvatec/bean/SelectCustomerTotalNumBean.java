/*
 * Number of customers matching a customer-list filter.
 */
package com.lanvatec.bean;

public class SelectCustomerTotalNumBean {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
