/*
 * Carries an instance id and its text content between Android components through a Parcel.
 * writeToParcel writes the id first with writeValue and then the content as a string. The Parcel
 * constructor used by CREATOR and readFromParcel both read them back in that order, so all three
 * must change together.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolTmpCreateInstanceVO implements Parcelable{
    private Long instanceId;// long NULL 合同ID
    private String         content;// string NULL 合同内容

    public String getContent() {
        return content;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void readFromParcel(Parcel in) {
        // readValue gives back null when null was written, so a missing id stays null instead of
        // turning into 0.
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        content = in.readString();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public ProtocolTmpCreateInstanceVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(instanceId);
        dest.writeString(content);
    }

    protected ProtocolTmpCreateInstanceVO(Parcel in) {
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        content = in.readString();
    }

    public static final Creator<ProtocolTmpCreateInstanceVO> CREATOR = new Creator<ProtocolTmpCreateInstanceVO>() {
        @Override
        public ProtocolTmpCreateInstanceVO createFromParcel(Parcel source) {
            return new ProtocolTmpCreateInstanceVO(source);
        }

        @Override
        public ProtocolTmpCreateInstanceVO[] newArray(int size) {
            return new ProtocolTmpCreateInstanceVO[size];
        }
    };
}
