/*
 * Holds three separate lists of ApprovalLight, each set and read by reference; nothing here fills
 * or filters the lists or keeps them consistent with one another.
 */
package com.tortelin.trainer.domain.approval;

import java.util.List;

public class MyApprovalList {
    /**
     * These fields are package-private, so same-package code can reach them without the accessors.
     */
    List<ApprovalLight> approvals;
    List<ApprovalLight> approvaledList;
    List<ApprovalLight> approvalingList;

    public List<ApprovalLight> getApprovaledList() {
        return approvaledList;
    }

    public List<ApprovalLight> getApprovalingList() {
        return approvalingList;
    }

    public List<ApprovalLight> getApprovals() {
        return approvals;
    }

    public void setApprovaledList(List<ApprovalLight> approvaledList) {
        this.approvaledList = approvaledList;
    }

    public void setApprovalingList(List<ApprovalLight> approvalingList) {
        this.approvalingList = approvalingList;
    }

    public void setApprovals(List<ApprovalLight> approvals) {
        this.approvals = approvals;
    }
}
