/*
 * Carries the ids of a saved workout log and its action-log entries between Android components as
 * a Parcelable. The entry ids can be set directly. If they are absent, the first call to
 * getWorkoutActionLogIds derives them from the stored WorkoutActionLogDetail list, so that getter
 * both reads and fills state. writeToParcel and the Parcel constructor must keep the same field
 * order, and the entries themselves are parceled through WorkoutActionLogDetail.CREATOR.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkoutLogId implements Parcelable {
    private long id;
    private long workoutCompletionLogId;
    private List<Long> workoutActionLogIds;
    /**
     * Unlike the id list, this list is not created by its own getter. gettWorkoutActionLogs
     * returns null until the list is set, parceled in, or created as a side effect of
     * getWorkoutActionLogIds.
     */
    private List<WorkoutActionLogDetail> tWorkoutActionLogs;


    public long getId() {
        return id;
    }

    /**
     * For example, a null id list and two entries with ids 7 and 9 give [7, 9], and an entry with
     * a null id adds a null. A non-empty id list is returned unchanged even if it disagrees with
     * the entries. If both lists are null, the method returns null and leaves an empty entry list
     * behind, so a second call returns an empty id list.
     */
    public List<Long> getWorkoutActionLogIds() {
        // Without explicit ids, collect them from the action logs
        if (workoutActionLogIds == null || workoutActionLogIds.size() <= 0) {
            if (tWorkoutActionLogs != null) {
                workoutActionLogIds = new ArrayList<>();
                for (WorkoutActionLogDetail workoutActionLogDetail : tWorkoutActionLogs) {
                    workoutActionLogIds.add(workoutActionLogDetail.getId());
                }
            }
        }
        if (tWorkoutActionLogs == null)
            tWorkoutActionLogs = new ArrayList<>();
        return workoutActionLogIds;
    }

    public long getWorkoutCompletionLogId() {
        return workoutCompletionLogId;
    }

    public List<WorkoutActionLogDetail> gettWorkoutActionLogs() {
        return tWorkoutActionLogs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWorkoutActionLogIds(List<Long> workoutActionLogIds) {
        this.workoutActionLogIds = workoutActionLogIds;
    }

    public void setWorkoutCompletionLogId(long workoutCompletionLogId) {
        this.workoutCompletionLogId = workoutCompletionLogId;
    }

    public void settWorkoutActionLogs(List<WorkoutActionLogDetail> tWorkoutActionLogs) {
        this.tWorkoutActionLogs = tWorkoutActionLogs;
    }

    public WorkoutLogId() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two primitive ids come first, then the id list through writeList, then the entries
        // through writeTypedList. The constructor must read them back with readLong, readList and
        // createTypedArrayList in this same order.
        dest.writeLong(this.id);
        dest.writeLong(this.workoutCompletionLogId);
        dest.writeList(this.workoutActionLogIds);
        dest.writeTypedList(this.tWorkoutActionLogs);
    }

    protected WorkoutLogId(Parcel in) {
        this.id = in.readLong();
        this.workoutCompletionLogId = in.readLong();
        // readList fills a list the caller supplies, so a fresh ArrayList is created before
        // reading into it.
        this.workoutActionLogIds = new ArrayList<Long>();
        in.readList(this.workoutActionLogIds, Long.class.getClassLoader());
        this.tWorkoutActionLogs = in.createTypedArrayList(WorkoutActionLogDetail.CREATOR);
    }

    public static final Parcelable.Creator<WorkoutLogId> CREATOR = new Parcelable.Creator<WorkoutLogId>() {
        @Override
        public WorkoutLogId createFromParcel(Parcel source) {
            return new WorkoutLogId(source);
        }

        @Override
        public WorkoutLogId[] newArray(int size) {
            return new WorkoutLogId[size];
        }
    };
}
