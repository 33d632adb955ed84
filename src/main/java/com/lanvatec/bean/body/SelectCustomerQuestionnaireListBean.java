/*
 * Carries one row of a customer questionnaire list, tying a questionnaire (name and id) to a
 * customer (name and id) plus a creation date. All values are plain fields with no checks; ints
 * start at 0 and Strings at null until set.
 */
package com.lanvatec.bean.body;

public class SelectCustomerQuestionnaireListBean {

    private int customerId;//	客户id
    /**
     * Has the same name and int type as the field in SelectCustomerQuestionnaireDetailBean, so a
     * row's value fits that class without conversion.
     */
    private int customerQuestionnaireId;//	客户问卷id
    private String questionnaireName;//问卷名称
    private String customerName;//客户名称
    private String createDate;//创建时间

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public void setCustomerQuestionnaireId(int customerQuestionnaireId) {
        this.customerQuestionnaireId = customerQuestionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
