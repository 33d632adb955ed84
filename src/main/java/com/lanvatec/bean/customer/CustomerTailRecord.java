/*
 * One follow-up record (跟进) of a customer: text, bedding remark, comment, voice note,
 * pictures, labels and stages, author and shop, share type, and the like and collect state
 * (0/1 flags).
 */
package com.lanvatec.bean.customer;

import com.lanvatec.bean.FileListBean;
import com.lanvatec.bean.LabelListBean;
import com.lanvatec.bean.StageListBean;

import java.util.List;

public class CustomerTailRecord {
    private int id;
    private String remark;
    private String beddingRemark;
    private String comment;
    private String createDate;
    /**
     * voicePath and the int second sit side by side, and nothing in this class checks that they
     * agree or that one is set when the other is.
     */
    private String voicePath;
    private int second;
    private String personnelName;
    private String personnelHeader;
    private String shopName;
    private String shopHeader;
    /**
     * shareType is a bare int; this class defines no values for it.
     */
    private int shareType;
    /**
     * The three lists are returned as held, without copies, so edits a caller makes to them change
     * this record.
     */
    private List<FileListBean> fileList;
    private List<LabelListBean> labelList;
    private List<StageListBean> stageList;
    /**
     * ifLike, likeNum and ifCollect are the only fields with setters, so they are the only state a
     * screen can change in place after the record is loaded.
     */
    private int ifLike;
    private int likeNum;
    private int ifCollect;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getBeddingRemark() {
        return beddingRemark;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public int getSecond() {
        return second;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeader() {
        return shopHeader;
    }

    public int getShareType() {
        return shareType;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public int getIfLike() {
        return ifLike;
    }

    /**
     * setIfLike does not touch likeNum, so a local like needs both calls, for example ifLike going
     * from 0 to 1 while likeNum goes from 3 to 4, and an unlike needs the reverse.
     */
    public void setIfLike(int ifLike) {
        this.ifLike = ifLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    /**
     * Collecting has no counter beside it, so this flag is the only value that changes.
     */
    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }
}
