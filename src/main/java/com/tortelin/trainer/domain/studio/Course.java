/*
 * Holds one course record as a flat set of nullable fields with plain getters and setters, and
 * moves it between Android components as a Parcelable. writeToParcel lays the fields out in one
 * fixed sequence. The protected Parcel constructor, reached through CREATOR, and readFromParcel
 * read them back in exactly that sequence, so all three methods share an implicit layout that must
 * change together. No field is checked or derived from another. Every value is stored and returned
 * as given, and a field left unset is null and stays null after a parcel round trip.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is a wrapper type or a reference, never a primitive, so "not provided" can be null.
 * A caller that assigns a getter result to an int, double or boolean throws NullPointerException
 * when that field is unset.
 */
public class Course implements Parcelable {

	// 课程编号
	private Long id;
	// 课程名称
	private String name;
	// 课程名称
	private String courseName;
	// 课时卡类型
	private Integer cardType;
	// 有效期
	private Integer effectiveDays;
	// 介绍
	private String introduction;
	// 备注
	private String remarks;
	// 价格
	private Double price;
	// 最低优惠价格
	private Double minPrice;
	// 课程图片
	private List<String> pictures;
	// 课程类型id
	private Integer courseTypeId;
	// 课程类型
	private String courseType;
	// 时长
	private Integer duration;
	// 人数
	private Integer fixedNum;
	// 难度等级
	private Integer level;
	// 健身中心ID
	private Long fitnessCenterId;
	// 是否由教练免费赠送
	private Boolean isFreelyGivenByTrainer;
	// 前提时间
	private Double premiseTime;
	// 单节课的标准价格
	private Double orderStandardPrice;
	/**
	 * A Boolean with an "is" prefix, like isNoCard; its accessors drop the prefix and are named
	 * getPayOrder and setPayOrder.
	 */
	private Boolean isPayOrder;
	// 课程状态
	private Integer status;
	// 是否可以不消耗课时
	private Boolean isNoCard;
	// 不耗课时服务费
	private Double noCardFee;
	/**
	 * Written and read right after noCardFee and before maxCourseCount in the parcel layout.
	 */
	private Integer premiseCount;
	// 最大课程次数
	private Integer maxCourseCount;
	// 可以预约开始前几小时
	private Double canReserveHoursBeforeStart;
	// 可以预约开始前几分钟
	private Integer canReserveMinutesBeforeStart;
	// 是否启用座位
	private Boolean seatEnabled;
	// 座位数
	private Integer seatCount;
	// 座位状态
	private String seatStatus;
	// 座位图片
	private String seatPhoto;
	// 可用数量
	private Integer availableCount;
	/**
	 * Sits next to availableCount in the parcel layout; both are read back as Integer and may be
	 * null.
	 */
	private Integer buyCount;
	// 按次课程的类型
	private Integer privateCourseSubType;
	// 私教课教学类型
	private Integer privateCourseTeachType;
	// 是否是私教课程
	private Boolean isTrainingCourse;

	// 课程创建人
	private String createdBy;

	// 是否是总店课程
	private Boolean isMainStoreCourse;

	// 抵扣团课
	private Boolean deduct4GroupCourse;

	// 线上购买字段
	private Boolean onlineBuySupport;
	/**
	 * Together with onlineBuySupport and the next three fields, forms one contiguous block of the
	 * parcel layout, written after deduct4GroupCourse.
	 */
	private Double onlineBuyPrice;
	private Integer onlineActivatedMode;
	private Integer onlineActivatedInDays;
	private String onlineWarmReminder;
	private Boolean isExperienceCourse; //是否是体验课

	// 业绩类型
	private Integer performanceType;
	// 业绩价格
	private Double performancePrice;

	/**
	 * Declared after performancePrice and the last value in the parcel layout. A field added after
	 * it has to be appended at the end of writeToParcel, readFromParcel and the Parcel constructor
	 * alike.
	 */
	private Integer reserveNumPremiseTimeUnitType;

	// 可预约开始前时间的单位
	private Integer canReserveBeforeStartTimeUnitType;

	/**
	 * Leaves every field null, so an object built this way gets its values only through the
	 * setters.
	 */
	public Course() {
		super();
	}

