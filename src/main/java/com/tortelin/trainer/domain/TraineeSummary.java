/*
 * Carries trainee counts by category together with a list of trainees, each filled through setters
 * and returned as stored. The Integer counts and the list stay null until they are set, so callers
 * must check before unboxing or iterating. The fields are package-private, so classes in this
 * package can also write them directly.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class TraineeSummary {

    Integer littleCourseCount;

    Integer recentBuyCourseCount;

    Integer recentJoinCount;

    Integer hasTriedCount;

    Integer noCompleteCourseCount;

    Integer noTriedCount;

    /**
     * Unlike the paged holders, getData does no lazy creation and returns null when this list is
     * unset.
     */
    List<LightTrainee> data;

    public List<LightTrainee> getData() {
        return data;
    }

    public Integer getHasTriedCount() {
        return hasTriedCount;
    }

    public Integer getLittleCourseCount() {
        return littleCourseCount;
    }

    public Integer getNoCompleteCourseCount() {
        return noCompleteCourseCount;
    }

    public Integer getNoTriedCount() {
        return noTriedCount;
    }

    public Integer getRecentBuyCourseCount() {
        return recentBuyCourseCount;
    }

    public Integer getRecentJoinCount() {
        return recentJoinCount;
    }

    public void setData(List<LightTrainee> data) {
        this.data = data;
    }

    public void setHasTriedCount(Integer hasTriedCount) {
        this.hasTriedCount = hasTriedCount;
    }

    public void setLittleCourseCount(Integer littleCourseCount) {
        this.littleCourseCount = littleCourseCount;
    }

    public void setNoCompleteCourseCount(Integer noCompleteCourseCount) {
        this.noCompleteCourseCount = noCompleteCourseCount;
    }

    public void setNoTriedCount(Integer noTriedCount) {
        this.noTriedCount = noTriedCount;
    }

    public void setRecentBuyCourseCount(Integer recentBuyCourseCount) {
        this.recentBuyCourseCount = recentBuyCourseCount;
    }

    public void setRecentJoinCount(Integer recentJoinCount) {
        this.recentJoinCount = recentJoinCount;
    }
}
