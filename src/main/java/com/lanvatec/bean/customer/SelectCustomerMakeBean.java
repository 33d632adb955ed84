/*
 * One appointment in detail (selectCustomerMake): the reservation row ReserveListModel plus
 * the customer's follow-up records.
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.CustomerTailListBean;
import com.lanvatec.bean.ReserveListModel;

import java.util.List;

public class SelectCustomerMakeBean extends ReserveListModel {
    private List<CustomerTailListBean> customerTailList;

    public List<CustomerTailListBean> getCustomerTailList() {
        return customerTailList;
    }
}
