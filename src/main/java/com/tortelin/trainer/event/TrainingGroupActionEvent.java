/*
 * Bundles an int method code, an Action, its position, a parent position and a delete-all flag;
 * one constructor sets all five, and each can be replaced by its own setter.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Action;

public class TrainingGroupActionEvent {
    private int method;
    private Action action;
    private int position;
    private int parentPos;
    private boolean isDeleteAll;

    /**
     * The only constructor, so every instance receives all five values at once.
     */
    public TrainingGroupActionEvent(int method, Action action, int position, int parentPos,boolean isDeleteAll) {
        this.method = method;
        this.action = action;
        this.position = position;
        this.parentPos = parentPos;
        this.isDeleteAll=isDeleteAll;
    }

    public Action getAction() {
        return action;
    }

    public int getMethod() {
        return method;
    }

    public int getParentPos() {
        return parentPos;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDeleteAll() {
        return isDeleteAll;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * The boolean accessors drop the is prefix, following the JavaBean naming pattern, while the
     * field keeps it.
     */
    public void setDeleteAll(boolean deleteAll) {
        isDeleteAll = deleteAll;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
