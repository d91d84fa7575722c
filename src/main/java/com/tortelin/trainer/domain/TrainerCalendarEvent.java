package com.tortelin.trainer.domain;

import android.text.TextUtils;

import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainerCalendarEvent {
    /**
     * A new instance starts with event type 1, reminder type 0, and both start and end set to the
     * moment of construction; setters may still store null.
     */
    private Integer eventType =1;       //事件类型
    private Long startTime =System.currentTimeMillis();      //开始时间时间戳（毫秒）
    private Long endTime =System.currentTimeMillis();        //结束时间 时间戳（毫秒）
    private Integer remindType=0;     //提醒类型
    private String remindIdentity;    //提醒标识
    private String comment;           //备注，其他
    private Integer status;           //事件状态

    private Long traineeId;           //学员ID
    private String traineePhoto;    //学员头像

    private String planPerWeek;     //每周的周期安排，逗号分隔
    List<Integer> repeat;
    private Long id;                //日程ID
    private Long endRepeatDate;     //周期结束日期

    //静态方法，courseReservationLight转trainerCalendarEvent
    public static TrainerCalendarEvent toDomain(CourseReservationLight courseReservationLight){
        TrainerCalendarEvent trainerCalendarEvent=new TrainerCalendarEvent();
        trainerCalendarEvent.setId(courseReservationLight.getId());
        trainerCalendarEvent.setEventType(courseReservationLight.getEventType());
        trainerCalendarEvent.setStartTime(courseReservationLight.getStartTimeTs());
        // The start is formatted as yyyy-MM-dd, then a space and getEndTime() are appended, and
        // the text is parsed as yyyy-MM-dd HH:mm, so getEndTime() must be a time such as 18:30; a
        // start at 09:00 with end 18:30 gives an end 9.5 hours later on the same day.
        trainerCalendarEvent.setEndTime(DateUtils.str2Timestamp(Utils.timestamp2Str(courseReservationLight.getStartTimeTs(),"yyyy-MM-dd")+" "+courseReservationLight.getEndTime(),"yyyy-MM-dd HH:mm"));
        trainerCalendarEvent.setRemindType(courseReservationLight.getRemindType());
        trainerCalendarEvent.setRemindIdentity(courseReservationLight.getRemindIdentity());
        trainerCalendarEvent.setComment(courseReservationLight.getComment());
        trainerCalendarEvent.setStatus(courseReservationLight.getStatus());
        trainerCalendarEvent.setTraineeId(courseReservationLight.getTraineeId());
        trainerCalendarEvent.setTraineePhoto(courseReservationLight.getTraineePhoto());
        trainerCalendarEvent.setPlanPerWeek(courseReservationLight.getPlanPerWeek());
        trainerCalendarEvent.setEndRepeatDate(courseReservationLight.getEndRepeatDate());
        return trainerCalendarEvent;
    }


    public String  getComment() {
        return comment;
    }

    public Long getEndRepeatDate() {
        return endRepeatDate;
    }

    public Long getEndTime() {
        // A null end time yields the current time at each call, so repeated calls may differ;
        // getStartTime does the same.
        return endTime==null?new Date().getTime():endTime;
    }

    public Integer getEventType() {
        return eventType==null?1:eventType;
    }

    public Long getId() {
        return id;
    }

    public String getPlanPerWeek() {
        return planPerWeek;
    }

    public String getRemindIdentity() {
        return remindIdentity;
    }

    public Integer getRemindType() {
        // Null reads as 2, while a fresh instance holds 0 from its initializer.
        return remindType==null?2:remindType;
    }

    public List<Integer> getRepeat() {
        // The list is rebuilt whenever it is null or empty, so an empty list from setRepeat is
        // replaced by the parsed plan; once it has entries, later setPlanPerWeek calls do not
        // change it.
        if(repeat==null||repeat.size()==0){//返回List类型
            repeat=new ArrayList<>();
            if(!TextUtils.isEmpty(getPlanPerWeek())){
                // Example: "1,3,5" yields [1, 3, 5]; a piece that is not a plain integer, such as
                // the empty one in "1,,3", makes Integer.parseInt throw NumberFormatException.
                String [] repeatStr=getPlanPerWeek().split(",");
                for(int i=0;i<repeatStr.length;i++){
                    repeat.add(Integer.parseInt(repeatStr[i]));
                }
            }
        }
        return repeat;
    }

    public String getRepeatStr(){ //处理下转String类型
        if(getRepeat().size()==0){
            return "";
        }
        StringBuilder plan=new StringBuilder();
        // Joins without a trailing comma: [1, 3, 5] becomes "1,3,5", the form getRepeat parses; an
        // empty list gives "".
        for(int i = 0; i< getRepeat().size(); i++){
            plan.append(getRepeat().get(i));
            if(i+1< getRepeat().size()){
                plan.append(",");
            }
        }
        return plan.toString();
    }

    public Long getStartTime() {
        return startTime==null?new Date().getTime():startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEndRepeatDate(Long endRepeatDate) {
        this.endRepeatDate = endRepeatDate;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlanPerWeek(String planPerWeek) {
        this.planPerWeek = planPerWeek;
    }

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }


}
