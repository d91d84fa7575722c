/*
 * Lists, adds and removes a member's emergency contacts on a trainer's behalf. Each method fills a
 * template with the center id from UserInfoManager and the member id, then passes it to
 * ServerApiManager with the caller's callback. Add and remove both mark the source as TRAINER: add
 * puts it in the JSON body, and remove puts it in the query string.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.emergencyContact.TraineeRelationLinker;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

/**
 * 紧急联系人:
 *
 */
public class EmergencyContactRequest {
	public static EmergencyContactRequest request;
	/**
	 * Prefix shared by the three templates. It is joined when each field is initialized, which
	 * works because basePath is declared above them.
	 */
	private String basePath = "/api/saleConsultant/member";

	private String getLinkmansUrl = basePath + "/%d/%d/linkmans";//私教获取会员紧急联系人
	private String removeLinkmanUrl = basePath + "/%d/%d/linkman/%d?source=TRAINER";//私教删除会员紧急联系人
	private String addLinkmanUrl = basePath + "/%d/%d/linkman";//私教添加会员紧急联系人



	public static EmergencyContactRequest getInstance(){
		if (request==null){
			request = new EmergencyContactRequest();
		}
		return request;
	}


	/**
	 * Sets source on the caller's own object before serializing, so the passed linker still holds
	 * "TRAINER" afterwards.
	 */
	public void addLinkman(Activity activity,Long memberId,TraineeRelationLinker traineeRelationLinker, HttpCallBack callBack) {
		String url = String.format(addLinkmanUrl, UserInfoManager.getInstance().getCenterId(),memberId);
		HttpParams params = new HttpParams();
		traineeRelationLinker.setSource("TRAINER");
		params.putJsonParams(JsonUtils.toJson(traineeRelationLinker));
		ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST,params,false,false,callBack);
	}

	public void getLinkmans(Activity activity,Long memberId, HttpCallBack callBack){
		String url = String.format(getLinkmansUrl, UserInfoManager.getInstance().getCenterId(),memberId);
		ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}


	/**
	 * Sent with HTTP DELETE and no body. The linkman id fills the third %d; for example, center 7,
	 * member 5 and linkman 9 give .../7/5/linkman/9?source=TRAINER.
	 */
	public void removeLinkman(Activity activity,Long memberId, Long linkmanId,HttpCallBack callBack){
		String url = String.format(removeLinkmanUrl, UserInfoManager.getInstance().getCenterId(),memberId,linkmanId);
		ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE,null,false,false,callBack);
	}
}
