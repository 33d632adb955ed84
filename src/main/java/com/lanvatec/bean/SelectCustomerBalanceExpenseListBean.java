/*
 * One use of a customer's stored-value card: the order, its type label, amount and date.
 */
package com.lanvatec.bean;

public class SelectCustomerBalanceExpenseListBean {
    private int orderId;
    private String orderTypeLabel;
    private String price;
    private String createDate;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateDate() {
        return createDate;
    }
}
