/*
 * Gives the trainer app one method per server endpoint. Apart from the two code-based reset calls,
 * each endpoint method builds a path with Url, sometimes a JSON body from a HashMap or a domain
 * object, and passes both to sendRequest with an HTTP method, a progress-dialog flag and a cache
 * flag. sendRequest puts Url.BASE_URL in front of the path and can first replay a stored reply
 * keyed by path plus trainer id. It then unwraps the server's status/data envelope, so callers
 * receive the data text on success, or onFailure with code 1000 for a non-zero status or an
 * unreadable body. Many methods read the center id or trainer from UserInfoManager at call time.
 * The code-based reset calls post without auth headers and validate the reply through
 * readResetPasswordCodeData.
 */
package com.tortelin.trainer.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseHttp;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.domain.AddTrainee2;
import com.tortelin.trainer.domain.CenterTrainerPersonalSetting;
import com.tortelin.trainer.domain.comment.Comments;
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.domain.ProfileRequest;
import com.tortelin.trainer.domain.ProgramWorkouts;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.domain.TrainerCalendarEvent;
import com.tortelin.trainer.domain.TrainerServiceItem;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.domain.WorkoutActionLogBatchUpdate;
import com.tortelin.trainer.domain.WorkoutActionLogUpdate;
import com.tortelin.trainer.domain.WorkoutCompletionLog;
import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.course.CourseMemberAdd;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.domain.groupCourse.ReserveSeat;
import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.enums.FlagColorEnum;
import com.tortelin.trainer.enums.ProposedMemberSearchEnum;
import com.tortelin.trainer.enums.TrainerMemberSearchEnum;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.utils.ACache;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Endpoint methods are instance methods on the one holder-created object. Its only mutable state
 * is the dialog field; the HTTP builder and the Gson instance are shared by every call.
 */
public class ServerApiManager {
    /**
     * Every sendRequest call configures this same BaseHttp object through its chained setters and
     * then calls request(), so each request's settings are applied immediately before it is sent.
     */
    private BaseHttp baseHttp = BaseHttp.getInstance();
    /**
     * Serializes most request bodies; a few methods use JsonUtils instead. With Gson's default
     * settings, a null value in a HashMap body or a null object field is left out of the JSON
     * rather than written as null.
     */
    private Gson gson = new Gson();
    /**
     * Holds the progress dialog of the latest request that showed one. sendRequest overwrites it
     * for each dialog request and clears it in onFinish only while it still refers to that
     * request's own dialog.
     */
    private ProgressDialog dialog;

    /**
     * Initialization-on-demand holder: the instance is built when ClassHolder is first loaded,
     * which is the first getInstance call, and JVM class initialization builds it once even under
     * concurrent first calls.
     */
    public static ServerApiManager getInstance() {
        return ClassHolder.instance;
    }

    private static class ClassHolder {
        private static final ServerApiManager instance = new ServerApiManager();
    }

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private ServerApiManager() {

    }

