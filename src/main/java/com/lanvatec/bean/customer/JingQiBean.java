/*
 * One choice of the menstrual-period filter dialog.
 */
package com.lanvatec.bean.customer;

public class JingQiBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
