/*
 * One project a customer bought: name, date, total and remaining count.
 */
package com.lanvatec.bean.customer;

public class CustomerProjectList {
    private String name;
    private String createDate;
    private int totalNum;
    private int useNum;

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUseNum() {
        return useNum;
    }
}
