/*
 * One entry of NewCustomerDetailBean.sourceDatas; nothing reads its members.
 */
package com.lanvatec.bean.home;

public class SourceDatasBean {
}
