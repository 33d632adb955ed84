/*
 * One data-dictionary entry: value and label, the number of customers counted under it and
 * a customer name where the server adds one. select and submit are screen state.
 */
package com.lanvatec.bean;

public class DataDictionaryBean {
    private String value;
    private String label;
    private int num;
    private String customerName;
    private boolean select;
    private boolean submit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNum() {
        return num;
    }

    public String getCustomerName() {
        return customerName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }
}
