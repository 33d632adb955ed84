/*
 * One choice of the payment-record filter dialog.
 */
package com.lanvatec.bean.home;

import com.lanvatec.bean.customer.JingQiBean;

public class PayRecodeTypeBean extends JingQiBean {
}
