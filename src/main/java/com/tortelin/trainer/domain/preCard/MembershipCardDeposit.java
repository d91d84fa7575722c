/*
 * Holds one stored-value card deposit record so it can be passed between Android components
 * through a Parcel. The record covers the amount, up to two settlement methods each with its own
 * amount, a main and an assisting seller, a linked contract, photos, a coupon deduction and a list
 * of per-seller commissions. writeToParcel writes the fields in a fixed order, and both the Parcel
 * constructor and readFromParcel read them back in that same order. CREATOR rebuilds instances
 * from that stream. A field added or moved must change in all three places at the same position,
 * or every later field will be read from the wrong slot.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.saleCourse.SellerCommission;

import java.util.List;

/**
 * 储值卡定金管理实体
 */
public class MembershipCardDeposit implements Parcelable{

    private Long id;
    /**
     * 充值金额
     */
    private Double amount;
    /**
     * 充值方式
     */
    private String payMethod;

    /**
     * Has no comment of its own and is not derived from payMethod anywhere in this class. It is
     * parceled right after payMethod, so the two travel together but are set independently.
     */
    private Integer payMethodValue;

    /**
     * 卡性质 1、正常，2、工资卡，3、福利卡，4、其他卡，5、会员卡
     */
    private Integer cardType;
    /**
     * 销售占比
     */
    private Double saleRatio;
    /**
     * 结算方式1
     */
    private Integer payMethod1;
    /**
     * 结算方式1－金额
     */
    private Double payMethod1Amount;
    /**
     *  结算方式2
     */
    private Integer payMethod2;
    /**
     * 结算方式2－金额
     */
    private Double payMethod2Amount;

    /**
     * 主销售id
     */
    private Long sellerId;
    /**
     * 销售名称
     */
    private String sellerName;
    /**
     * 协助销售 提成金额
     */
    private Double assistCommissionAmount;
    /**
     * 协助销售id
     */
    private Long assistSellerId;
    /**
     * 协助销售姓名
     */
    private String assistSellerName;
    /**
     * 电子合同URL
     */
    private String electronicContractUrl;
    /**
     * 关联的合同
     */
    private Long valueCardContractId;
    /**
     * 销售拍摄照片（多张用逗号相隔）
     */
    private String salePhotos;
    /**
     * 定金类型：新增储值卡1充值2
     */
    private Integer depositType;
    /**
     * 是否是线上支付
     */
    private Boolean isOnlinePay = Boolean.FALSE;
    /**
     * 优惠卷抵扣金额
     */
    private Double couponDeductionAmount;
    /**
     * 提成明细
     */
    private List<SellerCommission> sellerCommissions;

    /**
     * Leaves every field null except isOnlinePay, which starts as FALSE. Callers fill the record
     * through the setters.
     */
    public MembershipCardDeposit() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue returns the boxed
     * value or null, so a field that was null when written comes back null rather than 0 or false.
     */
    protected MembershipCardDeposit(Parcel parcel) {
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        amount = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod = parcel.readString();
        payMethodValue = (Integer) parcel.readValue(Integer.class.getClassLoader());
        cardType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        saleRatio = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod1 = (Integer) parcel.readValue(Integer.class.getClassLoader());
        payMethod1Amount = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod2 = (Integer) parcel.readValue(Integer.class.getClassLoader());
        payMethod2Amount = (Double) parcel.readValue(Double.class.getClassLoader());
        sellerId = (Long) parcel.readValue(Long.class.getClassLoader());
        sellerName = parcel.readString();
        assistCommissionAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        assistSellerId = (Long) parcel.readValue(Long.class.getClassLoader());
        assistSellerName = parcel.readString();
        electronicContractUrl = parcel.readString();
        valueCardContractId = (Long) parcel.readValue(Long.class.getClassLoader());
        salePhotos = parcel.readString();
        depositType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // A parcel that carried null here replaces the FALSE default with null. getOnlinePay can
        // then return null, so callers should not unbox it without a check.
        isOnlinePay = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        couponDeductionAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        // The list is read last because writeToParcel writes it last. If a null list was written,
        // createTypedArrayList gives back null rather than an empty list.
        sellerCommissions = parcel.createTypedArrayList(SellerCommission.CREATOR);
    }

