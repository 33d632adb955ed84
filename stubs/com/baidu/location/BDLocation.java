/*
 * Stand-in for the Baidu location SDK's position (com.baidu.location.BDLocation), made from the
 * setting staff.location ("latitude,longitude[,address]"). The setting has no address parts, so
 * country, province, city, district, street, town and area code are null; the address, when given,
 * is the address string and the name of the one nearby place.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String address;

    public BDLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return address;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public List<Poi> getPoiList() {
        List<Poi> list = new ArrayList<>();
        if (address != null) {
            list.add(new Poi(address));
        }
        return list;
    }
}
