/*
 * Carries the input for creating a deposit entry (id, trainee name and phone, used type, amount,
 * duration, comment, photo and a trainee signature URL) and moves it between Android components
 * through a Parcel. writeToParcel, readFromParcel and the Parcel constructor write and read the
 * nine fields in one fixed order, so the three must change together. Only getUsedType alters a
 * value on the way out.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.DepositUsedType;

public class PreDepositCreate implements Parcelable {
    private Long id;
    private String traineeName;
    private String traineePhone;
    private Integer usedType;
    private Double amount;
    private Integer duration;
    private String comment;
    private String photo;
    /**
     * Package-private, unlike the other fields, and the last field in the parcel layout.
     */
    String traineeSignUrl;

    public String getTraineeSignUrl() {
        return traineeSignUrl;
    }

    public void setTraineeSignUrl(String traineeSignUrl) {
        this.traineeSignUrl = traineeSignUrl;
    }

    public Double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    /**
     * Falls back to DepositUsedType.MemberCard.value() when usedType is null. The field itself
     * stays null and writeToParcel writes the raw field, so the fallback is applied again after
     * unparceling.
     */
    public Integer getUsedType() {
        return usedType==null? DepositUsedType.MemberCard.value():usedType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setUsedType(Integer usedType) {
        this.usedType = usedType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes; a mismatch here or in the Parcel constructor
     * would shift every later field.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhone = in.readString();
        this.usedType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment = in.readString();
        this.photo = in.readString();
        this.traineeSignUrl = in.readString();
    }


    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, and newArray gives
     * typed arrays.
     */
    public static final Creator<PreDepositCreate> CREATOR = new Creator<PreDepositCreate>() {
        @Override
        public PreDepositCreate createFromParcel(Parcel source) {
            return new PreDepositCreate(source);
        }

        @Override
        public PreDepositCreate[] newArray(int size) {
            return new PreDepositCreate[size];
        }
    };

    public PreDepositCreate() {
    }


    /**
     * Boxed fields go through writeValue so null survives, and Strings use writeString, which also
     * keeps null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhone);
        dest.writeValue(this.usedType);
        dest.writeValue(this.amount);
        dest.writeValue(this.duration);
        dest.writeString(this.comment);
        dest.writeString(this.photo);
        dest.writeString(this.traineeSignUrl);

    }

    /**
     * Used by CREATOR; mirrors readFromParcel field for field.
     */
    protected PreDepositCreate(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhone = in.readString();
        this.usedType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment = in.readString();
        this.photo = in.readString();
        this.traineeSignUrl = in.readString();
    }


}
