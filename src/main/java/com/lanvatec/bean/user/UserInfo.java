/*
 * The logged-in staff member, as the login returns it and as it is cached. token is sent as
 * X-Token with each request; password is set on the device when the login is remembered.
 */
package com.lanvatec.bean.user;

public class UserInfo {
    private int personnelId;
    private String shopId;
    private String name;
    private String phone;
    private String header;
    private String shopName;
    private String token;
    private String password;

    public int getPersonnelId() {
        return personnelId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeader() {
        return header;
    }

    public String getShopName() {
        return shopName;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
