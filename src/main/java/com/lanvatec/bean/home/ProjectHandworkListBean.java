/*
 * Describes one commodity row in a handwork listing: a name, three integer counts, and four
 * strings for performance and ratios. The ratio fields are stored as ready-made strings. Nothing
 * here divides counts or formats percentages, so the ratios can disagree with the integer fields
 * if a caller sets them inconsistently.
 */
package com.lanvatec.bean.home;

public class ProjectHandworkListBean {

    private String commodityName;
    private int operationNum;
    /**
     * Only totalNum has an explicit = 0. operationNum and buyCustomerNum also default to 0 as
     * ints, so all three counts read zero before any setter runs.
     */
    private int totalNum = 0;
    private int buyCustomerNum;
    private String performance;
    /**
     * performance and the three ratio strings stay null until set, unlike the counts, so callers
     * displaying them must handle null.
     */
    private String performanceRatio;
    private String buyCustomerNumRatio;
    private String lastMonthOperationNumRatio;

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getPerformanceRatio() {
        return performanceRatio;
    }

    public void setPerformanceRatio(String performanceRatio) {
        this.performanceRatio = performanceRatio;
    }

    public int getBuyCustomerNum() {
        return buyCustomerNum;
    }

    public void setBuyCustomerNum(int buyCustomerNum) {
        this.buyCustomerNum = buyCustomerNum;
    }

    public String getBuyCustomerNumRatio() {
        return buyCustomerNumRatio;
    }

    public void setBuyCustomerNumRatio(String buyCustomerNumRatio) {
        this.buyCustomerNumRatio = buyCustomerNumRatio;
    }

    public int getOperationNum() {
        return operationNum;
    }

    public void setOperationNum(int operationNum) {
        this.operationNum = operationNum;
    }

    public String getLastMonthOperationNumRatio() {
        return lastMonthOperationNumRatio;
    }

    public void setLastMonthOperationNumRatio(String lastMonthOperationNumRatio) {
        this.lastMonthOperationNumRatio = lastMonthOperationNumRatio;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
