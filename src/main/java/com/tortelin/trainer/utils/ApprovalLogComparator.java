/*
 * Orders approval log entries by creation time, earliest first.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.approval.ApprovalLog;

import java.util.Comparator;

public class ApprovalLogComparator implements Comparator<ApprovalLog> {
    @Override
    public int compare(ApprovalLog o1, ApprovalLog o2) {
        if(o1.getCreateTime() > o2.getCreateTime()){
            return 1;
        }else if(o1.getCreateTime().equals(o2.getCreateTime())){
            return 0;
        }else{
            return -1;
        }
    }
}
