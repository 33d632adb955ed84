/*
 * One question of a saved body questionnaire with its answer lines.
 */
package com.lanvatec.bean.body;

import java.util.List;

public class BodyJsonArrayBean {
    private String content;
    private List<BodyContentBean> list;

    public String getContent() {
        return content;
    }

    public List<BodyContentBean> getList() {
        return list;
    }
}
