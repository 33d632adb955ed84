/*
 * Pairs an orderId with a qrPath. Both are strings that stay null until set, and no validation or
 * parsing happens here.
 */
package com.lanvatec.bean.home;

public class SubmitBuyOrder {
    private String orderId;
    private String qrPath;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setQrPath(String qrPath) {
        this.qrPath = qrPath;
    }
}
