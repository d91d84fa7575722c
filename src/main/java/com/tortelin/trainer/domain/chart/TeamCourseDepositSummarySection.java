/*
 * Wraps TrainerCourseDepositSummary rows for a sectioned list. The boolean/String constructor
 * makes a header row with its title, and the other constructor wraps one summary.
 */
package com.tortelin.trainer.domain.chart;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TeamCourseDepositSummarySection extends SectionEntity<TrainerCourseDepositSummary> {
    public TeamCourseDepositSummarySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TeamCourseDepositSummarySection(TrainerCourseDepositSummary trainerCourseDepositSummary) {
        super(trainerCourseDepositSummary);
    }
}
