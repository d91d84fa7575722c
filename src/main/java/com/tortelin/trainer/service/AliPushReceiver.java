/*
 * Handles push callbacks from the Alibaba Cloud push SDK. When a notification arrives,
 * onNotification reads its numeric "type" extra and posts matching EventBus events so open screens
 * can refresh counts, lists and approvals. When the user taps one, onNotificationOpened parses the
 * same extras from a JSON string and opens the matching screen from the activity on top of
 * KJActivityStack. Both dispatching methods compare the type with NotificationType values, and a
 * type that matches none of them does nothing. The remaining callbacks only write to logcat under
 * REC_TAG.
 */
package com.tortelin.trainer.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.tortelin.trainer.enums.NotificationType;
import com.tortelin.trainer.enums.approval.ApprovalPushType;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.NewApprovalEvent;
import com.tortelin.trainer.event.NewPrivateCourseCountEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.UnreadNotificationNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.approval.ApprovalListActivity;
import com.tortelin.trainer.ui.notification.NotificationsActivity;
import com.tortelin.trainer.ui.schedule.ScheduleUnreadListActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AliPushReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    public AliPushReceiver() {
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // extraMap may be null; otherwise each entry is logged so the custom parameters sent with
        // a push can be checked in logcat.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
        // The type value must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException and nothing here catches it. The value is parsed again in each
        // branch, and the first matching NotificationType wins.
        if (extraMap != null && extraMap.containsKey("type")) {
            if (Integer.parseInt(extraMap.get("type")) == NotificationType.CHECKIN.getValue()) {
                EventBus.getDefault().post(new UnreadNotificationNumEvent(true, false));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.NEW_TRAINEE.getValue()) {
                // A new trainee first refreshes the trainee list and then updates the unread
                // notification count.
                EventBus.getDefault().post(new TraineeListRefreshEvent());
                EventBus.getDefault().post(new UnreadNotificationNumEvent(true, false));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.NEW_DEPOSIT.getValue()) {
                EventBus.getDefault().post(new UnreadNotificationNumEvent(true, false));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.PRIVATE_COURSE_RESERVATION.getValue()) {
                // A private course reservation posts a count event with 0 and a reservation
                // refresh with a null argument.
                EventBus.getDefault().post(new NewPrivateCourseCountEvent(0, true, false));
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.NEW_COURSE_APPROVAL_LOG.getValue()) {
                // This branch needs objectId, sptype and logType extras as numeric strings. A
                // missing key passes null to the parser, which throws NumberFormatException before
                // any event is posted.
                long objectId = Long.parseLong(extraMap.get("objectId"));
                int spType = Integer.parseInt(extraMap.get("sptype"));
                int logType = Integer.parseInt(extraMap.get("logType"));
                EventBus.getDefault().post(new NewApprovalEvent(objectId, spType, logType));
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.SUBSTITUTE_APPROVE.getValue()) {
                // Unlike the course approval branch, no extras besides type are read here:
                // objectId is fixed at 0, the push type at APPROVAL and logType at -1.
                EventBus.getDefault().post(new NewApprovalEvent(0, ApprovalPushType.APPROVAL .value(),-1));
            } else if (Integer.parseInt(extraMap.get("type")) == NotificationType.SIGN_COURSE.getValue()) {
                // The sign event carries reservation id 0 here, whereas the MQTT path in
                // MyMqttService passes the id taken from the message.
                EventBus.getDefault().post(new ReservationSignSuccessEvent(0));
            }
        }
    }

    /**
     * 通知被移除时的回调。
     *
     * @param context
     * @param msgId
     */
    @Override
    public void onNotificationRemoved(Context context, String msgId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + msgId);
    }

    /**
     * 处理没有动作的通知点击回调。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 处理通知打开回调，根据通知类型打开对应页面。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
        // Screens can only be opened from an existing activity, so a tap is ignored when the stack
        // is empty or the extras string is null or empty. The top activity is cast to BaseActivity
        // to call showActivity.
        if (KJActivityStack.create().topActivity() != null && !TextUtils.isEmpty(extraMap)) {
            try {
                // Here the extras arrive as a JSON string, and optInt yields 0 for a missing or
                // non-numeric type, so such a tap matches a branch only if a NotificationType uses
                // 0. Malformed JSON is caught below and only printed.
                JSONObject json = new JSONObject(extraMap);
                // The check-in, new trainee and new deposit types all open NotificationsActivity,
                // while a private course reservation opens ScheduleUnreadListActivity.
                if (json.optInt("type") == NotificationType.CHECKIN.getValue()) {
                    ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), NotificationsActivity.class);
                }else if (json.optInt("type") == NotificationType.NEW_TRAINEE.getValue()) {
                    ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), NotificationsActivity.class);
                }else if (json.optInt("type") == NotificationType.NEW_DEPOSIT.getValue()) {
                    ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), NotificationsActivity.class);
                }else if (json.optInt("type") == NotificationType.PRIVATE_COURSE_RESERVATION.getValue()) {
                    ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), ScheduleUnreadListActivity.class);
                }else if (json.optInt("type") == NotificationType.NEW_COURSE_APPROVAL_LOG.getValue()) {
                    // An sptype equal to ApprovalPushType.ORIGINATE opens the list with false, and
                    // any other value opens it with true. A missing sptype reads as 0 and takes
                    // the true branch unless ORIGINATE's value is 0.
                    if (json.optInt("sptype") == ApprovalPushType.ORIGINATE.value()) {
                        ApprovalListActivity.getNewInstance(KJActivityStack.create().topActivity(), false);
                    } else {
                        ApprovalListActivity.getNewInstance(KJActivityStack.create().topActivity(), true);
                    }
                }else if (json.optInt("type") == NotificationType.SUBSTITUTE_APPROVE.getValue()) {
                    // Uses the same sptype rule as the course approval branch, although
                    // onNotification always posts substitute approvals with the APPROVAL push
                    // type.
                    if (json.optInt("sptype") == ApprovalPushType.ORIGINATE.value()) {
                        ApprovalListActivity.getNewInstance(KJActivityStack.create().topActivity(), false);
                    } else {
                        ApprovalListActivity.getNewInstance(KJActivityStack.create().topActivity(), true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理收到消息的回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap +
                " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
