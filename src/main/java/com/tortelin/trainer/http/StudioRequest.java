/*
 * Builds the studio-course HTTP requests. Each method fills one of the path templates below with
 * String.format, may serialize a body to JSON through HttpParams, and passes both to
 * ServerApiManager.sendRequest along with the caller's Activity and HttpCallBack. Nothing is
 * returned, so results reach the caller only through the callback. Many paths read the centre id
 * from UserInfoManager at call time instead of taking it as a parameter, so that state must be set
 * before those methods run. Some methods choose between studio, group-course and training-class
 * endpoints from boolean flags or from which activities are open.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.domain.studio.StudioReservationUpdate;
import com.tortelin.trainer.domain.studio.TraineeReserveCourseCard;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.team.teamSchedule.TeamScheduleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance is reached through getInstance. Its fields are fixed path templates and hold
 * no per-request state, so the same object serves every call.
 */
public class StudioRequest {
    /**
     * getInstance fills this on first use. It is public, so it can also be read or assigned
     * directly.
     */
    public static StudioRequest request;
    /**
     * Java rejects a forward reference from one instance initializer to a later field, so basePath
     * must stay declared above every template built from it.
     */
    private String basePath = "/api/studioApi";
    /**
     * Templates use %d for Long or int values and %s for strings. Passing a String to a %d slot
     * makes String.format throw IllegalFormatConversionException, while a null Long is formatted
     * as the text "null" and sent in the path.
     */
    private String getReservationDetailUrl = basePath + "/reservationDetail/%d";
    private String addReservationUrl = basePath + "/reserve";
    private String getStudioCoursesUrl = basePath + "/studioCourses";
    private String reservationsUrl = basePath + "/reservations/%d";
    /**
     * The slots are the course id and then the dash-free date. A trainer id, when given, goes in
     * the query string instead of the path.
     */
    private String getAllowReserveMembersUrl = basePath + "/allowReserveMembers/%d/%s";
    /**
     * 团队排期上面的添加会员
     */
    private String getAllowReserveMembersUrl2 = basePath + "/allowReserveMembers/%d/%d/%s";
    private String addTraineeUrl = basePath + "/add/%d";
    private String cancelCourseUrl = basePath + "/cancelCourse/%d";
    private String deleteCourseUrl = basePath + "/deleteCourse/%d";
    private String cancelReserveUrl = basePath + "/cancelReserve/%d";
    private String editReservationUrl = basePath + "/reserve/%d";
    private String getSignQrUrl = basePath + "/signUrl/%d";
    private String getCoursesUrl = basePath + "/%d/courses/%s"; // /{trainerId}/courses/{studentId}
    /**
     * The slots are trainer id, studio course id, and then the student name as text.
     */
    private String getCardsUrl = basePath + "/%d/%d/cards/%s";
    private String metadataUrl = basePath + "/%d/consumesMetadata";
    private String getStudioCourseConsumesUrl = basePath + "/%d/studioCourseConsumes";
    private String getGroupCourseConsumesUrl = basePath + "/%d/groupCourseConsumes";
    /**
     * This template and the training-class detail template sit under /api/trainingApi, not under
     * basePath.
     */
    private String getTrainingClassConsumesUrl = "/api/trainingApi/%d/trainingClassConsumes";

    /**
     * Three slots: centre id, trainer id and studio course id. The group and training-class
     * variants below take only the centre id and the course id.
     */
    private String getReservationDetailsUrl = basePath + "/%d/reservationDetails/%d/%d";
    private String getGroupReservationDetailsUrl = basePath + "/%d/groupCourseReservations/%d";
    private String getTrainingClassReservationsDetailUrl = "/api/trainingApi/%d/trainingClassReservations/%d";

