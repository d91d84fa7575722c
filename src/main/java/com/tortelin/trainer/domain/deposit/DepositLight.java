/*
 * Holds one deposit record for display and for passing between Android components: the trainee,
 * status, amounts, up to two payment methods with their amounts, refund details, the linked
 * contract and card, the seller, photos, and a list of associated deposits. Nearly all members are
 * plain getters and setters, but a few getters substitute defaults or create empty lists so
 * callers never get null from them. The object moves through a Parcel field by field, so
 * writeToParcel, readFromParcel and the Parcel constructor must keep the same field sequence and
 * the same write/read pairing. getAllSellerName turns the associated deposits into a multi-line
 * summary.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable so instances can travel in Intents and Bundles; CREATOR and the protected Parcel
 * constructor are the ways back from a Parcel.
 */
public class DepositLight implements Parcelable {


    /**
     * Numeric and boolean fields are boxed, so each may be null, and they are parceled with
     * writeValue/readValue, which keep that null.
     */
    private Long id;
    private Long createTs;
    private String serialNum;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private String traineeSex;
    /**
     * statusId sits beside the status text; getStatus replaces a null text with "", while statusId
     * is returned as is.
     */
    private Integer statusId;
    private String status;
    private Double amount;
    private Double refundAmount;
    private String payDate;
    private String expireDate;
    private String refundDate;
    private Integer duration;
    private String payMethod;              //支付方式名字
    private Integer payMethodId;           //支付方式ID
    private Double payMethodAmount;        //支付方式金额
    /**
     * Second payment method slot, with the same id, name and amount trio as the first.
     */
    private Integer payMethod2Id;
    private String payMethod2;
    private Double payMethod2Amount;
    private String refundMethod;
    private String comment;
    /**
     * Unlike payDate, expireDate and refundDate, startDate is held as an Integer and is copied
     * through the parcel unchanged.
     */
    private Integer startDate;
    private String usedTime;
    private String usedType;
    private Integer usedTypeId;
    private String contractSerialNum;
    private Long contractId;
    private String cardName;
    private Long sellerId;
    private String sellerName;
    private String sellerPhoto;
    private String photo;
    private Integer isMember;
    /**
     * Null until set, until getProtocolPhotos is first called, or after unparceling a null list;
     * the getter swaps null for a stored empty list.
     */
    private List<String> protocolPhotos;
    private String receiptUrl;
    private Boolean isOnlinePay;
    private Double totalDepositAmount;
    /**
     * Deposits shown alongside this one; each entry supplies the seller name, amount and current
     * flag that getAllSellerName reads.
     */
    private List<TDepositLight> associatedDeposits;
  private String electronicContractUrl;

  public String getAllSellerName(){
    StringBuilder stringBuilder = new StringBuilder();
    // getAssociatedDeposits is called on each access but returns the same stored list, and it
    // never returns null, so the loop cannot fail on a missing list.
    for (int i = 0; i < getAssociatedDeposits().size(); i++) {
      stringBuilder.append(getAssociatedDeposits().get(i).getSellerName());
      stringBuilder.append("　");
      stringBuilder.append(getAssociatedDeposits().get(i).getAmount());
      stringBuilder.append("元");
      if(getAssociatedDeposits().get(i).getCurrent()){
        stringBuilder.append("（当前定金）");
      }
      // Adds the separator only between entries, so the result has no trailing newline.
      if(i+1<getAssociatedDeposits().size()){
        stringBuilder.append("\n");
      }
    }
    return  stringBuilder.toString();
  }

  public Double getAmount() {
        return amount;
    }




