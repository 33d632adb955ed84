/*
 * Number of follow-ups made today.
 */
package com.lanvatec.bean;

public class SelectTailNumBean extends SelectCustomerTotalNumBean {
}
