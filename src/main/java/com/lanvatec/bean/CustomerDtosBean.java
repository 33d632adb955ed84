/*
 * Groups one customer's identity with two lists of related records, as a getter/setter bean. The
 * lists are stored and returned by reference, so a caller that changes a returned list also
 * changes the bean's data.
 */
package com.lanvatec.bean;

import com.lanvatec.bean.customer.XiaoFeiRecordItem;

import java.util.List;

public class CustomerDtosBean {
    /**
     * This id is a String, unlike the int ids in the other beans, so comparisons need equals
     * rather than ==.
     */
    private String customerId;
    private String customerName;
    private String personnelHeader;
    /**
     * ifMonthTarget is an int flag, and the bean stores any value without checking it.
     */
    private int ifMonthTarget;
    private List<CustomerTailRecordDtosBean> customerTailRecordList;
    private List<XiaoFeiRecordItem> customerOrderList;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public int getIfMonthTarget() {
        return ifMonthTarget;
    }

    public void setIfMonthTarget(int ifMonthTarget) {
        this.ifMonthTarget = ifMonthTarget;
    }

    public List<CustomerTailRecordDtosBean> getCustomerTailRecordList() {
        return customerTailRecordList;
    }

    public void setCustomerTailRecordList(List<CustomerTailRecordDtosBean> customerTailRecordList) {
        this.customerTailRecordList = customerTailRecordList;
    }

    public List<XiaoFeiRecordItem> getCustomerOrderList() {
        return customerOrderList;
    }

    public void setCustomerOrderList(List<XiaoFeiRecordItem> customerOrderList) {
        this.customerOrderList = customerOrderList;
    }
}
