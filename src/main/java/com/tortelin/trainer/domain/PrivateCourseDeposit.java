/*
 * Holds one private-course agreement as a mutable Android Parcelable: identity, purchase and price
 * figures, remaining and free class minutes, validity dates, photos, trainers, shared trainees and
 * period counters. Several getters do more than return a field. Some substitute display
 * placeholders such as "--" or 0. Others (getTotalPrice, getCourseTrainers, getProtocolPhotos and
 * getShareTrainees) write back into the object, so calling them changes what is later parceled or
 * cloned. writeToParcel, readFromParcel and the Parcel constructor walk the same 34 fields in one
 * fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.enums.CourseSaleType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私课协议
 *
 */
public class PrivateCourseDeposit implements Parcelable, Cloneable {

    //ID
    private Long depositId;
    //课程ID
    private Long courseId;
    //课程名称
    private String courseName;
    // 套课 课程组ID
    private Long courseGroupId;
    //是否有效，false：表示已删除
    private Boolean isActive;
    //购买次数
    private Integer buyCount;

    //购买日期，yyyy-MM-dd HH:mm:ss
    private String buyTs;
    //单价，毫元
    private Double buyUnitPrice;
    //总金额，毫元
    private Double totalPrice;

    //剩余未上课时，单位：分钟
    private Integer remains;
    //签署课时，单位：分钟
    private Integer total;
    //签署赠课次数【自由课程不赠课】
    private Integer freeCount;
    //剩余未上赠课时，单位：分钟
    private Integer freeRemains;
    /**
     * Raw sale-type code. getSaleType returns CourseSaleType.NULL's value instead of null, but
     * writeToParcel sends this raw field, so a null survives a parcel round trip.
     */
    private Integer saleType;

    //协议卡类型（888课时卡 28天卡）
    private Integer cardType;
    //有效期开始日期，yyyy-MM-dd
    private String startDate;
    //有效期结束日期，yyyy-MM-dd
    private String endDate;
    //协议备注
    private String remarks;
    //协议照片
    private String photos;
    /**
     * Set from a setter or a parcel. When it is null or empty, getProtocolPhotos creates it if
     * needed and seeds it with the single photos string.
     */
    private List<String> protocolPhotos;
    private String electronicContractUrl;
    //【服务端创建】
    private String trainerName;
    private String saleTypeStr;

    //根据课程清单动态创建的字段(非服务端产生)
    private String courseTrainers;

    //PT姓名
    private String shareTraineeName;

    //PT头像
    private String shareTraineePhoto;

    //PT  电话
    private String shareTraineephone;

    //PT ID
    private Long shareTraineeId;

    /**
     * Package-private, so same-package code may reach it directly and see null; getShareTrainees
     * creates an empty list on its first call instead.
     */
    List<TraineeCourseContractInfo> shareTrainees;

    //周期标准课时
    private Integer periodSize = 0;

    // 周期总占用
    private Integer periodTotal = 0;

    //周期总已预约课时 （课程已完成的）
    private Integer periodReserved = 0;

    //周期总未上课时
    private Integer remainReserveTotal = 0;

    //前台使用，未保存到数据库
    private boolean isSelect;

    public Integer getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public Long getShareTraineeId() {
        return shareTraineeId;
    }

    public void setShareTraineeId(Long shareTraineeId) {
        this.shareTraineeId = shareTraineeId;
    }

    public Integer getPeriodSize() {
        return periodSize;
    }

