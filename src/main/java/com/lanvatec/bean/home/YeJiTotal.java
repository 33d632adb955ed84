/*
 * Wraps one totalPrice string, which stays null until setTotalPrice stores a value.
 */
package com.lanvatec.bean.home;

public class YeJiTotal {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
