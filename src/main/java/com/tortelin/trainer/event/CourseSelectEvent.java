/*
 * Pairs a PrivateCourseInfo with a PrivateCourseDeposit, storing both by reference as given.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.PrivateCourseInfo;

/**
 * 选中课程消息
 */
public class CourseSelectEvent {
    /**
     * The fields are package-private, so classes in com.tortelin.trainer.event can read them without
     * the getters.
     */
    PrivateCourseInfo privateCourseInfo;
    PrivateCourseDeposit privateCourseDeposit;

    /**
     * Either argument may be null; nothing here checks them, so readers of this event must cope
     * with a missing info or a missing deposit.
     */
    public CourseSelectEvent(PrivateCourseInfo privateCourseInfo, PrivateCourseDeposit privateCourseDeposit) {
        this.privateCourseInfo = privateCourseInfo;
        this.privateCourseDeposit = privateCourseDeposit;
    }

    public PrivateCourseDeposit getPrivateCourseDeposit() {
        return privateCourseDeposit;
    }

    public PrivateCourseInfo getPrivateCourseInfo() {
        return privateCourseInfo;
    }

    public void setPrivateCourseDeposit(PrivateCourseDeposit privateCourseDeposit) {
        this.privateCourseDeposit = privateCourseDeposit;
    }

    public void setPrivateCourseInfo(PrivateCourseInfo privateCourseInfo) {
        this.privateCourseInfo = privateCourseInfo;
    }
}