    /**
     * On first access with no list set, creates and stores an empty list, so later calls and any
     * edits by the caller act on that same list.
     */
    public List<TDepositLight> getAssociatedDeposits() {
        if (associatedDeposits == null) {
            associatedDeposits = new ArrayList<TDepositLight>();
        }
        return associatedDeposits;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Returns "--" when the comment is null or empty, because TextUtils.isEmpty covers both cases,
     * so display code always gets a placeholder. The raw value, which may be null, is what gets
     * parceled.
     */
    public String getComment() {
        return TextUtils.isEmpty(comment) ? "--" : comment;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractSerialNum() {
        return contractSerialNum;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Long getId() {
        return id;
    }


    public Integer getIsMember() {
        return isMember;
    }

    /**
     * The accessor pair for isOnlinePay is named getOnlinePay/setOnlinePay; the value may be null.
     */
    public Boolean getOnlinePay() {
        return isOnlinePay;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayMethod2() {
        return payMethod2;
    }

    public Double getPayMethod2Amount() {
        return payMethod2Amount;
    }

    public Integer getPayMethod2Id() {
        return payMethod2Id;
    }

    public Double getPayMethodAmount() {
        return payMethodAmount;
    }

    public Integer getPayMethodId() {
        return payMethodId;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Uses the same lazy empty-list replacement as getAssociatedDeposits.
     */
    public List<String> getProtocolPhotos() {
        if (protocolPhotos == null) {
            protocolPhotos = new ArrayList<String>();
        }
        return protocolPhotos;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return  sellerName;
    }

    public String getSellerPhoto() {
        return sellerPhoto;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public Integer getStartDate() {
        return startDate;
    }

    /**
     * Replaces only null with "". Unlike getComment, it returns an empty string as is.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Double getTotalDepositAmount() {
        return totalDepositAmount;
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

    public String getTraineeSex() {
        return traineeSex;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public String getUsedType() {
        return usedType;
    }

    public Integer getUsedTypeId() {
        return usedTypeId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAssociatedDeposits(List<TDepositLight> associatedDeposits) {
        this.associatedDeposits = associatedDeposits;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractSerialNum(String contractSerialNum) {
        this.contractSerialNum = contractSerialNum;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setIsMember(Integer isMember) {
        this.isMember = isMember;
    }

    public void setOnlinePay(Boolean isOnlinePay) {
        this.isOnlinePay = isOnlinePay;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethod2(String payMethod2) {
        this.payMethod2 = payMethod2;
    }

    public void setPayMethod2Amount(Double payMethod2Amount) {
        this.payMethod2Amount = payMethod2Amount;
    }

    public void setPayMethod2Id(Integer payMethod2Id) {
        this.payMethod2Id = payMethod2Id;
    }

    public void setPayMethodAmount(Double payMethodAmount) {
        this.payMethodAmount = payMethodAmount;
    }

    public void setPayMethodId(Integer payMethodId) {
        this.payMethodId = payMethodId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProtocolPhotos(List<String> protocolPhotos) {
        this.protocolPhotos = protocolPhotos;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhoto(String sellerPhoto) {
        this.sellerPhoto = sellerPhoto;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setTotalDepositAmount(Double totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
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

    public void setTraineeSex(String traineeSex) {
        this.traineeSex = traineeSex;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setUsedType(String usedType) {
        this.usedType = usedType;
    }

    public void setUsedTypeId(Integer usedTypeId) {
        this.usedTypeId = usedTypeId;
    }

    /**
     * 0 means the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel. It must read in exactly the order writeToParcel
     * writes and stay identical to the Parcel constructor; otherwise every later field is taken
     * from the wrong position.
     */
    public void readFromParcel(Parcel in) {
        
        // readValue gives back null where writeValue stored null, so boxed fields come back null
        // rather than 0.
        this.id =  (Long) in.readValue(Long.class.getClassLoader());
        this.createTs =  (Long) in.readValue(Long.class.getClassLoader());
        this.serialNum =  in.readString();
        this.traineeId =  (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName =  in.readString();
        this.traineePhone =  in.readString();
        this.traineePhoto =  in.readString();
        this.traineeSex =  in.readString();
        this.statusId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.status =  in.readString();
        this.amount =  (Double) in.readValue(Double.class.getClassLoader());
        this.refundAmount =  (Double) in.readValue(Double.class.getClassLoader());
        this.payDate =  in.readString();
        this.expireDate =  in.readString();
        this.refundDate =  in.readString();
        this.duration =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod =  in.readString();
        this.payMethodId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethodAmount =  (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod2Id =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod2 =  in.readString();
        this.payMethod2Amount =  (Double) in.readValue(Double.class.getClassLoader());
        this.refundMethod =  in.readString();
        this.comment =  in.readString();
        this.startDate =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.usedTime =  in.readString();
        this.usedType =  in.readString();
        this.usedTypeId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractSerialNum =  in.readString();
        this.contractId =  (Long) in.readValue(Long.class.getClassLoader());
        this.cardName =  in.readString();
        this.sellerId =  (Long) in.readValue(Long.class.getClassLoader());
        this.sellerName =  in.readString();
        this.sellerPhoto =  in.readString();
        this.photo =  in.readString();
        this.isMember =  (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so protocolPhotos may
        // be null here until getProtocolPhotos is called.
        this.protocolPhotos =  in.createStringArrayList();
        this.receiptUrl =  in.readString();
        this.isOnlinePay =  (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalDepositAmount =  (Double) in.readValue(Double.class.getClassLoader());
        // Replaces associatedDeposits with a fresh list before readList fills it, so earlier
        // contents are dropped and the field is non-null afterwards. TDepositLight's class loader
        // is passed so its entries can be unmarshalled.
        this.associatedDeposits =  new ArrayList<TDepositLight>();
                                in.readList(this.associatedDeposits, TDepositLight.class.getClassLoader());
        this.electronicContractUrl =  in.readString();

    }


    /**
     * Android calls this to rebuild instances: createFromParcel delegates to the protected Parcel
     * constructor, and newArray supplies typed arrays.
     */
    public static final Creator<DepositLight> CREATOR = new Creator<DepositLight>() {
        @Override
        public DepositLight createFromParcel(Parcel source) {
            return new DepositLight(source);
        }

        @Override
        public DepositLight[] newArray(int size) {
            return new DepositLight[size];
        }
    };

    /**
     * Leaves every field null; the list getters fill in empty lists on demand.
     */
    public DepositLight() {
    }


    /**
     * Defines the parcel layout. Boxed numbers and Booleans go through writeValue, which writes a
     * type tag so null survives, and Strings go through writeString. The photo string list and the
     * associated-deposit list come last, before the contract URL. A field added here must be read
     * at the same position in readFromParcel and in the Parcel constructor. flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        dest.writeValue(this.id);
        dest.writeValue(this.createTs);
        dest.writeString(this.serialNum);
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhone);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.traineeSex);
        dest.writeValue(this.statusId);
        dest.writeString(this.status);
        dest.writeValue(this.amount);
        dest.writeValue(this.refundAmount);
        dest.writeString(this.payDate);
        dest.writeString(this.expireDate);
        dest.writeString(this.refundDate);
        dest.writeValue(this.duration);
        dest.writeString(this.payMethod);
        dest.writeValue(this.payMethodId);
        dest.writeValue(this.payMethodAmount);
        dest.writeValue(this.payMethod2Id);
        dest.writeString(this.payMethod2);
        dest.writeValue(this.payMethod2Amount);
        dest.writeString(this.refundMethod);
        dest.writeString(this.comment);
        dest.writeValue(this.startDate);
        dest.writeString(this.usedTime);
        dest.writeString(this.usedType);
        dest.writeValue(this.usedTypeId);
        dest.writeString(this.contractSerialNum);
        dest.writeValue(this.contractId);
        dest.writeString(this.cardName);
        dest.writeValue(this.sellerId);
        dest.writeString(this.sellerName);
        dest.writeString(this.sellerPhoto);
        dest.writeString(this.photo);
        dest.writeValue(this.isMember);
        // The field is read directly rather than through getProtocolPhotos, so a null list is
        // written as a null marker instead of an empty list.
        dest.writeStringList(this.protocolPhotos);
        dest.writeString(this.receiptUrl);
        dest.writeValue(this.isOnlinePay);
        dest.writeValue(this.totalDepositAmount);
        // writeList writes each element with writeValue, so every TDepositLight entry must be a
        // type Parcel can write.
        dest.writeList(this.associatedDeposits);
        // Written after the list, so a reader must consume the whole list before reading this
        // string.
        dest.writeString(this.electronicContractUrl);

    }

  /**
   * Used by CREATOR. It repeats readFromParcel field for field, so a layout change must be made
   * here, in readFromParcel and in writeToParcel.
   */
  protected DepositLight(Parcel in) { 
        this.id =  (Long) in.readValue(Long.class.getClassLoader());
        this.createTs =  (Long) in.readValue(Long.class.getClassLoader());
        this.serialNum =  in.readString();
        this.traineeId =  (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName =  in.readString();
        this.traineePhone =  in.readString();
        this.traineePhoto =  in.readString();
        this.traineeSex =  in.readString();
        this.statusId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.status =  in.readString();
        this.amount =  (Double) in.readValue(Double.class.getClassLoader());
        this.refundAmount =  (Double) in.readValue(Double.class.getClassLoader());
        this.payDate =  in.readString();
        this.expireDate =  in.readString();
        this.refundDate =  in.readString();
        this.duration =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod =  in.readString();
        this.payMethodId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethodAmount =  (Double) in.readValue(Double.class.getClassLoader());
        this.payMethod2Id =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMethod2 =  in.readString();
        this.payMethod2Amount =  (Double) in.readValue(Double.class.getClassLoader());
        this.refundMethod =  in.readString();
        this.comment =  in.readString();
        this.startDate =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.usedTime =  in.readString();
        this.usedType =  in.readString();
        this.usedTypeId =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractSerialNum =  in.readString();
        this.contractId =  (Long) in.readValue(Long.class.getClassLoader());
        this.cardName =  in.readString();
        this.sellerId =  (Long) in.readValue(Long.class.getClassLoader());
        this.sellerName =  in.readString();
        this.sellerPhoto =  in.readString();
        this.photo =  in.readString();
        this.isMember =  (Integer) in.readValue(Integer.class.getClassLoader());
        this.protocolPhotos =  in.createStringArrayList();
        this.receiptUrl =  in.readString();
        this.isOnlinePay =  (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalDepositAmount =  (Double) in.readValue(Double.class.getClassLoader());
        this.associatedDeposits =  new ArrayList<TDepositLight>();
                                in.readList(this.associatedDeposits, TDepositLight.class.getClassLoader());
        this.electronicContractUrl =  in.readString();

    }


}