    /**
     * One date slot followed by a fixed v2 suffix; the weekly variant below takes a start date and
     * an end date instead.
     */
    private String getScheduleListUrl = basePath + "/%d/schedule/%s/v2";
    private String getScheduleWeekListUrl = basePath + "/%d/schedule/%s/%s";
    private String saveRemarkUrl = "/api/course/reservation/save";
    /**
     * Four slots: centre id, trainer id, trainee id, and a date string that getUsableCards builds
     * itself.
     */
    private String getUsableCardsUrl = "/api/center/studio/%d/getUsableCards/%d/%d/%s";
    //查询会员课程卡信息
    private String getCardDetailUrl = "/api/membership/%d/contract/%d";
    //查询某个排课，可取消的名单
    private String getCancelReservationsUrl = basePath + "/getCancelReservations/%d";


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StudioRequest getInstance() {
        if (request == null) {
            request = new StudioRequest();
        }
        return request;
    }

    /**
     * 初始化约课详情
     */
    public void getReservationDetail(Activity activity, Long courseId, HttpCallBack callBack) {
        // courseId fills the only slot, and the request is a GET with no body.
        String url = String.format(getReservationDetailUrl, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 添加约课
     */
    public void addReservation(Activity activity, CourseReserveRequest request, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The whole CourseReserveRequest is serialized as the POST body; the URL carries no ids.
        params.putJsonParams(JsonUtils.toJson(request));

        ServerApiManager.getInstance().sendRequest(activity, addReservationUrl, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * 获取有效课程卡列表
     */
    public void getCourses(Activity activity, Long trainerId, String studentId, HttpCallBack callBack) {
        String url = String.format(getCoursesUrl, trainerId, studentId);

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 获取空中健身课程安排
     */
    public void getStudioCourses(Activity activity, Long trainerId, HttpCallBack callBack) {
        String url = getStudioCoursesUrl;

        // The trainer filter is optional. With trainerId 7 the URL becomes
        // /api/studioApi/studioCourses?trainerId=7; with null it stays unfiltered.
        if (trainerId != null) {
            url = url + "?trainerId=" + trainerId;
        }

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);

    }

    /**
     * 获取某个课程所有约课信息
     */
    public void getReservations(Activity activity, Long courseId, HttpCallBack callBack) {
        // Course id in the path and a GET with no body, the same shape as getReservationDetail but
        // on the reservations path.
        String url = String.format(reservationsUrl, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 获取会员课程卡
     */
    public void getCards(Activity activity, Long trainerId, Long studioCourseId, String studentName, HttpCallBack callBack) {
        // studentName is placed in the path exactly as given, because String.format does no URL
        // encoding.
        String url = String.format(getCardsUrl, trainerId, studioCourseId, studentName);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 添加参与者
     */
    public void addTrainee(Activity activity, List<TraineeReserveCourseCard> traineeCards, Long courseId, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The list is wrapped under the key traineeCards, so the PUT body is an object
        // {"traineeCards": [...]} rather than a bare array.
        map.put("traineeCards", traineeCards);
        params.putJsonParams(JsonUtils.toJson(map));

        String url = String.format(addTraineeUrl, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, params, false, false, callBack);
    }

    /**
     * 取消课程
     */
    public void cancelCourse(Activity activity, Long courseId, HttpCallBack callBack) {
        String url = String.format(cancelCourseUrl, courseId);
        // A PUT with no body; the course id in the path alone identifies what is cancelled.
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, false, callBack);

    }

    /**
     * 取消约课
     */
    public void cancelReserve(Activity activity, Long reserveId, HttpCallBack callBack) {
        // The path takes a reservation id, not a course id. Like cancelCourse, it is a PUT with no
        // body.
        String url = String.format(cancelReserveUrl, reserveId);

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, false, callBack);
    }

    /**
     * 删除课程
     */
    public void deleteCourse(Activity activity, Long reserveId, HttpCallBack callBack) {
        // The reserveId parameter fills the deleteCourse slot, and the call uses HTTP DELETE with
        // no body.
        String url = String.format(deleteCourseUrl, reserveId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, false, callBack);

    }

    /**
     * 编辑约课（修改）
     */
    public void editReservation(Activity activity, Long id, String date, String startTime, String comment, Integer remindType, String remindIdentity, Long roomId, Long classId, Long catalogId, boolean wxShow, Integer groundType, String groundId, String siteId, Boolean ignoreGroundLock, HttpCallBack callBack) {
        HttpParams params = new HttpParams();

        // Every argument is copied onto one StudioReservationUpdate, which is then serialized
        // whole as the PUT body.
        StudioReservationUpdate update = new StudioReservationUpdate();

        update.setComment(comment);
        update.setDate(date);
        update.setStartTime(startTime);
        update.setRemindType(remindType);
        update.setRemindIdentity(remindIdentity);
        update.setClassId(classId);
        update.setRoomId(roomId);
        update.setCatalogId(catalogId);
        update.setWxShow(wxShow);

        update.setGroundType(groundType);
        update.setGroundId(groundId);
        // siteId and ignoreGroundLock are stored in the differently named fields groundSiteId and
        // ignoreGroundLockConflict.
        update.setGroundSiteId(siteId);
        update.setIgnoreGroundLockConflict(ignoreGroundLock);

        params.putJsonParams(JsonUtils.toJson(update));

        // id goes in the path. This uses the same reserve prefix as addReservation, but with an id
        // slot and PUT instead of POST.
        String url = String.format(editReservationUrl, id);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, params, false, false, callBack);

    }

    /**
     * 获取可约课会员列表
     */
    public void getAllowReserveMembersUrl(Activity activity, Long trainerId, Long course, String date, HttpCallBack callBack) {
        // The endpoint is chosen by whether a TeamScheduleActivity is present in the activity
        // stack, not by which activity made the call.
        Activity teamSchedule = KJActivityStack.create().findActivity(TeamScheduleActivity.class);
        if (teamSchedule != null) {
            // In the team-schedule variant, trainerId is the first path slot and course the
            // second. Every '-' in date is removed, so a yyyy-MM-dd string becomes yyyyMMdd. date
            // must be non-null here and in both branches below, since replace is called on it.
            String url = String.format(getAllowReserveMembersUrl2, trainerId, course, date.replace("-", ""));
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
        } else {
            // Outside the team schedule the trainer is optional and travels as a query parameter.
            // For example, course 12 with trainerId 3 gives
            // /allowReserveMembers/12/{date}?trainerId=3.
            if (trainerId != null) {
                String url = String.format(getAllowReserveMembersUrl, course, date.replace("-", "")) + "?trainerId=" + trainerId;
                ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
            } else {
                String url = String.format(getAllowReserveMembersUrl, course, date.replace("-", ""));
                ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
            }


        }
    }

    /**
     * 获取打卡二维码
     */
    public void getSignQr(Activity activity, Long courseId, HttpCallBack callBack) {
        String url = String.format(getSignQrUrl, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);

    }


    /**
     * 获取课程数据梯队
     */
    public void getMetadata(Activity activity, HttpCallBack callBack) {
        // The centre id is read from UserInfoManager at call time; the method takes no id from the
        // caller.
        String url = String.format(metadataUrl, UserInfoManager.getInstance().getCenterId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);

    }

    /**
     * 获取工作室课程上课情况
     */
    public void getStudioCourseConsumes(Activity activity, String starDate, String endDate, boolean isGroupCourse, boolean isTrainingClass, HttpCallBack callBack) {
        // The date range goes in a JSON POST body as startDate and endDate, not in the URL.
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", starDate);
        map.put("endDate", endDate);
        params.putJsonParams(JsonUtils.toJson(map));

        // isTrainingClass is tested first, so when both flags are true the training-class endpoint
        // is used. With both flags false, the studio endpoint is used.
        if (isTrainingClass) {
            String url = String.format(getTrainingClassConsumesUrl, UserInfoManager.getInstance().getCenterId());
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);

        } else if (isGroupCourse) {
            String url = String.format(getGroupCourseConsumesUrl, UserInfoManager.getInstance().getCenterId());
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);

        } else {
            String url = String.format(getStudioCourseConsumesUrl, UserInfoManager.getInstance().getCenterId());
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
        }

    }

    /**
     * 获取团课课程上课情况
     */
    public void getGroupCourseConsumes(Activity activity, String starDate, String endDate, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", starDate);
        map.put("endDate", endDate);
        params.putJsonParams(JsonUtils.toJson(map));

        // This sends the same body to the same endpoint as getStudioCourseConsumes does with
        // isGroupCourse true and isTrainingClass false.
        String url = String.format(getGroupCourseConsumesUrl, UserInfoManager.getInstance().getCenterId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * 获取工作室课程约课/签到情况
     */
    public void getReservationDetails(Activity activity, String starDate, String endDate, Long trainerId, Long studioCourseId, boolean isGroupCourse, boolean isTrainingClass, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", starDate);
        map.put("endDate", endDate);
        params.putJsonParams(JsonUtils.toJson(map));

        // Here isGroupCourse is tested first, the reverse of getStudioCourseConsumes, so with both
        // flags true this method picks the group endpoint.
        if (isGroupCourse) {
            String url = String.format(getGroupReservationDetailsUrl, UserInfoManager.getInstance().getCenterId(), studioCourseId);
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
        } else if (isTrainingClass) {
            String url = String.format(getTrainingClassReservationsDetailUrl, UserInfoManager.getInstance().getCenterId(), studioCourseId);
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
        } else {
            // trainerId is used only in this studio branch; the group and training-class paths
            // ignore it.
            String url = String.format(getReservationDetailsUrl, UserInfoManager.getInstance().getCenterId(), trainerId, studioCourseId);
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);

        }
    }

    /**
     * 获得私教课表
     */
    public void getScheduleList(Activity activity, String date, HttpCallBack callBack) {
        // date is inserted as given, with no dash removal, unlike in getAllowReserveMembersUrl.
        String url = String.format(getScheduleListUrl, UserInfoManager.getInstance().getCenterId(), date);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 获得私教课表按周
     */
    public void getScheduleWeekListUrl(Activity activity, String startDate, String endDate, HttpCallBack callBack) {
        // The two dates fill the two %s slots in start, end order.
        String url = String.format(getScheduleWeekListUrl, UserInfoManager.getInstance().getCenterId(), startDate, endDate);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * 保存备注
     */
    public void saveRemark(Activity activity, Long id, String remark, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The id travels in the body together with the remark. The URL is fixed and carries no
        // centre id.
        map.put("id", id);
        map.put("remark", remark);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, saveRemarkUrl, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);

    }

    /**
     * 获取可用课程卡
     */
    public void getUsableCards(Activity activity, Long trainerId, Long traineeId, HttpCallBack callBack) {
        // The last slot is the string DateUtils.getNowTime returns for the pattern yyyy年MM月dd日. It
        // is computed on each call and placed in the path without encoding.
        String url = String.format(getUsableCardsUrl, UserInfoManager.getInstance().getCenterId(), trainerId, traineeId, DateUtils.getNowTime("yyyy年MM月dd日"));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);

    }

    /**
     * 课程卡详情
     */
    public void getCardDetail(Activity activity, Long contractId, HttpCallBack callBack) {
        // The slots are the centre id and then the contract id.
        String url = String.format(getCardDetailUrl, UserInfoManager.getInstance().getCenterId(), contractId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);

    }

    /**
     * 获取某个排课可取消的客户
     */
    public void getCancelReservations(Activity activity, Long reservationId, HttpCallBack callBack) {
        // reservationId is the single id that fills the path slot.
        String url = String.format(getCancelReservationsUrl, reservationId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }
}
