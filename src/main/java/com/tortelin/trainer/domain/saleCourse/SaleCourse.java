/*
 * Holds one sellable course's settings as nullable boxed fields, filled through setters or
 * restored from an Android Parcel and read back through getters. Several getters turn a null into
 * a default (0, 0.0, 1 or FreeGivenType.Fixed) without storing it. writeToParcel, the protected
 * Parcel constructor and readFromParcel all walk the same fixed sequence of fields, so the three
 * must change together and keep the same order. setCourseMinPrice links the sale type to the sale
 * stairs: for sale type 2 it sorts the stored stair list in place and copies prices from the
 * matching stair into price and minPrice. getPictures and getSaleStairs create and keep their
 * lists on first read, so merely reading them can change what a later writeToParcel writes.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.FreeGivenType;
import com.tortelin.trainer.ui.trainee.saleCourse.CoursePerformanceGradient;
import com.tortelin.trainer.utils.SaleStairsComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Parcelable carrier whose fields are all boxed types, Strings or Lists, so an unset value stays
 * null through copying and parceling. Setters store values as given, with no checks between
 * fields.
 */
public class SaleCourse implements Parcelable {
    private Long id;
    private String name;
    private String courseName;//课程名
    private Integer cardType;//卡类型
    private Integer effectiveDays;//有效天数
    /**
     * getMaxFreeGiven turns a null here into 0, but the null itself is what gets parceled.
     */
    private Integer maxFreeGiven;//最大免赠次数
    private Integer effectiveDaysUnitType;//有效期单元
    private String introduction;//简介
    private String remarks;//备注
    /**
     * getPrice reports 0.0 while this is null, and setCourseMinPrice may overwrite it with a
     * stair's price when asked to.
     */
    private Double price;//价格
    /**
     * Has no getter default, so null stays null. For sale type 2, setCourseMinPrice fills it from
     * the matching stair's price2.
     */
    private Double minPrice;//最小价格
    /**
     * getPictures creates this list lazily and inserts one empty string when the list is empty, so
     * any read leaves it non-empty.
     */
    private List<String> pictures;//课程配图
    private Integer courseTypeId;//课程类型id
    private String courseType;//课程类型名字
    private Integer duration;//上课时长
    private Integer fixedNum; //固定节数
    private Long fitnessCenterId;//场馆id
    /**
     * Accessors for this and each other is-prefixed field drop the prefix, for example
     * getFreelyGivenByTrainer and setFreelyGivenByTrainer, or getPayOrder for isPayOrder.
     */
    private Boolean isFreelyGivenByTrainer;//私教是否可以免费赠送
    private Double premiseTime; //前提时间
    private Double orderStandardPrice;//单节价格
    private Boolean isPayOrder;//是否付款下单
    private Integer status;
    private Long level;//等级
    private Boolean isNoCard;//是否无卡上课
    private Double noCardFee;//无卡上课费
    private Boolean isNoEffectiveCard;//是否不计入有效卡
    private Double noEffectiveCardFee;//不计入有效卡费
    private Integer premiseCount;//前提节数
    private Integer maxCourseCount;//最大课程数
    private Integer circleDays;//周期天数
    private Integer completeTotalCount;//完成课时总数
    private Double standardPerformance;//标准业绩
    private Double canReserveHoursBeforeStart;//开课前de时
    private Integer canReserveMinutesBeforeStart;//开课前de分
    private Integer canReserveBeforeStartTimeUnitType;
    private Integer reserveNumPremiseTimeUnitType;
    private Boolean seatEnabled;
    private Integer seatCount;
    private String seatStatus;
    private String seatPhoto;
    private String color;
    private Integer courseClassification;
    private Integer availableCount;
    private Integer buyCount;
    private Integer privateCourseSubType;//私教子类型
    private Integer privateCourseTeachType;
    private Boolean isTrainingCourse;
    private String createdBy;
    private Boolean isMainStoreCourse;
    private Boolean deduct4GroupCourse;//团课后是否扣除
    private Boolean onlineBuySupport;//在线支持
    private Double onlineBuyPrice;//在线报名费
    private Integer onlineActivatedMode;//线上激活模式
    private Integer onlineActivatedInDays;//天内
    private String onlineWarmReminder;//线上温馨提醒
    private Integer onlineSortNum;//线上排序数字
    private Boolean isExperienceCourse;//体验课
    private Integer performanceType;//业绩模式
    private Double performancePrice;//不是标准业绩时
    private Boolean enableOnlineReserve;//可线上预约课程
    private Boolean requireFillCustomizedFields;
    private String reserveNotice;//预约通知
    private Long privateCourseCardId;
    /**
     * Unlike saleStairs, this list gets no lazy default, so its getter can return null, for
     * instance after a Parcel round trip of a null list.
     */
    private List<CoursePerformanceGradient> performanceGradients;//阶梯价格
    /**
     * getSaleStairs creates this empty when it is null, and setCourseMinPrice sorts it in place.
     * After a price lookup its order is the comparator's order, not the order it was set in.
     */
    private List<CoursePerformanceGradient> saleStairs;//销售阶梯
    /**
     * Null reads as 1. Only the value 2 turns on the stair lookup in setCourseMinPrice.
     */
    private Integer courseSaleType;//购卡方式
    /**
     * Null reads as 1 through getGrantConditions, and that default is never stored.
     */
    private Integer grantConditions;//赠课条件
    /**
     * Kept as the raw integer of a FreeGivenType. Null reads as FreeGivenType.Fixed.value().
     */
    private Integer freeGivenType;

