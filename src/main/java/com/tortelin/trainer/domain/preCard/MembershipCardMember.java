/*
 * Holds one member's membership-card purchase and contract record as a mutable bean: identifiers,
 * sale and payment split, validity and counts, deposits, deductions, seller commissions, approval
 * and protocol data. Many getters replace a null or empty field with a default (0, false, "元",
 * cash, the system template, a yyyy-MM-dd time), and a few getters also write that default or a
 * normalized value back into the field. Deduction getters add the coupon, rights-package and
 * level-benefit amounts and subtract them from the contract amount. writeToParcel, the Parcel
 * constructor and readFromParcel must handle the fields in exactly the same order, because that
 * order is the only thing that lines the stored values up.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.PayMethod;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.card.TraineeCardDetailActivity;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 会员卡购买信息  会员实体
 */
public class MembershipCardMember implements Parcelable, Cloneable, MultiItemEntity {
    /**
     * Contract this record belongs to; null until set or read from a parcel, and passed through
     * unchanged by its getter.
     */
    private Long contractId;
    /**
     * Second contract id kept beside contractId; like it, it has no default and may be null.
     */
    private Long oldContractId;
    private Long cardId;
    private Long traineeId;
    private Long saledBy;//销售人id
    private Long saledByAssist;
    /**
     * Returned as stored, with no null default, unlike most of the Double amounts below.
     */
    private Double saleRatio;
    private Integer saleType; //出售方式
    private Double freeGiven;//赠送
    private Integer remainEffectiveDays;//剩余有效时长
    private Double effectiveNum;
    private Double realNum;
    private Integer activatedInDays;
    private Integer activateMode;//激活方式
    /**
     * Contract amount; getAmount returns 0 for null, otherwise the value passed through
     * Utils.getDecimal(2, …), and getAmountDeduction builds on that result.
     */
    private Double amount;//合同金额
    /**
     * getPayMethod supplies PayMethod.Cash.value() when this is null; the two numbered slots below
     * have no such default.
     */
    private Integer payMethod;
    /**
     * Payment split into two slots, each a method code plus an amount; the amount getters return 0
     * for null and pass non-null amounts through Utils.getDecimal(2, …), while the method getters
     * may return null.
     */
    private Integer payMethod1;
    private Double payMethod1Amount;
    private Integer payMethod2;
    private Double payMethod2Amount;
    private String notes;
    private String cardNumber;
    private String icCardNumber;
    private Integer cardEffectiveDays;//有效期
    /**
     * Photo list with no default: null after the no-arg constructor, and possibly null after
     * unparceling when null was written.
     */
    private List<String> photos;

    /**
     * getEffectiveStartDate falls back to DateUtils.getNowTime("yyyy-MM-dd") when this is empty,
     * without storing the result, so the field itself stays empty.
     */
    private String effectiveStartDate;
    private String effectiveEndDate;
    /**
     * Null after the no-arg constructor, but both parcel readers replace it with a new list before
     * filling it.
     */
    private List<Long> depositIds;//定金列表
    /**
     * Public, so code can bypass getRealPayAmount; that getter overwrites this field with its
     * Utils.getDecimal(2, …) result whenever it is non-null.
     */
    public Double realPayAmount;//实际支付金额
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isTraineeSign = false;//是否电子签名
    private String traineeSignUrl;//电子签名
    /**
     * Both constructors start this at 1, but a setter or parcel can make it null, in which case
     * getProtocolTemplate answers ProtocolTemplate.SYSTEM.getValue().
     */
    private Integer protocolTemplate;//协议模板

