/*
 * Total number of treatments (手工) in the period.
 */
package com.lanvatec.bean.home;

import com.lanvatec.bean.SelectCustomerTotalNumBean;

public class HandworkTotal extends SelectCustomerTotalNumBean {
}
