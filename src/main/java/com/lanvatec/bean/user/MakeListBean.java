package com.lanvatec.bean.user;

/**
 * 员工列表
 */
public class MakeListBean {
}
