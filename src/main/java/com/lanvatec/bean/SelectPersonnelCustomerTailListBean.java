/*
 * Groups three int counters with a list of CustomerDtosBean entries. The counters are stored
 * independently, so customerNum need not match the list's size.
 */
package com.lanvatec.bean;

import java.util.List;

public class SelectPersonnelCustomerTailListBean {
    private int customerNum;
    private int operationNum;
    private int tailRecordNum;
    /**
     * Null until setTailCustomerList runs, and the getter returns the stored reference, so callers
     * should null-check before iterating.
     */
    private List<CustomerDtosBean> tailCustomerList;
    public int getTailRecordNum() {
        return tailRecordNum;
    }

    public void setTailRecordNum(int tailRecordNum) {
        this.tailRecordNum = tailRecordNum;
    }

    public int getOperationNum() {
        return operationNum;
    }

    public void setOperationNum(int operationNum) {
        this.operationNum = operationNum;
    }

    public List<CustomerDtosBean> getTailCustomerList() {
        return tailCustomerList;
    }

    public void setTailCustomerList(List<CustomerDtosBean> tailCustomerList) {
        this.tailCustomerList = tailCustomerList;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }
}
