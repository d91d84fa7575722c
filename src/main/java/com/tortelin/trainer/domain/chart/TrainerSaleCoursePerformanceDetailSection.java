/*
 * Wraps either a header title or a course sale detail as one row of a sectioned list through
 * SectionEntity, with a flag for whether an underline is shown.
 */
package com.tortelin.trainer.domain.chart;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrainerSaleCoursePerformanceDetailSection extends SectionEntity<TrainerSaleCoursePerformanceDetail> {
    /**
     * Stays false until setShowLine is called.
     */
    private boolean isShowLine; //是否显示下滑线

    public TrainerSaleCoursePerformanceDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public TrainerSaleCoursePerformanceDetailSection(TrainerSaleCoursePerformanceDetail trainerSaleCoursePerformanceDetail) {
        super(trainerSaleCoursePerformanceDetail);
    }
}
