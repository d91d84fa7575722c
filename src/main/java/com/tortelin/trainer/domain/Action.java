/*
 * Action is one exercise entry with counts, weight, heart rate, completion and expand state, and a
 * link to the ActionDetails it is based on. It is a Parcelable whose writeToParcel and protected
 * constructor must handle the sixteen fields in the same order. The two static copy helpers build
 * a new Action through the getters. This matters because getHeartRate, getWeight and getWeightUnit
 * substitute defaults, so a copy holds 0 where the source had a null weight or heart rate.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class Action implements Parcelable {
    private boolean isDone = false;//是否为完成状态
    private long id;
    private Integer type;
    private ActionDetails actionDetails;
    private String name;
    private Integer number;
    private Integer group;
    private Integer times;
    private Integer slot;
    private Double weight;
    private long actionLogId;
    private String unit;//训练单位
    private Integer heartRate;
    private boolean isExpand;
    private String weightUnit;//重量单位
    /**
     * 标记
     */
    private String comment;

    public Action() {
    }


    /**
     * Copies every field, including id and actionLogId. actionDetails ends up as the same object
     * reference in both actions, so changing its contents through one is seen through the other.
     * Values pass through the getters, so a null weight becomes 0.0, a null heart rate becomes 0,
     * and a weight unit that StringUtils treats as empty becomes the default unit literal.
     */
    public static Action copy(Action action) {
        Action newAction = new Action();
        newAction.setId(action.getId());
        newAction.setType(action.getType());
        newAction.setActionDetails(action.getActionDetails());
        newAction.setName(action.getName());
        newAction.setNumber(action.getNumber());
        newAction.setGroup(action.getGroup());
        newAction.setTimes(action.getTimes());
        newAction.setSlot(action.getSlot());
        newAction.setWeight(action.getWeight());
        newAction.setActionLogId(action.getActionLogId());
        newAction.setDone(action.isDone());
        newAction.setComment(action.getComment());
        newAction.setExpand(action.isExpand());
        newAction.setUnit(action.getUnit());
        newAction.setWeightUnit(action.getWeightUnit());
        newAction.setHeartRate(action.getHeartRate());
        return newAction;
    }

    /**
     * Same as copy except that id is not set and stays at the primitive default 0. actionLogId,
     * the done and expand flags, and the shared actionDetails reference are still carried over.
     */
    public static Action copyWithoutId(Action action) {
        Action newAction = new Action();
        newAction.setType(action.getType());
        newAction.setActionDetails(action.getActionDetails());
        newAction.setName(action.getName());
        newAction.setNumber(action.getNumber());
        newAction.setGroup(action.getGroup());
        newAction.setTimes(action.getTimes());
        newAction.setSlot(action.getSlot());
        newAction.setWeight(action.getWeight());
        newAction.setActionLogId(action.getActionLogId());
        newAction.setDone(action.isDone());
        newAction.setComment(action.getComment());
        newAction.setExpand(action.isExpand());
        newAction.setUnit(action.getUnit());
        newAction.setWeightUnit(action.getWeightUnit());
        newAction.setHeartRate(action.getHeartRate());
        return newAction;
    }

    public ActionDetails getActionDetails() {
        return actionDetails;
    }

    public long getActionLogId() {
        return actionLogId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getGroup() {
        return group;
    }

    public Integer getHeartRate() {
        // A null heart rate reads as 0, so callers cannot tell an unset value from a stored zero.
        return heartRate == null ? 0 : heartRate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getSlot() {
        return slot;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public Double getWeight() {
        // A null weight likewise reads as 0.0.
        return weight == null ? 0d : weight;
    }

    public String getWeightUnit() {
        // An empty weight unit falls back to the literal "千克"; ActionDetails applies the same
        // default.
        return StringUtils.isEmpty(weightUnit) ? "千克" : weightUnit;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setActionDetails(ActionDetails actionDetails) {
        this.actionDetails = actionDetails;
    }

    public void setActionLogId(long actionLogId) {
        this.actionLogId = actionLogId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and actionLogId are primitive longs and go through writeLong. Boxed fields use
        // writeValue so a null survives. The two booleans are packed as single bytes, 1 for true
        // and 0 for false.
        dest.writeLong(this.id);
        dest.writeValue(this.type);
        // writeParcelable records the nested object's class along with its data, so readParcelable
        // can rebuild it with the ActionDetails class loader. A null reference is written as null.
        dest.writeParcelable(this.actionDetails, flags);
        dest.writeString(this.name);
        dest.writeValue(this.number);
        dest.writeValue(this.group);
        dest.writeValue(this.times);
        dest.writeValue(this.slot);
        dest.writeValue(this.weight);
        dest.writeString(this.unit);
        dest.writeString(this.weightUnit);
        dest.writeValue(this.heartRate);
        dest.writeLong(this.actionLogId);
        dest.writeByte(this.isDone ? (byte) 1 : (byte) 0);
        dest.writeString(this.comment);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes. Changing either side alone shifts every later
     * field, including the two flag bytes at the end.
     */
    protected Action(Parcel in) {
        this.isDone = false;
        this.id = in.readLong();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionDetails = in.readParcelable(ActionDetails.class.getClassLoader());
        this.name = in.readString();
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.group = (Integer) in.readValue(Integer.class.getClassLoader());
        this.times = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.unit = in.readString();
        this.weightUnit = in.readString();
        this.heartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionLogId = in.readLong();
        // Any nonzero byte reads as true, matching the 1/0 encoding used when writing.
        this.isDone = in.readByte() != 0;
        this.comment = in.readString();
        this.isExpand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            return new Action(source);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}
