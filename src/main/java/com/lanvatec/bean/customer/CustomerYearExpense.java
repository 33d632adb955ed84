/*
 * Holds a single total consumption figure as text, exactly as set; it is null until set.
 */
package com.lanvatec.bean.customer;

public class CustomerYearExpense {

    private String totalPrice;//总消费

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
