/*
 * Reads motion-assistant data for one trainee: a paged list of entries, and the heart-rate detail
 * of one entry. Both are GET requests with the ids placed in the path, sent through the shared
 * ServerApiManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;

/**
 * 运动助手数据相关请求
 *
 */
public class MotionAssistantRequest {
    public static MotionAssistantRequest request;
    /**
     * Positional %1$d and %2$d take the trainee id first, then the page or data id.
     */
    private String getDataListUrl = "/api/traineeApp/bracelet/assist/list/%1$d/%2$d";
    private String getHeartRateUrl = "/api/traineeApp/bracelet/assist/heartRate/%1$d/%2$d";

    public static MotionAssistantRequest getInstance() {
        if (request == null) {
            request = new MotionAssistantRequest();
        }
        return request;
    }

    /**
     * 获取运动助手数据列表，按日期降序，包括心率数据及卡路里消耗数据
     *
     * @param activity
     * @param traineeId
     * @param page
     * @param callback
     */
    public void getDataList(Activity activity, long traineeId, int page, HttpCallBack callback) {
        // The page number goes into the path unchanged; the page size is left to the server.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getDataListUrl, traineeId, page), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 获取心率详细数据
     *
     * @param activity
     * @param traineeId
     * @param dataId
     * @param callback
     */
    public void getHeartRateData(Activity activity, long traineeId, long dataId, HttpCallBack callback) {
        // The second slot is the data id of one list entry rather than a page number.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getHeartRateUrl, traineeId, dataId), KJHttp.JSON, KJHttp.GET, null, true, false, callback);
    }
}
