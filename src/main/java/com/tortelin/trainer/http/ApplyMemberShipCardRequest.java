/*
 * Sends the membership-card requests used by sales consultants, one method per server call. Each
 * method puts the current center id from UserInfoManager into a URL template. It then passes the
 * URL, JSON content type, HTTP verb and optional body to ServerApiManager, which reports back
 * through the callback. Three calls are GETs with no body; only the electronic signing call posts
 * a JSON map.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;

/**
 * 健身卡相关服务
 */
public class ApplyMemberShipCardRequest {

	/**
	 * Created on the first getInstance call and returned unchanged afterwards.
	 */
	public static ApplyMemberShipCardRequest request;
	
	public static ApplyMemberShipCardRequest getInstance(){
		if(request == null){
			request = new ApplyMemberShipCardRequest();
		}
		return request;
	}
		
	private String getListUrl = "/api/saleConsultant/member/%d/preCardContract/list";//获取列表
	private String signPreCardContractUrl = "/api/saleConsultant/member/%d/preCardContract/%d/electronicSign";//健身卡预约合同 电子签单
	private String getSignPageQrUrl = "/api/saleConsultant/member/%d/getSignPageQr/%d"; //获取签名页面二维码
	/**
	 * Takes three numbers in order: the center id, then the mId and tId given to
	 * getTraineeUsableDiscount, so center 3, mId 10 and tId 20 give
	 * "/api/membership/3/getTraineeUsableDiscount/10/20".
	 */
	private String getTraineeUsableDiscountUrl = "/api/membership/%d/getTraineeUsableDiscount/%d/%d";//获取优惠券列表
	
    
	/**
	 * 获取列表
	 * @param context
	 * @param callBack
	 */
    public void getList(Activity context,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(context,String.format(getListUrl,UserInfoManager.getInstance().getCenterId()), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    /**
     * 获取签名页面二维码
     * @param context
     * @param callBack
     */
    public void getSignPageQr(Activity context,Long siteId,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(context,String.format(getSignPageQrUrl,UserInfoManager.getInstance().getCenterId(), siteId), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    /**
	 * 获取优惠券列表
     * @param context
     * @param mId
     * @param tId
     * @param callBack
     */
    public void getTraineeUsableDiscount(Activity context,Long mId,Long tId,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(context,String.format(getTraineeUsableDiscountUrl,UserInfoManager.getInstance().getCenterId(), mId, tId), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    
    /**
     * 电子签单
     * @param context
     * @param signUrl
     * @param callBack
     */
    public void signPreCardContract(Activity context,Long contractId,String signUrl,HttpCallBack callBack) {
        // The body keys are "signUrl" and "version". The version is the installed app's version
        // code, read from the context when the call is made.
        HashMap<String,Object> map = new HashMap<>();
        map.put("signUrl", signUrl);
        map.put("version", SystemTool.getAppVersionCode(context));//版本号
        HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(map));
        // The contract id fills the second placeholder, after the center id.
        ServerApiManager.getInstance().sendRequest(context,String.format(signPreCardContractUrl,UserInfoManager.getInstance().getCenterId(),contractId), 
        		KJHttp.JSON, KJHttp.POST, params, false, false,callBack);
    }
}
