/*
 * Records one course session log entry: the center, course, trainee and trainer names, the trainee
 * phone, a trainer photo string, a course date string and a completion time with a
 * system-completion flag. Every field is a wrapper or string with no default, so each reads back
 * null until it is set.
 */
package com.tortelin.trainer.domain.course;

public class CourseLog {

    private String centerName;

    /**
     * The accessors are getCompletedBySystem and setCompletedBySystem, without the is prefix of
     * the field.
     */
    private Boolean isCompletedBySystem;

    /**
     * A plain Long with no unit conversion or formatting here; null until set.
     */
    private Long completedTime;

    /**
     * Kept as a string; this class does no date parsing or format check.
     */
    private String courseDate;

    private String courseName;

    private String traineePhone;

    /**
     * The accessors keep this exact spelling, getTraineename and setTraineename, so callers must
     * use those names.
     */
    private String traineename;

    private String trainerName;

    private String trainerPhoto;


    public String getCenterName() {
        return centerName;
    }

    public Boolean getCompletedBySystem() {
        return isCompletedBySystem;
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineename() {
        return traineename;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCompletedBySystem(Boolean completedBySystem) {
        this.isCompletedBySystem = completedBySystem;
    }

    public void setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineename(String traineename) {
        this.traineename = traineename;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }
}
