/*
 * The message screens post to each other on EventBus: a flag saying what happened and up to two
 * objects carrying the data.
 */
package com.lanvatec.frame.model;

public class MsgBean {
    private int flag;
    private Object object;
    private Object objectTwo;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObjectTwo() {
        return objectTwo;
    }

    public void setObjectTwo(Object objectTwo) {
        this.objectTwo = objectTwo;
    }
}
