/*
 * Receives the same push SDK callbacks through an intent service and only logs each one under the
 * tag AliyunIntentService. Unlike AliPushReceiver, it posts no events and opens no screens.
 */
package com.tortelin.trainer.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * 接收阿里云推送回调的服务
 */
public class AliyunIntentService extends AliyunMessageIntentService {

    private static final String TAG = "AliyunIntentService";

    /**
     * 处理透传消息
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Pass-through messages are logged with their title and content only.
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * Only title and summary are logged; extraMap, which AliPushReceiver uses to choose its
     * events, is ignored here.
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 通知被移除时的回调。
     *
     * @param context
     * @param msgId
     */
    @Override
    protected void onNotificationRemoved(Context context, String msgId) {
        Log.i(TAG, "onNotificationRemoved ： " + msgId);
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
        Log.i(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 处理通知打开回调。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Taps are only logged; no activity is opened from this service.
        Log.i(TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * Logs every argument, including openType, openActivity and openUrl, without acting on any of
     * them.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap +
                " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
