/*
 * Holds one prepaid deposit record (trainee, seller, contract, card, paid and refunded amounts,
 * dates, methods and status) and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor, which CREATOR uses,
 * and readFromParcel both read them back in exactly that order, so all three sequences must change
 * together. Some getters swap in defaults for missing values but leave the stored field as it is,
 * so a parcel round trip still carries the original nulls.
 */
package com.tortelin.trainer.domain.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class Deposit implements Parcelable {
    private Long id;
    private String serialNum;
    private String cardName;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Integer statusId;
    private String status;
    private Double amount;
    private Double refundAmount;
    private String payDate;
    private String expireDate;
    private String refundDate;
    private Integer duration;
    private String payMethod;
    private String refundMethod;
    private String comment;
    private String usedTime;
    private String usedType;
    private String contractSerialNum;
    private Long contractId;
    private Long sellerId;
    private String sellerName;
    private String sellerPhoto;
    private String photo;
    /**
     * Nullable flag; getIsMember reads null as 0.
     */
    private Integer isMember;

    /**
     * Package-private primitive selection flag, false by default, unlike the boxed fields. It is
     * parcelled last, as one byte.
     */
    boolean select;

    /**
     * Leaves every field null and select false. This constructor has to be written out because
     * declaring the protected Parcel constructor removes the implicit no-argument one.
     */
    public Deposit(){

    }

    public Double getAmount() {
        // A null amount reads as 0.0. In the conditional, the int 0 and the Double are promoted to
        // double and then boxed, so callers never get null, while the field itself stays null.
        return amount == null ? 0 : amount;
    }

    public String getCardName() {
        return cardName;
    }

    public String getComment() {
        return comment;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractSerialNum() {
        return contractSerialNum;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsMember() {
        // Reads a null membership flag as 0 and leaves the field unchanged.
        return isMember == null ? 0 : isMember;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getRefundAmount() {
        // Same as getAmount: a null refund amount reads as 0.0 and is not written back.
        return refundAmount == null ? 0 : refundAmount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        // When StringUtils.isEmpty reports sellerName empty, a fixed placeholder label is returned
        // so display code always has text. The raw field, not this label, is what gets parcelled.
        return (StringUtils.isEmpty(sellerName) ? "无" : sellerName);
    }

    public String getSellerPhoto() {
        return sellerPhoto;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getStatus() {
        // When StringUtils.isEmpty reports status empty, an empty string is returned instead of
        // the stored value.
        return StringUtils.isEmpty(status) ? "" : status;
    }

    public Integer getStatusId() {
        return statusId;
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

    public String getUsedTime() {
        return usedTime;
    }

    public String getUsedType() {
        return usedType;
    }

    /**
     * Refills this existing instance from a parcel, as the Parcel constructor does. Each read must
     * match writeToParcel's order slot for slot. Reading cardName next to serialNum, where it is
     * declared, would shift every later value by one, so a String could land in a (Long) cast and
     * throw ClassCastException.
     */
    public void readFromParcel(Parcel source) {
        // readValue with a class loader is used for the boxed numbers because it restores null. A
        // typed read such as readLong could not represent a missing value.
        id = (Long) source.readValue(Long.class.getClassLoader());
        serialNum = source.readString();
        traineeId = (Long) source.readValue(Long.class.getClassLoader());
        traineeName = source.readString();
        traineePhone = source.readString();
        traineePhoto = source.readString();
        statusId = (Integer) source.readValue(Integer.class.getClassLoader());
        status = source.readString();
        amount = (Double) source.readValue(Double.class.getClassLoader());
        refundAmount = (Double) source.readValue(Double.class.getClassLoader());
        payDate = source.readString();
        expireDate = source.readString();
        refundDate = source.readString();
        duration = (Integer) source.readValue(Integer.class.getClassLoader());
        payMethod = source.readString();
        refundMethod = source.readString();
        comment = source.readString();
        usedTime = source.readString();
        usedType = source.readString();
        contractSerialNum = source.readString();
        contractId = (Long) source.readValue(Long.class.getClassLoader());
        // cardName is read here, after contractId, only because writeToParcel writes it at this
        // point.
        cardName = source.readString();
        sellerId = (Long) source.readValue(Long.class.getClassLoader());
        sellerName = source.readString();
        sellerPhoto = source.readString();
        photo = source.readString();
        isMember = (Integer) source.readValue(Integer.class.getClassLoader());
        // select travels as one byte, and any non-zero byte reads as true.
        select = source.readByte() != 0;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractSerialNum(String contractSerialNum) {
        this.contractSerialNum = contractSerialNum;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsMember(Integer isMember) {
        this.isMember = isMember;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhoto(String sellerPhoto) {
        this.sellerPhoto = sellerPhoto;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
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

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setUsedType(String usedType) {
        this.usedType = usedType;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null for the boxed numeric fields, and writeString handles null
        // strings. Changing this order, or adding a field in one place only, breaks both readers.
        dest.writeValue(this.id);
        dest.writeString(this.serialNum);
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhone);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.statusId);
        dest.writeString(this.status);
        dest.writeValue(this.amount);
        dest.writeValue(this.refundAmount);
        dest.writeString(this.payDate);
        dest.writeString(this.expireDate);
        dest.writeString(this.refundDate);
        dest.writeValue(this.duration);
        dest.writeString(this.payMethod);
        dest.writeString(this.refundMethod);
        dest.writeString(this.comment);
        dest.writeString(this.usedTime);
        dest.writeString(this.usedType);
        dest.writeString(this.contractSerialNum);
        dest.writeValue(this.contractId);
        dest.writeString(this.cardName);
        dest.writeValue(this.sellerId);
        dest.writeString(this.sellerName);
        dest.writeString(this.sellerPhoto);
        dest.writeString(this.photo);
        dest.writeValue(this.isMember);
        // The boolean is written as byte 1 or 0 to match the readByte() != 0 test on the read
        // side.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR to build a new instance. It repeats readFromParcel's sequence, and both must
     * follow writeToParcel exactly.
     */
    protected Deposit(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.serialNum = in.readString();
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhone = in.readString();
        this.traineePhoto = in.readString();
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.refundAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.payDate = in.readString();
        this.expireDate = in.readString();
        this.refundDate = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod = in.readString();
        this.refundMethod = in.readString();
        this.comment = in.readString();
        this.usedTime = in.readString();
        this.usedType = in.readString();
        this.contractSerialNum = in.readString();
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardName = in.readString();
        this.sellerId = (Long) in.readValue(Long.class.getClassLoader());
        this.sellerName = in.readString();
        this.sellerPhoto = in.readString();
        this.photo = in.readString();
        this.isMember = (Integer) in.readValue(Integer.class.getClassLoader());
        this.select = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this public static final field named CREATOR to rebuild
     * Deposit objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Deposit> CREATOR = new Parcelable.Creator<Deposit>() {
        @Override
        public Deposit createFromParcel(Parcel source) {
            return new Deposit(source);
        }

        @Override
        public Deposit[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Deposit[size];
        }
    };
}
