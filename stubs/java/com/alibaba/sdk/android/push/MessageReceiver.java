// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: the broadcast
// receiver the app extends. A received intent (format in PushMessageDispatcher) is handed to the
// matching on... method.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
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

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }
}
