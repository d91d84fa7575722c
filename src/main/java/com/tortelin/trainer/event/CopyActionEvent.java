/*
 * Carries the training action to copy; it holds the reference passed in, not a duplicate.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Action;

/**
 * 复制训练动作
 */
public class CopyActionEvent {
    private Action action; // 要复制的动作

    public CopyActionEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
