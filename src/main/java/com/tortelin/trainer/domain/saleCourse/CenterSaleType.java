/*
 * Describes one sale type, built in or gym-defined, and is Parcelable so lists of them can pass
 * between Android components. Each one holds an id, a name, whether the gym uses it, and a sort
 * position. Fields are written and read in declaration order, and each boxed field goes through
 * writeValue/readValue so that nulls survive.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健身房销售形式（分为系统自带的和健身房自定义的）
 */
public class CenterSaleType implements Parcelable {
    //销售形式id
    private Integer id;
    //销售形式名称
    private String name;
    //是否为系统自带
    private Boolean systemRequired;
    //是否关联该健身房
    private Boolean selected;
    //排序
    private Integer sort;

    public CenterSaleType() {}

    /**
     * Reads must stay in writeToParcel's order: id, name, systemRequired, selected, sort.
     */
    protected CenterSaleType(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        systemRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this CREATOR by name to rebuild single instances and typed arrays.
     */
    public static final Creator<CenterSaleType> CREATOR = new Creator<CenterSaleType>() {
        @Override
        public CenterSaleType createFromParcel(Parcel in) {
            return new CenterSaleType(in);
        }

        @Override
        public CenterSaleType[] newArray(int size) {
            return new CenterSaleType[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * This may return null, because no default is applied.
     */
    public Boolean getSelected() {
        return selected;
    }

    public Integer getSort() {
        return sort;
    }

    public Boolean getSystemRequired() {
        return systemRequired;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSystemRequired(Boolean systemRequired) {
        this.systemRequired = systemRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(systemRequired);
        dest.writeValue(selected);
        dest.writeValue(sort);
    }
}
