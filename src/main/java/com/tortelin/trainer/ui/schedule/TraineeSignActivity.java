/*
 * Collects a trainee's hand-drawn signature for one reservation and reports it to the server. Once
 * a stroke is drawn, confirm snapshots the overlay to a local JPEG, uploads it to the Aliyun
 * bucket under a trainer-specific object key, deletes the local copy and then sends the resulting
 * URL with reservationId. If the overlay holds no gesture, the request goes out with an empty URL,
 * and the save and upload are skipped. On success it posts a refresh event and closes both this
 * screen and any open ScheduleDetailActivity.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 学员签到
 */
public class TraineeSignActivity extends BaseActivity implements GestureOverlayView.OnGestureListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.gestureOverlayView)
    private GestureOverlayView gestureOverlayView;
    @BindView(id = R.id.btn_confirm, click = true)
    private Button btn_confirm;
    private String bucketImageName = "tortelin-sign";
    /**
     * The local file name is fixed when the activity object is created, so save, upload and delete
     * all use the same path.
     */
    private String imageName = new Date().getTime() + ".jpg";
    /**
     * Object key in the bucket, built in initWidget as trainer id plus a millisecond timestamp; it
     * is separate from the local file name.
     */
    private String uploadImageObject = "";
    /**
     * Stays 0 when the launch bundle has no reservationId.
     */
    private long reservationId;
    private String url;


    public static void startActivity(Activity mContext, long reservationId) {
        Bundle bundle = new Bundle();
        bundle.putLong("reservationId", reservationId);
        ((BaseActivity) mContext).showActivity(mContext, TraineeSignActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_gesture_detector);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is removed again in onDestroy.
        gestureOverlayView.addOnGestureListener(this);
        uploadImageObject = UserInfoManager.getInstance().getTrainer().getId() + "/" + new Date().getTime() + ".jpg";
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reservationId = bundle.getLong("reservationId");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gestureOverlayView.removeAllOnGestureListeners();
    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // The button is enabled only after a stroke of nonzero length ends, and nothing here
        // disables it again.
        if (overlay.getGesture().getLength() > 0) {
            btn_confirm.setEnabled(true);
            btn_confirm.setBackgroundResource(R.drawable.shape_primary);
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The null check matters because getGesture can be null before anything is drawn.
                if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {
                    showProgressDialog();
                    // A false return means the snapshot could not be written, so the dialog is
                    // closed and the upload is never started.
                    if (FileUtils.bitmapToFile(Utils.viewShot(gestureOverlayView),FileUtils.getSavePath("TortelinTrainer"),imageName)) {
                        Utils.uploadFileToAliyun(bucketImageName, FileUtils.getSavePath("TortelinTrainer") + "/" +imageName, uploadImageObject, new UploadCallBack(){
                            @Override
                            public void finish(String url) {
                                super.finish(url);
                                // An empty URL from the upload callback is treated as a failed
                                // upload, and the local file is left in place.
                                if (StringUtils.isEmpty(url)) {
                                    dialogDismiss();
                                    ViewInject.toastError("图片上传错误");
                                } else {
                                    // The local copy is deleted only after a successful upload;
                                    // the URL is stored in the field before uploadUrl runs because
                                    // that method reads it from there.
                                    FileUtils.deleteFile(FileUtils.getSavePath("TortelinTrainer") + "/" + imageName);
                                    TraineeSignActivity.this.url = url;
                                    uploadUrl();
                                }
                            }

                            @Override
                            public void progress(long current, long total) {
                                super.progress(current, total);
                            }
                        });
                    } else {
                        dialogDismiss();
                        ViewInject.toastError("图片保存错误");
                    }

                } else {
                    // Without a gesture, no progress dialog was shown, but uploadUrl still
                    // dismisses one on either outcome.
                    url = "";
                    uploadUrl();
                }
                break;
        }
    }

    /**
     * Sends reservationId with whatever is in url at call time, so callers must set the field
     * first.
     */
    public void uploadUrl() {
        ServerApiManager.getInstance().uploadTraineeSignPic(aty, reservationId, url, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                // A refresh event with a null payload tells subscribers to reload course
                // reservations.
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast(getString(R.string.successful_trainee_sign));
                finish();
                // ScheduleDetailActivity keeps a static instance that may be null, so it is
                // checked before finishing it.
                if (ScheduleDetailActivity.instance != null) {
                    ScheduleDetailActivity.instance.finish();
                }
            }
        });
    }

}
