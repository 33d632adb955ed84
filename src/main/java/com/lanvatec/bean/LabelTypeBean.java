/*
 * Wraps a single labelType string that starts out as an empty string.
 */
package com.lanvatec.bean;

public class LabelTypeBean {
    private String labelType = "";

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }
}
