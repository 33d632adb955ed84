/*
 * Pairs a month string with a use count. The count defaults to 0, while monthTime stays null until
 * it is set.
 */
package com.lanvatec.bean;

public class CustomerExpenseNumListBean {
    private String monthTime;
    private int useNum = 0;

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
