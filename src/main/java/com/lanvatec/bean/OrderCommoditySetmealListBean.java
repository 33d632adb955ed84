/*
 * One item of a set meal inside an order commodity line: name, price, type and use labels,
 * and the use count, use days and bought count.
 */
package com.lanvatec.bean;

import java.io.Serializable;

public class OrderCommoditySetmealListBean implements Serializable {
    private String name;
    private String price;
    private String typeLabel;
    private String useTypeLabel;
    private int useNum;
    private int useTime;
    private int buyNum;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getUseTypeLabel() {
        return useTypeLabel;
    }

    public int getUseNum() {
        return useNum;
    }

    public int getUseTime() {
        return useTime;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
