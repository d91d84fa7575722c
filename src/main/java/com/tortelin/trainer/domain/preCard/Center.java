/*
 * A venue a membership card can be used at, passed between screens as a Parcelable. Only the
 * select flag can change, and it travels through the parcel, so a choice made on one screen
 * survives being passed to the next.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会籍卡可通用的场馆
 */
public class Center implements Parcelable {
    private Long id;
    private String name;
    private boolean select; // 是否选中

    public Center() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id as null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // select goes out as byte 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Center(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<Center> CREATOR = new Creator<Center>() {
        @Override
        public Center createFromParcel(Parcel source) {
            return new Center(source);
        }

        @Override
        public Center[] newArray(int size) {
            return new Center[size];
        }
    };
}
