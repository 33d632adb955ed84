/*
 * One node of a feedback questionnaire template. resourceType 1 is a section, 2 a question
 * (questionType 1 single, 2 multiple, 3 text); options are the nodes in list. select and the
 * typed text in description are filled in on the screen.
 */
package com.lanvatec.bean.customer;

import java.util.List;

public class FeedBack {
    private int id;
    private String content;
    private String description;
    private int resourceType;
    private int questionType;
    private boolean select;
    private List<FeedBack> list;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<FeedBack> getList() {
        return list;
    }
}
