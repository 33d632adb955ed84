/*
 * Holds one month and its total count as two strings, both null until set, with plain getters and
 * setters.
 */
package com.lanvatec.bean.home;

public class HandworkList {
    private String month;
    private String totalNum;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
