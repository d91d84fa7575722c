/*
 * Mutable tag record whose fields are all boxed types, so every getter returns null until the
 * matching setter runs.
 */
package com.tortelin.trainer.domain.homework;

public class CenterTagLight {
    private Long id;
    private String tagName;
    private Integer tagType;
    /**
     * Kept apart from tagType; no code here derives one from the other or keeps the two in step.
     */
    private String tagTypeStr;
    private Long centerId;
    /**
     * A Boolean, not a boolean, so unboxing the result of getActive while it is unset throws
     * NullPointerException.
     */
    private Boolean active;

    public Boolean getActive() {
        return active;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public Integer getTagType() {
        return tagType;
    }

    public String getTagTypeStr() {
        return tagTypeStr;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    public void setTagTypeStr(String tagTypeStr) {
        this.tagTypeStr = tagTypeStr;
    }
}