    /**
     * Posts three keys without a dialog or cache. For example, convId "c1", traineeId 5 and
     * trainerId 9 give {"convId":"c1","traineeId":5,"trainerId":9}, though HashMap key order in
     * the JSON may differ.
     */
    public void saveConv(Activity activity, long traineeId, long trainerId, String convId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("convId", convId);
        map.put("traineeId", traineeId);
        map.put("trainerId", trainerId);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getSaveConvUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * The path combines the current center id from UserInfoManager with the conversation id; the
     * GET has no body.
     */
    public void loadTraineeByLinker(Activity activity, long convId, HttpCallBack callBack) {
        sendRequest(activity, Url.loadTraineeByLinkerUrl(UserInfoManager.getInstance(). getCenterId(), convId), KJHttp.JSON, KJHttp.GET,
                null, false, false, callBack);
    }

    /**
     * Detects HTML instead of JSON: true when the text contains "<!DOCTYPE html" or "<html". The
     * test is case-sensitive, so "<HTML>" gives false, and null gives false. sendRequest uses it
     * to skip stored copies and to reject live replies.
     */
    public boolean isHtmlPage(String text) {
        return text != null && (text.contains("<!DOCTYPE html") || text.contains("<html"));
    }

    /**
     * Defaults the country code to "+86". The getCodeForRegister, getCodeForResetPassword,
     * verifySmsCode and register overloads use the same default.
     */
    public void resetPassword(Activity activity, String newPwd, HttpCallBack callBack) {
        resetPassword(activity, newPwd, "+86", callBack);
    }

    /**
     * Sends password and countryCode in one JSON body and shows the progress dialog while the
     * request runs.
     */
    public void resetPassword(Activity activity, String newPwd, String countryCode, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", newPwd);
        map.put("countryCode", countryCode);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getResetPasswordUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Checks the reset-password response and returns its "data" element as JSON text.
     * With expectTicket the data must hold a non-blank "ticket" and a positive "expireTs",
     * otherwise it must be the boolean true.
     */
    static String readResetPasswordCodeData(String response, boolean expectTicket) {
        // Used only when a non-zero status arrives without a usable message. Every other rejection
        // below throws the same fixed text written out literally.
        String fallbackMessage = "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5";
        JsonObject root;
        try {
            // Parsing sits inside a try that catches any RuntimeException. A syntax error, a root
            // that is not an object, or a missing or non-numeric status therefore all end in the
            // same IllegalArgumentException with the fixed text.
            JsonElement element = new JsonParser().parse(response);
            if (!element.isJsonObject()) {
                throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
            }
            root = element.getAsJsonObject();
            JsonElement status = root.get("status");
            if (status == null || !status.isJsonPrimitive() || !status.getAsJsonPrimitive().isNumber()) {
                throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
        }
        // Success is tested by the sign of the status as a BigDecimal, so 0 and 0.0 both pass. Any
        // other value, such as 1 or -1, throws with the server's message when that message is a
        // non-empty string, and with the fixed text otherwise.
        if (root.get("status").getAsBigDecimal().signum() != 0) {
            JsonElement message = root.get("message");
            throw new IllegalArgumentException(message != null && message.isJsonPrimitive()
                    && message.getAsJsonPrimitive().isString() && !message.getAsString().isEmpty()
                    ? message.getAsString() : fallbackMessage);
        }
        // A missing data, ticket or expireTs element is null here, and calling a method on it
        // throws NullPointerException. The catch below turns that into the fixed message, just as
        // it does an ArithmeticException from longValueExact.
        try {
            JsonElement data = root.get("data");
            if (expectTicket) {
                JsonObject dataObject = data.getAsJsonObject();
                JsonElement ticket = dataObject.get("ticket");
                JsonElement expireTs = dataObject.get("expireTs");
                // Example: {"ticket":"t1","expireTs":60} passes. A blank ticket such as "  ", an
                // expireTs of 0 or -5, or a fractional one such as 1.5 (longValueExact throws) are
                // all rejected.
                if (!ticket.isJsonPrimitive() || !ticket.getAsJsonPrimitive().isString()
                        || ticket.getAsString().trim().isEmpty() || !expireTs.isJsonPrimitive()
                        || !expireTs.getAsJsonPrimitive().isNumber()
                        || expireTs.getAsBigDecimal().longValueExact() <= 0L) {
                    throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
                }
            } else if (!data.isJsonPrimitive() || !data.getAsJsonPrimitive().isBoolean()
                    || !data.getAsBoolean()) {
                throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
            }
            // Returns the element's JSON text. In the ticket case that is an object string such as
            // {"ticket":"t1","expireTs":60}; in the other case it is "true".
            return data.toString();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    // Sent without the login token and center headers
    private void sendResetPasswordCodeRequest(String path, HashMap<String, String> map, final boolean verifying,
                                              final HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.getHeaders().remove("X-AUTH-TOKEN");
        params.getHeaders().remove("CENTER-ID");
        params.putJsonParams(gson.toJson(map));
        // Posts through KJHttp directly instead of sendRequest, so there is no progress dialog, no
        // cache and no envelope unwrapping. The whole body goes to readResetPasswordCodeData, and
        // verifying decides whether a ticket object or the boolean true is required.
        KJHttp.getInstance(null).jsonPost(Url.BASE_URL + path, params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                String data;
                try {
                    // Any validation failure becomes onFailure with code 1000, the same code
                    // sendRequest uses for server-side failures, and onSuccess is then skipped for
                    // that reply.
                    data = ServerApiManager.readResetPasswordCodeData(result, verifying);
                } catch (IllegalArgumentException e) {
                    callBack.onFailure(1000, e.getMessage());
                    return;
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                callBack.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                // onFinish is forwarded unchanged; the success and failure paths above never call
                // it themselves.
                callBack.onFinish();
            }
        });
    }

    /**
     * First step of the code-based reset. Ticket checking is on, so onSuccess receives the data
     * object text holding ticket and expireTs, which the caller needs for
     * submitResetPasswordByCode.
     */
    public void verifyResetPasswordCode(Activity activity, String phone, String countryCode, String code, HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("countryCode", countryCode);
        map.put("code", code);
        sendResetPasswordCodeRequest(Url.verifyResetPasswordCodeUrl(), map, true, callBack);
    }

    /**
     * Second step: sends the ticket from verifyResetPasswordCode together with the new password.
     * Success requires the reply's data to be the boolean true, and the callback then receives the
     * text "true".
     */
    public void submitResetPasswordByCode(Activity activity, String phone, String ticket, String password, HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("ticket", ticket);
        map.put("password", password);
        sendResetPasswordCodeRequest(Url.submitResetPasswordByCodeUrl(), map, false, callBack);
    }

    /**
     * Marks all notifications read for the current center. It is a POST with no body, so
     * sendRequest substitutes an empty HttpParams.
     */
    public void setNotificationReadAll(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getNotificationReadAllUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * Both the notification id and the status go into the path; nothing is sent in the body.
     */
    public void setNotificationStatus(Activity activity, long notificationId, int status, HttpCallBack callBack) {
        sendRequest(activity, Url.setNotificationStatusUrl(notificationId, status), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * Sends the ids as a JSON array under notificationIds, so [3,4] becomes
     * {"notificationIds":[3,4]}.
     */
    public void batchDeleteNotifications(Activity activity, List<Long> notificationIds, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("notificationIds", notificationIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getNotificationBatchDeleteUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * The flag value travels in the path of a GET, so this state change has no body.
     */
    public void setTraineeMoreFlag(Activity activity, long traineeId, int flag, HttpCallBack callBack) {
        sendRequest(activity, Url.getSetTraineeMoreFlagUrl(traineeId, flag), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Serializes the whole Trainer object as the body; fields left null are omitted under Gson's
     * defaults. The caller chooses whether the dialog is shown.
     */
    public void updateUserInfo(Activity activity, Trainer trainer, boolean isShowDialog, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(trainer));
        sendRequest(activity, Url.getUpdateInfoUrl(), KJHttp.JSON, KJHttp.POST, params,
                isShowDialog, false, callBack);
    }

    /**
     * Updates a single field: key and value become a one-entry object, such as ("name", "Ann")
     * giving {"name":"Ann"}. The value may be any type Gson can serialize, and the dialog is
     * always shown.
     */
    public void updateUserInfo(Activity activity, String key, Object value, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getUpdateInfoUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    public void getCodeForRegister(Activity activity, String phone, HttpCallBack callBack) {
        getCodeForRegister(activity, phone, "+86", callBack);
    }

    /**
     * Requests a registration code for phone and countryCode, with the dialog shown.
     */
    public void getCodeForRegister(Activity activity, String phone, String countryCode, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("countryCode", countryCode);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getCodeForRegisterUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    public void getCountryCode(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getCountryCodeUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Differs from the overload above only in that the center id goes into the path.
     */
    public void getCountryCode(Activity activity, long centerId, HttpCallBack callBack) {
        sendRequest(activity, Url.getCountryCodeUrl(centerId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }
    public void getCodeForResetPassword(Activity activity, String phone, HttpCallBack callBack) {
        getCodeForResetPassword(activity, phone, "+86", callBack);
    }

    /**
     * Adds a sign field: the MD5 from Utils.md5 of the phone followed by a fixed suffix. The
     * country code is not part of the signed text, so the same phone gives the same sign for any
     * country code.
     */
    public void getCodeForResetPassword(Activity activity, String phone, String countryCode, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("countryCode", countryCode);
        String sign = Utils.md5(phone + "_SIGN_SALT_PLACEHOLDER");
        map.put("sign", sign);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getCodeForResetPwdUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    public void verifySmsCode(Activity activity, String phone, String code,  HttpCallBack callBack) {
        verifySmsCode(activity, phone, code, "+86", callBack);
    }

    /**
     * Sends phone, code and countryCode in one body, with the dialog shown.
     */
    public void verifySmsCode(Activity activity, String phone, String code, String countryCode,  HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("countryCode", countryCode);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getVerifySmsCodeUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Sends five values in one body. When invitationCode is null, Gson leaves that key out instead
     * of writing null.
     */
    public void register(Activity activity, String phone, String phonePin,
                         String password, String invitationCode, String countryCode, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phonePin", phonePin);
        map.put("phone", phone);
        map.put("password", password);
        map.put("invitationCode", invitationCode);
        map.put("countryCode", countryCode);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getRegisterUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }
    public void register(Activity activity, String phone, String phonePin,
                         String password, String invitationCode, HttpCallBack callBack) {
        register(activity, phone, phonePin, password, invitationCode, "+86", callBack);
    }

    /**
     * Adds device identity: deviceId from SystemTool.getPhoneIMEI for this activity and deviceName
     * from Build.MODEL. No dialog is shown, and the callback receives the unwrapped data.
     */
    public void login(Activity activity, String account, String password, String countryCode,  HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("password", password);
        map.put("countryCode", countryCode);
        map.put("deviceId", SystemTool.getPhoneIMEI(activity));
        map.put("deviceName", Build.MODEL);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getLoginUrl(), KJHttp.JSON, KJHttp.POST, params, false,
                false, callBack);
    }

    /**
     * Reads the logged-in phone through getLoginInfo().getAccount().getPhone(), so a login must
     * already exist or this call throws NullPointerException. For one fixed phone number the
     * deviceId is left out of the body; every other account sends it, and deviceName is always
     * sent.
     */
    public void switchCenter(Activity activity, Long centerId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        if (!UserInfoManager.getInstance().getLoginInfo().getAccount().getPhone().equals("13800000000")) {
            map.put("deviceId", SystemTool.getPhoneIMEI(activity));
        }
        map.put("deviceName", Build.MODEL);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.switchCenterUrl(centerId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Cached: a stored copy for this path and trainer is delivered before the network reply, so
     * onSuccess can fire twice for one call.
     */
    public void getUserInfo(Activity activity, long userId, HttpCallBack callBack) {
        sendRequest(activity, Url.getUserInfoUrl(userId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }
    /**
     * Sends the id list under "ids", so [1,2] becomes {"ids":[1,2]}.
     */
    public void getUserList(Activity activity, List<Long> userIds, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", userIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getUserListUrl(), KJHttp.JSON, KJHttp.POST, params, false,
                false, callBack);
    }

    public void getCommonVideo(Activity activity, String videoType, HttpCallBack callBack) {
        sendRequest(activity, Url.getCommonVideoUrl(videoType), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);

    }

    /**
     * The video id goes into the path; the request is a GET with the dialog shown.
     */
    public void getVideoUrl(Activity activity, String videoId, HttpCallBack callBack) {
        sendRequest(activity, Url.getVideoUrl(videoId), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    /**
     * Uses PUT with key traineeSignaturePic, while uploadTraineeSign below uses POST with key
     * photo on a different path builder.
     */
    public void uploadTraineeSignPic(Activity activity, long userId, String traineeSignaturePic, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("traineeSignaturePic", traineeSignaturePic);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getUploadTraineeSignUrl(userId), KJHttp.JSON, KJHttp.PUT, params,
                false, false, callBack);
    }

    public void uploadTraineeSign(Activity activity, long userId, String photo, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("photo", photo);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.uploadTraineeSign(userId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Both the dialog and cache flags are chosen by the caller. With isCache true, a stored copy
     * may reach onSuccess before the live reply.
     */
    public void getCommonMsg(Activity activity, boolean isShowDialog, boolean isCache, HttpCallBack callBack) {
        sendRequest(activity, Url.getCommonMsgUrl(), KJHttp.JSON, KJHttp.GET, null,
                isShowDialog, isCache, callBack);
    }

    /**
     * The comment list is serialized under the key saveComments.
     */
    public void saveCommonMsg(Activity activity, List<Comments> comments, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("saveComments", comments);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.saveCommonMsgUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);

    }

    /**
     * The comment id goes into the path of a POST with no body.
     */
    public void deleteCommonMsg(Activity activity, long commentId, HttpCallBack callBack) {
        sendRequest(activity, Url.deleteCommonMsgUrl(commentId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);

    }

    public void refreshUserInfo(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getRefreshUserInfo(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }

    /**
     * Cached, so the callback may see a stored status followed by the live one.
     */
    public void getChatStatus(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getStatusUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * Builds a filter body from one search type and one number. For example, searchType
     * BuyForXDays with dayNum 7 sends {"buyForXDays":7}, plus flag unless it equals the Cancel
     * color.
     */
    public void getTrainees(Activity activity, Integer searchType, Integer dayNum, int flag, HttpCallBack callBack) {
        HttpParams params = new HttpParams();

        HashMap<String, Object> map = new HashMap<>();


        if(searchType != null) {
            // Only one search key is sent, chosen by the enum value. dayNum is reused as the count
            // for the count-based types. A searchType matching none of the five branches adds no
            // search key at all.
            if (TrainerMemberSearchEnum.getValue(searchType) == TrainerMemberSearchEnum.BuyForXDays) {
                map.put("buyForXDays", dayNum);
            } else if (TrainerMemberSearchEnum.getValue(searchType) == TrainerMemberSearchEnum.CourseRemainCount) {
                map.put("courseRemainCount", dayNum);
            } else if (TrainerMemberSearchEnum.getValue(searchType) == TrainerMemberSearchEnum.FollowedForXDays) {
                map.put("followedForXDays", dayNum);
            } else if (TrainerMemberSearchEnum.getValue(searchType) == TrainerMemberSearchEnum.CourseGreaterThanCount) {
                map.put("courseGreaterThanCount", dayNum);
            } else if (TrainerMemberSearchEnum.getValue(searchType) == TrainerMemberSearchEnum.NoCourseForXDays) {
                map.put("noCourseForXDays", dayNum);
            }
        }

        // The Cancel color means no flag filter, so the key is omitted; any other value is sent as
        // is.
        if (flag != FlagColorEnum.Cancel.value()) {
            map.put("flag", flag);
        }

        // With searchType null and flag equal to Cancel, the body is {}.
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAllTraineeUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * Filter-object version of getTrainees posting to the same path. Each section is sent only
     * when its isFilter switch is on, so values of disabled filters never reach the server.
     */
    public void getTrainees2(Activity activity, MemberFilter filter, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<>();

        // A null filter sends {} without a flag. A non-null filter always sends flag, even when it
        // holds the Cancel value.
        if(filter != null) {
            if (filter.isFilterBuyForXDays()) {
                map.put("buyCourseStart", filter.getBuyCourseStart());
                map.put("buyCourseEnd", filter.getBuyCourseEnd());
            }
            // Both course-count bounds are sent together whenever this filter is on, whatever
            // their values.
            if (filter.isFilterCourseRemain()) {
                map.put("courseRemainCount", filter.getCourseRemainCount());
                map.put("courseGreaterThanCount", filter.getCourseGreaterThanCount());
            }
            if (filter.isFilterCourseRemainDay()) {
                // A remaining-days bound of 0 counts as unset and is not sent. A range starting at
                // 0 is therefore expressed by leaving the start out.
                if (filter.getRemainDayStart() != 0)
                    map.put("remainDayStart", filter.getRemainDayStart());
                if (filter.getRemainDayEnd() != 0)
                    map.put("remainDayEnd", filter.getRemainDayEnd());
            }
            if (filter.isFilterCourseXDays()) {
                map.put("courseForXDays", filter.getCourseForXDays());
            }
            if (filter.isFilterNoCourseXDays()) {
                map.put("noCourseForXDays", filter.getNoCourseForXDays());
            }
            if (filter.isFilterCheckInRecent()) {
                map.put("checkInRecent", filter.getCheckInRecent());
            }
            if (filter.isFilterNoCheckInRecent()) {
                map.put("noCheckInRecent", filter.getNoCheckInRecent());
            }
            if (filter.isFilterFollowedXDays()) {
                map.put("followedForXDays", filter.getFollowedForXDays());
            }
            if (filter.isFilterNoFollowedXDays()) {
                map.put("noFollowedForXDays", filter.getNoFollowedForXDays());
            }
            if (filter.isFilterBirthdayForXDays()) {
                map.put("birthdayForXDays", filter.getBirthdayForXDays());
            }
            if (filter.isFilterCourseTrainee()) {
                map.put("isCourseTrainee", filter.isCourseTrainee());
            }
            // tagId is sent only when non-null; Gson would have dropped a null value anyway.
            if (filter.getTagId() != null) {
                map.put("tagId", filter.getTagId());
            }
            map.put("flag", filter.getFlag());

        }

        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAllTraineeUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * Cached, so onSuccess may fire first with the stored action list and then with the live one.
     */
    public void getAllAction(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getAllActionUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);

    }

    public void getTrainerSetting(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getTrainerSettingUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }

    /**
     * The whole settings object is the body, with null fields left out by Gson.
     */
    public void updateTrainerSetting(Activity activity, CenterTrainerPersonalSetting trainerPersonal, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(trainerPersonal));
        sendRequest(activity, Url.getUpdateTrainerSettingUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * Page number and page size go into the path; no body.
     */
    public void getLazyTrainee(Activity activity,int page, int pageSize, HttpCallBack callBack) {
        sendRequest(activity, Url.getLazyTraineeUrl(page,pageSize), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }
    /**
     * Fetches the first page through a separate path builder that takes no page number. Later
     * pages go through getTraineeWithoutProgram.
     */
    public void getFirstPageTraineeWithoutProgram(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeWithoutProgramUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getTraineeWithoutProgram(Activity activity, int page, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeWithoutProgramUrl2(page), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getActiveTrainee(Activity activity,int page, int pageSize, HttpCallBack callBack) {
        sendRequest(activity, Url.getActiveTraineeUrl(page,pageSize), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }

    public void getTraineesByFlag(Activity activity, int flag, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineesByFlagUrl(flag), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }

    public void getTraineesByGroupId(Activity activity, long groupId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineesByGroupIdUrl(groupId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);

    }

    public void getTraineeGroup(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeGroupUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * fromMember is passed to the path builder along with the user id; the caller decides on the
     * dialog.
     */
    public void getTrainee(Activity activity,long userId, boolean isShowDialog, boolean fromMember, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeUrl(userId, fromMember), KJHttp.JSON, KJHttp.GET, null,
                isShowDialog, false, callBack);

    }

    /**
     * Always searches by phone: the body is {"keyword":…, "searchByPhone":true} posted under the
     * current center.
     */
    public void searchSponsors(Activity activity,String keyword, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("searchByPhone", true);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.searchSponsors(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * Adds a trainee by phone number only, sending {"phone":…} with the dialog shown.
     */
    public void addTrainee(Activity activity,String phone, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.addTraineeUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);

    }

    public void addTraineeById(Activity activity,long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.addTraineeByTraineeIdUrl(traineeId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);

    }

    /**
     * Converts the Trainee through ProfileRequest.traineeParse and sends that object instead of
     * the Trainee. The path uses trainee.getId(), so trainee must be non-null.
     */
    public void updateTraineeInfo(Activity activity, Trainee trainee, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(ProfileRequest.traineeParse(trainee)));
        sendRequest(activity, Url.getUpdateTraineeUrl(trainee.getId()), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Single-field variant of the update above, on the same path: type and text become a one-entry
     * object, and unlike the full update no dialog is shown.
     */
    public void updateTraineeInfo(Activity activity, String type, Object text, long traineeId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(type, text);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getUpdateTraineeUrl(traineeId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Cached GET, so a stored copy may be delivered before the network reply.
     */
    public void getTraineeInfo(Activity activity, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeInfoUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * The color travels in the path of a GET, so the change carries no body.
     */
    public void updateTraineeFlag(Activity activity,long traineeId, int color, HttpCallBack callBack) {

        sendRequest(activity, Url.getTraineeFlagUrl(traineeId, color), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * This overload with a type is not cached; the overload below without a type is, so only that
     * one can deliver a stored copy first.
     */
    public void getTraineeFollowUp(Activity activity, long traineeId, int type, HttpCallBack callBack) {

        sendRequest(activity, Url.getTraineeFollowUpUrl(traineeId, type), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getTraineeFollowUp(Activity activity, long traineeId, HttpCallBack callBack) {

        sendRequest(activity, Url.getTraineeFollowUpUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * DELETE with both ids in the path and the dialog shown.
     */
    public void deleteTraineeFollowUp(Activity activity, long traineeId, long followUpId, HttpCallBack callBack) {
        sendRequest(activity, Url.deleteTraineeFollowUpUrl(traineeId, followUpId), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callBack);
    }

    public void getPaymentHistory(Activity activity, int payType, HttpCallBack callBack) {
        sendRequest(activity, Url.getPaymentHistoryUrl(payType), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void otherOfflinePayMethods(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.otherOfflinePayMethodsUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * followTime goes into the path of a POST with no body.
     */
    public void setTraineeFollow(Activity activity, long traineeId, int followTime, HttpCallBack callBack) {

        sendRequest(activity, Url.getTraineeFollowUrl(traineeId, followTime), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    public void getPseudoPhone(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getPseudoPhoneUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    /**
     * Cached GET for the QR code address, so onSuccess may fire twice.
     */
    public void getQrCodeUrl(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getQrCodeUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * The completion log object is the body; trainee and program ids select the path.
     */
    public void getLogId(Activity activity, long traineeId, long programId, WorkoutCompletionLog workoutCompletionLog, HttpCallBack callBack) {

        HttpParams params = new HttpParams();

        params.putJsonParams(gson.toJson(workoutCompletionLog));

        sendRequest(activity, Url.getLogIdUrl(traineeId, programId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Maps trainerCreate to the key isDemo and trainerId to the key id. Both log and trainee ids
     * go into the path of the PUT.
     */
    public void completeWorkout(Activity activity, long logId, long traineeId, boolean trainerCreate, long trainerId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isDemo", trainerCreate);
        map.put("id", trainerId);

        HttpParams params = new HttpParams();

        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getCompleteWorkout(logId, traineeId), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callBack);
    }

    public void importTemplate(Activity activity, long templateId, long logId, HttpCallBack callBack) {

        sendRequest(activity, Url.getImportTemplateUrl(templateId, logId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    public void importTemplateForCreateProgram(Activity activity, long templateId, long traineeId, HttpCallBack callBack) {

        sendRequest(activity, Url.createProgramImportTemplateUrl(templateId, traineeId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    public void createProgram(Activity activity, long traineeId, HttpCallBack callBack) {

        sendRequest(activity, Url.getCreateProgramUrl(traineeId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    public void addWorkout(Activity activity, long logId, HttpCallBack callBack) {

        sendRequest(activity, Url.getAddWorkoutUrl(logId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * Wraps the single workout in a one-element list under "workouts", so the body has the shape
     * {"workouts":[{…}]}.
     */
    public void copyWorkout(Activity activity, long workoutId, Workout workout, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        List<Workout> workouts = new ArrayList<>();
        workouts.add(workout);
        map.put("workouts", workouts);

        HttpParams params = new HttpParams();

        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getCopyProgramWorkoutUrl(workoutId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Copies seven fields of the Action into the body instead of serializing the whole object, so
     * no other Action field is sent.
     */
    public void addAction(Activity activity, Action action, long trainingLogId, long workoutId, HttpCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", action.getType());
        map.put("actionDetails", action.getActionDetails());
        map.put("name", action.getName());
        map.put("number", action.getNumber());
        map.put("group", action.getGroup());
        map.put("slot", action.getSlot());
        map.put("weight", action.getWeight());

        HttpParams params = new HttpParams();

        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAddActionUrl(trainingLogId, workoutId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Sends the whole action list under "actions" without a dialog.
     */
    public void addTrainingActions(Activity activity, long trainingLogId, long workoutId, List<Action> actions, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("actions", actions);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAddTrainingActionsUrl(trainingLogId, workoutId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Same as addTrainingActions plus an orderIndex key, posted to a different path.
     */
    public void addTrainingActionsNew(Activity activity, long trainingLogId, long workoutId, List<Action> actions, int orderIndex, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("actions", actions);
        map.put("orderIndex", orderIndex);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAddTrainingActionsNewUrl(trainingLogId, workoutId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Posts an empty JSON object {} as the body; the action id travels only in the path.
     */
    public void addOrRemoveActionCollect(Activity activity, Long actionId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.addOrRemoveActionCollectUrl(actionId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * PUT with the trainee id in the path, no body, dialog shown.
     */
    public void removeTrainee(Activity activity, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getRemoveTraineeUrl(traineeId), KJHttp.JSON, KJHttp.PUT, null,
                true, false, callBack);
    }

    public void getNotificationCount(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getNotificationCountUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * minId and limit go into the path for paging.
     */
    public void getNotifications(Activity activity, long minId, int limit, HttpCallBack callBack) {
        sendRequest(activity, Url.getNotificationsUrl(minId, limit), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getGroup(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getGroupUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void modifyGroup(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.modifyGroupUrl(), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * The center id to leave goes into the path of a POST with no body.
     */
    public void quitCenter(Activity activity, long centerId, HttpCallBack callBack) {
        sendRequest(activity, Url.getQuitCenterUrl(centerId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * Strips every dash from both dates before building the path, so "yyyy-MM-dd" becomes
     * "yyyyMMdd". Both strings must be non-null or replace throws.
     */
    public void getWorktopSummary(Activity activity, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getWorktopSummaryUrl(start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Same dash stripping as getWorktopSummary, with the trainee id added to the path.
     */
    public void getConsumeSummary(Activity activity, long traineeId, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getConsumeSummaryUrl(traineeId, start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getConsumeDetail(Activity activity, long traineeId, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getConsumeDetailUrl(traineeId, start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getCourseDepositSummary(Activity activity, long traineeId, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getCourseDepositSummaryUrl(traineeId, start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getCourseDepositDetail(Activity activity, long traineeId, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getCourseDepositDetailUrl(traineeId, start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Team-wide variant: no trainee id, with the same dash stripping for both dates.
     */
    public void getTeamConsumeDetail(Activity activity, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getTeamConsumeDetailUrl(start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getTeamCourseDepositSummary(Activity activity , String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getTeamCourseDepositSummaryUrl(start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getTeamCourseDepositDetail(Activity activity, String start, String end, HttpCallBack callBack) {
        start = start.replace("-", "");
        end = end.replace("-", "");
        sendRequest(activity, Url.getTeamCourseDepositDetailUrl(start, end), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * The day count goes into the path along with the trainee id.
     */
    public void getTraineeOrder(Activity activity, long traineeId, int days, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeOrderUrl(traineeId, days), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * The page number and the active flag both go into the path.
     */
    public void getTraineeHistoryOrder(Activity activity, long traineeId, int page, boolean active, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeHistoryOrderUrl(traineeId, page, active), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Both dialog and cache flags are passed through from the caller.
     */
    public void getTraineeConsumeSummary(Activity activity, long traineeId, boolean isShowDialog, boolean isCache, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeConsumeSummaryUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                isShowDialog, isCache, callBack);
    }

    public void getTraineeConsumeDetail(Activity activity, long traineeId, int page, boolean active, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeConsumeDetailUrl(traineeId, page, active), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getTraineeReservedCourse(Activity activity, long traineeId, int page, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeReservedCourseUrl(traineeId, page), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Cached, so unread reservations may be delivered from storage and then again from the
     * network.
     */
    public void getUnreadPrivateReservations(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getUnreadPrivateReservationsUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * Fetches a new template with a GET while showing the dialog.
     */
    public void addNewTemplate(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getNewTemplateUrl(), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    /**
     * Cached GET for the template list.
     */
    public void getTemplate(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getTemplateUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);

    }

    public void deleteTemplate(Activity activity, long templateId, HttpCallBack callBack) {
        sendRequest(activity, Url.getDeleteTemplateUrl(templateId), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callBack);
    }

    /**
     * Saves the program whose id is in the path; POST with no body.
     */
    public void saveAsTemplate(Activity activity, long programId, HttpCallBack callBack) {
        sendRequest(activity, Url.getSaveTemplateUrl(programId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    public void getAppUpdateInfo(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getAppUpdateInfo(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Builds the path once so the same string serves for the cancel and for the request; dashes in
     * the date are removed as elsewhere. The cancel call on the KJHttp singleton comes first,
     * aimed at a still-running request for this path, and the request is then sent as a POST
     * without a body.
     */
    public void getCurrentPeriod(Activity activity, long traineeId, String date, HttpCallBack callBack) {
        String url = Url.getCurrentPeriodUrl(UserInfoManager.getInstance().getCenterId(), traineeId,
                date.replace("-", ""));
        KJHttp.getInstance(null).cancel(url);
        sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, null,
                false, false, callBack);
    }

    public void getTraineeCourse(Activity activity, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeCourseUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Cached GET, so the card list can reach onSuccess twice.
     */
    public void getTraineeCard(Activity activity, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeCardUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * The current center id, the given id and the trainee id are all placed in the path.
     */
    public void getTargetCardSaleType(Activity activity, long id, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTargetCardSaleTypeUrl(UserInfoManager.getInstance().getCenterId(), id, traineeId), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    public void getFitnessCenter(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getFitnessCenterUrl(), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    /**
     * Changes the caller's condition object before sending. searchRemain becomes true when either
     * remain bound is set: start 3 with end null gives true, and both null gives false. trainerId
     * is overwritten with the current trainer's id, which must be loaded.
     */
    public void getPersonalMembersDeposit(Activity activity, int courseType, PrivateCourseDepositSearch condition, HttpCallBack callBack) {
        if (condition.getRemainStart() == null &&  condition.getRemainEnd() == null) {
            condition.setSearchRemain(false);
        } else {
            condition.setSearchRemain(true);
        }
        condition.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(condition));

        // The last path argument is true only when the identity stored in PreferUtils equals 1.
        sendRequest(activity, Url.personalTraineeListUrl(UserInfoManager.getInstance().getCenterId(), courseType, PreferUtils.getIdentify(AppContext.mCtx) == 1), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Changes the caller's search object, setting consultantId to -1 and the studio trainer to the
     * current trainer. It is serialized with JsonUtils, and the page size in the path is fixed at
     * 20.
     */
    public void getStudioCardMember(Activity activity, CardMemberSearch search, int page, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        search.setConsultantId(-1L);
        search.setStudioTrainerId(UserInfoManager.getInstance().getTrainer().getId());
        params.putJsonParams(JsonUtils.toJson(search));
        sendRequest(activity, Url.getStudioCardMember(UserInfoManager.getInstance().getCenterId(), page, 20, false), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Cached GET with both ids and the week text in the path.
     */
    public void getTeamReservationDetail(Activity activity,long dataId, long dataId1, String formatWeek, HttpCallBack callBack) {
        sendRequest(activity, Url.getTeamReservationDetailUrl(dataId, dataId1, formatWeek), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * Cached per date path, so each date has its own stored copy for the current trainer.
     */
    public void getReservationList(Activity activity, String formatDate, HttpCallBack callBack) {
        sendRequest(activity, Url.getReservationListUrl(formatDate), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * maxId goes into the path for paging.
     */
    public void getReservation(Activity activity, long maxId, HttpCallBack callBack) {
        sendRequest(activity, Url.getReservationUrl(maxId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void getReservationQrCode(Activity activity, long reservationId, HttpCallBack callBack) {
        sendRequest(activity, Url.getReservationQrCodeUrl(reservationId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void startReservation(Activity activity, long reservationId, HttpCallBack callBack) {
        sendRequest(activity, Url.startReservationUrl(reservationId), KJHttp.JSON, KJHttp.POST, null,
                false, false, callBack);
    }

    public void notifyUser(Activity activity, long reservationId, HttpCallBack callBack) {
        sendRequest(activity, Url.getNotifyUserUrl(reservationId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callBack);
    }

    /**
     * PUT with the reservation and substitute trainer ids in the path, no body.
     */
    public void setSubstitute(Activity activity, long reservationId, long trainerId, HttpCallBack callBack) {
        sendRequest(activity, Url.getSubstituteUrl(reservationId, trainerId), KJHttp.JSON, KJHttp.PUT, null,
                true, false, callBack);
    }

    public void getReservationWeekList(Activity activity, String startDate, String endDate, HttpCallBack callBack) {
        sendRequest(activity, Url.getReservationWeekListUrl(startDate, endDate), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Adds trainingCourse, true whenever the stored identity is not 0, next to courseType and the
     * two dates; the dates are sent as given, without dash stripping.
     */
    public void getReservedCourseInstances(Activity activity, int courseType, String startDate, String endDate, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseType", courseType);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("trainingCourse", PreferUtils.getIdentify(AppContext.mCtx) != 0);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getReservedCourseInstancesUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Strips dashes from startDate and puts the date, the page and the current center id in the
     * path of a GET.
     */
    public void getReservedPrivateCourseInstancesInDayViewForApp(Activity activity, String startDate, int page, HttpCallBack callBack) {

        sendRequest(activity, Url.getReservedPrivateCourseInstancesInDayViewForAppUrl(UserInfoManager.getInstance().getCenterId(), startDate.replace("-", ""), page), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Same body as getReservedCourseInstances minus the trainingCourse key, posted to a
     * center-specific path.
     */
    public void getReservedGroupCourseInstances(Activity activity, int courseType, String startDate, String endDate, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseType", courseType);
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getReservedGroupCourseInstancesUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    public void getReservedList(Activity activity, long reserveClassId, HttpCallBack callBack) {
        sendRequest(activity, Url.getReservedListUrl(UserInfoManager.getInstance().getCenterId(), reserveClassId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * The center, reservation, trainer and trainee ids all go into the path.
     */
    public void getSeatsAndCards(Activity activity, long reservationId, long trainerId, long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getSeatsAndCardsUrl(UserInfoManager.getInstance().getCenterId(), reservationId, trainerId, traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * The trainee id and day count go into the path together with the current center id.
     */
    public void getTraineeCheckInHistory(Activity activity,  long traineeId, int days, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeCheckInHistoryUrl(UserInfoManager.getInstance().getCenterId(), traineeId, days),
                KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Cached per course id path.
     */
    public void getCourse(Activity activity, long id, HttpCallBack callBack) {
        sendRequest(activity, Url.getCourseUrl(id), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    public void getCourses(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getCoursesUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    public void courseSharedList(Activity activity, long courseId, HttpCallBack callBack) {
        sendRequest(activity, Url.courseSharedListUrl(UserInfoManager.getInstance().getCenterId(), courseId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void completeAction(Activity activity, long trainingLogId, HttpCallBack callBack) {
        sendRequest(activity, Url.getCompleteActionUrl(trainingLogId), KJHttp.JSON, KJHttp.PUT, null,
                true, false, callBack);
    }


    /**
     * The rep count goes under the key "number", next to weight and heartRate, in a PUT body.
     */
    public void updateAction(Activity activity, int rep, double weight, int heartRate, long trainingLogId, HttpCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("number", rep);
        map.put("weight", weight);
        map.put("heartRate", heartRate);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getUpdateActionUrl(trainingLogId), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callBack);

    }

    /**
     * DELETE with the log id in the path and the dialog shown.
     */
    public void deleteTrainingAction(Activity activity, long trainingLogId, HttpCallBack callBack) {

        sendRequest(activity, Url.getDeleteTrainingActionUrl(trainingLogId), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callBack);

    }

    /**
     * Wraps the single reservation id in a one-element list, so 42 becomes {"reserveIds":[42]}.
     * The trainer id goes into the path of the PUT.
     */
    public void cancelReserved(Activity activity, long reserveId, long trainerId, HttpCallBack callBack) {
        List<Long> reserveIds = new ArrayList<>();
        reserveIds.add(reserveId);
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("reserveIds", reserveIds);

        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.cancelReservedUrl(UserInfoManager.getInstance().getCenterId(), trainerId), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callBack);
    }

    /**
     * Passes an empty HttpParams to a GET; searchMembership selects the path.
     */
    public void getCardList(Activity activity, boolean searchMembership, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        sendRequest(activity, Url.cardListUrl(searchMembership), KJHttp.JSON, KJHttp.GET, params,
                false, false, callBack);
    }

    /**
     * Cached GET per card id.
     */
    public void getCardPause(Activity activity, long cardId, HttpCallBack callBack) {
        sendRequest(activity, Url.getCardPauseUrl(cardId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callBack);
    }

    /**
     * Stores result under url plus trainer id, so path "x" and trainer 12 give key "x12", and an
     * entry is only read back for the same trainer. Does nothing when isCache is false or no
     * trainer is loaded. sendRequest calls it after passing the live result on.
     */
    public void cache(boolean isCache, String url, String result) {
        if (isCache && UserInfoManager.getInstance().getTrainer() != null) {
            ACache.get(AppContext.mCtx).put(url + UserInfoManager.getInstance().getTrainer().getId(), result);
        }

    }

    /**
     * Central request path for almost every call in this class. contentType and httpMethod are
     * handed to BaseHttp unchanged, and every caller here passes KJHttp.JSON. When isCache is
     * set, one call can reach the callback's onSuccess twice: once from storage and once from the
     * network. Callers that cache must therefore cope with a repeated success.
     */
    public void sendRequest(final Activity aty, final String url, int contentType, int httpMethod, HttpParams params,
                            final boolean isShowDialog, final boolean isCache, final HttpCallBack callBack) {
        // Lets callers pass null for bodyless requests; an empty HttpParams is still handed to
        // BaseHttp.
        if (params == null) {
            params = new HttpParams();
        }
        // Created here, before the cache lookup and the request. With isShowDialog false no dialog
        // exists and onFinish skips dismissal.
        final ProgressDialog requestDialog = isShowDialog
                ? ViewInject.getprogress(aty, AppContext.mCtx.getString(R.string.network_waiting_hint), true) : null;
        if (isShowDialog) {
            // The new dialog replaces whatever the field held. Each request dismisses the dialog
            // it showed itself at onFinish time.
            dialog = requestDialog;
        }
        // A cached response is delivered first; the network result follows it
        if (isCache && UserInfoManager.getInstance().getTrainer() != null) {
            // Read under the same url-plus-trainer-id key that cache() writes. An empty entry,
            // such as the "" stored after a business failure, and HTML text are both skipped.
            String cached = ACache.get(AppContext.mCtx)
                    .getAsString(url + UserInfoManager.getInstance().getTrainer().getId());
            if (!StringUtils.isEmpty(cached) && !isHtmlPage(cached)) {
                callBack.onSuccess(cached);
            }
        }
        // The request address is BASE_URL + url, while the cache key uses only the relative url.
        baseHttp.url(Url.BASE_URL + url).contentType(contentType).httpMethod(httpMethod).params(params).callback(new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                callBack.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty body is reported as failure code 1000 with that empty text as the
                // message, and nothing is cached.
                if (TextUtils.isEmpty(result)) {
                    callBack.onFailure(1000, result);
                    return;
                }
                // A body starting with "[" is a bare JSON array with no envelope; it is passed on
                // whole and cached as is. Only the first character is checked, so leading
                // whitespace sends the text down the object path. result is non-empty here, so
                // substring(0, 1) cannot throw.
                if (result.substring(0, 1).equals("[")) {
                    callBack.onSuccess(result);
                    ServerApiManager.this.cache(isCache, url, result);
                } else {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A status key with a non-zero int means a server-side failure. For
                        // example, {"status":3,"message":"m"} calls onBusinessFailure(3, "m", "",
                        // body) and then onFailure(1000, "m"). A missing status counts as success,
                        // and optInt reads a non-numeric status as 0.
                        if (object.has("status") && object.optInt("status") != 0) {
                            String data = object.has("data") ? object.optString("data") : "";
                            // When the message contains one fixed phrase, a CenterStopUseEvent is
                            // posted on the default EventBus before the callbacks run, for
                            // subscribers elsewhere in the app.
                            if (object.optString("message").contains("\u505c\u7528")) {
                                EventBus.getDefault().post(new CenterStopUseEvent());
                            }
                            callBack.onBusinessFailure(object.optInt("status"), object.optString("message"), data, result);
                            callBack.onFailure(1000, object.optString("message"));
                            // Clearing result makes the cache call below store an empty string,
                            // which the read side treats as absent. With caching on, a failure
                            // reply therefore replaces any earlier stored copy with one that is
                            // never replayed.
                            result = "";
                        } else if (ServerApiManager.this.isHtmlPage(result) && !object.has("data")) {
                            // Reached for an object with status 0 or no status, no data, and an
                            // HTML marker in its text. It is reported as failure code 1000 with a
                            // fixed message; the cache call still runs, but the read side skips
                            // HTML.
                            callBack.onFailure(1000, "\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        } else if (object.has("data")) {
                            // Unwraps the envelope, so callers receive the data value as text:
                            // {"status":0,"data":{"id":1}} gives {"id":1}. The unwrapped text, not
                            // the envelope, is what gets cached, so a replayed copy has the same
                            // shape as a live one.
                            result = object.getString("data");
                            KJLoger.debug(result);
                            callBack.onSuccess(result);
                        } else {
                            // An object without data, such as {"status":0}, is passed on whole.
                            callBack.onSuccess(result);
                        }
                        ServerApiManager.this.cache(isCache, url, result);
                    } catch (JSONException e) {
                        // Text that is not empty, not an array and not a parseable JSON object
                        // ends here as failure code 1000 with a fixed message, and nothing is
                        // cached.
                        e.printStackTrace();
                        callBack.onFailure(1000, "\u6570\u636e\u89e3\u6790\u9519\u8bef");
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The caller's onFinish runs before the dialog is dismissed.
                callBack.onFinish();
                try {
                    // Dismisses only the dialog this request created, and only while it is showing
                    // and its activity is not finishing. The surrounding catch swallows exceptions
                    // from dismissing on a window that is already gone.
                    if (isShowDialog && requestDialog != null && requestDialog.isShowing()
                            && aty != null && !aty.isFinishing()) {
                        requestDialog.dismiss();
                        // Clears the shared field only when it still points at this request's
                        // dialog, so a dialog shown by a later request stays referenced.
                        if (ServerApiManager.this.dialog == requestDialog) {
                            ServerApiManager.this.dialog = null;
                        }
                    }
                } catch (Exception e) {
                    // the window may already be gone
                }
            }
        }).request();
    }

    /**
     * Both ids go into the path; the GET shows the dialog and is not cached.
     */
    public void getLastWorkout(Activity activity, Long traineeId, Long logId, HttpCallBack callBack) {
        sendRequest(activity, Url.lastWorkoutUrl(traineeId, logId), KJHttp.JSON, KJHttp.GET, null,
                true, false, callBack);
    }

    public void getTrainingHistory(Activity activity, long dataId, int courseType, HttpCallBack callBack) {
        sendRequest(activity, Url.getTrainingHistoryUrl( dataId, courseType), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * The id taken from the detail object selects the path, and the whole object is the POST body.
     */
    public void updateActionDetail(Activity activity, ActionDetails actionDetail, HttpCallBack callBack) {

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(actionDetail));

        sendRequest(activity, Url.getUpdateActionDetailUrl(actionDetail.getId()), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    public void addNewActionDetail(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getNewActionDetailUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Reuses the update path builder with DELETE and no body.
     */
    public void deleteActionDetail(Activity activity, long actionDetailId, HttpCallBack callBack) {
        sendRequest(activity, Url.getUpdateActionDetailUrl(actionDetailId), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callBack);
    }

    /**
     * Sends {"comment":…} for the log whose id is in the path.
     */
    public void saveTrainingComment(Activity activity, long id, String comment, HttpCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", comment);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getSaveTrainingCommentUrl(id), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * The list order becomes the JSON array order under orderedWorkoutIds, and that order is what
     * the server receives.
     */
    public void sortProgram(Activity activity, Long id, List<Long> sortedId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderedWorkoutIds", sortedId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.sortProgramUrl(id), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Posts name and description to the same path that getProgram reads with GET.
     */
    public void updateProgramTitleAndDesc(Activity activity, String title, String desc, long traineeId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", title);
        map.put("description", desc);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getTraineeProgramUrl(traineeId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * The ProgramWorkouts object is the body and the log id selects the path.
     */
    public void deleteWorkout(Activity activity, long logId, ProgramWorkouts programWorkouts, HttpCallBack callBack) {

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(programWorkouts));
        sendRequest(activity, Url.getDeleteProgramWorkoutUrl(logId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Single-field update: type and text become a one-entry object posted to the program id path
     * without a dialog.
     */
    public void updateWorkout(Activity activity, String type, Object text, long programId, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(type, text);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getDeleteOrUpdateActionUrl(programId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * Applies one comment to several log ids in a single POST.
     */
    public void saveBatchTrainingComment(Activity activity, List<Long> ids, String comment, HttpCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("workoutActionLogIds", ids);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getBatchSaveTrainingCommentUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * PUT of the reservation object; its id and isPrivateReserve choose the path.
     */
    public void updateReservation(Activity activity, CourseReservationLight light, boolean isPrivateReserve, HttpCallBack callBack) {

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(light));
        sendRequest(activity, Url.getUpdateReservationUrl(light.getId(), isPrivateReserve), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callBack);
    }

    public void getActionQrCode(Activity activity, long traineeId, long workoutId, HttpCallBack callBack) {

        sendRequest(activity, Url.getActionQrCodeUrl(traineeId, workoutId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    public void updateChatStatus(Activity activity, int status, HttpCallBack callBack) {
        sendRequest(activity, Url.getUpdateStatusUrl(status), KJHttp.JSON, KJHttp.PUT, null,
                true, false, callBack);
    }

    public void checkVersion(Activity activity, HttpCallBack callBack) {
        sendRequest(activity, Url.getCheckVersionUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * agendaTimeTs is added only when agendaTime is non-null. The photos list is sent as given; if
     * it is null, Gson drops that key.
     */
    public void addTraineeFollowUp(Activity activity, long traineeId, String content, List<String> photos, Long agendaTime, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("traineeId", traineeId);
        map.put("content", content);
        map.put("photos", photos);
        if(agendaTime != null)
            map.put("agendaTimeTs", agendaTime);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getAddTraineeFollowUpUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    public void getTraineeWorkout(Activity activity, Long traineeId, HttpCallBack callBack) {
        sendRequest(activity, Url.getTraineeWorkoutUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callBack);
    }

    /**
     * Status change by POST with only the request id in the path.
     */
    public void updateTraineeRequestStatus(Activity activity, long requestId, HttpCallBack callback) {
        sendRequest(activity, Url.getUpdateTraineeRequestStatusUrl(requestId), KJHttp.JSON, KJHttp.POST, null,
                false, false, callback);
    }

    public void getPrivateCourseHistory(Activity activity, long traineeId, boolean onlyUndone, HttpCallBack callback) {
        sendRequest(activity, Url.getPrivateCourseHistoryUrl(UserInfoManager.getInstance().getCenterId(), traineeId, onlyUndone), KJHttp.JSON, KJHttp.POST, null,
                false, false, callback);
    }

    /**
     * Tags the error text with the fixed device value "AndroidTrainer"; no dialog is shown.
     */
    public void uploadError(Activity activity, String error, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device", "AndroidTrainer");
        map.put("content", error);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getUploadErrorUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);
    }

    /**
     * The body is the content serialized on its own, so the text ok becomes the JSON string "ok"
     * in quotes rather than an object.
     */
    public void submitFeedback(Activity activity, long id, int type, String content, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(content));
        sendRequest(activity, Url.getFeedbackUrl(id, type), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callBack);
    }

    public void getNewTrainees(Activity activity, int period, HttpCallBack callback) {
        sendRequest(activity, Url.getNewTraineesUrl(period), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * The event object is the body and its own id selects the path.
     */
    public void updateCalendarEvent(Activity activity, TrainerCalendarEvent event, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(event));
        sendRequest(activity, Url.updateOrDeleteCalendarEventUrl(event.getId()), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * Appends the deleteAll flag as a query string, so true gives a path ending in
     * "?deleteAll=true". The request is a PUT with no body.
     */
    public void deleteCalendarEvent(Activity activity, long id, boolean deleteAll, HttpCallBack callback) {
        sendRequest(activity, Url.updateOrDeleteCalendarEventUrl(id) + "?deleteAll=" + deleteAll, KJHttp.JSON, KJHttp.PUT, null,
                true, false, callback);
    }

    public void addCalendarEvent(Activity activity, TrainerCalendarEvent event, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(event));
        sendRequest(activity, Url.addCalendarEventUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callBack);
    }

    /**
     * Cached GET, so a stored answer can reach the callback before the live one.
     */
    public void needSubstituteApprove(Activity activity, long reservationId, HttpCallBack callback) {
        sendRequest(activity, Url.canSubstituteApproveUrl(UserInfoManager.getInstance().getCenterId(), reservationId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callback);
    }

    /**
     * The reservation, called trainer and price version all go into the path of a POST with no
     * body.
     */
    public void submitSubstituteApprove(Activity activity, Long reservationId, Long callTrainerId, int priceVersion, HttpCallBack callback) {
        sendRequest(activity, Url.submitSubstituteApproveUrl(UserInfoManager.getInstance().getCenterId(), reservationId, callTrainerId, priceVersion), KJHttp.JSON, KJHttp.POST, null,
                false, false, callback);
    }

    public void cancelSubstituteApprove(Activity activity, Long id, HttpCallBack callback) {
        sendRequest(activity, Url.cancelSubstituteApproveUrl(UserInfoManager.getInstance().getCenterId(), id), KJHttp.JSON, KJHttp.POST, null,
                false, false, callback);
    }

    public void getTrainerList(Activity activity, HttpCallBack callback) {
        sendRequest(activity, Url.getTrainerList(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * PUT with the reservation and new trainer ids in the path, no body.
     */
    public void changeTrainer(Activity activity, Long reservationId, Long callTrainerId, HttpCallBack callback) {
        sendRequest(activity, Url.changeTrainer(UserInfoManager.getInstance().getCenterId(), reservationId, callTrainerId), KJHttp.JSON, KJHttp.PUT, null,
                false, false, callback);
    }

    public void updateTraineeGroup(Activity activity, long traineeId, long groupId, HttpCallBack callback) {
        sendRequest(activity, Url.getUpdateTraineeGroupUrl(traineeId, groupId), KJHttp.JSON, KJHttp.GET, null,
                true, false, callback);
    }

    public void getCardOperateLog(Activity activity, long traineeId, int contractId, HttpCallBack callback) {
        sendRequest(activity, Url.cardOperateLogUrl(UserInfoManager.getInstance().getCenterId(), traineeId, contractId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * sourceType and onlyShowActive go into the path under the current center, with the dialog
     * shown.
     */
    public void getCourseList(Activity activity, int sourceType, boolean onlyShowActive, HttpCallBack callback) {
        sendRequest(activity, Url.getCourseListUrl(UserInfoManager.getInstance().getCenterId(), sourceType, onlyShowActive), KJHttp.JSON, KJHttp.GET, null,
                true, false, callback);
    }

    /**
     * Sends four keys; a null courseId, traineeId or courseCount is left out of the JSON by Gson.
     */
    public void getActivatedInfo(Activity activity, int activatedMode, Long courseId, Long traineeId, Integer courseCount, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activatedMode", activatedMode);
        map.put("courseId", courseId);
        map.put("traineeId", traineeId);
        map.put("courseCount", courseCount);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getActivatedInfo(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    public void getTraineeCourseForDeposit(Activity activity, long traineeId, boolean promptedByTrainer, boolean onlyDeposit, boolean fromDeposit, HttpCallBack callback) {
        sendRequest(activity, Url.getTraineeCourseForDepositUrl(traineeId, promptedByTrainer, onlyDeposit, fromDeposit), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }
    /**
     * Like getCurrentPeriod, builds the path once and cancels through KJHttp under that path
     * before sending the GET.
     */
    public void getTraineeCourseForDeposit2(Activity activity, long traineeId, boolean promptedByTrainer, boolean onlyDeposit, HttpCallBack callback) {
        String url = Url.getTraineeCourseForDepositUrl2(traineeId, promptedByTrainer, onlyDeposit);
        KJHttp.getInstance(null).cancel(url);
        sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    public void getTraineeShareCourse(Activity activity, long traineeId, boolean promptedByTrainer, boolean onlyDeposit, boolean fromDeposit, HttpCallBack callback) {
        sendRequest(activity, Url.getTraineeShareCourse(traineeId, promptedByTrainer, onlyDeposit, fromDeposit), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * Both the current center id and the given centerId go into the path; the dates go into the
     * body.
     */
    public void loadDepositDetail(Activity activity, String startDate, String endDate, Long centerId, int courseType, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.loadDepositDetailUrl(UserInfoManager.getInstance().getCenterId(), courseType, centerId), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * Cached even though it is a POST, so a stored answer for the same time range and trainer is
     * replayed before the live one.
     */
    public void validateTrainerTimeConflict(Activity activity, long startTs ,long endTs, HttpCallBack callback) {
        sendRequest(activity, Url.validateTrainerTimeConflictUrl(UserInfoManager.getInstance().getCenterId(), startTs, endTs), KJHttp.JSON, KJHttp.POST, null,
                false, true, callback);
    }

    /**
     * Wraps the list in a WorkoutActionLogBatchUpdate so the body is that object, not a bare
     * array.
     */
    public void updateBatchAction(Activity activity, List<WorkoutActionLogUpdate> body, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        WorkoutActionLogBatchUpdate logBatchUpdate = new WorkoutActionLogBatchUpdate();
        logBatchUpdate.setWorkoutActionLogUpdates(body);
        params.putJsonParams(gson.toJson(logBatchUpdate));
        sendRequest(activity, Url.getUpdateBatchActionUrl(), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callback);
    }

    public void getCourseArrangementByInstance(Activity activity, long id, HttpCallBack callback) {

        sendRequest(activity, Url.getCourseArrangementByInstanceUrl(UserInfoManager.getInstance().getCenterId(), id), KJHttp.JSON, KJHttp.GET, null,
                true, false, callback);
    }

    /**
     * Sends the ids under workoutActionLogIds in a POST rather than a DELETE.
     */
    public void deleteBatchTrainingAction(Activity activity, List<Long> ids, HttpCallBack callback) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("workoutActionLogIds", ids);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getDeleteTrainingActionsUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);

    }

    /**
     * index is sent under the key position. A null actionId is left out of the JSON by Gson.
     */
    public void addTrainingActionGroup(Activity activity, long workoutId, long logId, int index, List<Long> actionLogIds, Long actionId, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", index);
        map.put("actionLogIds", actionLogIds);
        map.put("actionId", actionId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getAddTrainingActionGroupUrl(workoutId, logId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * Selects the order path when groupSourceType is 0 and the course path for any other value;
     * both take the current center, centerId and traineeId.
     */
    public void getGroupCourseTraineeOrder(Activity activity, int groupSourceType, long centerId, int traineeId, HttpCallBack callback) {
        String url = Url.getGroupCourseTraineeOrderUrl(UserInfoManager.getInstance().getCenterId(), centerId, traineeId);
        if (groupSourceType != 0) {
            url = Url.getGroupCourseTraineeCourseUrl(UserInfoManager.getInstance().getCenterId(), centerId, traineeId);
        }
        sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }


    /**
     * Besides the date range, status and consultant, usedType is always sent with the fixed value
     * 2. A null consultantId is left out.
     */
    public void getDepositChart(Activity activity, String startDate, String endDate, int authStatus, Long consultantId, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payDateStart", startDate);
        map.put("payDateEnd", endDate);
        map.put("status", authStatus);
        map.put("consultantId", consultantId);
        map.put("usedType", 2);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getDepositChartUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    public void getDepositSignQr(Activity activity, long centerRef,  HttpCallBack callback) {
        String url = Url.getDepositSignQrUrl(UserInfoManager.getInstance().getCenterId(), centerRef);
        sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * The key is contractId although its value is the whole id list, so [5,6] becomes
     * {"contractId":[5,6]}. JsonUtils serializes the body.
     */
    public void getDepositPdf(Activity activity, List<Long> contractIds,  HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractId", contractIds);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        sendRequest(activity, Url.getDepositPdfUrl(UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * The current center, centerRef and contractId build the path of a GET.
     */
    public void getDepositPayQrCode(Activity activity, long centerRef, String contractId,  HttpCallBack callback) {
        String url = Url.getDepositPayQrCodeUrl(UserInfoManager.getInstance().getCenterId(), centerRef, contractId);
        sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);

    }

    /**
     * PUT of {"photo":…} to a path built from center, centerRef and contractId.
     */
    public void submitDepositPayPhoto(Activity activity, long centerRef, String contractId, String photoUrl, HttpCallBack callback) {
        String url = Url.submitDepositPayPhotoUrl(UserInfoManager.getInstance().getCenterId(), centerRef, contractId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("photo", photoUrl);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, params,
                false, false, callback);
    }

    /**
     * The log id and page index go into the path.
     */
    public void getHistoryProgram(Activity activity, long logId, int pageIndex, HttpCallBack callback) {

        sendRequest(activity, Url.getHistoryProgramUrl(logId, pageIndex), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);

    }

    /**
     * The path gets a fixed 0L, the onlyPrivateCourse flag, and true only when the stored identity
     * equals 1.
     */
    public void getCourseConsumeRank(Activity activity, boolean onlyPrivateCourse, String startDate, String endDate, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getCourseConsumeRankUrl(UserInfoManager.getInstance().getCenterId(), 0L, onlyPrivateCourse, PreferUtils.getIdentify(AppContext.mCtx) == 1), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);

    }

    /**
     * Uses GET with the id in the path, no body and no dialog.
     */
    public void deleteBodyCheckHistory(Activity activity, long id, HttpCallBack callback) {
        String url = Url.deleteBodyCheckHistoryUrl(id);
        sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * Cached GET per training log id.
     */
    public void getTrainingHistoryDetail(Activity activity, long trainingLogId, HttpCallBack callback) {
        sendRequest(activity, Url.getTrainingHistoryDetailUrl(trainingLogId), KJHttp.JSON, KJHttp.GET, null,
                false, true, callback);
    }

    /**
     * Both dialog and cache flags come from the caller; updateProgramTitleAndDesc posts to the
     * same path.
     */
    public void getProgram(Activity activity, long traineeId, boolean isShowDialog, boolean isCache, HttpCallBack callback) {
        sendRequest(activity, Url.getTraineeProgramUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                isShowDialog, isCache, callback);
    }

    /**
     * List overload: sends the card ids under "cards" with JsonUtils. The overload further down
     * takes a single card id and a signResult in the path instead.
     */
    public void getProtocolByMembershipCard(Activity activity, List<Long> cardIds, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cards", cardIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        sendRequest(activity, Url.getProtocolByMembershipCardUrl2(UserInfoManager.getInstance(). getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * Builds one SaveCardProtocol per card member from its contract id and its custom protocol's
     * instance id. Each member therefore needs a non-null
     * getShowCardProtocolRes().getCustomProtocol(), and the request's getSaveCardProtocols() must
     * return a list that accepts adds.
     */
    public void signSaveCardProtocols(Activity activity, String signPic, List<MembershipCardMember> validCardMembers, HttpCallBack callback) {
        SignSaveCardProtocolReq signSaveCardProtocolReq = new SignSaveCardProtocolReq();
        signSaveCardProtocolReq.setSignUrl(signPic);
        for (MembershipCardMember cardMember : validCardMembers) {
            SaveCardProtocol saveCardProtocol = new SaveCardProtocol();
            saveCardProtocol.setCardContractId(cardMember.getContractId());
            saveCardProtocol.setPtInstanceId(cardMember.getShowCardProtocolRes().getCustomProtocol().getInstanceId());
            signSaveCardProtocolReq.getSaveCardProtocols().add(saveCardProtocol);
        }
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(signSaveCardProtocolReq));
        sendRequest(activity, Url.signSaveCardProtocolsUrl(UserInfoManager.getInstance(). getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * The isActive flag and current center id go into the path; no body.
     */
    public void getCourseAchievementForTrainer(Activity activity, boolean isActive, HttpCallBack callback) {
        sendRequest(activity, Url.getCourseAchievementForTrainerUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * isCardAchivement picks the card path instead of the course path; the body is the same for
     * both. empId is sent only when trainerId is non-null.
     */
    public void getCourseAchievementForPersonal(Activity activity, String startDate, String endDate, Long trainerId, boolean isActive, boolean isCardAchivement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        if(trainerId != null)
            map.put("empId", trainerId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        if(!isCardAchivement)
            sendRequest(activity, Url.getCourseAchievementForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
        else
            sendRequest(activity, Url.getCardAchievementForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
    }

    /**
     * Like getCourseAchievementForPersonal, plus courseCompleteType in the path.
     */
    public void getCourseAchievementDetailForPersonal(Activity activity, String startDate, String endDate, Long trainerId, int courseCompleteType, boolean isActive, boolean isCardAchivement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        if(trainerId != null)
            map.put("empId", trainerId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        if(!isCardAchivement)
            sendRequest(activity, Url.getCourseAchievementDetailForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive, courseCompleteType), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
        else
            sendRequest(activity, Url.getCardAchievementDetailForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive, courseCompleteType), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
    }

    /**
     * empId is always put into the map, but a null trainerId is still left out of the JSON by
     * Gson, so the body matches the sibling methods.
     */
    public void getCourseAchievementForType(Activity activity, String startDate, String endDate, Long trainerId, boolean isActive, boolean isCardAchivement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        map.put("empId", trainerId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        if(!isCardAchivement)
            sendRequest(activity, Url.getCourseAchievementForTypeUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
        else
            sendRequest(activity, Url.getCardAchievementForTypeUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
    }

    /**
     * isDepositAchievement picks the card deposit path instead of the course deposit path.
     */
    public void getCourseDepositAchievementForPersonal(Activity activity, String startDate, String endDate, Long trainerId, boolean isActive, boolean isDepositAchievement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        if(trainerId != null)
            map.put("empId", trainerId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        if(!isDepositAchievement)
            sendRequest(activity, Url.getCourseDepositAchievementForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
        else
            sendRequest(activity, Url.getCardDepositAchievementForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
    }

    /**
     * Like getCourseDepositAchievementForPersonal, plus depositType in the path.
     */
    public void getCourseDepositAchievementDetailForPersonal(Activity activity, String startDate, String endDate, Long trainerId, int depositType, boolean isActive, boolean isDepositAchievement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        if(trainerId != null)
            map.put("empId", trainerId);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        if(!isDepositAchievement)
            sendRequest(activity, Url.getCourseDepositAchievementDetailForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive, depositType), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
        else
            sendRequest(activity, Url.getCardDepositAchievementDetailForPersonalUrl(UserInfoManager.getInstance(). getCenterId(), isActive, depositType), KJHttp.JSON, KJHttp.POST, params,
                    false, false, callback);
    }

    /**
     * The current trainer's id goes into the path, so a trainer must be loaded or
     * getTrainer().getId() throws.
     */
    public void getTrainerPrivateClassReport(Activity activity, String startDate, String endDate, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getTrainerPrivateClassChartUrl(UserInfoManager.getInstance(). getCenterId(), UserInfoManager.getInstance(). getTrainer().getId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * Team variant of the report above: only the center id goes into the path.
     */
    public void getTrainerPrivateClassTeamChartUrl(Activity activity, String startDate, String endDate, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getTrainerPrivateClassTeamChartUrl(UserInfoManager.getInstance(). getCenterId()), KJHttp.JSON, KJHttp.POST, params,
                false, false, callback);
    }

    /**
     * Builds an empty {} body with JsonUtils and passes it with a GET.
     */
    public void getCardAchievementForTrainer(Activity activity, boolean isCardAchivement, HttpCallBack callback) {
        HashMap<String, Object> map = new HashMap<>();

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));

        sendRequest(activity, Url.getCardAchievementForTrainerUrl(UserInfoManager.getInstance(). getCenterId(), isCardAchivement), KJHttp.JSON, KJHttp.GET, params,
                false, false, callback);
    }

    public void getGroupCourseDetail(Activity activity, long groupId, HttpCallBack callback) {
        sendRequest(activity, Url.getGroupCourseDetailUrl(UserInfoManager.getInstance(). getCenterId(), groupId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * Cached GET for course cards.
     */
    public void getCourseCard(Activity activity, HttpCallBack callback) {
        sendRequest(activity, Url.getCourseCardUrl(), KJHttp.JSON, KJHttp.GET, null,
                false, true, callback);
    }



    /**
     * Posts the reservation object; isPrivate selects the path.
     */
    public void loopReservation(Activity activity, CourseReservationLight light, boolean isPrivate, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(light));
        sendRequest(activity, Url.getLoopReservationUrl(isPrivate), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    public void getPreDepositByTrainee(Activity activity, long traineeId, HttpCallBack callback) {
        sendRequest(activity, Url.getPreDepositByTraineeUrl(UserInfoManager.getInstance(). getCenterId(), traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    public void getMemberQuickView(Activity activity, HttpCallBack callback ) {
        sendRequest(activity, Url.getMemberQuickViewUrl(UserInfoManager.getInstance(). getCenterId()), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    public void getProposedMemberQuickView(Activity activity, HttpCallBack callback ) {
        sendRequest(activity, Url.getProposedMemberQuickViewUrl(UserInfoManager.getInstance(). getCenterId()), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * Maps one search type to body keys. JoinedForXDays and ProposedFollowedForXDays carry dayNum,
     * while HasTried and NoTried send hasTried true or false and ignore dayNum. flag is omitted
     * for the Cancel color.
     */
    public void getProposedPersonalMembers(Activity activity, Integer searchType, Integer dayNum, int flag, HttpCallBack callBack) {
        HttpParams params = new HttpParams();

        HashMap<String, Object> map = new HashMap<>();


        if(searchType != null) {
            if(ProposedMemberSearchEnum.getValue(searchType) == ProposedMemberSearchEnum.JoinedForXDays) {
                map.put("joinedForXDays", dayNum);
            } else if(ProposedMemberSearchEnum.getValue(searchType) == ProposedMemberSearchEnum.HasTried) {
                map.put("hasTried", true);
            } else if(ProposedMemberSearchEnum.getValue(searchType) == ProposedMemberSearchEnum.NoTried) {
                map.put("hasTried", false);
            } else if (ProposedMemberSearchEnum.getValue(searchType) == ProposedMemberSearchEnum.ProposedFollowedForXDays) {
                map.put("followedForXDays", dayNum);
            }
        }

        if(flag != FlagColorEnum.Cancel.value()) {
            map.put("flag", flag);
        }



        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getProposedPersonalMembersUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * Filter-object version posting to the same path. Sections are sent only when switched on;
     * start or end joined-days of 0 count as unset, and flag is always sent when the filter is
     * non-null. A null filter sends {}.
     */
    public void getProposedPersonalMembers2(Activity activity, ProposedMemberFilter filter, HttpCallBack callBack) {
        HttpParams params = new HttpParams();

        HashMap<String, Object> map = new HashMap<>();


        if(filter != null) {
            if(filter.isFilterNoFollowedXDays()) {
                map.put("noFollowedForXDays", filter.getNoFollowedForXDays());
            }
            if(filter.isFilterFollowedXDays()) {
                map.put("followedForXDays", filter.getFollowedForXDays());
            }
            if(filter.isFilterTried()) {
                map.put("hasTried", filter.isHasTried());
            }

            if(filter.isFilterBirthdayForXDays()) {
                map.put("birthdayForXDays", filter.getBirthdayForXDays());
            }
            if(filter.isFilterJoinedForXDays()) {
                if(filter.getStartJoinedForXDays() != 0)
                    map.put("startJoinedForXDays", filter.getStartJoinedForXDays());
                if(filter.getEndJoinedForXDays() != 0)
                    map.put("endJoinedForXDays", filter.getEndJoinedForXDays());
            }

            if(filter.getTagId() != null) {
                map.put("tagId", filter.getTagId());
            }
            map.put("flag", filter.getFlag());
        }



        params.putJsonParams(gson.toJson(map));

        sendRequest(activity, Url.getProposedPersonalMembersUrl(), KJHttp.JSON, KJHttp.POST, params,
                false, false, callBack);

    }

    /**
     * The CourseMemberAdd object is the body and the trainee id is in the path.
     */
    public void addPrivateClass(Activity activity, long traineeId, CourseMemberAdd bodyData, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(bodyData));

        sendRequest(activity, Url.addPrivateClassUrl(traineeId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * The reason is sent under the key cancelReason.
     */
    public void deleteReservation(Activity activity, long reservationId, String deleteReason, HttpCallBack callback) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("cancelReason", deleteReason);

        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(map));
        sendRequest(activity, Url.getDeleteReservationUrl(reservationId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);

    }

    /**
     * PUT of the service item to a path built from its own id; createService below POSTs to a
     * fixed path.
     */
    public void updateService(Activity activity, TrainerServiceItem trainerServiceItem, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(trainerServiceItem));
        sendRequest(activity, Url.getUpdateTrainerServiceUrl(trainerServiceItem.getId()), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callback);
    }

    public void createService(Activity activity, TrainerServiceItem trainerServiceItem, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(trainerServiceItem));
        sendRequest(activity, Url.getCreateServiceUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * The value named status goes into the path of a GET with no body.
     */
    public void privateReservationMarkAsRead(Activity activity, long status, HttpCallBack callback) {
        sendRequest(activity, Url.privateReservationMarkAsReadUrl(status), KJHttp.JSON, KJHttp.GET, null,
               false, false, callback);
    }

    /**
     * Single-card overload: the card id and signResult go into the path of a POST with no body.
     */
    public void getProtocolByMembershipCard(Activity activity, Long memberShipCardId, Integer signResult, HttpCallBack callback) {
        sendRequest(activity, Url.getProtocolByMembershipCardUrl(UserInfoManager.getInstance(). getCenterId(), memberShipCardId, signResult), KJHttp.JSON, KJHttp.POST, null,
                false, false, callback);
    }

    /**
     * renew and isPaper choose the path together with center, centerRef and contractId; the photo
     * is the only body key.
     */
    public void submitPayPhoto(Activity activity, long centerRef, String contractId, String payPhoto, boolean renew, boolean isPaper, HttpCallBack callback) {
        String url = Url.submitPayPhotoUrl(UserInfoManager.getInstance().getCenterId(), centerRef, contractId, renew, isPaper);
        HashMap<String, Object> map = new HashMap<>();
        map.put("photo", payPhoto);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, params,
                false, false, callback);
    }

    /**
     * Both ids go into the path with the current center; POST with no body.
     */
    public void reserved(Activity activity, long reserveClassId, long reserveUserId, HttpCallBack callback) {

        sendRequest(activity, Url.reservedUrl(UserInfoManager.getInstance().getCenterId(), reserveClassId, reserveUserId), KJHttp.JSON, KJHttp.POST, null,
                true, false, callback);
    }

    /**
     * The seat object is the body; the class, user and trainee ids are in the path.
     */
    public void reserveWithSeat(Activity activity, ReserveSeat reserveSeat, long reserveClassId, long reserveUserId, long traineeId, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(reserveSeat));

        sendRequest(activity, Url.reserveWithSeatUrl(UserInfoManager.getInstance().getCenterId(), reserveClassId, reserveUserId, traineeId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * Calls cancelAll on the KJHttp singleton before building and sending this contract.
     */
    public void addPreCardContract(Activity activity, MembershipCardMember bodyData, boolean isBackdated, boolean fromNMember, HttpCallBack callback) {
        KJHttp.getInstance(null).cancelAll();

        // falls back to the original object when it cannot be cloned
        MembershipCardMember data = bodyData;
        try {
            // Works on a clone so the caller's object keeps its values. If cloning throws, none of
            // the adjustments below run, and the caller's object is sent unchanged.
            data = bodyData.clone();

            // A negative real pay amount is raised to 0.0; a null one skips this check and stays
            // null.
            if(bodyData.getRealPayAmount() != null && data.getRealPayAmount() < 0) {
                data.setRealPayAmount(0.0);
            }
            data.setPayMethod1(2);
            data.setPayMethod1Amount(data.getRealPayAmount());
            // Sends the amount net of deductions: amount 1000 with total deductions 200 gives 800.
            // payMethod1 is fixed to 2 and carries the real pay amount.
            data.setAmount(bodyData.getAmount() - bodyData.getAllDeductionAmount());

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(data));

        // The last path argument is the inverse of fromNMember.
        sendRequest(activity, Url.addPreCardContractUrl(UserInfoManager.getInstance(). getCenterId(), isBackdated, !fromNMember), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    public void getPreCardContract(Activity activity, long traineeId, Long contractId, HttpCallBack callback) {
        sendRequest(activity, Url.getPreCardContractUrl(UserInfoManager.getInstance(). getCenterId(), traineeId, contractId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    public void editPreCardContract(Activity activity, MembershipCardMember bodyData, boolean isBackdated, boolean fromNMember, HttpCallBack callback) {

        // falls back to the original object when it cannot be cloned
        MembershipCardMember data = bodyData;
        try {
            data = bodyData.clone();
            // Unlike the add path, a null real pay amount is also set to 0.0, not only a negative
            // one.
            if(bodyData.getRealPayAmount() == null || data.getRealPayAmount() < 0) {
                data.setRealPayAmount(0.0);
            }
            data.setPayMethod1(2);
            data.setPayMethod1Amount(data.getRealPayAmount());
            data.setAmount(bodyData.getAmount() - bodyData.getAllDeductionAmount());

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }


        HttpParams params = new HttpParams();
        // Serialized with JsonUtils, whereas addPreCardContract uses Gson.
        params.putJsonParams(JsonUtils.toJson(data));

        // The contract id comes from the caller's original object, not the clone.
        sendRequest(activity, Url.editPreCardContractUrl(UserInfoManager.getInstance(). getCenterId(), bodyData.getContractId(), isBackdated, !fromNMember), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callback);
    }

    public void deletePreCardContract(Activity activity, long contractId, HttpCallBack callback) {
        // Reuses the edit path builder with isBackdated false and true as the last argument, sent
        // as DELETE with no body.
        sendRequest(activity, Url.editPreCardContractUrl(UserInfoManager.getInstance(). getCenterId(), contractId, false, true), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callback);
    }

    /**
     * The PreDepositCreate object is the body; the current center and trainee id are in the path.
     */
    public void addPreDeposit(Activity activity, long traineeId, PreDepositCreate bodyData, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(bodyData));

        sendRequest(activity, Url.addPreDepositUrl(UserInfoManager.getInstance(). getCenterId(), traineeId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * PUT of the edited pre-deposit to a path keyed by contract id.
     */
    public void editPreDeposit(Activity activity, long contractId, PreDepositCreate bodyData, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(bodyData));

        sendRequest(activity, Url.editPreDepositUrl(UserInfoManager.getInstance(). getCenterId(), contractId), KJHttp.JSON, KJHttp.PUT, params,
                true, false, callback);
    }

    /**
     * DELETE with the contract id in the path and the dialog shown.
     */
    public void removePreDeposit(Activity activity, long contractId, HttpCallBack callback) {
        sendRequest(activity, Url.removePreDepositUrl(UserInfoManager.getInstance(). getCenterId(), contractId), KJHttp.JSON, KJHttp.DELETE, null,
                true, false, callback);
    }

    public void getOrderStatus(Activity activity, long contractId, HttpCallBack callback) {
        sendRequest(activity, Url.getOrderStatusUrl(UserInfoManager.getInstance(). getCenterId(), contractId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * Posts the reservation object; isPrivate selects the path.
     */
    public void newReservationUrl(Activity activity, CourseReservationLight light, boolean isPrivate, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(light));
        sendRequest(activity, Url.getNewReservationUrl(isPrivate), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    public void getTraineeLastHistoryInfo(Activity activity, long traineeId, HttpCallBack callback) {
        sendRequest(activity, Url.getTraineeLastHistoryInfoUrl(traineeId), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * The ProfileRequest is the body; the trainee id is in the path.
     */
    public void addTraineeHistoryInfo(Activity activity, long traineeId, ProfileRequest body, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(body));

        sendRequest(activity, Url.addTraineeHistoryInfoUrl(traineeId), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }

    /**
     * The day count goes into the path together with the current center and trainee ids.
     */
    public void getTraineeHistoryInfoList(Activity activity, long traineeId, int days, HttpCallBack callback) {
        sendRequest(activity, Url.getBodyCheckHistoryListUrl(UserInfoManager.getInstance(). getCenterId(), traineeId, days), KJHttp.JSON, KJHttp.GET, null,
                false, false, callback);
    }

    /**
     * Posts the whole AddTrainee2 object with the dialog shown.
     */
    public void addTraineeByPhone(Activity activity, AddTrainee2 bodyData, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        params.putJsonParams(gson.toJson(bodyData));

        sendRequest(activity, Url.addTraineeByPhoneUrl(), KJHttp.JSON, KJHttp.POST, params,
                true, false, callback);
    }
}
