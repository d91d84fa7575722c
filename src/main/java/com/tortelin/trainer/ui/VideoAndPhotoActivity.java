/*
 * Camera screen that takes a photo or records a video with JCameraView, uploads the result and
 * saves it as a record for instanceId. Each capture or recording creates a fresh courseImgAdd. The
 * video completion callback stores the video URL and then uploads the image at bmpPath. The image
 * completion callback stores the image URL and calls add, which saves the record and closes the
 * screen on success. The isUploadFinish flag is shared with the upload dialog's dismiss listener,
 * so a dismiss before completion counts as a user cancel.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BasePermissionActivity;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.utils.PhotoUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoAndPhotoActivity extends BasePermissionActivity {
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    CourseImgAdd courseImgAdd;
    List<CourseImgAdd> courseImgAdds;
    private long traineeId = 0;
    long instanceId;
    private int pos;
    ArrayList<String> urls;

    boolean isVisible = true;
    // 259: capture and record both allowed
    private int featureState = JCameraView.BUTTON_STATE_BOTH;
    /**
     * Cancelled both in onDestroy and when the upload dialog is dismissed before the upload
     * finishes.
     */
    private OSSAsyncTask ossAsyncTask;

    private boolean isUpload = false;
    private int quality = 100;
    /**
     * Once courseImgAdds holds at least this many entries, resetVideo closes the screen.
     */
    private int maxNum = 100;
    private boolean isMultiPhotos = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.video_and_photo);
        ButterKnife.bind(this);
    }

    /**
     * A null photo list becomes an empty one. A non-null list that is not an ArrayList makes the
     * cast below throw ClassCastException.
     */
    public static void getNewInstance(Activity aty, long instanceId, List<CourseImgAdd> photos) {
        Bundle bundle = new Bundle();
      List<CourseImgAdd> list ;
      if (photos==null){
        list = new ArrayList<>();
      }else {
        list = photos;
      }
        bundle.putLong("instanceId", instanceId);
        bundle.putParcelableArrayList("courseImgAdds", (ArrayList<? extends Parcelable>) list);
        ((BaseActivity) aty).showActivity(aty, VideoAndPhotoActivity.class, bundle);
    }


    @Override
    public void uploadVideoFinish(String videoUrl) {
        // An empty URL counts as failure. Marking the upload finished keeps the dismiss listener
        // from also reporting a cancel, and the camera is reset for another try.
        if (StringUtils.isEmpty(videoUrl)) {
            isUploadFinish = true;
            uploadDialogDismiss();
            ViewInject.toast("视频上传失败");
            resetVideo();
            return;
        }
        if (courseImgAdd == null) {
            courseImgAdd = new CourseImgAdd();
        }
        courseImgAdd.setvUrl(videoUrl);
        // Uploads the image at bmpPath as well, so the saved record carries both a video URL and
        // an image URL.
        uploadImg(bmpPath);
    }


    @Override
    public void uploadImageFinish(String imageUrl) {
        uploadDialogDismiss();

        // The dismiss listener reads this flag. Once it is true, a dismiss is no longer treated as
        // a user cancel.
        isUploadFinish = true;
        if (aty == null) {
            return;
        }
        if (StringUtils.isEmpty(imageUrl)) {
            ViewInject.toast("图片上传失败");
            resetVideo();
            return;
        }
        resetVideo();
        // The local image is deleted only after a successful upload. On failure the file stays on
        // disk.
        FileUtils.deleteFile(bmpPath);
        courseImgAdd.setfUrl(imageUrl);

        add();
    }


    /**
     * Shows a progress dialog and saves courseImgAdd under instanceId. Success closes the screen,
     * and failure shows the server message and leaves the camera usable. onFinish dismisses the
     * dialog in both cases.
     */
    private void add() {
        showProgressDialog();
        CoursePlanRequest.getInstance().saveRecord(aty,
                instanceId, courseImgAdd,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }


    /**
     * Resets the camera view and re-enables capture, which captureSuccess and recordSuccess
     * disable. For example, with maxNum 3 and three entries in courseImgAdds, the screen closes
     * instead.
     */
    private void resetVideo() {
        jCameraView.resetState(2);
        jCameraView.setCanCapture(true);
        if (courseImgAdds.size() >= maxNum){
            aty.finish();
        }
    }


    @Override
    public void initData() {
        super.initData();

        StatusBarUtil.setColorNoTranslucent(aty, aty.getResources().getColor(R.color.colorBlack));

        // Without extras, the defaults remain: traineeId 0, both features enabled, quality 100 and
        // maxNum 100.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseImgAdds = bundle.getParcelableArrayList("courseImgAdds");
            traineeId = bundle.getLong("traineeId", 0L);
            featureState = bundle.getInt("featureState", JCameraView.BUTTON_STATE_BOTH);
            pos = bundle.getInt("pos");
            instanceId = bundle.getLong("instanceId", 0);
            quality = bundle.getInt("quality", 100);
            maxNum = bundle.getInt("maxNum", 100);
            isMultiPhotos = bundle.getBoolean("isMultiPhotos",isMultiPhotos);
            urls = bundle.getStringArrayList("urls");
        }

        // Guarantees a non-null list, so the size check in resetVideo never throws.
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }
        jCameraView.setSaveVideoPath(FileUtils.getSavePath("TortelinTrainer/video"));
        //设置只能录像或只能拍照或两种都可以
        jCameraView.setFeatures(featureState);
        //设置视频质量
        jCameraView.setMediaQuality(2000000);

        // 257: capture only, 258: record only
        if (featureState == JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
            jCameraView.setTip("点击拍照");
            // In photo-only mode, the newest photo on the device is shown in the right image view
            // as a thumbnail, unless multi-photo mode is on. The pair's second element is used as
            // its file path.
            Pair file = PhotoUtils.getLatestPhoto(aty);
            if (file != null&&!isMultiPhotos) {
                jCameraView.getRightImageView().setImageBitmap(PhotoUtils.getBitmapFromPath((String) file.second));
            }
        } else if (featureState == JCameraView.BUTTON_STATE_ONLY_RECORDER) {
            jCameraView.setTip("长按拍视频");

        }
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(aty, "需要录音权限", Toast.LENGTH_SHORT).show();
            }
        });

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("TortelinTrainer", bitmap);
                // Disabling capture blocks a second shot while this upload runs. resetVideo
                // re-enables it.
                jCameraView.setCanCapture(false);
                courseImgAdd = new CourseImgAdd();
                uploadImg(path);
                // Only the saved file path is used from here on, so the bitmap can be recycled
                // right after saving.
                FileUtil.recycle(bitmap);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // Saves a thumbnail taken from the recorded video at the requested quality before
                // uploading the video together with that path.
                videoPath = FileUtil.saveBitmap("TortelinTrainer", PhotoUtils.getVideoThumbnail(url),
                        quality);
                jCameraView.setCanCapture(false);
                courseImgAdd = new CourseImgAdd();
                uploadVideo(url, videoPath);
                FileUtil.recycle(firstFrame);
            }

            @Override
            public void takePicture() {
            }

            @Override
            public void cancel() {

            }

        });

        // The left button closes the screen without saving anything.
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                aty.finish();
            }
        });
    }

    private String videoPath;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * Cancels a running upload and drops both callbacks, so a late result has no callback to
     * deliver to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
            ossAsyncTask = null;
        }

        imageUploadCallBack = null;
        videoUploadCallBack = null;
    }

    /**
     * The camera is paused and resumed in step with the activity, and isVisible follows the same
     * state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
        isVisible = true;
    }

    /**
     * A dismiss while isUploadFinish is still false is treated as a user cancel: the task is
     * cancelled, the callbacks are dropped, and the camera is reset so a new shot can be taken.
     */
    @Override
    public void setDialogDismissListener() {
        if (uploadProgressDialog != null) {

            uploadProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!isUploadFinish) {
                        ViewInject.toast("已取消上传");
                        if (ossAsyncTask != null) {
                            ossAsyncTask.cancel();
                        }
                        imageUploadCallBack = null;
                        videoUploadCallBack = null;
                        jCameraView.resetState(2);
                        jCameraView.setCanCapture(true);
                    }
                }
            });
        }
    }

}
