/*
 * Groups one trainer's course sessions for a day: the trainer's id and name, the list of
 * ScheduleLight2 entries, and reserved and completed totals, plus two flags for selection and
 * delete mode. The totals are set by callers and are not computed from the list.
 */
package com.tortelin.trainer.domain.schedule;

import java.util.List;

public class TrainerScheduleDayView {
    private Long trainerId;

    private String trainerName;

    private List<ScheduleLight2> appInstances;

    /**
     * Both totals start at 0 rather than null, so getters return 0 until set, though a setter can
     * still store null.
     */
    private Integer reservedCount = 0;

    private Integer completedCount = 0;

    public List<ScheduleLight2> getAppInstances() {
        return appInstances;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public Integer getReservedCount() {
        return reservedCount;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setAppInstances(List<ScheduleLight2> appInstances) {
        this.appInstances = appInstances;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setReservedCount(Integer reservedCount) {
        this.reservedCount = reservedCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * Both flags are primitives, so they read false until set.
     */
    private boolean isSelected;

    private boolean isShowDelete = false;
}
