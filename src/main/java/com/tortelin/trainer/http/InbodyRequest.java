/*
 * Uploads InBody data and fetches one report by id. Both calls join basePath with a short suffix,
 * and neither uses the center id.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.body.inbody.add.InbodyDataAdd;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;

/**
 *inbody:
 *
 */
public class InbodyRequest {
	public static InbodyRequest request;

	private String basePath = "/api/trainee/bodyCheck/inbody";

	private String addInbodyDataUrl = "/add";//添加inbody报告
	private String getDetailUrl = "/%d";



	public static InbodyRequest getInstance(){
		if (request==null){
			request = new InbodyRequest();
		}
		return request;
	}



	/**
	 * POSTs the whole InbodyDataAdd object as JSON to basePath + /add.
	 */
	public void addInbodyData(Activity activity,InbodyDataAdd inbodyData, HttpCallBack callBack){
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(inbodyData));
		ServerApiManager.getInstance().sendRequest(activity, basePath+addInbodyDataUrl, KJHttp.JSON, KJHttp.POST,params,false,false,callBack);
	}

	public void getReportDetail(Activity activity, Long reportId,String token, HttpCallBack callBack){
		// The report id fills the suffix and the token is appended unchanged as a query parameter;
		// for example, report 42 gives /api/trainee/bodyCheck/inbody/42?token= followed by the
		// token.
		ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(getDetailUrl,reportId)+"?token="+token, KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}
}
