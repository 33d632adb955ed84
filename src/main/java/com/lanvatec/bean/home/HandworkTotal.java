/*
 * Total number of treatments (手工) in the period.
 */
package com.lanvatec.bean.home;

public class HandworkTotal {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
