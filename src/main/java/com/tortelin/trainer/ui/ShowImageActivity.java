/*
 * Displays one image full screen in a zoomable PhotoView under a title bar with a back button.
 * getNewInstance passes the image address under IMAGE_URL, and initData hands it to
 * Utils.showImageNoResize when extras are present.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity extends BaseActivity {
	/**
	 * Stays empty when the activity starts without extras, and the debug log then shows the empty
	 * value.
	 */
	private String mImageUrl = "";

	public static String IS_CACHE = "isMemoryCache";

	public static String IMAGE_URL = "url";

	public boolean isMemoryCache = true;

	@BindView(id = R.id.photoView)
	private PhotoView photoView;

	@BindView(id = R.id.titleBar)
	private TitleBar titlebar;

	public static void getNewInstance(Activity aty,
									  String u) {
		Bundle bundle = new Bundle();
		bundle.putString(IMAGE_URL, u);
		bundle.putBoolean(IS_CACHE, false);
		((BaseActivity) aty).showActivity(aty,
				ShowImageActivity.class, bundle);
	}

	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A bundle without this key gives null here, replacing the empty default.
			mImageUrl = bundle.getString(ShowImageActivity.IMAGE_URL);
			Utils.showImageNoResize(aty, mImageUrl, photoView);
		}

		KJLoger.debug("mImageUrl:" + mImageUrl);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		// Uses the activity's own title, not anything from the extras.
		titlebar.setTitle(getTitle().toString());
		titlebar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_show_image);
	}

}
