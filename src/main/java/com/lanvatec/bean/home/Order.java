/*
 * Describes one order record. Three integer ids tie it to a shop, a personnel entry and a
 * customer, while prices, order type, voucher path and creation date are kept as strings and
 * approveStatus as an int. Nothing is parsed or checked here, so getters return strings in
 * whatever format they were set.
 */
package com.lanvatec.bean.home;

public class Order {
    private int shopId;
    private int personnelId;
    private int customerId;
    /**
     * Both price fields are strings, so any arithmetic on them needs an explicit parse by the
     * caller, and either may be null if never set.
     */
    private String totalPrice;
    private String voucherPrice;
    private String orderType;

    /**
     * orderTypeLabel is a field separate from orderType; setting one never updates the other, so
     * callers must keep the two consistent.
     */
    private String orderTypeLabel;

    private String voucherPath;
    private String createDate;
    private int approveStatus;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