    public void setPeriodSize(Integer periodSize) {
        this.periodSize = periodSize;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public void setPeriodTotal(Integer periodTotal) {
        this.periodTotal = periodTotal;
    }

    public Integer getPeriodReserved() {
        return periodReserved;
    }

    public void setPeriodReserved(Integer periodReserved) {
        this.periodReserved = periodReserved;
    }

    public Integer getRemainReserveTotal() {
        return remainReserveTotal;
    }

    public void setRemainReserveTotal(Integer remainReserveTotal) {
        this.remainReserveTotal = remainReserveTotal;
    }

    /**
     * Lazily creates and stores an empty ArrayList, so items a caller adds to the returned list
     * stay on this object and are parceled with it.
     */
    public List<TraineeCourseContractInfo> getShareTrainees() {
        if (shareTrainees == null)
            shareTrainees = new ArrayList<>();
        return shareTrainees;

    }

    public void setShareTrainees(List<TraineeCourseContractInfo> shareTrainees) {
        this.shareTrainees = shareTrainees;
    }

    public String getShareTraineePhoto() {
        return shareTraineePhoto;
    }

    public void setShareTraineePhoto(String shareTraineePhoto) {
        this.shareTraineePhoto = shareTraineePhoto;
    }

    public String getShareTraineephone() {
        return shareTraineephone;
    }

    public void setShareTraineephone(String shareTraineephone) {
        this.shareTraineephone = shareTraineephone;
    }

    public String getShareTraineeName() {
        return shareTraineeName;
    }

    public void setShareTraineeName(String shareTraineeName) {
        this.shareTraineeName = shareTraineeName;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    /**
     * Returns "--" for a null or empty name without changing the field, so the parcel still
     * carries the raw value.
     */
    public String getTrainerName() {
        return StringUtils.isEmpty(trainerName) ? "--" : trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * Unlike getTrainerName, this writes the "--" placeholder back into the field. After one call,
     * a later writeToParcel or clone carries "--" rather than null or empty.
     */
    public String getCourseTrainers() {
        if (TextUtils.isEmpty(this.courseTrainers)) {
            this.courseTrainers = "--";
        }
        return courseTrainers;
    }

    public void setCourseTrainers(String courseTrainers) {
        this.courseTrainers = courseTrainers;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    /**
     * Null maps to 0L, so callers cannot tell an unset course group from a group id of 0.
     */
    public Long getCourseGroupId() {
        return this.courseGroupId == null ? 0L : courseGroupId;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public Boolean getActive() {
        return true;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getBuyTs() {
        return buyTs;
    }

    public void setBuyTs(String buyTs) {
        this.buyTs = buyTs;
    }

    public String getRemarks() {
        return StringUtils.isEmpty(remarks) ? "--" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Double getBuyUnitPrice() {
        return buyUnitPrice;
    }

    public void setBuyUnitPrice(Double buyUnitPrice) {
        this.buyUnitPrice = buyUnitPrice;
    }

    /**
     * Computes and caches unit price times total only when no total price was set. For example,
     * buyUnitPrice 1500.0 and total 60 give 90000.0, which is stored and returned on later calls.
     * If either operand is null, unboxing throws a NullPointerException that the catch swallows.
     * The method then returns null and tries again on the next call.
     */
    public Double getTotalPrice() {
        if (totalPrice == null) {
            try {
                totalPrice = getBuyUnitPrice() * getTotal();
            } catch (Exception e) {

            }
        }
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getRemains() {
        return remains;
    }

    public void setRemains(Integer remains) {
        this.remains = remains;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * 0 stands in for null here and in getFreeRemains; the field itself stays null and is parceled
     * as such.
     */
    public Integer getFreeCount() {
        return freeCount == null ? 0 : freeCount;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public Integer getFreeRemains() {
        return freeRemains == null ? 0 : freeRemains;
    }

    public void setFreeRemains(Integer freeRemains) {
        this.freeRemains = freeRemains;
    }

    public Integer getSaleType() {
        return saleType == null ? CourseSaleType.NULL.value() : saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Only null becomes "--"; an empty string is returned as is, unlike getRemarks, which also
     * treats empty as missing.
     */
    public String getEndDate() {
        return endDate == null ? "--" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    /**
     * The fallback runs only while the list is empty. Once photos has been copied in, later
     * changes made through setPhotos do not show up here. A list passed to setProtocolPhotos is
     * the one modified in place.
     */
    public List<String> getProtocolPhotos() {
        if (protocolPhotos == null) {
            protocolPhotos = new ArrayList<>();
        }
        if (protocolPhotos.size() == 0 && !TextUtils.isEmpty(photos)) {
            protocolPhotos.add(photos);
        }
        return protocolPhotos;
    }

    public void setProtocolPhotos(List<String> protocolPhotos) {
        this.protocolPhotos = protocolPhotos;
    }

    public String getSaleTypeStr() {
        return saleTypeStr;
    }

    public void setSaleTypeStr(String saleTypeStr) {
        this.saleTypeStr = saleTypeStr;
    }

    /**
     * Builds "start - end" from the raw fields, with dates in yyyy-MM-dd form. endDate is used
     * directly rather than through getEndDate, so its "--" default does not apply. Returns "--"
     * when startDate is null or empty.
     */
    public String getExpiryDateString() {
        if (StringUtils.isEmpty(startDate))
            return "--";
        // Needs startDate to have at least four characters. Its leading year is passed to
        // DateUtils.getYearBetween with pattern yyyy, and a result above 5 gives "--" instead of
        // the range.
        if (DateUtils.getYearBetween(startDate.substring(0, 4), "yyyy") > 5)
            return "--";
        return startDate + " - " + endDate;
    }

    /**
     * False when endDate is null or empty, or is not exactly ten characters long, the length of a
     * yyyy-MM-dd date.
     */
    public boolean isExpiry() {

        if (StringUtils.isEmpty(endDate))
            return false;

        // The length check runs first, so compareDateWithNow only sees ten-character strings; the
        // agreement counts as expired only when that call returns -1.
        return endDate.length() == 10 && DateUtils.compareDateWithNow(endDate, "yyyy-MM-dd") == -1;
    }

    @Override
    public PrivateCourseDeposit clone() throws CloneNotSupportedException
    {
        // Object.clone copies fields shallowly. The clone shares the protocolPhotos and
        // shareTrainees lists and their elements with this instance, so changing a list through
        // either object affects both.
        return (PrivateCourseDeposit) super.clone();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. readFromParcel and the Parcel constructor read
        // the same fields in the same order, so adding, removing or reordering a field must be
        // done in all three places. Otherwise every later value is read into the wrong field.
        dest.writeValue(this.depositId);
        // writeValue tags each boxed value with its type, which lets null Long, Double, Integer
        // and Boolean fields come back as null.
        dest.writeValue(this.courseId);
        dest.writeString(this.buyTs);
        dest.writeValue(this.buyUnitPrice);
        dest.writeValue(this.totalPrice);
        dest.writeValue(this.remains);
        dest.writeValue(this.total);
        dest.writeValue(this.freeCount);
        dest.writeValue(this.freeRemains);
        dest.writeString(this.trainerName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.remarks);
        dest.writeValue(this.saleType);
        dest.writeValue(this.cardType);
        dest.writeString(this.courseTrainers);
        dest.writeString(this.saleTypeStr);
        // isSelect is a primitive, written as one byte: 1 for true, 0 for false. It crosses
        // parcels even though it is not a server field.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // A null list is written as a length of -1 and read back as null by createStringArrayList;
        // the same holds for shareTrainees below.
        dest.writeStringList(this.protocolPhotos);
        dest.writeString(this.photos);
        dest.writeString(this.electronicContractUrl);
        dest.writeValue(this.periodSize);
        dest.writeValue(this.periodReserved);
        dest.writeValue(this.periodTotal);
        dest.writeValue(this.remainReserveTotal);
        dest.writeValue(this.isActive);
        dest.writeValue(this.shareTraineeId);
        dest.writeString(this.shareTraineeName);
        dest.writeString(this.shareTraineePhoto);
        dest.writeString(this.shareTraineephone);
        // Each element is written through its own writeToParcel and rebuilt on read with
        // TraineeCourseContractInfo.CREATOR.
        dest.writeTypedList(this.shareTrainees);
        dest.writeString(this.courseName);
        dest.writeValue(this.courseGroupId);
        dest.writeValue(this.buyCount);
    }

    /**
     * Refills an existing instance from a parcel in writeToParcel order. It mirrors the Parcel
     * constructor line for line, so both must change together. Every field is overwritten,
     * including with nulls from the parcel.
     */
    public void readFromParcel(Parcel in) {
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.buyTs = in.readString();
        this.buyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeRemains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.remarks = in.readString();
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseTrainers = in.readString();
        this.saleTypeStr = in.readString();
        // Any nonzero byte reads as true.
        this.isSelect = in.readByte() != 0;
        this.protocolPhotos = in.createStringArrayList();
        this.photos = in.readString();
        this.electronicContractUrl = in.readString();
        this.periodSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodReserved = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainReserveTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shareTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.shareTraineeName = in.readString();
        this.shareTraineePhoto = in.readString();
        this.shareTraineephone = in.readString();
        this.shareTrainees = in.createTypedArrayList(TraineeCourseContractInfo.CREATOR);
        this.courseName = in.readString();
        this.courseGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Period counters start at 0, isSelect at false, and every other field, lists included, at
     * null.
     */
    public PrivateCourseDeposit() {
    }

    /**
     * Used by CREATOR and reads in exactly the order writeToParcel writes. Field initializers run
     * before this body, so a null period counter in the parcel replaces their default of 0.
     */
    protected PrivateCourseDeposit(Parcel in) {
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.buyTs = in.readString();
        this.buyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeRemains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.remarks = in.readString();
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseTrainers = in.readString();
        this.saleTypeStr = in.readString();
        this.isSelect = in.readByte() != 0;
        this.protocolPhotos = in.createStringArrayList();
        this.photos = in.readString();
        this.electronicContractUrl = in.readString();
        this.periodSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodReserved = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainReserveTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shareTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.shareTraineeName = in.readString();
        this.shareTraineePhoto = in.readString();
        this.shareTraineephone = in.readString();
        this.shareTrainees = in.createTypedArrayList(TraineeCourseContractInfo.CREATOR);
        this.courseName = in.readString();
        this.courseGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, such
     * as when one is passed in an Intent or Bundle; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PrivateCourseDeposit> CREATOR = new Parcelable.Creator<PrivateCourseDeposit>() {
        @Override
        public PrivateCourseDeposit createFromParcel(Parcel source) {
            return new PrivateCourseDeposit(source);
        }

        @Override
        public PrivateCourseDeposit[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new PrivateCourseDeposit[size];
        }
    };
}
