/*
 * Pairs an int labelType with a text label. Note that LabelTypeBean stores its labelType as a
 * String instead.
 */
package com.lanvatec.bean;

public class LabelListBean {
    private int labelType;
    private String labelTypeLabel;

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getLabelTypeLabel() {
        return labelTypeLabel;
    }

    public void setLabelTypeLabel(String labelTypeLabel) {
        this.labelTypeLabel = labelTypeLabel;
    }
}
