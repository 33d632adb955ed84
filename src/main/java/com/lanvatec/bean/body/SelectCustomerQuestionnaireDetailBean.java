/*
 * Holds one filled-in customer questionnaire: its id, when it was filled in, and its list of
 * answer rows of type BodyJsonArrayBean. Each getter returns exactly what the matching setter last
 * stored.
 */
package com.lanvatec.bean.body;

import java.util.List;

public class SelectCustomerQuestionnaireDetailBean {

    private String createDate;//填写时间
    private int customerQuestionnaireId;//	客户问卷id
    private List<BodyJsonArrayBean> jsonArray;//列表


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public void setCustomerQuestionnaireId(int customerQuestionnaireId) {
        this.customerQuestionnaireId = customerQuestionnaireId;
    }

    public List<BodyJsonArrayBean> getJsonArray() {
        return jsonArray;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getJsonArray.
     */
    public void setJsonArray(List<BodyJsonArrayBean> jsonArray) {
        this.jsonArray = jsonArray;
    }
}
