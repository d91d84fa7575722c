/*
 * Pairs a selection flag with the PrivateCourseGroupMember it applies to; both fields are
 * package-visible rather than private.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;

public class PrivateGroupCourseBuyLogSelectEvent {
    boolean isSelect;
    PrivateCourseGroupMember privateCourseGroupMember;

    public PrivateGroupCourseBuyLogSelectEvent(boolean isSelect, PrivateCourseGroupMember privateCourseGroupMember) {
        this.isSelect = isSelect;
        this.privateCourseGroupMember = privateCourseGroupMember;
    }

    public PrivateCourseGroupMember getPrivateCourseGroupMember() {
        return privateCourseGroupMember;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPrivateCourseGroupMember(PrivateCourseGroupMember privateCourseGroupMember) {
        this.privateCourseGroupMember = privateCourseGroupMember;
    }

    /**
     * The parameter is named select, so the field is assigned without this; renaming the parameter
     * to isSelect would shadow the field and turn this line into a self-assignment.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
