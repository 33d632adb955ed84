/*
 * Holds one consumption entry to submit: the handling person, the commodity id, the number of
 * units used and an optional customer expense-list id, all behind plain getters and setters with
 * no checks.
 */
package com.lanvatec.bean.submit;

public class submitExpendOrder {
    /**
     * personnelId and customerExpenseId start as empty strings, so they read back as "" when never
     * set, and useNum starts at 0.
     */
    private String personnelId = "";//具体办理人
    private String commodityId;//于服务id判
    private int useNum;//服务数量
    private String customerExpenseId = "";  //预留字段getCustomerExpenseId。客户商品消费列表id

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(String customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }


}
