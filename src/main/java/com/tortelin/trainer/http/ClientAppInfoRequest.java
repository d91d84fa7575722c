/*
 * Reports an error to the server as a single POST to a fixed path with no center placeholder. The
 * JSON body carries the device model from Build.MODEL, the caller's method name and error text,
 * and the current center and trainer ids from UserInfoManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;
import android.os.Build;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class ClientAppInfoRequest {
    public static ClientAppInfoRequest request = null;

    public static ClientAppInfoRequest getInstance() {
        if (request == null) {
            request = new ClientAppInfoRequest();
        }
        return request;
    }

    //上传崩溃日志
    private String uploadErrorUrl = "/api/client/saveErr";

    /**
     * Reads getTrainer().getId() directly, so if getTrainer() returns null this throws before any
     * request is sent.
     */
    public void uploadError(Activity activity, String methodName, String error, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        // Build.MODEL is the device model string from the Android build properties, not an app
        // value.
        bodyParams.put("source", Build.MODEL);
        bodyParams.put("handlerName", methodName);
        bodyParams.put("output", error);
        bodyParams.put("clubId", UserInfoManager.getInstance().getCenterId());
        bodyParams.put("trainerId", UserInfoManager.getInstance().getTrainer().getId());
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity, uploadErrorUrl, KJHttp.JSON,
                KJHttp.POST, params, false, false, callBack);
    }


}
