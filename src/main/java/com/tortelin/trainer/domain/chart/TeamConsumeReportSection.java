/*
 * Wraps TrainerConsumeReport rows for a sectioned list. The boolean/String constructor builds a
 * titled header, and the other wraps one report.
 */
package com.tortelin.trainer.domain.chart;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TeamConsumeReportSection extends SectionEntity<TrainerConsumeReport> {
    public TeamConsumeReportSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TeamConsumeReportSection(TrainerConsumeReport t) {
        super(t);
    }
}
