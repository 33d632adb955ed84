/*
 * Column title of the appointment grid: the time slot.
 */
package com.lanvatec.bean.user;

public class ColTitle {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
