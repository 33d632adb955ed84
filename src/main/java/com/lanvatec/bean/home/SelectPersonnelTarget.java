/*
 * Holds a personnel target snapshot in two parallel groups, one for price and one for handwork.
 * Each group has a target, a today value, a finished value, and ratios for today and finished.
 * Prices and all ratios are strings while the handwork counts are ints, so callers need to handle
 * the two groups differently. The bean derives nothing; each ratio is whatever was set, not
 * computed from its numbers.
 */
package com.lanvatec.bean.home;

public class SelectPersonnelTarget {
    /**
     * The price-related fields and their ratios are strings that are null until set, so a missing
     * amount appears as null rather than zero.
     */
    private String targetPrice;
    private String todayPrice;
    private String todayPriceRatio;
    private String finishPrice;
    private String finishPriceRatio;
    /**
     * The three handwork counts are ints and read 0 when unset. That default looks the same as a
     * real zero.
     */
    private int targetHandwork;
    private int todayHandwork;
    private String todayHandworkRatio;
    private int finishHandwork;
    private String finishHandworkRatio;

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    public String getTodayPriceRatio() {
        return todayPriceRatio;
    }

    public void setTodayPriceRatio(String todayPriceRatio) {
        this.todayPriceRatio = todayPriceRatio;
    }

    public String getFinishPrice() {
        return finishPrice;
    }

    public void setFinishPrice(String finishPrice) {
        this.finishPrice = finishPrice;
    }

    public String getFinishPriceRatio() {
        return finishPriceRatio;
    }

    public void setFinishPriceRatio(String finishPriceRatio) {
        this.finishPriceRatio = finishPriceRatio;
    }

    public int getTargetHandwork() {
        return targetHandwork;
    }

    public void setTargetHandwork(int targetHandwork) {
        this.targetHandwork = targetHandwork;
    }

    public int getTodayHandwork() {
        return todayHandwork;
    }

    public void setTodayHandwork(int todayHandwork) {
        this.todayHandwork = todayHandwork;
    }

    public String getTodayHandworkRatio() {
        return todayHandworkRatio;
    }

    public void setTodayHandworkRatio(String todayHandworkRatio) {
        this.todayHandworkRatio = todayHandworkRatio;
    }

    public int getFinishHandwork() {
        return finishHandwork;
    }

    public void setFinishHandwork(int finishHandwork) {
        this.finishHandwork = finishHandwork;
    }

    public String getFinishHandworkRatio() {
        return finishHandworkRatio;
    }

    public void setFinishHandworkRatio(String finishHandworkRatio) {
        this.finishHandworkRatio = finishHandworkRatio;
    }
}
