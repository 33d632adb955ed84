/*
 * Holds one course entry with a study progress value, two durations, a free flag and a selection
 * flag. Every one of these defaults to 0 or false.
 */
package com.lanvatec.bean;

public class DirClassDetailsBean {
    private int studySchedule = 0;
    private int courseId;
    private String title;
    /**
     * fileTime is text while fileDuration is an int. Nothing here keeps the two in step, so
     * whoever sets one must also set the other.
     */
    private String fileTime;
    /**
     * Setting this flag changes only this field; the class attaches no other behaviour to it.
     */
    private boolean select = false;
    private int ifFree = 0;
    private int fileDuration = 0;
    /**
     * Nothing here limits playDuration to fileDuration or keeps either value non-negative.
     */
    private int playDuration = 0;


    public int getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public int getStudySchedule() {
        return studySchedule;
    }

    public void setStudySchedule(int studySchedule) {
        this.studySchedule = studySchedule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
