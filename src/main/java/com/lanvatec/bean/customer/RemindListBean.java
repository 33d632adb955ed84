/*
 * One reminder: customer, remind date, remark and the staff member who set it.
 */
package com.lanvatec.bean.customer;

/**
 * Only getters and the default constructor, so no method here ever changes a field; each field
 * keeps its default (0 or null) unless it is filled without going through a method.
 */
public class RemindListBean {
    private int remindId;
    private int customerId;
    private String customerName;
    /**
     * Kept as text; nothing here parses it.
     */
    private String remindTime;
    private String remark;
    private String personnelName;

    public int getRemindId() {
        return remindId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getPersonnelName() {
        return personnelName;
    }
}
