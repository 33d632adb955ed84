/*
 * Number of a customer's visits in the month.
 */
package com.lanvatec.bean.customer;

public class CustomerMonthExpenseNum {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