    public Double getAmount() {
        return amount;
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

    public Integer getCardType() {
        return cardType;
    }

    public Double getCouponDeductionAmount() {
        return couponDeductionAmount;
    }

    public Integer getDepositType() {
        return depositType;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the raw field, which is FALSE on a new instance but can be null after
     * setOnlinePay(null) or after reading a parcel that held null.
     */
    public Boolean getOnlinePay() {
        return isOnlinePay;
    }

    public String getPayMethod() {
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

    public Integer getPayMethodValue() {
        return payMethodValue;
    }

    public String getSalePhotos() {
        return salePhotos;
    }

    public Double getSaleRatio() {
        return saleRatio;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this record.
     */
    public List<SellerCommission> getSellerCommissions() {
        return sellerCommissions;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public Long getValueCardContractId() {
        return valueCardContractId;
    }

    /**
     * Repeats the constructor's read sequence to overwrite an existing instance in place. It must
     * be kept identical to the constructor and to writeToParcel, because a single mismatch shifts
     * every later field.
     */
    public void readFromParcel(Parcel parcel) {
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        amount = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod = parcel.readString();
        payMethodValue = (Integer) parcel.readValue(Integer.class.getClassLoader());
        cardType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        saleRatio = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod1 = (Integer) parcel.readValue(Integer.class.getClassLoader());
        payMethod1Amount = (Double) parcel.readValue(Double.class.getClassLoader());
        payMethod2 = (Integer) parcel.readValue(Integer.class.getClassLoader());
        payMethod2Amount = (Double) parcel.readValue(Double.class.getClassLoader());
        sellerId = (Long) parcel.readValue(Long.class.getClassLoader());
        sellerName = parcel.readString();
        assistCommissionAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        assistSellerId = (Long) parcel.readValue(Long.class.getClassLoader());
        assistSellerName = parcel.readString();
        electronicContractUrl = parcel.readString();
        valueCardContractId = (Long) parcel.readValue(Long.class.getClassLoader());
        salePhotos = parcel.readString();
        depositType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        isOnlinePay = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        couponDeductionAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        sellerCommissions = parcel.createTypedArrayList(SellerCommission.CREATOR);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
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

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCouponDeductionAmount(Double couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public void setDepositType(Integer depositType) {
        this.depositType = depositType;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accepts null, which the parcel code then preserves as null.
     */
    public void setOnlinePay(Boolean onlinePay) {
        isOnlinePay = onlinePay;
    }

    public void setPayMethod(String payMethod) {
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

    public void setPayMethodValue(Integer payMethodValue) {
        this.payMethodValue = payMethodValue;
    }

    public void setSalePhotos(String salePhotos) {
        this.salePhotos = salePhotos;
    }

    public void setSaleRatio(Double saleRatio) {
        this.saleRatio = saleRatio;
    }

    /**
     * Stores the given reference as is; writeToParcel later writes each element through the
     * element's own writeToParcel.
     */
    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setValueCardContractId(Long valueCardContractId) {
        this.valueCardContractId = valueCardContractId;
    }

    /**
     * Defines the wire order the two readers depend on. writeValue tags each value with its type,
     * so boxed fields and nulls survive the round trip. writeString also carries null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(id);
        parcel.writeValue(amount);
        parcel.writeString(payMethod);
        parcel.writeValue(payMethodValue);
        parcel.writeValue(cardType);
        parcel.writeValue(saleRatio);
        parcel.writeValue(payMethod1);
        parcel.writeValue(payMethod1Amount);
        parcel.writeValue(payMethod2);
        parcel.writeValue(payMethod2Amount);
        parcel.writeValue(sellerId);
        parcel.writeString(sellerName);
        parcel.writeValue(assistCommissionAmount);
        parcel.writeValue(assistSellerId);
        parcel.writeString(assistSellerName);
        parcel.writeString(electronicContractUrl);
        parcel.writeValue(valueCardContractId);
        parcel.writeString(salePhotos);
        parcel.writeValue(depositType);
        // Writes the field as it is, so a null set through setOnlinePay stays null on the other
        // side.
        parcel.writeValue(isOnlinePay);
        parcel.writeValue(couponDeductionAmount);
        // Written last and read last. Each SellerCommission is flattened by its own Parcelable
        // code, and a null list is written as a null marker.
        parcel.writeTypedList(sellerCommissions);
    }

    /**
     * Zero means the flattened data contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable classes need this public static CREATOR field. Parcel looks it up to build
     * MembershipCardDeposit objects, for example when reading them from an Intent or Bundle.
     */
    public static final Creator<MembershipCardDeposit> CREATOR = new Creator<MembershipCardDeposit>() {
        public MembershipCardDeposit createFromParcel(Parcel parcel) {
            return new MembershipCardDeposit(parcel);
        }

        // Returns an array of the requested size with every slot null, which the caller then
        // fills.
        public MembershipCardDeposit[] newArray(int size) {
            return new MembershipCardDeposit[size];
        }
    };
}
