/*
 * Attendance status of one day of the month (for the calendar marks).
 */
package com.lanvatec.bean;

public class SelectAttendanceStatisticsListBean {
    private String dayTime;
    private int approveStatus;

    public String getDayTime() {
        return dayTime;
    }

    public int getApproveStatus() {
        return approveStatus;
    }
}
