/*
 * Describes one section of a course plan: an id, name, duration, text content, the ids of its
 * materials, the materials themselves as CourseImgAdd objects, and an expanded flag. It is
 * Parcelable so that lists of sections can be carried inside CatalogInstance. The expanded flag is
 * parcelled along with the data, so its state survives a round trip.
 */
package com.tortelin.trainer.domain.coursePlan;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanSection implements Parcelable{
    private Long id;
    private String name;
    private Integer duration;
    private String content;

    private List<Long> materialIds;

    private List<CourseImgAdd> materials;
    /**
     * Package-private, so other classes in this package can read and set it directly; it is
     * parcelled as a single byte.
     */
    boolean isExpand;

    public String getContent() {
        return content;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public List<Long> getMaterialIds() {
        return materialIds;
    }

    public List<CourseImgAdd> getMaterials() {
        return materials;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialIds(List<Long> materialIds) {
        this.materialIds = materialIds;
    }

    public void setMaterials(List<CourseImgAdd> materials) {
        this.materials = materials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoursePlanSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.duration);
        dest.writeString(this.content);
        dest.writeList(this.materialIds);
        dest.writeTypedList(this.materials);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    protected CoursePlanSection(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        // Allocated before readList, because readList fills an existing list rather than returning
        // a new one; this leaves materialIds as a non-null list after unparceling.
        this.materialIds = new ArrayList<Long>();
        in.readList(this.materialIds, Long.class.getClassLoader());
        this.materials = in.createTypedArrayList(CourseImgAdd.CREATOR);
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.isExpand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CoursePlanSection> CREATOR = new Parcelable.Creator<CoursePlanSection>() {
        @Override
        public CoursePlanSection createFromParcel(Parcel source) {
            return new CoursePlanSection(source);
        }

        @Override
        public CoursePlanSection[] newArray(int size) {
            return new CoursePlanSection[size];
        }
    };
}
