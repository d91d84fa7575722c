/*
 * Holds a trainer's profile and a set of per-center permission switches, and moves between Android
 * components as a Parcelable. Getters put defaults in front of raw fields: most nullable Boolean
 * switches read as false when null, while enableAppSetupReservation reads as true. Empty text
 * falls back to a placeholder or to a related field, and some lists and the center object are
 * created on demand and stored. getName and isTrainCourse read through the center object, so they
 * work even when none was set. writeToParcel and the Parcel constructor must keep the same field
 * order, because the stream carries no field names.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练具体信息
 */

public class Trainer implements Parcelable {
    /**
     * Boxed profile fields stay null until set. Getters such as getId, getAge, getHeight, getPhone
     * and getPhoto pass that null straight through.
     */
    private Long id;
    private String name;
    private String nickName;//名字
    private String photo;//照片
    private String personalPortrait;
    private String sexStr;
    private Integer sexId;
    private Long age;
    private Long birthday;
    private String description;//描述
    private List<String> qualifications;
    private Integer status;
    private Double height;//身高
    private Double weight;//体重
    private String phone;//手机号
    private List<TrainerServiceItem> services;
    private List<String> pictures;//教练个人图集
    private TrainerOtherInfoInCenter otherInfoInCenter;

    /**
     * Primitive switches default to false on a new Trainer. Apart from trainCourse, each is
     * returned as stored by its is-getter.
     */
    private boolean usedThreeParty;
    private boolean allowTrainerAddTraineeCourse;//允许教练添加学员课程
    private boolean enableReservePrivateCourseByBuyContract;//预约私教课需要有合同
    private boolean enableCompleteExpiredCourse;//过期课程能够练完
    private boolean allowTrainerAppShowTeam;//允许教练端显示团队课
    private Boolean allowJumpQueue;//允许教练指定学员插队
    private boolean cardApproval;//教练APP办卡是否需要审批
    private boolean courseApproval;//教练APP排课是否需要审批
    private boolean trainApproval;
    private boolean allowTrainingCourse; //教练端允许显示训练营课程
    private boolean allowTrainingClass; //训练营允许在教练端显示
    private boolean allowPrivateCourseV1;
    private boolean allowPrivateCourseV2;
    private boolean trainCourse;
    private boolean openPayType;//是否显示支付类型
    private boolean pttoolIntegrated;//是否集成PTTool
    /**
     * Nullable switches keep "not sent" apart from false. Their getters collapse null to a fixed
     * default instead of returning it.
     */
    private Boolean hiddenReserveCancelButton;//是否隐藏取消预约按钮
    private Boolean enableTrainerAddAgendaForApp;//教练端添加排课的开关
    private Boolean enableAppSetupReservation;//教练端可设置是否可预约
    private Boolean enablePublicResources;
    private Boolean allowNoCardReserve;//允许无卡约课
    private Boolean allowCheckInBreakPromiseCourse;//允许签到失约课程
    private Boolean supportInternationalPhone;// 是否支持国际手机号
    private Boolean isSalesStaff;// 是否是销售人员

    /**
     * Leaves every field at its Java default, to be filled through setters.
     */
    public Trainer() {
    }

    /**
     * Fills only the profile fields given. The id, the switches and the center object stay unset,
     * and the switch getters then give their null defaults.
     */
    public Trainer(String name, String photo, String sexStr, Long birthday, String description, List<String>
            qualifications,
                   Double height, Double weight) {
        this.name = name;
        this.photo = photo;
        this.sexStr = sexStr;
        this.birthday = birthday;
        this.description = description;
        this.qualifications = qualifications;
        this.height = height;
        this.weight = weight;
    }


    public Long getAge() {
        return age;
    }

    public Boolean getAllowCheckInBreakPromiseCourse() {
        // Null counts as false, so callers get a non-null Boolean and can unbox it directly.
        return allowCheckInBreakPromiseCourse != null && allowCheckInBreakPromiseCourse;
    }

    public Boolean getAllowJumpQueue() {
        return false;
    }

    public Boolean getAllowNoCardReserve() {
        return allowNoCardReserve != null && allowNoCardReserve;
    }

    public Long getBirthday() {
        return birthday;
    }


