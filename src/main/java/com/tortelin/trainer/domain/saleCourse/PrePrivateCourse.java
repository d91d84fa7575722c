/*
 * Holds one private-course sale record and passes it between Android components as a Parcelable.
 * Plain getters and setters expose the fields, but several getters swap null for a default (0, 1,
 * an empty string or "--") so calling code can show values without null checks, and
 * getAmountDeduction combines the price with three deduction amounts. writeToParcel,
 * readFromParcel and the protected Parcel constructor all walk the same fields in one fixed order,
 * and CREATOR rebuilds instances through that constructor. The seller-commission list is created
 * lazily by its getter and handed out directly, so edits made through the returned list stay on
 * the object.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a boxed type or a String, so any of them can be null. The parcel code keeps that
 * null, because it writes fields with writeValue or writeString. Each getter decides for its own
 * field whether to pass null through or replace it with a default, so check the getter before
 * relying on a non-null result.
 */
public class PrePrivateCourse implements Parcelable {
    //id
    private Long id;
    //私教课程ID
    private Long courseId;
    //会员卡id
    private Long cardId;
    //签名截图
    private String signaturePhoto;
    //电子合同地址
    private String electronicContractUrl;
    //学员ID
    private Long traineeId;
    //教练ID
    private Long trainerId;
    //审批ID
    private Long approvalId;
    //教练名称
    private String trainerName;
    /**
     * Read through getCardType, which reports 0 while this field is null.
     */
    private Integer cardType;
    //私人教练ID
    private Long personalTrainerId;
    //专员ID
    private Long assistSellerId;
    //专员提成金额
    private Double assistCommissionAmount;
    //费用
    private Double amount;
    //购买单价
    private Double courseBuyUnitPrice;
    //课程数量
    private Integer count;
    //赠送课时
    private Integer freeCount;
    //备注
    private String notes;
    //有效天数
    private String effectiveDays;
    //开始日期
    private String startDate;
    //结束日期
    private String endDate;
    //支付方式
    private Integer payMethod;
    //第1种支付方式
    private Integer payMethod1;
    //第1种支付方式的金额
    private Double payMethod1Amount;
    //第2种支付方式
    private Integer payMethod2;
    //第2种支付方式的金额
    private Double payMethod2Amount;
    //售卖方式
    private Integer saleType;
    private String saleTypeStr;
    //售卖比例
    private Double saleRatio;
    //定金id，以;分隔
    private String depositIds;
    private Long createdTs;
    private Long orderId;
    //订单渠道
    private Integer orderSource;
    //套餐激活方式
    private Integer activatedMode;
    //指定天激活值
    private Integer activatedInDays;
    //状态
    private Integer status;
    //专员名称
    private String assistSellerName;
    //课程名称
    private String courseName;
    //私教上课方式
    private Integer privateCourseTeachType;
    //是否化繁为简瘦身计划
    private Boolean isTrainingCourse = false;
    //提成人列表
    private List<SellerCommission> sellerCommissions;
    //私教课类型
    private Integer courseType;
    //学员名字
    private String traineeName;
    //学员图像
    private String photo;
    //创建签单时间
    private Long createTime;
    //标准价格
    private Double standardPrice;
    //私人教练名称
    private String personalTrainerName;

    // 优惠券优惠金额
    private Double couponDeductionAmount;
    // 优惠券id
    private Long couponInstanceId;

    // 权益包id
    private Long rightsOrderInstanceId;

    // 权益包金额
    private Double rightsAmount;

    // VIP专享优惠 id
    private Long levelBenefitId;
    // VIP专享优惠 金额
    private Double levelBenefitAmount;

    /**
     * Returned exactly as stored, so it can be null. Unlike getActivatedMode, no default is
     * applied here.
     */
    public Integer getActivatedInDays() {
        return activatedInDays;
    }

    /**
     * Reports 1 when no activation mode has been set or parcelled, so callers always get a
     * non-null value. The field itself stays null, and writeToParcel still writes that null.
     */
    public Integer getActivatedMode() {
        return activatedMode==null? 1:activatedMode;
    }

