/*
 * One customer on the map: name, phone, address, head picture path and position (text).
 */
package com.lanvatec.bean.customer;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String.
 */
public class CustomerMapBean implements Serializable {
    private String name;
    private String phone;
    private String address;
    private String customerHeader;
    /**
     * Latitude and longitude are held as text, so placing the customer needs them parsed to
     * numbers, and parsing fails on empty or non-numeric text.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
