/*
 * Sends the classroom requests: the room list for a schedule arrangement, course instances booked
 * in one room and used rooms. All paths come from basePath plus the current center id. getRoomList
 * rewrites the caller's CourseArrangementRequest before serializing it, so that object stays
 * changed after the call.
 */
package com.tortelin.trainer.http;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.domain.room.CourseInstanceRoomQuery;
import com.tortelin.trainer.domain.schedule.CourseArrangementRequest;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

public class ClassRoomRequest {
    public static ClassRoomRequest request = null;

    public static ClassRoomRequest getInstance() {
        if (request == null) {
            request = new ClassRoomRequest();
        }
        return request;
    }

    /**
     * Declared before the other templates because their initializers read it by its simple name;
     * moving it below them would be an illegal forward reference and would not compile.
     */
    private String basePath = "/api/center/classroom";
    private String getRoomListUrl = basePath + "/%d/listV2?type=";
    /**
     * The date slot is %s, so courseDate goes into the path exactly as the caller formatted it.
     */
    private String getCourseInstanceForClassRoomUrl = basePath + "/%d/getCourseInstanceForClassRoom/%d/%s";
    private String usedRoomsUrl = basePath + "/%d/usedRooms";


    public void getCourseInstanceForClassRoom(Activity activity, Integer classRoomId, String courseDate, String endDate, HttpCallBack callBack) {
        String url = String.format(getCourseInstanceForClassRoomUrl, UserInfoManager.getInstance().getCenterId(), classRoomId, courseDate);
        // TextUtils.isEmpty is true for both null and "", so in either case the endDate query is
        // left off.
        if (!TextUtils.isEmpty(endDate)) url += "?endDate=" + endDate;
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * The parameter named request hides the static singleton field inside this method.
     */
    public void getRoomList(Activity activity, int fromSchedule, CourseArrangementRequest request, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // weekDays is cleared and rebuilt from repeat on every call, so repeated calls do not pile
        // up days.
        request.getWeekDays().clear();
        // 7 maps to 1, every other repeat day is shifted by one
        for (Integer value : request.getRepeat()) {
            // With repeat [1, 3, 7], weekDays becomes [2, 4, 1]; a null entry in repeat would
            // throw on unboxing.
            if (value == 7) {
                request.getWeekDays().add(1);
            } else {
                request.getWeekDays().add(value + 1);
            }
        }
        // A missing end date is filled in with the start date, on the caller's object, so the body
        // always carries an endDate.
        if (request.getEndDate() == null) {
            request.setEndDate(request.getStartDate());
        }
        params.putJsonParams(JsonUtils.toJson(request));
        // fromSchedule is appended after "type=", for example
        // "/api/center/classroom/3/listV2?type=1".
        ServerApiManager.getInstance().sendRequest(activity, String.format(getRoomListUrl, UserInfoManager.getInstance().getCenterId()) + fromSchedule, KJHttp.JSON,
                KJHttp.POST, params, false, false, callBack);
    }

    /**
     * Serializes the query object unchanged and POSTs it.
     */
    public void usedRooms(Activity activity, CourseInstanceRoomQuery request, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(request));
        ServerApiManager.getInstance().sendRequest(activity, String.format(usedRoomsUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON,
                KJHttp.POST, params, false, false, callBack);
    }
}
