/*
 * Stores a trainee the trainer recently opened as a row of the ORMLite table "tb_recent_trainee",
 * with each field mapped to its named column and a database-generated id. The full constructor
 * stamps the current time and takes the center id and trainer id from UserInfoManager, so those
 * values reflect the login state at construction. Getters fill in defaults: a null flag becomes
 * FlagColorEnum2.Cancel.value(), and an empty pinyin name or phone becomes "".
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.manager.UserInfoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

//最近访问的会员
@DatabaseTable(tableName = "tb_recent_trainee")
public class RecentTrainee implements Serializable{
    /**
     * A primitive long, so a missing value is stored as 0 rather than null.
     */
    @DatabaseField(columnName = "traineeId")
    private long traineeId;     //会员id
    @DatabaseField(columnName = "photo")
    private String photo;       //照片
    @DatabaseField(columnName = "name")
    private String name;        //姓名
    /**
     * Nullable in the column; getFlag replaces null with the Cancel value, so callers never see
     * null.
     */
    @DatabaseField(columnName = "flag")
    private Integer flag;       //标识
    /**
     * Milliseconds since the epoch, from new Date().getTime() in the full constructor.
     */
    @DatabaseField(columnName = "time")
    private long time;          //时间
    @DatabaseField(columnName = "centerId")
    private long centerId;      //场馆id
    @DatabaseField(columnName = "trainerId")
    private long trainerId;      //教练id
    /**
     * Kept as a nullable Integer, and unlike flag, its getter applies no default.
     */
    @DatabaseField(columnName = "isProposed")
    private Integer isProposed;      //是不是准会员
    @DatabaseField(columnName = "namePinYin")
    private String namePinYin;      //姓名拼音
    @DatabaseField(columnName = "phone")
    private String phone;      //电话号码
    /**
     * The database assigns this on insert, so it stays 0 until the row has been created.
     */
    @DatabaseField(generatedId = true)
    private long id;
    public long getCenterId() {
        return centerId;
    }

    public Integer getFlag() {
        if(flag==null){
            return FlagColorEnum2.Cancel.value();
        }
        return flag;
    }

    public long getId() {
        return id;
    }

    public Integer getIsProposed() {
        return isProposed;
    }

    public String getName() {
        return name;
    }

    public String getNamePinYin() {
        // Empty or null becomes "", so callers can call string methods on the result without a
        // null check.
        return TextUtils.isEmpty(namePinYin)?"":namePinYin;
    }
    public String getPhone() {
        return TextUtils.isEmpty(phone)?"":phone;
    }

    public String getPhoto() {
        return photo;
    }

    public long getTime() {
        return time;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public void setCenterId(long centerId) {
        this.centerId = centerId;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsProposed(Integer isProposed) {
        this.isProposed = isProposed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * ORMLite needs a no-arg constructor to build objects from query rows; every field keeps its
     * Java default.
     */
    public RecentTrainee(){

    }

    public RecentTrainee(long traineeId, String photo, String name,String namePinYin,String phone, Integer flag,Integer isProposed) {
        this.traineeId = traineeId;
        this.photo = photo;
        this.name = name;
        this.flag = flag;
        // Records the creation moment; nothing here refreshes it when an existing entry is opened
        // again.
        this.time = new Date().getTime();
        // Center and trainer are copied from the shared UserInfoManager state at this moment, and
        // later changes to that state do not change this object.
        this.centerId = UserInfoManager.getInstance().getCenterId();
        this.trainerId = UserInfoManager.getInstance().getTrainer().getId();
        this.isProposed = isProposed;
        this.namePinYin = namePinYin;
        this.phone = phone;
    }


}
