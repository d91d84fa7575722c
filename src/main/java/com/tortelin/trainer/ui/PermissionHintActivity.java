/*
 * Explains a refused permission and sends the user to the app's system settings page. initData
 * picks a message from the "errorStack" extra, and the button opens the app details screen and
 * then closes this activity.
 */
package com.tortelin.trainer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;

public class PermissionHintActivity extends BaseActivity {
	@BindView(id = R.id.button)
	Button btn;
	@BindView(id = R.id.textView4)
	TextView textView4;
	String hint;

	@Override
	public void setRootView() {
		this.setContentView(R.layout.activity_permission_hint);
	}

	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			hint = bundle.getString("errorStack");
			// Checks run in order on the upper-cased text and the first match wins, so
			// "android.permission.RECORD_AUDIO" gets the audio message; text that matches none of
			// the four leaves textView4 unchanged.
			if (!TextUtils.isEmpty(hint)) {
				if (hint.toUpperCase().contains("CAMERA")) {
					textView4.setText("拍照需要相机权限，请授权");
				} else if (hint.toUpperCase().contains("AUDIO")) {
					textView4.setText("录视频需要录音权限，请授权");
				} else if (hint.toUpperCase().contains("CONTACTS")) {
					textView4.setText("导入需要读取联系人权限，请授权");
				} else if (hint.toUpperCase().contains("CALENDAR")) {
					textView4.setText("提醒需要日历权限，请授权");
				}
			}
		}
	}

	@Override
	public void initWidget() {
		super.initWidget();
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoAppDetailIntent();
				aty.finish();
			}
		});
	}

	public void gotoAppDetailIntent() {
		Intent intent = new Intent();
		// Opens the system app-details page for this package, which is named by the "package:"
		// URI.
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.setData(Uri.parse("package:" + aty.getPackageName()));
		aty.startActivity(intent);
	}
}
