/*
 * Carries a training program (owner account, name, description, status, repeat count, workout
 * list, most recent workout and update time) and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must list fields in the same order, and
 * nested Account and Workout objects travel as Parcelables. getName and getDescription return an
 * empty string in place of an empty value, and getWorkouts lazily creates a list that stays on the
 * object.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Program implements Parcelable {
    private Long id;
    private Integer type;
    private Account owner;
    private String name;
    private String description;
    private Integer status;
    private Integer repeatTimes;
    private List<Workout> workouts;

    private Workout latestWork;

    /**
     * This is a primitive long, so it defaults to 0, can never be null, and is written with
     * writeLong rather than writeValue.
     */
    private long updateTime;
    public Program() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.type);
        // writeParcelable records the object's class, so readParcelable can rebuild the owner with
        // Account's class loader, and a null owner is allowed.
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.status);
        dest.writeValue(this.repeatTimes);
        // writeTypedList writes a length and then each Workout without its class name, so the
        // reader must supply Workout.CREATOR. A null list is written as length -1.
        dest.writeTypedList(this.workouts);
        dest.writeParcelable(this.latestWork, flags);
        dest.writeLong(this.updateTime);
    }

    protected Program(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.owner = in.readParcelable(Account.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.repeatTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns null when a null list was written, and getWorkouts turns that into an empty
        // list.
        this.workouts = in.createTypedArrayList(Workout.CREATOR);
        this.latestWork = in.readParcelable(Workout.class.getClassLoader());
        this.updateTime = in.readLong();
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public String getDescription() {
        // Anything StringUtils.isEmpty treats as empty comes back as "", so this getter never
        // returns null.
        return StringUtils.isEmpty(description)? "" : description;
    }

    public Long getId() {
        return id;
    }

    public Workout getLatestWork() {
        return latestWork;
    }

    public String getName() {
        return StringUtils.isEmpty(name) ? "" : name;
    }

    public Account getOwner() {
        return owner;
    }

    public Integer getRepeatTimes() {
        return repeatTimes;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * The new list is stored, so workouts added through the returned list remain on the program.
     */
    public List<Workout> getWorkouts() {
        if(workouts==null){
            workouts = new ArrayList<>();
        }
        return workouts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatestWork(Workout latestWork) {
        this.latestWork = latestWork;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(Account owner) {
        this.owner = owner;
    }

    public void setRepeatTimes(Integer repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }
}
