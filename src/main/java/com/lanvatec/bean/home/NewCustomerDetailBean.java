/*
 * Holds twelve integer counters and one list for a new-customer detail view. Six counters are
 * targets and six are monthly figures. Both groups use the same experience/pay split, and each
 * half is split again into out, introduce and online. The class only stores and returns values and
 * computes no totals, ratios or differences, so comparing a month figure with its target is left
 * to callers.
 */
package com.lanvatec.bean.home;

import java.util.List;

public class NewCustomerDetailBean {

    /**
     * The explicit = 0 matches Java's int default, so a counter that never receives a value
     * reports zero and never null; a missing target and a real target of zero look the same.
     */
    private int experienceOutNumTarget = 0;
    private int experienceIntroduceNumTarget = 0;
    private int experienceOnlineNumTarget = 0;
    private int payOutNumTarget = 0;
    private int payIntroduceNumTarget = 0;
    private int payOnlineNumTarget = 0;
    /**
     * Each monthX field mirrors the XTarget field above with the same experience/pay and
     * out/introduce/online split; for example, monthPayOnlineNum pairs with payOnlineNumTarget.
     */
    private int monthExperienceOutNum = 0;
    private int monthExperienceIntroduceNum = 0;
    private int monthExperienceOnlineNum = 0;
    private int monthPayOutNum = 0;
    private int monthPayIntroduceNum = 0;
    private int monthPayOnlineNum = 0;
    /**
     * Unlike the counters, sourceDatas has no default and is null until setSourceDatas runs, so
     * code iterating it must check for null first.
     */
    private List<SourceDatasBean> sourceDatas;

    public int getExperienceOutNumTarget() {
        return experienceOutNumTarget;
    }

    public void setExperienceOutNumTarget(int experienceOutNumTarget) {
        this.experienceOutNumTarget = experienceOutNumTarget;
    }

    public int getExperienceIntroduceNumTarget() {
        return experienceIntroduceNumTarget;
    }

    public void setExperienceIntroduceNumTarget(int experienceIntroduceNumTarget) {
        this.experienceIntroduceNumTarget = experienceIntroduceNumTarget;
    }

    public int getExperienceOnlineNumTarget() {
        return experienceOnlineNumTarget;
    }

    public void setExperienceOnlineNumTarget(int experienceOnlineNumTarget) {
        this.experienceOnlineNumTarget = experienceOnlineNumTarget;
    }

    public int getPayOutNumTarget() {
        return payOutNumTarget;
    }

    public void setPayOutNumTarget(int payOutNumTarget) {
        this.payOutNumTarget = payOutNumTarget;
    }

    public int getPayIntroduceNumTarget() {
        return payIntroduceNumTarget;
    }

    public void setPayIntroduceNumTarget(int payIntroduceNumTarget) {
        this.payIntroduceNumTarget = payIntroduceNumTarget;
    }

    public int getPayOnlineNumTarget() {
        return payOnlineNumTarget;
    }

    public void setPayOnlineNumTarget(int payOnlineNumTarget) {
        this.payOnlineNumTarget = payOnlineNumTarget;
    }

    public int getMonthExperienceOutNum() {
        return monthExperienceOutNum;
    }

    public void setMonthExperienceOutNum(int monthExperienceOutNum) {
        this.monthExperienceOutNum = monthExperienceOutNum;
    }

    public int getMonthExperienceIntroduceNum() {
        return monthExperienceIntroduceNum;
    }

    public void setMonthExperienceIntroduceNum(int monthExperienceIntroduceNum) {
        this.monthExperienceIntroduceNum = monthExperienceIntroduceNum;
    }

    public int getMonthExperienceOnlineNum() {
        return monthExperienceOnlineNum;
    }

    public void setMonthExperienceOnlineNum(int monthExperienceOnlineNum) {
        this.monthExperienceOnlineNum = monthExperienceOnlineNum;
    }

    public int getMonthPayOutNum() {
        return monthPayOutNum;
    }

    public void setMonthPayOutNum(int monthPayOutNum) {
        this.monthPayOutNum = monthPayOutNum;
    }

    public int getMonthPayIntroduceNum() {
        return monthPayIntroduceNum;
    }

    public void setMonthPayIntroduceNum(int monthPayIntroduceNum) {
        this.monthPayIntroduceNum = monthPayIntroduceNum;
    }

    public int getMonthPayOnlineNum() {
        return monthPayOnlineNum;
    }

    public void setMonthPayOnlineNum(int monthPayOnlineNum) {
        this.monthPayOnlineNum = monthPayOnlineNum;
    }

    public List<SourceDatasBean> getSourceDatas() {
        return sourceDatas;
    }

    /**
     * The list reference is stored as given and not copied, so later changes to the caller's list
     * show through getSourceDatas and the other way round.
     */
    public void setSourceDatas(List<SourceDatasBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
    }

}
