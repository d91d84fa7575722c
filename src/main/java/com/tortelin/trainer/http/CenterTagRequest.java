/*
 * Sends the center-tag and trainee-tag requests and reports results only through the HttpCallBack.
 * Both load methods use the loadCenterTags path with the current center id, and loadMaterialTag
 * adds a fixed tagType query. Setting and deleting a trainee's tags put the center and trainee ids
 * in the path and append the caller's type after "tagType=".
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
import java.util.List;
import java.util.Map;

public class CenterTagRequest {

    /**
     * Public and mutable; getInstance recreates the instance when this is null.
     */
    public static CenterTagRequest request = null;

    public static CenterTagRequest getInstance() {
        if (request == null) {
            request = new CenterTagRequest();
        }
        return request;
    }

    //获取会员体系设置列表
    private String loadCenterTagsUrl = "/api/fitnessCenter/%d/loadCenterTags";
    //设置体系
    private String setTraineeTagUrl2 = "/api/center/trainee/%d/setTraineeTag/%d?tagType=";
    //删除体系
    private String deleteTraineeTagUrl2 = "/api/center/trainee/%d/deleteTraineeTag/%d?tagType=";

    /**
     * DELETE with no body; center 3, trainee 15 and type 2 give
     * "/api/center/trainee/3/deleteTraineeTag/15?tagType=2".
     */
    public void deleteTraineeTag2(Activity activity, Long traineeId, int type, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteTraineeTagUrl2, UserInfoManager.getInstance().getCenterId(), traineeId) + type, KJHttp.JSON,
                KJHttp.DELETE, null, false, false, callBack);
    }

    public void loadCenterTag(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(loadCenterTagsUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON,
                KJHttp.GET, null, false, false, callBack);
    }

    /**
     * Same endpoint as loadCenterTag but with tagType fixed at 4 in the query.
     */
    public void loadMaterialTag(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(loadCenterTagsUrl, UserInfoManager.getInstance().getCenterId()) + "?tagType=4", KJHttp.JSON,
                KJHttp.GET, null, false, false, callBack);
    }

    /**
     * PUTs {"tagIds": tagIds} and appends type after "tagType="; the list is serialized as given,
     * including an empty list.
     */
    public void setTraineeTag(Activity activity, Long traineeId, List<Long> tagIds, int type, HttpCallBack callBack) {
        Map bodyParams = new HashMap<>();
        bodyParams.put("tagIds", tagIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity, String.format(setTraineeTagUrl2, UserInfoManager.getInstance().getCenterId(), traineeId) + type, KJHttp.JSON,
                KJHttp.PUT, params, false, false, callBack);
    }
}
