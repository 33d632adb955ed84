/*
 * One use or top-up record of a bought commodity or stored-value card.
 */
package com.lanvatec.bean.customer;

/**
 * Getter-only holder: every field stays 0 or null unless it is filled without a method call.
 */
public class SelectCommodityExpenseDetailListBean {
    private String name;
    private String createDate;
    /**
     * orderType is a numeric code and typeLabel its text; nothing here ties one to the other.
     */
    private int orderType;
    private String typeLabel;
    /**
     * Amounts are strings, so any sum or comparison must parse them first and handle null.
     */
    private String originalPrice;
    private String refundPrice;
    private int useNum;
    private String useTime;

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public int getUseNum() {
        return useNum;
    }

    public String getUseTime() {
        return useTime;
    }
}
