/*
 * Holds one catalog entry of a course plan (name, description, duration, plan name and picture,
 * start and end timestamps, status and its list of sections) and lets it travel through an Android
 * Parcel. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order with matching calls. Sections are flattened by
 * CoursePlanSection's own writeToParcel and rebuilt through CoursePlanSection.CREATOR, so a whole
 * catalog with its sections moves as one object.
 */
package com.tortelin.trainer.domain.coursePlan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatalogInstance implements Parcelable {

    private String catalogName;
    private String description;
    private Long catalogId;
    private Integer duration;
    private String planName;
    private String planPicture;
    private Long startTs;
    private Long endTs;
    private Integer status;
    /**
     * Parcelled with writeTypedList, so every element must be a CoursePlanSection; a null list
     * comes back as null rather than as an empty list.
     */
    private List<CoursePlanSection> sections;

    public Long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getEndTs() {
        return endTs;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPicture() {
        return planPicture;
    }

    public List<CoursePlanSection> getSections() {
        return sections;
    }

    public Long getStartTs() {
        return startTs;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPicture(String planPicture) {
        this.planPicture = planPicture;
    }

    public void setSections(List<CoursePlanSection> sections) {
        this.sections = sections;
    }

    public void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public CatalogInstance() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.catalogId);
        dest.writeString(this.catalogName);
        dest.writeValue(this.duration);
        dest.writeString(this.description);
        dest.writeString(this.planName);
        dest.writeString(this.planPicture);
        dest.writeValue(this.startTs);
        dest.writeValue(this.endTs);
        dest.writeValue(this.status);
        dest.writeTypedList(this.sections);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Reordering either side
     * without the other shifts every later value, so fields get the wrong data or a cast throws.
     */
    protected CatalogInstance(Parcel in) {
        this.catalogId = (Long) in.readValue(Long.class.getClassLoader());
        this.catalogName = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.planName = in.readString();
        this.planPicture = in.readString();
        this.startTs = (Long) in.readValue(Long.class.getClassLoader());
        this.endTs = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sections = in.createTypedArrayList(CoursePlanSection.CREATOR);
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR; it hands each
     * Parcel to the protected constructor above.
     */
    public static final Parcelable.Creator<CatalogInstance> CREATOR = new Parcelable.Creator<CatalogInstance>() {
        @Override
        public CatalogInstance createFromParcel(Parcel source) {
            return new CatalogInstance(source);
        }

        @Override
        public CatalogInstance[] newArray(int size) {
            return new CatalogInstance[size];
        }
    };
}
