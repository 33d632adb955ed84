/*
 * Id and approval status of the staff member's monthly target (selectPersonnelTargetStatus).
 */
package com.lanvatec;

public class SelectPersonnelTargetStatusBean {
    private int targetId;
    private int approveStatus;

    public int getTargetId() {
        return targetId;
    }

    public int getApproveStatus() {
        return approveStatus;
    }
}
