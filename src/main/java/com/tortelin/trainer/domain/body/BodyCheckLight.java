/*
 * A Parcelable summary of one body-check record: weight, body fat rate, waist-hip ratio, creator
 * and creation time, plus a UI selection flag. The Parcel constructor and writeToParcel must
 * handle the nine fields in the same order, id first and isSelected last, or values land in the
 * wrong fields.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyCheckLight implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this creator. newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<BodyCheckLight> CREATOR = new Creator<BodyCheckLight>() {
        @Override
        public BodyCheckLight createFromParcel(Parcel source) {
            return new BodyCheckLight(source);
        }

        @Override
        public BodyCheckLight[] newArray(int size) {
            return new BodyCheckLight[size];
        }
    };

    /**
     * 体脂率
     */
    private Double bodyFatRate;
    /**
     * 操作人
     */
    private String creator;
    /**
     * 操作人id
     */
    private Long creatorId;
    /**
     * 腰臀比
     */
    private Double whr;
    /**
     * 体重
     */
    private Double weight;
    /**
     * 被选中的
     */
    private boolean isSelected;
    /**
     * id
     */
    private Long id;
    /**
     * 创建时间
     */
    private Long createTs;
    /**
     * 记录日期
     */
    private String recordDate;

    /**
     * Boxed numbers are read with readValue so that nulls survive the round trip. Strings use
     * readString, which also carries null.
     */
    protected BodyCheckLight(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        weight = (Double) in.readValue(Double.class.getClassLoader());
        bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        whr = (Double) in.readValue(Double.class.getClassLoader());
        createTs = (Long) in.readValue(Long.class.getClassLoader());
        creatorId = (Long) in.readValue(Long.class.getClassLoader());
        creator = in.readString();
        recordDate = in.readString();
        // isSelected travels as one byte, 1 for true and 0 for false, so the UI selection survives
        // parcelling too.
        isSelected = in.readByte() != 0;
    }

    /**
     * Every field starts null or false, but getWeight still reports 0 until a weight is set.
     */
    public BodyCheckLight() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: id, weight, bodyFatRate, whr,
        // createTs, creatorId, creator, recordDate, then isSelected. A new field has to go at the
        // same position in both places.
        dest.writeValue(id);
        dest.writeValue(weight);
        dest.writeValue(bodyFatRate);
        dest.writeValue(whr);
        dest.writeValue(createTs);
        dest.writeValue(creatorId);
        dest.writeString(creator);
        dest.writeString(recordDate);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    public Double getBodyFatRate() {
        return bodyFatRate;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Long getId() {
        return id;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public Double getWeight() {
        // Unlike the other getters, a missing weight reads as 0.0 instead of null, so callers can
        // unbox it without a check.
        return weight == null ? 0 : weight;
    }

    public Double getWhr() {
        return whr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBodyFatRate(Double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Stores the waist-hip ratio. The parameter is named rate but sets whr.
     */
    public void setWhr(Double rate) {
        this.whr = rate;
    }
}
