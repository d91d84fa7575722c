/*
 * Builds the REST paths of the training API and sends each request through
 * ServerApiManager.sendRequest, always with the JSON content type, two false flags and the
 * caller's HttpCallBack. Every path is filled in with String.format, and its first number is the
 * current center id from UserInfoManager. Read calls use GET with no body. reserve,
 * addReservation, getTrainingClassConsumes and searchTrainee use POST with a JSON body built from
 * a request object or a small map. Results come back only through the callback.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class TrainingTrainerRequest {

    /**
     * Holds the shared instance that getInstance creates; the field is public, so other code can
     * also read or replace it.
     */
    public static TrainingTrainerRequest request;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static TrainingTrainerRequest getInstance(){
        if(request == null){
            request = new TrainingTrainerRequest();
        }
        return request;
    }

    /**
     * Every path below except loadTrainingClassInstanceDetailUrl starts with this prefix. Each %d
     * takes an integral value with the center id first, so center 12 and class 345 in
     * getTrainingTraineesUrl give "/api/trainingApi/12/trainingTrainees/345".
     */
    private String basePath = "/api/trainingApi";
    private String getTrainingCoursesUrl = basePath+"/%d/trainingCourseAndRooms";
    private String getTrainingTraineesUrl = basePath+"/%d/trainingTrainees/%d";
    private String searchTraineeUrl = basePath+"/%d/searchTrainee/%d/%d";
    private String getTrainingClassConsumesUrl = basePath+"/%d/trainingClassConsumes";
    private String getGroupCourseReservationsUrl = basePath+"/%d/groupCourseReservations/%d";
    private String getRelevanceClassesUrl = basePath+"/%d/relevanceClasses/%d";
    private String reserveUrl = basePath+"/%d/reserve";
    private String addReservationUrl = basePath+"/%d/addReservation/%d";
    private String loadMyClassesUrl = basePath+"/%d/myClasses/%d/%d";
    /**
     * The path ends with an empty query value, so trainingClassDetail appends the boolean after
     * formatting, giving for example ".../trainingClassDetail/7?isOnlyMine=true".
     */
    private String trainingClassDetailUrl = basePath+"/%d/trainingClassDetail/%d?isOnlyMine=";
    private String loadTrainingCoursesUrl = basePath+"/%d/trainingCourses";
    private String getTrainingClassReservationsUrl = basePath+"/%d/trainingClassReservations/%d";
    /**
     * Like trainingClassDetailUrl, the last query value is left open, and getCourseMembershipCards
     * appends the trainingClass boolean as text.
     */
    private String getCourseMembershipCardsUrl = basePath+"/%d/getCourseMembershipCards?courseId=%d&&trainingClass=";
    /**
     * Uses a different prefix and does not come from basePath, though it still takes the center id
     * and a class instance id.
     */
    private String loadTrainingClassInstanceDetailUrl = "/api/training/%d/trainingClassInstanceDetail/%d";

    /**
     * The reservation object is serialized to a JSON body, and the class instance id goes into the
     * path. This differs from reserve, whose path holds only the center id.
     */
    public void addReservation(Activity activity, CourseReserveRequest courseReserveRequest, Long classInstanceId, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(courseReserveRequest));
        ServerApiManager.getInstance().sendRequest(activity, String.format(addReservationUrl, UserInfoManager.getInstance().getCenterId(), classInstanceId), KJHttp.JSON, KJHttp.POST, httpParams, false, false, httpCallBack);
    }

    /**
     * The formatted path gets "true" or "false" appended to complete the trainingClass query
     * value.
     */
    public void getCourseMembershipCards(Activity activity, Long courseId, boolean trainingClass, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getCourseMembershipCardsUrl, UserInfoManager.getInstance().getCenterId(),courseId)+trainingClass, KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    public void getGroupCourseReservations(Activity activity, long classInstanceId, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getGroupCourseReservationsUrl, UserInfoManager.getInstance().getCenterId(), classInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    public void getRelevanceClasses(Activity activity, long classInstanceId, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getRelevanceClassesUrl, UserInfoManager.getInstance().getCenterId(), classInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    /**
     * The date range goes in the POST body as a JSON object with the keys startDate and endDate.
     * The strings are passed on unchanged and are not checked here.
     */
    public void getTrainingClassConsumes(Activity activity,String startTime,String endTime, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        Map map = new HashMap();
        map.put("startDate",startTime);
        map.put("endDate",endTime);
        httpParams.putJsonParams(JsonUtils.toJson(map));

        ServerApiManager.getInstance().sendRequest(activity,String.format(getTrainingClassConsumesUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, httpParams, false, false, httpCallBack);
    }

    public void getTrainingClassReservationsDetail(Activity activity,Long classInstanceId,HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(getTrainingClassReservationsUrl, UserInfoManager.getInstance().getCenterId(),classInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    public void getTrainingCourses(Activity activity,HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(getTrainingCoursesUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    /**
     * A null or zero id becomes -1 so the path always holds a number; for example, 0 gives
     * ".../trainingTrainees/-1". The null test must come first because the comparison with 0
     * unboxes the Long.
     */
    public void getTrainingTrainees(Activity activity,Long classInstanceId,HttpCallBack httpCallBack) {
        Long classId;
        if(classInstanceId == null||classInstanceId==0){
            classId = -1L;
        }else{
            classId = classInstanceId;
        }
        ServerApiManager.getInstance().sendRequest(activity,String.format(getTrainingTraineesUrl, UserInfoManager.getInstance().getCenterId(), classId), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    /**
     * pageCount fills the second %d and pageNumber the third, after the center id, in that order.
     */
    public void loadMyClasses(Activity activity, Integer pageCount, Long pageNumber, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(loadMyClassesUrl, UserInfoManager.getInstance().getCenterId(), pageCount,pageNumber), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);
    }

    public void loadTrainingClassInstanceDetail(Activity activity,Long classInstanceId,HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(loadTrainingClassInstanceDetailUrl, UserInfoManager.getInstance().getCenterId(),classInstanceId), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);

    }

    public void loadTrainingCourses(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(loadTrainingCoursesUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);

    }

    public void reserve(Activity activity, CourseReserveRequest courseReserveRequest, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(courseReserveRequest));
        ServerApiManager.getInstance().sendRequest(activity,String.format(reserveUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, httpParams, false, false, httpCallBack);

    }

    /**
     * The keyword goes in the JSON body, while the class instance id and pageCount go in the path,
     * so this search is a POST rather than a GET.
     */
    public void searchTrainee(Activity activity, String searchTxt, long classInstanceId, int pageCount, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        Map map = new HashMap();
        map.put("keyword",searchTxt);
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity,String.format(searchTraineeUrl, UserInfoManager.getInstance().getCenterId(), classInstanceId,pageCount), KJHttp.JSON, KJHttp.POST, httpParams, false, false, httpCallBack);

    }

    /**
     * The boolean is appended as text after formatting to complete the isOnlyMine query parameter.
     */
    public void trainingClassDetail(Activity activity, Long classInstanceId, boolean isOnlyMine, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,String.format(trainingClassDetailUrl, UserInfoManager.getInstance().getCenterId(), classInstanceId)+isOnlyMine, KJHttp.JSON, KJHttp.GET, null, false, false, httpCallBack);

    }
}
