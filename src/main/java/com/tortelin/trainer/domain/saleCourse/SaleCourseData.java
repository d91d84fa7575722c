/*
 * Holds the settings and lists that go with selling a course: approval flags, renewal and validity
 * values, and lists of consultants, courses, sale types, trainers and deposits. The course and
 * sale-type getters create an empty list on first read, and the two approval getters report a
 * missing value as false, so callers can use those results without null checks. The consultant,
 * trainer and deposit lists and the Integer settings come back exactly as stored and may be null.
 */
package com.tortelin.trainer.domain.saleCourse;

import com.tortelin.trainer.domain.chart.Deposit;

import java.util.ArrayList;
import java.util.List;

public class SaleCourseData {
    /**
     * Primitive, so it reads as false until set, unlike the Boolean flags below, which can be
     * null.
     */
    boolean allowOnlinePay;
    Boolean courseApproval;
    Integer courseEffectiveEndTsMode;
    Integer courseRenewRule;
    Boolean depositAsTrainerPerformance;
    Integer eachCourseEffectiveDays;
    Boolean trainApproval;
    List<CenterConsultantInfo> consultants;
    List<SaleCourse> course;
    List<CenterSaleType> saleTypes;
    List<CenterTrainerInfo> trainers;
    List<Deposit> deposits;

    public boolean isAllowOnlinePay() {
        return allowOnlinePay;
    }

    public void setAllowOnlinePay(boolean allowOnlinePay) {
        this.allowOnlinePay = allowOnlinePay;
    }

    public List<CenterConsultantInfo> getConsultants() {
        return consultants;
    }

    public void setConsultants(List<CenterConsultantInfo> consultants) {
        this.consultants = consultants;
    }

    /**
     * Creates and stores an empty list the first time it is read while the field is null. The
     * returned list is the one this object holds, so additions made through it are kept. After
     * setCourse(null), the next read creates a new empty list.
     */
    public List<SaleCourse> getCourse() {
        if (course == null) {
            course = new ArrayList<>();
        }
        return course;
    }

    public void setCourse(List<SaleCourse> course) {
        this.course = course;
    }

    /**
     * A null flag is reported as false, but the field itself stays null.
     */
    public Boolean getCourseApproval() {

        return courseApproval == null ? false : courseApproval;
    }

    public void setCourseApproval(Boolean courseApproval) {
        this.courseApproval = courseApproval;
    }

    public Integer getCourseEffectiveEndTsMode() {
        return courseEffectiveEndTsMode;
    }

    public void setCourseEffectiveEndTsMode(Integer courseEffectiveEndTsMode) {
        this.courseEffectiveEndTsMode = courseEffectiveEndTsMode;
    }

    public Integer getCourseRenewRule() {
        return courseRenewRule;
    }

    public void setCourseRenewRule(Integer courseRenewRule) {
        this.courseRenewRule = courseRenewRule;
    }

    public Boolean getDepositAsTrainerPerformance() {
        return depositAsTrainerPerformance;
    }

    public void setDepositAsTrainerPerformance(Boolean depositAsTrainerPerformance) {
        this.depositAsTrainerPerformance = depositAsTrainerPerformance;
    }

    public List<Deposit> getDeposits() {
        return deposits;
    }

    public void setDeposits(List<Deposit> deposits) {
        this.deposits = deposits;
    }

    public Integer getEachCourseEffectiveDays() {
        return eachCourseEffectiveDays;
    }

    public void setEachCourseEffectiveDays(Integer eachCourseEffectiveDays) {
        this.eachCourseEffectiveDays = eachCourseEffectiveDays;
    }

    /**
     * Same lazy creation as getCourse: a null field is replaced by a new empty list, which is
     * stored and returned.
     */
    public List<CenterSaleType> getSaleTypes() {
        if (saleTypes == null) {
            saleTypes = new ArrayList<>();
        }
        return saleTypes;
    }

    public void setSaleTypes(List<CenterSaleType> saleTypes) {
        this.saleTypes = saleTypes;
    }

    /**
     * Null is reported as false, as in getCourseApproval.
     */
    public Boolean getTrainApproval() {
        return trainApproval == null?false:trainApproval;
    }

    public void setTrainApproval(Boolean trainApproval) {
        this.trainApproval = trainApproval;
    }

    public List<CenterTrainerInfo> getTrainers() {
        return trainers;
    }

    public void setTrainers(List<CenterTrainerInfo> trainers) {
        this.trainers = trainers;
    }
}
