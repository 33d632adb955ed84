/*
 * One line of the monthly attendance summary: its type and label, the value shown, and the
 * days it covers. zhankai (expanded) is screen state.
 */
package com.lanvatec.bean;

import java.util.List;

public class SelectAttendanceCollectBean {
    private int type;
    private String typeLabel;
    private String value;
    private boolean zhankai;
    private List<AttendanceListBean> attendanceList;

    public int getType() {
        return type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getValue() {
        return value;
    }

    public boolean isZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }

    public List<AttendanceListBean> getAttendanceList() {
        return attendanceList;
    }
}
