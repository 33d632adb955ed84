/*
 * Carries a single int integral value, which reads 0 until setIntegral is called.
 */
package com.lanvatec.bean;

public class SelectMissionIntegralBean {

    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
