/*
 * Newly spending customers; nothing reads its members.
 */
package com.lanvatec.bean.home;

public class NewLyExpendCustomer {
}
