/*
 * Handles notifications opened through the push SDK's popup flow: it relaunches the app at
 * StartActivity and closes itself, while the notice callback only logs the title, summary and
 * extras.
 */
package com.tortelin.trainer.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.tortelin.trainer.frame.utils.KJLoger;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
	static final String TAG = "PopupPushActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		intent.setClass(this, StartActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
		KJLoger.debug("OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extraMap);
	}
}
