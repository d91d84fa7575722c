/*
 * Holds one trainee row as a mutable bean that can be passed between Android components through a
 * Parcel and ordered by the first letter of its pinyin name. Several getters substitute defaults
 * for null fields, so callers read "" for name, phone and WeChat name, "#" for pinyin and 98 for
 * flag, while the raw fields stay null until set. The tag list is built lazily from the
 * comma-separated tagIds and tagName strings on first access and then cached in traineeTags.
 * Writing and reading the Parcel depend on one fixed field order shared by writeToParcel, the
 * Parcel constructor and readFromParcel.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Natural ordering looks only at the first character of getNamePinyin, so it groups trainees by
 * initial rather than ordering them within a group.
 */
public class LightTrainee implements Comparable<LightTrainee>, Parcelable {
    private Long id;
    private String name;
    private String namePinyin; // 姓名拼音
    private String wechatName; // 微信名
    private Integer sex;
    private String photo;
    private String phone; // 手机号
    private Long groupId;
    private Integer totalWorkoutsInCurrentProgram;
    private Integer completedWorkoutsInCurrentProgram;
    private Long lastWorkoutTs;
    private String workoutName;
    private String programName;
    private String trainerName; // 私教名称
    private Long birthday;

    private Integer flag;

    private String desc;

    private Integer followupCount;

    private Long lastFollowupTs;

    private Long tagId;

    /**
     * Comma-separated tag ids, matched by position with the comma-separated names in tagName when
     * getTraineeTags expands them.
     */
    private String tagIds;
    private String tagName;
    /**
     * Filled by setTraineeTags, by the Parcel, or lazily by getTraineeTags from tagIds and
     * tagName; once it has an entry it is no longer rebuilt from those strings.
     */
    private List<CenterTag> traineeTags;
    /**
     * Starts as true for new instances, so objects built by parse2LightTrainee or the no-argument
     * constructor count as course trainees until told otherwise.
     */
    private Boolean isCourseTrainee = true;

    private Integer followupStatus;//跟进状态

    private String followupStatusStr;//跟进状态文案描述

    private String traineeName;//学员姓名

    private boolean hasCheckIn;

    private String consultantName;// 跟进顾问
    private Boolean isMember;//是否为会员

    private Integer status;
    /**
     * Package-private selection flag; like hasCheckIn it is a primitive and travels through the
     * Parcel as one byte.
     */
    boolean isSelect;

    private Integer trainerType; //教练类型

    private Long courseId;

    private String courseName;

