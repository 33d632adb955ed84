/*
 * One question of a body questionnaire: the question node BodyAddBeanOne plus the typed
 * answer of a text question.
 */
package com.lanvatec.bean;

import com.lanvatec.bean.body.BodyAddBeanOne;

public class SelectQuestionnaireDetailBean extends BodyAddBeanOne {
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
