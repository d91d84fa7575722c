/*
 * Fetches the course-plan material list for the current center. getListMaterial sends keyword and
 * tagId as a JSON POST body to a path carrying the center id from UserInfoManager and the material
 * type id, through the shared ServerApiManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class MaterialRequest {

    public static MaterialRequest request;

    private String basePath = "/api/coursePlan";
    public static MaterialRequest getInstance() {
        if (request == null) {
            request = new MaterialRequest();
        }
        return request;
    }

    /**
     * Instance fields initialize in declaration order, so basePath already holds its value here;
     * placed above basePath, this would read null and begin with "null".
     */
    private String getListMaterialUrl = basePath +"/material/%d/%d";




    /**
     * 获取素材列表
     *
     * @param keyword
     */
    public void getListMaterial(Activity activity, Long materialTypeId, String keyword, Long tagId, HttpCallBack callback) {
        Map<String, Object> jsContent = new HashMap<>();
        jsContent.put("keyword", keyword);
        jsContent.put("tagId", tagId);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(jsContent));
        // With center id 5 and type 3 the path is "/api/coursePlan/material/5/3"; a null
        // materialTypeId is formatted by %d as the text "null".
        ServerApiManager.getInstance()
                .sendRequest(activity, String.format(getListMaterialUrl, UserInfoManager.getInstance().getCenterId(), materialTypeId), KJHttp.JSON, KJHttp.POST, params, false, false, callback);
    }
}
