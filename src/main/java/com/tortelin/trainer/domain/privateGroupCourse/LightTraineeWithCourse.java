/*
 * Describes one trainee as listed for a course: identity, name and its pinyin, contact and photo
 * strings, card type and usage counts, instance, arrangement and reservation ids, and a selection
 * flag. It can be passed through Android Parcels, with writeToParcel and the Parcel constructor
 * agreeing on field order. It is Comparable, so lists can be sorted by the first character of
 * namePinyin.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LightTraineeWithCourse implements Parcelable, Comparable<LightTraineeWithCourse> {
    private Long arrangementId;

    private Integer availableCount;

    private Integer cardType;
    private String desc;
    private Integer flag;
    private Long id;
    private Long instanceId;
    private String name;
    private String namePinyin;
    private String phone;
    private String photo;
    private Long reservationId;

    private Integer usedCount;
    /**
     * isSelected is a primitive, so it defaults to false, and it is carried through the Parcel
     * along with the data fields.
     */
    private boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getArrangementId() {
        return this.arrangementId;
    }

    public Integer getAvailableCount() {
        return this.availableCount;
    }

    public Integer getCardType() {
        return this.cardType;
    }

    public String getDesc() {
        return this.desc;
    }

    public Integer getFlag() {
        return this.flag;
    }

    public Long getId() {
        return this.id;
    }

    public Long getInstanceId() {
        return this.instanceId;
    }

    public String getName() {
        return this.name;
    }

    public String getNamePinyin() {
        return this.namePinyin;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoto() {
        return this.photo;
    }

    public Long getReservationId() {
        return this.reservationId;
    }

    public Integer getUsedCount() {
        return this.usedCount;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setArrangementId(Long arrangementId) {
        this.arrangementId = arrangementId;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    public LightTraineeWithCourse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed fields go through writeValue so that null survives; each call is matched one
        // for one, in the same order, by a readValue in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        dest.writeString(this.photo);
        dest.writeValue(this.flag);
        dest.writeString(this.desc);
        dest.writeString(this.phone);
        dest.writeValue(this.availableCount);
        dest.writeValue(this.usedCount);
        dest.writeValue(this.cardType);
        dest.writeValue(this.instanceId);
        dest.writeValue(this.arrangementId);
        dest.writeValue(this.reservationId);
        // The flag is sent as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : 0);
    }

    protected LightTraineeWithCourse(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.photo = in.readString();
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.desc = in.readString();
        this.phone = in.readString();
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.arrangementId = (Long) in.readValue(Long.class.getClassLoader());
        this.reservationId = (Long) in.readValue(Long.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LightTraineeWithCourse> CREATOR = new Parcelable.Creator<LightTraineeWithCourse>() {
        @Override
        public LightTraineeWithCourse createFromParcel(Parcel source) {
            return new LightTraineeWithCourse(source);
        }

        @Override
        public LightTraineeWithCourse[] newArray(int size) {
            return new LightTraineeWithCourse[size];
        }
    };

    // Pinyin starting with "@" sorts first and "#" last; otherwise by first letter.
    @Override
    public int compareTo(@NonNull LightTraineeWithCourse other) {
        // Both names must be non-null and non-empty, since substring(0, 1) throws
        // NullPointerException on null and StringIndexOutOfBoundsException on an empty string. The
        // first test that matches decides the result; for example, '@a' compared with '#b' gives
        // -1 here.
        if (getNamePinyin().substring(0, 1).equals("@") || other.getNamePinyin().substring(0, 1).equals("#")) {
            return -1;
        }
        // Reached only when neither earlier test matched; for example, '#b' compared with 'li'
        // returns 1, which puts '#' names after letters.
        if (getNamePinyin().substring(0, 1).equals("#") || other.getNamePinyin().substring(0, 1).equals("@")) {
            return 1;
        }
        // Compares only the first character, case-sensitively. For example, 'zhang' against 'li'
        // gives 'z' minus 'l', 122 - 108 = 14, so 'li' sorts first. 'li' against 'lu' gives 0, so
        // those two keep their relative order under a stable sort such as Collections.sort.
        return getNamePinyin().substring(0, 1).compareTo(other.getNamePinyin().substring(0, 1));
    }
}
