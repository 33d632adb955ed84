/*
 * One payment of an order: the payment mode and the amount paid with it.
 */
package com.lanvatec.bean;

import java.io.Serializable;

public class OrderPaymentModeListBean implements Serializable {
    private String paymentMode;
    private String price;

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
