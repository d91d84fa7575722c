/*
 * Wraps a Trainee for a sectioned list adapter. One constructor builds a titled header row and the
 * other builds an item row.
 */
package com.tortelin.trainer.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TraineeSection extends SectionEntity<Trainee> {
    public TraineeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TraineeSection(Trainee trainee) {
        super(trainee);
    }
}
