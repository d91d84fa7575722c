/*
 * Sends trainer-side requests for private small-group and shared courses: listing courses and
 * their members, creating a reservation, reading reservation info, removing a member, replacing
 * the trainer, deleting a course, sharing a QR code and completing reservations in bulk. Every
 * call goes through ServerApiManager with the caller's Activity and callback. Only the course list
 * and the two member lists put the center id in the path; reservationInfo puts it in the body, and
 * the other calls name the course or reservation by id alone. The create, delete, remove, replace
 * and batch calls pass true as the first sendRequest flag; the lookups pass false.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourseReservationRequest;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约课:
 *
 */
public class GroupClassRequest {
	public static GroupClassRequest request;

    private String qrCodeUrl = "/api/trainerApp/privateCourse/privateSmallGroupCourse/%d/qr";//分享小课堂小程序码
    private String startClassUrl = "/api/trainerApp/privateCourse/privateSmallGroupCourse/%d/start";//开课
    private String privateGroupCourseUrl ="/api/trainerApp/privateGroupCourse/%d/privateGroupCourseList";//小组课列表查询
    private String privateGroupCourseMemberListUrl ="/api/trainerApp/privateGroupCourse/%d/privateGroupCourseMemberList/%d/v2";//小组课会员查询
    private String sharedPrivateGroupCourseMemberListUrl ="/api/trainerApp/privateGroupCourse/%d/sharedPrivateGroupCourseMemberList/%d";//共享课会员查询
    /**
     * Ends with checkTimeConflict= so the boolean can be appended as text.
     */
    private String addPrivateGroupCourseUrl = "/api/trainerApp/privateGroupCourse/reservation?checkTimeConflict=";   //小组课/共享课创建
    private String reservationInfoUrl = "/api/trainerApp/privateGroupCourse/reservationInfo";//小组课/共享课砍价详情

    private String deletePrivateGroupCourseUrl ="/api/trainerApp/privateGroupCourse/%d";//小组课/共享课删除
    private String removePrivateGroupCourseMemberUrl = "/api/trainerApp/privateGroupCourse/removePrivateGroupCourseReservationMember/%d/%d";//小组课/共享课成员移除

    private String substitutePrivateGroupCourseUrl = "/api/trainerApp/privateGroupCourse/%d/newTrainer/%d";//小组课/共享课替换教练

    private String batchCompletedUrl = "/api/course/reservations/completed";//批量完成

	public static GroupClassRequest getInstance(){
		if (request==null){
			request = new GroupClassRequest();
		}
		return request;
	}

	/**
	 * Only the course id fills the path; no center id is used.
	 */
	public void qrCode(Activity activity,Long courseId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(qrCodeUrl, courseId), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}


	public void privateGroupCourse(Activity activity,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(privateGroupCourseUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}

    /**
     * The center id and trainee id fill the path. courseGroupId is added as a query parameter only
     * when it is non-null; for example, center 7, trainee 3 and group 11 give
     * .../7/privateGroupCourseMemberList/3/v2?courseGroupId=11.
     */
    public void privateGroupCourseMemberList(Activity activity,Long traineeid,Long courseGroupId,HttpCallBack callBack){
        String url = String.format(privateGroupCourseMemberListUrl, UserInfoManager.getInstance().getCenterId(),traineeid);
        if (courseGroupId!=null){
            url = url+"?courseGroupId="+courseGroupId;
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
    }

    /**
     * Same shape as privateGroupCourseMemberList, but on the shared-course path, which has no v2
     * suffix.
     */
    public void sharedPrivateGroupCourseMemberList(Activity activity,Long traineeid,Long courseGroupId,HttpCallBack callBack){
        String url = String.format(sharedPrivateGroupCourseMemberListUrl, UserInfoManager.getInstance().getCenterId(),traineeid);
        if (courseGroupId!=null){
            url = url+"?courseGroupId="+courseGroupId;
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
    }

    public void addPrivateGroupCourse(Activity activity,PrivateGroupCourseReservationRequest groupCourse, boolean checkTimeConflict, HttpCallBack callBack){
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(groupCourse));
        // Appending the boolean yields ...reservation?checkTimeConflict=true or =false.
        ServerApiManager.getInstance().sendRequest(activity, this.addPrivateGroupCourseUrl+checkTimeConflict, KJHttp.JSON, KJHttp.POST,params,true,false,callBack);
    }

    /**
     * Deletion is sent as a POST, with the remark in the JSON body and the course id in the path.
     */
    public void deletePrivateGroupCourse(Activity activity,String remark, Long courseId, HttpCallBack callBack) {
        Map<String,Object> params = new HashMap<>();
        params.put("remark",remark);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, String.format(deletePrivateGroupCourseUrl, courseId),  KJHttp.JSON, KJHttp.POST,httpParams,true,false,callBack);
    }

    public void removePrivateGroupCourseMember(Activity activity, Long memberId, Long reservationId, HttpCallBack callBack){
        // A GET with the member id first and the reservation id second, matching the template's
        // order.
        ServerApiManager.getInstance().sendRequest(activity, String.format(removePrivateGroupCourseMemberUrl, memberId,reservationId), KJHttp.JSON, KJHttp.GET,null,true,false,callBack);
    }

    public void substitutePrivateGroupCourse(Activity activity, Long courseId, Long trainerId, HttpCallBack callBack){
        // A PUT with both ids in the path and no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(substitutePrivateGroupCourseUrl, courseId,trainerId), KJHttp.JSON, KJHttp.PUT,null,true,false,callBack);
    }

    /**
     * The body carries the course instance id, the center id and the current time in milliseconds,
     * so each call sends a different time value.
     */
    public void reservationInfo(Activity activity,Long courseId,HttpCallBack callBack){
	    Map<String,Object> params = new HashMap<>();
	    params.put("courseInstanceId",courseId);
	    params.put("centerId",UserInfoManager.getInstance().getCenterId());
	    params.put("time",System.currentTimeMillis());
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, reservationInfoUrl,  KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
    }


    /**
     * Sends the id list as reserveIds in a JSON body with PUT; the path has no placeholders.
     */
    public void batchCompleted(Activity activity, List<Long> reserveIds, HttpCallBack callBack){
	    Map<String,Object> paMap = new HashMap<>();
	    paMap.put("reserveIds",reserveIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(paMap));
        ServerApiManager.getInstance().sendRequest(activity, batchCompletedUrl,  KJHttp.JSON, KJHttp.PUT,params,true,false,callBack);

    }
}
