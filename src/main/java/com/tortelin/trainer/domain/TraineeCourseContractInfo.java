/*
 * Carries the contract data for one trainee: trainee, deposit, centre, contract and card-type ids,
 * plus name, phone and photo. It is Parcelable so Android can pass it between components.
 * writeToParcel, readFromParcel and the Parcel constructor share one field order, which differs
 * from the declaration order: contractId goes third, straight after traineeId. Any change to that
 * sequence must be made in all three places, or values land in the wrong fields and the casts
 * fail.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineeCourseContractInfo implements Parcelable {
    /**
     * Record id of this entry; like the other ids it is boxed and may be null.
     */
    private Long id;
    private Long traineeId;//会员 id
    private Long firstDepositId;//第一次交定金时创建的私教课会员 id
    private Long depositId;//定金 id
    private Long centerId;//分成中心 id
    private Long createCardCenterId;//开卡中心 id
    private Long contractId;//课程合同 id
    private Integer cardType;//卡类型
    /**
     * Trainee display details, stored and parcelled as plain strings that may be null.
     */
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;

    public Integer getCardType() {
        return cardType;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getCreateCardCenterId() {
        return createCardCenterId;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getFirstDepositId() {
        return firstDepositId;
    }

    public Long getId() {
        return id;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCreateCardCenterId(Long createCardCenterId) {
        this.createCardCenterId = createCardCenterId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setFirstDepositId(Long firstDepositId) {
        this.firstDepositId = firstDepositId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        // contractId is written here, before firstDepositId, although it is declared later; both
        // readers follow this order.
        dest.writeValue(this.contractId);
        dest.writeValue(this.firstDepositId);
        dest.writeValue(this.depositId);
        dest.writeValue(this.centerId);
        dest.writeValue(this.createCardCenterId);
        dest.writeValue(this.cardType);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhone);
        dest.writeString(this.traineePhoto);
    }

    /**
     * Reloads an existing object from a parcel and overwrites every field. It must read in exactly
     * the order writeToParcel wrote, because each value is taken by position and cast to the type
     * expected at that slot.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.contractId = (Long) source.readValue(Long.class.getClassLoader());
        this.firstDepositId = (Long) source.readValue(Long.class.getClassLoader());
        this.depositId = (Long) source.readValue(Long.class.getClassLoader());
        this.centerId = (Long) source.readValue(Long.class.getClassLoader());
        this.createCardCenterId = (Long) source.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.traineeName = source.readString();
        this.traineePhone = source.readString();
        this.traineePhoto = source.readString();
    }

    /**
     * Empty instance for code that fills it through the setters.
     */
    public TraineeCourseContractInfo() {
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's read sequence, so any edit to one must also be
     * made in the other.
     */
    protected TraineeCourseContractInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.firstDepositId = (Long) in.readValue(Long.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.createCardCenterId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhone = in.readString();
        this.traineePhoto = in.readString();
    }

    /**
     * Android calls this to rebuild objects from a parcel and to allocate arrays of them.
     */
    public static final Creator<TraineeCourseContractInfo> CREATOR = new Creator<TraineeCourseContractInfo>() {
        @Override
        public TraineeCourseContractInfo createFromParcel(Parcel source) {
            return new TraineeCourseContractInfo(source);
        }

        @Override
        public TraineeCourseContractInfo[] newArray(int size) {
            return new TraineeCourseContractInfo[size];
        }
    };
}