    private Integer contractStatus;//合同状态
    private Long approvalId;//审批id
    /**
     * getApproval creates an empty Approval on first read, so callers of the getter get an object;
     * writeToParcel uses the field directly and so writes whatever it holds, null included.
     */
    private Approval approval;//审批实体
    private Long createdTs;
    /**
     * Boxed flag returned unchanged by getPreCard, so it can be null as well as true or false.
     */
    private Boolean isPreCard;//是否为预续卡
    private Double standardPrice;//标准售价
    private Double realBuyCardPrice;//实际售价
    /**
     * 卡字段
     */
    private String photo;//头像
    private String memberName;//学员姓名
    private String memberPhone;//电话
    private String cardName; // 卡名
    private Long createTime;
    private Long lastCheckInTime;//最后签到时间
    private Long startDate;
    private Long endDate;
    private String courseSaleType;
    private Integer checkInUsedCount;//签到消费课程个数
    private Integer cardType;//卡种
    private Integer status; /*   ('-1', '类型错误，已删除'),
                                ('1', '待激活'),
                                ('2', '冻结'),
                                ('3', '有效'),
                                ('4', '待退'),
                                ('5', '退卡'),
                                ('6', '停售待退'),
                                ('7', '异常')*/
    private String statusStr;
    /**
     * Integer count or amount with no null default in its getter, unlike buyCount and freeCount.
     */
    private Integer remains;//剩余次数/金额
    private String unit;//单位
    private Integer effectiveDays;//有效时长
    private Integer buyEffectiveDays;//购卡有效时长
    private Integer freeEffectiveDays;//赠送有效时长
    private Integer buyCount;//购卡次数
    private Integer freeCount;//赠送次数
    private Double buyAmount;//购卡金额
    private Integer availableCount;//调价后可用剩余次数
    /**
     * Package-private, so classes in this package can set it without setCenterStr.
     */
    String centerStr;
    private Long depositId;
    private Boolean contractSigned;
    /**
     * getSellerCommissions lazily replaces null with an empty list; the parcel stores it with
     * writeTypedList and reads it back through SellerCommission.CREATOR.
     */
    private List<SellerCommission> sellerCommissions;
    private Long intentionTrainingCourseId;
    /**
     * Public like realPayAmount; getFreeAmount returns 0 for null but does not change the field.
     */
    public Double freeAmount;//总赠送金额
    private String lastCourseDate;
    /**
     * getCardUnit stores "元" here the first time it finds the field empty, so a later
     * writeToParcel carries "元" instead of null.
     */
    private String cardUnit;
    /**
     * Primitive int, so it cannot be null; both constructors start it at 0 and the parcel carries
     * it with writeInt and readInt rather than writeValue.
     */
    private int cardOperateType;//0：无变更 1：升级 2：折扣变更 3：转卡 4：变更有效期  5：延期卡 6：转会籍
    private Integer deductCount; // 调价后扣除次数(包含剩余次数和本次金额的剩余次数)
    private Long originalObjectId; // 服务对象的原会员卡id
    private Integer extendCardRemainBuyEffectiveDays; // 延期卡原卡剩余的购卡有效期
    private Integer extendCardRemainFreeEffectiveDays; // 延期卡原卡剩余的赠送有效期
    private Integer extendCardRemainBuyCount; // 延期卡原卡剩余的购卡次数
    private Integer extendCardRemainFreeCount; // 延期卡原卡剩余的赠送次数
    /**
     * Remaining amount and value from the source card of an extension; both getters return null
     * when unset.
     */
    private Double extendCardRemainCardAmount; // 延期卡原卡剩余的购卡金额
    private Double extendCardRemainValue; // 延期卡原卡剩余的购卡价值
    private Long couponInstanceId; //优惠券id
    /**
     * Counted into getAllDeductionAmount, where null is read as 0.
     */
    private Double couponDeductionAmount; //优惠券折扣金额
    /**
     * Package-private nested Parcelable, written with writeParcelable and read back with the
     * TraineeCouponV2Detail class loader.
     */
    TraineeCouponV2Detail coupon;//优惠券详细
    /**
     * getPeriodType returns CardPeriodType.NotFixedDay.getValue() when this is null.
     */
    private Integer periodType;//有效期类型
    private Integer periodOfTimeValue;//有效时长-天
    private Integer buyPeriodOfTimeValue;
    private String expireDate;//到期时间
    private Long rightsOrderInstanceId;//权益包id
    /**
     * Nested Parcelable handled like coupon; its id is stored separately in rightsOrderInstanceId.
     */
    RightsOrderInstance orderInstance;//权益包实体
    /**
     * Second of the three amounts summed by getAllDeductionAmount.
     */
    private Double rightsAmount;//权益包金额
    private Long levelBenefitId;//等级权益id
    /**
     * Third amount summed by getAllDeductionAmount; null counts as 0.
     */
    private Double levelBenefitAmount;//等级权益金额
    MembershipCardProtocol protocol;//当前协议
    /**
     * Source of getItemType's decision: when it is null the item is rendered as the system
     * template.
     */
    ShowCardProtocolRes showCardProtocolRes;//展示协议
    /**
     * Primitive flag parceled as a byte directly after showCardProtocolRes.
     */
    boolean isShowProtocol;//是否展示协议

    /**
     * Sets the three defaults explicitly; the Parcel constructor repeats them before overwriting
     * every field from the parcel.
     */
    public MembershipCardMember() {
        this.isTraineeSign = false;
        protocolTemplate = 1;
        this.cardOperateType = 0;
    }

    /**
     * Both null and -1 map to 1, so callers never see -1. Example: activateMode -1 returns 1;
     * activateMode 2 returns 2.
     */
    public Integer getActivateMode() {
        if (activateMode == null || activateMode == -1) {
            return 1;
        }
        return activateMode;
    }

    /**
     * Null reads as 0 days.
     */
    public Integer getActivatedInDays() {
        if (activatedInDays == null) {
            return 0;
        }
        return activatedInDays;
    }

    /**
     * Adds the three null-safe getters, so unset parts count as 0. Example: coupon 20.0, rights
     * 30.0 and no level benefit give 50.0.
     */
    public double getAllDeductionAmount() {
        return getCouponDeductionAmount()+getRightsAmount()+getLevelBenefitAmount();
    }

    /**
     * The 0 literal covers a null amount; any other value goes through Utils.getDecimal(2, …) on
     * every read.
     */
    public Double getAmount() {
        return amount == null ? 0 : Utils.getDecimal(2, amount);

    }

