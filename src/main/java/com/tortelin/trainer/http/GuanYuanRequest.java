/*
 * Requests a person's report list and a single report's access address for a given center. Static
 * helpers build the paths by concatenation, so the same path text can be produced without an
 * instance.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;

public class GuanYuanRequest {

    /**
     * Private, so only getInstance hands the shared instance out.
     */
    private static GuanYuanRequest request;

//    /api/center/guanyuan/{centerId}/personal/{personalId}/rpts查询指定个人用户对应的可使用报表(有权限的)列表
    public static String buildPersonalRptsUrl(long centerId, int personalId) {
        return "/api/center/guanyuan/" + centerId + "/personal/" + personalId + "/rpts";
    }

//    /api/center/guanyuan/{centerId}/{guanyuanRptId}/rptUrl获取报表访问地址
    public static String buildRptUrl(long centerId, int guanyuanRptId) {
        return "/api/center/guanyuan/" + centerId + "/" + guanyuanRptId + "/rptUrl";
    }

    public static GuanYuanRequest getInstance() {
        if (request == null) {
            request = new GuanYuanRequest();
        }
        return request;
    }


    /**
     * Takes the center id from the caller rather than from UserInfoManager, and sends an empty
     * HttpParams rather than null with the GET.
     */
    public void getPersonalRpts(Activity activity, long centerId, int personalId, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        String url = buildPersonalRptsUrl(centerId, personalId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, params, false, false, callBack);
    }

    /**
     * Same request pattern as getPersonalRpts, using the single-report path.
     */
    public void getRptUrl(Activity activity, long centerId, int guanyuanRptId, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        String url = buildRptUrl(centerId, guanyuanRptId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, params, false, false, callBack);
    }

}
