/*
 * One customer type with its customer count; the dictionary entry DataDictionaryBean that
 * the customer-type list returns, under this name.
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.DataDictionaryBean;

public class CustomerTypeListBean extends DataDictionaryBean {
}
