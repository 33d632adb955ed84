/*
 * Holds one order as a serializable record: ids for the order, staff member and customer, totals
 * and debt as text, an order type code with its label, a voucher path, a remark, the expense date,
 * and two lists of order items and payment modes. Getters return exactly what setters stored, with
 * no checks. Unlike in Customer, personnelId and customerId here are ints.
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.OrderCommodityListBean;
import com.lanvatec.bean.OrderPaymentModeListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Standard Java serialization of this object also reaches the two lists, so their elements must be
 * serializable too for writing to succeed.
 */
public class XiaoFeiRecordItem implements Serializable {

    private int orderId;
    private int personnelId;
    private int customerId;
    /**
     * totalPrice and totalDebt are stored as text, as given; any arithmetic on them needs parsing
     * first.
     */
    private String totalPrice;
    private String totalDebt;
    private int orderType;
    private String orderTypeLabel;
    private String voucherPath;
    private String remark;
    private String expenseDate;
    /**
     * Starts at -1 rather than the int default 0, so the getter returns -1 until
     * setOrderCommodityId is called.
     */
    private int orderCommodityId = -1;//订卖品id
    /**
     * Both lists start as null, and their setters keep the caller's list reference, so later
     * changes to that list are seen through the getters.
     */
    private List<OrderCommodityListBean> orderCommodityList;
    private List<OrderPaymentModeListBean> orderPaymentModeList;

    public int getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(int orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(String totalDebt) {
        this.totalDebt = totalDebt;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public List<OrderCommodityListBean> getOrderCommodityList() {
        return orderCommodityList;
    }

    public void setOrderCommodityList(List<OrderCommodityListBean> orderCommodityList) {
        this.orderCommodityList = orderCommodityList;
    }

    public List<OrderPaymentModeListBean> getOrderPaymentModeList() {
        return orderPaymentModeList;
    }

    public void setOrderPaymentModeList(List<OrderPaymentModeListBean> orderPaymentModeList) {
        this.orderPaymentModeList = orderPaymentModeList;
    }

}
