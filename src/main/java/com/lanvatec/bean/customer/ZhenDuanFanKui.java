/*
 * One filled-in diagnosis questionnaire of a customer: id, name and date.
 */
package com.lanvatec.bean.customer;

public class ZhenDuanFanKui {
    private String customerQuestionnaireId;
    private String questionnaireName;
    private String createDate;

    public String getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
