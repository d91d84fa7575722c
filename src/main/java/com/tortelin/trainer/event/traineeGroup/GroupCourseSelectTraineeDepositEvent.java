/*
 * Mutable event payload holding a PrivateGroupTraineeBuyLogAdapter reference and three int
 * positions at increasing nesting depth: parentPos, childPos and childChildPos.
 */
package com.tortelin.trainer.event.traineeGroup;

import com.tortelin.trainer.adapter.privateGroupCourse.PrivateGroupTraineeBuyLogAdapter;

public class GroupCourseSelectTraineeDepositEvent {
    PrivateGroupTraineeBuyLogAdapter adapter;
    /**
     * The three positions are stored as given, with no range or sign check. Any check against the
     * adapter's contents falls to whoever reads the event.
     */
    int parentPos;
    int childPos;
    int childChildPos;

    public GroupCourseSelectTraineeDepositEvent(PrivateGroupTraineeBuyLogAdapter adapter, int parentPos, int childPos, int childChildPos) {
        this.adapter = adapter;
        this.parentPos = parentPos;
        this.childPos = childPos;
        this.childChildPos = childChildPos;
    }

    public PrivateGroupTraineeBuyLogAdapter getAdapter() {
        return adapter;
    }

    public int getChildChildPos() {
        return childChildPos;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setAdapter(PrivateGroupTraineeBuyLogAdapter adapter) {
        this.adapter = adapter;
    }

    public void setChildChildPos(int childChildPos) {
        this.childChildPos = childChildPos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
