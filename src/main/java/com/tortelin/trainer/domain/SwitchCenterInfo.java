/*
 * Holds a set of on/off switches plus one TrainerOtherInfoInCenter object, and exposes them only
 * through getters and setters whose only logic is null handling. Fields declared as Boolean can be
 * null, while fields declared as primitive boolean start as false and can never be null. Some
 * Boolean getters turn null into false and the others pass null through, so a caller must know
 * which kind it calls before unboxing the result.
 */
package com.tortelin.trainer.domain;

public class SwitchCenterInfo {

    /**
     * Each Boolean field stays null until a setter stores a value, and a setter may also store
     * null; for the getters that pass null through, that null is different from false.
     */
    private Boolean allowCheckInBreakPromiseCourse;
    private Boolean allowNoCardReserve;
    private Boolean allowTrainerTrainingClassSignCourse;
    private Boolean enableAppSetupReservation;
    private Boolean enableAppViewGroupSignCourse;
    private Boolean enableAppViewGroupSignCourse4Chain;
    private Boolean enableChangeAppGroupCourseTrainer;
    private Boolean enableInstallment;
    private Boolean enablePublicResources;
    private Boolean enableSellTrainingCard;
    private Boolean enableTrainerAddAgendaForApp;
    private Boolean enableTrainingModule;
    private Boolean hiddenReserveCancelButton;
    private Boolean pttoolIntegrated;
    /**
     * The field keeps the "is" prefix, but its accessors are getSalesStaff and setSalesStaff.
     */
    private Boolean isSalesStaff;
    /**
     * Primitive flags default to false and cannot hold null; their setters take a primitive
     * boolean, so passing a null Boolean into them throws NullPointerException while unboxing.
     */
    private boolean allowPrivateCourseV1;
    private boolean allowPrivateCourseV2;
    private boolean allowTrainerAddTraineeCourse;
    private boolean allowTrainerAppShowTeam;
    private boolean allowTrainingClass;
    private boolean allowTrainingCourse;
    private boolean cardApproval;
    private boolean courseApproval;
    private boolean enableCompleteExpiredCourse;
    private boolean enableReservePrivateCourseByBuyContract;
    private boolean openPayType;
    private boolean trainApproval;
    private boolean usedThreeParty;
    /**
     * Null until setOtherInfoInCenter is called; the getter returns it as stored, with no default
     * object.
     */
    private TrainerOtherInfoInCenter otherInfoInCenter;
    /**
     * A null here is reported as false by getSupportInternationalPhone.
     */
    private Boolean supportInternationalPhone;

    /**
     * Returns the stored value unchanged, null included; an unboxing use such as if
     * (info.getAllowCheckInBreakPromiseCourse()) throws NullPointerException when the flag was
     * never set. The same holds for the getters down to getEnableAppViewGroupSignCourse4Chain.
     */
    public Boolean getAllowCheckInBreakPromiseCourse() {
        return allowCheckInBreakPromiseCourse;
    }

    public Boolean getAllowNoCardReserve() {
        return allowNoCardReserve;
    }

    public Boolean getAllowTrainerTrainingClassSignCourse() {
        return allowTrainerTrainingClassSignCourse;
    }

    public Boolean getEnableAppSetupReservation() {
        return enableAppSetupReservation;
    }

    public Boolean getEnableAppViewGroupSignCourse() {
        return enableAppViewGroupSignCourse;
    }

    public Boolean getEnableAppViewGroupSignCourse4Chain() {
        return enableAppViewGroupSignCourse4Chain;
    }

    /**
     * Null becomes false, so the result can be unboxed without a null check; a stored true or
     * false is returned unchanged. For example, a fresh object returns false here.
     */
    public Boolean getEnableChangeAppGroupCourseTrainer() {
        if (enableChangeAppGroupCourseTrainer == null) {
            return false;
        }
        return enableChangeAppGroupCourseTrainer;
    }

    /**
     * Same null-to-false rule: unset gives false, stored TRUE gives true.
     */
    public Boolean getEnableInstallment() {
        if (enableInstallment == null) {
            return false;
        } else {
            return enableInstallment;
        }
    }

    /**
     * Same null-to-false rule as getEnableInstallment.
     */
    public Boolean getEnablePublicResources() {
        if (enablePublicResources == null) {
            return false;
        } else {
            return enablePublicResources;
        }
    }

    /**
     * No default: both this getter and getEnableTrainerAddAgendaForApp can return null.
     */
    public Boolean getEnableSellTrainingCard() {
        return enableSellTrainingCard;
    }

    public Boolean getEnableTrainerAddAgendaForApp() {
        return enableTrainerAddAgendaForApp;
    }

    /**
     * Null-to-false rule, written with an early return instead of an else branch.
     */
    public Boolean getEnableTrainingModule() {
        if (enableTrainingModule == null) {
            return false;
        }
        return enableTrainingModule;
    }

    /**
     * Null-to-false rule; unset reads as false.
     */
    public Boolean getHiddenReserveCancelButton() {
        if (hiddenReserveCancelButton == null) {
            return false;
        } else {
            return hiddenReserveCancelButton;
        }
    }

