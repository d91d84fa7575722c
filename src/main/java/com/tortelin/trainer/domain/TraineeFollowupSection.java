/*
 * Wraps a TraineeFollowup as a section-list row, or builds a header row carrying only a title
 * string, for a sectioned adapter.
 */
package com.tortelin.trainer.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TraineeFollowupSection extends SectionEntity<TraineeFollowup> {
    public TraineeFollowupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TraineeFollowupSection(TraineeFollowup followup) {
        super(followup);
    }
}
