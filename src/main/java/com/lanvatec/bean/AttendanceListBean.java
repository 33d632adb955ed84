/*
 * One day of an attendance summary row: date, weekday and worked duration as text.
 */
package com.lanvatec.bean;

public class AttendanceListBean {
    private String dayTime;
    private String week;
    private String duration;

    public String getDayTime() {
        return dayTime;
    }

    public String getWeek() {
        return week;
    }

    public String getDuration() {
        return duration;
    }
}