    public String getDescription() {
        // When StringUtils.isEmpty reports the description empty, a fixed placeholder string is
        // returned instead. The field itself keeps the raw value, and writeToParcel sends that raw
        // value, not the placeholder.
        return StringUtils.isEmpty(description) ? "未填" : description;
    }

    public Boolean getEnableAppSetupReservation() {
        // Unlike the other nullable switches, null here means enabled, so only an explicit false
        // turns this off.
        return enableAppSetupReservation == null || enableAppSetupReservation;
    }

    public Boolean getEnablePublicResources() {
        return enablePublicResources != null && enablePublicResources;
    }

    public Boolean getEnableTrainerAddAgendaForApp() {
        return enableTrainerAddAgendaForApp != null && enableTrainerAddAgendaForApp;
    }

    public Double getHeight() {
        return height;
    }

    public Boolean getHiddenReserveCancelButton() {
        return hiddenReserveCancelButton != null && hiddenReserveCancelButton;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // The name comes from otherInfoInCenter, which is created on demand, so a missing center
        // object gives that object's default rather than an exception. A trainer of no center yet
        // (registration) has only the name that setName wrote.
        String trainerName = getOtherInfoInCenter().getTrainerName();
        // TextUtils.isEmpty treats null and "" alike. An empty center name therefore falls back to
        // the name field, which may itself be null.
        return TextUtils.isEmpty(trainerName) ? name : trainerName;
    }

    public String getNickName() {
        // Null becomes an empty string, so callers can concatenate or measure the result without a
        // null check.
        return TextUtils.isEmpty(nickName) ? "" : nickName;
    }

    public TrainerOtherInfoInCenter getOtherInfoInCenter() {
        // The new object is stored, so later calls return the same instance and changes made to it
        // persist. writeToParcel reads the field directly, so a lazily created instance is sent
        // only if a getter ran first.
        if (otherInfoInCenter == null) {
            otherInfoInCenter = new TrainerOtherInfoInCenter();
        }
        return otherInfoInCenter;
    }

