/*
 * Holds one private-coaching course purchase record for a trainee as a Parcelable, so it can be
 * passed between Android components. Plain getters and setters carry the record's values, and a
 * few getters turn nulls into display defaults. getSellerName and getTrainerStr build display
 * strings from the seller and trainer fields. writeToParcel and the Parcel constructor must write
 * and read every field in the same order, and CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.enums.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields use boxed types, so a value that was never set stays null; callers must handle null from
 * any getter that does not supply a default.
 */
@SuppressWarnings("all")
public class PrivateCourseDepositLight implements Parcelable{

    private Long          traineeId; //训练者Id

    private String        traineeName; //训练者姓名

    private String        phone; //手机号

    private String        photo; //头像

    private String        courseName; //课程名称

    private Long          depositId; // 购课记录Id

    private Long          contractId; //私教合同Id

    private Integer       cardType; // 合同类型 见CardType

    private Long          createTime; //合同创建时间

    private Long          startDate; //合同开始时间

    private Double        price; //售价

    private Double        unitPrice; //单节课价格（可能为空）

    private Double        amount; //金额

    private String        courseSaleType; //售卖方式

    private String        sellTrainerName; //销售人1

    private String        assistSellTrainerName; //销售人2

    private String        saleNames; //销售

    private Long          endDate; //结束时间

    private Integer       buyCount; //购买次数

    private Integer       remainCount; //剩余次数（可能为空）

    private String        courseTrainers; //授课教练

    private Boolean       showDetail; //显示购课详情

    private List<String>  sellers; //销售员

    private List<String>  trainers; //授课教练

    private String        notes; //备注

    private Long          consultantId; //邀约人Id

    private String        consultantName; //邀约人姓名

    private String        trainerNames; //授课教练姓名

    private String        remainDays; //剩余时间

    private Long          remainEndDate; //课程余额结束日

    private Integer       remainValidityDays; //剩余天数

    private List<CourseDepositLight> courseDeposits; //上课排期

    /**
     * Starts false only for instances built with the no-arg constructor. The Parcel constructor
     * replaces it with whatever was written, and setExpire accepts null, so getExpire can return
     * null.
     */
    private Boolean       expire = false; // 是否已过期

    private Boolean       contractSigned; //合同是否签约

    /**
     * Package-private selection flag; as a primitive it starts false and is parcelled as a single
     * byte rather than through writeValue.
     */
    boolean               isSelected;   //  是否选中


    public Double getAmount() {
        return amount;
    }

    public String getAssistSellTrainerName() {
        return assistSellTrainerName;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCardType() {
        // A missing card type is reported as CardType.TimesCard, so this getter never returns
        // null.
        return cardType == null ? CardType.TimesCard.value() : cardType;
    }

    public Long getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        // A null or empty name is shown as "--", so a label never appears blank.
        return TextUtils.isEmpty(consultantName) ? "--" : consultantName;
    }

    public Long getContractId() {
        return contractId;
    }

    public Boolean getContractSigned() {
        // Null is reported as false, so callers can unbox the result without a null check.
        return contractSigned == null ? false : contractSigned;
    }

