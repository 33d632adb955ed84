/*
 * Holds one debt row: the sale item, customer and staff names, a numeric approval status with its
 * display label, the deposit and debt amounts, and the expense date. Amounts and the date are
 * Strings taken as given, so comparing or summing them needs parsing first.
 */
package com.lanvatec.bean.customer;

public class SelectDebtListBean {

    private int debtId;//	欠款id
    private String commodityName;//卖品名称
    private String customerName;//客户名称
    private String personnelName;//员工名称
    /**
     * Starts at 0, which is the first listed status. The label field below is separate and is not
     * recomputed when this changes, so both must be set together to stay consistent.
     */
    private int approveStatus;//审核状态 0：未审核 1：已审核 2：审核未通过
    private String approveStatusLabel;//审核状态名称
    /**
     * price and debt are independent strings; nothing here checks one against the other or derives
     * one from the other.
     */
    private String price;//定金
    private String debt;//欠款
    private String expenseDate;//消费日期

    public String getApproveStatusLabel() {
        return approveStatusLabel;
    }

    public void setApproveStatusLabel(String approveStatusLabel) {
        this.approveStatusLabel = approveStatusLabel;
    }

    public int getDebtId() {
        return debtId;
    }

    public void setDebtId(int debtId) {
        this.debtId = debtId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }
}
