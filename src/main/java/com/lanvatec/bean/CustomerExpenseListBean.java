/*
 * Holds one row made of a text name, a count and a time string, with a colour string kept beside
 * the count and beside the time.
 */
package com.lanvatec.bean;

//消费记录的列表
public class CustomerExpenseListBean {
    /**
     * Every field starts non-null, so a new instance returns empty strings and zero. A getter
     * returns null only if null was passed to its setter.
     */
    private String commodityName = "";
    private int useNum = 0;
    private String useNumColor = "";
    private String useTime = "";
    private String useTimeColor = "";

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getUseNumColor() {
        return useNumColor;
    }

    public void setUseNumColor(String useNumColor) {
        this.useNumColor = useNumColor;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTimeColor() {
        return useTimeColor;
    }

    public void setUseTimeColor(String useTimeColor) {
        this.useTimeColor = useTimeColor;
    }
}
