/*
 * Describes one input slot of a fill-in-the-blank question: its name, its hint, the kind of input
 * it takes and whether it is required. It is parcelable so that it can travel inside a Question's
 * blankFillings list. Writing and reading follow the same field order.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:
 * 对应问题类型为填空题，存在填空题的多项填写内容
 *  "dataType": "string",  //   填空内容输入的方式，字符串：string，数字: int, 日期: date
 *  "name": "string",   // 填空内容的名字
 *  "hint": "string",    //填空内容输入的提示
 *  "required": true   // 内容是否必填
 */

public class BlankFilling implements Parcelable {

    private String name;
    private String hint;
    private String dataType;
    /**
     * Boxed, so the value may be null when it was never set. getRequired returns the value
     * unchanged, and unboxing a null value into a primitive boolean throws NullPointerException.
     */
    private Boolean required;

    public String getDataType() {
        return dataType;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.hint);
        dest.writeString(this.dataType);
        // writeValue keeps a null required as null through the round trip, unlike writing a plain
        // boolean would.
        dest.writeValue(this.required);
    }

    public BlankFilling() {
    }

    /**
     * Reads name, hint, dataType and then required, mirroring writeToParcel. Reordering either
     * side would put one string into another field.
     */
    protected BlankFilling(Parcel in) {
        this.name = in.readString();
        this.hint = in.readString();
        this.dataType = in.readString();
        this.required = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<BlankFilling> CREATOR = new Creator<BlankFilling>() {
        @Override
        public BlankFilling createFromParcel(Parcel source) {
            return new BlankFilling(source);
        }

        @Override
        public BlankFilling[] newArray(int size) {
            return new BlankFilling[size];
        }
    };
}
