/*
 * Mutable record of one comment, holding trainer and trainee ids and names, the comment text, a
 * flag value, a creation time as text and a list of attached photos. Only the photo list has
 * logic: its getter creates an empty list on demand.
 */
package com.tortelin.trainer.domain.homework;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanComment {
    private Long id;
    private Long trainerId;
    private String trainerName;
    private Long traineeId;
    private String traineeName;
    /**
     * Stored as given text; nothing here parses or formats it.
     */
    private String createTimeStr;
    private String comment;
    private Integer flagType;
    private List<CourseImgAdd> photos;

    public String getComment() {
        return comment;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public Integer getFlagType() {
        return flagType;
    }

    public Long getId() {
        return id;
    }

    public List<CourseImgAdd> getPhotos() {
        // Creates the list lazily so callers can add photos without a null check; after
        // setPhotos(null), the next call creates a fresh empty list.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // Returns the stored list itself, so adding to it changes this comment.
        return photos;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setFlagType(Integer flagType) {
        this.flagType = flagType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhotos(List<CourseImgAdd> photos) {
        this.photos = photos;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
