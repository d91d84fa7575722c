/*
 * Sends the coupon requests: the full list, a share link for one coupon and the coupons usable by
 * one trainee. Only the trainee coupon call includes the current center id. Results come back only
 * through the HttpCallBack.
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

public class CouponRequest {

    /**
     * Public and mutable; getInstance recreates the instance when this is null.
     */
    public static CouponRequest request = null;

    public static CouponRequest getInstance() {
        if (request == null) {
            request = new CouponRequest();
        }
        return request;
    }

    //获取优惠券列表
    private String getDataListUrl = "/api/saleConsultant/coupon/list";
    //获取分享链接
    private String getShareUrl = "/api/saleConsultant/coupon/share/%d/%d";
    //获取某个会员可用的优惠券
    private String getTraineeCouponListUrl = "/api/center/couponV2/%d/usableCoupons/%d/%d";

    /**
     * 1、获取优惠券列表
     */
    public void getDataList(Activity activity, HttpCallBack callBack) {
        // A GET with no center id, query or body.
        ServerApiManager.getInstance().sendRequest(activity, getDataListUrl, KJHttp.JSON,
                KJHttp.GET, null, false, false, callBack);
    }

    /**
     * couponId and receiverType go in the path and receiverTotal in the JSON body: coupon 12, type
     * 1 and total 50 give ".../coupon/share/12/1" with {"receiverTotal":50}. This call passes true
     * as the first ServerApiManager flag.
     */
    public void getShareUrl(Activity activity, long couponId, int receiverType, int receiverTotal, HttpCallBack callBack) {
        Map bodyParams = new HashMap<>();
        bodyParams.put("receiverTotal", receiverTotal);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity, String.format(getShareUrl, couponId, receiverType), KJHttp.JSON,
                KJHttp.POST, params, true, false, callBack);
    }

    /**
     * The path is center, trainee and category in that order: center 3, trainee 15 and category 2
     * give "/api/center/couponV2/3/usableCoupons/15/2".
     */
    public void getTraineeCouponList(Activity activity, Long traineeId, int categoryId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(getTraineeCouponListUrl, UserInfoManager.getInstance().getCenterId(), traineeId, categoryId),
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }
}
