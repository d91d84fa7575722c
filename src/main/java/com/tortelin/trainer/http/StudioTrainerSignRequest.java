/*
 * Sends a coach's check-in for a course. It converts the given coordinates with
 * CoordinateUtils.wgs84ToGcj02, posts them as a JSON body, and picks the group-course or
 * training-class path from a flag. The centre id comes from UserInfoManager, and getInstance
 * supplies the single shared instance.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.CoordinateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 教练签到
 */
public class StudioTrainerSignRequest {
    public static StudioTrainerSignRequest request;
    private String basePath = "/api/studioApi";
    /**
     * Both templates take the centre id and then the course id.
     */
    private String groupTrainerCheckInCourseUrl = basePath + "/%d/groupCourse/trainerCheckInCourse/%d";
    private String trainingClassTrainerCheckInCourseUrl = basePath + "/%d/trainingclass/trainerCheckInCourse/%d";

    public static StudioTrainerSignRequest getInstance() {
        if (request == null) {
            request = new StudioTrainerSignRequest();
        }
        return request;
    }

    /**
     * 教练签到
     *
     * @param courseId 课程id
     * @param isGroupCourse 是不是团课 true 团课 false 训练营
     */
    public void trainerCheckInCourse(Activity activity, long courseId, double longitude, double latitude, boolean isGroupCourse, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<String, Object>();
        // The converted pair is read as [0] for longitude and [1] for latitude, the same order in
        // which the arguments are passed in.
        double[] locations = CoordinateUtils.wgs84ToGcj02(longitude, latitude);
        map.put("longitude", locations[0]);
        map.put("latitude", locations[1]);
        params.putJsonParams(JsonUtils.toJson(map));
        // false selects the training-class path; there is no separate studio endpoint here.
        String checkUrl = isGroupCourse ? groupTrainerCheckInCourseUrl : trainingClassTrainerCheckInCourseUrl;
        String url = String.format(checkUrl, UserInfoManager.getInstance().getCenterId(), courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

}
