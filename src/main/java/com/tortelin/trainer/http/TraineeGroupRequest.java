/*
 * Builds the trainee-group and trainee-list requests. Each method fills a path template,
 * serializes a small JSON body, and passes both to ServerApiManager.sendRequest; results come back
 * only through the callback. basePath itself contains a %d, so every group URL starts with the
 * centre id read from UserInfoManager at call time. getInstance hands out one shared instance.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.traineeGroup.TraineeGroup;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class TraineeGroupRequest {
    public static TraineeGroupRequest request;
    /**
     * Because basePath contains %d, every template derived from it needs the centre id as its
     * first format argument.
     */
    private String basePath = "/api/trainerApp/%d/traineeGroup";
    private String saveTraineeGroupUrl = basePath + "/saveTraineeGroup";
    private String deleteUrl = basePath + "/deleteGroup/%d";
    private String queryTraineeGroupsUrl = basePath + "/queryTraineeGroups";
    /**
     * The slots are centre id, trainer id and page number; the trailing 40 is fixed in the path.
     */
    private String getTrainerTraineeUrl = "/api/fitnessCenter/trainer/%d/%d/trainees/%d/40";
    private String getConsultantTraineeUrl = "/api/center/saleConsultant/member/%d/%d/list/%d/40";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TraineeGroupRequest getInstance() {
        if (request == null) {
            request = new TraineeGroupRequest();
        }
        return request;
    }


    /**
     * 保存分组（创建修改）
     */
    public void saveTraineeGroup(Activity activity, TraineeGroup group, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The whole TraineeGroup is the POST body, and this one call serves both create and
        // update.
        params.putJsonParams(JsonUtils.toJson(group));

        String url = String.format(saveTraineeGroupUrl, UserInfoManager.getInstance().getCenterId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);

    }

    /**
     * 删除
     */
    public void delete(Activity activity, Long id, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        String url = String.format(deleteUrl, UserInfoManager.getInstance().getCenterId(), id);
        // The id fills the path slot and is also serialized on its own as the DELETE body, so the
        // body is a bare JSON value rather than an object.
        params.putJsonParams(JsonUtils.toJson(id));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, params, false, false, callBack);
    }

    /**
     * 列表
     */
    public void queryTraineeGroups(Activity activity, String keyWords, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, String> map = new HashMap<>();
        // This endpoint reads the key keyWords. getTrainerTrainee below sends keyword instead, so
        // the two spellings are not interchangeable.
        map.put("keyWords", keyWords);
        params.putJsonParams(JsonUtils.toJson(map));
        String url = String.format(queryTraineeGroupsUrl, UserInfoManager.getInstance().getCenterId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * 获得教练的会员
     */
    public void getTrainerTrainee(Activity activity, String keyword, int page, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        params.putJsonParams(JsonUtils.toJson(map));
        // getTrainer() must return non-null, since getId is called on it directly. page fills the
        // page slot while the page size stays fixed at 40.
        String url = String.format(getTrainerTraineeUrl, UserInfoManager.getInstance().getCenterId(), UserInfoManager.getInstance().getTrainer().getId(), page);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }
}
