/*
 * One place of the zoning tree (province, city, district) with the places under it.
 */
package com.lanvatec.bean;

import java.util.List;

public class LocationPCBean {
    private String name;
    private List<LocationPCBean> list;

    public String getName() {
        return name;
    }

    public List<LocationPCBean> getList() {
        return list;
    }
}
