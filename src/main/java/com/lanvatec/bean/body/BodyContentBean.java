/*
 * One answer line of a saved body questionnaire.
 */
package com.lanvatec.bean.body;

public class BodyContentBean {
    private String content;

    public String getContent() {
        return content;
    }
}