    public String getPersonalPortrait() {
        // Falls back to photo when no portrait is set. The result is null if both are missing.
        return TextUtils.isEmpty(personalPortrait) ? getPhoto() : personalPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<String> getQualifications() {
        // The empty list is kept, so items a caller adds to the returned list stay in this
        // Trainer.
        if (qualifications == null) qualifications = new ArrayList<>();
        return qualifications;
    }

    public Boolean getSalesStaff() {
        // Reads the isSalesStaff field, where null counts as false.
        return isSalesStaff != null && isSalesStaff;
    }

    public List<TrainerServiceItem> getServices() {
        return services;
    }

    public Integer getSexId() {
        return sexId;
    }

    public String getSexStr() {
        // Returns a fixed default string when the stored value is empty, so callers always get a
        // value.
        return StringUtils.isEmpty(sexStr) ? "男" : sexStr;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getSupportInternationalPhone() {
        return supportInternationalPhone != null && supportInternationalPhone;
    }

    public Double getWeight() {
        return weight;
    }

    public boolean isAllowPrivateCourseV1() {
        return allowPrivateCourseV1;
    }

    public boolean isAllowPrivateCourseV2() {
        return allowPrivateCourseV2;
    }

    public boolean isAllowTrainerAddTraineeCourse() {
        return allowTrainerAddTraineeCourse;
    }

    public boolean isAllowTrainerAppShowTeam() {
        return allowTrainerAppShowTeam;
    }

    public boolean isAllowTrainingClass() {
        return allowTrainingClass;
    }

    public boolean isAllowTrainingCourse() {
        return allowTrainingCourse;
    }

    public boolean isCardApproval() {
        return cardApproval;
    }

    public boolean isCourseApproval() {
        return courseApproval;
    }

    public boolean isEnableCompleteExpiredCourse() {
        return enableCompleteExpiredCourse;
    }

    public boolean isEnableReservePrivateCourseByBuyContract() {
        return enableReservePrivateCourseByBuyContract;
    }

    public boolean isOpenPayType() {
        return openPayType;
    }

    public boolean isPttoolIntegrated() {
        return pttoolIntegrated;
    }

    public boolean isTrainApproval() {
        return trainApproval;
    }

    public boolean isTrainCourse() {
        // The result comes from the center object, created on demand if absent. The trainCourse
        // field, which setTrainCourse writes and writeToParcel sends, is not consulted here.
        return getOtherInfoInCenter().getTrainCourse();
    }

    public boolean isUsedThreeParty() {
        return usedThreeParty;
    }

    public void setAge(Long age) {
        this.age = age;
    }

    public void setAllowCheckInBreakPromiseCourse(Boolean allowCheckInBreakPromiseCourse) {
        this.allowCheckInBreakPromiseCourse = allowCheckInBreakPromiseCourse;
    }

    public void setAllowJumpQueue(Boolean allowJumpQueue) {
        this.allowJumpQueue = allowJumpQueue;
    }

    public void setAllowNoCardReserve(Boolean allowNoCardReserve) {
        this.allowNoCardReserve = allowNoCardReserve;
    }

    public void setAllowPrivateCourseV1(boolean allowPrivateCourseV1) {
        this.allowPrivateCourseV1 = allowPrivateCourseV1;
    }

    public void setAllowPrivateCourseV2(boolean allowPrivateCourseV2) {
        this.allowPrivateCourseV2 = allowPrivateCourseV2;
    }

    public void setAllowTrainerAddTraineeCourse(boolean allowTrainerAddTraineeCourse) {
        this.allowTrainerAddTraineeCourse = allowTrainerAddTraineeCourse;
    }

    public void setAllowTrainerAppShowTeam(boolean allowTrainerAppShowTeam) {
        this.allowTrainerAppShowTeam = allowTrainerAppShowTeam;
    }

    public void setAllowTrainingClass(boolean allowTrainingClass) {
        this.allowTrainingClass = allowTrainingClass;
    }

    public void setAllowTrainingCourse(boolean allowTrainingCourse) {
        this.allowTrainingCourse = allowTrainingCourse;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCardApproval(boolean cardApproval) {
        this.cardApproval = cardApproval;
    }

    public void setCourseApproval(boolean courseApproval) {
        this.courseApproval = courseApproval;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnableAppSetupReservation(Boolean enableAppSetupReservation) {
        this.enableAppSetupReservation = enableAppSetupReservation;
    }

    public void setEnableCompleteExpiredCourse(boolean enableCompleteExpiredCourse) {
        this.enableCompleteExpiredCourse = enableCompleteExpiredCourse;
    }

    public void setEnablePublicResources(Boolean enablePublicResources) {
        this.enablePublicResources = enablePublicResources;
    }

    public void setEnableReservePrivateCourseByBuyContract(boolean enableReservePrivateCourseByBuyContract) {
        this.enableReservePrivateCourseByBuyContract = enableReservePrivateCourseByBuyContract;
    }

    public void setEnableTrainerAddAgendaForApp(Boolean enableTrainerAddAgendaForApp) {
        this.enableTrainerAddAgendaForApp = enableTrainerAddAgendaForApp;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHiddenReserveCancelButton(Boolean hiddenReserveCancelButton) {
        this.hiddenReserveCancelButton = hiddenReserveCancelButton;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenPayType(boolean openPayType) {
        this.openPayType = openPayType;
    }

    public void setOtherInfoInCenter(TrainerOtherInfoInCenter otherInfoInCenter) {
        this.otherInfoInCenter = otherInfoInCenter;
    }

    public void setPersonalPortrait(String personalPortrait) {
        this.personalPortrait = personalPortrait;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPttoolIntegrated(boolean pttoolIntegrated) {
        this.pttoolIntegrated = pttoolIntegrated;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }

    public void setSalesStaff(Boolean salesStaff) {
        // Stores into isSalesStaff. A null is kept and later read back as false by getSalesStaff.
        isSalesStaff = salesStaff;
    }

    public void setServices(List<TrainerServiceItem> services) {
        this.services = services;
    }

    public void setSexId(Integer sexId) {
        this.sexId = sexId;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupportInternationalPhone(Boolean supportInternationalPhone) {
        this.supportInternationalPhone = supportInternationalPhone;
    }

    public void setTrainApproval(boolean trainApproval) {
        this.trainApproval = trainApproval;
    }

    public void setTrainCourse(boolean trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setUsedThreeParty(boolean usedThreeParty) {
        this.usedThreeParty = usedThreeParty;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or reordering a write without the matching read shifts every later
        // value. Boxed numbers go through writeValue, which tags the type and keeps null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.photo);
        dest.writeString(this.sexStr);
        dest.writeValue(this.sexId);
        dest.writeValue(this.age);
        dest.writeValue(this.birthday);
        dest.writeString(this.description);
        dest.writeStringList(this.qualifications);
        dest.writeValue(this.status);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeString(this.phone);
        // writeList stores each element through Parcel.writeValue. Every TrainerServiceItem must
        // therefore be a type Parcel can write, or writing fails at run time.
        dest.writeList(this.services);
        dest.writeStringList(this.pictures);
        // A null center object is written as a null marker and read back as null.
        // getOtherInfoInCenter then replaces it with a new instance.
        dest.writeParcelable(this.otherInfoInCenter, flags);
        // Each primitive switch takes one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.usedThreeParty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTrainerAddTraineeCourse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableReservePrivateCourseByBuyContract ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableCompleteExpiredCourse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTrainerAppShowTeam ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cardApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.courseApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trainApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTrainingCourse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowTrainingClass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPrivateCourseV1 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPrivateCourseV2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trainCourse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openPayType ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pttoolIntegrated ? (byte) 1 : (byte) 0);
        // These two nullable switches go through writeValue so that null survives. Fields not
        // written at all, such as personalPortrait, allowJumpQueue and the other nullable
        // switches, arrive as null on the receiving side, where their getters give the null
        // defaults.
        dest.writeValue(this.enablePublicResources);
        dest.writeValue(this.hiddenReserveCancelButton);
    }

    /**
     * Rebuilds a Trainer from a parcel. Each read must match the type and position of the
     * corresponding write in writeToParcel.
     */
    protected Trainer(Parcel in) {
        // readValue returns Object, so each boxed field is cast. A value written as null comes
        // back null, and the cast does not fail.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.nickName = in.readString();
        this.photo = in.readString();
        this.sexStr = in.readString();
        this.sexId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = (Long) in.readValue(Long.class.getClassLoader());
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        // createStringArrayList gives null if writeStringList was given null, so getQualifications
        // may still need to build its empty list.
        this.qualifications = in.createStringArrayList();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.phone = in.readString();
        // readList needs an existing list to fill. A services list written as null arrives here as
        // an empty list, not null.
        this.services = new ArrayList<TrainerServiceItem>();
        in.readList(this.services, TrainerServiceItem.class.getClassLoader());
        this.pictures = in.createStringArrayList();
        // Uses the center class's loader so Parcel can find that class's creator.
        this.otherInfoInCenter = in.readParcelable(TrainerOtherInfoInCenter.class.getClassLoader());
        this.usedThreeParty = in.readByte() != 0;
        this.allowTrainerAddTraineeCourse = in.readByte() != 0;
        this.enableReservePrivateCourseByBuyContract = in.readByte() != 0;
        this.enableCompleteExpiredCourse = in.readByte() != 0;
        this.allowTrainerAppShowTeam = in.readByte() != 0;
        this.cardApproval = in.readByte() != 0;
        this.courseApproval = in.readByte() != 0;
        this.trainApproval = in.readByte() != 0;
        this.allowTrainingCourse = in.readByte() != 0;
        this.allowTrainingClass = in.readByte() != 0;
        this.allowPrivateCourseV1 = in.readByte() != 0;
        this.allowPrivateCourseV2 = in.readByte() != 0;
        this.trainCourse = in.readByte() != 0;
        this.openPayType = in.readByte() != 0;
        this.pttoolIntegrated = in.readByte() != 0;
        this.enablePublicResources = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hiddenReserveCancelButton = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism finds this public static field by the name CREATOR and uses
     * it to rebuild Trainer objects and arrays of them.
     */
    public static final Parcelable.Creator<Trainer> CREATOR = new Parcelable.Creator<Trainer>() {
        @Override
        public Trainer createFromParcel(Parcel source) {
            return new Trainer(source);
        }

        @Override
        public Trainer[] newArray(int size) {
            // The new array holds only nulls.
            return new Trainer[size];
        }
    };
}
