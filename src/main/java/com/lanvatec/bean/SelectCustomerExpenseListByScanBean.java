/*
 * The customer found by a scanned pay code, with the projects the customer has bought.
 */
package com.lanvatec.bean;

import com.lanvatec.bean.home.ScanCustomerProjectList;

import java.util.List;

public class SelectCustomerExpenseListByScanBean {
    private int customerId;
    private String customerName;
    private List<ScanCustomerProjectList> customerExpenseList;

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<ScanCustomerProjectList> getCustomerExpenseList() {
        return customerExpenseList;
    }
}
