/*
 * Posts a batch of course ids to the training sign endpoint for the current center, with a
 * forceSign flag in the query. Before sending, it calls KJHttp's cancel with the exact URL string
 * it is about to request. A shared instance created on first use holds the fixed path templates.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudioBatchSignRequest {

    private String basePath = "/api/training";
    public static StudioBatchSignRequest request;
    /**
     * Built from basePath during field initialization, which works only because basePath is
     * declared first. Placed above it, basePath would still be null here and the path would start
     * with null.
     */
    private String batchSignCourseUrl = basePath + "/%d/signCourses?forceSign=";

    public static StudioBatchSignRequest getInstance() {
        if (request == null) {
            request = new StudioBatchSignRequest();
        }
        return request;
    }


    /**
     * @param mActivity
     * @param courseIdList
     * @param isForceSign
     * @param cb
     */
    public void batchSignCourse(Activity mActivity, List<Long> courseIdList, boolean isForceSign, HttpCallBack cb) {
        HttpParams httpParams = new HttpParams();
        Map<String, List<Long>> map = new HashMap<>();
        map.put("ids", courseIdList);
        httpParams.putJsonParams(JsonUtils.toJson(map));
        // For example, center 3 with isForceSign true gives
        // /api/training/3/signCourses?forceSign=true.
        String url = String.format(batchSignCourseUrl, UserInfoManager.getInstance().getCenterId()) + isForceSign;
        KJHttp.getInstance(null).cancel(url);
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        url,
                        KJHttp.JSON,
                        KJHttp.POST,
                        httpParams,
                        false,
                        false,
                        cb);
    }


}
