/*
 * Holds a body-profile snapshot (sex, birthday, height, weight, girths, BMI, BMR, body-fat rate,
 * pictures, comment, record time) and passes it between Android components as a Parcelable. Two
 * static factories build it from a Trainee or a TraineeHistory by copying their fields through the
 * setters and parsing the text BMI, BMR and body-fat values into Double. The Parcel constructor
 * reads fields back in exactly the order writeToParcel writes them, so the two must change
 * together. The BMI, BMR and body-fat getters turn null into 0, and getPictures lazily creates an
 * empty list that stays on the object.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProfileRequest implements Parcelable{


    /**
     * Neither factory sets this, so it stays null unless setSex or the parcel fills it; like the
     * other boxed fields it can carry null through writeValue/readValue.
     */
    private Integer sex;

    /**
     * traineeParse sets this to 0L when the trainee has no account or no birthday, so a request
     * built from a trainee never leaves it null, while traineeHistoryParse leaves it untouched.
     */
    private Long birthday;

    private Double height;

    private Double weight;

    private Double waistline;

    private Double hipline ;

    private Double bust ;

    private Double leftUpArmGirth ;

    private Double leftThighGirth ;

    private Double leftCalfGirth ;

    private Double rightUpArmGirth ;

    private Double rightThighGirth ;

    private Double rightCalfGirth ;

    private String name;

    private String photo;

    /**
     * BMI, BMR and body-fat rate are kept as Double here although both sources supply them as
     * strings; the factories do the conversion.
     */
    private Double bmi;

    private Double bmr;

    private Double bodyFatRate;

    /**
     * Stays null until it is set or until getPictures puts an empty list in its place.
     */
    private List<String> pictures;

    private String comment;

    /**
     * Only traineeHistoryParse fills this, from the history's record timestamp.
     */
    private Long recordTimeTs;

    public ProfileRequest() {
    }

    /**
     * Copies a Trainee into a new request, and a null trainee yields a request with every field
     * unset. Sex, photo, comment and recordTimeTs are not copied here.
     */
    public static ProfileRequest traineeParse(Trainee trainee){
        ProfileRequest profileRequest = new ProfileRequest();
        if(trainee!=null){
            // The birthday is read from the trainee's account, so both the account and its
            // birthday are checked before use.
            if(trainee.getAccount()!=null && trainee.getAccount().getBirthday()!=null){
                profileRequest.setBirthday(trainee.getAccount().getBirthday());
            }else{
                profileRequest.setBirthday(0L);
            }
            profileRequest.setHeight(trainee.getHeight());
            profileRequest.setWeight(trainee.getWeight());

            profileRequest.setWaistline(trainee.getWaistline());
            profileRequest.setHipline(trainee.getHipline());
            profileRequest.setBust(trainee.getBust());

            profileRequest.setLeftCalfGirth(trainee.getLeftCalfGirth());
            profileRequest.setLeftThighGirth(trainee.getLeftThighGirth());
            profileRequest.setLeftUpArmGirth(trainee.getLeftUpArmGirth());

            profileRequest.setRightThighGirth(trainee.getRightThighGirth());
            profileRequest.setRightUpArmGirth(trainee.getRightUpArmGirth());
            profileRequest.setRightCalfGirth(trainee.getRightCalfGirth());
            profileRequest.setPictures(Utils.arrays2List(trainee.getPictures()));

            profileRequest.setName(trainee.getName());

            // Only null is guarded, so a non-null BMI or BMR string must be numeric:
            // Double.parseDouble throws NumberFormatException on other text, including an empty
            // string.
            profileRequest.setBmi(trainee.getBmi()==null?null : Double.parseDouble(trainee.getBmi()));
            profileRequest.setBmr(trainee.getBmr()==null?null : Double.parseDouble(trainee.getBmr()));
            // A percent sign is stripped before parsing, so "23.5%" becomes 23.5, and "23.5"
            // parses the same way.
            profileRequest.setBodyFatRate(trainee.getBodyFatRate()==null?null : Double.parseDouble(trainee.getBodyFatRate().replace("%","")));
        }
        return profileRequest;
    }

    /**
     * Builds a request from one history record, and a null record yields an empty request. Unlike
     * traineeParse it copies the record time and comment but leaves birthday, name, sex and photo
     * unset.
     */
    public static ProfileRequest traineeHistoryParse(TraineeHistory traineeHistory){
        ProfileRequest profileRequest = new ProfileRequest();
        if(traineeHistory!=null){
            profileRequest.setHeight(traineeHistory.getHeight());
            profileRequest.setWeight(traineeHistory.getWeight());

            profileRequest.setWaistline(traineeHistory.getWaistline());
            profileRequest.setHipline(traineeHistory.getHipline());
            profileRequest.setBust(traineeHistory.getBust());

            profileRequest.setLeftCalfGirth(traineeHistory.getLeftCalfGirth());
            profileRequest.setLeftThighGirth(traineeHistory.getLeftThighGirth());
            profileRequest.setLeftUpArmGirth(traineeHistory.getLeftUpArmGirth());

            profileRequest.setRightThighGirth(traineeHistory.getRightThighGirth());
            profileRequest.setRightUpArmGirth(traineeHistory.getRightUpArmGirth());
            profileRequest.setRightCalfGirth(traineeHistory.getRightCalfGirth());
            profileRequest.setPictures(Utils.arrays2List(traineeHistory.getPictures()));

            // Values that StringUtils.isEmpty reports as empty become null instead of reaching
            // parseDouble, so a blank BMI or BMR in a history record stays unset.
            profileRequest.setBmi(StringUtils.isEmpty(traineeHistory.getBmi())?null : Double.parseDouble(traineeHistory.getBmi()));
            profileRequest.setBmr(StringUtils.isEmpty(traineeHistory.getBmr())?null : Double.parseDouble(traineeHistory.getBmr()));
            // Same percent stripping as traineeParse with the condition inverted: "18%" becomes
            // 18.0, and an empty value becomes null.
            profileRequest.setBodyFatRate(!StringUtils.isEmpty(traineeHistory.getBodyFatRate())?Double.parseDouble(traineeHistory.getBodyFatRate().replace("%","")):null);

            profileRequest.setRecordTimeTs(traineeHistory.getRecordTs());
            profileRequest.setComment(traineeHistory.getComment());

        }
        return profileRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null measurements come back as null.
        // The order here must match the Parcel constructor field for field.
        dest.writeValue(this.sex);
        dest.writeValue(this.birthday);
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
        // Pictures are written before name and photo, and the constructor reads them at that same
        // position.
        dest.writeStringList(this.pictures);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeValue(this.bmi);
        dest.writeValue(this.bmr);
        dest.writeValue(this.bodyFatRate);
        dest.writeValue(this.recordTimeTs);
        dest.writeString(this.comment);
    }

    /**
     * Reads in the exact order of writeToParcel and casts each readValue result to the boxed type
     * that was written. Reordering either side alone would shift values into the wrong fields or
     * fail the casts.
     */
    protected ProfileRequest(Parcel in) {
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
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
        // createStringArrayList returns null when a null list was written, and getPictures later
        // replaces that with an empty list.
        this.pictures = in.createStringArrayList();
        this.name = in.readString();
        this.photo = in.readString();
        this.bmi = (Double) in.readValue(Double.class.getClassLoader());
        this.bmr = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.recordTimeTs = (Long) in.readValue(Long.class.getClassLoader());
        this.comment = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Creator<ProfileRequest> CREATOR = new Creator<ProfileRequest>() {
        @Override
        public ProfileRequest createFromParcel(Parcel source) {
            return new ProfileRequest(source);
        }

        @Override
        public ProfileRequest[] newArray(int size) {
            return new ProfileRequest[size];
        }
    };

    public Long getBirthday() {
        return birthday;
    }

    public Double getBmi() {
        // Returns 0.0 when BMI is unset, so callers cannot tell an unset value from a real zero.
        // BMR and body-fat rate below work the same way.
        return bmi==null? 0 : bmi;
    }

    public Double getBmr() {
        return bmr==null ? 0 : bmr;
    }

    public Double getBodyFatRate() {
        return bodyFatRate==null ? 0 : bodyFatRate;
    }

    public Double getBust() {
        return bust;
    }

    public String getComment() {
        return comment;
    }

    public Double getHeight() {
        return height;
    }

    public Double getHipline() {
        return hipline;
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

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Replaces a null list with a new ArrayList and stores it, so items a caller adds stay on this
     * object and are written by writeToParcel.
     */
    public List<String> getPictures() {
        if(pictures==null){
            pictures = new ArrayList<>();
        }

        return pictures;
    }

    public Long getRecordTimeTs() {
        return recordTimeTs;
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

    public Integer getSex() {
        return sex;
    }

    public Double getWaistline() {
        return waistline;
    }

    public Double getWeight() {
        return weight;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setBmr(Double bmr) {
        this.bmr = bmr;
    }

    public void setBodyFatRate(Double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setBust(Double bust) {
        this.bust = bust;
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

    public void setLeftCalfGirth(Double leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftThighGirth(Double leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(Double leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setRecordTimeTs(Long recordTimeTs) {
        this.recordTimeTs = recordTimeTs;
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

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
