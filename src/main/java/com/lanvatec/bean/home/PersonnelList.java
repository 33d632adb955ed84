/*
 * One staff member of the shop. select is screen state.
 */
package com.lanvatec.bean.home;

public class PersonnelList {
    private String personnelId;
    private String name;
    private boolean select;

    public String getPersonnelId() {
        return personnelId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
