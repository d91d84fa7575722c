/*
 * Carries the data of one course sale between Android components: ids of the trainee, trainers and
 * sellers, prices, counts and dates, up to two payment methods with amounts, deposit ids, seller
 * commissions, an approval object, and coupon, rights and member-benefit deductions. Several
 * getters replace a null with a default. A few of them also store that default or a new object in
 * the field, so calling them changes what writeToParcel later writes. getAmountDeduction derives
 * the payable amount from amount minus the coupon, rights and member-benefit deductions. The
 * Parcel constructor and readFromParcel read fields in exactly the order writeToParcel writes
 * them, and clone makes a shallow copy.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.preCard.RightsOrderInstance;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable lets instances be flattened into a Parcel and rebuilt through CREATOR. Cloneable lets
 * clone() rely on Object.clone.
 */
public class PrivateCourseMemberAdd implements Parcelable, Cloneable {

    private Long preCourseId;
    private Long cardId;
    private Long traineeId;
    private Long trainerId;

    private Long personalTrainerId; //私教workId
    private Long assistSellerId;//辅销售
    private Double assistCommissionAmount;//辅销售提成


    /**
     * Read through getAmount, which reports null as 0. getAmountDeduction subtracts the deductions
     * from this value.
     */
    private Double amount;//总金额 包括抵扣
    private Double courseBuyUnitPrice;//课程购买单价
    private Double courseStandUnitPrice;//标准单价
    private Long standardId;
    private Integer count;
    private Integer freeCount;
    private String notes;
    private String startDate;
    private String endDate;
    private Integer effectiveDays;
    private Integer payMethod;//现金类型
    private Integer payMethod1;//现金类型
    /**
     * getPayMethod1Amount writes 0.0 into this field the first time it finds it null.
     */
    private Double payMethod1Amount;//现金类型金额
    private Integer payMethod2;//现金类型
    /**
     * Unlike payMethod1Amount, its getter returns null as is, so callers must check before
     * unboxing.
     */
    private Double payMethod2Amount;//现金类型金额
    private Integer saleType;
    private String saleTypeStr;
    private Double saleRatio;
    /**
     * After any Parcel read this is a new ArrayList, never the list instance that was written.
     */
    private List<Long> depositIds;//订金,可能包含多个
    private Long createdTs;
    private Long orderId;
    private Integer activatedMode;//激活
    /**
     * The initial 1 only survives the no-argument constructor. The Parcel constructor overwrites
     * it with the value that was written, which may be null.
     */
    private Integer orderSource = 1;//订单来源

    private Long valueCardContractId;//价值卡合同id
    private String assistSellerName;

    private String courseName;//课程名字

    private Long protocalId;//协议id
    /**
     * A null value is reported as 1 by getActivatedInDays.
     */
    private Integer activatedInDays;//0 立即激活 1次日激活
    /**
     * getSellerCommissions creates an empty ArrayList here when null and keeps it, so items added
     * through the returned list stay on this object.
     */
    private List<SellerCommission> sellerCommissions;
    /**
     * getApproval creates a default Approval when null and keeps it.
     */
    private Approval approval;

    /**
     * Package-private, so classes in this package can read and set it without the accessors. It
     * travels through the Parcel as a nested Parcelable.
     */
    TraineeCouponV2Detail coupon;//优惠券
    private Long couponInstanceId;//优惠券实例id
    /**
     * One of the three amounts summed by getAllDeductionAmount. Null counts as 0.
     */
    private Double couponDeductionAmount;//优惠券抵用金额 只有一张

    /**
     * Package-private like coupon, and also written as a nested Parcelable.
     */
    RightsOrderInstance orderInstance;//权益实例
    private Long rightsOrderInstanceId;//权益实例Id

    private Double rightsAmount;//权益抵用金额
    private Long levelBenefitId;//会员权益id
    private Double levelBenefitAmount;//会员权益抵用金额
    /**
     * getDepositAmount reports null as 0. This amount is not part of getAllDeductionAmount.
     */
    private Double depositAmount;//订金抵用金额

