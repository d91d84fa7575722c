/*
 * Holds one page of workout completion logs together with total item and page counts.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class TrainingHistoryDomain {
    private int totalItems;
    private int totalPages;
    private List<WorkoutCompletionLog> workoutLogs;

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<WorkoutCompletionLog> getWorkoutLogs() {
        // The list is created on first access and kept, so callers never get null and additions
        // persist.
        if(workoutLogs==null){
            workoutLogs=new ArrayList<>();
        }
        return workoutLogs;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setWorkoutLogs(List<WorkoutCompletionLog> workoutLogs) {
        this.workoutLogs = workoutLogs;
    }
}