    /**
     * Contract amount minus all deductions, floored at 0; the difference is computed once for the
     * sign test and again for the result. Example: amount 100 with deductions 120 gives 0, and
     * with deductions 30.5 it gives getDecimal(2, 69.5).
     */
    public Double getAmountDeduction() {
        return (getAmount()-getAllDeductionAmount())<0?0: Utils.getDecimal(2, getAmount()-getAllDeductionAmount());
    }

    /**
     * Lazy creation means this getter never returns null and ties the new Approval to this
     * instance for later reads and parcel writes.
     */
    public Approval getApproval() {
        if (approval == null) {
            approval = new Approval();
        }
        return approval;
    }

    /**
     * Id kept separately from the approval object; neither is derived from the other here.
     */
    public Long getApprovalId() {
        return approvalId;
    }

    /**
     * Null reads as 0; the stored field stays null.
     */
    public Integer getAvailableCount() {
        return availableCount == null ? 0 : availableCount;
    }

    /**
     * Null reads as 0.0 without touching the field.
     */
    public Double getBuyAmount() {
        return buyAmount == null ? 0 : buyAmount;
    }

    /**
     * Null reads as 0; freeCount and the day counts below follow the same rule.
     */
    public Integer getBuyCount() {
        return buyCount == null ? 0 : buyCount;
    }

    public Integer getBuyEffectiveDays() {
        return buyEffectiveDays == null ? 0 : buyEffectiveDays;
    }

    /**
     * No default: returns null when unset, unlike periodType.
     */
    public Integer getBuyPeriodOfTimeValue() {
        return buyPeriodOfTimeValue;
    }

