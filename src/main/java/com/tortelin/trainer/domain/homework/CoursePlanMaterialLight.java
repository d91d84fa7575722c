/*
 * Mutable summary of one course material, with file and video URLs, tag names and a selection flag
 * kept on this object.
 */
package com.tortelin.trainer.domain.homework;

public class CoursePlanMaterialLight {
    private Long materialId;
    private String materialName;
    /**
     * Boxed, so it reads null until set.
     */
    private Integer fileType;
    private String fileUrl;
    private String fileName;
    private String videoUrl;
    private String[] tagNames;

    /**
     * Package-private and primitive, so it starts as false, and code in this package can set it
     * without calling setSelected.
     */
    boolean isSelected;


    public String getFileName() {
        return fileName;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it show up here;
     * it is null until set.
     */
    public String[] getTagNames() {
        return tagNames;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTagNames(String[] tagNames) {
        this.tagNames = tagNames;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
