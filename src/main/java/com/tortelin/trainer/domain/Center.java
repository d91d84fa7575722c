/*
 * Holds one center's basic details (id, name, status, photo, address) and a set of feature
 * switches that the getters turn into yes/no answers. Switches kept as primitive booleans default
 * to false, while those kept as Boolean may be null, and their getters read null as false. Two
 * getters also consult the trainer held by the UserInfoManager singleton, so their answer depends
 * on the current user as well as on this center.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.manager.UserInfoManager;

/**
 * 教练所属中心
 */
public class Center {

    private Long id;

    private String name;

    private Integer status;

    private String photo;

    private String address;

    private boolean trainApproval;

    private boolean cardApproval;

    private boolean courseApproval;

    private boolean allowTrainingCourse;

    private boolean allowTrainingClass;

    private boolean allowPrivateCourseV1;
    private boolean allowPrivateCourseV2;
    private Boolean enableAppViewGroupSignCourse;

    // Android/iOS 端是否启动连锁 团课预约 板块
    private Boolean enableAppViewGroupSignCourse4Chain;

    //新版支付
    private boolean openPayType;

    //代上课板块
    private Boolean enableChangeAppGroupCourseTrainer;

    private Boolean enableInstallment;

    //是否开启培训模块
    private Boolean enableTrainingModule;

    private Boolean pttoolIntegrated;

    public String getAddress() {
        return address;
    }

    //是否启用团课预约
    public Boolean getEnableAppViewGroupSignCourse() {
        // Null and false both give false; only an explicit true enables it.
        return (enableAppViewGroupSignCourse != null) && (enableAppViewGroupSignCourse);
    }

    public Boolean getEnableAppViewGroupSignCourse4Chain() {
        return enableAppViewGroupSignCourse4Chain != null && enableAppViewGroupSignCourse4Chain;
    }

    public Boolean getEnableChangeAppGroupCourseTrainer() {
        // Returns false for null, otherwise the stored value.
        return enableChangeAppGroupCourseTrainer == null ? false : enableChangeAppGroupCourseTrainer;
    }

    /**
     * True only when the current trainer's getSalesStaff() and isTrainCourse() are both true and
     * enableTrainingModule is true; for example, a trainer with both true but a null flag gives
     * false. The && chain stops at the first false, so getSalesStaff() is checked first, and
     * getTrainer() must return a trainer for the call to succeed.
     */
    public Boolean getEnableTrainingChartModule() {
        return UserInfoManager.getInstance().getTrainer().getSalesStaff() && UserInfoManager.getInstance().getTrainer().isTrainCourse()&&(enableTrainingModule!=null&&enableTrainingModule);
    }

    public Boolean getEnableTrainingModule() {
        // Same as the check above without the sales-staff condition, so a trainer who is not sales
        // staff can still get true here.
        return UserInfoManager.getInstance().getTrainer().isTrainCourse()&&(enableTrainingModule!=null&&enableTrainingModule);
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * On the first call a null value is replaced by false and stored, so later calls, and any
     * reader of the field, see false rather than null.
     */
    public Boolean getPttoolIntegrated() {
        if (pttoolIntegrated == null) {
            pttoolIntegrated = false;
        }

        return pttoolIntegrated;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The plain boolean switches have no null state; unset ones read as false.
     */
    public boolean isAllowPrivateCourseV1() {
        return allowPrivateCourseV1;
    }

    public boolean isAllowPrivateCourseV2() {
        return allowPrivateCourseV2;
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

    /**
     * Null is read as false, as with the other Boolean switches.
     */
    public Boolean isEnableInstallment() {
        return enableInstallment == null ? false : enableInstallment;
    }

    public boolean isOpenPayType() {
        return openPayType;
    }

    public boolean isTrainApproval() {
        return trainApproval;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllowPrivateCourseV1(boolean allowPrivateCourseV1) {
        this.allowPrivateCourseV1 = allowPrivateCourseV1;
    }

    public void setAllowPrivateCourseV2(boolean allowPrivateCourseV2) {
        this.allowPrivateCourseV2 = allowPrivateCourseV2;
    }

    public void setAllowTrainingClass(boolean allowTrainingClass) {
        this.allowTrainingClass = allowTrainingClass;
    }

    public void setAllowTrainingCourse(boolean allowTrainingCourse) {
        this.allowTrainingCourse = allowTrainingCourse;
    }

    public void setCardApproval(boolean cardApproval) {
        this.cardApproval = cardApproval;
    }

    public void setCourseApproval(boolean courseApproval) {
        this.courseApproval = courseApproval;
    }

    public void setEnableAppViewGroupSignCourse(Boolean enableAppViewGroupSignCourse) {
        this.enableAppViewGroupSignCourse = enableAppViewGroupSignCourse;
    }

    public void setEnableAppViewGroupSignCourse4Chain(Boolean enableAppViewGroupSignCourse4Chain) {
        this.enableAppViewGroupSignCourse4Chain = enableAppViewGroupSignCourse4Chain;
    }

    public void setEnableChangeAppGroupCourseTrainer(Boolean enableChangeAppGroupCourseTrainer) {
        this.enableChangeAppGroupCourseTrainer = enableChangeAppGroupCourseTrainer;
    }

    public void setEnableInstallment(Boolean enableInstallment) {
        this.enableInstallment = enableInstallment;
    }

    /**
     * Setting null here makes both training-module getters return false.
     */
    public void setEnableTrainingModule(Boolean enableTrainingModule) {
        this.enableTrainingModule = enableTrainingModule;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenPayType(boolean openPayType) {
        this.openPayType = openPayType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPttoolIntegrated(Boolean pttoolIntegrated) {
        this.pttoolIntegrated = pttoolIntegrated;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainApproval(boolean trainApproval) {
        this.trainApproval = trainApproval;
    }
}
