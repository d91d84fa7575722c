/*
 * Holds one training objective and lets Android pass it between components as a Parcelable. An
 * objective has a target, an expected weight change, a level, a location, a weekly frequency and
 * minutes, notes, a status, an attached Program, a creation time and display strings.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. CREATOR is the entry point the framework calls to rebuild instances. Boxed
 * numbers go through writeValue/readValue so nulls survive, strings through writeString, the
 * Program through writeParcelable, and the read flag as one byte.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Objective implements Parcelable {

    private Long id;//主键
    private Integer target;//目标
    private String targetName;
    private Double weight;//预期减/增重
    private Integer level;//预期程度
    private Integer location;//预期运动地点
    private Integer countPerWeek;//预期正常锻炼次数（天/周）
    private Double minutePerWeek;
    private String note;//备注
    private Integer status;
    private String trainerNote;

    /**
     * Nested object that travels inside this parcel through writeParcelable, so Program must
     * itself be Parcelable.
     */
    private Program program;
    private Long createTime;//创建时间
    private String levelStr;//预期程度文字
    private String locationStr;//预期锻炼地点文字

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Written last in the parcel as a 1 or 0 byte, and false for an Objective made with the no-arg
     * constructor.
     */
    private boolean isRead;
    /**
     * Leaves every field null or false so callers can build an instance and fill it through the
     * setters.
     */
    public Objective(){
    }
    /**
     * A Parcel holds no field names, so these reads must follow writeToParcel entry for entry.
     * Adding, removing or reordering a field on only one side misaligns every later read.
     * readValue gives back null where null was written, so a missing weight returns as null, not
     * 0.0.
     */
    protected Objective(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        target = (Integer) in.readValue(Integer.class.getClassLoader());
        targetName = in.readString();
        weight = (Double) in.readValue(Double.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        location = (Integer) in.readValue(Integer.class.getClassLoader());
        countPerWeek = (Integer) in.readValue(Integer.class.getClassLoader());
        minutePerWeek = (Double) in.readValue(Double.class.getClassLoader());
        note = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        trainerNote = in.readString();
        // Uses Program's class loader to rebuild the nested object. Returns null when null was
        // written.
        program = in.readParcelable(Program.class.getClassLoader());
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        levelStr = in.readString();
        locationStr = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        isRead = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds one Objective through the
     * Parcel constructor, and newArray supplies a typed array of the requested size.
     */
    public static final Creator<Objective> CREATOR = new Creator<Objective>() {
        @Override
        public Objective createFromParcel(Parcel in) {
            return new Objective(in);
        }

        @Override
        public Objective[] newArray(int size) {
            return new Objective[size];
        }
    };

    public Integer getCountPerWeek() {
        return countPerWeek;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public Integer getLocation() {
        return location;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public Double getMinutePerWeek() {
        return minutePerWeek;
    }

    public String getNote() {
        return note;
    }

    public Program getProgram() {
        return program;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTarget() {
        return target;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTrainerNote() {
        return trainerNote;
    }

    public Double getWeight() {
        return weight;
    }

    public void setCountPerWeek(Integer countPerWeek) {
        this.countPerWeek = countPerWeek;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public void setMinutePerWeek(Double minutePerWeek) {
        this.minutePerWeek = minutePerWeek;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTrainerNote(String trainerNote) {
        this.trainerNote = trainerNote;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. It has 16 entries, from id through the isRead byte, and
        // it must match the constructor's reads one for one.
        dest.writeValue(id);
        dest.writeValue(target);
        dest.writeString(targetName);
        dest.writeValue(weight);
        dest.writeValue(level);
        dest.writeValue(location);
        dest.writeValue(countPerWeek);
        dest.writeValue(minutePerWeek);
        dest.writeString(note);
        dest.writeValue(status);
        dest.writeString(trainerNote);
        // Passes the incoming flags on so Program is written under the same write flags as this
        // object.
        dest.writeParcelable(program, flags);
        dest.writeValue(createTime);
        dest.writeString(levelStr);
        dest.writeString(locationStr);
        dest.writeByte((byte) (isRead ? 1 : 0));
    }
}
