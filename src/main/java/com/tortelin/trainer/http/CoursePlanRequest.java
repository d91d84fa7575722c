/*
 * Builds the REST calls for course plans, their class instances, records and homework, and hands
 * each one to the shared ServerApiManager. Every method formats one of the path templates below,
 * putting the current center id from UserInfoManager in the first slot and the caller's ids after
 * it. It then sends the call as JSON with a fixed HTTP verb, and the response goes only to the
 * supplied HttpCallBack. Calls that carry data first serialize a map or domain object with
 * JsonUtils into HttpParams; the rest send no body. One shared instance is reached through
 * getInstance, and the object keeps no state besides its path strings.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.domain.homework.CoursePlanComment;
import com.tortelin.trainer.domain.homework.CoursePlanHomework;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePlanRequest {
  /**
   * Holds the single instance that getInstance creates on first use and returns on every later
   * call.
   */
  public static CoursePlanRequest request;

  private String basePath = "/api/trainingApi/coursePlan";

  /**
   * Each template is expanded with String.format, so the %d slots need integral arguments in the
   * listed order. For example, centerId 12 and courseId 345 give
   * /api/trainingApi/coursePlan/12/345, and a null Long formats as the text null.
   */
  private String getCoursePlanUrl = basePath + "/%d/%d"; // centerId, courseId
  private String getCoursePlanCatalogsUrl = basePath + "/%d/catalog/%d"; // centerId, courseId
  private String getInstanceUrl = basePath + "/%d/instance/%d"; // centerId , ptInstanceId
  private String startInstanceUrl = basePath + "/%d/instance/start/%d"; // centerId , ptInstanceId
  private String completeInstanceUrl = basePath + "/%d/instance/complete/%d"; // centerId , ptInstanceId
  private String cancelInstanceUrl = basePath + "/%d/instance/cancel/%d"; // centerId , ptInstanceId
  private String getTraineeUrl = basePath + "/%d/instance/trainee/%d"; // centerId , ptInstanceId
  private String addCommentUrl = basePath + "/%d/instance/comment/%d/%d"; // centerId, ptInstanceId, traineeId
  private String saveRecordUrl = basePath + "/%d/record/%d/save"; // centerId , ptInstanceId
  private String recordListUrl = basePath + "/%d/record/%d"; // centerId , ptInstanceId

  /**
   * The homework paths put the literal homework segment before the center id, unlike the instance
   * paths above.
   */
  private String getClassTraineeUrl = basePath + "/homework/%d/trainee/%d"; // centerId , ptInstanceId
  private String saveHomeworkUrl= basePath + "/homework/%d/save/%d"; // centerId , ptInstanceId
  private String getHomeworkUrl = basePath + "/homework/%d/%d"; // centerId , ptInstanceId
  private String getTraineeHomeworkUrl =basePath + "/traineeHomework/%d/%d"; // centerId , ptInstanceId
  /**
   * Here the review status sits between the center id and the trainee homework id, so the argument
   * order at the call site must match: status 1 and id 88 under center 12 give
   * /traineeHomework/12/review/1/88.
   */
  private String reviewTraineeHomeworkUrl =basePath + "/traineeHomework/%d/review/%d/%d"; // centerId , status , traineeHomeworkId
  private String commentTraineeHomeworkUrl =basePath + "/traineeHomework/%d/comment/%d"; // centerId , traineeHomeworkId

  /**
   * Creates the instance lazily on the first call and returns that same object afterwards.
   */
  public static CoursePlanRequest getInstance() {
    if (request == null) {
      request = new CoursePlanRequest();
    }
    return request;
  }

  public void getCoursePlan(Activity activity, Long courseId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getCoursePlanUrl, UserInfoManager.getInstance().getCenterId(), courseId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getCoursePlanCatalogs(Activity activity, Long courseId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getCoursePlanCatalogsUrl, UserInfoManager.getInstance().getCenterId(), courseId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getInstance(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getInstanceUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void startInstance(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    // Start, complete and cancel change an instance's state with a PUT that carries no body; the
    // instance id in the path is the only input.
    ServerApiManager.getInstance().sendRequest(activity, String.format(startInstanceUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.PUT, null, false, false, callBack);
  }

  public void completeInstance(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(completeInstanceUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.PUT, null, false, false, callBack);
  }

  public void cancelInstance(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(cancelInstanceUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.PUT, null, false, false, callBack);
  }

  public void getTrainee(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  /**
   * Sends a PUT whose JSON body holds comment and, when a list is given, photos; traineeId fills
   * the third path slot after the instance id.
   */
  public void addComment(Activity activity, Long ptInstanceId, Long traineeId, String comment, List<CourseImgAdd> photos, HttpCallBack callBack) {
    HttpParams params = new HttpParams();
    Map map = new HashMap();
    map.put("comment", comment);
    if(photos != null) {
      // List.remove(Object) drops the first null entry from the caller's own list before it is
      // serialized, so the caller sees that change too.
      photos.remove(null);
      map.put("photos", photos);
    }
    // When photos is null the body has only the comment key, because the map is serialized after
    // the optional photos entry is decided.
    params.putJsonParams(JsonUtils.toJson(map));
    ServerApiManager.getInstance().sendRequest(activity, String.format(addCommentUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId, traineeId), KJHttp.JSON, KJHttp.PUT, params, false, false, callBack);
  }

  public void saveRecord(Activity activity, Long ptInstanceId, CourseImgAdd record, HttpCallBack callBack) {
    HttpParams params = new HttpParams();
    // The whole record object becomes the POST body, so its field names decide the JSON keys.
    params.putJsonParams(JsonUtils.toJson(record));
    ServerApiManager.getInstance().sendRequest(activity, String.format(saveRecordUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  public void recordList(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(recordListUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getClassTrainee(Activity activity, Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getClassTraineeUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  /**
   * Same pattern as saveRecord: the homework object is serialized as the POST body for the given
   * instance.
   */
  public void saveHomework(Activity activity,Long ptInstanceId, CoursePlanHomework homework, HttpCallBack callBack) {
    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(homework));
    ServerApiManager.getInstance().sendRequest(activity, String.format(saveHomeworkUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  public void getHomework(Activity activity,Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getHomeworkUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getTraineeHomework(Activity activity,Long ptInstanceId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeHomeworkUrl, UserInfoManager.getInstance().getCenterId(), ptInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  /**
   * The review outcome travels only in the path as status; the POST has no body.
   */
  public void reviewTraineeHomework(Activity activity,int status, Long traineeHomeworkId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(reviewTraineeHomeworkUrl, UserInfoManager.getInstance().getCenterId(), status, traineeHomeworkId), KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
  }

  public void commentTraineeHomework(Activity activity,Long traineeHomeworkId, CoursePlanComment courseComment, HttpCallBack callBack) {
    HttpParams params = new HttpParams();
    // The comment object is serialized as the body, and only the center id and trainee homework id
    // appear in the path.
    params.putJsonParams(JsonUtils.toJson(courseComment));
    ServerApiManager.getInstance().sendRequest(activity, String.format(commentTraineeHomeworkUrl, UserInfoManager.getInstance().getCenterId(), traineeHomeworkId), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

}
