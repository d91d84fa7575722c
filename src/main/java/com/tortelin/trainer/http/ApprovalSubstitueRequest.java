/*
 * Sends substitute-teacher approval requests for the current center. It creates a substitute
 * request from a pre-course, and reads approvers, a detail, the user's approval list and
 * originators. Every URL starts with "/api/weex/substitute" followed by the center id.
 * addSubstituteApprove and getMyApprovalListUrl post JSON bodies; the other three are GETs with no
 * body. Results come back to the supplied callback through ServerApiManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.approval.substitute.SubstituteApproveSO;
import com.tortelin.trainer.domain.preCourse.PreCourse;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;

/**
 * 替补审批
 */
public class ApprovalSubstitueRequest {

	
	/**
	 * Created on the first getInstance call and reused by later ones.
	 */
	public static ApprovalSubstitueRequest request;
	
	public static ApprovalSubstitueRequest getInstance(){
		if(request == null){
			request = new ApprovalSubstitueRequest(); 
		}
		return request;
	}
	
	private String basePath = "/api/weex/substitute";
	private String getApprovalerListUrl = basePath +"/%d/approvalerList/%d";//获取审批人列表
	/**
	 * Here the detail id comes after "detail", so center 4 and id 12 give
	 * "/api/weex/substitute/4/detail/12".
	 */
	private String getApprovalDetailUrl = basePath +"/%d/detail/%d";//获取审批详情
	private String getMyApprovalListUrl = basePath +"/%d/MyApprovalList";//获取我的审批列表
	private String getOriginatorListUrl = basePath +"/%d/originatorList";//获取发起人列表
	private String addSubstituteApproveUrl = basePath +"/%d/addSubstituteApprove";//替补审批申请
	
	
	/**
	 * 替补审批申请
	 * @param context
	 * @param callBack
	 */
    public void addSubstituteApprove(Activity context,PreCourse course ,String approveContent,Long approverId,Long approverAccountId ,HttpCallBack callBack) {
    	// Copies the course's take-course fields into a SubstituteApproveSO. The substitute
    	// trainer becomes the new trainer, the current trainer stays as the original, and the
    	// take-course type becomes the substitute type. course and its getTakeCourse() result must
    	// be non-null, because each setter call reads through them.
    	SubstituteApproveSO addSubstituteApprove = new SubstituteApproveSO();
    	addSubstituteApprove.setApproveContent(approveContent);
		addSubstituteApprove.setApproverAccountId(approverAccountId);
		addSubstituteApprove.setApproverId(approverId);
		addSubstituteApprove.setCourseName(course.getTakeCourse().getCourseName());
		addSubstituteApprove.setCourseInstanceId(course.getTakeCourse().getCourseInstanceId());
		addSubstituteApprove.setNewTrainerId(course.getTakeCourse().getSubstituteTrainerId());
		addSubstituteApprove.setNewTrainerName(course.getTakeCourse().getSubstituteTrainerName());
		addSubstituteApprove.setTrainerId(course.getTakeCourse().getTrainerId());
		addSubstituteApprove.setTrainerName(course.getTakeCourse().getTrainerName());
		addSubstituteApprove.setSubstituteType(course.getTakeCourse().getTakeCourseType());
		// The whole SO is serialised into the JSON body; the URL carries only the center id.
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(addSubstituteApprove));
        ServerApiManager.getInstance().sendRequest(context,String.format(addSubstituteApproveUrl,UserInfoManager.getInstance().getCenterId()), 
        		KJHttp.JSON, KJHttp.POST, params, false, false,callBack);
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
     * 获取审批人列表（审批类型固定为1）
     * @param context
     * @param type 未使用
     * @param callBack
     */
    public void getApprovalerList(Activity context, int type, HttpCallBack callBack) {
        // Center 4 therefore always requests "/api/weex/substitute/4/approvalerList/1".
        ServerApiManager.getInstance().sendRequest(context,String.format(getApprovalerListUrl,UserInfoManager.getInstance().getCenterId(),1), 
        		KJHttp.JSON, KJHttp.GET, null, false, false,callBack);
    }
    
    /**
    *获取我的审批列表
    * @param context
    * @param isApproval
    * @param approvalStatus
    * @param approvalType
    * @param startDate
    * @param endDate
    * @param callBack
    */
   public void getMyApprovalListUrl(Activity context,boolean isApproval,Integer approvalStatus, Integer approvalType,String startDate,String endDate, HttpCallBack callBack) {
   		// The filters go in a POST body, not the URL. isApproval, startDate and endDate are always
   		// put, so null dates stay in the map as null values. approvalStatus and approvalType are
   		// added only when non-null, so those keys are left out otherwise.
   		HttpParams params = new HttpParams();
		HashMap<String,Object> map = new HashMap<>();
		map.put("isApproval", isApproval);
		if(approvalStatus != null){
			map.put("approvalStatus",approvalStatus);
		}
		if(approvalType != null){
			map.put("approvalType", approvalType);
		}
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		params.putJsonParams(JsonUtils.toJson(map));
       ServerApiManager.getInstance().sendRequest(context,String.format(getMyApprovalListUrl,UserInfoManager.getInstance().getCenterId()), 
       		KJHttp.JSON, KJHttp.POST, params, false, false,callBack);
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
	
}
