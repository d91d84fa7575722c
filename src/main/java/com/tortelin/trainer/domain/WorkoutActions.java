/*
 * Describes a workout being saved, together with the changes to its action list. The
 * seven-argument constructor fills the descriptive fields, and two lazily created lists collect
 * the Action objects to update and the ids of actions to delete. There is no no-argument
 * constructor, so every instance starts from those seven values. The difficulty level and both
 * lists start null until they are set or first read.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class WorkoutActions {


    private Integer times;

    private Integer trainType;

    private String workoutName;

    private String notes;
    private String target;
    private Integer workoutType;

    private String apparatus;

    private List<Long> toDeleteActions;

    /**
     * Four String parameters sit side by side (workoutName, notes, target, apparatus), so a
     * swapped argument still compiles. apparatus comes sixth, after target, and workoutType comes
     * last even though its field is declared before apparatus.
     */
    public WorkoutActions(Integer times, Integer trainType, String workoutName, String notes, String target, String apparatus, Integer workoutType) {
        this.times = times;
        this.trainType = trainType;
        this.workoutName = workoutName;
        this.notes = notes;
        this.target = target;
        this.apparatus = apparatus;
        this.workoutType = workoutType;
    }

    private Integer workoutDifficultLevel;

    private List<Action> toUpdateActions;

    public String getApparatus() {
        return apparatus;
    }

    public String getNotes() {
        return notes;
    }

    public String getTarget() {
        return target;
    }

    public Integer getTimes() {
        return times;
    }

    /**
     * Creates and keeps an empty list on first read, so callers can add ids straight to the
     * returned list and those additions stay on this object. A later setToDeleteActions(null) is
     * undone by the next read.
     */
    public List<Long> getToDeleteActions() {
        if (toDeleteActions == null) {
            toDeleteActions = new ArrayList<>();
        }
        return toDeleteActions;
    }

    /**
     * Follows the same lazy pattern as the delete list: the returned list is the stored one, so
     * additions made through it persist.
     */
    public List<Action> getToUpdateActions() {
        if (toUpdateActions == null) {
            toUpdateActions = new ArrayList<>();
        }
        return toUpdateActions;
    }


    public Integer getTrainType() {
        return trainType;
    }

    public Integer getWorkoutDifficultLevel() {
        return workoutDifficultLevel;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public Integer getWorkoutType() {
        return workoutType;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setToDeleteActions(List<Long> toDeleteActions) {
        this.toDeleteActions = toDeleteActions;
    }

    public void setToUpdateActions(List<Action> toUpdateActions) {
        this.toUpdateActions = toUpdateActions;
    }

    public void setTrainType(Integer trainType) {
        this.trainType = trainType;
    }

    public void setWorkoutDifficultLevel(Integer workoutDifficultLevel) {
        this.workoutDifficultLevel = workoutDifficultLevel;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public void setWorkoutType(Integer workoutType) {
        this.workoutType = workoutType;
    }
}
