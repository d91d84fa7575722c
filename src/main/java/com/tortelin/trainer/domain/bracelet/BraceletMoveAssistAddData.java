/*
 * Carries a movement-assist record as an Android Parcelable so it can pass between components. The
 * record holds calorie, step, speed, duration, mode, id, start and end timestamps, a MAC address
 * and a list of heart-rate values. The Parcel constructor and writeToParcel are a matched pair
 * that must read and write the same fields in the same order, and that order differs from the
 * declaration order. Only the duration, step and mode getters replace missing values with
 * defaults, while the rest pass nulls through.
 */
package com.tortelin.trainer.domain.bracelet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BraceletMoveAssistAddData implements Parcelable{
    /**
     * 卡路里
     */
    private Integer calorie;
    /**
     * 结束时间戳
     */
    private Integer endTs;
    /**
     * mac地址
     */
    private String macAddress;
    /**
     * 实时心率
     */
    private List<Integer> heartRate;
    /**
     * 时长
     */
    private Integer duration;
    /**
     * 速度
     */
    private Integer speed;
    /**
     * 模式
     */
    private String mode;
    /**
     * ID
     */
    private Long id;
    /**
     * 开始日期戳
     */
    private Integer startTs;
    /**
     * 步数
     */
    private Integer step;

    public BraceletMoveAssistAddData() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them: id,
     * macAddress, mode, startTs, endTs, duration, calorie, speed, step, heartRate. Adding,
     * removing or reordering one read without the matching write shifts every later field. Boxed
     * numbers go through readValue so a null written by writeValue comes back as null instead of
     * zero.
     */
    protected BraceletMoveAssistAddData(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        macAddress = in.readString();
        mode = in.readString();
        startTs = (Integer) in.readValue(Integer.class.getClassLoader());
        endTs = (Integer) in.readValue(Integer.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        calorie = (Integer) in.readValue(Integer.class.getClassLoader());
        speed = (Integer) in.readValue(Integer.class.getClassLoader());
        step = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList adds into an existing list rather than returning one, so a new ArrayList has to
        // be created first.
        heartRate = new ArrayList<>();
        in.readList(heartRate, Integer.class.getClassLoader());
    }

    /**
     * Factory the Android framework looks up by name to unparcel this type; createFromParcel
     * simply delegates to the protected constructor.
     */
    public static final Creator<BraceletMoveAssistAddData> CREATOR = new Creator<BraceletMoveAssistAddData>() {
        @Override
        public BraceletMoveAssistAddData createFromParcel(Parcel in) {
            return new BraceletMoveAssistAddData(in);
        }

        @Override
        public BraceletMoveAssistAddData[] newArray(int size) {
            return new BraceletMoveAssistAddData[size];
        }
    };

    public Integer getCalorie() {
        return calorie;
    }

    /**
     * Returns 0 instead of null when no duration was set, so callers can unbox safely; getCalorie,
     * getSpeed and the timestamp getters have no such default.
     */
    public Integer getDuration() {
        return duration== null? 0:duration;
    }

    public Integer getEndTs() {
        return endTs;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public Long getId() {
        return id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Maps both a null and an empty mode to an empty string, so the result is never null.
     */
    public String getMode() {
        return TextUtils.isEmpty(mode) ? "":mode;
    }

    public Integer getSpeed() {
        return speed;
    }

    public Integer getStartTs() {
        return startTs;
    }

    public Integer getStep() {
        return step== null? 0:step;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTs(Integer endTs) {
        this.endTs = endTs;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getHeartRate.
     */
    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStartTs(Integer startTs) {
        this.startTs = startTs;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order the Parcel constructor reads; writeValue tags each boxed value,
     * null included, so it round-trips unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(macAddress);
        dest.writeString(mode);
        dest.writeValue(startTs);
        dest.writeValue(endTs);
        dest.writeValue(duration);
        dest.writeValue(calorie);
        dest.writeValue(speed);
        dest.writeValue(step);
        dest.writeList(heartRate);
    }
}
