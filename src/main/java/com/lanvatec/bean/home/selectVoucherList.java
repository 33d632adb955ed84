/*
 * One voucher the customer can use: title, type, amount off and the amount after it, and
 * the valid dates.
 */
package com.lanvatec.bean.home;

public class selectVoucherList {
    private int voucherId;
    private String title;
    private String typeLabel;
    private String subtractPrice;
    private String subtractPriceAfter;
    private String startDate;
    private String endDate;

    public int getVoucherId() {
        return voucherId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public String getSubtractPriceAfter() {
        return subtractPriceAfter;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
