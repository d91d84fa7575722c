/*
 * Links a card to a course id and course name within a fitness center, with a card type code and a
 * flag for whether a trainer may give it freely. The fields have no defaults and are set and read
 * back unchanged.
 */
package com.tortelin.trainer.domain.course;

public class CourseCard {

    //卡的类型
    private Integer cardType;

    /**
     * Stored beside courseName, and nothing here keeps the id and the name consistent with each
     * other.
     */
    private Long courseId;

    private String courseName;

    private Long fitnessCenterId;

    //是否由教练自由赠送
    private Boolean isFreelyGivenByTrainer;

    private Long id;

    private String name;

    public Integer getCardType() {
        return cardType;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Long getFitnessCenterId() {
        return fitnessCenterId;
    }

    /**
     * The getter and setter drop the is prefix of the field name, and the value can be null when
     * unset.
     */
    public Boolean getFreelyGivenByTrainer() {
        return isFreelyGivenByTrainer;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setFitnessCenterId(Long fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
        isFreelyGivenByTrainer = freelyGivenByTrainer;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
