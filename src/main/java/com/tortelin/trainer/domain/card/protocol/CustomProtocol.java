/*
 * Holds a custom protocol's instance id and body text, and carries both through an Android Parcel.
 * The body is stored as given. Only the getter wraps it in a styled div, so the parcel always
 * carries the unwrapped text.
 */
package com.tortelin.trainer.domain.card.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc 自定义协议
 */
public class CustomProtocol implements Parcelable {
    private Long instanceId;
    private String content;

    public String getContent() {
        // The div is added on every call and is not stored. Passing getContent() back into
        // setContent would nest a second div. A null body becomes the text "null" inside the div.
        return "<div style=\"width: 210mm; font-size: 16px; padding: 0.5in\">" + content + "</div>";
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public CustomProtocol() {
    }

    protected CustomProtocol(Parcel in) {
        // Reads instanceId and then content, the order writeToParcel uses. readValue restores a
        // null id as null.
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
    }

    public static final Creator<CustomProtocol> CREATOR = new Creator<CustomProtocol>() {
        @Override
        public CustomProtocol createFromParcel(Parcel source) {
            return new CustomProtocol(source);
        }

        @Override
        public CustomProtocol[] newArray(int size) {
            return new CustomProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.instanceId);
        dest.writeString(this.content);
    }

    public void readFromParcel(Parcel source) {
        this.instanceId = (Long) source.readValue(Long.class.getClassLoader());
        this.content = source.readString();
    }
}
