/*
 * A Parcelable record of one set of body measurements. It holds blood pressure and heart rate as
 * nullable Integers, twelve girths as nullable Doubles, and four photo strings for the front,
 * back, left and right views. The Parcel constructor and writeToParcel walk the same nineteen
 * fields in the same order, so a change to one must be mirrored in the other. Getters and setters
 * pass values straight through with no defaults, so any field may be null.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyDimension implements Parcelable{
    /**
     * 收缩压
     */
    private Integer systolicPressure;
    /**
     * 舒张压
     */
    private Integer diastolicPressure;
    /**
     * 心率
     */
    private Integer bpm;
    /**
     * 胸围
     */
    private Double bust;
    /**
     * 肩围
     */
    private Double shoulder;
    /**
     * 腰围
     */
    private Double waistline;
    /**
     * 臀围
     */
    private Double hipline;
    /**
     * 下胸围
     */
    private Double lowerBust;
    /**
     * 下腹围
     */
    private Double lowerAbdomen;
    /**
     * 左上臂围
     */
    private Double leftUpArmGirth;
    /**
     * 右上臂围
     */
    private Double rightUpArmGirth;
    /**
     * 左大腿围
     */
    private Double leftThighGirth;
    /**
     * 右大腿围
     */
    private Double rightThighGirth;
    /**
     * 左小腿围
     */
    private Double leftCalfGirth;
    /**
     * 右小腿围
     */
    private Double rightCalfGirth;
    /**
     * 正面照
     */
    private String frontPhoto;
    /**
     * 背面照
     */
    private String oppositePhoto;
    /**
     * 左侧照
     */
    private String leftSidePhoto;
    /**
     * 右侧照
     */
    private String rightSidePhoto;

    /**
     * Reads the three Integers first, then the twelve Doubles, then the four photo strings,
     * exactly as writeToParcel writes them. readValue returns the type that was written, so
     * reading a Double where an Integer was written would fail the cast.
     */
    protected BodyDimension(Parcel in) {
        // Blood pressure and heart rate are written as Integers, so they need Integer casts,
        // unlike the girths below.
        systolicPressure = (Integer) in.readValue(Integer.class.getClassLoader());
        diastolicPressure = (Integer) in.readValue(Integer.class.getClassLoader());
        bpm = (Integer) in.readValue(Integer.class.getClassLoader());
        // Girths follow the declaration order: torso measurements first (bust, shoulder, waist,
        // hip, lower bust, lower abdomen), then left and right pairs for the upper arm, thigh and
        // calf.
        bust = (Double) in.readValue(Double.class.getClassLoader());
        shoulder = (Double) in.readValue(Double.class.getClassLoader());
        waistline = (Double) in.readValue(Double.class.getClassLoader());
        hipline = (Double) in.readValue(Double.class.getClassLoader());
        lowerBust = (Double) in.readValue(Double.class.getClassLoader());
        lowerAbdomen = (Double) in.readValue(Double.class.getClassLoader());
        leftUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        rightUpArmGirth = (Double) in.readValue(Double.class.getClassLoader());
        leftThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        rightThighGirth = (Double) in.readValue(Double.class.getClassLoader());
        leftCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        rightCalfGirth = (Double) in.readValue(Double.class.getClassLoader());
        // Photos are plain strings read with readString, so a null photo comes back null.
        frontPhoto = in.readString();
        oppositePhoto = in.readString();
        leftSidePhoto = in.readString();
        rightSidePhoto = in.readString();
    }
    /**
     * A no-argument constructor for building a record through setters. Every field starts null.
     */
    public BodyDimension(){

    }

    /**
     * Android looks up this CREATOR field by name when unparcelling. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<BodyDimension> CREATOR = new Creator<BodyDimension>() {
        @Override
        public BodyDimension createFromParcel(Parcel in) {
            return new BodyDimension(in);
        }

        @Override
        public BodyDimension[] newArray(int size) {
            return new BodyDimension[size];
        }
    };

    /**
     * Getters return the stored boxed values, so an unmeasured field is null and unboxing it into
     * an int or double would throw.
     */
    public Integer getBpm() {
        return bpm;
    }

    public Double getBust() {
        return bust;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public Double getHipline() {
        return hipline;
    }

    public Double getLeftCalfGirth() {
        return leftCalfGirth;
    }

    public String getLeftSidePhoto() {
        return leftSidePhoto;
    }

    public Double getLeftThighGirth() {
        return leftThighGirth;
    }

    public Double getLeftUpArmGirth() {
        return leftUpArmGirth;
    }

    public Double getLowerAbdomen() {
        return lowerAbdomen;
    }

    public Double getLowerBust() {
        return lowerBust;
    }

    public String getOppositePhoto() {
        return oppositePhoto;
    }

    public Double getRightCalfGirth() {
        return rightCalfGirth;
    }

    public String getRightSidePhoto() {
        return rightSidePhoto;
    }

    public Double getRightThighGirth() {
        return rightThighGirth;
    }

    public Double getRightUpArmGirth() {
        return rightUpArmGirth;
    }

    public Double getShoulder() {
        return shoulder;
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public Double getWaistline() {
        return waistline;
    }

    /**
     * Setters accept null to clear a measurement and do no range checks, so any value, negatives
     * included, is stored as given.
     */
    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    public void setBust(Double bust) {
        this.bust = bust;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setHipline(Double hipline) {
        this.hipline = hipline;
    }

    public void setLeftCalfGirth(Double leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftSidePhoto(String leftSidePhoto) {
        this.leftSidePhoto = leftSidePhoto;
    }

    public void setLeftThighGirth(Double leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(Double leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setLowerAbdomen(Double lowerAbdomen) {
        this.lowerAbdomen = lowerAbdomen;
    }

    public void setLowerBust(Double lowerBust) {
        this.lowerBust = lowerBust;
    }

    public void setOppositePhoto(String oppositePhoto) {
        this.oppositePhoto = oppositePhoto;
    }

    public void setRightCalfGirth(Double rightCalfGirth) {
        this.rightCalfGirth = rightCalfGirth;
    }

    public void setRightSidePhoto(String rightSidePhoto) {
        this.rightSidePhoto = rightSidePhoto;
    }

    public void setRightThighGirth(Double rightThighGirth) {
        this.rightThighGirth = rightThighGirth;
    }

    public void setRightUpArmGirth(Double rightUpArmGirth) {
        this.rightUpArmGirth = rightUpArmGirth;
    }

    public void setShoulder(Double shoulder) {
        this.shoulder = shoulder;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: Integers, then girths, then photos. writeValue
        // tags each boxed value with its type, which lets a null survive and keeps the reader's
        // casts matching.
        dest.writeValue(systolicPressure);
        dest.writeValue(diastolicPressure);
        dest.writeValue(bpm);
        dest.writeValue(bust);
        dest.writeValue(shoulder);
        dest.writeValue(waistline);
        dest.writeValue(hipline);
        dest.writeValue(lowerBust);
        dest.writeValue(lowerAbdomen);
        dest.writeValue(leftUpArmGirth);
        dest.writeValue(rightUpArmGirth);
        dest.writeValue(leftThighGirth);
        dest.writeValue(rightThighGirth);
        dest.writeValue(leftCalfGirth);
        dest.writeValue(rightCalfGirth);
        // Photos go last. A new field must be inserted at the same position here and in the Parcel
        // constructor, or every later value shifts.
        dest.writeString(frontPhoto);
        dest.writeString(oppositePhoto);
        dest.writeString(leftSidePhoto);
        dest.writeString(rightSidePhoto);
    }
}
