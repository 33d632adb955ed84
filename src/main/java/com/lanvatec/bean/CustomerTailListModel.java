/*
 * Element of an appointment day row's customerTailList; nothing reads its members.
 */
package com.lanvatec.bean;

public class CustomerTailListModel {
}
