/*
 * Represents one selectable payment option with display text, an icon, amounts and two independent
 * selection flags. Every string except customerBalanceId starts as an empty string, so those
 * getters return "" rather than null unless a setter stores null.
 */
package com.lanvatec.bean.home;

public class PayMode {
    private String value = "";
    private String label = "";
    private String icon = "";
    private String price = "";
    private String surplusPrice = "";// 余额剩余
    /**
     * isSelect and zhifuSelect are separate flags; changing one through its setter leaves the
     * other untouched.
     */
    private boolean isSelect = false;
    private String inputPrice = "";// 支付金额
    private boolean zhifuSelect = false;

    /**
     * id defaults to 0 and customerBalanceId to null, unlike the empty-string defaults of the
     * fields above.
     */
    private int id;
    private String customerBalanceId;

    public String getCustomerBalanceId() {
        return customerBalanceId;
    }

    public void setCustomerBalanceId(String customerBalanceId) {
        this.customerBalanceId = customerBalanceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isZhifuSelect() {
        return zhifuSelect;
    }

    public void setZhifuSelect(boolean zhifuSelect) {
        this.zhifuSelect = zhifuSelect;
    }

    public String getInputPrice() {
        return inputPrice;
    }

    public void setInputPrice(String inputPrice) {
        this.inputPrice = inputPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Under JavaBeans naming, isSelect() and setSelect() expose a boolean property called select,
     * so introspection-based tools see that name and not isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
