/*
 * Reports a changed member group by its id and new name, so listeners can update the entry whose
 * id matches.
 */
package com.tortelin.trainer.event;

/**
 * 会员分组修改
 */
public class TraineeGroupRefreshEvent {
    private long groupId; // 分组id
    private String name; // 分组名称

    public TraineeGroupRefreshEvent(long groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
