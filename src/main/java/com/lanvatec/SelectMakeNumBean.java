/*
 * Number of appointments booked for the next day (selectMakeNum), shown on the
 * day-summary screen.
 */
package com.lanvatec;

public class SelectMakeNumBean {
    private int makeNum;

    public int getMakeNum() {
        return makeNum;
    }
}
