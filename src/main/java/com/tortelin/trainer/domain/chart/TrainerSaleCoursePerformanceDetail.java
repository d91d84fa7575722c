/*
 * Holds one course sale record for a trainer's performance detail list and passes it between
 * Android components as a Parcelable. Several getters substitute defaults for absent values: zero
 * amounts, an empty seller name, a seller ratio of 1, the TimesCard type and the current time. The
 * raw fields themselves stay unchanged. writeToParcel and the Parcel constructor must handle the
 * same twenty fields in the same order, because the parcel carries no field names. CREATOR calls
 * that constructor when a record is read back.
 */
package com.tortelin.trainer.domain.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;

/**
 * 课程销售明细
 */
public class TrainerSaleCoursePerformanceDetail implements Parcelable {
    /**
     * Raw sale time text. getDate replaces an empty value each time it is read but never stores
     * the replacement.
     */
    private String date;
    private Long traineeId; // 学员id
    private String traineeName; // 学员名字
    private String traineePhoto;//学员头像
    private String courseName; //课程名称
    private Double coursePrice; // 课程价格
    private Integer courseCount; // 单 / 时数
    private String saleType; // 销售业绩类型
    private String seller;  // 成交人员
    private String assistSeller; // 协销人员
    private Double payAmount; // 应付金额
    /**
     * Kept as text, unlike the numeric sellerRatio and assistRatio, and no code here parses it.
     */
    private String saleRatio; // 销售比（70％）
    private Double ownAmount; // 所得金额
    private Long sellerId; // 成交人员id
    private Long assistSellerId; //协销人员id
    private Double sellerRatio; //成交人员业绩分配系数
    private Double assistRatio; // 协销人员业绩分配系数
    private Integer days; // 天数
    private Integer status; // 支付状态
    /**
     * A null here reads back as the CardType.TimesCard value through getCardType.
     */
    private Integer cardType; // 课程类型 参考CardType

    /**
     * Unlike getSellerRatio, this returns null when no ratio was set, so callers that unbox it
     * must check first.
     */
    public Double getAssistRatio() {
        return assistRatio;
    }

    public void setAssistRatio(Double assistRatio) {
        this.assistRatio = assistRatio;
    }

    public TrainerSaleCoursePerformanceDetail() {
    }

    public void setAssistSeller(String assistSeller) {
        this.assistSeller = assistSeller;
    }

    public void setAssistSellerId(Long assistSellerId) {
        this.assistSellerId = assistSellerId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePrice(Double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setOwnAmount(Double ownAmount) {
        this.ownAmount = ownAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setSaleRatio(String saleRatio) {
        this.saleRatio = saleRatio;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerRatio(Double sellerRatio) {
        this.sellerRatio = sellerRatio;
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

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public String getAssistSeller() {
        return assistSeller;
    }

    public Long getAssistSellerId() {
        return assistSellerId;
    }

    /**
     * A missing type is reported as the TimesCard value, so this getter never returns null. The
     * field itself can still be null and is parceled as null.
     */
    public Integer getCardType() {
        return cardType == null ? CardType.TimesCard.value() : cardType;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getCoursePrice() {
        return coursePrice;
    }

    /**
     * An empty or null date is replaced by the result of DateUtils.getNowTime with the pattern
     * yyyy-MM-dd HH:mm. That result is computed on each call and never stored, so writeToParcel
     * still writes the empty value.
     */
    public String getDate() {
        return StringUtils.isEmpty(date) ? DateUtils.getNowTime("yyyy-MM-dd HH:mm") : date;
    }

    public Integer getDays() {
        return days;
    }

    /**
     * Null becomes 0.0 because the int literal and the Double promote to double. Only the chosen
     * branch is unboxed, so a null field raises no exception.
     */
    public Double getOwnAmount() {
        return ownAmount == null ? 0 : ownAmount;
    }

    public Double getPayAmount() {
        return payAmount == null ? 0 : payAmount;
    }

    public String getSaleRatio() {
        return saleRatio;
    }

    public String getSaleType() {
        return saleType;
    }

    /**
     * Null and empty both come back as an empty string, so the result needs no null check.
     */
    public String getSeller() {
        return StringUtils.isEmpty(seller) ? "" : seller;
    }

    public Long getSellerId() {
        return sellerId;
    }

    /**
     * A missing seller ratio reads as 1.0 through the same int-to-double promotion as the amount
     * getters.
     */
    public Double getSellerRatio() {
        return sellerRatio == null ? 1 : sellerRatio;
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

    public String getTraineePhoto() {
        return traineePhoto;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.courseName);
        dest.writeValue(this.coursePrice);
        dest.writeValue(this.courseCount);
        dest.writeString(this.saleType);
        dest.writeString(this.seller);
        dest.writeString(this.assistSeller);
        dest.writeValue(this.payAmount);
        dest.writeString(this.saleRatio);
        dest.writeValue(this.ownAmount);
        dest.writeValue(this.sellerId);
        dest.writeValue(this.assistSellerId);
        dest.writeValue(this.sellerRatio);
        dest.writeValue(this.assistRatio);
        dest.writeValue(this.days);
        dest.writeValue(this.status);
        dest.writeValue(this.cardType);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in only one of the two places misaligns every later value. Each readValue
     * result is cast to the boxed type it was written as, and a written null reads back as null.
     */
    protected TrainerSaleCoursePerformanceDetail(Parcel in) {
        this.date = in.readString();
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.courseName = in.readString();
        this.coursePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleType = in.readString();
        this.seller = in.readString();
        this.assistSeller = in.readString();
        this.payAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.saleRatio = in.readString();
        this.ownAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.sellerId = (Long) in.readValue(Long.class.getClassLoader());
        this.assistSellerId = (Long) in.readValue(Long.class.getClassLoader());
        this.sellerRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.assistRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.days = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    /**
     * Required by the Parcelable contract to rebuild records from a parcel and to allocate arrays
     * of them. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<TrainerSaleCoursePerformanceDetail> CREATOR = new Creator<TrainerSaleCoursePerformanceDetail>() {
        @Override
        public TrainerSaleCoursePerformanceDetail createFromParcel(Parcel parcel) {
            return new TrainerSaleCoursePerformanceDetail(parcel);
        }

        @Override
        public TrainerSaleCoursePerformanceDetail[] newArray(int i) {
            return new TrainerSaleCoursePerformanceDetail[i];
        }
    };
}
