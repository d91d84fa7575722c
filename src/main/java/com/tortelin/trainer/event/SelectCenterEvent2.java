/*
 * Carries the ids of the general venues chosen for a membership card; the list is stored as given.
 */
package com.tortelin.trainer.event;

import java.util.List;

/**
 * 会籍卡选择通用场馆
 */
public class SelectCenterEvent2 {
    private List<Long> centerIds; // 选中的场馆id

    public SelectCenterEvent2(List<Long> centerIds) {
        this.centerIds = centerIds;
    }

    public List<Long> getCenterIds() {
        return centerIds;
    }
}
