/*
 * Builds the request addresses the trainer app sends to its server, as plain strings. Most methods
 * return a host-less path under /api, made by joining ids, page numbers, date strings and boolean
 * flags into fixed templates. Methods for /web pages and the agreement page put BASE_URL in front
 * to give a full address, and a few return complete external addresses. The only fields are the
 * two mutable host strings. Several methods read the current session through UserInfoManager, the
 * stored identify preference through PreferUtils with AppContext.mCtx, or AppContext.isTraining,
 * so what they return depends on the state at the moment of the call.
 */
package com.tortelin.trainer.base;

import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;

/**
 * All members are static and no instance state exists, so each method is called on the class and
 * its result depends only on its arguments plus any session or preference values it reads during
 * that call.
 */
public class Url {
    /**
     * Public, static and not final, so it can be reassigned at run time. The /web builders and
     * getAgreementUrl read it on every call, so a new value shows up in all later results.
     * getShareWorkoutUrl2 writes its host as a literal and does not follow this field.
     */
    public static String BASE_URL = "https://www.trainer-app.example";
    public static String BASE_URL_2 = "https://www.trainer-app.example";

    public static String uploadTraineeSign(long courseId) {
        // The course id is the last path segment, so for courseId 42 the result is
        // /api/trainerApp/saleCourse/upload/perCourseSign/42.
        return "/api/trainerApp/saleCourse/upload/perCourseSign/" + courseId;
    }

    public static String getRegisterUrl() {
        return "/api/trainer/register";
    }

    public static String getLoginUrl() {
        return "/api/auth/trainer/login/v2";
    }

    public static String getCheckVersionUrl() {
        return "/api/androidAppVersion/trainer";
    }

    public static String getVerifySmsCodeUrl() {
        return "/api/auth/verifySmsCode";
    }

    public static String getHelpUrl() {
        // Returns a complete external address, not a path, so nothing here puts BASE_URL in front
        // of it.
        return "http://mp.weixin.qq.com/s?__biz=MzI1MjA4NTAxMg==&mid=403995397&idx=1&sn=a95aad301a8b6e96c59b6573aa72f996#rd";
    }

    public static String getCourseCardUrl() {
        return "/api/membership/card/list";
    }

    public static String cardListUrl(boolean isTraining) {
        // Only two results are possible: true gives /api/card/traininglist and false gives
        // /api/card/list.
        return isTraining ? "/api/card/traininglist" : "/api/card/list";
    }

    public static String getCoursesUrl() {
        return "/api/course/private/list";
    }

    public static String getTraineeGroupUrl() {
        return "/api/trainer/groups";
    }

    public static String getNewTraineesUrl(int page) {
        // The page number is used as given, with no range check, so page 0 and negative values
        // pass straight into the path.
        return "/api/trainer/trainees/orderByCreateTime/" + page;
    }

    public static String getLazyTraineeUrl(int trainerId, int page) {
        // The trainer id comes before the literal trainees segment and the page after it, so
        // trainerId 8 and page 2 give /api/trainer/lazy/8/trainees/2. Swapping the arguments still
        // compiles but sends a different path.
        return "/api/trainer/lazy/" + trainerId + "/trainees/" + page;
    }

    public static String getActiveTraineeUrl(int trainerId, int page) {
        return "/api/trainer/active/" + trainerId + "/trainees/" + page;
    }

