/*
 * Forwards add, update and delete calendar-event calls to ServerApiManager using the top activity,
 * and passes the caller's callback through unchanged. It also keeps one selected event in a static
 * field so screens can share it. That field changes only through setTrainerCalendarEvent; none of
 * the server calls update it.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.TrainerCalendarEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;

public class TrainerCalendarEventManager {

    public static TrainerCalendarEvent trainerCalendarEvent;
    private TrainerCalendarEventManager(){

    }

    public static TrainerCalendarEventManager getInstance() {
        return ClassHolder.instance;
    }

    private static class ClassHolder{
        private static final TrainerCalendarEventManager instance = new TrainerCalendarEventManager();
    }


    public  void addEvent(TrainerCalendarEvent event,HttpCallBack httpCallBack){
        ServerApiManager.getInstance().addCalendarEvent(KJActivityStack.create().topActivity(),event,httpCallBack);
    }

    /**
     * deleteAllSeries is passed through unchanged; this method does not decide how much of a
     * repeating event is removed.
     */
    public void deleteEvent(long calendarEventId,boolean deleteAllSeries,HttpCallBack httpCallBack){
        ServerApiManager.getInstance().deleteCalendarEvent(KJActivityStack.create().topActivity(),calendarEventId,deleteAllSeries,httpCallBack);
    }

    public TrainerCalendarEvent getTrainerCalendarEvent() {
        return trainerCalendarEvent;
    }

    public void setTrainerCalendarEvent(TrainerCalendarEvent trainerCalendarEvent) {
        TrainerCalendarEventManager.trainerCalendarEvent = trainerCalendarEvent;
    }

    public void updateEvent(TrainerCalendarEvent trainerCalendarEvent, HttpCallBack httpCallBack){
        ServerApiManager.getInstance().updateCalendarEvent(KJActivityStack.create().topActivity(),trainerCalendarEvent,httpCallBack);
    }
}
