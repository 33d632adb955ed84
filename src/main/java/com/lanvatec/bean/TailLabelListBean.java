/*
 * Holds one label entry: an int type code, that type's display text and the label text. All three
 * are set independently, so the type text is never derived from the code.
 */
package com.lanvatec.bean;

public class TailLabelListBean {

    private int labelType;
    private String labelTypeLabel;
    private String label;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
