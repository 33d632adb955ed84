/*
 * A customer's most recent expense; the reply is fetched but none of its members is read.
 */
package com.lanvatec.bean.customer;

public class CustomerRecentlyExpense {
    public static class CommodityListBean {
    }
}
