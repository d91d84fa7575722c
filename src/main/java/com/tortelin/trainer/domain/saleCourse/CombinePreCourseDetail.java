/*
 * Bundles several pre-sale private-course entries, each a PreCourseDetail, with the trainee,
 * online-pay flag, contract setting, protocols, sale types and renew rule shared by the combined
 * order, and carries them between Android components as a Parcelable. The coupon and rights
 * deduction totals are not stored. They are computed on demand by walking the course list and
 * summing each entry's PrePrivateCourse amounts. writeToParcel sets the parcel layout. The Parcel
 * constructor and readFromParcel read it back in exactly the same field order, so all three must
 * change together.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.preCard.MembershipCardProtocol;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CombinePreCourseDetail implements Parcelable {
    /**
     * Null until set or parceled in. Both deduction getters iterate it with no null check, so it
     * must be set before they are called, and every entry needs a non-null PrePrivateCourse.
     */
    List<PreCourseDetail> prePrivateCourses;
    Long combineId;
    CenterTraineeLight trainee;
    boolean allowOnlinePay;
    CenterElectronicContractSetting setting;
    MembershipCardProtocol protocol;
    /**
     * May be null after construction or after unparceling a null list; getProtocols replaces null
     * with an empty list on first access.
     */
    List<MembershipCardProtocol> protocols;
    List<CenterSaleType> saleTypes;

    Integer courseRenewRule;
    boolean isTrainingCourse;
    String signaturePhoto;
    String electronicContractUrl;

    /**
     * Adds the two totals after each has already gone through Utils.getDecimal; the sum itself is
     * not passed through it again. For example, coupon 14.75 plus rights 5.0 gives 19.75.
     */
    public double getAllDeductionAmount(){
        return getCouponDeductionAmount()+getRightsDeductionAmount();
    }

    public Long getCombineId() {
        return combineId;
    }

    /**
     * Sums getCouponDeductionAmount over every course entry, then hands the sum to
     * Utils.getDecimal with 2. An empty list passes 0. Two entries with 10.5 and 4.25 pass 14.75.
     */
    public double getCouponDeductionAmount(){
        double amount = 0;
        for (PreCourseDetail preCourseDetail : getPrePrivateCourses()) {
            amount+=preCourseDetail.getPrePrivateCourse().getCouponDeductionAmount();
        }
        return Utils.getDecimal(2,amount);
    }

    public Integer getCourseRenewRule() {
        return courseRenewRule;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public List<PreCourseDetail> getPrePrivateCourses() {
        return prePrivateCourses;
    }

    public MembershipCardProtocol getProtocol() {
        return protocol;
    }

    public List<MembershipCardProtocol> getProtocols() {
        // Stores a new empty list in the field the first time it is null, so callers never get
        // null and can add to the returned list. writeToParcel reads the field directly, so a list
        // never fetched here is still parceled as null.
        if(protocols==null)protocols= new ArrayList<>();
        return protocols;
    }

    /**
     * Same walk as the coupon total, but it sums each course's getRightsAmount. For example,
     * entries of 3 and 2 pass 5 to Utils.getDecimal.
     */
    public double getRightsDeductionAmount(){
        double amount = 0;
        for (PreCourseDetail preCourseDetail : getPrePrivateCourses()) {
            amount+=preCourseDetail.getPrePrivateCourse().getRightsAmount();
        }
        return Utils.getDecimal(2,amount);
    }

    public List<CenterSaleType> getSaleTypes() {
        return saleTypes;
    }

    public CenterElectronicContractSetting getSetting() {
        return setting;
    }

    public String getSignaturePhoto() {
        return signaturePhoto;
    }

    public CenterTraineeLight getTrainee() {
        return trainee;
    }

    public boolean isAllowOnlinePay() {
        return allowOnlinePay;
    }

    public boolean isTrainingCourse() {
        return isTrainingCourse;
    }

    public CombinePreCourseDetail() {
    }

    public void setAllowOnlinePay(boolean allowOnlinePay) {
        this.allowOnlinePay = allowOnlinePay;
    }

    public void setCombineId(Long combineId) {
        this.combineId = combineId;
    }

    public void setCourseRenewRule(Integer courseRenewRule) {
        this.courseRenewRule = courseRenewRule;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public void setPrePrivateCourses(List<PreCourseDetail> prePrivateCourses) {
        this.prePrivateCourses = prePrivateCourses;
    }

    public void setProtocol(MembershipCardProtocol protocol) {
        this.protocol = protocol;
    }

    public void setProtocols(List<MembershipCardProtocol> protocols) {
        this.protocols = protocols;
    }

    public void setSaleTypes(List<CenterSaleType> saleTypes) {
        this.saleTypes = saleTypes;
    }

    public void setSetting(CenterElectronicContractSetting setting) {
        this.setting = setting;
    }

    public void setSignaturePhoto(String signaturePhoto) {
        this.signaturePhoto = signaturePhoto;
    }

    public void setTrainee(CenterTraineeLight trainee) {
        this.trainee = trainee;
    }

    public void setTrainingCourse(boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }


    /**
     * Refills an existing instance from a parcel. It must read the fields in the same order and
     * with the same calls as writeToParcel, or every later field is read from the wrong position.
     */
    public void readFromParcel(Parcel in) {
        prePrivateCourses = in.createTypedArrayList(PreCourseDetail.CREATOR);
        // readValue keeps a null id as null instead of turning it into 0, matching writeValue on
        // the write side.
        combineId = (Long) in.readValue(Long.class.getClassLoader());
        trainee = in.readParcelable(CenterTraineeLight.class.getClassLoader());
        // Booleans travel as one byte, 1 for true and 0 for false.
        allowOnlinePay = in.readByte() != 0;
        setting = in.readParcelable(CenterElectronicContractSetting.class.getClassLoader());
        protocol=in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        protocols = in.createTypedArrayList(MembershipCardProtocol.CREATOR);
        saleTypes = in.createTypedArrayList(CenterSaleType.CREATOR);
        courseRenewRule=(Integer)in.readValue(Integer.class.getClassLoader());
        isTrainingCourse = in.readByte() != 0;
        signaturePhoto=in.readString();
        electronicContractUrl=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. writeTypedList on a null list writes a marker that
        // createTypedArrayList turns back into null, so null lists survive the round trip.
        dest.writeTypedList(prePrivateCourses);
        dest.writeValue(combineId);
        dest.writeParcelable(trainee,flags);
        dest.writeByte(allowOnlinePay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(setting,flags);
        dest.writeParcelable(protocol,flags);
        dest.writeTypedList(protocols);
        dest.writeTypedList(saleTypes);
        dest.writeValue(courseRenewRule);
        dest.writeByte(isTrainingCourse ? (byte) 1 : (byte) 0);
        dest.writeString(signaturePhoto);
        dest.writeString(electronicContractUrl);
    }

    /**
     * Used by CREATOR. It duplicates readFromParcel line for line and must stay in the same order
     * as writeToParcel.
     */
    protected CombinePreCourseDetail(Parcel in) {
        prePrivateCourses = in.createTypedArrayList(PreCourseDetail.CREATOR);
        combineId = (Long) in.readValue(Long.class.getClassLoader());
        trainee = in.readParcelable(CenterTraineeLight.class.getClassLoader());
        allowOnlinePay = in.readByte() != 0;
        setting = in.readParcelable(CenterElectronicContractSetting.class.getClassLoader());
        protocol=in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        protocols = in.createTypedArrayList(MembershipCardProtocol.CREATOR);
        saleTypes = in.createTypedArrayList(CenterSaleType.CREATOR);
        courseRenewRule=(Integer)in.readValue(Integer.class.getClassLoader());
        isTrainingCourse = in.readByte() != 0;
        signaturePhoto=in.readString();
        electronicContractUrl=in.readString();
    }

    /**
     * Android needs this static field to rebuild instances from a parcel and to size arrays of
     * them.
     */
    public static final Creator<CombinePreCourseDetail> CREATOR = new Creator<CombinePreCourseDetail>() {
        @Override
        public CombinePreCourseDetail createFromParcel(Parcel in) {
            return new CombinePreCourseDetail(in);
        }

        @Override
        public CombinePreCourseDetail[] newArray(int size) {
            return new CombinePreCourseDetail[size];
        }
    };
}