	/**
	 * Returns null until setAvailableCount or a parcel read supplies a value.
	 */
	public Integer getAvailableCount() {
		return availableCount;
	}

	public Integer getBuyCount() {
		return buyCount;
	}

	/**
	 * Although this field is declared last, it sits in the middle of the parcel layout, just after
	 * canReserveMinutesBeforeStart. The layout follows writeToParcel, not declaration order.
	 */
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

	/**
	 * Kept apart from name: the two strings are stored, parceled and returned independently, and
	 * nothing here copies one into the other.
	 */
	public String getCourseName() {
		return courseName;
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
		return effectiveDays;
	}

	/**
	 * Reads isExperienceCourse; as with the other "is" Boolean fields, the prefix is dropped from
	 * the getter and setter names.
	 */
	public Boolean getExperienceCourse() {
		return isExperienceCourse;
	}

	public Long getFitnessCenterId() {
		return fitnessCenterId;
	}

	public Integer getFixedNum() {
		return fixedNum;
	}

	public Boolean getFreelyGivenByTrainer() {
		return isFreelyGivenByTrainer;
	}

	public Long getId() {
		return id;
	}

	public String getIntroduction() {
		return introduction;
	}

	public Integer getLevel() {
		return level;
	}

	public Boolean getMainStoreCourse() {
		return isMainStoreCourse;
	}

