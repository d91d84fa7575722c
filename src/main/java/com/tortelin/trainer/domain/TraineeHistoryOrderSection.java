/*
 * Lets a TraineeCourseInfoLight be shown as a section-list row, or builds a header row holding
 * just a title string.
 */
package com.tortelin.trainer.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TraineeHistoryOrderSection extends SectionEntity<TraineeCourseInfoLight> {
    public TraineeHistoryOrderSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TraineeHistoryOrderSection(TraineeCourseInfoLight courseInfoLight) {
        super(courseInfoLight);
    }
}
