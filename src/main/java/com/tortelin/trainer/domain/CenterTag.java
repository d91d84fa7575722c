/*
 * Describes a tag of a center, with a selection flag, and can be passed as a Parcelable. Its
 * getters substitute defaults for missing values: -1 for id, 0 for tagType, and id for tagId.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterTag implements Parcelable{

	private Long id;
	private Long centerId;
	private String tagName;
	private Integer tagType;
	private String tagTypeStr;
	private Boolean active;

	private boolean isSelected;//判断是否被选中的标识
	private Long tagId;


	public Boolean getActive() {
		return active;
	}

	public Long getCenterId() {
		return centerId;
	}

	public Long getId() {
		// A null id reads as -1, the same value the name-only constructor assigns.
		return id==null?-1:id;
	}

	public Long getTagId() {
		// Falls back to id on first read and stores it, so a later setId no longer changes tagId;
		// if id is also null, tagId stays null and the fallback is retried on the next call.
		if (tagId == null) {
			tagId = id;
		}
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public Integer getTagType() {
		// A null tagType reads as 0.
		return tagType == null ? 0 : tagType;
	}

	public String getTagTypeStr() {
		return tagTypeStr;
	}

	public boolean isSelected() {
		return isSelected;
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

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setTagId(Long tagId) {
		this.tagId = tagId;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Raw fields are written, not getter results, so a null id, tagType or tagId stays null in
		// the copy; the Parcel constructor must read in this same order.
		dest.writeValue(this.id);
		dest.writeValue(this.centerId);
		dest.writeString(this.tagName);
		dest.writeValue(this.tagType);
		dest.writeString(this.tagTypeStr);
		dest.writeValue(this.active);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		dest.writeValue(this.tagId);
	}

	public CenterTag() {
	}

	public CenterTag(String tagName){
		this.tagName=tagName;
		// The name-only constructor marks the tag with id -1; since tagId is unset, getTagId()
		// will also return -1.
		id=-1l;
	}

	public CenterTag(String tagName,Long id){
		this.tagName=tagName;
		this.id=id;
	}

	public CenterTag(Long id, String tagName, Integer tagType) {
		this.id = id;
		this.tagName = tagName;
		this.tagType = tagType;
	}

	protected CenterTag(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.centerId = (Long) in.readValue(Long.class.getClassLoader());
		this.tagName = in.readString();
		this.tagType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.tagTypeStr = in.readString();
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isSelected = in.readByte() != 0;
		this.tagId = (Long) in.readValue(Long.class.getClassLoader());
	}

	public static final Creator<CenterTag> CREATOR = new Creator<CenterTag>() {
		@Override
		public CenterTag createFromParcel(Parcel source) {
			return new CenterTag(source);
		}

		@Override
		public CenterTag[] newArray(int size) {
			return new CenterTag[size];
		}
	};
}