    public List<CourseDepositLight> getCourseDeposits() {
        return courseDeposits;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSaleType() {
        // Null becomes the empty string, so callers can concatenate or compare without checking.
        return courseSaleType == null ? "" : courseSaleType;
    }

    public String getCourseTrainers() {
        return courseTrainers;
    }

    public Long getCreateTime() {
        return createTime;
    }


    public Long getDepositId() {
        return depositId;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Boolean getExpire() {
        // May be null; see the field.
        return expire;
    }


    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getRemainCount() {
        return remainCount;
    }


    public String getRemainDays() {
        // A null or empty value falls back to a fixed zero-days-remaining label.
        return TextUtils.isEmpty(remainDays) ? "剩余0天" : remainDays;
    }

    public Long getRemainEndDate() {
        return remainEndDate;
    }

    public Integer getRemainValidityDays() {
        return remainValidityDays;
    }

    public String getSaleNames() {
        return saleNames;
    }

    public String getSellTrainerName() {
        return sellTrainerName;
    }

    public String getSellerName() {
        // Builds a suffix meant to be appended to another label, which is why each form starts
        // with " | ". With sellTrainerName "A" and assistSellTrainerName "B" it gives " | 销售人1：A
        // 销售人2：B". With "A" alone it gives " | 销售人：A". When only the assistant name is set, or
        // neither name is set, it returns the empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(sellTrainerName) && !TextUtils.isEmpty(assistSellTrainerName)) {
            sb.append(" | 销售人1：" + sellTrainerName + " 销售人2：" +assistSellTrainerName);
        }
        else if (!TextUtils.isEmpty(sellTrainerName)) {
            sb.append(" | 销售人："+sellTrainerName);
        }

        return sb.toString();
    }
    public List<String>  getSellers() {
        return sellers;
    }

    public Boolean getShowDetail() {
        return showDetail;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }


    public String getTrainerNames() {
        return trainerNames;
    }

    public String getTrainerStr() {
        StringBuilder sb = new StringBuilder();

        // Goes through getTrainers, so a null list is replaced with an empty one before the loop.
        // Names are joined with "、", and no separator follows the last name, so ["A","B"] gives
        // "A、B".
        for (int i = 0; i < getTrainers().size(); i++) {
            sb.append(getTrainers().get(i));
            if (i + 1 < getTrainers().size()) {
                sb.append("、");
            }
        }
        // An empty list, or a list holding a single empty name, yields "--" instead of a blank
        // string.
        if (TextUtils.isEmpty(sb.toString())) sb.append("--");
        return sb.toString();
    }


    public List<String>  getTrainers() {
        // Lazily creates and stores an empty list, so the result is never null and anything added
        // to it stays on this object.
        if (trainers == null) trainers = new ArrayList<>();
        return trainers;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAssistSellTrainerName(String assistSellTrainerName) {
        this.assistSellTrainerName = assistSellTrainerName;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setConsultantId(Long consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractSigned(Boolean contractSigned) {
        this.contractSigned = contractSigned;
    }

    public void setCourseDeposits(List<CourseDepositLight> courseDeposits) {
        this.courseDeposits = courseDeposits;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseSaleType(String courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setCourseTrainers(String courseTrainers) {
        this.courseTrainers = courseTrainers;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setExpire(Boolean expire) {
        this.expire = expire;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }

    public void setRemainEndDate(Long remainEndDate) {
        this.remainEndDate = remainEndDate;
    }

    public void setRemainValidityDays(Integer remainValidityDays) {
        this.remainValidityDays = remainValidityDays;
    }

    public void setSaleNames(String saleNames) {
        this.saleNames = saleNames;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSellTrainerName(String sellTrainerName) {
        this.sellTrainerName = sellTrainerName;
    }

    public void setSellers(List<String> sellers) {
        this.sellers = sellers;
    }

    public void setShowDetail(Boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerNames(String trainerNames) {
        this.trainerNames = trainerNames;
    }

    public void setTrainers(List<String> trainers) {
        this.trainers = trainers;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }


    /**
     * Android uses this static field to rebuild instances from a Parcel. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of null
     * slots.
     */
    public static final Creator<PrivateCourseDepositLight> CREATOR = new Creator<PrivateCourseDepositLight>() {
        @Override
        public PrivateCourseDepositLight createFromParcel(Parcel in) {
            return new PrivateCourseDepositLight(in);
        }

        @Override
        public PrivateCourseDepositLight[] newArray(int size) {
            return new PrivateCourseDepositLight[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor, which reads each value back in
        // exactly this sequence. A new field must be added at the same position in both places.
        // Boxed numbers and booleans go through writeValue so that null survives the round trip.
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeString(this.courseName);
        dest.writeValue(this.depositId);
        dest.writeValue(this.contractId);
        dest.writeValue(this.cardType);
        dest.writeValue(this.createTime);
        dest.writeValue(this.startDate);
        dest.writeValue(this.price);
        dest.writeValue(this.unitPrice);
        dest.writeValue(this.amount);
        dest.writeString(this.courseSaleType);
        dest.writeString(this.sellTrainerName);
        dest.writeString(this.assistSellTrainerName);
        dest.writeString(this.saleNames);
        dest.writeValue(this.endDate);
        dest.writeValue(this.buyCount);
        dest.writeValue(this.remainCount);
        dest.writeString(this.courseTrainers);
        dest.writeValue(this.showDetail);
        dest.writeStringList(this.sellers);
        dest.writeStringList(this.trainers);
        dest.writeString(this.notes);
        dest.writeValue(this.consultantId);
        dest.writeString(this.consultantName);
        dest.writeString(this.trainerNames);
        dest.writeString(this.remainDays);
        dest.writeValue(this.remainEndDate);
        dest.writeValue(this.remainValidityDays);
        dest.writeList(this.courseDeposits);
        dest.writeValue(this.expire);
        dest.writeValue(this.contractSigned);
        // Stored as 1 or 0 and read back as "not zero".
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Used to build records directly; every field starts null except expire and isSelected, which
     * start false.
     */
    public PrivateCourseDepositLight() {
    }

    protected PrivateCourseDepositLight(Parcel in) {
        // Reads mirror writeToParcel one for one. Reading one value out of place shifts every
        // later field and casts the wrong types.
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.courseName = in.readString();
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.courseSaleType = in.readString();
        this.sellTrainerName = in.readString();
        this.assistSellTrainerName = in.readString();
        this.saleNames = in.readString();
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseTrainers = in.readString();
        this.showDetail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Both string lists are rebuilt as new ArrayList instances, in the same order in which
        // writeToParcel wrote them.
        this.sellers = in.createStringArrayList();
        this.trainers = in.createStringArrayList();
        this.notes = in.readString();
        this.consultantId = (Long) in.readValue(Long.class.getClassLoader());
        this.consultantName = in.readString();
        this.trainerNames = in.readString();
        this.remainDays = in.readString();
        this.remainEndDate = (Long) in.readValue(Long.class.getClassLoader());
        this.remainValidityDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created before readList fills it, so courseDeposits is non-null after
        // unparceling. Its elements are loaded with CourseDepositLight's class loader.
        this.courseDeposits = new ArrayList<CourseDepositLight>();
        in.readList(this.courseDeposits, CourseDepositLight.class.getClassLoader());
        this.expire = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.contractSigned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }
}
