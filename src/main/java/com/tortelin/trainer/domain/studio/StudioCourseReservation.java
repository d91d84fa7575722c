/*
 * Holds one trainee's booking for a course session, with card, payment, attendance counts, times
 * and remarks, and carries it through Android Parcels. StudioCourseInstance writes and reads lists
 * of these with writeTypedList and createTypedArrayList, using this class's CREATOR. writeToParcel
 * defines a fixed field order, and the protected constructor and readFromParcel must both read
 * that same order. getCardEnable is the only getter that replaces null with a default; every other
 * getter returns the stored value, which may be null.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对应后台预约记录的对象
 *
 */

public class StudioCourseReservation implements Parcelable {
    private Long reservationId;
    private Long contractId;
    private Long traineeId;
    private String traineeName;
    private String photo;
    private Integer cardType;
    private String cardName;
    private Integer status;
    private Long instanceId;
    private Long courseId;
    private String courseName;
    private String statusStr;
    private Long completedTime;
    private String opDetail;
    /**
     * The accessor pair for this flag is named getPaid and setPaid.
     */
    private Boolean isPaid;
    private Double performanceAmount;
    private Integer fixedNum;
    private Integer actualNum;
    private Integer reservedNum;
    private String plannedDate;
    private String startTime;
    private String endTime;
    private Long trainerCheckInTs;
    // 剩余团课数量
    private String remains;
    // 团课消耗私教课数量
    private Double groupCourseCostAmount;
    // 卡是否可以使用（err卡被拉黑，卡冻结时返回false，其余时返回true
    private Boolean cardEnable = true;

    private String remark;

    /**
     * Returns the raw value, which may be null. The same holds for getFixedNum and getReservedNum
     * here, unlike the defaulting counterparts on StudioCourseInstance.
     */
    public Integer getActualNum() {
        return actualNum;
    }

    /**
     * A null flag, possible after reading a Parcel or calling setCardEnable(null), reads as false,
     * so only an explicit true enables the card.
     */
    public Boolean getCardEnable() {
        return cardEnable == null ? false : cardEnable;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public Double getGroupCourseCostAmount() {
        return groupCourseCostAmount;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getOpDetail() {
        return opDetail;
    }

    /**
     * Returns null when payment state was never set, so callers must handle three states.
     */
    public Boolean getPaid() {
        return isPaid;
    }

    public Double getPerformanceAmount() {
        return performanceAmount;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getRemains() {
        return remains;
    }

    public String getRemark() {
        return remark;
    }

    public Long getReservationId() {
        return reservationId;
    }

    public Integer getReservedNum() {
        return reservedNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getTrainerCheckInTs() {
        return trainerCheckInTs;
    }

    /**
     * Leaves every field null except cardEnable, which starts as true.
     */
    public StudioCourseReservation() {
    }

    /**
     * Refills an existing object from a Parcel and must read each field in exactly the order
     * writeToParcel writes it. Otherwise later values are read into the wrong fields or fail the
     * casts.
     */
    public void readFromParcel(Parcel in) {
        // readValue pairs with writeValue's type tag, so a null Long comes back as null; the
        // Integer, Double and Boolean fields below rely on the same pairing.
        reservationId = (Long) in.readValue(Long.class.getClassLoader());
        contractId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        photo = in.readString();
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        cardName = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        statusStr = in.readString();
        completedTime = (Long) in.readValue(Long.class.getClassLoader());
        opDetail = in.readString();
        isPaid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        performanceAmount = (Double) in.readValue(Double.class.getClassLoader());
        fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        actualNum = (Integer) in.readValue(Integer.class.getClassLoader());
        reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        plannedDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        trainerCheckInTs = (Long) in.readValue(Long.class.getClassLoader());
        remains = in.readString();
        groupCourseCostAmount = (Double) in.readValue(Double.class.getClassLoader());
        cardEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        remark = in.readString();
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public void setCardEnable(Boolean cardEnable) {
        this.cardEnable = cardEnable;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setGroupCourseCostAmount(Double groupCourseCostAmount) {
        this.groupCourseCostAmount = groupCourseCostAmount;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setOpDetail(String opDetail) {
        this.opDetail = opDetail;
    }

    /**
     * Writes the isPaid field; null is accepted and later written to the Parcel as null.
     */
    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public void setPerformanceAmount(Double performanceAmount) {
        this.performanceAmount = performanceAmount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerCheckInTs(Long trainerCheckInTs) {
        this.trainerCheckInTs = trainerCheckInTs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the field order that both readers depend on. Boxed values use writeValue so that
     * null round-trips, and strings use writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(reservationId);
        dest.writeValue(contractId);
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(photo);
        dest.writeValue(cardType);
        dest.writeString(cardName);
        dest.writeValue(status);
        dest.writeValue(instanceId);
        dest.writeValue(courseId);
        dest.writeString(courseName);
        dest.writeString(statusStr);
        dest.writeValue(completedTime);
        dest.writeString(opDetail);
        dest.writeValue(isPaid);
        dest.writeValue(performanceAmount);
        dest.writeValue(fixedNum);
        dest.writeValue(actualNum);
        dest.writeValue(reservedNum);
        dest.writeString(plannedDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeValue(trainerCheckInTs);
        dest.writeString(remains);
        dest.writeValue(groupCourseCostAmount);
        // Written even when it still holds the true default, so a receiver gets the same value
        // rather than re-applying its own default.
        dest.writeValue(cardEnable);
        dest.writeString(remark);
    }

    /**
     * Used by StudioCourseInstance to rebuild its reservation list; each element is created
     * through the protected Parcel constructor.
     */
    public static final Creator<StudioCourseReservation> CREATOR = new Creator<StudioCourseReservation>() {
        @Override
        public StudioCourseReservation createFromParcel(Parcel source) {
            return new StudioCourseReservation(source);
        }

        @Override
        public StudioCourseReservation[] newArray(int size) {
            return new StudioCourseReservation[size];
        }
    };

    /**
     * Follows the same read order as readFromParcel and writeToParcel. The cardEnable assignment
     * here replaces the field's true default with the value read, which may be null.
     */
    protected StudioCourseReservation(Parcel in) {
        this.reservationId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.photo = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardName = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.statusStr = in.readString();
        this.completedTime = (Long) in.readValue(Long.class.getClassLoader());
        this.opDetail = in.readString();
        this.isPaid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.performanceAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.plannedDate = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.trainerCheckInTs = (Long) in.readValue(Long.class.getClassLoader());
        this.remains = in.readString();
        this.groupCourseCostAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.cardEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.remark = in.readString();
    }
}
