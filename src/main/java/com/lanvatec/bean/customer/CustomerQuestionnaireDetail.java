/*
 * One node of a filled-in feedback questionnaire. resourceType 1 is a section, 2 a question
 * (questionType 1 single, 2 multiple, 3 text); options are the nodes in list, checkedStatus 1
 * when chosen. Text answers come in answer and description.
 */
package com.lanvatec.bean.customer;

import java.util.List;

public class CustomerQuestionnaireDetail {
    private int id;
    private String content;
    private String description;
    private String resourceIcon;
    private int resourceType;
    private int questionType;
    private String answer;
    private int checkedStatus;
    private List<CustomerQuestionnaireDetail> list;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getResourceIcon() {
        return resourceIcon;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(int checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public List<CustomerQuestionnaireDetail> getList() {
        return list;
    }
}
