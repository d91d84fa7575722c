/*
 * Carries the approver picked from a list: a display name and photo for the UI, plus two separate
 * ids.
 */
package com.tortelin.trainer.event;

/**
 * 选择审批人
 */
public class SelectApprovalerEvent {
    private String name; // 审批人姓名
    private long id; // 审批人id
    private String photo; // 审批人头像
    private long approvalerAccountId; // 审批人账号id

    /**
     * The argument order is name, id, photo, account id; both ids are longs, so swapping them
     * still compiles.
     */
    public SelectApprovalerEvent(String name, long id, String photo, long approvalerAccountId) {
        this.name = name;
        this.id = id;
        this.photo = photo;
        this.approvalerAccountId = approvalerAccountId;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public long getApprovalerAccountId() {
        return approvalerAccountId;
    }
}
