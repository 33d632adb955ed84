/*
 * Describes one day row: its date and weekday text, a reservation capacity, an expiry flag, a
 * reservation count, and two lists, one of consumed-customer models and one of CustomerMakes
 * reservation entries. Values are only stored and returned.
 */
package com.lanvatec.bean.user;

import com.lanvatec.bean.CustomerTailListModel;

import java.util.List;

public class RowTitle {
    private String dayTime;//当前每行的日期
    private String week;// 每行日期对应星期
    /**
     * makeNum starts at -1 while the other ints start at 0, so a fresh row reports -1, which stays
     * distinct from an explicit capacity of 0.
     */
    private int makeNum = -1;//预约总数 每一个被预约者可以预约的总数
    /**
     * ifEnd is an int here, whereas ReserveTimeList keeps a boolean of the same name.
     */
    private int ifEnd;//是否过期
    private int reserveNum;//预约客户总数
    /**
     * Both lists are null until they are set. Each is stored and returned by reference, and
     * reserveNum is never derived from the size of reserveList.
     */
    private List<CustomerTailListModel> customerTailList;//已消费客户
    private List<CustomerMakes> reserveList;//预约客户

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }

    public int getIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(int ifEnd) {
        this.ifEnd = ifEnd;
    }

    public int getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(int reserveNum) {
        this.reserveNum = reserveNum;
    }

    public List<CustomerTailListModel> getCustomerTailList() {
        return customerTailList;
    }

    public void setCustomerTailList(List<CustomerTailListModel> customerTailList) {
        this.customerTailList = customerTailList;
    }

    public List<CustomerMakes> getReserveList() {
        return reserveList;
    }

    public void setReserveList(List<CustomerMakes> reserveList) {
        this.reserveList = reserveList;
    }
}
