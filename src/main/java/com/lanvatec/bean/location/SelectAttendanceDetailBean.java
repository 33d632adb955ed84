/*
 * Holds one attendance detail entry: the shift's id and name, the clock record id, scheduled and
 * actual clock-in and clock-out times, a status code and a display label for each side, the clock
 * locations, an attempt count and the hours worked. It is a plain mutable holder with paired
 * getters and setters and no logic, so each field reads back exactly what was last set. Nothing
 * here ties a numeric type to its label or checks one time against another.
 */
package com.lanvatec.bean.location;

/**
 * 选择考勤详情
 */
public class SelectAttendanceDetailBean {
    /**
     * The shift and record ids are strings, so an unset id reads as null rather than 0.
     */
    private String workTimeId;
    private String workTimeName;
    private String id;//打卡记录id
    /**
     * With no initializer, approveStatus is 0 on a new instance, which is not among the listed
     * codes 1 to 7, until a setter or deserializer supplies a value.
     */
    private int approveStatus;//1待审批 2待上班 3待下班 4已完成 5缺勤 6有排班无考勤 7旷工
    /**
     * startType and startTypeLabel are separate fields, and setting one never updates the other,
     * so callers must keep the code and its label in step themselves.
     */
    private int startType;//考勤上班打卡状态（0：未打卡，1：正常，2：迟到，3：外勤）
    private String startWorkTime;//上班时间
    /**
     * Scheduled and actual times are plain strings with no parsing or format check, so any text
     * passes through unchanged and ordering or lateness is never computed here.
     */
    private String startTime;//实际上班时间
    private String startTypeLabel;//上班打卡状态中文（正常、迟到）
    private String startAddress;//上班打卡地点
    /**
     * As on the clock-in side, endType and endTypeLabel are independent fields, so changing the
     * code does not change the text shown.
     */
    private int endType;//考勤下班打卡状态（0：未打卡，1：正常，2：早退，3：外勤）
    private String endWorkTime;//下班时间
    private String endTime;//实际下班时间
    private String endTypeLabel;//下班打卡状态中文（正常、早退）
    private String endAddress;//下班打卡地点
    /**
     * recordNum starts at 0 and duration starts at the string "0", so getDuration on a fresh
     * instance returns "0" rather than null. Because duration is text, any sum of hours must parse
     * it first.
     */
    private int recordNum = 0;//已考勤次数
    private String duration = "0";//工时

    public String getWorkTimeId() {
        return workTimeId;
    }

    public void setWorkTimeId(String workTimeId) {
        this.workTimeId = workTimeId;
    }

    public String getWorkTimeName() {
        return workTimeName;
    }

    public void setWorkTimeName(String workTimeName) {
        this.workTimeName = workTimeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getEndType() {
        return endType;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTypeLabel() {
        return startTypeLabel;
    }

    public void setStartTypeLabel(String startTypeLabel) {
        this.startTypeLabel = startTypeLabel;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTypeLabel() {
        return endTypeLabel;
    }

    public void setEndTypeLabel(String endTypeLabel) {
        this.endTypeLabel = endTypeLabel;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }
}
