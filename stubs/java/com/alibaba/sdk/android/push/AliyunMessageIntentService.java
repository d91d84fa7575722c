// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: the intent
// service the app extends. Each started intent (format in PushMessageDispatcher) is handed, on the
// service's worker thread, to the matching on... method.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Context context = this;
        PushMessageDispatcher.dispatch(intent, new PushMessageDispatcher.Target() {
            @Override
            public void message(CPushMessage message) {
                onMessage(context, message);
            }

            @Override
            public void notification(String title, String summary, Map<String, String> extraMap) {
                onNotification(context, title, summary, extraMap);
            }

            @Override
            public void removed(String messageId) {
                onNotificationRemoved(context, messageId);
            }

            @Override
            public void clickedWithNoAction(String title, String summary, String extraMap) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            }

            @Override
            public void opened(String title, String summary, String extraMap) {
                onNotificationOpened(context, title, summary, extraMap);
            }

            @Override
            public void receivedInApp(String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
                onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl);
            }
        });
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);
}