    public static String getAllTraineeUrl() {
        // The query value is true only when the current trainer's center info reports
        // getTrainCourse() as true and the stored identify value equals 1. Because &&
        // short-circuits, PreferUtils is not read at all when the first test is false. Both values
        // are read at call time, so the URL follows the session as it stands then.
        return "/api/trainerApp/trainee/member/list/v2?trainingCourse=" + (UserInfoManager.getInstance().getTrainer()
                .getOtherInfoInCenter().getTrainCourse() && PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getProposedPersonalMembersUrl() {
        // Uses the same trainingCourse rule as getAllTraineeUrl, so the two lists always carry the
        // same flag for the same session state.
        return "/api/trainerApp/trainee/proposedMember/list?trainingCourse=" + (UserInfoManager.getInstance()
                .getTrainer().getOtherInfoInCenter().getTrainCourse() && PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getTraineeWithoutProgramUrl() {
        return "/api/trainer/traineeswithoutprogram";
    }

    public static String getTraineeWithoutProgramUrl2(int trainerId) {
        // Same path as getTraineeWithoutProgramUrl with the trainer id added as an extra segment,
        // so it asks for a named trainer instead of leaving the trainer unstated.
        return "/api/trainer/traineeswithoutprogram/" + trainerId;
    }

    public static String getTraineeWithProgramUrl() {
        return "/api/trainer/traineeswithprogram";
    }

    public static String getTraineeWithProgramUrl2(int trainerId) {
        // Mirrors getTraineeWithoutProgramUrl2 for trainees that have a program: the trainer id is
        // appended after the fixed path.
        return "/api/trainer/traineeswithprogram/" + trainerId;
    }

    public static String getTraineeWorkoutUrl(long workoutId) {
        return "/api/workout/" + workoutId;
    }

    public static String getTemplateUrl() {
        return "/api/program/myTemplates";
    }

    public static String getDeleteTemplateUrl(long programId) {
        // For the same id this gives exactly the same string as getTraineeProgramUrl, so the
        // address alone does not tell the two uses apart.
        return "/api/program/" + programId;
    }

    public static String getAddWorkoutUrl(long programId) {
        return "/api/program/" + programId + "/workout";
    }

    public static String getUpdateActionDetailUrl(long actionId) {
        return "/api/action/details/" + actionId;
    }

    public static String getAllActionUrl() {
        return "/api/actionType/all";
    }

    public static String addOrRemoveActionCollectUrl(Long actionId) {
        // The id is a boxed Long. String concatenation turns a null into the text null, so the
        // path ends in /null rather than throwing.
        return "/api/actionCollection/addOrRemove/" + actionId;
    }

    public static String getNewActionDetailUrl() {
        return "/api/action/details/newId";
    }

    public static String getDeleteOrUpdateActionUrl(long workoutId) {
        // One path serves both deleting and updating a workout's actions; the builder gives no way
        // to tell the two apart.
        return "/api/workout/" + workoutId + "/actions";
    }

    public static String getCopyProgramWorkoutUrl(long programId) {
        return "/api/program/" + programId + "/copyWorkouts";
    }

    public static String getDeleteProgramWorkoutUrl(long programId) {
        return "/api/program/" + programId + "/workouts";
    }

    public static String getSaveTemplateUrl(long programId) {
        return "/api/program/" + programId + "/saveAsTemplate";
    }

    public static String sortProgramUrl(long programId) {
        return "/api/program/" + programId + "/sortWorkouts";
    }

    public static String getNewTemplateUrl() {
        return "/api/program/newTemplate";
    }

    public static String getImportTemplateUrl(long programId, long templateId) {
        // The program id comes first and the template id second. For programId 7 and templateId 3
        // the result is /api/program/7/copyFrom/3.
        return "/api/program/" + programId + "/copyFrom/" + templateId;
    }

    public static String getTraineesByGroupIdUrl(long groupId) {
        return "/api/trainer/group/trainees/" + groupId;
    }

    public static String getUpdateTraineeUrl(long traineeId) {
        return "/api/trainee/" + traineeId + "/profile";
    }

    public static String getTrainerConsoleMonthReportUrl(long centerId) {
        // Unlike the /api builders this returns a full address: BASE_URL, then /web/center/, the
        // center id and the report name.
        return BASE_URL + "/web/center/" + centerId + "/trainerConsoleMonthReport";
    }

    public static String getTrainerConsoleDayReportUrl(long centerId) {
        return BASE_URL + "/web/center/" + centerId + "/trainerConsoleDayReport";
    }

    public static String getTeamCalendarUrl() {
        return BASE_URL + "/web/trainer/teamCalendar";
    }

    public static String getTeamPrivateCalendar() {
        return BASE_URL + "/web/trainer/teamPrivateCalendar";
    }

    public static String getAddTraineeUrl() {
        return BASE_URL + "/web/trainer/addTrainee";
    }

    public static String addPrivateClassUrl() {
        return BASE_URL + "/web/trainer/addCourseTrainee";
    }

    public static String getPrivateClassChartUrl() {
        return BASE_URL + "/web/trainer/reportMemberConsume";
    }

    public static String getPrivateClassTeamChartUrl() {
        return BASE_URL + "/web/trainer/reportTeamMemberConsume";
    }

    public static String getPrivateClassPaymentChartUrl() {
        return BASE_URL + "/web/trainer/reportCourseInfo";
    }

    public static String getPrivateClassPaymentTeamChartUrl() {
        return BASE_URL + "/web/trainer/reportTeamCourseInfo";
    }

    public static String getTraineeOrderUrl(long traineeId, int page) {
        // The trainee id comes before the page, so traineeId 5 and page 2 give
        // /api/trainerApp/trainee/course/5/2.
        return "/api/trainerApp/trainee/course/" + traineeId + "/" + page;
    }

    public static String getTraineeHistoryOrderUrl(long traineeId, int page, boolean trainingCourse) {
        // The boolean is written as the text true or false. For traineeId 5, page 2 and false the
        // result is /api/trainerApp/trainee/courseHistory/5/2/v3?trainingCourse=false.
        return "/api/trainerApp/trainee/courseHistory/" + traineeId + "/" + page + "/v3?trainingCourse=" + trainingCourse;
    }

    public static String getUpdateStatusUrl(int status) {
        // The status integer becomes the last segment exactly as given; no allowed values are
        // checked here.
        return "/api/trainer/status/" + status;
    }

    public static String getStatusUrl() {
        return "/api/trainer/getStatus";
    }

    public static String getRemoveTraineeUrl(long traineeId) {
        return "/api/trainerApp/removeTrainee/" + traineeId;
    }

    public static String getConsumeSummaryUrl(long traineeId, String startDate, String endDate) {
        // Both date strings go in as given, with no formatting or encoding, so callers must pass
        // them in the form the server path expects. isTraining is true only when the stored
        // identify value equals 1.
        return "/api/trainerApp/report/consumeSummary/" + traineeId + "/" + startDate + "/" + endDate + "?isTraining=" + (PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getBodyCheckHistoryListUrl(long centerId, long traineeId, int page) {
        // The center id comes before the trainee id, then the literal bodyCheckHistory and the
        // page.
        return "/api/center/trainee/" + centerId + "/" + traineeId + "/bodyCheckHistory/" + page;
    }

    public static String getBodyCheckHistoryDiffUrl(long traineeId, long historyId, long shareTrainerId) {
        // Builds a full page address. The history id is a path segment and the sharing trainer's
        // id goes into the shareTrainerId query parameter.
        return BASE_URL + "/web/trainee/bodyCheckHistoryDiff/" + traineeId + "/" + historyId + "?shareTrainerId=" + shareTrainerId;
    }

    public static String getConsumeDetailUrl(long traineeId, String startDate, String endDate) {
        // Uses the same dates and isTraining rule as getConsumeSummaryUrl and differs only in the
        // consumeDetail segment.
        return "/api/trainerApp/report/consumeDetail/" + traineeId + "/" + startDate + "/" + endDate + "?isTraining=" + (PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getTraineeConsumeSummaryUrl(long traineeId) {
        return "/api/trainerApp/report/traineeConsumeSummary/" + traineeId;
    }

    public static String getTraineeConsumeDetailUrl(long traineeId, int page, boolean trainingCourse) {
        // The trainee id and page are path segments before /v2, and the caller's flag becomes the
        // trainingCourse query value.
        return "/api/trainerApp/report/traineeConsumeDetail/" + traineeId + "/" + page + "/v2?trainingCourse=" + trainingCourse;
    }

    public static String getWorktopSummaryUrl(String startDate, String endDate) {
        // Takes no trainee or center id. Only the date range and the identify-based isTraining
        // flag shape the request.
        return "/api/trainerApp/report/worktop/summary/" + startDate + "/" + endDate + "?isTraining=" + (PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getCourseDepositSummaryUrl(long centerId, String startDate, String endDate) {
        return "/api/trainerApp/report/courseDepositSummary/" + centerId + "/" + startDate + "/" + endDate;
    }

    public static String getCourseDepositDetailUrl(long centerId, String startDate, String endDate) {
        return "/api/trainerApp/report/courseDepositDetail/" + centerId + "/" + startDate + "/" + endDate;
    }

    public static String getTeamConsumeDetailUrl(String startDate, String endDate) {
        // The team form of getConsumeDetailUrl: the trainee id is replaced by the literal team
        // segment, and the same isTraining rule applies.
        return "/api/trainerApp/report/consumeDetail/team/" + startDate + "/" + endDate + "?isTraining=" + (PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getTeamCourseDepositDetailUrl(String startDate, String endDate) {
        // The team variants drop the center id and add a literal team segment before the dates.
        // Unlike the consume report builders they carry no isTraining flag.
        return "/api/trainerApp/report/courseDepositDetail/team/" + startDate + "/" + endDate;
    }

    public static String getTeamCourseDepositSummaryUrl(String startDate, String endDate) {
        return "/api/trainerApp/report/courseDepositSummary/team/" + startDate + "/" + endDate;
    }

    public static String getUpdateTraineeRequestStatusUrl(long objectiveId) {
        return "/api/trainerApp/objective/read/" + objectiveId;
    }

    public static String getTraineeLastHistoryInfoUrl(long traineeId) {
        return "/api/trainee/" + traineeId + "/last/history/info";
    }

    public static String addTraineeHistoryInfoUrl(long traineeId) {
        return "/api/trainerApp/manageTrainee/profile/history/add/" + traineeId;
    }

    public static String getTraineeInfoUrl(long traineeId) {
        return "/api/trainerApp/trainee/" + traineeId + "/information";
    }

    public static String getReservedCourseInstancesUrl() {
        return "/api/trainerApp/calendar/teamPrivateCalendar/reserved_instances";
    }

    public static String getReservedPrivateCourseInstancesInDayViewForAppUrl(long centerId, String date, int trainerId) {
        // The date string is placed raw between the center id and the trainer id, then
        // /app/reserved_instances follows.
        return "/api/center/course/" + centerId + "/" + date + "/" + trainerId + "/app/reserved_instances";
    }

    public static String getReservedGroupCourseInstancesUrl(long centerId) {
        return "/api/center/course/" + centerId + "/reserved_instances";
    }

    public static String getUpdateTraineeGroupUrl(long traineeId, long groupId) {
        // The trainee id and group id each follow their own literal segment, so the order in the
        // result matches the order of the arguments.
        return "/api/trainer/trainee/" + traineeId + "/group/" + groupId;
    }

    public static String getTraineeReservedCourseUrl(long traineeId, int page) {
        return "/api/trainerApp/group/course/" + traineeId + "/" + page;
    }

    public static String getUserListUrl() {
        return "/api/account/userList";
    }

    public static String getVideoUrl(String videoPath) {
        // This initial empty value is replaced at once by the next line and never reaches the
        // result.
        String segment = "";
        // Every slash in the path is turned into an underscore so the whole video path fits into a
        // single URL segment. A null videoPath throws NullPointerException here.
        segment = videoPath.replace("/", "_");
        // Then every dot becomes @. Neither replacement produces the other's character, so the
        // order of the two steps does not change the result. For video/a.mp4 the segment is
        // video_a@mp4.
        segment = segment.replace(".", "@");
        return "/api/wx/workout/action/videoUrl/" + segment;
    }

    public static String getDeleteTrainingActionUrl(long actionId) {
        return "/api/wx/workout/" + actionId + "/deleteAction";
    }

    public static String getUpdateTrainerSettingUrl() {
        return "/api/trainer/setting/update";
    }

    public static String getTrainerSettingUrl() {
        return "/api/trainer/setting";
    }

    public static String getUpdateInfoUrl() {
        return "/api/trainer/updateInfo";
    }

    public static String getLogIdUrl(long workoutId, long partId) {
        // Workout id and part id always appear in this order directly after /api/wx/workout/. The
        // addActions, addActionGroup, addAction and completed builders use the same prefix.
        return "/api/wx/workout/" + workoutId + "/" + partId + "/trainer/start";
    }

    public static String lastWorkoutUrl(long traineeId, long workoutId) {
        return "/api/wx/workout/last/log/" + traineeId + "/" + workoutId;
    }

    public static String getAddTrainingActionsUrl(long workoutId, long partId) {
        return "/api/wx/workout/" + workoutId + "/" + partId + "/addActions";
    }

    public static String getAddTrainingActionsNewUrl(long workoutId, long partId) {
        // Same as getAddTrainingActionsUrl with a trailing /new segment added.
        return "/api/wx/workout/" + workoutId + "/" + partId + "/addActions/new";
    }

    public static String getAddTrainingActionGroupUrl(long workoutId, long partId) {
        return "/api/wx/workout/" + workoutId + "/" + partId + "/addActionGroup";
    }

    public static String getAddActionUrl(long workoutId, long partId) {
        return "/api/wx/workout/" + workoutId + "/" + partId + "/addAction";
    }

    public static String getUpdateActionUrl(long actionLogId) {
        // Addresses a single action log by its id alone; it does not include the workout or part
        // id.
        return "/api/wx/workout/actionLog/" + actionLogId;
    }

    public static String getCompleteActionUrl(long actionLogId) {
        // Uses the same action log id as getUpdateActionUrl, but under
        // /api/wx/workout/workout/actionLog/, with /completed added at the end.
        return "/api/wx/workout/workout/actionLog/" + actionLogId + "/completed";
    }

    public static String getUpdateBatchActionUrl() {
        return "/api/wx/workout/actionLog/batch";
    }

    public static String getCompleteWorkout(long workoutId, long partId) {
        return "/api/wx/workout/" + workoutId + "/" + partId + "/completed";
    }

    public static String getFeedbackUrl(long logId, int feeling) {
        // The feeling integer is used as given, so for logId 10 and feeling 3 the path ends in
        // /log/10/feeling/3.
        return "/api/wx/workout/log/" + logId + "/feeling/" + feeling;
    }

    public static String getGroupUrl() {
        return "/api/trainer/groupsAndTraineeCount";
    }

    public static String modifyGroupUrl() {
        return "/api/trainer/group/modify";
    }

    public static String deleteGroupUrl(long groupId) {
        return "/api/trainer/group/delete/" + groupId;
    }

    public static String getTraineeFollowUrl(long traineeId, int flag) {
        // The flag integer goes into the path unchanged after the trainee id. No values are
        // checked here.
        return "/api/trainerApp/trainee/follow/" + traineeId + "/" + flag;
    }

    public static String getTraineesByFlagUrl(int flag) {
        return "/api/trainee/flaged/" + flag;
    }

    public static String getSetTraineeMoreFlagUrl(long traineeId, int flag) {
        // Differs from getTraineeFlagUrl only in the moreFlag segment; both place the trainee id
        // before the flag.
        return "/api/trainee/" + traineeId + "/moreFlag/" + flag;
    }

    public static String getTraineeFlagUrl(long traineeId, int flag) {
        return "/api/trainee/" + traineeId + "/flag/" + flag;
    }

    public static String getTrainingHistoryUrl(long traineeId, int page) {
        // The page size is fixed at 20 in the path. Page 3 gives
        // /api/trainee/{traineeId}/completed/history/3/20.
        return "/api/trainee/" + traineeId + "/completed/history/" + page + "/20";
    }

    public static String getTraineeProgramUrl(long programId) {
        return "/api/program/" + programId;
    }

    public static String getTrainingHistoryDetailUrl(long completionId) {
        return "/api/workout/completion/" + completionId + "/detail";
    }

    public static String getNewReservationUrl(boolean checkTimeConflict) {
        // The boolean is rendered as true or false in the checkTimeConflict query parameter.
        // getLoopReservationUrl and getUpdateReservationUrl use the same convention.
        return "/api/course/reserve?checkTimeConflict=" + checkTimeConflict;
    }

    public static String getTeamReservationDetailUrl(long courseId, long instanceId, String date) {
        // The course id, instance id and raw date string are joined with slashes under
        // reservation_list.
        return "/api/course/reservation_list/" + courseId + "/" + instanceId + "/" + date;
    }

    public static String addTraineeUrl() {
        return "/api/trainerApp/addTrainee/searchPhone";
    }

    public static String addTraineeByPhoneUrl() {
        return "/api/trainerApp/addTrainee/addByPhone";
    }

    public static String addTraineeByTraineeIdUrl(long traineeId) {
        return "/api/trainerApp/addTrainee/byTraineeId/" + traineeId;
    }

    public static String getTraineeUrl(long traineeId, boolean isFromPublicResource) {
        // The flag is sent as the isFromPublicResource query value, so the same trainee id can
        // give two different addresses.
        return "/api/trainee/" + traineeId + "?isFromPublicResource=" + isFromPublicResource;
    }

    public static String getTraineeInfoHistoryUrl(long accountId) {
        return BASE_URL + "/web/wx/check/history?accountId=" + accountId;
    }

    public static String getTraineeSignUrl(long centerId, long traineeId) {
        // A full page address: the center id comes before the trainee id, followed by
        // checkInHistory.
        return BASE_URL + "/web/center/" + centerId + "/" + traineeId + "/checkInHistory";
    }

    public static String getCommonVideoUrl(String videoUrl) {
        // The center id comes from the current session when the method is called. videoUrl is
        // appended raw as a query value, so any & or # in it would end the parameter early unless
        // it is already encoded.
        return "/api/fitnessCenter/common/" + UserInfoManager.getInstance().getCenterId() + "/signedUrl?videoUrl=" + videoUrl;
    }

    public static String getUserInfoUrl(long traineeId) {
        return "/api/trainee/traineeApp/" + traineeId;
    }

    public static String getDepositChartUrl(long centerId) {
        return "/api/center/deposit/" + centerId + "/effective/list";
    }

    public static String getUpdateTrainerServiceUrl(long serviceId) {
        return "/api/trainer/service/" + serviceId;
    }

    public static String getCreateServiceUrl() {
        return "/api/trainer/service";
    }

    public static String getFitnessCenterUrl() {
        return "/api/trainer/fitnessCenter";
    }

    public static String getCreateProgramUrl(long centerId) {
        return "/api/program/new/" + centerId;
    }

    public static String getSaveTrainingCommentUrl(long workoutId) {
        return "/api/wx/workout/" + workoutId + "/saveComment";
    }

    public static String getBatchSaveTrainingCommentUrl() {
        return "/api/wx/workout/batch/saveComment";
    }

    public static String getHistoryProgramUrl(long traineeId, int page) {
        return "/api/trainee/" + traineeId + "/history/programs/" + page;
    }

    public static String getNotificationsUrl(long userId, int page) {
        return "/api/userNotification/trainer/getNotifications/" + userId + "/" + page;
    }

    public static String getNotificationBatchDeleteUrl() {
        return "/api/userNotification/batch/delete";
    }

    public static String getNotificationReadAllUrl(long userId) {
        return "/api/userNotification/all/read/" + userId;
    }

    public static String setNotificationStatusUrl(long notificationId, int status) {
        return "/api/userNotification/status/" + notificationId + "/" + status;
    }

    public static String getNotificationCountUrl() {
        return "/api/trainer/notification/count";
    }

    public static String getUnreadPrivateReservationsUrl() {
        return "/api/course/unreadPrivateReservations";
    }

    public static String getAppUpdateInfo() {
        // The whole path is a fixed literal with no arguments.
        return "/api/app/update/info/6";
    }

    public static String getCodeForRegisterUrl() {
        return "/api/auth/trainerRegister/requestSmsCode";
    }

    public static String getCodeForResetPwdUrl() {
        return "/api/auth/requestSmsCode";
    }

    public static String getCommonMsgUrl() {
        return "/api/comments/getComments";
    }

    public static String saveCommonMsgUrl() {
        return "/api/comments/saveComments";
    }

    public static String deleteCommonMsgUrl(long commentId) {
        return "/api/comments/deleteComment/" + commentId;
    }

    public static String getResetPasswordUrl() {
        return "/api/trainer/forgetPwd";
    }

    public static String getQuitCenterUrl(long trainerId) {
        return "/api/trainer/quit/" + trainerId;
    }

    public static String getGroupCourseDetailUrl(long courseId, long instanceId) {
        // The course id and instance id fill the slots in which getCourseArrangementByInstanceUrl
        // puts the center id and instance id, so the two results share a prefix but refer to
        // different kinds of id.
        return "/api/center/course/" + courseId + "/instance/" + instanceId;
    }

    public static String getCourseArrangementByInstanceUrl(long centerId, long instanceId) {
        return "/api/center/course/" + centerId + "/instance/" + instanceId + "/arrangement";
    }

    public static String getCourseListUrl(long centerId, int type, boolean viewTrainingCoursePage) {
        // The segments 0/2000 are fixed literals. Only the center id, the type integer and the
        // viewTrainingCoursePage flag change between calls.
        return "/api/center/course/" + centerId + "/list/" + type + "/0/2000?viewTrainingCoursePage=" + viewTrainingCoursePage;
    }

    public static String getReservedListUrl(long centerId, long instanceId) {
        return "/api/center/groupCourse/" + centerId + "/getReserveList/" + instanceId;
    }

    public static String getSeatsAndCardsUrl(long centerId, long instanceId, long memberId, long cardId) {
        // Four ids in a fixed order (center, instance, member, card), then seatsAndCards. Passing
        // them in a different order still compiles but builds a different path.
        return "/api/center/groupCourse/" + centerId + "/" + instanceId + "/" + memberId + "/" + cardId + "/seatsAndCards";
    }

    public static String reservedUrl(long centerId, long instanceId, long cardId) {
        // Reserving with a card uses the reserve segment and puts the card id last.
        return "/api/center/groupCourse/" + centerId + "/reserve/" + instanceId + "/" + cardId;
    }

    public static String reserveWithSeatUrl(long centerId, long traineeId, long instanceId, long seatId) {
        // Builds the reserve2 path with the seat id last, instead of the card id used by
        // reservedUrl.
        return "/api/center/groupCourse/" + centerId + "/reserve2/" + instanceId + "/" + seatId;
    }

    public static String cancelReservedUrl(long centerId, long reservationId) {
        // The reservation id comes between the center id and cancelReservation.
        return "/api/center/groupCourse/" + centerId + "/" + reservationId + "/cancelReservation";
    }

    public static String getGroupCourseTraineeOrderUrl(long centerId, long traineeId, int page) {
        // The reserve and completed history builders share the prefix
        // /api/trainee/course/{centerId}/{traineeId}/group/ and differ only in the next segment.
        return "/api/trainee/course/" + centerId + "/" + traineeId + "/group/reserve/history/" + page;
    }

    public static String getGroupCourseTraineeCourseUrl(long centerId, long traineeId, int page) {
        return "/api/trainee/course/" + centerId + "/" + traineeId + "/group/completed/history/" + page;
    }

    public static String getReservationUrl(long courseId) {
        return "/api/trainerApp/privateCourse/reservation/" + courseId;
    }

    public static String startReservationUrl(long reservationId) {
        return "/api/trainerApp/privateCourse/reservation/" + reservationId + "/start";
    }

    public static String getMemberQuickViewUrl(long traineeId) {
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
            PreferUtils.getIdentify(AppContext.mCtx);
        }
        // The returned path is built from traineeId alone, so traineeId 9 gives
        // /api/trainerApp/trainee/9/memberQuickView.
        return "/api/trainerApp/trainee/" + traineeId + "/memberQuickView";
    }

    public static String getProposedMemberQuickViewUrl(long traineeId) {
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
            PreferUtils.getIdentify(AppContext.mCtx);
        }
        // As in getMemberQuickViewUrl, the result depends only on traineeId, and ends in
        // proposedMemberQuickView.
        return "/api/trainerApp/trainee/" + traineeId + "/proposedMemberQuickView";
    }

    public static String getPrivateClassUrl(long traineeId) {
        // A full page address whose t query value is what Utils.getTimestamp returns for the
        // StringUtils.getDataTime string formatted as yyyy/MM/dd.
        return BASE_URL + "/web/trainer/reportTraineeConsumeDetail/" + traineeId + "?t=" + Utils.getTimestamp(StringUtils.getDataTime("yyyy/MM/dd"));
    }

    public static String getStudioCardMember(long memberId, int page, int pageSize, boolean memberOnCenter) {
        // The page and page size are both path segments, then the memberOnCenter flag. Member 4,
        // page 1, size 20 and true give
        // /api/membership/cardMember/4/list/v3/1/20?memberOnCenter=true.
        return "/api/membership/cardMember/" + memberId + "/list/v3/" + page + "/" + pageSize + "?memberOnCenter=" + memberOnCenter;
    }

    public static String loadDepositDetailUrl(long centerId, int page, long depositId) {
        return "/api/fitnessCenter/revenueReport/" + centerId + "/depositDetail/" + page + "/" + depositId;
    }

    public static String getCourseConsumeRankUrl(long centerId, Long courseId, boolean isChain, boolean training) {
        // courseId is boxed, so null becomes the text null in the path. The two flags go into the
        // isChain and training query values.
        return "/api/fitnessCenter/revenueReport/" + centerId + "/courseConsumeRank/" + courseId + "?isChain=" + isChain + "&training=" + training;
    }

    public static String addPrivateClassUrl(long memberId) {
        // This overload returns a host-less /api/membership path, while the no-argument
        // addPrivateClassUrl returns a full /web page address, even though the names match.
        return "/api/membership/" + memberId;
    }

    public static String getTraineeCardUrl(long traineeId) {
        // The isTraining query value comes from AppContext.isTraining, not from the identify
        // preference used by the report builders.
        return "/api/trainerApp/trainee/card/" + traineeId + "/list?isTraining=" + AppContext.isTraining;
    }

    public static String getTraineeCheckInHistoryUrl(long centerId, long traineeId, int page) {
        // The page size is fixed at 20 after the page number, as in getTrainingHistoryUrl.
        return "/api/center/trainee/" + centerId + "/" + traineeId + "/checkInHistory/" + page + "/20";
    }

    public static String loadTraineeByLinkerUrl(long centerId, Long linkerId) {
        // The boxed linkerId turns into the text null if it is null.
        return "/api/center/trainee/" + centerId + "/loadTraineeByLinker/" + linkerId;
    }

    public static String getUploadPhotoUrl() {
        return "/api/trainerApp/image/upload";
    }

    public static String getShareWorkoutUrl(String redirectUri) {
        // Returns a complete external OAuth authorize address. redirectUri is inserted raw as a
        // query value, so it must already be percent-encoded or its own slashes, & and # would
        // break the outer query.
        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=" + redirectUri + "&response_type=code&scope=snsapi_base&state=tortelin#wechat_redirect";
    }

    public static String getShareWorkoutUrl2(Long programId, Long workoutId, Long centerId, Long trainerId) {
        // The host is written here as a literal rather than read from BASE_URL, so reassigning
        // BASE_URL does not change this result. Each boxed id that is null appears as the text
        // null.
        return "https://www.trainer-app.example/web/wx/program/" + programId + "/workout/" + workoutId + "?centerId=" + centerId + "&trainerId=" + trainerId;
    }

    public static String getDeleteReservationUrl(long reservationId) {
        return "/api/course/reservation/" + reservationId;
    }

    public static String getReservationListUrl(String date) {
        // The center id is read from the session at call time and placed after the literal v2, at
        // the end of the path.
        return "/api/course/reservation_list/" + date + "/v2/" + UserInfoManager.getInstance().getCenterId();
    }

    public static String getUploadErrorUrl() {
        return "/api/error/log/save";
    }

    public static String getLoopReservationUrl(boolean checkTimeConflict) {
        // Same checkTimeConflict convention as getNewReservationUrl, but on the loopReserve path.
        return "/api/course/loopReserve?checkTimeConflict=" + checkTimeConflict;
    }

    public static String deleteTraineeFollowUpUrl(long traineeId, long followUpId) {
        return "/api/trainerApp/traineeFollowup/delete/" + traineeId + "/" + followUpId;
    }

    public static String getDeleteTrainingActionsUrl() {
        return "/api/wx/workout/deleteActions";
    }


    public static String deleteBodyCheckHistoryUrl(long historyId) {
        return "/api/trainee/bodyCheckHistory/" + historyId;
    }

    public static String getRefreshUserInfo() {
        return "/api/trainer/me/v2";
    }

    public static String getSaveConvUrl() {
        return "/api/leancloud/saveConv";
    }

    public static String getPaymentHistoryUrl(int page) {
        return "/api/trainer/pay/list/" + page;
    }

    public static String getTrainerList(Long studioId) {
        // A null studioId yields the text null in the path.
        return "/api/studioApi/" + studioId + "/trainers";
    }

    public static String changeTrainer(Long centerId, Long studioId, Long trainerId) {
        // Three ids in the order center, studio, then trainer after changeTrainer.
        return "/api/studioApi/" + centerId + "/" + studioId + "/changeTrainer/" + trainerId;
    }

    public static String getQrCodeUrl() {
        return "/api/trainer/qr";
    }

    public static String getReservationWeekListUrl(String startDate, String endDate) {
        // Like getReservationListUrl, the session center id is appended last, here after a start
        // and end date given as raw strings.
        return "/api/course/reservation_list/week/" + startDate + "/" + endDate + "/v2/" + UserInfoManager.getInstance().getCenterId();
    }

    public static String getReservationQrCodeUrl(long data) {
        return "/api/trainerApp/privateCourse/signReady/" + data;
    }

    public static String getUploadTraineeSignUrl(long data) {
        return "/api/course/reservation/" + data + "/completed";
    }

    public static String getOrderStatusUrl(long memberId, long data) {
        // The member id comes first, and the id named data follows the literal order segment.
        return "/api/saleConsultant/lcPay/getOrderStatus/" + memberId + "/order/" + data;
    }

    public static String getDepositPayQrCodeUrl(long memberId, long depositId, String payType) {
        // getDepositPayQrCodeUrl and submitDepositPayPhotoUrl build the same path apart from the
        // trailing /v2 that only the latter adds.
        return "/api/saleConsultant/lcPay/" + memberId + "/getPreDepositOrder/" + depositId + "/" + payType;
    }

    public static String removePreDepositUrl(long memberId, long depositId) {
        return "/api/saleConsultant/member/" + memberId + "/removePreDeposit/" + depositId;
    }

    public static String addPreDepositUrl(long memberId, long depositId) {
        return "/api/saleConsultant/member/" + memberId + "/addPreDeposit/" + depositId;
    }

    public static String editPreDepositUrl(long memberId, long depositId) {
        return "/api/saleConsultant/member/" + memberId + "/editPreDeposit/" + depositId;
    }

    public static String getDepositSignQrUrl(long centerId, long depositId) {
        return "/api/center/electronicContract/" + centerId + "/deposit/" + depositId + "/signQr";
    }

    public static String getSubstituteUrl(long reservationId, long trainerId) {
        // Path-only form of a substitute-trainer request. submitSubstituteApproveUrl builds a
        // related path under /api/weex/substitute with the center id and a substituteType query.
        return "/api/course/reservation/" + reservationId + "/newTrainer/" + trainerId;
    }

    public static String getPreDepositByTraineeUrl(long memberId, long traineeId) {
        return "/api/saleConsultant/member/" + memberId + "/traineePreDeposit/" + traineeId;
    }

    public static String getPreCardContractUrl(long memberId, long cardId, Long contractId) {
        // The base query always carries trainingClass from AppContext.isTraining plus
        // isSeller=true.
        String url = "/api/saleConsultant/member/" + memberId + "/" + cardId + "/preCardContract?trainingClass=" + AppContext.isTraining + "&isSeller=true";
        // contractId is optional. With null no contractId parameter is added; with 12 the result
        // ends in &isSeller=true&contractId=12.
        if (contractId != null) {
            url += "&contractId=" + contractId;
        }
        return url;
    }

    public static String addPreCardContractUrl(long memberId, boolean isApproval, boolean isCombine) {
        // checkSaleType=true and isSeller=true are fixed; only isApproval and isCombine vary.
        return "/api/saleConsultant/member/" + memberId + "/preCardContract?isApproval=" + isApproval + "&checkSaleType=true&isCombine=" + isCombine + "&isSeller=true";
    }

    public static String editPreCardContractUrl(long memberId, long contractId, boolean isApproval, boolean isCombine) {
        // Same query as addPreCardContractUrl, with the contract id inserted as a path segment
        // before the query.
        return "/api/saleConsultant/member/" + memberId + "/preCardContract/" + contractId + "?isApproval=" + isApproval + "&checkSaleType=true&isCombine=" + isCombine + "&isSeller=true";
    }

    public static String getTargetCardSaleTypeUrl(long centerId, long memberId, long cardId) {
        return "/api/membership/" + centerId + "/targetCardSaleType/" + memberId + "/" + cardId;
    }

    public static String getProtocolByMembershipCardUrl(long centerId, Long cardId, Integer cardType) {
        // cardId and cardType are boxed, so a null in either becomes the text null in the query.
        return "/api/saleConsultant/member/" + centerId + "/getProtocolByMembershipCard?cardId=" + cardId + "&cardType=" + cardType;
    }

    public static String signSaveCardProtocolsUrl(long memberId) {
        return "/api/saleConsultantV2/member/" + memberId + "/signSaveCardProtocols";
    }

    public static String getProtocolByMembershipCardUrl2(long memberId) {
        return "/api/saleConsultantV2/member/" + memberId + "/getShowCardProtocols";
    }

    public static String searchSponsors(long traineeId) {
        // searchInChainCenter is always sent as true; no argument can change it.
        return "/api/center/trainee/" + traineeId + "/searchSponsors?searchInChainCenter=true";
    }

    public static String submitDepositPayPhotoUrl(long memberId, long depositId, String payType) {
        return "/api/saleConsultant/lcPay/" + memberId + "/getPreDepositOrder/" + depositId + "/" + payType + "/v2";
    }

    public static String submitPayPhotoUrl(long memberId, long depositId, String payType, boolean checkSaleType, boolean checkCardProtocol) {
        // Argument names differ from the query keys: checkSaleType fills restrictTime and
        // checkCardProtocol fills pay. With true and false the query is
        // ?restrictTime=true&pay=false.
        return "/api/saleConsultant/lcPay/" + memberId + "/getAggregateOrder/" + depositId + "/" + payType + "/v2" + "?restrictTime=" + checkSaleType + "&pay=" + checkCardProtocol;
    }

    public static String getCurrentPeriodUrl(long centerId, long courseId, String teacherName) {
        // A fixed -1 segment sits between getCurrentPeriod and the course id. teacherName is added
        // raw as the last segment, so a slash or space in it changes the path.
        return "/api/course/period/" + centerId + "/getCurrentPeriod/-1/" + courseId + "/" + teacherName;
    }

    public static String getPrivateCourseHistoryUrl(long memberId, long courseId, boolean checkInPeriod) {
        String url = "";
        // When checkInPeriod is true the period list path is built with String.format. memberId
        // fills the path slot and courseId the depositId query, so 4 and 9 give
        // /api/course/period/4/list/-1?depositId=9.
        if (checkInPeriod) {
            url = String.format("/api/course/period/%d/list/-1?depositId=%d", memberId, courseId);
        } else {
            // Otherwise the member id and course id become path segments followed by the fixed
            // range 0/500.
            url = "/api/membership/" + memberId + "/" + courseId + "/courseLogs/0/500";
        }
        return url;
    }

    public static String getDepositPdfUrl(long memberId) {
        return "/api/membership/" + memberId + "/getDepositPdfUrl";
    }

    public static String getUpdateReservationUrl(long courseId, boolean checkTimeConflict) {
        return "/api/course/reserve/private/" + courseId + "?checkTimeConflict=" + checkTimeConflict;
    }

    public static String getTraineeCourseForDepositUrl(long memberId, boolean includeZeroRemainDeposit, boolean showDepositTip, boolean  isSelect){
        // Argument names differ from the query keys: showDepositTip fills includeExpire and
        // isSelect fills checkRestrictTrainerCourse. getTraineeShareCourse uses the same mapping.
        return "/api/trainerApp/privateCourse/trainee/course3/" + memberId + "?includeZeroRemainDeposit=" + includeZeroRemainDeposit
                + "&includeExpire=" + showDepositTip + "&checkRestrictTrainerCourse=" + isSelect;
    }

    public static String getTraineeCourseForDepositUrl2(long memberId, boolean viewAllCourse, boolean checkRestrictTrainerCourse) {
        // viewAllCourse and checkRestrictTrainerCourse go into query parameters of the same names.
        return "/api/trainerApp/privateCourse/trainee/viewCourse/" + memberId + "?viewAllCourse=" + viewAllCourse
                + "&checkRestrictTrainerCourse=" + checkRestrictTrainerCourse;
    }

    public static String getCountryCodeUrl() {
        // Delegates to the overload with the session's current center id, so both forms produce
        // the same path shape.
        return getCountryCodeUrl(UserInfoManager.getInstance().getCenterId());
    }

    public static String getCountryCodeUrl(long centerId) {
        return "/api/center/sms/" + centerId + "/getCountryCode";
    }

    public static String getPseudoPhoneUrl(long centerId) {
        return "/api/fitnessCenter/" + centerId + "/pseudoPhone";
    }

    public static String getAgreementUrl() {
        // A full address from BASE_URL with a fixed page path.
        return BASE_URL + "/tortelinTrainerAgreement";
    }

    public static String getCardPauseUrl(long memberId) {
        return "/api/saleConsultant/member/card/pause/" + memberId + "/list";
    }


    public static String verifyResetPasswordCodeUrl() {
        return "/api/auth/resetPasswordCode/verify";
    }

    public static String submitResetPasswordByCodeUrl() {
        return "/api/auth/resetPasswordCode/submit";
    }

    public static String otherOfflinePayMethodsUrl(long centerId) {
        return "/api/fitnessCenter/common/" + centerId + "/app/otherOfflinePayMethods";
    }

    public static String personalTraineeListUrl(Long memberId, int startDate, boolean isTraining){
        // The int startDate takes the path slot before the fixed 20 segment, and the isTraining
        // argument becomes the trainingPage query value.
        return "/api/membership/" + memberId + "/loadPrivateCourseDepositList/" + startDate + "/20?trainingPage=" + isTraining;
    }

    public static String createProgramImportTemplateUrl(long programId, long templateId) {
        return "/api/program/" + programId + "/newProgramCopyFrom/" + templateId;
    }

    public static String privateReservationMarkAsReadUrl(long reservationId) {
        return "/api/course/reservation/" + reservationId + "/markAsRead";
    }

    public static String getActionQrCodeUrl(long workoutId, long actionId) {
        return "/api/trainerApp/action/" + workoutId + "/" + actionId + "/sharedLink";
    }

    public static String getTrainerPrivateClassChartUrl(long centerId, long trainerId) {
        return "/api/trainerApp/report/" + centerId + "/dateRangedTrainerPerformance/" + trainerId;
    }

    public static String getTrainerPrivateClassTeamChartUrl(long centerId) {
        // Carries isTraining from the identify preference, which is true only when it equals 1.
        // getTrainerPrivateClassChartUrl instead takes a trainer id and has no query.
        return "/api/trainerApp/report/" + centerId + "/dateRangedTrainerTeamPerformance?isTraining=" + (PreferUtils.getIdentify(AppContext.mCtx) == 1);
    }

    public static String getActivatedInfo(long memberId) {
        return "/api/membership/" + memberId + "/getActivatedInfo";
    }

    public static String getCardAchievementForPersonalUrl(long trainerId, boolean training) {
        // The card achievement builders send the flag as isTrainClass; the course achievement
        // builders send it as isTraining.
        return "/api/achievementApp/" + trainerId + "/cardAchievementForPersonal?isTrainClass=" + training;
    }


    public static String getCardAchievementForTrainerUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/cardAchievementForTrainer?isTrainClass=" + training;
    }


    public static String getCardAchievementForTypeUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/cardAchievementForType?isTrainClass=" + training;
    }


    public static String getCardAchievementDetailForPersonalUrl(long trainerId, boolean training, int pageIndex) {
        // The page index goes into the path before a fixed page size of 1000, then the
        // isTrainClass query follows.
        return "/api/achievementApp/" + trainerId + "/cardAchievementDetailForPersonal/" + pageIndex + "/1000?isTrainClass=" + training;
    }


    public static String getCardDepositAchievementForPersonalUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/cardDepositAchievementForPersonal?isTrainClass=" + training;
    }


    public static String getCardDepositAchievementDetailForPersonalUrl(long trainerId, boolean training, int pageIndex) {
        // Same layout as getCardAchievementDetailForPersonalUrl, with the page index before the
        // fixed 1000 and the flag in isTrainClass.
        return "/api/achievementApp/" + trainerId + "/cardDepositAchievementDetailForPersonal/" + pageIndex + "/1000?isTrainClass=" + training;
    }


    public static String getCourseAchievementForPersonalUrl(long trainerId, boolean training) {
        // Course achievement paths use the isTraining key, unlike the card ones above.
        return "/api/achievementApp/" + trainerId + "/courseAchievementForPersonal?isTraining=" + training;
    }


    public static String getCourseAchievementForTrainerUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/courseAchievementForTrainer?isTraining=" + training;
    }


    public static String getCourseAchievementForTypeUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/courseAchievementForType?isTraining=" + training;
    }

    public static String getCourseAchievementDetailForPersonalUrl(long trainerId, boolean training, int pageIndex) {
        // The page index is followed by the fixed page size 1000, then the isTraining query.
        return "/api/achievementApp/" + trainerId + "/courseAchievementDetailForPersonal/" + pageIndex + "/1000?isTraining=" + training;
    }


    public static String getCourseDepositAchievementForPersonalUrl(long trainerId, boolean training) {
        return "/api/achievementApp/" + trainerId + "/courseDepositAchievementForPersonal?isTraining=" + training;
    }


    public static String getCourseDepositAchievementDetailForPersonalUrl(long trainerId, boolean training, int pageIndex) {
        return "/api/achievementApp/" + trainerId + "/courseDepositAchievementDetailForPersonal/" + pageIndex + "/1000?isTraining=" + training;
    }

    public static String cardOperateLogUrl(long memberId, long cardId, int page) {
        // The member id, card id and page follow cardMember in that order, then the opLog segment
        // and the page.
        return "/api/membership/cardMember/" + memberId + "/" + cardId + "/opLog/" + page;
    }

    public static String addCalendarEventUrl() {
        return "/api/trainerApp/calendar/add";
    }

    public static String updateOrDeleteCalendarEventUrl(long eventId) {
        // Update and delete share this one path; only the event id varies.
        return "/api/trainerApp/calendar/" + eventId;
    }

    public static String trainerIntroAndQualifications(int trainerId) {
        // A full page address from BASE_URL with the int trainer id as the last segment.
        return BASE_URL + "/web/trainer/trainerIntroAndQualifications/" + trainerId;
    }

    public static String courseSharedListUrl(long memberId, long courseId) {
        return "/api/membership/" + memberId + "/courseSharedList/" + courseId;
    }

    public static String getTraineeShareCourse(long memberId, boolean includeZeroRemainDeposit, boolean showDepositTip, boolean isSelect) {
        // Same query keys and argument mapping as getTraineeCourseForDepositUrl, on the
        // sharedCourses path.
        return "/api/trainerApp/privateCourse/trainee/sharedCourses/" + memberId + "?includeZeroRemainDeposit=" + includeZeroRemainDeposit
                + "&includeExpire=" + showDepositTip + "&checkRestrictTrainerCourse=" + isSelect;
    }

    public static String getTraineeFollowUpUrl(long traineeId) {
        // With no offset this returns the plain list path. The two-argument overload adds
        // /page/{offset}.
        return "/api/trainerApp/traineeFollowup/list/" + traineeId;
    }

    public static String getTraineeFollowUpUrl(long traineeId, int offset) {
        // offset 20 gives /api/trainerApp/traineeFollowup/list/{traineeId}/page/20.
        return "/api/trainerApp/traineeFollowup/list/" + traineeId + "/page/" + offset;
    }

    public static String getAddTraineeFollowUpUrl() {
        return "/api/trainerApp/traineeFollowup";
    }

    public static String getTraineeCourseUrl(long memberId) {
        return "/api/trainerApp/privateCourse/trainee/course/" + memberId;
    }

    public static String getNotifyUserUrl(long memberId) {
        return "/api/trainee/" + memberId + "/completeObjective";
    }

    /**
     * 教练能否代签字
     *
     * @param centerId
     * @param reservationId
     */
    public static String canSubstituteApproveUrl(long centerId, long reservationId) {
        // The center id comes right after substitute and the reservation id comes last, after
        // canSubstituteApprove.
        return "/api/weex/substitute/" + centerId + "/canSubstituteApprove/" + reservationId;
    }

    /**
     * 取消代签字
     *
     * @param centerId
     * @param reservationId
     */
    public static String cancelSubstituteApproveUrl(long centerId, long reservationId) {
        // Here the reservation id comes before cancelSubstitute, the reverse of the order in
        // canSubstituteApproveUrl.
        return "/api/weex/substitute/" + centerId + "/" + reservationId + "/cancelSubstitute";
    }

    /**
     * 代签字刷脸
     *
     * @param centerId
     * @param reservationId
     * @param trainerId
     * @param faceType
     */
    public static String submitSubstituteApproveUrl(long centerId, long reservationId, long trainerId, int faceType) {
        // The faceType argument is sent as the substituteType query value. Reservation and trainer
        // ids fill the path around the literal newTrainer.
        return "/api/weex/substitute/" + centerId + "/" + reservationId + "/newTrainer/" + trainerId + "?substituteType=" + faceType;
    }

    /**
     * 教练时间是否冲突
     *
     * @param centerId
     * @param reservationId
     * @param trainerId
     */
    public static String validateTrainerTimeConflictUrl(long centerId, long reservationId, long trainerId) {
        // The segment validateTrainerTimecConflict is spelled as it stands, and the reservation id
        // comes before the trainer id.
        return "/api/weex/substitute/" + centerId + "/validateTrainerTimecConflict/" + reservationId + "/" + trainerId;
    }

    /**
     * 教练助教转换中心
     *
     * @param centerId
     */
    public static String switchCenterUrl(long centerId) {
        // Only the target center id varies; the trainer is not part of the path.
        return "/api/trainerApp/switchCenter/" + centerId;
    }

    /**
     * 获取课程详情
     *
     * @param courseId
     */
    public static String getCourseUrl(long courseId) {
        // The course id is the last segment, so courseId 15 gives /api/course/15.
        return "/api/course/" + courseId;
    }
}
