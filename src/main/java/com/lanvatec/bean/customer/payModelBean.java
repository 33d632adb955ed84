/*
 * Holds two strings, an openId and a payment code, as plain fields with no checks; both start as
 * null until set.
 */
package com.lanvatec.bean.customer;

public class payModelBean {


    /**
     * openId : String :openId
     * payCode : String :支付code
     */

    private String openId;
    private String payCode;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