	public Integer getMaxCourseCount() {
		return maxCourseCount;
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

	public String getOnlineWarmReminder() {
		return onlineWarmReminder;
	}

	public Double getOrderStandardPrice() {
		return orderStandardPrice;
	}

	public Boolean getPayOrder() {
		return isPayOrder;
	}

	public Double getPerformancePrice() {
		return performancePrice;
	}

	public Integer getPerformanceType() {
		return performanceType;
	}

	/**
	 * Returns the stored list reference itself, so changes the caller makes to it show up in this
	 * object.
	 */
	public List<String> getPictures() {
		return pictures;
	}

	public Integer getPremiseCount() {
		return premiseCount;
	}

	public Double getPremiseTime() {
		return premiseTime;
	}

	/**
	 * Returns the Double exactly as stored; no rounding is applied and no comparison with minPrice
	 * is made.
	 */
	public Double getPrice() {
		return price;
	}

	public Integer getPrivateCourseSubType() {
		return privateCourseSubType;
	}

	public Integer getPrivateCourseTeachType() {
		return privateCourseTeachType;
	}

	public String getRemarks() {
		return remarks;
	}

	public Integer getReserveNumPremiseTimeUnitType() {
		return reserveNumPremiseTimeUnitType;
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

	public Integer getStatus() {
		return status;
	}

	/**
	 * Reads isTrainingCourse; null means the flag was never set, which is not the same as false.
	 */
	public Boolean getTrainingCourse() {
		return isTrainingCourse;
	}

	/**
	 * Stores the value without any check, so null, zero or negative counts are all accepted.
	 */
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

	public void setCourseName(String courseName) {
		this.courseName = courseName;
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

	/**
	 * Assigns without "this." because the parameter name differs from the field name
	 * isExperienceCourse.
	 */
	public void setExperienceCourse(Boolean experienceCourse) {
		isExperienceCourse = experienceCourse;
	}

	public void setFitnessCenterId(Long fitnessCenterId) {
		this.fitnessCenterId = fitnessCenterId;
	}

	public void setFixedNum(Integer fixedNum) {
		this.fixedNum = fixedNum;
	}

	public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
		isFreelyGivenByTrainer = freelyGivenByTrainer;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMainStoreCourse(Boolean mainStoreCourse) {
		isMainStoreCourse = mainStoreCourse;
	}

	public void setMaxCourseCount(Integer maxCourseCount) {
		this.maxCourseCount = maxCourseCount;
	}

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

	public void setOnlineWarmReminder(String onlineWarmReminder) {
		this.onlineWarmReminder = onlineWarmReminder;
	}

	public void setOrderStandardPrice(Double orderStandardPrice) {
		this.orderStandardPrice = orderStandardPrice;
	}

	public void setPayOrder(Boolean payOrder) {
		isPayOrder = payOrder;
	}

	public void setPerformancePrice(Double performancePrice) {
		this.performancePrice = performancePrice;
	}

	public void setPerformanceType(Integer performanceType) {
		this.performanceType = performanceType;
	}

	/**
	 * Keeps the caller's list instance. After a parcel round trip the field instead holds a new
	 * ArrayList, whatever list type was stored before.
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
	 * No check against minPrice is made; the two prices are set and kept independently.
	 */
	public void setPrice(Double price) {
		this.price = price;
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

	public void setReserveNumPremiseTimeUnitType(Integer reserveNumPremiseTimeUnitType) {
		this.reserveNumPremiseTimeUnitType = reserveNumPremiseTimeUnitType;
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

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTrainingCourse(Boolean trainingCourse) {
		isTrainingCourse = trainingCourse;
	}

	@Override
	public int describeContents() {
		// Zero says the parcel carries no file descriptors. That matches writeToParcel, which
		// writes only strings, a string list, and boxed numbers and Booleans.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is not used, so every call writes the same bytes. writeValue tags
		// each entry with its type before the value. That lets null survive and lets readValue
		// return a Long, Integer, Double or Boolean matching the field.
		dest.writeValue(this.id);
		// writeString accepts null and readString returns null for it, so the String fields need
		// no type tag.
		dest.writeString(this.name);
		dest.writeString(this.courseName);
		dest.writeValue(this.cardType);
		dest.writeValue(this.effectiveDays);
		dest.writeString(this.introduction);
		dest.writeString(this.remarks);
		dest.writeValue(this.price);
		dest.writeValue(this.minPrice);
		// A null list written here comes back as null from createStringArrayList in both readers.
		dest.writeStringList(this.pictures);
		dest.writeValue(this.courseTypeId);
		dest.writeString(this.courseType);
		// The order is the contract. Swapping duration and fixedNum here but not in the readers
		// raises no error, since both are Integer. A course written with duration 60 and fixedNum
		// 1 would then come back with duration 1 and fixedNum 60.
		dest.writeValue(this.duration);
		dest.writeValue(this.fixedNum);
		dest.writeValue(this.level);
		dest.writeValue(this.fitnessCenterId);
		// A type mismatch fails loudly instead: if a reader took this Boolean slot where it
		// expects a Double, its cast would throw ClassCastException.
		dest.writeValue(this.isFreelyGivenByTrainer);
		dest.writeValue(this.premiseTime);
		dest.writeValue(this.orderStandardPrice);
		dest.writeValue(this.isPayOrder);
		dest.writeValue(this.status);
		dest.writeValue(this.isNoCard);
		dest.writeValue(this.noCardFee);
		dest.writeValue(this.premiseCount);
		dest.writeValue(this.maxCourseCount);
		dest.writeValue(this.canReserveHoursBeforeStart);
		dest.writeValue(this.canReserveMinutesBeforeStart);
		dest.writeValue(this.canReserveBeforeStartTimeUnitType);
		dest.writeValue(this.seatEnabled);
		dest.writeValue(this.seatCount);
		dest.writeString(this.seatStatus);
		dest.writeString(this.seatPhoto);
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
		dest.writeValue(this.isExperienceCourse);
		dest.writeValue(this.performanceType);
		dest.writeValue(this.performancePrice);
		// This is the last value written. Readers must consume exactly as many entries in the same
		// order, or every field after the first mismatch shifts.
		dest.writeValue(this.reserveNumPremiseTimeUnitType);
	}

	/**
	 * Overwrites every field of an existing instance, repeating the constructor's reads step for
	 * step. The parcel must be positioned at the start of data produced by writeToParcel.
	 */
	public void readFromParcel(Parcel source) {
		// The cast turns readValue's Object back into the field's type; a null written by
		// writeValue comes back as null, and the cast passes.
		this.id = (Long) source.readValue(Long.class.getClassLoader());
		this.name = source.readString();
		this.courseName = source.readString();
		this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.effectiveDays = (Integer) source.readValue(Integer.class.getClassLoader());
		this.introduction = source.readString();
		this.remarks = source.readString();
		this.price = (Double) source.readValue(Double.class.getClassLoader());
		this.minPrice = (Double) source.readValue(Double.class.getClassLoader());
		// Pairs with writeStringList and builds a new ArrayList from the parcel, or returns null
		// if a null list was written.
		this.pictures = source.createStringArrayList();
		this.courseTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
		this.courseType = source.readString();
		this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
		this.fixedNum = (Integer) source.readValue(Integer.class.getClassLoader());
		this.level = (Integer) source.readValue(Integer.class.getClassLoader());
		this.fitnessCenterId = (Long) source.readValue(Long.class.getClassLoader());
		this.isFreelyGivenByTrainer = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.premiseTime = (Double) source.readValue(Double.class.getClassLoader());
		this.orderStandardPrice = (Double) source.readValue(Double.class.getClassLoader());
		this.isPayOrder = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.status = (Integer) source.readValue(Integer.class.getClassLoader());
		this.isNoCard = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.noCardFee = (Double) source.readValue(Double.class.getClassLoader());
		this.premiseCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.maxCourseCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.canReserveHoursBeforeStart = (Double) source.readValue(Double.class.getClassLoader());
		this.canReserveMinutesBeforeStart = (Integer) source.readValue(Integer.class.getClassLoader());
		this.canReserveBeforeStartTimeUnitType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.seatEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.seatCount = (Integer) source.readValue(Integer.class.getClassLoader());
		// readString pairs with the writeString used for seatStatus. Reading this slot with
		// readValue would misread it, because writeString writes no type tag.
		this.seatStatus = source.readString();
		this.seatPhoto = source.readString();
		this.availableCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.buyCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.privateCourseSubType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.privateCourseTeachType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.isTrainingCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.createdBy = source.readString();
		this.isMainStoreCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.deduct4GroupCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.onlineBuySupport = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.onlineBuyPrice = (Double) source.readValue(Double.class.getClassLoader());
		this.onlineActivatedMode = (Integer) source.readValue(Integer.class.getClassLoader());
		this.onlineActivatedInDays = (Integer) source.readValue(Integer.class.getClassLoader());
		this.onlineWarmReminder = source.readString();
		this.isExperienceCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
		this.performanceType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.performancePrice = (Double) source.readValue(Double.class.getClassLoader());
		// The last read, mirroring the final writeValue. Afterwards the parcel position sits just
		// past this object's data, so a caller can go on to read whatever was written after it.
		this.reserveNumPremiseTimeUnitType = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	/**
	 * Same read sequence as readFromParcel, used when a fresh instance is built from a parcel. The
	 * two bodies are separate copies, so a change to the layout must be made in both and in
	 * writeToParcel.
	 */
	protected Course(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.courseName = in.readString();
		this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
		this.introduction = in.readString();
		this.remarks = in.readString();
		this.price = (Double) in.readValue(Double.class.getClassLoader());
		this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.pictures = in.createStringArrayList();
		this.courseTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.courseType = in.readString();
		this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
		this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
		this.level = (Integer) in.readValue(Integer.class.getClassLoader());
		this.fitnessCenterId = (Long) in.readValue(Long.class.getClassLoader());
		this.isFreelyGivenByTrainer = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.premiseTime = (Double) in.readValue(Double.class.getClassLoader());
		this.orderStandardPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.isPayOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isNoCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.noCardFee = (Double) in.readValue(Double.class.getClassLoader());
		this.premiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.maxCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.canReserveHoursBeforeStart = (Double) in.readValue(Double.class.getClassLoader());
		this.canReserveMinutesBeforeStart = (Integer) in.readValue(Integer.class.getClassLoader());
		this.canReserveBeforeStartTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.seatEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.seatCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.seatStatus = in.readString();
		this.seatPhoto = in.readString();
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
		this.isExperienceCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.performanceType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.performancePrice = (Double) in.readValue(Double.class.getClassLoader());
		this.reserveNumPremiseTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	/**
	 * Android looks up this public static final field by the name CREATOR when it rebuilds a
	 * Course from a parcel. Renaming it or making it non-static would break unparceling.
	 */
	public static final Creator<Course> CREATOR = new Creator<Course>() {
		@Override
		public Course createFromParcel(Parcel source) {
			// Delegates to the protected constructor, which consumes this object's entries from
			// source in layout order.
			return new Course(source);
		}

		@Override
		public Course[] newArray(int size) {
			// Returns an array of the given size with every element null, for callers that
			// unparcel arrays of Course.
			return new Course[size];
		}
	};
}
