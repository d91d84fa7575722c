/*
 * Holds one material attached to a course plan section (its id, name, file type code and file URL)
 * and flattens it into an Android Parcel and back. Both sides agree on one order: id, name, file
 * type, URL. Any new field must go at the same position in both writeToParcel and the Parcel
 * constructor, or every later value is read into the wrong field.
 */
package com.tortelin.trainer.domain.coursePlan;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePlanSectionMaterial implements Parcelable{

    private Long materialId;
    private String materialName;
    /**
     * A boxed Integer parcelled with writeValue, so a missing type stays null after a round trip
     * rather than becoming 0.
     */
    private Integer fileType;
    private String fileUrl;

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

    public CoursePlanSectionMaterial() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.materialId);
        dest.writeString(this.materialName);
        dest.writeValue(this.fileType);
        dest.writeString(this.fileUrl);
    }

    /**
     * Reads in the order writeToParcel writes; the casts assume the boxed types that writeValue
     * recorded.
     */
    protected CoursePlanSectionMaterial(Parcel in) {
        this.materialId = (Long) in.readValue(Long.class.getClassLoader());
        this.materialName = in.readString();
        this.fileType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileUrl = in.readString();
    }

    public static final Parcelable.Creator<CoursePlanSectionMaterial> CREATOR = new Parcelable.Creator<CoursePlanSectionMaterial>() {
        @Override
        public CoursePlanSectionMaterial createFromParcel(Parcel source) {
            return new CoursePlanSectionMaterial(source);
        }

        @Override
        public CoursePlanSectionMaterial[] newArray(int size) {
            return new CoursePlanSectionMaterial[size];
        }
    };
}
