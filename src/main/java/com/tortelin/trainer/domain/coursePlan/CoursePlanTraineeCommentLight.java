/*
 * Holds one trainee's comment on a course instance: the text, the attached photos, the comment and
 * reservation status codes, and the trainee's id, name and photo. Two getters soften nulls so
 * callers can read them without checks; the rest are plain accessors.
 */
package com.tortelin.trainer.domain.coursePlan;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanTraineeCommentLight {

    private String comment;
    private List<CourseImgAdd> commentPhotos;
    private Integer commentStatus = 0;
    private Long courseInstanceId;
    private Integer reservationStatus;
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;

    public String getComment() {
        return comment;
    }

    public List<CourseImgAdd> getCommentPhotos() {
        // Creates and stores an empty list on first read, so this never returns null, and photos
        // added to the returned list stay on this object. setCommentPhotos(null) clears the list
        // only until the next read.
        if (commentPhotos == null) {
            commentPhotos = new ArrayList<CourseImgAdd>();
        }
        return commentPhotos;
    }

    public Integer getCommentStatus() {
        // Falls back to 0 when the field was set to null, matching the field's initial value, so
        // the result can be unboxed without a null check.
        return commentStatus == null ? 0: commentStatus;
    }

    public Long getCourseInstanceId() {
        return courseInstanceId;
    }

    public Integer getReservationStatus() {
        return reservationStatus;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentPhotos(List<CourseImgAdd> commentPhotos) {
        this.commentPhotos = commentPhotos;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCourseInstanceId(Long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public void setReservationStatus(Integer reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }
}
