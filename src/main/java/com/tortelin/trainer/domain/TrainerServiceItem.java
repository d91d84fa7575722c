/*
 * A trainer's custom service that screens can edit through setters and pass on as a Parcelable. id
 * has no setter, so in the shown code only the Parcel constructor sets it.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教练的自定义服务
 */
public class TrainerServiceItem implements Parcelable {
    private Long id;
    private String name; // 服务名称
    private String desc; // 服务描述
    private Double price; // 服务价格

    public TrainerServiceItem() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id and price because it records null, which writeLong
        // or writeDouble would fail on when unboxing; a null price comes back as null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeValue(this.price);
    }

    protected TrainerServiceItem(Parcel in) {
        // The read order must match writeToParcel exactly: id, name, desc, price.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.desc = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<TrainerServiceItem> CREATOR = new Creator<TrainerServiceItem>() {
        @Override
        public TrainerServiceItem createFromParcel(Parcel source) {
            return new TrainerServiceItem(source);
        }

        @Override
        public TrainerServiceItem[] newArray(int size) {
            return new TrainerServiceItem[size];
        }
    };
}
