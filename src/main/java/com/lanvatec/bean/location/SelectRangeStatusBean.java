/*
 * Carries a single approval status code for a range selection, read and written through one getter
 * and setter pair with no validation of the code.
 */
package com.lanvatec.bean.location;

public class SelectRangeStatusBean {
    /**
     * 1未打卡 申请（上班同一人位置同一时间内不能申请）
     * 2未完成 申请（下班同一人位置同一时间内不能申请）
     * 3有误打卡  申请
     * 4审核中  去查看，在审核中的 和缺勤最上边都是
     * 待处理 6未打卡但有排班无考勤规则  申请打卡
     * 7 旷工 去申请  可以申请所有范围
     */
    private int approveStatus;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
