/*
 * One follow-up record of a customer in the staff follow-up summary (CustomerDtosBean):
 * remark, date, pictures, labels and stages.
 */
package com.lanvatec.bean;

import java.util.List;

public class CustomerTailRecordDtosBean {
    private String remark;
    private String createDate;
    private List<PicListBean> fileList;
    private List<TailLabelListBean> labelList;
    private List<TailStageListBean> stageList;

    public String getRemark() {
        return remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<PicListBean> getFileList() {
        return fileList;
    }

    public List<TailLabelListBean> getLabelList() {
        return labelList;
    }

    public List<TailStageListBean> getStageList() {
        return stageList;
    }
}
