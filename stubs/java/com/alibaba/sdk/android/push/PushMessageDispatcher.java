// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: the intent format
// in which a push (message, notification, opened, removed ...) is handed to MessageReceiver and
// AliyunMessageIntentService, and its decoding. Nothing sends these intents but the app itself or tests.
package com.alibaba.sdk.android.push;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

final class PushMessageDispatcher {

    static final String EXTRA_TYPE = "push_type";
    static final String EXTRA_MESSAGE_ID = "msg_id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SUMMARY = "summary";
    static final String EXTRA_EXT = "ext";
    static final String EXTRA_EXT_MAP = "ext_map";
    static final String EXTRA_OPEN_TYPE = "open_type";
    static final String EXTRA_OPEN_ACTIVITY = "open_activity";
    static final String EXTRA_OPEN_URL = "open_url";

    static final String TYPE_MESSAGE = "message";
    static final String TYPE_NOTIFICATION = "notification";
    static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    static final String TYPE_NOTIFICATION_REMOVED = "notification_removed";
    static final String TYPE_CLICKED_WITH_NO_ACTION = "notification_clicked_no_action";
    static final String TYPE_RECEIVED_IN_APP = "notification_received_in_app";

    interface Target {
        void message(com.alibaba.sdk.android.push.notification.CPushMessage message);

        void notification(String title, String summary, Map<String, String> extraMap);

        void removed(String messageId);

        void clickedWithNoAction(String title, String summary, String extraMap);

        void opened(String title, String summary, String extraMap);

        void receivedInApp(String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
    }

    private PushMessageDispatcher() {
    }

    /** The extras of a Bundle (e.g. EXTRA_EXT_MAP) as a string map, or null. */
    static Map<String, String> toMap(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value == null ? null : String.valueOf(value));
        }
        return map;
    }

    static void dispatch(Intent intent, Target target) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        switch (type) {
            case TYPE_MESSAGE:
                target.message(new com.alibaba.sdk.android.push.notification.CPushMessage(
                        intent.getStringExtra(EXTRA_MESSAGE_ID), title, summary));
                break;
            case TYPE_NOTIFICATION:
                target.notification(title, summary, toMap(intent.getBundleExtra(EXTRA_EXT_MAP)));
                break;
            case TYPE_NOTIFICATION_REMOVED:
                target.removed(intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            case TYPE_CLICKED_WITH_NO_ACTION:
                target.clickedWithNoAction(title, summary, intent.getStringExtra(EXTRA_EXT));
                break;
            case TYPE_NOTIFICATION_OPENED:
                target.opened(title, summary, intent.getStringExtra(EXTRA_EXT));
                break;
            case TYPE_RECEIVED_IN_APP:
                target.receivedInApp(title, summary, toMap(intent.getBundleExtra(EXTRA_EXT_MAP)),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0), intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            default:
                break;
        }
    }
}