    /**
     * Null is reported as 1 without changing the field, so a Parcel still carries null.
     */
    public Integer getActivatedInDays() {
        return activatedInDays == null ? 1 : activatedInDays;
    }

    /**
     * Null is reported as 1. The field stays null, so writeToParcel still writes null.
     */
    public Integer getActivatedMode() {
        return activatedMode == null ? 1 : activatedMode;
    }

    /**
     * Adds the three null-safe getters, so unboxing cannot fail. For example, coupon 50, rights 30
     * and member benefit 20 give 100. depositAmount is not added.
     */
    public double getAllDeductionAmount() {
        return getCouponDeductionAmount() + getRightsAmount() + getLevelBenefitAmount();
    }

    /**
     * Reports null as 0 but leaves the field unset.
     */
    public Double getAmount() {
        return amount == null ? 0 : amount;
    }

    /**
     * Subtracts getAllDeductionAmount from getAmount and returns 0.0 when the difference is
     * negative. Otherwise it passes the difference and 2 to Utils.getDecimal. For example, amount
     * 500 with deductions 100 passes 400. Amount 80 with the same deductions gives -20, so the
     * result is 0.0.
     */
    public Double getAmountDeduction() {
        if ((getAmount() - getAllDeductionAmount()) < 0) return 0.0;
        return Utils.getDecimal(2, getAmount() - getAllDeductionAmount());
    }

