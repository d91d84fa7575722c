/*
 * Describes one pre-sale private course with its trainee, online-pay flag, contract setting, two
 * protocols, sale types, renew rule, deposit and protocol display data. It is carried as a
 * Parcelable and also serves as a list item for the BRVAH multi-type adapter through
 * MultiItemEntity. getItemType picks the system or custom protocol layout from
 * showCardProtocolRes. getDepositAmount reports a missing deposit as 0. writeToParcel, the Parcel
 * constructor and readFromParcel share one field order.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.preCard.MembershipCardProtocol;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Objects;

public class PreCourseDetail implements Parcelable, MultiItemEntity {
    /**
     * CombinePreCourseDetail reads coupon and rights amounts from this course, so entries placed
     * in a combined order need it non-null.
     */
    PrePrivateCourse prePrivateCourse;
    String usableCenters;
    CenterTraineeLight trainee;
    boolean allowOnlinePay;
    CenterElectronicContractSetting setting;
    MembershipCardProtocol protocol;
    MembershipCardProtocol protocol2;
    List<CenterSaleType> saleTypes;
    Integer courseRenewRule;
    Double depositAmount;
    ShowCardProtocolRes showCardProtocolRes;
    /**
     * Primitive flag stored as one byte in the parcel. It defaults to false until setShowProtocol
     * is called.
     */
    boolean isShowProtocol;

    public Integer getCourseRenewRule() {
        return courseRenewRule;
    }

    /**
     * Maps a null deposit to 0 for callers. writeToParcel writes the raw field, so null still
     * survives a parcel round trip; only this getter hides it.
     */
    public Double getDepositAmount() {
        return depositAmount ==null?0: depositAmount;
    }

    /**
     * The adapter uses this value to choose the item layout. It returns SYSTEM when no protocol
     * data is present, when the template is explicitly SYSTEM, or when only a system protocol
     * exists. For example, a non-system template with sysProtocol set and customProtocol null
     * gives SYSTEM. A non-system template with both protocols present, or with neither, falls
     * through to CUSTOM.
     */
    @Override
    public int getItemType() {
        if(getShowCardProtocolRes()==null) return  ProtocolTemplate.SYSTEM.getValue();
        // Objects.equals tolerates a null template, which simply fails this test and moves on to
        // the next check.
        if(Objects.equals(getShowCardProtocolRes().getProtocolTemplate(),ProtocolTemplate.SYSTEM.getValue())){
            return ProtocolTemplate.SYSTEM.getValue();
        }else if(getShowCardProtocolRes().getSysProtocol()!=null&&getShowCardProtocolRes().getCustomProtocol()==null){
            return ProtocolTemplate.SYSTEM.getValue();
        }
        return ProtocolTemplate.CUSTOM.getValue();
    }

    public PrePrivateCourse getPrePrivateCourse() {
        return prePrivateCourse;
    }

    public MembershipCardProtocol getProtocol() {
        return protocol;
    }

    public MembershipCardProtocol getProtocol2() {
        return protocol2;
    }

    public List<CenterSaleType> getSaleTypes() {
        return saleTypes;
    }

    public CenterElectronicContractSetting getSetting() {
        return setting;
    }

    public ShowCardProtocolRes getShowCardProtocolRes() {
        return showCardProtocolRes;
    }

    public CenterTraineeLight getTrainee() {
        return trainee;
    }

    public String getUsableCenters() {
        return usableCenters;
    }

    public boolean isAllowOnlinePay() {
        return allowOnlinePay;
    }

    public boolean isShowProtocol() {
        return isShowProtocol;
    }

    public PreCourseDetail() {

    }

    public void setAllowOnlinePay(boolean allowOnlinePay) {
        this.allowOnlinePay = allowOnlinePay;
    }

    public void setCourseRenewRule(Integer courseRenewRule) {
        this.courseRenewRule = courseRenewRule;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setPrePrivateCourse(PrePrivateCourse prePrivateCourse) {
        this.prePrivateCourse = prePrivateCourse;
    }

    public void setProtocol(MembershipCardProtocol protocol) {
        this.protocol = protocol;
    }

    public void setProtocol2(MembershipCardProtocol protocol2) {
        this.protocol2 = protocol2;
    }

    public void setSaleTypes(List<CenterSaleType> saleTypes) {
        this.saleTypes = saleTypes;
    }

    public void setSetting(CenterElectronicContractSetting setting) {
        this.setting = setting;
    }

    public void setShowCardProtocolRes(ShowCardProtocolRes showCardProtocolRes) {
        this.showCardProtocolRes = showCardProtocolRes;
    }

    public void setShowProtocol(boolean showProtocol) {
        isShowProtocol = showProtocol;
    }

    public void setTrainee(CenterTraineeLight trainee) {
        this.trainee = trainee;
    }

    public void setUsableCenters(String usableCenters) {
        this.usableCenters = usableCenters;
    }

    /**
     * Refills an existing instance. It must mirror writeToParcel's order exactly, or each later
     * field is read from the wrong position.
     */
    public void readFromParcel(Parcel in) {
        prePrivateCourse=in.readParcelable(PrePrivateCourse.class.getClassLoader());
        usableCenters = in.readString();
        trainee = in.readParcelable(CenterTraineeLight.class.getClassLoader());
        allowOnlinePay = in.readByte() != 0;
        setting = in.readParcelable(CenterElectronicContractSetting.class.getClassLoader());
        protocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        protocol2 = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        saleTypes = in.createTypedArrayList(CenterSaleType.CREATOR);
        courseRenewRule=(Integer)in.readValue(Integer.class.getClassLoader());
        // readValue restores the boxed Double, keeping null distinct from 0 even though the getter
        // reports both as 0.
        depositAmount=(Double)in.readValue(Double.class.getClassLoader());
        showCardProtocolRes = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        isShowProtocol = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel layout. protocol and protocol2 are written as two separate
     * parcelables in this order, so swapping them on only one side would exchange their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(prePrivateCourse,flags);
        dest.writeString(usableCenters);
        dest.writeParcelable(trainee,flags);
        dest.writeByte(allowOnlinePay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(setting,flags);
        dest.writeParcelable(protocol,flags);
        dest.writeParcelable(protocol2,flags);
        dest.writeTypedList(saleTypes);
        dest.writeValue(courseRenewRule);
        dest.writeValue(depositAmount);
        dest.writeParcelable(showCardProtocolRes,flags);
        dest.writeByte(isShowProtocol ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR. It repeats readFromParcel and must be kept identical to it.
     */
    protected PreCourseDetail(Parcel in) {
        prePrivateCourse=in.readParcelable(PrePrivateCourse.class.getClassLoader());
        usableCenters = in.readString();
        trainee = in.readParcelable(CenterTraineeLight.class.getClassLoader());
        allowOnlinePay = in.readByte() != 0;
        setting = in.readParcelable(CenterElectronicContractSetting.class.getClassLoader());
        protocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        protocol2 = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        saleTypes = in.createTypedArrayList(CenterSaleType.CREATOR);
        courseRenewRule=(Integer)in.readValue(Integer.class.getClassLoader());
        depositAmount=(Double)in.readValue(Double.class.getClassLoader());
        showCardProtocolRes = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        isShowProtocol = in.readByte() != 0;
    }

    /**
     * Android needs this static field to recreate instances and arrays of them from a parcel.
     */
    public static final Creator<PreCourseDetail> CREATOR = new Creator<PreCourseDetail>() {
        @Override
        public PreCourseDetail createFromParcel(Parcel in) {
            return new PreCourseDetail(in);
        }

        @Override
        public PreCourseDetail[] newArray(int size) {
            return new PreCourseDetail[size];
        }
    };
}
