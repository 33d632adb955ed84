/*
 * The order in a customer analysis (SelectCustomerAnalyseBean.order); the order record
 * XiaoFeiRecordItem under this name (expenseDate and orderCommodityList are read).
 */
package com.lanvatec.bean;

import com.lanvatec.bean.customer.XiaoFeiRecordItem;

public class OrderBean extends XiaoFeiRecordItem {
}
