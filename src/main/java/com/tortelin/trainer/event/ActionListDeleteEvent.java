/*
 * Carries the id of a deleted custom action so that action lists can drop it.
 */
package com.tortelin.trainer.event;

/**
 * 自定义动作删除后通知动作列表移除该动作
 */
public class ActionListDeleteEvent {
    private Long id; // 被删除动作的id

    public ActionListDeleteEvent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
