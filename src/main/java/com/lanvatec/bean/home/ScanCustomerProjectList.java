/*
 * One project a scanned customer has bought: ids, name, picture, use type, counts and
 * period. count, personnelId and personnelName (who serves it) are filled in on the screen.
 */
package com.lanvatec.bean.home;

/**
 * Only count, personnelId and personnelName have setters; all other fields are read-only here and
 * stay 0 or null unless filled without a method call.
 */
public class ScanCustomerProjectList {
    private String customerExpenseId;
    private String commodityId;
    private String commodityName;
    private String commodityPicPath;
    private int useType;
    private String useTypeLabel;
    /**
     * totalNum and useNum are separate ints; nothing here checks that useNum stays within
     * totalNum.
     */
    private int totalNum;
    private int useNum;
    /**
     * useTime and monthUseEndTime are kept as text; no date is parsed here.
     */
    private String useTime;
    private String monthUseEndTime;
    /**
     * count starts at 0; setCount takes any int, including values above totalNum or below 0.
     */
    private int count;
    /**
     * personnelId and personnelName are set by separate calls and stay null until then, so a
     * caller must set both to keep them matching.
     */
    private String personnelId;
    private String personnelName;

    public String getCustomerExpenseId() {
        return customerExpenseId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPicPath() {
        return commodityPicPath;
    }

    public int getUseType() {
        return useType;
    }

    public String getUseTypeLabel() {
        return useTypeLabel;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getMonthUseEndTime() {
        return monthUseEndTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }
}
