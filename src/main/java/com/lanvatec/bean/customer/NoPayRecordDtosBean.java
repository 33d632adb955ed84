/*
 * One record of why a customer did not buy: remark and date.
 */
package com.lanvatec.bean.customer;

import java.io.Serializable;

public class NoPayRecordDtosBean implements Serializable {
    private int noPayRecordId;
    private String remark;
    private String createTime;
    private String createDate;

    public int getNoPayRecordId() {
        return noPayRecordId;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateDate() {
        return createDate;
    }
}
