/*
 * Describes one workout entry with ordering, type, status, feedback, a log link and descriptive
 * fields, plus its list of Action records. It implements Parcelable. writeToParcel and the Parcel
 * constructor share one field order that differs from the declaration order, and the action list
 * travels as a typed list rebuilt with Action.CREATOR. getActions and getTrainType substitute
 * defaults; the other getters return stored values unchanged.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练Workout领域类
 */
public class Workout implements Parcelable {

    private Long id;
    private Integer order;          //顺序
    private Integer trainType;      //训练类型，默认1
    private String trainTypeStr;    //训练类型名称
    private Integer status;         //训练状态
    private Integer feeling;        //当前状态，舒适度等
    private String feedback;        //反馈描述
    private Long workoutLogId;      //训练日志ID
    private String name;            //名称
    private Long updatedTime;       //更新时间
    private Integer times;          //次数
    private String notes;
    private String target;
    private String apparatus;
    private Integer difficultLevel;  //难度等级
    /**
     * Starts as an empty list for objects made by the no-argument constructor, but setActions or
     * unparceling can leave it null, which getActions covers.
     */
    private List<Action> actions = new ArrayList<>(); //Action记录
    private Integer workoutType;     //训练方式

    public List<Action> getActions() {
        // A null list is replaced by a new empty one and stored, so additions through the returned
        // list are kept.
        if(actions==null){
            actions=new ArrayList<>();
        }
        return actions;
    }

    public String getApparatus() {
        return apparatus;
    }

    public Integer getDifficultLevel() {
        return difficultLevel;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getFeeling() {
        return feeling;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getTrainType() {
        // A null training type reads as 1.
        return trainType==null?1:trainType;
    }

    public String getTrainTypeStr() {
        return trainTypeStr;
    }

    public Long getUpdatedTime() {
        return updatedTime;
    }

    public Long getWorkoutLogId() {
        return workoutLogId;
    }

    public Integer getWorkoutType() {
        return workoutType;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setDifficultLevel(Integer difficultLevel) {
        this.difficultLevel = difficultLevel;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeeling(Integer feeling) {
        this.feeling = feeling;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setTrainType(Integer trainType) {
        this.trainType = trainType;
    }

    public void setTrainTypeStr(String trainTypeStr) {
        this.trainTypeStr = trainTypeStr;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setWorkoutLogId(Long workoutLogId) {
        this.workoutLogId = workoutLogId;
    }

    public void setWorkoutType(Integer workoutType) {
        this.workoutType = workoutType;
    }

    /**
     * Leaves every field null except actions, which gets its empty list from the initializer.
     */
    public Workout() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order puts actions before times and apparatus before target; the Parcel
        // constructor must keep exactly this order, so a new field has to be added at the same
        // position in both methods.
        dest.writeValue(this.id);
        dest.writeValue(this.order);
        // trainType is written raw, so a null stays null after unparceling, and getTrainType still
        // reads it as 1.
        dest.writeValue(this.trainType);
        dest.writeString(this.trainTypeStr);
        dest.writeValue(this.status);
        dest.writeValue(this.feeling);
        dest.writeString(this.feedback);
        dest.writeValue(this.workoutLogId);
        dest.writeString(this.name);
        dest.writeValue(this.updatedTime);
        // writeTypedList writes each Action through its own writeToParcel and marks a null list
        // with a negative length, so a null list comes back null rather than empty.
        dest.writeTypedList(this.actions);
        dest.writeValue(this.times);
        dest.writeString(this.notes);
        dest.writeString(this.apparatus);
        dest.writeString(this.target);
        dest.writeValue(this.workoutType);
        dest.writeValue(this.difficultLevel);
    }

    protected Workout(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainTypeStr = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.feeling = (Integer) in.readValue(Integer.class.getClassLoader());
        this.feedback = in.readString();
        this.workoutLogId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.updatedTime = (Long) in.readValue(Long.class.getClassLoader());
        // Requires Action to be Parcelable with a CREATOR; the result is a new ArrayList, or null
        // when null was written.
        this.actions = in.createTypedArrayList(Action.CREATOR);
        this.times = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
        this.apparatus = in.readString();
        this.target = in.readString();
        this.workoutType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.difficultLevel = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel uses this public static CREATOR to rebuild Workout objects and arrays.
     */
    public static final Parcelable.Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel source) {
            return new Workout(source);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
