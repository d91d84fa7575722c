// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), an outside service: the activity a
// system notification opens. onCreate reads the notice's title, summary and extra map from the intent
// (extras "title", "summary" and the Bundle "ext_map") and passes them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && (intent.hasExtra(PushMessageDispatcher.EXTRA_TITLE) || intent.hasExtra(PushMessageDispatcher.EXTRA_SUMMARY))) {
            onSysNoticeOpened(intent.getStringExtra(PushMessageDispatcher.EXTRA_TITLE),
                    intent.getStringExtra(PushMessageDispatcher.EXTRA_SUMMARY),
                    PushMessageDispatcher.toMap(intent.getBundleExtra(PushMessageDispatcher.EXTRA_EXT_MAP)));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
