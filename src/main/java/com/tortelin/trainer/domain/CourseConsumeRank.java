/*
 * Holds a list of pie plot entries. The getter returns the stored list as is, so it is null when
 * never set.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.domain.achievement.PiePlot;

import java.util.List;

public class CourseConsumeRank {
    List<PiePlot> secondPiePlots;


    public List<PiePlot> getSecondPiePlots() {
        return secondPiePlots;
    }

    public void setSecondPiePlots(List<PiePlot> secondPiePlots) {
        this.secondPiePlots = secondPiePlots;
    }
}
