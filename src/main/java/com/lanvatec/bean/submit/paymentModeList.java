/*
 * One payment sent with an order: the payment mode and amount (OrderPaymentModeListBean)
 * plus the stored-value card it is paid from.
 */
package com.lanvatec.bean.submit;

import com.lanvatec.bean.OrderPaymentModeListBean;

public class paymentModeList extends OrderPaymentModeListBean {
    private String customerBalanceId;

    public void setCustomerBalanceId(String customerBalanceId) {
        this.customerBalanceId = customerBalanceId;
    }
}
