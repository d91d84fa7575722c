/*
 * Mutable record of one trainee's homework submission: trainee details, a status value, notes text
 * with its time, an approval time and attached materials. Every field is a boxed type or a
 * reference, so each getter returns null until its setter runs.
 */
package com.tortelin.trainer.domain.homework;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.List;

public class CoursePlanTraineeHomework {
    private Long id;
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;
    /**
     * An Integer code stored as given; nothing here maps it to text.
     */
    private Integer traineeSex;
    /**
     * Stored as given; this class attaches no meaning to its values and does not check them.
     */
    private Integer status;
    private String notesContent;
    /**
     * Both time values are held as strings; nothing here parses, orders or compares them.
     */
    private String notesTimeStr;
    private String approveTimeStr;
    private List<CourseImgAdd> materials;

    public String getApproveTimeStr() {
        return approveTimeStr;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the field as stored, unlike CoursePlanComment.getPhotos, so callers must handle null
     * when materials were never set.
     */
    public List<CourseImgAdd> getMaterials() {
        return materials;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public String getNotesTimeStr() {
        return notesTimeStr;
    }

    public Integer getStatus() {
        return status;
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

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public void setApproveTimeStr(String approveTimeStr) {
        this.approveTimeStr = approveTimeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterials(List<CourseImgAdd> materials) {
        this.materials = materials;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }

    public void setNotesTimeStr(String notesTimeStr) {
        this.notesTimeStr = notesTimeStr;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }
}
