/*
 * Pairs a label's display name with its numeric type code; the int code starts at 0, which is none
 * of the listed types, until set.
 */
package com.lanvatec.bean.customer;

public class TailLabelListBean {

    private String labelTypeLabel;//标签名称
    private int labelType;//标签类型 1：喜欢，2：不喜欢，3：偏好
    public String getLabelTypeLabel() {
        return labelTypeLabel;
    }

    public void setLabelTypeLabel(String labelTypeLabel) {
        this.labelTypeLabel = labelTypeLabel;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }
}
