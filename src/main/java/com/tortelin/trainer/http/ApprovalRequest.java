/*
 * Sends approval-flow requests. Reads fetch approvers, details, the user's approval list and
 * originators; actions comment on, deliver, pass, refuse or recall one approval. Reads are GETs
 * whose URLs begin with the current center id. Actions are PUTs whose URLs carry only the approval
 * id, and whose JSON body is a map with one "content" entry. The action methods and submitReason
 * build the same requests, so callers can call an action directly or route through submitReason by
 * an ApprovalLogType value.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;

/**
 * 审批
 */
public class ApprovalRequest {
	
	/**
	 * Created by getInstance on first use and reused after that.
	 */
	public static ApprovalRequest request;
	
	public static ApprovalRequest getInstance(){
		if(request == null){
			request = new ApprovalRequest(); 
		}
		return request;
	}
	
	/**
	 * This prefix is joined into each URL template below when the instance is built.
	 */
	private String basePath = "/api/weex";
	private String getApprovalerListUrl = basePath +"/%d/approvalerList/%d";//获取审批人列表
	private String getApprovalDetailUrl = basePath +"/%d/%d/detail";//获取审批详情
	/**
	 * The query string ends at "isApproval=" with no value; getMyApprovalList appends the boolean
	 * after formatting.
	 */
	private String getMyApprovalListUrl = basePath +"/%d/myApprovalList?type=%d&isApproval=";//获取我的审批列表
	private String getOriginatorListUrl = basePath +"/%d/originatorList";//获取发起人列表
	
	
	/**
	 * Action URLs hold only the approval id, unlike the read URLs, which start with the center id.
	 */
	private String passUrl = basePath +"/%d/pass";//审批通过
	private String recallUrl = basePath +"/%d/recall";//撤回申请
	private String commentApprovalUrl = basePath +"/%d/comment";//评论审批
	private String refuseUrl = basePath +"/%d/refuse";//审批拒绝
	/**
	 * The second placeholder takes the id of the approver who receives the approval.
	 */
	private String deliverApprovalUrl = basePath +"/%d/deliver/%d";//审批转交
	
	
	public void commentApproval(Activity context,Long approvalId,String content,HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		HashMap<String,String> map = new HashMap<>();
		map.put("content", content);
		params.putJsonParams(JsonUtils.toJson(map));
        // Actions pass true as the first boolean flag to sendRequest, while every read in this
        // class passes false.
        ServerApiManager.getInstance().sendRequest(context,String.format(commentApprovalUrl,approvalId), 
        		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
    }
	
	public void deliverApproval(Activity context,Long approvalId,String content,Long targetApprover,HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		HashMap<String,String> map = new HashMap<>();
		map.put("content", content);
		params.putJsonParams(JsonUtils.toJson(map));
        // targetApprover is not in the body; it goes only in the last URL segment, so approval 5
        // delivered to approver 9 gives "/api/weex/5/deliver/9".
        ServerApiManager.getInstance().sendRequest(context,String.format(deliverApprovalUrl,approvalId, targetApprover), 
        		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
    }
	
	/**
	 * 获取审批详情
	 * @param context
	 * @param weexId
	 * @param callBack
	 */
    public void getApprovalDetail(Activity context,Long weexId,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(context,String.format(getApprovalDetailUrl,UserInfoManager.getInstance().getCenterId(),weexId), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    /**
     * 获取审批人列表
     * @param context
     * @param type 审批类型
     * @param callBack
     */
    public void getApprovalerList(Activity context,int type, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(context,String.format(getApprovalerListUrl,UserInfoManager.getInstance().getCenterId(),type), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    /**
    *获取我的审批列表
    * @param context
    * @param type 审批类型
    * @param callBack
    */
   public void getMyApprovalList(Activity context,int type,boolean isApproval, HttpCallBack callBack) {
       // The boolean is joined as text, so center 2, type 1 and isApproval true give
       // "/api/weex/2/myApprovalList?type=1&isApproval=true".
       ServerApiManager.getInstance().sendRequest(context,String.format(getMyApprovalListUrl,UserInfoManager.getInstance().getCenterId(),type)+isApproval, 
       		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
   }
   
   /**
    * 获取发起人列表
    * @param context
    * @param callBack
    */
  public void getOriginatorList(Activity context, HttpCallBack callBack) {
      ServerApiManager.getInstance().sendRequest(context,String.format(getOriginatorListUrl,UserInfoManager.getInstance().getCenterId()), 
      		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
  }


  /**
   * pass, recall and refuse differ only in their URL template; each wraps content as a single
   * "content" entry.
   */
  public void pass(Activity context, Long approvalId, String content, HttpCallBack callBack) {
	  HttpParams params = new HttpParams();
		HashMap<String,String> map = new HashMap<>();
		map.put("content", content);
		params.putJsonParams(JsonUtils.toJson(map));
	  ServerApiManager.getInstance().sendRequest(context,String.format(passUrl,approvalId), 
	      		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
  }

  public void recall(Activity context, Long approvalId, String content, HttpCallBack callBack) {
	  HttpParams params = new HttpParams();
		HashMap<String,String> map = new HashMap<>();
		map.put("content", content);
		params.putJsonParams(JsonUtils.toJson(map));
	  ServerApiManager.getInstance().sendRequest(context,String.format(recallUrl,approvalId), 
	      		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
  }

  public void refuse(Activity context, Long approvalId, String content, HttpCallBack callBack) {
	  HttpParams params = new HttpParams();
		HashMap<String,String> map = new HashMap<>();
		map.put("content", content);
		params.putJsonParams(JsonUtils.toJson(map));
	  ServerApiManager.getInstance().sendRequest(context,String.format(refuseUrl,approvalId), 
	      		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
  }


/**
 * One entry point for all five actions. Type must equal one of the ApprovalLogType values below
 * for url to be set, and targetApprover is read only for DELIVER.
 */
public void submitReason(Activity context,int type, Long approvalId,Long targetApprover, String content, HttpCallBack callBack) {
	
	// Each branch picks the same template as the matching action method, so the request that
	// follows is the one that method would send.
	String url="";
	if(type == ApprovalLogType.COMMENT.value()){
		url = String.format(commentApprovalUrl,approvalId);
	}else if(type == ApprovalLogType.DELIVER.value()){
		url = String.format(deliverApprovalUrl,approvalId,targetApprover);
	}else if(type == ApprovalLogType.PASS.value()){
		url = String.format(passUrl,approvalId);
	}else if(type == ApprovalLogType.REFUSE.value()){
		url = String.format(refuseUrl,approvalId);
	}else if(type == ApprovalLogType.RECALL.value()){
		url = String.format(recallUrl,approvalId);
	}

	// The body is built after the branch, so every type sends the same single-key content map.
	HttpParams params = new HttpParams();
	HashMap<String,String> map = new HashMap<>();
	map.put("content", content);
	params.putJsonParams(JsonUtils.toJson(map));
	ServerApiManager.getInstance().sendRequest(context,url, 
    		KJHttp.JSON, KJHttp.PUT, params, true, false,callBack);
}
}
