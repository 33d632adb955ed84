/*
 * Holds one selectable time slot: its time text and three flags for expiry, an existing
 * reservation and selection. The flags are independent booleans that start false, so a new slot
 * reads as unexpired, unbooked and unselected, and nothing here stops an expired or booked slot
 * from being marked selected.
 */
package com.lanvatec.bean.user;

public class ReserveTimeList {
    private String time;
    private boolean ifEnd;//是否过期，true表示已过期，false表示未过期
    private boolean ifReserve;//ture表示已有预约，false表示无预约
    private boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(boolean ifEnd) {
        this.ifEnd = ifEnd;
    }

    public boolean isIfReserve() {
        return ifReserve;
    }

    public void setIfReserve(boolean ifReserve) {
        this.ifReserve = ifReserve;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
