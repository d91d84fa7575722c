/*
 * Lists and claims customers from the current center's public resource pool. The list methods turn
 * a filter object into a JSON body, adding a field only when that filter's switch is set, and POST
 * it to a paged path. The metadata call uses query parameters instead, and the claim call posts
 * with no body. Every path is basePath plus a suffix led by the center id from UserInfoManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.publicResource.TrainerMemberSearch;
import com.tortelin.trainer.domain.publicResource.TrainerProposedMemberSearch;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户资源相关接口
 *
 */
public class PublicResourceRequest {
    public static PublicResourceRequest request;

    private String basePath = "/api/trainerApp/trainee";
    /**
     * The slots are center id, a second id, page and page size; getProposedPublicResources fills
     * them with the center, 0, the page and 20.
     */
    private String getProposedPublicResourcesUrl = "/%d/proposedPublicResources/%d/%d/%d";
    public static PublicResourceRequest getInstance() {
        if (request == null) {
            request = new PublicResourceRequest();
        }
        return request;
    }


    private String getPublicResourcesUrl = "/%d/publicResources/%d/%d/%d";
    private String getPublicResourcesMetaUrl = "/%d/publicResources/metadata/%d";
    /**
     * The third slot is always filled with 0 by addFromPublicResource.
     */
    private String addFromPublicResourceUrl = "/%d/publicResources/add/%d/%d";


    /**
     * 认领客户
     * @param activity
     * @param resourceId 公有资源ID
     * @param callback
     */
    public void addFromPublicResource(Activity activity, long resourceId, HttpCallBack callback) {
        // With center 5 and resource 42 the path is
        // "/api/trainerApp/trainee/5/publicResources/add/42/0".
        ServerApiManager.getInstance().sendRequest(activity, basePath +String.format(addFromPublicResourceUrl, UserInfoManager.getInstance().getCenterId(),resourceId,0), KJHttp.JSON, KJHttp.POST, null, true, false, callback);
    }


    /**
     * 获取提议公有资源列表
     * @param activity
     * @param condition
     * @param page
     * @param callback
     */
    public void getProposedPublicResources(Activity activity, TrainerProposedMemberSearch condition, int page, HttpCallBack callback) {
        HttpParams httpParams = new HttpParams();
        Map<String, Object> js = new HashMap<>();
        // A null condition leaves the map empty, so the request carries no filters and no keyword.
        if (condition != null) {
            if (condition.isFilterActiveSubMember()) {
                js.put("activeSubMember", condition.isActiveSubMember());
            }
            if (condition.isFilterRemainDay()) {
                js.put("remainDayEnd", condition.getRemainDayEnd());
            }
            if (condition.isFilterOverdueDays()) {
                js.put("overdueDays", condition.getOverdueDays());
            }
            if(condition.isFilterTried()){
                js.put("hasTried",condition.isHasTried());
            }
            if(condition.isFilterJoinedDays()){
                // Inside the joined-days filter a bound of 0 counts as unset and is left out;
                // start 0 and end 30 sends only endJoinedForXDays 30.
                if(condition.getStartJoinedForXDays() !=0){
                    js.put("startJoinedForXDays",condition.getStartJoinedForXDays());
                }
                if(condition.getEndJoinedForXDays() !=0){
                    js.put("endJoinedForXDays",condition.getEndJoinedForXDays());
                }
            }
            // cardId is sent whenever it is non-null, with no switch controlling it.
            if(condition.getCardId() != null){
                js.put("cardId",condition.getCardId());
            }
            // keyword is always added for a non-null condition, even when it is null.
            js.put("keyword", condition.getKeyword());
        }
        httpParams.putJsonParams(JsonUtils.toJson(js));
        // The page size is fixed at 20 and the second path slot at 0.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getProposedPublicResourcesUrl, UserInfoManager.getInstance().getCenterId(), 0, page, 20), KJHttp.JSON, KJHttp.POST, httpParams, false, false, callback);
    }
    /**
     * 获取公有资源列表
     * @param activity
     * @param filter
     * @param page
     * @param callback
     */
    public void getPublicResources(Activity activity, TrainerMemberSearch filter, int page, HttpCallBack callback) {
        HttpParams httpParams = new HttpParams();
        Map<String, Object> js = new HashMap<>();
        // Same pattern as getProposedPublicResources: each field is sent only when its isFilter
        // switch is set.
        if (filter != null) {
            if (filter.isFilterActivePersonal()) {
                js.put("activePersonal", filter.getActivePersonal());
            }

            if (filter.isFilterActiveSubMember()) {
                js.put("activeSubMember", filter.getActiveSubMember());
            }
            if (filter.isFilterRemainDay()) {
                js.put("remainDayEnd", filter.getRemainDayEnd());
            }
            if (filter.isFilterOverdueDays()) {
                js.put("overdueDays", filter.getOverdueDays());
            }

            if (filter.isFilterCourseRemain()) {
                js.put("courseRemainCount", filter.getCourseRemainCount());
            }

            if (filter.isFilterCourseXDays()) {
                js.put("courseForXDays", filter.getCourseForXDays());
            }
            if (filter.isFilterNoCourseXDays()) {
                js.put("noCourseForXDays", filter.getNoCourseForXDays());
            }

            // courseId, like cardId above, depends only on being non-null.
            if(filter.getCourseId() != null){
                js.put("courseId",filter.getCourseId());
            }

            js.put("keyword", filter.getKeyword());
        }
        httpParams.putJsonParams(JsonUtils.toJson(js));
        // Paged the same way as the proposed list: second slot 0, page size 20.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getPublicResourcesUrl, UserInfoManager.getInstance().getCenterId(), 0, page, 20), KJHttp.JSON, KJHttp.POST, httpParams, false, false, callback);
    }


    /**
     * 获取所有公有资源中，私有资源个数较多的元数据（课程及卡）
     */
    public void getPublicResourcesMeta(Activity activity, boolean loadCourse, boolean loadCard, HttpCallBack callback) {
        // The booleans are appended as "true" or "false"; with center 5 and both true the suffix
        // is "/5/publicResources/metadata/0?loadCourse=true&loadCard=true".
        String result = String.format(getPublicResourcesMetaUrl, UserInfoManager.getInstance().getCenterId(), 0) +"?loadCourse="+loadCourse+"&loadCard="+loadCard;
        ServerApiManager.getInstance().sendRequest(activity, basePath + result, KJHttp.JSON, KJHttp.GET, null, true, false, callback);
    }

}
