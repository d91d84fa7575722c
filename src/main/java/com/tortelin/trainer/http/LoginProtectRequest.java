/*
 * Wraps the account's second-authentication endpoints: reading whether it is on, switching it on
 * or off, and verifying a login with a phone number and code. Each method builds its path, and for
 * the login a JSON body, then hands the request to the shared ServerApiManager, which reports back
 * through the given HttpCallBack. One instance is shared through getInstance.
 */
package com.tortelin.trainer.http;

import android.app.Activity;
import android.os.Build;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;

import java.util.HashMap;
import java.util.Map;

public class LoginProtectRequest {
    public static LoginProtectRequest request;
    private String getSecondAuthStatusUrl = "/api/auth/secondAuth/status";
    /**
     * The %d slot takes 1 or 0 from setSecondAuthStatus, so true yields
     * "/api/auth/secondAuth/status/1".
     */
    private String setSecondAuthStatusUrl = "/api/auth/secondAuth/status/%d";
    private String secondAuthLoginUrl = "/api/auth/trainer/2nd/verify";

    public static LoginProtectRequest getInstance() {
        // The instance is created on the first call and the same one is returned afterwards.
        if (request == null) {
            request = new LoginProtectRequest();
        }
        return request;
    }

    /**
     * 获取二次认证状态
     * @param activity
     * @param callback
     */
    public void getSecondAuthStatus(Activity activity, HttpCallBack callback) {
        ServerApiManager.getInstance().sendRequest(activity, getSecondAuthStatusUrl, KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }
    /**
     * 二次认证登录
     * @param activity
     * @param phone
     * @param code
     * @param callback
     */
    public void secondAuthLogin(Activity activity, String phone,String code, HttpCallBack callback) {
        Map<String,Object> map = new HashMap();
        map.put("phone",phone);
        map.put("code",code);
        // The value from SystemTool.getPhoneIMEI and the Build.MODEL name go into the body
        // alongside phone and code, so the verify call carries the device as well as the
        // credentials.
        String deviceId = SystemTool.getPhoneIMEI(activity);
        map.put("deviceId",deviceId);
        map.put("deviceName", Build.MODEL);
        HttpParams httpParams = new HttpParams();
        // The whole map is serialized by JsonUtils into a single JSON body for the POST.
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, secondAuthLoginUrl, KJHttp.JSON, KJHttp.POST, httpParams, true, false, callback);
    }

    /**
     * 设置二次认证状态
     * @param activity
     * @param status en：0,1
     * @param callback
     */
    public void setSecondAuthStatus(Activity activity,boolean status, HttpCallBack callback) {
        // The boolean becomes 1 or 0 in the path; the PUT carries no body, so the path alone sets
        // the status.
        ServerApiManager.getInstance().sendRequest(activity, String.format(setSecondAuthStatusUrl, status? 1: 0), KJHttp.JSON, KJHttp.PUT, null, false, false, callback);
    }
}
