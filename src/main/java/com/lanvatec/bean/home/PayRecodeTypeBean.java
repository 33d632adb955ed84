/*
 * One choice of the payment-record filter dialog.
 */
package com.lanvatec.bean.home;

public class PayRecodeTypeBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
