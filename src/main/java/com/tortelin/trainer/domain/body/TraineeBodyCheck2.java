/*
 * Holds one body-check record as an Android Parcelable: scalar measurements, two nested Parcelable
 * parts for dimensions and composition, and report ids and URLs. The getters for the nested parts
 * create empty objects on first access, and getMuscleRate and getWaterRate depend on that to
 * divide composition values by weight without a null check on the part itself. writeToParcel and
 * the Parcel constructor form a pair that must write and read the same fields, in the same order,
 * with matching Parcel calls, because the stream carries no field names. CREATOR is the entry
 * point Android uses to rebuild instances from that stream.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.utils.Utils;

public class TraineeBodyCheck2 implements Parcelable {

    private Integer age;
    private String birthday;
    private Double bmi;
    private Double bodyFatRate;
    private Integer bmr;
    private BodyDimension bodyDimension;
    private BodyComposition bodyComposition;
    private Long createTs;
    private Double height;
    private Long id;
    private Long inbodyRptId;
    private String inbodyRptUrl;
    private String name;
    private Double whr;
    private String recordDate;
    /**
     * A primitive int, so an unset value reads as 0 rather than null, and it crosses the parcel
     * through writeInt/readInt instead of the tagged writeValue used for the boxed fields.
     */
    private int sex;
    private Double standardWeight;
    private Long traineeId;
    private String traineePhoto;
    private Double weight;
    private Long yjRptId;
    private String yjRptUrl;
    /**
     * Primitive boolean that defaults to false; in a parcel it is carried as a single byte of 1 or
     * 0.
     */
    private boolean isComprehensive;

    public TraineeBodyCheck2() {
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Double getBmi() {
        return bmi;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public Double getBodyFatRate() {
        return bodyFatRate;
    }

    public void setBodyFatRate(Double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public Integer getBmr() {
        return bmr;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public BodyDimension getBodyDimension() {
        // Lazily creates an empty part so the getter never returns null. This also changes state:
        // after any call, writeToParcel writes this empty object where it would otherwise have
        // written null.
        if (bodyDimension == null){
            bodyDimension = new BodyDimension();
        }

        return bodyDimension;
    }

    public void setBodyDimension(BodyDimension bodyDimension) {
        this.bodyDimension = bodyDimension;
    }

    public BodyComposition getBodyComposition() {
        // Same lazy creation as getBodyDimension. Calling getMuscleRate or getWaterRate therefore
        // leaves bodyComposition non-null even when they return null.
        if (bodyComposition == null){
            bodyComposition = new BodyComposition();
        }

        return bodyComposition;
    }

    public void setBodyComposition(BodyComposition bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInbodyRptId() {
        return inbodyRptId;
    }

    public void setInbodyRptId(Long inbodyRptId) {
        this.inbodyRptId = inbodyRptId;
    }

    public String getInbodyRptUrl() {
        return inbodyRptUrl;
    }

    public void setInbodyRptUrl(String inbodyRptUrl) {
        this.inbodyRptUrl = inbodyRptUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Double getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(Double standardWeight) {
        this.standardWeight = standardWeight;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }


    public Long getYjRptId() {
        return yjRptId;
    }

    public void setYjRptId(Long yjRptId) {
        this.yjRptId = yjRptId;
    }

    public String getYjRptUrl() {
        return yjRptUrl;
    }

    public void setYjRptUrl(String yjRptUrl) {
        this.yjRptUrl = yjRptUrl;
    }


    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setComprehensive(boolean comprehensive) {
        isComprehensive = comprehensive;
    }

    public Double getWhr() {
        return whr;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }

    /**
     * Reads bodyComposition through the lazy getter and returns null when weight or muscle is unset.
     * Example: muscle 30 and weight 60 give 30/60*100 =
     * 50, which is passed to Utils.getDecimal with 1.
     */
    public Double getMuscleRate(){
        // Both null checks must come first, because the division unboxes the two Double values and
        // a null would throw NullPointerException.
        if (getWeight() == null || getBodyComposition().getMuscle() == null){
            return null;
        }
        return Utils.getDecimal(1,getBodyComposition().getMuscle()/getWeight()*100);
    }

    /**
     * Works the same way as getMuscleRate but uses water. Example: water 36 and weight 60 give
     * 36/60*100 = 60, which is passed to Utils.getDecimal with 1, and a missing weight or water
     * yields null.
     */
    public Double getWaterRate(){
        if (getWeight() == null || getBodyComposition().getWater() == null){
            return null;
        }
        return Utils.getDecimal(1,getBodyComposition().getWater()/getWeight()*100);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null boxed field is read back as
        // null by readValue; this order must match the constructor line for line.
        dest.writeValue(this.id);
        dest.writeValue(this.createTs);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.age);
        // writeString accepts null and readString returns it as null.
        dest.writeString(this.birthday);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.standardWeight);
        dest.writeValue(this.bmi);
        dest.writeValue(this.bodyFatRate);
        dest.writeValue(this.whr);
        dest.writeValue(this.bmr);
        // writeParcelable records the class name and then the object's own writeToParcel output,
        // or a null marker when the part was never set or created.
        dest.writeParcelable(this.bodyDimension, flags);
        dest.writeParcelable(this.bodyComposition, flags);
        dest.writeString(this.recordDate);
        dest.writeString(this.name);
        dest.writeString(this.traineePhoto);
        dest.writeInt(this.sex);
        dest.writeValue(this.inbodyRptId);
        dest.writeString(this.inbodyRptUrl);
        dest.writeValue(this.yjRptId);
        dest.writeString(this.yjRptUrl);
        // The boolean is encoded as byte 1 or 0, and the constructor decodes any non-zero byte as
        // true.
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
    }

    protected TraineeBodyCheck2(Parcel in) {
        // Each cast must match the boxed type written at the same position; reading out of order
        // would throw ClassCastException or shift every later field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.standardWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.whr = (Double) in.readValue(Double.class.getClassLoader());
        this.bmr = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable uses the part's class loader to locate its CREATOR, and returns null when
        // a null marker was written.
        this.bodyDimension = in.readParcelable(BodyDimension.class.getClassLoader());
        this.bodyComposition = in.readParcelable(BodyComposition.class.getClassLoader());
        this.recordDate = in.readString();
        this.name = in.readString();
        this.traineePhoto = in.readString();
        this.sex = in.readInt();
        this.inbodyRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.inbodyRptUrl = in.readString();
        this.yjRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.yjRptUrl = in.readString();
        this.isComprehensive = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<TraineeBodyCheck2> CREATOR = new Creator<TraineeBodyCheck2>() {
        @Override
        public TraineeBodyCheck2 createFromParcel(Parcel source) {
            return new TraineeBodyCheck2(source);
        }

        @Override
        public TraineeBodyCheck2[] newArray(int size) {
            return new TraineeBodyCheck2[size];
        }
    };
}
