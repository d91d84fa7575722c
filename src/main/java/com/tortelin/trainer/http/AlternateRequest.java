/*
 * Posts a group-course alternate query for the current center: getList serialises the
 * CourseAlternateRequest into a JSON body and sends it through the shared ServerApiManager, which
 * returns the result to the given callback.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.groupCourse.CourseAlternateRequest;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

public class AlternateRequest {
	
	/**
	 * Created by getInstance on its first call; later calls return the same object.
	 */
	public static AlternateRequest request;
	
	public static AlternateRequest getInstance(){
		if(request == null){
			request = new AlternateRequest(); 
		}
		return request;
	}
	
	/**
	 * The %d takes the user's center id, so center 7 gives
	 * "/api/center/groupCourse/7/getAlternateList".
	 */
	private String getListUrl = "/api/center/groupCourse/%d/getAlternateList";
	
	/**
	 * 获取替补预约
	 * @param context
	 * @param alternateRequest
	 * @param callBack
	 */
	public void getList(Activity context,CourseAlternateRequest alternateRequest,HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(alternateRequest));
		ServerApiManager.getInstance().sendRequest(context,String.format(getListUrl,UserInfoManager.getInstance().getCenterId()), 
				KJHttp.JSON, KJHttp.POST, params, false, false,callBack);
	}

}
