/*
 * A member group that can be passed between screens as a Parcelable. id and name can be changed
 * through setters. count has only a getter, and in the shown code only the Parcel constructor sets
 * it.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员分组
 */
public class Group implements Parcelable {
    private long id;
    private String name; // 分组名称
    private int count; // 分组内会员数

    public Group() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as long, string, int, and the Parcel constructor reads them back in that
        // same order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    protected Group(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