    /**
     * Leaves every field null. Some getters then report defaults; the rest return null.
     */
    public SaleCourse() {
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCanReserveBeforeStartTimeUnitType() {
        return canReserveBeforeStartTimeUnitType;
    }

    public Double getCanReserveHoursBeforeStart() {
        return canReserveHoursBeforeStart;
    }

    public Integer getCanReserveMinutesBeforeStart() {
        return canReserveMinutesBeforeStart;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Integer getCircleDays() {
        return circleDays;
    }

    public String getColor() {
        return color;
    }

    public Integer getCompleteTotalCount() {
        return completeTotalCount;
    }

    public Integer getCourseClassification() {
        return courseClassification;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * 获取购卡方式，未设置时为 1（2：私教大课）
     */
    public Integer getCourseSaleType() {
        // The default is returned, not stored, so writeToParcel still writes null for an unset
        // sale type.
        if (courseSaleType == null) {
            return 1;
        }
        return courseSaleType;
    }

    public String getCourseType() {
        return courseType;
    }

    public Integer getCourseTypeId() {
        return courseTypeId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Boolean getDeduct4GroupCourse() {
        return deduct4GroupCourse;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getEffectiveDays() {
        // Null becomes 0 for callers. effectiveDaysUnitType has no such default and can still be
        // null next to a 0 here.
        if (effectiveDays == null) {
            return 0;
        }
        return effectiveDays;
    }

    public Integer getEffectiveDaysUnitType() {
        return effectiveDaysUnitType;
    }

    public Boolean getEnableOnlineReserve() {
        return enableOnlineReserve;
    }

    public Boolean getExperienceCourse() {
        return isExperienceCourse;
    }

    /**
     * 获取健身中心ID
     */
    public Long getFitnessCenterId() {
        return fitnessCenterId;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public Integer getFreeGivenType() {
        // An unset type falls back to the value of FreeGivenType.Fixed, while the field itself
        // stays null.
        if (freeGivenType == null) {
            return FreeGivenType.Fixed.value();
        } else {
            return freeGivenType;
        }
    }

    public Boolean getFreelyGivenByTrainer() {
        return isFreelyGivenByTrainer;
    }

    public Integer getGrantConditions() {
        // Uses the same read-only default: null reads as 1 and is not written back.
        if (grantConditions == null) {
            return 1;
        }
        return grantConditions;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Long getLevel() {
        return level;
    }

    public Boolean getMainStoreCourse() {
        return isMainStoreCourse;
    }

    public Integer getMaxCourseCount() {
        return maxCourseCount;
    }

    public Integer getMaxFreeGiven() {
        // Returns 0 for null, so callers cannot tell an unset limit from an explicit 0.
        if (maxFreeGiven == null) {
            return 0;
        }
        return maxFreeGiven;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public Boolean getNoCard() {
        return isNoCard;
    }

    public Double getNoCardFee() {
        return noCardFee;
    }

    public Boolean getNoEffectiveCard() {
        return isNoEffectiveCard;
    }

    public Double getNoEffectiveCardFee() {
        return noEffectiveCardFee;
    }

    public Integer getOnlineActivatedInDays() {
        return onlineActivatedInDays;
    }

    public Integer getOnlineActivatedMode() {
        return onlineActivatedMode;
    }

    public Double getOnlineBuyPrice() {
        return onlineBuyPrice;
    }

    public Boolean getOnlineBuySupport() {
        return onlineBuySupport;
    }

    public Integer getOnlineSortNum() {
        return onlineSortNum;
    }

    public String getOnlineWarmReminder() {
        return onlineWarmReminder;
    }

    public Double getOrderStandardPrice() {
        return orderStandardPrice;
    }

    public Boolean getPayOrder() {
        return isPayOrder;
    }

    public List<CoursePerformanceGradient> getPerformanceGradients() {
        return performanceGradients;
    }

    public Double getPerformancePrice() {
        return performancePrice;
    }

    public Integer getPerformanceType() {
        return performanceType;
    }

    /**
     * 获取课程配图，为空时补一个空地址
     */
    public List<String> getPictures() {
        // Unlike the number getters, this one writes its default into the field: the new list
        // replaces null and is kept.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        // An empty list gets one empty string so callers can always read index 0. Because the add
        // goes into the stored list, repeated calls add it only once, and that entry is then
        // parceled. The list must accept add when empty, and that includes a list passed to
        // setPictures.
        if (pictures.size() == 0) {
            pictures.add("");
        }
        return pictures;
    }

    public Integer getPremiseCount() {
        return premiseCount;
    }

    public Double getPremiseTime() {
        return premiseTime;
    }

    public Double getPrice() {
        // Null reads as 0.0 without being stored, so a course with no price and a course priced at
        // 0.0 look the same to callers.
        if (price == null) {
            return 0.0;
        }
        return price;
    }

    /**
     * 获取私教卡id
     */
    public Long getPrivateCourseCardId() {
        return privateCourseCardId;
    }

    public Integer getPrivateCourseSubType() {
        return privateCourseSubType;
    }

    /**
     * 获取授课方式
     */
    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getRequireFillCustomizedFields() {
        return requireFillCustomizedFields;
    }

    public String getReserveNotice() {
        return reserveNotice;
    }

    public Integer getReserveNumPremiseTimeUnitType() {
        return reserveNumPremiseTimeUnitType;
    }

    public List<CoursePerformanceGradient> getSaleStairs() {
        // The new empty list is stored, so a caller's later additions land in this object.
        // writeToParcel then writes an empty list where it would otherwise have written null.
        if (saleStairs == null) {
            saleStairs = new ArrayList<>();
        }
        return saleStairs;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    public Boolean getSeatEnabled() {
        return seatEnabled;
    }

    public String getSeatPhoto() {
        return seatPhoto;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public Double getStandardPerformance() {
        return standardPerformance;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getTrainingCourse() {
        return isTrainingCourse;
    }

    /**
     * Refills an existing instance in exactly the sequence that writeToParcel wrote and the Parcel
     * constructor reads. A read out of step picks up another field's data, and casting a readValue
     * result of the wrong type throws ClassCastException.
     */
    public void readFromParcel(Parcel in) {

        // readValue restores the type tag that writeValue wrote, so a field written as null comes
        // back null rather than 0 or false.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.courseName = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDaysUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.introduction = in.readString();
        this.remarks = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so pictures can
        // be null again until getPictures runs.
        this.pictures = in.createStringArrayList();
        this.courseTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseType = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fitnessCenterId = (Long) in.readValue(Long.class.getClassLoader());
        this.isFreelyGivenByTrainer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.premiseTime = (Double) in.readValue(Double.class.getClassLoader());
        this.orderStandardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.isPayOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.level = (Long) in.readValue(Long.class.getClassLoader());
        this.isNoCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noCardFee = (Double) in.readValue(Double.class.getClassLoader());
        this.isNoEffectiveCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noEffectiveCardFee = (Double) in.readValue(Double.class.getClassLoader());
        this.premiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.circleDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completeTotalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.standardPerformance = (Double) in.readValue(Double.class.getClassLoader());
        this.canReserveHoursBeforeStart = (Double) in.readValue(Double.class.getClassLoader());
        this.canReserveMinutesBeforeStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canReserveBeforeStartTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reserveNumPremiseTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seatEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.seatCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seatStatus = in.readString();
        this.seatPhoto = in.readString();
        this.color = in.readString();
        this.courseClassification = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privateCourseSubType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privateCourseTeachType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.createdBy = in.readString();
        this.isMainStoreCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deduct4GroupCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineBuySupport = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineBuyPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.onlineActivatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onlineActivatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onlineWarmReminder = in.readString();
        this.onlineSortNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isExperienceCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.performanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.performancePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.enableOnlineReserve = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.requireFillCustomizedFields = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reserveNotice = in.readString();
        this.privateCourseCardId = (Long) in.readValue(Long.class.getClassLoader());
        // Both lists are rebuilt one element at a time through CoursePerformanceGradient.CREATOR.
        // A null list written by writeTypedList comes back as null.
        this.performanceGradients = in.createTypedArrayList(CoursePerformanceGradient.CREATOR);
        this.saleStairs = in.createTypedArrayList(CoursePerformanceGradient.CREATOR);
        // These three close the sequence. A new field must be appended at the same place in
        // writeToParcel and in both readers.
        this.courseSaleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.grantConditions = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeGivenType = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCanReserveBeforeStartTimeUnitType(Integer canReserveBeforeStartTimeUnitType) {
        this.canReserveBeforeStartTimeUnitType = canReserveBeforeStartTimeUnitType;
    }

    public void setCanReserveHoursBeforeStart(Double canReserveHoursBeforeStart) {
        this.canReserveHoursBeforeStart = canReserveHoursBeforeStart;
    }

    public void setCanReserveMinutesBeforeStart(Integer canReserveMinutesBeforeStart) {
        this.canReserveMinutesBeforeStart = canReserveMinutesBeforeStart;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCircleDays(Integer circleDays) {
        this.circleDays = circleDays;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompleteTotalCount(Integer completeTotalCount) {
        this.completeTotalCount = completeTotalCount;
    }

    public void setCourseClassification(Integer courseClassification) {
        this.courseClassification = courseClassification;
    }

    /**
     * 设置私教大课最低价格
     *
     * @param courseNum            手动设置的节数
     * @param isNeedInitModelPrice 是否同时把价格设为对应阶梯的起步价格
     */
    public void setCourseMinPrice(int courseNum, boolean isNeedInitModelPrice) {
        // Only sale type 2 uses stairs. For any other value, including the default 1 for null,
        // price and minPrice stay untouched.
        if (getCourseSaleType() == 2) {
            // 按起始节数排序后，取节数满足的最后一个阶梯
            Collections.sort(this.getSaleStairs(), new SaleStairsComparator());
            // Each stair whose start is at or below courseNum overwrites the prices, so the last
            // match in sorted order wins. Example: with stairs in sorted order starting at 1, 10
            // and 20 and courseNum 12, the first two match and the second stair's price2 ends up
            // in minPrice. With courseNum 0 none match, and both prices keep their old values.
            for (CoursePerformanceGradient stair : this.getSaleStairs()) {
                if (courseNum >= stair.getStart()) {
                    // When this is false, only minPrice changes and price keeps whatever the
                    // caller set.
                    if (isNeedInitModelPrice) {
                        this.setPrice(stair.getPrice());
                    }
                    // The stair's price2 becomes the minimum price on every match, whatever
                    // isNeedInitModelPrice is.
                    this.setMinPrice(stair.getPrice2());
                }
            }
        }
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Setting 2 switches setCourseMinPrice to the stair lookup. Setting null brings back the
     * default 1.
     */
    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeId(Integer courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDeduct4GroupCourse(Boolean deduct4GroupCourse) {
        this.deduct4GroupCourse = deduct4GroupCourse;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEffectiveDaysUnitType(Integer effectiveDaysUnitType) {
        this.effectiveDaysUnitType = effectiveDaysUnitType;
    }

    public void setEnableOnlineReserve(Boolean enableOnlineReserve) {
        this.enableOnlineReserve = enableOnlineReserve;
    }

    public void setExperienceCourse(Boolean experienceCourse) {
        isExperienceCourse = experienceCourse;
    }

    public void setFitnessCenterId(Long fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    /**
     * Null brings back the FreeGivenType.Fixed fallback in the getter.
     */
    public void setFreeGivenType(Integer freeGivenType) {
        this.freeGivenType = freeGivenType;
    }

    public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
        isFreelyGivenByTrainer = freelyGivenByTrainer;
    }

    public void setGrantConditions(Integer grantConditions) {
        this.grantConditions = grantConditions;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setMainStoreCourse(Boolean mainStoreCourse) {
        isMainStoreCourse = mainStoreCourse;
    }

    public void setMaxCourseCount(Integer maxCourseCount) {
        this.maxCourseCount = maxCourseCount;
    }

    public void setMaxFreeGiven(Integer maxFreeGiven) {
        this.maxFreeGiven = maxFreeGiven;
    }

    /**
     * setCourseMinPrice also calls this with a stair's price2, which replaces any value set here.
     */
    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoCard(Boolean noCard) {
        isNoCard = noCard;
    }

    public void setNoCardFee(Double noCardFee) {
        this.noCardFee = noCardFee;
    }

    public void setNoEffectiveCard(Boolean noEffectiveCard) {
        isNoEffectiveCard = noEffectiveCard;
    }

    public void setNoEffectiveCardFee(Double noEffectiveCardFee) {
        this.noEffectiveCardFee = noEffectiveCardFee;
    }

    public void setOnlineActivatedInDays(Integer onlineActivatedInDays) {
        this.onlineActivatedInDays = onlineActivatedInDays;
    }

    public void setOnlineActivatedMode(Integer onlineActivatedMode) {
        this.onlineActivatedMode = onlineActivatedMode;
    }

    public void setOnlineBuyPrice(Double onlineBuyPrice) {
        this.onlineBuyPrice = onlineBuyPrice;
    }

    public void setOnlineBuySupport(Boolean onlineBuySupport) {
        this.onlineBuySupport = onlineBuySupport;
    }

    public void setOnlineSortNum(Integer onlineSortNum) {
        this.onlineSortNum = onlineSortNum;
    }

    public void setOnlineWarmReminder(String onlineWarmReminder) {
        this.onlineWarmReminder = onlineWarmReminder;
    }

    public void setOrderStandardPrice(Double orderStandardPrice) {
        this.orderStandardPrice = orderStandardPrice;
    }

    public void setPayOrder(Boolean payOrder) {
        isPayOrder = payOrder;
    }

    public void setPerformanceGradients(List<CoursePerformanceGradient> performanceGradients) {
        this.performanceGradients = performanceGradients;
    }

    public void setPerformancePrice(Double performancePrice) {
        this.performancePrice = performancePrice;
    }

    public void setPerformanceType(Integer performanceType) {
        this.performanceType = performanceType;
    }

    /**
     * The list is kept as given. getPictures may add an empty string to it when it is empty, so it
     * must be modifiable in that case.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPremiseCount(Integer premiseCount) {
        this.premiseCount = premiseCount;
    }

    public void setPremiseTime(Double premiseTime) {
        this.premiseTime = premiseTime;
    }

    /**
     * A null here makes getPrice report 0.0. For sale type 2, setCourseMinPrice may replace this
     * value when asked to set the price too.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPrivateCourseCardId(Long privateCourseCardId) {
        this.privateCourseCardId = privateCourseCardId;
    }

    public void setPrivateCourseSubType(Integer privateCourseSubType) {
        this.privateCourseSubType = privateCourseSubType;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequireFillCustomizedFields(Boolean requireFillCustomizedFields) {
        this.requireFillCustomizedFields = requireFillCustomizedFields;
    }

    public void setReserveNotice(String reserveNotice) {
        this.reserveNotice = reserveNotice;
    }

    public void setReserveNumPremiseTimeUnitType(Integer reserveNumPremiseTimeUnitType) {
        this.reserveNumPremiseTimeUnitType = reserveNumPremiseTimeUnitType;
    }

    /**
     * setCourseMinPrice later sorts this very list in place, so it must allow reordering, and the
     * caller shares the resulting order.
     */
    public void setSaleStairs(List<CoursePerformanceGradient> saleStairs) {
        this.saleStairs = saleStairs;
    }

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    public void setSeatEnabled(Boolean seatEnabled) {
        this.seatEnabled = seatEnabled;
    }

    public void setSeatPhoto(String seatPhoto) {
        this.seatPhoto = seatPhoto;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setStandardPerformance(Double standardPerformance) {
        this.standardPerformance = standardPerformance;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes the raw fields, not the getters, so defaults such as 0.0 for price are not baked
        // in and nulls survive. writeValue tags each boxed value with its type so readValue can
        // restore it, null included.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.courseName);
        dest.writeValue(this.cardType);
        dest.writeValue(this.effectiveDays);
        dest.writeValue(this.maxFreeGiven);
        dest.writeValue(this.effectiveDaysUnitType);
        dest.writeString(this.introduction);
        dest.writeString(this.remarks);
        dest.writeValue(this.price);
        dest.writeValue(this.minPrice);
        // writeStringList accepts null, and createStringArrayList then gives null back on the
        // reading side.
        dest.writeStringList(this.pictures);
        dest.writeValue(this.courseTypeId);
        dest.writeString(this.courseType);
        dest.writeValue(this.duration);
        dest.writeValue(this.fixedNum);
        dest.writeValue(this.fitnessCenterId);
        dest.writeValue(this.isFreelyGivenByTrainer);
        dest.writeValue(this.premiseTime);
        dest.writeValue(this.orderStandardPrice);
        dest.writeValue(this.isPayOrder);
        dest.writeValue(this.status);
        dest.writeValue(this.level);
        dest.writeValue(this.isNoCard);
        dest.writeValue(this.noCardFee);
        dest.writeValue(this.isNoEffectiveCard);
        dest.writeValue(this.noEffectiveCardFee);
        dest.writeValue(this.premiseCount);
        dest.writeValue(this.maxCourseCount);
        dest.writeValue(this.circleDays);
        dest.writeValue(this.completeTotalCount);
        dest.writeValue(this.standardPerformance);
        dest.writeValue(this.canReserveHoursBeforeStart);
        dest.writeValue(this.canReserveMinutesBeforeStart);
        dest.writeValue(this.canReserveBeforeStartTimeUnitType);
        dest.writeValue(this.reserveNumPremiseTimeUnitType);
        dest.writeValue(this.seatEnabled);
        dest.writeValue(this.seatCount);
        dest.writeString(this.seatStatus);
        dest.writeString(this.seatPhoto);
        dest.writeString(this.color);
        dest.writeValue(this.courseClassification);
        dest.writeValue(this.availableCount);
        dest.writeValue(this.buyCount);
        dest.writeValue(this.privateCourseSubType);
        dest.writeValue(this.privateCourseTeachType);
        dest.writeValue(this.isTrainingCourse);
        dest.writeString(this.createdBy);
        dest.writeValue(this.isMainStoreCourse);
        dest.writeValue(this.deduct4GroupCourse);
        dest.writeValue(this.onlineBuySupport);
        dest.writeValue(this.onlineBuyPrice);
        dest.writeValue(this.onlineActivatedMode);
        dest.writeValue(this.onlineActivatedInDays);
        dest.writeString(this.onlineWarmReminder);
        dest.writeValue(this.onlineSortNum);
        dest.writeValue(this.isExperienceCourse);
        dest.writeValue(this.performanceType);
        dest.writeValue(this.performancePrice);
        dest.writeValue(this.enableOnlineReserve);
        dest.writeValue(this.requireFillCustomizedFields);
        dest.writeString(this.reserveNotice);
        dest.writeValue(this.privateCourseCardId);
        // writeTypedList writes each gradient through its own writeToParcel, and it encodes a null
        // list differently from an empty one. That is why an earlier getSaleStairs call changes
        // what comes out for saleStairs.
        dest.writeTypedList(this.performanceGradients);
        dest.writeTypedList(this.saleStairs);
        dest.writeValue(this.courseSaleType);
        dest.writeValue(this.grantConditions);
        dest.writeValue(this.freeGivenType);

    }

    /**
     * CREATOR uses this to build a fresh instance. Its reads repeat readFromParcel line for line,
     * so the two must be edited together with writeToParcel.
     */
    protected SaleCourse(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.courseName = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDaysUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.introduction = in.readString();
        this.remarks = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.pictures = in.createStringArrayList();
        this.courseTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseType = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fitnessCenterId = (Long) in.readValue(Long.class.getClassLoader());
        this.isFreelyGivenByTrainer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.premiseTime = (Double) in.readValue(Double.class.getClassLoader());
        this.orderStandardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.isPayOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.level = (Long) in.readValue(Long.class.getClassLoader());
        this.isNoCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noCardFee = (Double) in.readValue(Double.class.getClassLoader());
        this.isNoEffectiveCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noEffectiveCardFee = (Double) in.readValue(Double.class.getClassLoader());
        this.premiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.circleDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completeTotalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.standardPerformance = (Double) in.readValue(Double.class.getClassLoader());
        this.canReserveHoursBeforeStart = (Double) in.readValue(Double.class.getClassLoader());
        this.canReserveMinutesBeforeStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canReserveBeforeStartTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reserveNumPremiseTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seatEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.seatCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seatStatus = in.readString();
        this.seatPhoto = in.readString();
        this.color = in.readString();
        this.courseClassification = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privateCourseSubType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privateCourseTeachType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.createdBy = in.readString();
        this.isMainStoreCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deduct4GroupCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineBuySupport = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineBuyPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.onlineActivatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onlineActivatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.onlineWarmReminder = in.readString();
        this.onlineSortNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isExperienceCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.performanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.performancePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.enableOnlineReserve = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.requireFillCustomizedFields = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reserveNotice = in.readString();
        this.privateCourseCardId = (Long) in.readValue(Long.class.getClassLoader());
        this.performanceGradients = in.createTypedArrayList(CoursePerformanceGradient.CREATOR);
        this.saleStairs = in.createTypedArrayList(CoursePerformanceGradient.CREATOR);
        this.courseSaleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.grantConditions = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeGivenType = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * Lets Android rebuild SaleCourse objects from a Parcel. createFromParcel hands off to the
     * protected constructor.
     */
    public static final Creator<SaleCourse> CREATOR = new Creator<SaleCourse>() {
        @Override
        public SaleCourse createFromParcel(Parcel source) {
            return new SaleCourse(source);
        }

        @Override
        public SaleCourse[] newArray(int size) {
            // Only allocates the array; its slots stay null until they are filled.
            return new SaleCourse[size];
        }
    };
}