    /**
     * Copies only id (from the trainee id), name, photo and flag; every other field keeps its
     * default, for instance isCourseTrainee stays true and the tag strings stay null.
     */
    public static LightTrainee parse2LightTrainee(RecentTrainee e) {
        LightTrainee trainee = new LightTrainee();
        trainee.setId(e.getTraineeId());
        trainee.setName(e.getName());
        trainee.setPhoto(e.getPhoto());
        trainee.setFlag(e.getFlag());

        return trainee;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getCompletedWorkoutsInCurrentProgram() {
        return completedWorkoutsInCurrentProgram;
    }

    public void setCompletedWorkoutsInCurrentProgram(Integer completedWorkoutsInCurrentProgram) {
        this.completedWorkoutsInCurrentProgram = completedWorkoutsInCurrentProgram;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns at most the first character of the course name, not the full name, and a null name
     * is replaced by "" in the field itself. Example: "Pilates" gives "P", "A" gives "A" and null
     * gives "".
     */
    public String getCourseName() {
        if (courseName == null) {
            courseName = "";
        }
        if (courseName.length() > 1) {
            return courseName.substring(0, 1);
        } else {
            return courseName;
        }
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Returns the boxed field as is, which can be null after a Parcel round trip of a null value;
     * isCourseTrainee below returns the primitive form.
     */
    public Boolean getCourseTrainee() {
        return isCourseTrainee;
    }


    /**
     * Falls back to "" whenever StringUtils.isEmpty reports the description empty, so callers
     * never get null here.
     */
    public String getDesc() {
        return StringUtils.isEmpty(desc) ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A null flag is reported as 98 without writing it back; the field, and therefore the Parcel,
     * still holds null.
     */
    public Integer getFlag() {
        return flag == null ? 98 : flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getFollowupCount() {
        return followupCount;
    }

    public void setFollowupCount(Integer followupCount) {
        this.followupCount = followupCount;
    }

    public Integer getFollowupStatus() {
        return followupStatus;
    }

    public void setFollowupStatus(Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    public String getFollowupStatusStr() {
        return followupStatusStr;
    }

    public void setFollowupStatusStr(String followupStatusStr) {
        this.followupStatusStr = followupStatusStr;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }

    public void setHasCheckIn(boolean hasCheckIn) {
        this.hasCheckIn = hasCheckIn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isCourseTrainee() {
        return isCourseTrainee;
    }

    public void setCourseTrainee(boolean courseTrainee) {
        isCourseTrainee = courseTrainee;
    }

    public Long getLastFollowupTs() {
        return lastFollowupTs;
    }

    public void setLastFollowupTs(Long lastFollowupTs) {
        this.lastFollowupTs = lastFollowupTs;
    }

    public Long getLastWorkoutTs() {
        return lastWorkoutTs;
    }

    public void setLastWorkoutTs(Long lastWorkoutTs) {
        this.lastWorkoutTs = lastWorkoutTs;
    }

    public Boolean getMember() {
        return isMember;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    /**
     * Returns "" for a null name; getTraineeName reads a separate field that has no such fallback.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A pinyin that StringUtils.isEmpty reports empty becomes "#", which compareTo then places
     * after every other initial.
     */
    public String getNamePinyin() {
        return StringUtils.isEmpty(namePinyin) ? "#" : namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Joins the names of the already-built traineeTags with commas and no trailing separator, e.g.
     * tags "VIP" and "New" give "VIP,New". It reads the field directly, so it returns "" until
     * traineeTags has been set or filled by getTraineeTags.
     */
    public String getTagStr() {
        StringBuilder tags = new StringBuilder();
        if (traineeTags != null && traineeTags.size() > 0) {
            for (int i = 0; i < traineeTags.size(); i++) {
                CenterTag tagSkim = traineeTags.get(i);
                tags.append(tagSkim.getTagName());
                if (i + 1 < traineeTags.size()) {
                    tags.append(",");
                }
            }
        }
        return tags.toString();
    }

    public Integer getTotalWorkoutsInCurrentProgram() {
        return totalWorkoutsInCurrentProgram;
    }

    public void setTotalWorkoutsInCurrentProgram(Integer totalWorkoutsInCurrentProgram) {
        this.totalWorkoutsInCurrentProgram = totalWorkoutsInCurrentProgram;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    /**
     * Creates the list on first call and returns it unchanged once it has any entry. Otherwise,
     * with tagIds present, each id is parsed as a long and paired with the name at the same index
     * in tagName, e.g. tagIds "3,7" and tagName "VIP,New" give (3, VIP) and (7, New); with only
     * tagName, each name gets id -1; with neither, the empty list is returned.
     */
    public List<CenterTag> getTraineeTags() {
        if (traineeTags == null) {
            traineeTags = new ArrayList<>();
        }
        if (traineeTags.size() > 0) {
            return traineeTags;
        }
        if (!TextUtils.isEmpty(tagIds)) {

            String[] tagIdsArray = tagIds.split(",");
            String[] tagNameArray = tagName.split(",");
            traineeTags.clear();
            for (int i = 0; i < tagIdsArray.length; i++) {
                CenterTag skim = new CenterTag();
                skim.setTagName(tagNameArray[i]);
                skim.setTagId(Long.parseLong(tagIdsArray[i]));
                traineeTags.add(skim);
            }

        } else if (!TextUtils.isEmpty(tagName)) {
            String[] tagNameArray = tagName.split(",");
            traineeTags.clear();
            for (String tag : tagNameArray) {
                CenterTag skim = new CenterTag();
                skim.setTagName(tag);
                // -1 marks a tag known only by name, with no id from tagIds.
                skim.setTagId(-1L);
                traineeTags.add(skim);
            }
        }
        return traineeTags;
    }

    public void setTraineeTags(List<CenterTag> traineeTags) {
        this.traineeTags = traineeTags;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public Integer getTrainerType() {
        return trainerType;
    }

    public void setTrainerType(Integer trainerType) {
        this.trainerType = trainerType;
    }

    public String getWechatName() {
        return wechatName == null ? "" : wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }


    public String getWorkoutName() {
        return workoutName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public LightTrainee() {
    }

    /**
     * Refills this existing instance from a Parcel using the same sequence as the Parcel
     * constructor; the reads must stay in the exact order of writeToParcel or every later field
     * gets the wrong value.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.wechatName = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photo = in.readString();
        this.phone = in.readString();
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.totalWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastWorkoutTs = (Long) in.readValue(Long.class.getClassLoader());
        this.workoutName = in.readString();
        this.programName = in.readString();
        this.trainerName = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.desc = in.readString();
        this.followupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastFollowupTs = (Long) in.readValue(Long.class.getClassLoader());
        this.tagId = (Long) in.readValue(Long.class.getClassLoader());
        this.tagIds = in.readString();
        this.tagName = in.readString();
        // Creates a new list from the Parcel, replacing any tags cached in this instance.
        this.traineeTags = in.createTypedArrayList(CenterTag.CREATOR);
        this.isCourseTrainee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.followupStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followupStatusStr = in.readString();
        // Primitive booleans travel as a single byte, 1 for true and 0 for false, matching
        // writeToParcel.
        this.hasCheckIn = in.readByte() != 0;
        this.consultantName = in.readString();
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelect = in.readByte() != 0;
        this.trainerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
    }

    /**
     * Writes every field in a fixed order; nullable boxed values go through writeValue so a null
     * survives the trip, and the order here must match both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        dest.writeString(this.wechatName);
        dest.writeValue(this.sex);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeValue(this.groupId);
        dest.writeValue(this.totalWorkoutsInCurrentProgram);
        dest.writeValue(this.completedWorkoutsInCurrentProgram);
        dest.writeValue(this.lastWorkoutTs);
        dest.writeString(this.workoutName);
        dest.writeString(this.programName);
        dest.writeString(this.trainerName);
        dest.writeValue(this.birthday);
        dest.writeValue(this.flag);
        dest.writeString(this.desc);
        dest.writeValue(this.followupCount);
        dest.writeValue(this.lastFollowupTs);
        dest.writeValue(this.tagId);
        dest.writeString(this.tagIds);
        dest.writeString(this.tagName);
        // Writes the current field without calling getTraineeTags, so tags not yet expanded from
        // tagIds and tagName are carried only in those two strings.
        dest.writeTypedList(this.traineeTags);
        dest.writeValue(this.isCourseTrainee);
        dest.writeValue(this.followupStatus);
        dest.writeString(this.followupStatusStr);
        dest.writeByte(this.hasCheckIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.consultantName);
        dest.writeValue(this.isMember);
        dest.writeValue(this.status);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeValue(this.trainerType);
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
    }

    /**
     * Equal initials give 0. Otherwise "@" sorts before everything and "#" after everything, and
     * other initials compare by character code. Example: "li" against "zhang" compares "l" with
     * "z" and returns a negative number; "#" against "a" returns 1.
     */
    @Override
    public int compareTo(LightTrainee trainee) {
        if (this.getNamePinyin().substring(0, 1).equals(trainee.getNamePinyin().substring(0, 1))) {
            return 0;
        } else if (this.getNamePinyin().substring(0, 1).equals("@")
                || trainee.getNamePinyin().substring(0, 1).equals("#")) {
            return -1;
        } else if (this.getNamePinyin().substring(0, 1).equals("#")
                || trainee.getNamePinyin().substring(0, 1).equals("@")) {
            return 1;
        } else {
            return this.getNamePinyin().substring(0, 1).compareTo(trainee.getNamePinyin().substring(0, 1));
        }
    }

    /**
     * Boxed overload of setCourseTrainee, which unlike the primitive one accepts null.
     */
    public void setCourseTrainee(Boolean courseTrainee) {
        isCourseTrainee = courseTrainee;
    }

    /**
     * Used by CREATOR; reads fields in the same order writeToParcel writes them, and must be
     * edited together with readFromParcel and writeToParcel.
     */
    protected LightTrainee(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.wechatName = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photo = in.readString();
        this.phone = in.readString();
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.totalWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastWorkoutTs = (Long) in.readValue(Long.class.getClassLoader());
        this.workoutName = in.readString();
        this.programName = in.readString();
        this.trainerName = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.desc = in.readString();
        this.followupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastFollowupTs = (Long) in.readValue(Long.class.getClassLoader());
        this.tagId = (Long) in.readValue(Long.class.getClassLoader());
        this.tagIds = in.readString();
        this.tagName = in.readString();
        this.traineeTags = in.createTypedArrayList(CenterTag.CREATOR);
        this.isCourseTrainee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.followupStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followupStatusStr = in.readString();
        this.hasCheckIn = in.readByte() != 0;
        this.consultantName = in.readString();
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelect = in.readByte() != 0;
        this.trainerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild LightTrainee objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<LightTrainee> CREATOR = new Creator<LightTrainee>() {
        @Override
        public LightTrainee createFromParcel(Parcel source) {
            return new LightTrainee(source);
        }

        @Override
        public LightTrainee[] newArray(int size) {
            return new LightTrainee[size];
        }
    };
}
