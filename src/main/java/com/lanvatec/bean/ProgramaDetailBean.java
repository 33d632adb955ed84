/*
 * Details of a course column (selectProgramaDetail): membership status, title, prices and
 * subscriber count.
 */
package com.lanvatec.bean;

public class ProgramaDetailBean {
    private int memberStauts;
    private String title;
    private String price;
    private String originalPrice;
    private int subscriptionNum;

    public int getMemberStauts() {
        return memberStauts;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getSubscriptionNum() {
        return subscriptionNum;
    }
}