    /**
     * Null reads as 0 days.
     */
    public Integer getCardEffectiveDays() {
        return cardEffectiveDays == null ? 0 : cardEffectiveDays;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Primitive field, so this is 0 unless a setter or parcel changed it.
     */
    public int getCardOperateType() {
        return cardOperateType;
    }

    public Integer getCardType() {
        return cardType;
    }

    /**
     * Writes the "元" default back into the field, so this read changes state that writeToParcel
     * later sends.
     */
    public String getCardUnit() {
        if (TextUtils.isEmpty(cardUnit))
            cardUnit = "元";
        return cardUnit;
    }

    /**
     * Lazily creates and stores an empty list, so callers can add to the returned list directly;
     * the field is declared further down.
     */
    public List<Long> getCenterIds() {
        if (centerIds == null) {
            centerIds = new ArrayList<>();
        }
        return centerIds;
    }

    public String getCenterStr() {
        return centerStr;
    }

    public Integer getCheckInUsedCount() {
        return checkInUsedCount;
    }

    public Long getContractId() {
        return contractId;
    }

    /**
     * A null flag reads as false.
     */
    public Boolean getContractSigned() {
        return contractSigned == null ? false : contractSigned;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public TraineeCouponV2Detail getCoupon() {
        return coupon;
    }

    /**
     * Null reads as 0; getAllDeductionAmount relies on this.
     */
    public Double getCouponDeductionAmount() {
        return couponDeductionAmount == null ? 0 : couponDeductionAmount;
    }

    public Long getCouponInstanceId() {
        return couponInstanceId;
    }

    public String getCourseSaleType() {
        return courseSaleType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    /**
     * Returned as stored; null when the count was never set.
     */
    public Integer getDeductCount() {
        return deductCount;
    }

    public Long getDepositId() {
        return depositId;
    }

    /**
     * May return null after the no-arg constructor, but returns a list after unparceling.
     */
    public List<Long> getDepositIds() {
        return depositIds;
    }

    /**
     * Null reads as 0.
     */
    public Integer getEffectiveDays() {
        return effectiveDays == null ? 0 : effectiveDays;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    /**
     * Null reads as 0.0.
     */
    public Double getEffectiveNum() {
        return effectiveNum == null ? 0 : effectiveNum;
    }

    /**
     * Recomputes the fallback on every call while the field is empty, so two reads can differ and
     * nothing is stored.
     */
    public String getEffectiveStartDate() {
        if (StringUtils.isEmpty(effectiveStartDate)) {
            return DateUtils.getNowTime("yyyy-MM-dd");
        }
        return effectiveStartDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Integer getExtendCardRemainBuyCount() {
        return extendCardRemainBuyCount;
    }

    public Integer getExtendCardRemainBuyEffectiveDays() {
        return extendCardRemainBuyEffectiveDays;
    }

    /**
     * Both extension amount getters return the stored boxed value, null included.
     */
    public Double getExtendCardRemainCardAmount() {
        return extendCardRemainCardAmount;
    }

    public Integer getExtendCardRemainFreeCount() {
        return extendCardRemainFreeCount;
    }

    public Integer getExtendCardRemainFreeEffectiveDays() {
        return extendCardRemainFreeEffectiveDays;
    }

    public Double getExtendCardRemainValue() {
        return extendCardRemainValue;
    }

    /**
     * Null reads as 0.0; direct access to the public field still sees null.
     */
    public Double getFreeAmount() {
        return freeAmount == null ? 0 : freeAmount;
    }

    public Integer getFreeCount() {
        return freeCount == null ? 0 : freeCount;
    }

    public Integer getFreeEffectiveDays() {
        return freeEffectiveDays == null ? 0 : freeEffectiveDays;
    }

    /**
     * Null reads as 0.0.
     */
    public Double getFreeGiven() {
        return freeGiven == null ? 0 : freeGiven;
    }

    public String getIcCardNumber() {
        return icCardNumber;
    }

    public Long getIntentionTrainingCourseId() {
        return intentionTrainingCourseId;
    }

    public String getLastCourseDate() {
        return lastCourseDate;
    }

    /**
     * Chooses the adapter item type: SYSTEM when there is no protocol response, when its template
     * equals SYSTEM, or when only a system protocol exists; every other case, including both
     * protocols null, gives CUSTOM.
     */
    @Override
    public int getItemType() {
        // No protocol response at all falls back to the system layout.
        if (getShowCardProtocolRes() == null) {
            return ProtocolTemplate.SYSTEM.getValue();
        } else {
            // Objects.equals does not unbox, so a null template just fails this match instead of
            // throwing.
            if (Objects.equals(getShowCardProtocolRes().getProtocolTemplate(), ProtocolTemplate.SYSTEM.getValue())) {
                return ProtocolTemplate.SYSTEM.getValue();
            }
            //如果没有自定义协议
            if(getShowCardProtocolRes().getSysProtocol() != null &&getShowCardProtocolRes().getCustomProtocol() == null){
                return ProtocolTemplate.SYSTEM.getValue();
            }
            // Reached when the template is not SYSTEM and either a custom protocol exists or the
            // system protocol is null.
            return ProtocolTemplate.CUSTOM.getValue();
        }


    }

    public Long getLastCheckInTime() {
        return lastCheckInTime;
    }

    /**
     * Null reads as 0.0, keeping getAllDeductionAmount defined when no level benefit applies.
     */
    public Double getLevelBenefitAmount() {
        return levelBenefitAmount == null ? 0 : levelBenefitAmount;
    }

    public Long getLevelBenefitId() {
        return levelBenefitId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    /**
     * Empty or null notes come back as "", so callers can append without a null check.
     */
    public String getNotes() {
        return StringUtils.isEmpty(notes) ? "" : notes;
    }

    public Long getOldContractId() {
        return oldContractId;
    }

    public RightsOrderInstance getOrderInstance() {
        return orderInstance;
    }

    public Long getOriginalObjectId() {
        return originalObjectId;
    }

    /**
     * A null method code reads as PayMethod.Cash.value().
     */
    public Integer getPayMethod() {
        return payMethod == null ? PayMethod.Cash.value() : payMethod;
    }

    public Integer getPayMethod1() {
        return payMethod1;
    }

    public Double getPayMethod1Amount() {
        // Null reads as 0; otherwise returns the result of Utils.getDecimal(2, …).
        return payMethod1Amount == null ? 0 : Utils.getDecimal(2, payMethod1Amount);
    }

    public Integer getPayMethod2() {
        return payMethod2;
    }

    public Double getPayMethod2Amount() {
        // Same rule as getPayMethod1Amount for the second slot.
        return payMethod2Amount == null ? 0 : Utils.getDecimal(2, payMethod2Amount);
    }

    public Integer getPeriodOfTimeValue() {
        return periodOfTimeValue;
    }

    public Integer getPeriodType() {
        // A null type reads as CardPeriodType.NotFixedDay.getValue().
        return periodType == null ? CardPeriodType.NotFixedDay.getValue() : periodType;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Unlike getContractSigned, this passes null through.
     */
    public Boolean getPreCard() {
        return isPreCard;
    }

    public MembershipCardProtocol getProtocol() {
        return protocol;
    }

    public Integer getProtocolTemplate() {
        // A null template reads as ProtocolTemplate.SYSTEM.getValue().
        return protocolTemplate == null ? ProtocolTemplate.SYSTEM.getValue() : protocolTemplate;
    }

    public Double getRealBuyCardPrice() {
        return realBuyCardPrice;
    }

    public Double getRealNum() {
        return realNum;
    }

    /**
     * Reading this overwrites the field with its getDecimal(2, …) result; a null value is returned
     * as null and left unchanged.
     */
    public Double getRealPayAmount() {
        if (realPayAmount != null) {
            realPayAmount = Utils.getDecimal(2, realPayAmount);
        }
        return realPayAmount;
    }

    /**
     * Null reads as 0 days.
     */
    public Integer getRemainEffectiveDays() {
        return remainEffectiveDays == null ? 0 : remainEffectiveDays;
    }

    public Integer getRemains() {
        return remains;
    }

    /**
     * Null reads as 0.0.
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

    public Long getSaledBy() {
        return saledBy;
    }

    public Long getSaledByAssist() {
        return saledByAssist;
    }

    /**
     * Lazy creation makes the returned list the stored one, so edits through it persist and are
     * parceled.
     */
    public List<SellerCommission> getSellerCommissions() {
        if (sellerCommissions == null) {
            sellerCommissions = new ArrayList<>();
        }
        return sellerCommissions;
    }

    /**
     * Builds a new filtered list and leaves the stored commissions unchanged.
     */
    public List<SellerCommission> getSellerCommissions2() {
        List<SellerCommission> list = new ArrayList<>();
        // Walks the lazily created list, so a null field yields an empty result rather than an
        // exception.
        for (SellerCommission sellerCommission :
                getSellerCommissions()) {
            // 不在会员卡详情页时，跳过当前教练自己的业绩
            if (!(KJActivityStack.create().findActivity(TraineeCardDetailActivity.class) == null && sellerCommission.getSellerId().equals(UserInfoManager.getInstance().getTrainer().getId()))) {
                list.add(sellerCommission);
            }

        }
        return list;
    }

    public ShowCardProtocolRes getShowCardProtocolRes() {
        return showCardProtocolRes;
    }

    public Double getStandardPrice() {
        // Null reads as 0.0.
        return standardPrice == null ? 0 : standardPrice;
    }

    public Long getStartDate() {
        return startDate;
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

    public String getTraineeSignUrl() {
        return traineeSignUrl;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Primitive flag, false unless set or read from a parcel.
     */
    public boolean isShowProtocol() {
        return isShowProtocol;
    }

    public boolean isTraineeSign() {
        return isTraineeSign;
    }

    /**
     * Declared here but parceled right after photos; the parcel readers replace it with a new
     * list.
     */
    private List<Long> centerIds;

    /**
     * Refills an existing instance in the same order as writeToParcel; unlike the Parcel
     * constructor it does not reset defaults first, though every field it reads is overwritten.
     */
    public void readFromParcel(Parcel in) {
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.oldContractId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.saledBy = (Long) in.readValue(Long.class.getClassLoader());
        this.saledByAssist = (Long) in.readValue(Long.class.getClassLoader());
        // readValue returns the boxed type that writeValue stored, or null, so each cast matches
        // the field's declared type.
        this.saleRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeGiven = (Double) in.readValue(Double.class.getClassLoader());
        this.remainEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveNum = (Double) in.readValue(Double.class.getClassLoader());
        this.realNum = (Double) in.readValue(Double.class.getClassLoader());
        this.activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod2 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod2Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.notes = in.readString();
        this.cardNumber = in.readString();
        this.icCardNumber = in.readString();
        this.cardEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns null when the writer stored a null list.
        this.photos = in.createStringArrayList();
        // A fresh list is filled by readList, so a null list written by writeList comes back
        // empty, not null.
        this.centerIds = new ArrayList<Long>();
        in.readList(this.centerIds, Long.class.getClassLoader());
        this.effectiveStartDate = in.readString();
        this.effectiveEndDate = in.readString();
        // Same fresh-list handling as centerIds, so depositIds is non-null after this.
        this.depositIds = new ArrayList<Long>();
        in.readList(this.depositIds, Long.class.getClassLoader());
        this.realPayAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Any non-zero byte reads as true.
        this.isTraineeSign = in.readByte() != 0;
        this.traineeSignUrl = in.readString();
        this.protocolTemplate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.approvalId = (Long) in.readValue(Long.class.getClassLoader());
        // Nested Parcelables need their class loader to recreate the right type.
        this.approval = in.readParcelable(Approval.class.getClassLoader());
        this.photo = in.readString();
        this.memberName = in.readString();
        this.memberPhone = in.readString();
        this.cardName = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lastCheckInTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.courseSaleType = in.readString();
        this.checkInUsedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readString();
        this.centerStr = in.readString();
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractSigned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Rebuilds each entry through SellerCommission.CREATOR, matching writeTypedList on the
        // write side.
        this.sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        this.intentionTrainingCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.freeAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.lastCourseDate = in.readString();
        this.cardUnit = in.readString();
        this.protocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        this.showCardProtocolRes = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        this.isShowProtocol = in.readByte() != 0;
        this.createdTs = (Long) in.readValue(Long.class.getClassLoader());
        this.isPreCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.realBuyCardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Primitive read paired with writeInt; using readValue here would shift every later field.
        this.cardOperateType = in.readInt();
        this.deductCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originalObjectId = (Long) in.readValue(Long.class.getClassLoader());
        this.extendCardRemainBuyEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainFreeEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainBuyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainFreeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainCardAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.extendCardRemainValue = (Double) in.readValue(Double.class.getClassLoader());
        // Coupon object comes before its id and amount, matching writeToParcel.
        this.coupon = in.readParcelable(TraineeCouponV2Detail.class.getClassLoader());
        this.couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.couponDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyPeriodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireDate = in.readString();
        // Rights-package object is read before its id, the reverse of the field declaration order,
        // because writeToParcel writes it that way.
        this.orderInstance = in.readParcelable(RightsOrderInstance.class.getClassLoader());
        this.rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        // Last field; nothing may be read after this unless writeToParcel writes it in the same
        // place.
        this.levelBenefitAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Stores -1 or null as given; getActivateMode maps both to 1 on read.
     */
    public void setActivateMode(Integer activateMode) {
        this.activateMode = activateMode;
    }

    public void setActivatedInDays(Integer activatedInDays) {
        this.activatedInDays = activatedInDays;
    }

    /**
     * Stores the raw value; getDecimal is applied only when it is read.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Passing null here lets getApproval create an empty Approval on the next read.
     */
    public void setApproval(Approval approval) {
        this.approval = approval;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyAmount(Double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyEffectiveDays(Integer buyEffectiveDays) {
        this.buyEffectiveDays = buyEffectiveDays;
    }

    public void setBuyPeriodOfTimeValue(Integer buyPeriodOfTimeValue) {
        this.buyPeriodOfTimeValue = buyPeriodOfTimeValue;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays) {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Accepts any int; no range check against the operation codes listed on the field.
     */
    public void setCardOperateType(int cardOperateType) {
        this.cardOperateType = cardOperateType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    /**
     * An empty value set here is replaced by "元" on the next getCardUnit call.
     */
    public void setCardUnit(String cardUnit) {
        this.cardUnit = cardUnit;
    }

    /**
     * Replaces the list reference; getCenterIds recreates an empty list if null is passed.
     */
    public void setCenterIds(List<Long> centerIds) {
        this.centerIds = centerIds;
    }

    public void setCenterStr(String centerStr) {
        this.centerStr = centerStr;
    }

    public void setCheckInUsedCount(Integer checkInUsedCount) {
        this.checkInUsedCount = checkInUsedCount;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractSigned(Boolean contractSigned) {
        this.contractSigned = contractSigned;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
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

    public void setCourseSaleType(String courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setDeductCount(Integer deductCount) {
        this.deductCount = deductCount;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    /**
     * Stores the reference as given; null is allowed until the record is unparceled.
     */
    public void setDepositIds(List<Long> depositIds) {
        this.depositIds = depositIds;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveNum(Double effectiveNum) {
        this.effectiveNum = effectiveNum;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExtendCardRemainBuyCount(Integer extendCardRemainBuyCount) {
        this.extendCardRemainBuyCount = extendCardRemainBuyCount;
    }

    public void setExtendCardRemainBuyEffectiveDays(Integer extendCardRemainBuyEffectiveDays) {
        this.extendCardRemainBuyEffectiveDays = extendCardRemainBuyEffectiveDays;
    }

    public void setExtendCardRemainCardAmount(Double extendCardRemainCardAmount) {
        this.extendCardRemainCardAmount = extendCardRemainCardAmount;
    }

    public void setExtendCardRemainFreeCount(Integer extendCardRemainFreeCount) {
        this.extendCardRemainFreeCount = extendCardRemainFreeCount;
    }

    public void setExtendCardRemainFreeEffectiveDays(Integer extendCardRemainFreeEffectiveDays) {
        this.extendCardRemainFreeEffectiveDays = extendCardRemainFreeEffectiveDays;
    }

    public void setExtendCardRemainValue(Double extendCardRemainValue) {
        this.extendCardRemainValue = extendCardRemainValue;
    }

    public void setFreeAmount(Double freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public void setFreeEffectiveDays(Integer freeEffectiveDays) {
        this.freeEffectiveDays = freeEffectiveDays;
    }

    public void setFreeGiven(Double freeGiven) {
        this.freeGiven = freeGiven;
    }

    public void setIcCardNumber(String icCardNumber) {
        this.icCardNumber = icCardNumber;
    }

    public void setIntentionTrainingCourseId(Long intentionTrainingCourseId) {
        this.intentionTrainingCourseId = intentionTrainingCourseId;
    }

    public void setLastCheckInTime(Long lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }

    public void setLastCourseDate(String lastCourseDate) {
        this.lastCourseDate = lastCourseDate;
    }

    public void setLevelBenefitAmount(Double levelBenefitAmount) {
        this.levelBenefitAmount = levelBenefitAmount;
    }

    public void setLevelBenefitId(Long levelBenefitId) {
        this.levelBenefitId = levelBenefitId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOldContractId(Long oldContractId) {
        this.oldContractId = oldContractId;
    }

    public void setOrderInstance(RightsOrderInstance orderInstance) {
        this.orderInstance = orderInstance;
    }

    public void setOriginalObjectId(Long originalObjectId) {
        this.originalObjectId = originalObjectId;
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

    public void setPeriodOfTimeValue(Integer periodOfTimeValue) {
        this.periodOfTimeValue = periodOfTimeValue;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPreCard(Boolean preCard) {
        isPreCard = preCard;
    }

    public void setProtocol(MembershipCardProtocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Null is allowed; getProtocolTemplate then answers the system template value.
     */
    public void setProtocolTemplate(Integer protocolTemplate) {
        this.protocolTemplate = protocolTemplate;
    }

    public void setRealBuyCardPrice(Double realBuyCardPrice) {
        this.realBuyCardPrice = realBuyCardPrice;
    }

    public void setRealNum(Double realNum) {
        this.realNum = realNum;
    }

    /**
     * Stores the raw value; getRealPayAmount later overwrites it with the getDecimal result.
     */
    public void setRealPayAmount(Double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setRemainEffectiveDays(Integer remainEffectiveDays) {
        this.remainEffectiveDays = remainEffectiveDays;
    }

    public void setRemains(Integer remains) {
        this.remains = remains;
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

    public void setSaledBy(Long saledBy) {
        this.saledBy = saledBy;
    }

    public void setSaledByAssist(Long saledByAssist) {
        this.saledByAssist = saledByAssist;
    }

    /**
     * Null is allowed; getSellerCommissions then creates an empty list.
     */
    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    /**
     * Changes which type getItemType reports for this item.
     */
    public void setShowCardProtocolRes(ShowCardProtocolRes showCardProtocolRes) {
        this.showCardProtocolRes = showCardProtocolRes;
    }

    public void setShowProtocol(boolean showProtocol) {
        isShowProtocol = showProtocol;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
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

    public void setTraineeSign(boolean traineeSign) {
        isTraineeSign = traineeSign;
    }

    public void setTraineeSignUrl(String traineeSignUrl) {
        this.traineeSignUrl = traineeSignUrl;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format that both parcel readers follow field for field;
     * adding, removing or reordering a field means editing all three methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contractId);
        dest.writeValue(this.oldContractId);
        dest.writeValue(this.cardId);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.saledBy);
        dest.writeValue(this.saledByAssist);
        dest.writeValue(this.saleRatio);
        dest.writeValue(this.saleType);
        dest.writeValue(this.freeGiven);
        dest.writeValue(this.remainEffectiveDays);
        dest.writeValue(this.effectiveNum);
        dest.writeValue(this.realNum);
        dest.writeValue(this.activatedInDays);
        dest.writeValue(this.activateMode);
        dest.writeValue(this.amount);
        dest.writeValue(this.payMethod);
        dest.writeValue(this.payMethod1);
        dest.writeValue(this.payMethod1Amount);
        dest.writeValue(this.payMethod2);
        dest.writeValue(this.payMethod2Amount);
        dest.writeString(this.notes);
        dest.writeString(this.cardNumber);
        dest.writeString(this.icCardNumber);
        dest.writeValue(this.cardEffectiveDays);
        // writeStringList stores null as a null list, which createStringArrayList returns as null.
        dest.writeStringList(this.photos);
        dest.writeList(this.centerIds);
        dest.writeString(this.effectiveStartDate);
        dest.writeString(this.effectiveEndDate);
        dest.writeList(this.depositIds);
        // Writes the raw field, so the value is not passed through getDecimal unless
        // getRealPayAmount ran first.
        dest.writeValue(this.realPayAmount);
        // Booleans are written as one byte, 1 or 0.
        dest.writeByte(this.isTraineeSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.traineeSignUrl);
        dest.writeValue(this.protocolTemplate);
        dest.writeValue(this.contractStatus);
        dest.writeValue(this.approvalId);
        // Writes the field, not getApproval(), so an approval that was never read is sent as null.
        dest.writeParcelable(this.approval, flags);
        dest.writeString(this.photo);
        dest.writeString(this.memberName);
        dest.writeString(this.memberPhone);
        dest.writeString(this.cardName);
        dest.writeValue(this.createTime);
        dest.writeValue(this.lastCheckInTime);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeString(this.courseSaleType);
        dest.writeValue(this.checkInUsedCount);
        dest.writeValue(this.cardType);
        dest.writeValue(this.status);
        dest.writeString(this.statusStr);
        dest.writeValue(this.remains);
        dest.writeString(this.unit);
        dest.writeString(this.centerStr);
        dest.writeValue(this.depositId);
        dest.writeValue(this.contractSigned);
        // Written as a typed list so the reader can use SellerCommission.CREATOR without per-item
        // class names.
        dest.writeTypedList(this.sellerCommissions);
        dest.writeValue(this.intentionTrainingCourseId);
        dest.writeValue(this.freeAmount);
        dest.writeString(this.lastCourseDate);
        // Raw field: null unless a setter or getCardUnit filled it.
        dest.writeString(this.cardUnit);
        dest.writeParcelable(this.protocol, flags);
        dest.writeParcelable(this.showCardProtocolRes, flags);
        dest.writeByte(this.isShowProtocol ? (byte) 1 : (byte) 0);
        dest.writeValue(this.createdTs);
        dest.writeValue(this.isPreCard);
        dest.writeValue(this.standardPrice);
        dest.writeValue(this.realBuyCardPrice);
        dest.writeValue(this.effectiveDays);
        dest.writeValue(this.buyEffectiveDays);
        dest.writeValue(this.freeEffectiveDays);
        dest.writeValue(this.buyCount);
        dest.writeValue(this.freeCount);
        dest.writeValue(this.buyAmount);
        dest.writeValue(this.availableCount);
        // Primitive written with writeInt; the readers use readInt at the same position.
        dest.writeInt(this.cardOperateType);
        dest.writeValue(this.deductCount);
        dest.writeValue(this.originalObjectId);
        dest.writeValue(this.extendCardRemainBuyEffectiveDays);
        dest.writeValue(this.extendCardRemainFreeEffectiveDays);
        dest.writeValue(this.extendCardRemainBuyCount);
        dest.writeValue(this.extendCardRemainFreeCount);
        dest.writeValue(this.extendCardRemainCardAmount);
        dest.writeValue(this.extendCardRemainValue);
        dest.writeParcelable(this.coupon, flags);
        dest.writeValue(this.couponInstanceId);
        dest.writeValue(this.couponDeductionAmount);
        dest.writeValue(this.periodType);
        dest.writeValue(this.periodOfTimeValue);
        dest.writeValue(this.buyPeriodOfTimeValue);
        dest.writeString(this.expireDate);
        dest.writeParcelable(this.orderInstance, flags);
        dest.writeValue(this.rightsOrderInstanceId);
        dest.writeValue(this.rightsAmount);
        dest.writeValue(this.levelBenefitId);
        // Final write; must stay the final read in both parcel readers.
        dest.writeValue(this.levelBenefitAmount);
    }

    /**
     * Relies on Object.clone, so the copy is shallow: lists and nested objects such as approval,
     * coupon and the protocols are shared between the copy and the original.
     */
    @Override
    public MembershipCardMember clone() throws CloneNotSupportedException {
        return (MembershipCardMember) super.clone();
    }

    /**
     * Sets the same defaults as the no-arg constructor, then reads every field in writeToParcel
     * order; the parcel values overwrite those defaults, including a null protocolTemplate.
     */
    protected MembershipCardMember(Parcel in) {
        this.isTraineeSign = false;
        this.protocolTemplate = 1;
        this.cardOperateType = 0;
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.oldContractId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.saledBy = (Long) in.readValue(Long.class.getClassLoader());
        this.saledByAssist = (Long) in.readValue(Long.class.getClassLoader());
        this.saleRatio = (Double) in.readValue(Double.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeGiven = (Double) in.readValue(Double.class.getClassLoader());
        this.remainEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveNum = (Double) in.readValue(Double.class.getClassLoader());
        this.realNum = (Double) in.readValue(Double.class.getClassLoader());
        this.activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod1Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod2 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod2Amount = (Double) in.readValue(Double.class.getClassLoader());
        this.notes = in.readString();
        this.cardNumber = in.readString();
        this.icCardNumber = in.readString();
        this.cardEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photos = in.createStringArrayList();
        // Like readFromParcel, replaces centerIds with a fresh list before readList fills it.
        this.centerIds = new ArrayList<Long>();
        in.readList(this.centerIds, Long.class.getClassLoader());
        this.effectiveStartDate = in.readString();
        this.effectiveEndDate = in.readString();
        this.depositIds = new ArrayList<Long>();
        in.readList(this.depositIds, Long.class.getClassLoader());
        this.realPayAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.isTraineeSign = in.readByte() != 0;
        this.traineeSignUrl = in.readString();
        this.protocolTemplate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.approvalId = (Long) in.readValue(Long.class.getClassLoader());
        this.approval = in.readParcelable(Approval.class.getClassLoader());
        this.photo = in.readString();
        this.memberName = in.readString();
        this.memberPhone = in.readString();
        this.cardName = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lastCheckInTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.courseSaleType = in.readString();
        this.checkInUsedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readString();
        this.centerStr = in.readString();
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractSigned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        this.intentionTrainingCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.freeAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.lastCourseDate = in.readString();
        this.cardUnit = in.readString();
        this.protocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        this.showCardProtocolRes = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        this.isShowProtocol = in.readByte() != 0;
        this.createdTs = (Long) in.readValue(Long.class.getClassLoader());
        this.isPreCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.realBuyCardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must stay a readInt to match writeInt in writeToParcel.
        this.cardOperateType = in.readInt();
        this.deductCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originalObjectId = (Long) in.readValue(Long.class.getClassLoader());
        this.extendCardRemainBuyEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainFreeEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainBuyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainFreeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extendCardRemainCardAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.extendCardRemainValue = (Double) in.readValue(Double.class.getClassLoader());
        this.coupon = in.readParcelable(TraineeCouponV2Detail.class.getClassLoader());
        this.couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.couponDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyPeriodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireDate = in.readString();
        this.orderInstance = in.readParcelable(RightsOrderInstance.class.getClassLoader());
        this.rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        this.levelBenefitAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Factory that Android's Parcelable framework uses to rebuild instances; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<MembershipCardMember> CREATOR = new Creator<MembershipCardMember>() {
        @Override
        public MembershipCardMember createFromParcel(Parcel source) {
            // Builds a new instance from the parcel's current read position.
            return new MembershipCardMember(source);
        }

        @Override
        public MembershipCardMember[] newArray(int size) {
            // Allocates an array of the given size with every slot null.
            return new MembershipCardMember[size];
        }
    };
}
