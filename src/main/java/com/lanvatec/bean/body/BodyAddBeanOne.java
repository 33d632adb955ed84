/*
 * One node of a body questionnaire being filled in: a group or an option, with its text,
 * question type, checked flag (0/1) and the nodes under it.
 */
package com.lanvatec.bean.body;

import java.util.List;

public class BodyAddBeanOne {
    private String content;
    private int questionType;
    private int checked;
    private List<BodyAddBeanOne> list;

    public String getContent() {
        return content;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public List<BodyAddBeanOne> getList() {
        return list;
    }
}
