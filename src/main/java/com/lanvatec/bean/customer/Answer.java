/*
 * One answer sent with a feedback questionnaire: question id and answer text.
 */
package com.lanvatec.bean.customer;

public class Answer {
    private int questionId;
    private String answer;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
