/*
 * Submits a feedback record for the current center after stamping it with a device description
 * built from the running phone and the app's version name.
 */
package com.tortelin.trainer.http;

import android.app.Activity;
import android.os.Build;

import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Feedback;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

/**
 *
 * 意见反馈:
 *
 */
public class FeedbackRequest {
	public static FeedbackRequest request;

	private String addFeedbackUrl = "/api/feedback/%d/save";//提交意见反馈


	public static FeedbackRequest getInstance(){
		if (request==null){
			request = new FeedbackRequest();
		}
		return request;
	}

	public void addFeedback(Activity activity,Feedback feedback, HttpCallBack callBack){
		// Joins model, brand and OS release with spaces, then appends a fixed label and the
		// version name from SystemTool. The result replaces any device value already set on the
		// feedback.
		String device = Build.MODEL+" "+ Build.BRAND +" "+Build.VERSION.RELEASE+ " 教练 v"+ SystemTool.getAppVersionName(AppContext.mCtx);
		feedback.setDevice(device);
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(feedback));
		// Unlike most requests in these classes, this call passes true as the first boolean flag
		// to sendRequest.
		ServerApiManager.getInstance().sendRequest(activity, String.format(addFeedbackUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,params,true,false,callBack);
	}
}