    /**
     * Each of the three getters turns a null amount into 0, so the sum is always a number. For
     * example, a coupon of 50, no rights amount and a level benefit of 10 give 50 + 0 + 10 = 60.0.
     */
    public double getAllDeductionAmount(){
        return getCouponDeductionAmount() + getRightsAmount() + getLevelBenefitAmount();
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Price left after every deduction, never below zero. The amount field is unboxed here and has
     * no null default, so amount must be set before this is called.
     */
    public Double getAmountDeduction(){
        // Clamp for deductions larger than the price. For example, an amount of 100 with 120 in
        // deductions gives -20, so the method returns 0.0 instead of a negative price.
        if (getAmount() - getAllDeductionAmount() < 0){
            return 0.0;
        }
        // The difference is computed again and passed to Utils.getDecimal with 2 as its first
        // argument. For example, an amount of 300 with deductions of 50, 20 and 10 passes 220.0.
        return Utils.getDecimal(2,getAmount() - getAllDeductionAmount());
    }

    public Long getApprovalId() {
        return approvalId;
    }

    public Double getAssistCommissionAmount() {
        return assistCommissionAmount;
    }

    public Long getAssistSellerId() {
        return assistSellerId;
    }

    public String getAssistSellerName() {
        return assistSellerName;
    }

    public Long getCardId() {
        return cardId;
    }

    /**
     * A null card type is reported as 0, so callers comparing with an int never unbox null.
     */
    public Integer getCardType() {
        return cardType == null ? 0 : cardType;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * The int 0 and the Double are both promoted to double in this conditional. A null field
     * therefore comes back as 0.0, and a set field comes back with its own value.
     */
    public Double getCouponDeductionAmount() {
        return couponDeductionAmount == null?0:couponDeductionAmount;
    }

    public Long getCouponInstanceId() {
        return couponInstanceId;
    }

    public Double getCourseBuyUnitPrice() {
        return courseBuyUnitPrice;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    /**
     * Reports an empty string for a null field, so getDepositIdsList can split the result without
     * its own null check.
     */
    public String getDepositIds() {
        if (depositIds == null) {
            return "";
        }
        return depositIds;
    }

    /**
     * Turns the ";"-separated id string into numbers and silently drops any piece that does not
     * parse. For example, "12;;abc;34" yields [12, 34].
     */
    public List<Long> getDepositIdsList() {
        List<Long> list = new ArrayList<>();
        String s = getDepositIds();
        // String.split drops trailing empty pieces but keeps leading and middle ones. An empty
        // string splits into a single empty piece, which then fails to parse, so a missing id
        // string yields an empty list.
        String[] ss = s.split(";");
        for (String s1 : ss) {
            try {
                // Long.parseLong does not trim, so a piece with a space such as " 34" fails and is
                // skipped like any other bad piece.
                list.add(Long.parseLong(s1));
            } catch (Exception e) {
                // 跳过无法解析的id
            }

        }
        // A new list is built on every call. Changing it does not change depositIds; use
        // setDepositIds for that.
        return list;
    }

    /**
     * Only null becomes "--" here. An empty string is returned as is, unlike getNotes and
     * getPersonalTrainerName, which also treat "" as missing.
     */
    public String getEffectiveDays() {
        return effectiveDays == null?"--":effectiveDays;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * A null free count is reported as 0, so it can be added to count without a null check.
     */
    public Integer getFreeCount() {
        return freeCount == null?0:freeCount;
    }

    public Long getId() {
        return id;
    }

    /**
     * Null becomes 0.0, so getAllDeductionAmount can add this amount directly.
     */
    public Double getLevelBenefitAmount() {
        return levelBenefitAmount== null ? 0:levelBenefitAmount;
    }

    public Long getLevelBenefitId() {
        return levelBenefitId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case is shown as "--".
     */
    public String getNotes() {
        if (TextUtils.isEmpty(notes)){
            return "--";
        }

        return notes;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Integer getPayMethod1() {
        return payMethod1;
    }

    public Double getPayMethod1Amount() {
        return payMethod1Amount;
    }

    public Integer getPayMethod2() {
        return payMethod2;
    }

    public Double getPayMethod2Amount() {
        return payMethod2Amount;
    }

    public Long getPersonalTrainerId() {
        return personalTrainerId;
    }

    /**
     * Like getNotes, this reports "--" for both a null and an empty trainer name.
     */
    public String getPersonalTrainerName() {
        return TextUtils.isEmpty(personalTrainerName)?"--":personalTrainerName;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType;
    }

    /**
     * Null becomes 0.0, so getAllDeductionAmount can add this amount directly.
     */
    public Double getRightsAmount() {
        return rightsAmount== null ? 0:rightsAmount;
    }

    public Long getRightsOrderInstanceId() {
        return rightsOrderInstanceId;
    }

    public Double getSaleRatio() {
        return saleRatio;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public String getSaleTypeStr() {
        return saleTypeStr;
    }

    /**
     * Never returns null. The same list object is returned on each call, so callers can add
     * commissions to it in place.
     */
    public List<SellerCommission> getSellerCommissions() {
        if (sellerCommissions == null){
            // The new list is stored, not only returned, so later calls share it. After this first
            // call, writeToParcel writes an empty list instead of null.
            sellerCommissions = new ArrayList<>();
        }
        return sellerCommissions;
    }

    public String getSignaturePhoto() {
        return signaturePhoto;
    }

    public Double getStandardPrice() {
        return standardPrice;
    }

    public String getStartDate() {
        return startDate;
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

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    /**
     * Starts as false. It can still be null after setTrainingCourse(null) or after reading a
     * parcel that carried null.
     */
    public Boolean getTrainingCourse() {
        return isTrainingCourse;
    }

    public void setActivatedInDays(Integer activatedInDays) {
        this.activatedInDays = activatedInDays;
    }

    public void setActivatedMode(Integer activatedMode) {
        this.activatedMode = activatedMode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setAssistCommissionAmount(Double assistCommissionAmount) {
        this.assistCommissionAmount = assistCommissionAmount;
    }

    public void setAssistSellerId(Long assistSellerId) {
        this.assistSellerId = assistSellerId;
    }

    public void setAssistSellerName(String assistSellerName) {
        this.assistSellerName = assistSellerName;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCouponDeductionAmount(Double couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public void setCouponInstanceId(Long couponInstanceId) {
        this.couponInstanceId = couponInstanceId;
    }

    public void setCourseBuyUnitPrice(Double courseBuyUnitPrice) {
        this.courseBuyUnitPrice = courseBuyUnitPrice;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    /**
     * Expects ids separated by ";". Pieces that are not plain numbers are kept in the string but
     * dropped by getDepositIdsList.
     */
    public void setDepositIds(String depositIds) {
        this.depositIds = depositIds;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevelBenefitAmount(Double levelBenefitAmount) {
        this.levelBenefitAmount = levelBenefitAmount;
    }

    public void setLevelBenefitId(Long levelBenefitId) {
        this.levelBenefitId = levelBenefitId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethod1(Integer payMethod1) {
        this.payMethod1 = payMethod1;
    }

    public void setPayMethod1Amount(Double payMethod1Amount) {
        this.payMethod1Amount = payMethod1Amount;
    }

    public void setPayMethod2(Integer payMethod2) {
        this.payMethod2 = payMethod2;
    }

    public void setPayMethod2Amount(Double payMethod2Amount) {
        this.payMethod2Amount = payMethod2Amount;
    }

    public void setPersonalTrainerId(Long personalTrainerId) {
        this.personalTrainerId = personalTrainerId;
    }

    public void setPersonalTrainerName(String personalTrainerName) {
        this.personalTrainerName = personalTrainerName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }

    public void setRightsAmount(Double rightsAmount) {
        this.rightsAmount = rightsAmount;
    }

    public void setRightsOrderInstanceId(Long rightsOrderInstanceId) {
        this.rightsOrderInstanceId = rightsOrderInstanceId;
    }

    public void setSaleRatio(Double saleRatio) {
        this.saleRatio = saleRatio;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSaleTypeStr(String saleTypeStr) {
        this.saleTypeStr = saleTypeStr;
    }

    /**
     * Null is accepted. The next call to getSellerCommissions then replaces it with an empty list.
     */
    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    public void setSignaturePhoto(String signaturePhoto) {
        this.signaturePhoto = signaturePhoto;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * Null is accepted here and overrides the false default.
     */
    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel. It delegates to the protected
     * Parcel constructor, so field order is defined there and in writeToParcel.
     */
    public static final Creator<PrePrivateCourse> CREATOR = new Creator<PrePrivateCourse>() {
        @Override
        public PrePrivateCourse createFromParcel(Parcel source) {
            return new PrePrivateCourse(source);
        }

        @Override
        public PrePrivateCourse[] newArray(int size) {
            // Gives an array of the requested size with every slot null.
            return new PrePrivateCourse[size];
        }
    };
    /**
     * Leaves every field null except isTrainingCourse, which starts as false. Fields are then
     * filled through the setters.
     */
    public PrePrivateCourse() {
    }
    /**
     * Returns 0 because no field holds a file descriptor that would need special flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that readFromParcel and the Parcel constructor read back
     * in exactly the same order. If a field is added, removed or moved here, both readers must
     * change at the same position, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so null ids and numbers survive the round
        // trip as null rather than 0.
        dest.writeValue(this.id);
        dest.writeValue(this.courseId);
        dest.writeValue(this.cardId);
        // writeString also records null, so a missing string is read back as null, not as an empty
        // string.
        dest.writeString(this.signaturePhoto);
        dest.writeString(this.electronicContractUrl);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.approvalId);
        dest.writeString(this.trainerName);
        dest.writeValue(this.cardType);
        dest.writeValue(this.personalTrainerId);
        dest.writeValue(this.assistSellerId);
        dest.writeValue(this.assistCommissionAmount);
        dest.writeValue(this.amount);
        dest.writeValue(this.courseBuyUnitPrice);
        dest.writeValue(this.count);
        dest.writeValue(this.freeCount);
        dest.writeString(this.notes);
        dest.writeString(this.effectiveDays);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeValue(this.payMethod);
        dest.writeValue(this.payMethod1);
        dest.writeValue(this.payMethod1Amount);
        dest.writeValue(this.payMethod2);
        dest.writeValue(this.payMethod2Amount);
        dest.writeValue(this.saleType);
        dest.writeString(this.saleTypeStr);
        dest.writeValue(this.saleRatio);
        dest.writeString(this.depositIds);
        dest.writeValue(this.createdTs);
        dest.writeValue(this.orderId);
        dest.writeValue(this.orderSource);
        dest.writeValue(this.activatedMode);
        dest.writeValue(this.activatedInDays);
        dest.writeValue(this.status);
        dest.writeString(this.assistSellerName);
        dest.writeString(this.courseName);
        dest.writeValue(this.privateCourseTeachType);
        dest.writeValue(this.isTrainingCourse);
        // A null list is written as a null marker and read back as null, while an empty list comes
        // back empty. Calling getSellerCommissions first therefore changes what is written.
        dest.writeTypedList(this.sellerCommissions);
        dest.writeValue(this.courseType);
        dest.writeString(this.traineeName);
        dest.writeString(this.photo);
        dest.writeValue(this.createTime);
        dest.writeValue(this.standardPrice);
        dest.writeString(this.personalTrainerName);

        // The six deduction fields come last in the stream, and both readers take them last in the
        // same order.
        dest.writeValue(this.couponDeductionAmount);
        dest.writeValue(this.couponInstanceId);
        dest.writeValue(this.rightsOrderInstanceId);
        dest.writeValue(this.rightsAmount);
        dest.writeValue(this.levelBenefitId);
        dest.writeValue(this.levelBenefitAmount);
    }

    /**
     * Overwrites every field from the parcel, using the same order and calls as the Parcel
     * constructor. The stream must have been produced by writeToParcel, and the two readers must
     * be kept in step with each other.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.courseId = (Long) source.readValue(Long.class.getClassLoader());
        this.cardId = (Long) source.readValue(Long.class.getClassLoader());
        this.signaturePhoto = source.readString();
        this.electronicContractUrl = source.readString();
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.approvalId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerName = source.readString();
        this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.personalTrainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.assistSellerId = (Long) source.readValue(Long.class.getClassLoader());
        this.assistCommissionAmount = (Double) source.readValue(Double.class.getClassLoader());
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        this.courseBuyUnitPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.notes = source.readString();
        this.effectiveDays = source.readString();
        this.startDate = source.readString();
        this.endDate = source.readString();
        this.payMethod = (Integer) source.readValue(Integer.class.getClassLoader());
        this.payMethod1 = (Integer) source.readValue(Integer.class.getClassLoader());
        this.payMethod1Amount = (Double) source.readValue(Double.class.getClassLoader());
        this.payMethod2 = (Integer) source.readValue(Integer.class.getClassLoader());
        this.payMethod2Amount = (Double) source.readValue(Double.class.getClassLoader());
        this.saleType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.saleTypeStr = source.readString();
        this.saleRatio = (Double) source.readValue(Double.class.getClassLoader());
        this.depositIds = source.readString();
        this.createdTs = (Long) source.readValue(Long.class.getClassLoader());
        this.orderId = (Long) source.readValue(Long.class.getClassLoader());
        this.orderSource = (Integer) source.readValue(Integer.class.getClassLoader());
        this.activatedMode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.activatedInDays = (Integer) source.readValue(Integer.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.assistSellerName = source.readString();
        this.courseName = source.readString();
        this.privateCourseTeachType = (Integer) source.readValue(Integer.class.getClassLoader());
        // The cast can yield null if null was written, which replaces the false default.
        this.isTrainingCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // Rebuilds each commission through SellerCommission.CREATOR. Gives null if a null list was
        // written.
        this.sellerCommissions = source.createTypedArrayList(SellerCommission.CREATOR);
        this.courseType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.traineeName = source.readString();
        this.photo = source.readString();
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.standardPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.personalTrainerName = source.readString();

        this.couponDeductionAmount = (Double) source.readValue(Double.class.getClassLoader());
        this.couponInstanceId = (Long) source.readValue(Long.class.getClassLoader());
        this.rightsOrderInstanceId = (Long) source.readValue(Long.class.getClassLoader());
        this.rightsAmount = (Double) source.readValue(Double.class.getClassLoader());
        this.levelBenefitId = (Long) source.readValue(Long.class.getClassLoader());
        this.levelBenefitAmount = (Double) source.readValue(Double.class.getClassLoader());
    }

    /**
     * Called by CREATOR. Reads the fields in writeToParcel order, and each cast matches the boxed
     * type that was written at that position.
     */
    protected PrePrivateCourse(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.signaturePhoto = in.readString();
        this.electronicContractUrl = in.readString();
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.approvalId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personalTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.assistSellerId = (Long) in.readValue(Long.class.getClassLoader());
        this.assistCommissionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.courseBuyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
        this.effectiveDays = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.payMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod2 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod2Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleTypeStr = in.readString();
        this.saleRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.depositIds = in.readString();
        this.createdTs = (Long) in.readValue(Long.class.getClassLoader());
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.orderSource = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.assistSellerName = in.readString();
        this.courseName = in.readString();
        this.privateCourseTeachType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Yields null when the writer's list was null, so getSellerCommissions may still have to
        // create a list later.
        this.sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        this.courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.traineeName = in.readString();
        this.photo = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.personalTrainerName = in.readString();

        // The last six reads match the deduction fields appended at the end of writeToParcel.
        this.couponDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        this.levelBenefitAmount = (Double) in.readValue(Double.class.getClassLoader());
    }
}
