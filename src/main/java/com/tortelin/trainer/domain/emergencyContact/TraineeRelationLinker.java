/*
 * Holds one person linked to a trainee (contact details, sex, relation codes, an emergency-contact
 * flag and a source tag) and lets Android pass it between components as a Parcelable. Lombok
 * generates the accessors, except for the two hand-written getters that supply defaults.
 * writeToParcel and the Parcel constructor must handle the eleven fields in the same order,
 * because a Parcel is read back by position.
 */
package com.tortelin.trainer.domain.emergencyContact;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.SexEnum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TraineeRelationLinker implements Parcelable {
    private Long traineeId;
    private Long linkerId;
    private String linkerName;
    private String phone;
    private String photo;
    private Integer sex;

    private Integer relationType;
    private Integer relationSubType;
    private String relationSubTypeStr;

    private boolean isEmergencyContact;
    /**
     * Starts as "TRAINER" only for objects built with the no-arg constructor. The Parcel
     * constructor replaces it with whatever string was written, null included.
     */
    private String source = "TRAINER";

    public TraineeRelationLinker() {
    }

    public Integer getRelationSubType() {
        // The default of 1 is applied only on read. The field stays null, so writeToParcel still
        // sends null and a parceled copy also reports 1.
        return null == relationSubType ? 1 : relationSubType;
    }

    public Integer getSex() {
        // Falls back to the index of SexEnum.Man when no sex is stored, without changing the
        // field.
        return null == sex ? SexEnum.Man.getIndex() : sex;
    }

    public static final Creator<TraineeRelationLinker> CREATOR = new Creator<TraineeRelationLinker>() {
        @Override
        public TraineeRelationLinker createFromParcel(Parcel in) {
            return new TraineeRelationLinker(in);
        }

        @Override
        public TraineeRelationLinker[] newArray(int size) {
            return new TraineeRelationLinker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null ids and codes survive the round
        // trip instead of turning into 0.
        dest.writeValue(this.traineeId);
        dest.writeValue(this.linkerId);
        dest.writeString(this.linkerName);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeValue(this.sex);
        dest.writeValue(this.relationType);
        dest.writeValue(this.relationSubType);
        dest.writeString(this.relationSubTypeStr);
        // The primitive boolean goes out as one byte, 1 or 0. The constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isEmergencyContact ? (byte) 1 : (byte) 0);
        dest.writeString(this.source);
    }


    protected TraineeRelationLinker(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.linkerId = (Long) in.readValue(Long.class.getClassLoader());
        this.linkerName = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.relationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.relationSubType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.relationSubTypeStr = in.readString();
        this.isEmergencyContact = in.readByte() != 0;
        this.source = in.readString();
    }

}
