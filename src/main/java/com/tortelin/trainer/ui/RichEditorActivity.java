/*
 * Displays an HTML string in a RichEditor view. getNewInstance packs the string under "data", and
 * initData sizes the editor, sets its font and padding, then loads the HTML.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.widget.TitleBar;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorActivity extends BaseActivity {
	@BindView(id = R.id.re)
	RichEditor richEditor;
	@BindView(id = R.id.titleBar)
	TitleBar titlebar;
	String data;

	public static void getNewInstance(Activity aty, String data) {
		Bundle bundle = new Bundle();
		bundle.putString("data", data);
		((BaseActivity) aty).showActivity(aty, RichEditorActivity.class, bundle);
	}

	@Override
	public void initData() {
		super.initData();
		// Assumes the activity was started with extras, as getNewInstance does.
		data = getIntent().getExtras().getString("data");
		richEditor.setEditorHeight(100);
		richEditor.setEditorFontSize(12);
		richEditor.setPadding(10, 10, 10, 10);
		richEditor.setHtml(data);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.rich_editor);
	}

	@Override
	public void initWidget() {
		super.initWidget();
	}
}
