/*
 * Collects a text feedback message plus a grid of photos and sends them through FeedbackRequest.
 * One Feedback object holds both the content and the photo list, and the image adapter is rebound
 * to that list whenever uploadFinish adds a photo or a DeleteImageEvent removes one. The activity
 * registers on the EventBus in initData and unregisters in onDestroy, so delete events reach it
 * only between those two calls.
 */
package com.tortelin.trainer.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.Feedback;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.http.FeedbackRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * @Description: 用户反馈
 * 		
 */
public class SuggestionFeedbackActivity extends BaseActivity {
	
	@BindView(id=R.id.titleBar)
	private TitleBar titlebar;
	@BindView(id=R.id.edt_content)
	private EditText edt_content;//内容
	@BindView(id=R.id.recyclerView)
	private RecyclerView mRecyclerView;
	public ImageAdapter mImageAdapter;
	@BindView(id=R.id.btn_submit,click=true)
	private Button btn_submit;
	private Feedback feedback;
	public ProgressDialog progressDialog;
	
	@Override
	public void setRootView() {
		this.setContentView(R.layout.activity_suggestion_feedback);
	}

	@Override
	public void initData() {
		super.initData();
		EventBus.getDefault().register(this);
		Utils.setWhiteTheme(aty);
		
		// The adapter starts with no data and gets the Feedback's photo list below, once that list
		// exists; the three-column grid lays photos out in rows of three.
		mImageAdapter = new ImageAdapter(null);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(mImageAdapter);
		
		// The photo list must be non-null before setData and before any uploadFinish or delete
		// event, since those call getPhotos() directly.
		feedback = new Feedback();
		feedback.setPhotos(new ArrayList<>());
		
		mImageAdapter.setData(feedback.getPhotos());
		mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A position at or past the photo count is handled as the add-photo cell: with two
				// photos, tapping position 2 starts picking instead of opening the viewer.
				if (position >= feedback.getPhotos().size()){
					// Assigned before requestCamera is called; its finish continues with
					// pickPhoto(0).
					permissionCallBack = new CallBack() {
						@Override
						public void finish(String data) {
							super.finish(data);
							pickPhoto(0);
						}
					};
					requestCamera();
				} else {
					ImagePagerActivity.startActivity(aty, (ArrayList<String>) feedback.getPhotos(), position+1, true);
				}
			}
		});
	}

	@Override
	public void initWidget() {
		super.initWidget();
		titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		titlebar.setTitle(getString(R.string.feedback));
		titlebar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar.setWhiteTheme();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		
		switch (v.getId()){
		case R.id.btn_submit:
			// Empty text blocks submission with a toast, so photos alone cannot be sent.
			if (!TextUtils.isEmpty(edt_content.getText().toString())){
				feedback.setContent(edt_content.getText().toString());
				save();
			} else {
				ViewInject.toast("请输入内容");
			}
			break;
			default:break;
		}
	}

	private void save() {
		FeedbackRequest.getInstance().addFeedback(aty, feedback, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The dialog closes the activity from its callback, while the reset below runs
				// right away rather than when the dialog is dismissed.
				UIHelper.create().getFeedbackHintDialog(aty, getString(R.string.feedback_success), getString(R.string.feedback_success_hint), new CallBack() {
					@Override
					public void finish(int result) {
						super.finish(result);
						aty.finish();
					}
				});
				feedback.setContent("");
				// A fresh list replaces the old one, which is why the adapter is bound to it again
				// two lines down.
				feedback.setPhotos(new ArrayList<>());
				edt_content.setText("");
				mImageAdapter.setData(feedback.getPhotos());
			}
		});
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picked images are handed to dealPickPhoto, and finished uploads come back through
		// uploadFinish.
		dealPickPhoto(requestCode, resultCode, data, true);
	}
	
	@Override
	public void uploadFinish(String photo) {
		feedback.getPhotos().add(photo);
		mImageAdapter.setData(feedback.getPhotos());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteImageEvent event) {
		// Drops the photo indicated by event.getPos() from the shared list and rebinds the grid so
		// it shows the shortened list.
		feedback.getPhotos().remove(event.getPos());
		mImageAdapter.setData(feedback.getPhotos());
	}

}
