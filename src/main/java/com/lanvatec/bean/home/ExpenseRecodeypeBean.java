/*
 * One choice of the expense-record filter dialog.
 */
package com.lanvatec.bean.home;

import com.lanvatec.bean.customer.JingQiBean;

public class ExpenseRecodeypeBean extends JingQiBean {
}
