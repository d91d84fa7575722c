/*
 * Holds one row of a center's discount-package order list: trainee details, price, order title and
 * number, payment method and status codes, timestamps, an image string and a biz type code. It is
 * a Parcelable, so Android components can pass it to each other. writeToParcel writes the fourteen
 * fields in a fixed order. readFromParcel reads them back in that same order and is reached from
 * the Parcel constructor, which CREATOR calls. The getters and setters read and write the fields
 * directly, with no checks.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterDiscountPackageOrderListVO implements Parcelable {
    /**
     * Every field is a boxed type or a String, so an unset value stays null. The boxed fields go
     * through writeValue and readValue, which write a type tag first, so a null survives a round
     * trip.
     */
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Double price;
    private String orderTitle;
    private String orderNo;
    private Integer payMethod;
    private Integer status;
    private Long createTs;
    private Long payTs;
    private Long orderId;
    private String image;
    private Integer bizType;

    /**
     * Leaves every field null until the setters are called.
     */
    public CenterDiscountPackageOrderListVO() {
    }

    /**
     * Delegates to readFromParcel, so the read order is defined in one place only.
     */
    protected CenterDiscountPackageOrderListVO(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling, and reading the object
     * from a Bundle or Intent fails without it. newArray lets the framework allocate typed arrays
     * for parcelled arrays of this class.
     */
    public static final Creator<CenterDiscountPackageOrderListVO> CREATOR = new Creator<CenterDiscountPackageOrderListVO>() {
        @Override
        public CenterDiscountPackageOrderListVO createFromParcel(Parcel in) {
            return new CenterDiscountPackageOrderListVO(in);
        }

        @Override
        public CenterDiscountPackageOrderListVO[] newArray(int size) {
            return new CenterDiscountPackageOrderListVO[size];
        }
    };

    public Integer getBizType() {
        return bizType;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public String getImage() {
        return image;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Long getPayTs() {
        return payTs;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getStatus() {
        return status;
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

    /**
     * A Parcel stores no field names, so these reads must follow exactly the order writeToParcel
     * writes. Adding, removing or reordering a field on one side only shifts every later read onto
     * the wrong value, which typically surfaces as a ClassCastException on the casts. Because the
     * method is public, it can also overwrite an existing instance in place.
     */
    public void readFromParcel(Parcel in) {
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        traineePhone = in.readString();
        traineePhoto = in.readString();
        price = (Double) in.readValue(Double.class.getClassLoader());
        orderTitle = in.readString();
        orderNo = in.readString();
        payMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        createTs = (Long) in.readValue(Long.class.getClassLoader());
        payTs = (Long) in.readValue(Long.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        image = in.readString();
        bizType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTs(Long payTs) {
        this.payTs = payTs;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. Boxed numbers go through writeValue, which writes a type tag
     * and then the value, or a null tag. Text goes through writeString, which keeps null as null.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(traineePhone);
        dest.writeString(traineePhoto);
        dest.writeValue(price);
        dest.writeString(orderTitle);
        dest.writeString(orderNo);
        dest.writeValue(payMethod);
        dest.writeValue(status);
        dest.writeValue(createTs);
        dest.writeValue(payTs);
        dest.writeValue(orderId);
        dest.writeString(image);
        dest.writeValue(bizType);
    }
}
