/*
 * One shop notice: title, text and date.
 */
package com.lanvatec.bean;

/**
 * No setters exist, so title, content and createDate keep the values the object was built with.
 */
public class SelectShopInformListBean {
    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
