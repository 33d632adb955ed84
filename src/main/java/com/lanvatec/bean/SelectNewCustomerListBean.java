/*
 * One new customer of the period and where the customer came from.
 */
package com.lanvatec.bean;

public class SelectNewCustomerListBean {
    private String name;
    private String customerSource;

    public String getName() {
        return name;
    }

    public String getCustomerSource() {
        return customerSource;
    }
}