    /**
     * Has a side effect: the first call on a null field stores a new Approval, and writeToParcel
     * then writes that object instead of null.
     */
    public Approval getApproval() {
        if(approval == null) {
            approval = new Approval();
        }
        return approval;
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
     * Null is reported as 0.
     */
    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public TraineeCouponV2Detail getCoupon() {
        return coupon;
    }

    /**
     * Null is reported as 0 so the sum in getAllDeductionAmount stays numeric.
     */
    public Double getCouponDeductionAmount() {
        return couponDeductionAmount == null ? 0 : couponDeductionAmount;
    }

    public Long getCouponInstanceId() {
        return couponInstanceId;
    }

    public Double getCourseBuyUnitPrice() {
        return courseBuyUnitPrice;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getCourseStandUnitPrice() {
        return courseStandUnitPrice;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    /**
     * Null is reported as 0. The field itself is not changed.
     */
    public Double getDepositAmount() {
        return depositAmount == null ? 0 : depositAmount;
    }

    public List<Long> getDepositIds() {
        return depositIds;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Null is reported as 0.
     */
    public Integer getFreeCount() {
        return freeCount == null ? 0 : freeCount;
    }

    /**
     * Null is reported as 0 for the deduction sum.
     */
    public Double getLevelBenefitAmount() {
        return levelBenefitAmount == null ? 0 : levelBenefitAmount;
    }

    public Long getLevelBenefitId() {
        return levelBenefitId;
    }

    public String getNotes() {
        return notes;
    }

    public Long getOrderId() {
        return orderId;
    }

    public RightsOrderInstance getOrderInstance() {
        return orderInstance;
    }

    /**
     * Can return null after a Parcel read that carried null, despite the field's initial 1.
     */
    public Integer getOrderSource() {
        return orderSource;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Integer getPayMethod1() {
        return payMethod1;
    }

    /**
     * Stores 0.0 into the field, so after the first call the field is never null. writeToParcel
     * then writes 0.0 rather than null.
     */
    public Double getPayMethod1Amount() {
        if (payMethod1Amount == null) payMethod1Amount = 0.0;
        return payMethod1Amount;
    }

    public Integer getPayMethod2() {
        return payMethod2;
    }

    /**
     * Returns the raw field, which may be null.
     */
    public Double getPayMethod2Amount() {
        return payMethod2Amount;
    }

    public Long getPersonalTrainerId() {
        return personalTrainerId;
    }

    public Long getPreCourseId() {
        return preCourseId;
    }

    public Long getProtocalId() {
        return protocalId;
    }

    /**
     * Null is reported as 0 for the deduction sum.
     */
    public Double getRightsAmount() {
        return rightsAmount == null ? 0 : rightsAmount;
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
     * Lazily creates and keeps an empty list, so the returned list is the live field and changes
     * to it persist.
     */
    public List<SellerCommission> getSellerCommissions() {
        if (sellerCommissions == null) sellerCommissions = new ArrayList<>();
        return sellerCommissions;
    }

    public Long getStandardId() {
        return standardId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public Long getValueCardContractId() {
        return valueCardContractId;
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

    /**
     * Passing null is allowed. The next getApproval call creates a fresh default Approval.
     */
    public void setApproval(Approval approval) {
        this.approval = approval;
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

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCoupon(TraineeCouponV2Detail coupon) {
        this.coupon = coupon;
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

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseStandUnitPrice(Double courseStandUnitPrice) {
        this.courseStandUnitPrice = courseStandUnitPrice;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDepositIds
     * and writeToParcel.
     */
    public void setDepositIds(List<Long> depositIds) {
        this.depositIds = depositIds;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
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

    public void setOrderInstance(RightsOrderInstance orderInstance) {
        this.orderInstance = orderInstance;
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

    public void setPreCourseId(Long preCourseId) {
        this.preCourseId = preCourseId;
    }

    public void setProtocalId(Long protocalId) {
        this.protocalId = protocalId;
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
     * A null here is replaced by an empty list on the next getSellerCommissions call.
     */
    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    public void setStandardId(Long standardId) {
        this.standardId = standardId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setValueCardContractId(Long valueCardContractId) {
        this.valueCardContractId = valueCardContractId;
    }

    //////////////////////////////// Parcelable interface methods /////////////////////////////////////////////////////


    public PrivateCourseMemberAdd() {
    }


    /**
     * Returns 0 to report no special objects, such as file descriptors, in the flattened form.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Refills this existing instance, reading in the same order as writeToParcel and the Parcel
     * constructor. Each read consumes the next entry, so reordering or skipping one shifts every
     * later field onto the wrong value. readValue gives back null where null was written, so boxed
     * fields keep their nulls.
     */
    public void readFromParcel(Parcel parcel) {
        preCourseId = (Long) parcel.readValue(Long.class.getClassLoader());
        cardId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        traineeId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        trainerId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        personalTrainerId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        assistSellerId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        assistCommissionAmount = ((Double) parcel.readValue(Double.class.getClassLoader()));
        amount = ((Double) parcel.readValue(Double.class.getClassLoader()));
        courseBuyUnitPrice = ((Double) parcel.readValue(Double.class.getClassLoader()));
        courseStandUnitPrice = ((Double) parcel.readValue(Double.class.getClassLoader()));
        standardId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        count = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        freeCount = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        notes = parcel.readString();
        startDate = parcel.readString();
        endDate = parcel.readString();
        effectiveDays = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        payMethod = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        payMethod1 = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        payMethod1Amount = ((Double) parcel.readValue(Double.class.getClassLoader()));
        payMethod2 = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        payMethod2Amount = ((Double) parcel.readValue(Double.class.getClassLoader()));
        saleType = ((Integer) parcel.readValue(Integer.class.getClassLoader()));
        saleTypeStr = parcel.readString();
        saleRatio = ((Double) parcel.readValue(Double.class.getClassLoader()));
        // readList appends to the list it is given, so a fresh list is created first to avoid
        // merging with earlier contents.
        depositIds = new ArrayList<>();
        parcel.readList(depositIds, Long.class.getClassLoader());
        createdTs = ((Long) parcel.readValue(Long.class.getClassLoader()));
        orderId = ((Long) parcel.readValue(Long.class.getClassLoader()));
        activatedMode = (Integer) parcel.readValue(Integer.class.getClassLoader());
        orderSource = (Integer) parcel.readValue(Integer.class.getClassLoader());
        valueCardContractId = (Long) parcel.readValue(Long.class.getClassLoader());
        assistSellerName = parcel.readString();
        courseName = parcel.readString();
        protocalId = (Long) parcel.readValue(Long.class.getClassLoader());
        activatedInDays = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // Reads the list written by writeTypedList, building each item through
        // SellerCommission.CREATOR.
        sellerCommissions = parcel.createTypedArrayList(SellerCommission.CREATOR);
        // Reads whatever writeParcelable wrote for the raw field, so this may be null.
        approval = parcel.readParcelable(Approval.class.getClassLoader());
        coupon = parcel.readParcelable(TraineeCouponV2Detail.class.getClassLoader());
        couponInstanceId = (Long) parcel.readValue(Long.class.getClassLoader());
        couponDeductionAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        orderInstance = parcel.readParcelable(RightsOrderInstance.class.getClassLoader());
        rightsOrderInstanceId = (Long) parcel.readValue(Long.class.getClassLoader());
        rightsAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        levelBenefitId = (Long) parcel.readValue(Long.class.getClassLoader());
        levelBenefitAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        depositAmount = (Double) parcel.readValue(Double.class.getClassLoader());
    }

    /**
     * Writes every field in the fixed order the two readers expect. A new field must be added at
     * the same position in all three methods. writeValue records each value's type, which lets
     * nulls and boxed numbers come back unchanged.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(preCourseId);
        dest.writeValue(cardId);
        dest.writeValue(traineeId);
        dest.writeValue(trainerId);
        dest.writeValue(personalTrainerId);
        dest.writeValue(assistSellerId);
        dest.writeValue(assistCommissionAmount);
        dest.writeValue(amount);
        dest.writeValue(courseBuyUnitPrice);
        dest.writeValue(courseStandUnitPrice);
        dest.writeValue(standardId);
        dest.writeValue(count);
        dest.writeValue(freeCount);
        dest.writeString(notes);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeValue(effectiveDays);
        dest.writeValue(payMethod);
        dest.writeValue(payMethod1);
        dest.writeValue(payMethod1Amount);
        dest.writeValue(payMethod2);
        dest.writeValue(payMethod2Amount);
        dest.writeValue(saleType);
        dest.writeString(saleTypeStr);
        dest.writeValue(saleRatio);
        // Writes the raw list, so it can differ from what getDepositIds callers last modified only
        // if they replaced it.
        dest.writeList(depositIds);
        dest.writeValue(createdTs);
        dest.writeValue(orderId);
        dest.writeValue(activatedMode);
        dest.writeValue(orderSource);
        dest.writeValue(valueCardContractId);
        dest.writeString(assistSellerName);
        dest.writeString(courseName);
        dest.writeValue(protocalId);
        dest.writeValue(activatedInDays);
        // Writes the raw field, not getSellerCommissions, so a list that was never touched is
        // written as null.
        dest.writeTypedList(sellerCommissions);
        // Uses the raw field, so this writes null unless getApproval or setApproval ran first.
        dest.writeParcelable(approval, flags);
        dest.writeParcelable(coupon, flags);
        dest.writeValue(couponInstanceId);
        dest.writeValue(couponDeductionAmount);
        dest.writeParcelable(orderInstance, flags);
        dest.writeValue(rightsOrderInstanceId);
        dest.writeValue(rightsAmount);
        dest.writeValue(levelBenefitId);
        dest.writeValue(levelBenefitAmount);
        dest.writeValue(depositAmount);
    }

    /**
     * Object.clone copies field references only. Lists, approval, coupon and orderInstance are
     * shared between the copy and the original, so adding to getSellerCommissions() on one shows
     * on the other. Replacing a field through a setter affects only one copy.
     */
    @Override
    public PrivateCourseMemberAdd clone() throws CloneNotSupportedException {
        return (PrivateCourseMemberAdd) super.clone();
    }

    /**
     * Parcelable Creator
     */
    public static final Creator<PrivateCourseMemberAdd> CREATOR = new Creator<PrivateCourseMemberAdd>() {
        // Delegates to the protected Parcel constructor, which consumes the fields in write order.
        @Override
        public PrivateCourseMemberAdd createFromParcel(Parcel parcel) {
            return new PrivateCourseMemberAdd(parcel);
        }

        // Returns an array whose slots are all null, for the Parcel framework to fill.
        @Override
        public PrivateCourseMemberAdd[] newArray(int size) {
            return new PrivateCourseMemberAdd[size];
        }
    };

    /**
     * Parcelable Constructor
     *
     * @param in Parcel
     */
    protected PrivateCourseMemberAdd(Parcel in) {
        // Mirrors readFromParcel line for line. Field initializers such as orderSource = 1 have
        // already run before these reads overwrite them.
        preCourseId = (Long) in.readValue(Long.class.getClassLoader());
        cardId = ((Long) in.readValue(Long.class.getClassLoader()));
        traineeId = ((Long) in.readValue(Long.class.getClassLoader()));
        trainerId = ((Long) in.readValue(Long.class.getClassLoader()));
        personalTrainerId = ((Long) in.readValue(Long.class.getClassLoader()));
        assistSellerId = ((Long) in.readValue(Long.class.getClassLoader()));
        assistCommissionAmount = ((Double) in.readValue(Double.class.getClassLoader()));
        amount = ((Double) in.readValue(Double.class.getClassLoader()));
        courseBuyUnitPrice = ((Double) in.readValue(Double.class.getClassLoader()));
        courseStandUnitPrice = ((Double) in.readValue(Double.class.getClassLoader()));
        standardId = ((Long) in.readValue(Long.class.getClassLoader()));
        count = ((Integer) in.readValue(Integer.class.getClassLoader()));
        freeCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        notes = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        effectiveDays = ((Integer) in.readValue(Integer.class.getClassLoader()));
        payMethod = ((Integer) in.readValue(Integer.class.getClassLoader()));
        payMethod1 = ((Integer) in.readValue(Integer.class.getClassLoader()));
        payMethod1Amount = ((Double) in.readValue(Double.class.getClassLoader()));
        payMethod2 = ((Integer) in.readValue(Integer.class.getClassLoader()));
        payMethod2Amount = ((Double) in.readValue(Double.class.getClassLoader()));
        saleType = ((Integer) in.readValue(Integer.class.getClassLoader()));
        saleTypeStr = in.readString();
        saleRatio = ((Double) in.readValue(Double.class.getClassLoader()));
        // A fresh list is needed because readList adds into the list it is given.
        depositIds = new ArrayList<>();
        in.readList(depositIds, Long.class.getClassLoader());
        createdTs = ((Long) in.readValue(Long.class.getClassLoader()));
        orderId = ((Long) in.readValue(Long.class.getClassLoader()));
        activatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        // Replaces the initial 1 with the value that was written, which may be null.
        orderSource = (Integer) in.readValue(Integer.class.getClassLoader());
        valueCardContractId = (Long) in.readValue(Long.class.getClassLoader());
        assistSellerName = in.readString();
        courseName = in.readString();
        protocalId = (Long) in.readValue(Long.class.getClassLoader());
        activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns the list rebuilt by SellerCommission.CREATOR. A null list that was written comes
        // back as null, and getSellerCommissions then replaces it.
        sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        approval = in.readParcelable(Approval.class.getClassLoader());
        coupon = in.readParcelable(TraineeCouponV2Detail.class.getClassLoader());
        couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        couponDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Read after couponDeductionAmount to match the position in writeToParcel.
        orderInstance = in.readParcelable(RightsOrderInstance.class.getClassLoader());
        rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        levelBenefitAmount = (Double) in.readValue(Double.class.getClassLoader());
        depositAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

}
