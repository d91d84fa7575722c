/*
 * Builds and sends the two athletic-ground (classroom) queries for the current center. The static
 * build methods format URLs from the singleton's templates, so callers can get a URL without
 * sending anything. The instance methods reuse these builders and then pass the request to
 * ServerApiManager. The occupation lookup is a GET with no body and all parameters in the path;
 * the opened-grounds lookup posts the query object as JSON.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.athleticGround.AthleticGroundQuery;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

public class AthleticGroundRequest {
    /**
     * Private, so other code reaches the instance only through getInstance or the static builders.
     */
    private static AthleticGroundRequest request;
    private String basePath = "/api/athleticGround";
    private String getOpenedAthleticGroundInfosUrl = basePath + "/%d/getOpenedAthleticGroundInfos";//获取团课教室
    /**
     * Filled in order with the center id, start time, end time and site ids; String.format inserts
     * the three strings as given.
     */
    private String getAthleticGroundSiteOccupationUrl = basePath + "/getAthleticGroundSiteOccupation/%d/%s/%s/%s";//获取已被占用的教室信息

    public static String buildAthleticGroundSiteOccupationUrl(long centerId, String startTime, String endTime, String siteIds) {
        // Calls getInstance because the templates are instance fields; this creates the singleton
        // if it does not exist yet.
        return String.format(getInstance().getAthleticGroundSiteOccupationUrl, centerId, startTime, endTime, siteIds);
    }

    public static String buildOpenedAthleticGroundInfosUrl(long centerId) {
        return String.format(getInstance().getOpenedAthleticGroundInfosUrl, centerId);
    }

    public static AthleticGroundRequest getInstance() {
        if (null == request) {
            request = new AthleticGroundRequest();
        }
        return request;
    }

    /**
     * 获取已被占用的教室信息
     *
     * @param context
     * @param startTime
     * @param endTime
     * @param groundId
     * @param callBack
     */
    public void getAthleticGroundSiteOccupation(Activity context, String startTime, String endTime, int groundId, HttpCallBack callBack) {

        long centerId = UserInfoManager.getInstance().getCenterId();

        // The int groundId becomes the siteIds segment as text, so center 1 and ground 6 give a
        // path ending "/1/<start>/<end>/6".
        ServerApiManager.getInstance().sendRequest(context,
                buildAthleticGroundSiteOccupationUrl(centerId, startTime, endTime, String.valueOf(groundId)),
                KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * 获取时间场所信息（教室）
     *
     * @param context
     * @param athleticGroundQuery
     * @param callBack
     */
    public void getOpenedAthleticGroundInfos(Activity context, AthleticGroundQuery athleticGroundQuery, HttpCallBack callBack) {

        long centerId = UserInfoManager.getInstance().getCenterId();

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(athleticGroundQuery));

        ServerApiManager.getInstance().sendRequest(context,
                buildOpenedAthleticGroundInfosUrl(centerId),
                KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }
}
