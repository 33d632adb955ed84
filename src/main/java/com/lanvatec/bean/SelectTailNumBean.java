/*
 * Number of follow-ups made today.
 */
package com.lanvatec.bean;

public class SelectTailNumBean {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
