/*
 * One recorded voice note: its length in seconds and when it was recorded (ms).
 */
package com.lanvatec.bean.customer;

public class VideoBean {
    private int second;
    private long time;

    public int getSecond() {
        return second;
    }

    public long getTime() {
        return time;
    }
}
