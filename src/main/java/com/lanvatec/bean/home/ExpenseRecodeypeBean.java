/*
 * One choice of the expense-record filter dialog.
 */
package com.lanvatec.bean.home;

public class ExpenseRecodeypeBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
