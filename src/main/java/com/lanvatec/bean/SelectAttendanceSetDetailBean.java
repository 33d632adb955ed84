/*
 * Attendance settings of the shop; only the work address is read.
 */
package com.lanvatec.bean;

public class SelectAttendanceSetDetailBean {
    private String workAddress;

    public String getWorkAddress() {
        return workAddress;
    }
}
