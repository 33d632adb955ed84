/*
 * The server's reply envelope as the screens see it: state (1 = success, -4 = token unknown or
 * expired, -1000 = no network or unreadable reply), desc (the message shown to the user) and the
 * parsed data, plus the request code (tag) the base screens set before handing it on.
 */
package com.lanvatec.frame.model;

public class InfoResult {
    private int state;
    private String desc;
    private Object t;
    private int tag;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * One bean for an OkEntityRequest, a List of beans for an OkEntityListRequest; may be null.
     */
    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }

    public boolean isSuccess() {
        return state == 1;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
