/*
 * Carries a movement-assist record (calorie, step, speed, duration, mode, id, and start and end
 * times held as strings) as an Android Parcelable so it can be passed between components. The
 * Parcel constructor and writeToParcel are a matched pair that must handle the same fields in the
 * same order. Only getDuration and getMode supply defaults for missing values; every other getter
 * can return null.
 */
package com.tortelin.trainer.domain.bracelet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BraceletMoveAssistData implements Parcelable {
    /**
     * 卡路里
     */
    private Integer calorie;
    /**
     * 结束时间
     */
    private String endTs;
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
     * 开始日期
     */
    private String startTs;
    /**
     * 步数
     */
    private Integer step;

    public BraceletMoveAssistData() {
    }

    /**
     * Reads id, mode, startTs, endTs, duration, calorie, speed and step in that order, mirroring
     * writeToParcel; a mismatch would shift every later value. The two times use readString, while
     * boxed numbers use readValue so nulls survive the round trip.
     */
    protected BraceletMoveAssistData(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        mode = in.readString();
        startTs = in.readString();
        endTs = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        calorie = (Integer) in.readValue(Integer.class.getClassLoader());
        speed = (Integer) in.readValue(Integer.class.getClassLoader());
        step = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<BraceletMoveAssistData> CREATOR = new Creator<BraceletMoveAssistData>() {
        @Override
        public BraceletMoveAssistData createFromParcel(Parcel in) {
            return new BraceletMoveAssistData(in);
        }

        @Override
        public BraceletMoveAssistData[] newArray(int size) {
            return new BraceletMoveAssistData[size];
        }
    };

    public Integer getCalorie() {
        return calorie;
    }

    /**
     * Returns 0 for an unset duration, so callers can unbox without a null check.
     */
    public Integer getDuration() {
        return duration== null? 0:duration;
    }

    public String getEndTs() {
        return endTs;
    }

    public Long getId() {
        return id;
    }

    /**
     * A null or empty mode becomes an empty string.
     */
    public String getMode() {
        return TextUtils.isEmpty(mode) ? "":mode;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getStartTs() {
        return startTs;
    }

    /**
     * Returns the stored value as is, so it can be null; callers unboxing to int must check first.
     */
    public Integer getStep() {
        return step;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStartTs(String startTs) {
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
     * Field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(mode);
        dest.writeString(startTs);
        dest.writeString(endTs);
        dest.writeValue(duration);
        dest.writeValue(calorie);
        dest.writeValue(speed);
        dest.writeValue(step);
    }
}
