/*
 * Holds one body-measurement record for a trainee: height, weight, and girths for waist, hips,
 * bust and both sides' upper arm, thigh and calf. It also keeps derived figures as strings (bmi,
 * bmr, whr, body fat rate), picture strings, when and by whom the record was made, a delete
 * permission and a comment. Beside the record data sits an isSelect flag, default false, which is
 * also written to the Parcel. Two getters substitute defaults for missing values, an empty comment
 * and a recordBy of 0, while the others return fields unchanged, including null. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor invoked through CREATOR reads
 * them back in that order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class TraineeHistory implements Parcelable {

    private Long historyId;
    /**
     * Measurements are boxed Doubles so an absent value stays null rather than 0; writeValue and
     * readValue carry that null across a Parcel.
     */
    private Double height;
    private Double weight;
    private Double waistline;
    private Double hipline;
    private Double bust;
    private Double leftUpArmGirth;
    private Double leftThighGirth;
    private Double leftCalfGirth;
    private Double rightUpArmGirth;
    private Double rightThighGirth;
    private Double rightCalfGirth;
    private String bmi;
    private String bmr;
    private String whr;
    private String bodyFatRate;
    /**
     * Stored and returned as the same array reference; getPictures and setPictures make no copy.
     */
    private String[] pictures;
    private String recordDay;
    private String recordTime;
    private Long recordTs;
    private Long recordBy;
    private Boolean canDelete;
    private String comment;
    //默认false
    private boolean isSelect = false;

    public TraineeHistory() {
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmr() {
        return bmr;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public Double getBust() {
        return bust;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public String getComment() {
        // Returns an empty string whenever StringUtils.isEmpty reports the comment empty, so
        // callers can display it without a null check; the raw field, possibly null, is still what
        // gets parcelled.
        return StringUtils.isEmpty(comment) ? "" : comment;
    }

    public Double getHeight() {
        return height;
    }

    public Double getHipline() {
        return hipline;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public Double getLeftCalfGirth() {
        return leftCalfGirth;
    }

    public Double getLeftThighGirth() {
        return leftThighGirth;
    }

    public Double getLeftUpArmGirth() {
        return leftUpArmGirth;
    }

    public String[] getPictures() {
        return pictures;
    }

    public Long getRecordBy() {
        // Mixing int 0 with Long makes the conditional a primitive long that is boxed again, so a
        // null recordBy yields 0L, never null.
        return recordBy == null ? 0 : recordBy;
    }

    public String getRecordDay() {
        return recordDay;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public Long getRecordTs() {
        return recordTs;
    }

    public Double getRightCalfGirth() {
        return rightCalfGirth;
    }

    public Double getRightThighGirth() {
        return rightThighGirth;
    }

    public Double getRightUpArmGirth() {
        return rightUpArmGirth;
    }

    public Double getWaistline() {
        return waistline;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWhr() {
        return whr;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setBust(Double bust) {
        this.bust = bust;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHipline(Double hipline) {
        this.hipline = hipline;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public void setLeftCalfGirth(Double leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftThighGirth(Double leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(Double leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    public void setRecordBy(Long recordBy) {
        this.recordBy = recordBy;
    }

    public void setRecordDay(String recordDay) {
        this.recordDay = recordDay;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRecordTs(Long recordTs) {
        this.recordTs = recordTs;
    }

    public void setRightCalfGirth(Double rightCalfGirth) {
        this.rightCalfGirth = rightCalfGirth;
    }

    public void setRightThighGirth(Double rightThighGirth) {
        this.rightThighGirth = rightThighGirth;
    }

    public void setRightUpArmGirth(Double rightUpArmGirth) {
        this.rightUpArmGirth = rightUpArmGirth;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWhr(String whr) {
        this.whr = whr;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and canDelete go through writeValue, which tags the type and allows null,
        // while strings use writeString; the constructor must read in exactly this order with the
        // matching calls.
        dest.writeValue(this.historyId);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.waistline);
        dest.writeValue(this.hipline);
        dest.writeValue(this.bust);
        dest.writeValue(this.leftUpArmGirth);
        dest.writeValue(this.leftThighGirth);
        dest.writeValue(this.leftCalfGirth);
        dest.writeValue(this.rightUpArmGirth);
        dest.writeValue(this.rightThighGirth);
        dest.writeValue(this.rightCalfGirth);
        dest.writeString(this.bmi);
        dest.writeString(this.bmr);
        dest.writeString(this.whr);
        dest.writeString(this.bodyFatRate);
        // A null pictures array is written so that createStringArray on the read side returns null
        // again.
        dest.writeStringArray(this.pictures);
        dest.writeString(this.recordDay);
        dest.writeString(this.recordTime);
        dest.writeValue(this.recordTs);
        dest.writeValue(this.recordBy);
        dest.writeValue(this.canDelete);
        dest.writeString(this.comment);
        // The primitive flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected TraineeHistory(Parcel in) {
        // Each cast must match the type written at this position; reordering one side can throw
        // ClassCastException or shift every later field.
        this.historyId = (Long) in.readValue(Long.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.waistline = (Double) in.readValue(Double.class.getClassLoader());
        this.hipline = (Double) in.readValue(Double.class.getClassLoader());
        this.bust = (Double) in.readValue(Double.class.getClassLoader());
        this.leftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.leftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.rightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = in.readString();
        this.bmr = in.readString();
        this.whr = in.readString();
        this.bodyFatRate = in.readString();
        this.pictures = in.createStringArray();
        this.recordDay = in.readString();
        this.recordTime = in.readString();
        this.recordTs = (Long) in.readValue(Long.class.getClassLoader());
        this.recordBy = (Long) in.readValue(Long.class.getClassLoader());
        this.canDelete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.comment = in.readString();
        // Any nonzero byte reads back as true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Static factory that Android uses to recreate TraineeHistory objects and arrays from a
     * Parcel.
     */
    public static final Creator<TraineeHistory> CREATOR = new Creator<TraineeHistory>() {
        @Override
        public TraineeHistory createFromParcel(Parcel source) {
            return new TraineeHistory(source);
        }

        @Override
        public TraineeHistory[] newArray(int size) {
            return new TraineeHistory[size];
        }
    };
}
