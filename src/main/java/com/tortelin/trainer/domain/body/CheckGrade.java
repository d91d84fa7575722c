/*
 * Holds one measured indicator: its name, value, grade and unit, plus a string array rvStr and two
 * strings rvd and rvs. getDesc uses the grade as an index into rvStr to pick a text. writeToParcel
 * and the protected Parcel constructor move every field in one matching order, and CREATOR wraps
 * that constructor.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckGrade implements Parcelable {
    private String name;//指标名称
    private Double value;//指标值
    private Integer grade;//等级
    private String unit;//单位
    /**
     * Indexed by grade in getDesc, so grade 2 selects rvStr[2]; the array needs more entries than
     * the highest grade in use.
     */
    private String[] rvStr;
    private String rvd;
    private String rvs;

    public CheckGrade() {
    }

    public String getDesc() {
        // Unboxes grade to use as the index. A null grade or a null rvStr throws
        // NullPointerException, and a grade below 0 or at least rvStr.length throws
        // ArrayIndexOutOfBoundsException.
        return rvStr[getGrade()];
    }

    public Integer getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public String[] getRvStr() {
        return rvStr;
    }

    public String getRvd() {
        return rvd;
    }

    public String getRvs() {
        return rvs;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRvStr(String[] rvStr) {
        this.rvStr = rvStr;
    }

    public void setRvd(String rvd) {
        this.rvd = rvd;
    }

    public void setRvs(String rvs) {
        this.rvs = rvs;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.value);
        dest.writeValue(this.grade);
        dest.writeStringArray(this.rvStr);
        dest.writeString(this.rvd);
        dest.writeString(this.rvs);
        // unit is written last, after rvs, even though it is declared before them; the constructor
        // also reads it last, so only the order shared by the two methods matters.
        dest.writeString(this.unit);
    }

    protected CheckGrade(Parcel in) {
        this.name = in.readString();
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.grade = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rvStr = in.createStringArray();
        this.rvd = in.readString();
        this.rvs = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<CheckGrade> CREATOR = new Creator<CheckGrade>() {
        @Override
        public CheckGrade createFromParcel(Parcel source) {
            return new CheckGrade(source);
        }

        @Override
        public CheckGrade[] newArray(int size) {
            return new CheckGrade[size];
        }
    };
}