    public TrainerOtherInfoInCenter getOtherInfoInCenter() {
        return otherInfoInCenter;
    }

    /**
     * Null-to-false rule; unset reads as false.
     */
    public Boolean getPttoolIntegrated() {
        if (pttoolIntegrated == null) {
            return false;
        } else {
            return pttoolIntegrated;
        }
    }

    /**
     * No default is applied, so the result is null until setSalesStaff stores a value.
     */
    public Boolean getSalesStaff() {
        return isSalesStaff;
    }

    public Boolean getSupportInternationalPhone() {
        // The null test runs first, and && short-circuits, so null is never unboxed; the result is
        // true only for a stored TRUE, while null and FALSE both give false.
        if (supportInternationalPhone != null && supportInternationalPhone) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Primitive getters like this one and those below always return true or false, with false for
     * any flag never set.
     */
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

    public boolean isTrainApproval() {
        return trainApproval;
    }

    public boolean isUsedThreeParty() {
        return usedThreeParty;
    }

    /**
     * Setters store the argument as given, with no checks; null is accepted for every Boolean
     * field.
     */
    public void setAllowCheckInBreakPromiseCourse(Boolean allowCheckInBreakPromiseCourse) {
        this.allowCheckInBreakPromiseCourse = allowCheckInBreakPromiseCourse;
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

    public void setAllowTrainerTrainingClassSignCourse(Boolean allowTrainerTrainingClassSignCourse) {
        this.allowTrainerTrainingClassSignCourse = allowTrainerTrainingClassSignCourse;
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

    public void setEnableAppSetupReservation(Boolean enableAppSetupReservation) {
        this.enableAppSetupReservation = enableAppSetupReservation;
    }

    public void setEnableAppViewGroupSignCourse(Boolean enableAppViewGroupSignCourse) {
        this.enableAppViewGroupSignCourse = enableAppViewGroupSignCourse;
    }

    public void setEnableAppViewGroupSignCourse4Chain(Boolean enableAppViewGroupSignCourse4Chain) {
        this.enableAppViewGroupSignCourse4Chain = enableAppViewGroupSignCourse4Chain;
    }

    /**
     * Storing null here is allowed; getEnableChangeAppGroupCourseTrainer then reports false.
     */
    public void setEnableChangeAppGroupCourseTrainer(Boolean enableChangeAppGroupCourseTrainer) {
        this.enableChangeAppGroupCourseTrainer = enableChangeAppGroupCourseTrainer;
    }

    public void setEnableCompleteExpiredCourse(boolean enableCompleteExpiredCourse) {
        this.enableCompleteExpiredCourse = enableCompleteExpiredCourse;
    }

    public void setEnableInstallment(Boolean enableInstallment) {
        this.enableInstallment = enableInstallment;
    }

    public void setEnablePublicResources(Boolean enablePublicResources) {
        this.enablePublicResources = enablePublicResources;
    }

    public void setEnableReservePrivateCourseByBuyContract(boolean enableReservePrivateCourseByBuyContract) {
        this.enableReservePrivateCourseByBuyContract = enableReservePrivateCourseByBuyContract;
    }

    public void setEnableSellTrainingCard(Boolean enableSellTrainingCard) {
        this.enableSellTrainingCard = enableSellTrainingCard;
    }

    public void setEnableTrainerAddAgendaForApp(Boolean enableTrainerAddAgendaForApp) {
        this.enableTrainerAddAgendaForApp = enableTrainerAddAgendaForApp;
    }

    /**
     * A null stored here reads back as false through getEnableTrainingModule.
     */
    public void setEnableTrainingModule(Boolean enableTrainingModule) {
        this.enableTrainingModule = enableTrainingModule;
    }

    /**
     * A null stored here reads back as false through getHiddenReserveCancelButton.
     */
    public void setHiddenReserveCancelButton(Boolean hiddenReserveCancelButton) {
        this.hiddenReserveCancelButton = hiddenReserveCancelButton;
    }

    public void setOpenPayType(boolean openPayType) {
        this.openPayType = openPayType;
    }

    public void setOtherInfoInCenter(TrainerOtherInfoInCenter otherInfoInCenter) {
        this.otherInfoInCenter = otherInfoInCenter;
    }

    /**
     * A null stored here reads back as false through getPttoolIntegrated.
     */
    public void setPttoolIntegrated(Boolean pttoolIntegrated) {
        this.pttoolIntegrated = pttoolIntegrated;
    }

    /**
     * Writes the isSalesStaff field; getSalesStaff then returns the same value, null included.
     */
    public void setSalesStaff(Boolean salesStaff) {
        isSalesStaff = salesStaff;
    }

    /**
     * Null is accepted and is later reported as false, just like an explicit FALSE.
     */
    public void setSupportInternationalPhone(Boolean supportInternationalPhone) {
        this.supportInternationalPhone = supportInternationalPhone;
    }

    public void setTrainApproval(boolean trainApproval) {
        this.trainApproval = trainApproval;
    }

    public void setUsedThreeParty(boolean usedThreeParty) {
        this.usedThreeParty = usedThreeParty;
    }
}
