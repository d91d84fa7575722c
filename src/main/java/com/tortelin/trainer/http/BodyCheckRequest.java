/*
 * Sends the body-check REST calls (add, fetch, list, delete, raw data, reports and account
 * binding) and returns every result only through the supplied HttpCallBack. Each method fills a
 * path template with String.format, usually with the center id from UserInfoManager first and then
 * the trainee id, and may serialize a JSON body into HttpParams. It then hands the path, HTTP
 * method and callback to ServerApiManager.sendRequest. No state is kept between calls besides the
 * lazily created shared instance and the constant templates.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class BodyCheckRequest {

    /**
     * Public and mutable, so other code can replace or clear it; getInstance then builds a fresh
     * instance on its next call.
     */
    public static BodyCheckRequest request = null;

    /**
     * Creates the instance on the first call, when the field is still null, and returns that same
     * object on later calls.
     */
    public static BodyCheckRequest getInstance() {
        if (request == null) {
            request = new BodyCheckRequest();
        }
        return request;
    }

    //同步到游玖上面
    private String addBodyCheckUrl = "/api/trainee/bodyCheck/%d/%d/add";
    //获取单次体测
    private String getBodyCheckUrl = "/api/trainee/bodyCheck/%d/%d/detail/%d";
    //获取体测列表
    private String getBodyCheckListUrl = "/api/trainee/bodyCheck/%d/%d/list/%d/%d";
    //删除体测
    private String deleteBodyCheckUrl = "/api/trainee/bodyCheck/%d/%d/delete/%d";
    //获取inbody的原始数据
    private String inbodyRawDataUrl = "/api/trainee/bodyCheck/inbody/%d/rawdata";
    //获取游玖或者爱动的报告
    private String getReportUrl = "/api/trainee/bodyCheck/%d/%d/report?reportType=";
    //关联游玖和爱动账号
    private String bindUserToPlatformUrl = "/api/trainee/bodyCheck/%d/%d/bindUser/%d";
    //获取游玖和爱动的diff报告
    public String sendDiffReportUrl="/api/trainer/trainee/%d/%d/diff/%d/%d";

    //游玖健身和爱动健身
    public static final int PLATFORM_HD = 1;
    /**
     * The platform argument of bindUserToBodyCheckPlatform fills the last %d of its path; these
     * two codes are the values getPlatformByDeviceType can return besides 0.
     */
    public static final int PLATFORM_WS = 2;

    /**
     * HD maps to 1, and both WS and WS2 map to 2; any other device type returns 0, which matches
     * neither constant.
     */
    public static int getPlatformByDeviceType(int deviceType){
        if(deviceType == BodyCheckDeviceType.HD){
            return PLATFORM_HD;
        }
        else if(deviceType == BodyCheckDeviceType.WS || deviceType == BodyCheckDeviceType.WS2){
            return PLATFORM_WS;
        }
        return 0;
    }




    /**
     * 1、游玖添加体测(同步到游玖)
     */
    public void addBodyCheck(Activity activity, Long traineeId, TraineeBodyCheck bodyCheck, HttpCallBack callBack){
        HttpParams params = new HttpParams();
        // The body is the JSON of what TraineeBodyCheck.parse returns, not of bodyCheck itself.
        params.putJsonParams(JsonUtils.toJson(TraineeBodyCheck.parse(bodyCheck)));
        // Center 3 and trainee 15 give "/api/trainee/bodyCheck/3/15/add".
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(addBodyCheckUrl, UserInfoManager.getInstance().getCenterId(), traineeId),
                KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * 2、发送关联游玖和爱动的账号
     * @param url url
     * @param birthday 生日
     * @param height 身高
     */
    public void bindUserToBodyCheckPlatform(Activity activity, long traineeId, int platform, String url, String birthday, double height, HttpCallBack callBack){
        // Builds a raw Map body of url, birthday and height, so height is boxed to a Double and
        // serialized as a number.
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        bodyParams.put("url", url);
        bodyParams.put("birthday", birthday);
        bodyParams.put("height", height);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        // Center 3, trainee 15 and platform 2 give "/api/trainee/bodyCheck/3/15/bindUser/2".
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(bindUserToPlatformUrl, UserInfoManager.getInstance().getCenterId(), traineeId, platform),
                KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * 3、删除体测里面的数据
     */
    public void deleteBodyCheck(Activity activity,long bodyCheckId, Long traineeId, HttpCallBack callBack){
        // bodyCheckId comes first in the parameter list but fills the last slot of the path, after
        // the trainee id.
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(deleteBodyCheckUrl, UserInfoManager.getInstance().getCenterId(), traineeId, bodyCheckId),
                KJHttp.JSON, KJHttp.DELETE, null, false, false, callBack);
    }

    /**
     * 4、根据bodyCheckId获取单次体测
     */
    public void getBodyCheck(Activity activity, long traineeId, long bodyCheckId, HttpCallBack callBack){
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(getBodyCheckUrl, UserInfoManager.getInstance().getCenterId(), traineeId, bodyCheckId),
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 5、获取体测列表
     */
    public void getBodyCheckList(Activity activity, Long traineeId, HttpCallBack callBack){
        // The last two placeholders are fixed at 0 and 1000 rather than taken from the caller, and
        // the call is a POST with no body.
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(getBodyCheckListUrl, UserInfoManager.getInstance().getCenterId(), traineeId, 0, 1000),
                KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
    }

    /**
     * 6、获取Inbody的原始数据
     */
    public void getInbodyRawData(Activity activity, long inbodyId, HttpCallBack callBack){
        // The only path value is the inbody id; no center or trainee id is sent.
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(inbodyRawDataUrl, inbodyId),
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 7、获取游玖或爱动报告
     */
    public void getYouJiuAndWsReport(Activity activity, long traineeId, int reportType, HttpCallBack callBack){
        // The template ends in "reportType=" with no placeholder, so reportType is concatenated
        // after formatting: center 3, trainee 15 and type 2 give ".../3/15/report?reportType=2".
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(getReportUrl, UserInfoManager.getInstance().getCenterId(), traineeId)+reportType,
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

}
