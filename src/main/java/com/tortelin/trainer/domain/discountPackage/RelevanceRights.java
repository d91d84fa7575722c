/*
 * Describes one rights entry of a center. It holds a name, type codes, discount and deduction
 * amounts, a coupon id, counts, range codes for several card and course kinds, an intro text, and
 * the linked membership cards as a list of MemberCardCourse. A boolean expand flag is stored
 * beside this data. The class is Parcelable: writeToParcel writes every field, then the nested
 * list, then the flag, in a fixed order, and readFromParcel reads them back in that same order.
 * Apart from getType, the getters return the fields exactly as stored.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RelevanceRights implements Parcelable {
    /**
     * All data fields are boxed or String, so an unset value stays null, and none of them is
     * checked or range-limited here.
     */
    private Long id;
    private String rightsName;
    private Long centerId;
    private Long rightsCardId;
    private Integer rightsType;
    private Double discount;
    private Double highestDiscountAmount;
    private Long couponId;
    private Integer rightsNum;
    private Integer rightsRecived;
    private Integer useScope;
    private Integer membershipCardRange;
    private Integer courseCardRange;
    private Integer privateCourseRange;
    private Integer trainningCardRange;
    private Integer trainningCourseRange;
    private String rightsIntroduce;
    private Integer type;
    private Double amountLimit;
    private Double maxDeductionAmount;
    /**
     * After a parcel round trip this is always a fresh ArrayList, even if the written list was
     * null, because readFromParcel allocates the list before filling it.
     */
    private List<MemberCardCourse> memberCardCourses;

    /**
     * This package-private primitive is false by default. It is the only field written as a raw
     * byte rather than through writeValue.
     */
    boolean expand=false;

    /**
     * Builds the object from a Parcel through readFromParcel; this is the path CREATOR uses.
     */
    protected RelevanceRights(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android needs this static field to rebuild RelevanceRights from a Parcel, including when the
     * object sits inside a list or a Bundle.
     */
    public static final Creator<RelevanceRights> CREATOR = new Creator<RelevanceRights>() {
        @Override
        public RelevanceRights createFromParcel(Parcel in) {
            return new RelevanceRights(in);
        }

        @Override
        public RelevanceRights[] newArray(int size) {
            return new RelevanceRights[size];
        }
    };

    public Double getAmountLimit() {
        return amountLimit;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public Integer getCourseCardRange() {
        return courseCardRange;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getHighestDiscountAmount() {
        return highestDiscountAmount;
    }

    public Long getId() {
        return id;
    }

    public Double getMaxDeductionAmount() {
        return maxDeductionAmount;
    }

    public List<MemberCardCourse> getMemberCardCourses() {
        return memberCardCourses;
    }

    public Integer getMembershipCardRange() {
        return membershipCardRange;
    }

    public Integer getPrivateCourseRange() {
        return privateCourseRange;
    }

    public Long getRightsCardId() {
        return rightsCardId;
    }

    public String getRightsIntroduce() {
        return rightsIntroduce;
    }

    public String getRightsName() {
        return rightsName;
    }

    public Integer getRightsNum() {
        return rightsNum;
    }

    public Integer getRightsRecived() {
        return rightsRecived;
    }

    public Integer getRightsType() {
        return rightsType;
    }

    public Integer getTrainningCardRange() {
        return trainningCardRange;
    }

    public Integer getTrainningCourseRange() {
        return trainningCourseRange;
    }

    /**
     * Substitutes 1 when type was never set, so callers always get a non-null value: a null type
     * returns 1, and a stored 3 returns 3. The field itself stays null and writeToParcel writes
     * that raw null, so the default is applied again after unparceling.
     */
    public Integer getType() {

        return type==null?1:type;
    }

    public Integer getUseScope() {
        return useScope;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Reads in the same order writeToParcel writes: twenty scalar and string fields, then the
     * list, then the expand byte. A change on only one side shifts every later read, which usually
     * fails on a cast or leaves the list and the flag wrong.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        rightsName = in.readString();
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        rightsCardId = (Long) in.readValue(Long.class.getClassLoader());
        rightsType = (Integer) in.readValue(Integer.class.getClassLoader());
        discount = (Double) in.readValue(Double.class.getClassLoader());
        highestDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
        couponId = (Long) in.readValue(Long.class.getClassLoader());
        rightsNum = (Integer) in.readValue(Integer.class.getClassLoader());
        rightsRecived = (Integer) in.readValue(Integer.class.getClassLoader());
        useScope = (Integer) in.readValue(Integer.class.getClassLoader());
        membershipCardRange = (Integer) in.readValue(Integer.class.getClassLoader());
        courseCardRange = (Integer) in.readValue(Integer.class.getClassLoader());
        privateCourseRange = (Integer) in.readValue(Integer.class.getClassLoader());
        trainningCardRange = (Integer) in.readValue(Integer.class.getClassLoader());
        trainningCourseRange = (Integer) in.readValue(Integer.class.getClassLoader());
        rightsIntroduce = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        amountLimit = (Double) in.readValue(Double.class.getClassLoader());
        maxDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        // readList fills a list it is given rather than returning one, so a new list is created
        // first. The MemberCardCourse class loader lets each element be found and rebuilt through
        // that class's CREATOR. A list written as null has no elements to read, so the result is
        // empty rather than null.
        memberCardCourses = new ArrayList();
        in.readList(memberCardCourses, MemberCardCourse.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        expand = in.readByte() != 0;
    }


    public void setAmountLimit(Double amountLimit) {
        this.amountLimit = amountLimit;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setCourseCardRange(Integer courseCardRange) {
        this.courseCardRange = courseCardRange;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setHighestDiscountAmount(Double highestDiscountAmount) {
        this.highestDiscountAmount = highestDiscountAmount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxDeductionAmount(Double maxDeductionAmount) {
        this.maxDeductionAmount = maxDeductionAmount;
    }

    public void setMemberCardCourses(List<MemberCardCourse> memberCardCourses) {
        this.memberCardCourses = memberCardCourses;
    }

    public void setMembershipCardRange(Integer membershipCardRange) {
        this.membershipCardRange = membershipCardRange;
    }

    public void setPrivateCourseRange(Integer privateCourseRange) {
        this.privateCourseRange = privateCourseRange;
    }

    public void setRightsCardId(Long rightsCardId) {
        this.rightsCardId = rightsCardId;
    }

    public void setRightsIntroduce(String rightsIntroduce) {
        this.rightsIntroduce = rightsIntroduce;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsNum(Integer rightsNum) {
        this.rightsNum = rightsNum;
    }

    public void setRightsRecived(Integer rightsRecived) {
        this.rightsRecived = rightsRecived;
    }

    public void setRightsType(Integer rightsType) {
        this.rightsType = rightsType;
    }

    public void setTrainningCardRange(Integer trainningCardRange) {
        this.trainningCardRange = trainningCardRange;
    }

    public void setTrainningCourseRange(Integer trainningCourseRange) {
        this.trainningCourseRange = trainningCourseRange;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseScope(Integer useScope) {
        this.useScope = useScope;
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the format readFromParcel depends on. writeList writes each
     * MemberCardCourse as a tagged Parcelable through that class's own writeToParcel, so any
     * change to its layout also changes this parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(rightsName);
        dest.writeValue(centerId);
        dest.writeValue(rightsCardId);
        dest.writeValue(rightsType);
        dest.writeValue(discount);
        dest.writeValue(highestDiscountAmount);
        dest.writeValue(couponId);
        dest.writeValue(rightsNum);
        dest.writeValue(rightsRecived);
        dest.writeValue(useScope);
        dest.writeValue(membershipCardRange);
        dest.writeValue(courseCardRange);
        dest.writeValue(privateCourseRange);
        dest.writeValue(trainningCardRange);
        dest.writeValue(trainningCourseRange);
        dest.writeString(rightsIntroduce);
        dest.writeValue(type);
        dest.writeValue(amountLimit);
        dest.writeValue(maxDeductionAmount);
        dest.writeList(memberCardCourses);
        // Encodes the flag as 1 for true and 0 for false.
        dest.writeByte(expand?(byte)1:(byte)0);
    }

    /**
     * Leaves every data field null, memberCardCourses included, and expand false. Unlike the
     * Parcel path, this constructor does not create the list.
     */
    public RelevanceRights(){
        expand=false;
    }
}
