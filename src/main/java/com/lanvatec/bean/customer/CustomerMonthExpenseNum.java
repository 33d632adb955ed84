/*
 * Number of a customer's visits in the month.
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.SelectCustomerTotalNumBean;

public class CustomerMonthExpenseNum extends SelectCustomerTotalNumBean {
}
