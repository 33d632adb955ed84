/*
 * One work shift: id, name, start and end time. select is screen state.
 */
package com.lanvatec.bean;

public class SelectWorkdTimeListBean {
    private String workTimeId;
    private String name;
    private String startWorkTime;
    private String endWorkTime;
    private boolean select;

    public String getWorkTimeId() {
        return workTimeId;
    }

    public String getName() {
        return name;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
