/*
 * Records a short portrait video from the back camera and hands its file path back through
 * EventBus. Opening the camera follows the surface lifecycle: surfaceCreated opens it and starts
 * the preview, and surfaceDestroyed releases it. The record button toggles between startRecord,
 * which starts a countdown and a MediaRecorder, and onCompletion, which stops both through
 * stopRecorder. The isComplete flag decides whether onDestroy keeps or deletes the file. The check
 * button sets that flag, posts the path and closes the screen.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.RecordVideoEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.widget.TitleBar;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordVideoActivity extends BaseActivity implements View.OnClickListener,MediaPlayer.OnCompletionListener,SurfaceHolder.Callback {

	@BindView(id = R.id.titleBar)
	private TitleBar titlebar;
	/**
	 * Frame size taken from the chosen CamcorderProfile or the fallback size, and also used as the
	 * preview size.
	 */
	int videoWidth;
	int videoHeight;

	@BindView(id = R.id.surfaceView)
	private SurfaceView mSurfaceView;

	@BindView(id = R.id.video_parent)
	private FrameLayout video_parent;

	@BindView(click = true,id = R.id.iv_play)
	private ImageView iv_play;

	@BindView(click = true,id = R.id.iv_record)
	private ImageView iv_record;

	@BindView(click = true,id = R.id.iv_reset)
	private ImageView iv_reset;

	@BindView(click = true,id = R.id.iv_check)
	private ImageView iv_check;


	@BindView(id = R.id.rl_thumb)
	private RelativeLayout rl_thumb;


	@BindView(id = R.id.rl_bottom)
	private RelativeLayout rl_bottom;

	@BindView(id = R.id.ll_time)
	private LinearLayout ll_time;

	@BindView(id = R.id.tv_time)


	private TextView tv_time;

	private Camera mCamera;
	private MediaRecorder mRecorder;
	/**
	 * Chosen in initCamera and read by initRecorder for bit rate and frame rate, so initCamera
	 * must run before recording starts.
	 */
	CamcorderProfile profile;
	private String videoPath = null;
	/**
	 * When true, onDestroy keeps the recorded file; when false, it deletes it. It is set by the
	 * check button and by onCompletion, and cleared in onResume.
	 */
	private boolean isComplete = false;

	Camera.Parameters cameraParameters;
	/**
	 * Tells widgetClick whether the record button should start or stop. Only startRecord sets it
	 * and only stopRecorder clears it.
	 */
	private boolean isStartRecord = false;

	private String videoName = "videoName";

	/**
	 * Seconds left on the on-screen countdown. stopRecorder puts it back to 20 for the next take.
	 */
	private int total_time = 20;

	@SuppressLint("NewApi")
	private int FindBackCamera() {
		return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// Opens the camera only if it is not already open. The preview starts 300 ms later, and
		// the camera is checked again then because it may have been released in the meantime.
		if (mCamera == null) {
			initCamera();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mCamera == null) {
						return;
					}
					try {
						mCamera.setPreviewDisplay(holder);
					} catch (IOException e) {
						e.printStackTrace();
					}
					mCamera.startPreview();
				}
			}, 300);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Releasing here frees the recorder and camera whenever the surface goes away. The next
		// surfaceCreated reopens the camera.
		stopRecord();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.iv_reset: {
			reRecord();
		}break;
		// isComplete is set before finish so that onDestroy does not delete the file whose path
		// was just posted.
		case R.id.iv_check:
			isComplete = true;
			EventBus.getDefault().post(new RecordVideoEvent(videoPath));
			finish();
			break;
		case R.id.iv_play:
			VideoPlayActivity.getNewInstance(aty, videoPath, false, false);
			break;
		case R.id.iv_record:
			if(!isStartRecord){
				startRecord();
			}else{
				// A second tap ends the take through the same path as the countdown running out.
				onCompletion(null);
			}
			break;
		}
	}

	private void delVideo() {
		if (videoPath != null) {
			File file = new File(videoPath);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	@SuppressLint("NewApi")
	private static Camera.Size findBestVideoSize(Camera.Parameters parameters) {
		// Prefers the supported video sizes and falls back to preview sizes when that list is
		// null. It returns the first size whose pixel count matches one of the two products,
		// otherwise the first entry.
		List<Camera.Size> sizes = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			sizes = parameters.getSupportedVideoSizes();
		} else {
			sizes = parameters.getSupportedPreviewSizes();
		}
		if (sizes == null) {
			sizes = parameters.getSupportedPreviewSizes();
		}
		for (Camera.Size s : sizes) {
			int width = s.width, height = s.height;
			if ((width * height) == 640 * 120) {
				return s;
			} else if ((width * height) == 640 * 480) {
				return s;
			}
		}
		return sizes.get(0);
	}

	private int findCamera(int facing) {
		// Returns the index of the first camera whose facing matches, or -1 when there is none.
		int cameraIndex = -1;
		Camera.CameraInfo info = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraIndex = i;
				break;
			}
		}
		return cameraIndex;

	}

	private void genVideoPath() {
		// The file goes to the first app-specific DCIM directory under a fixed name, so each take
		// reuses the same path. This is why reRecord deletes the old file first.
		videoPath = ContextCompat.getExternalFilesDirs(aty, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + videoName;
	}

	private String getAutoFocusMode() {
		Camera.Parameters parameters = cameraParameters;
		String focusMode = null;
		if (parameters != null) {
			List<String> focusModes = parameters.getSupportedFocusModes();
			// On a few listed device models, continuous-picture is preferred when supported.
			// Otherwise the order is continuous-video, then auto, and null when the parameters or
			// focus modes are missing.
			if (((Build.MODEL.startsWith("GT-I950"))
					|| (Build.MODEL.endsWith("SCH-I959"))
					|| (Build.MODEL.endsWith("MEIZU MX3")))
					&& isSupported(focusModes, "continuous-picture")) {
				focusMode = "continuous-picture";
			} else if (isSupported(focusModes, "continuous-video")) {
				focusMode = "continuous-video";
			}else if (isSupported(focusModes, "auto")) {
				focusMode = "auto";
			}
		}
		return focusMode;
	}
	int cameraIndex = 0;
	private void initCamera() {
		cameraIndex = FindBackCamera();
		if (mCamera == null) {
			try {
				// If the camera cannot be opened, the user sees a toast and the screen finishes
				// before any parameters are read.
				mCamera = Camera.open(cameraIndex);
			} catch (Exception e) {
				ViewInject.toast("相机启动错误，请重启系统" );
				finish();
				return;
			}
		}
		cameraParameters = mCamera.getParameters();
		// Profile choice falls through 720P, then CIF, then QUALITY_HIGH. Only the last case takes
		// its frame size from findBestVideoSize instead of the profile.
		if (CamcorderProfile.hasProfile(cameraIndex, CamcorderProfile.QUALITY_720P)) {
			profile = CamcorderProfile.get(cameraIndex, CamcorderProfile.QUALITY_720P);
			videoWidth = profile.videoFrameWidth;
			videoHeight = profile.videoFrameHeight;
		} else if (CamcorderProfile.hasProfile(cameraIndex, CamcorderProfile.QUALITY_CIF)) {
			profile = CamcorderProfile.get(cameraIndex, CamcorderProfile.QUALITY_CIF);
			videoWidth = profile.videoFrameWidth;
			videoHeight = profile.videoFrameHeight;
		} else {
			profile = CamcorderProfile.get(cameraIndex,CamcorderProfile.QUALITY_HIGH);
			Camera.Size size = findBestVideoSize(cameraParameters);
			videoWidth = size.width;
			videoHeight = size.height;
		}
		// 设置自动对焦模式
		String mode = getAutoFocusMode();
		if (!TextUtils.isEmpty(mode)) {
			cameraParameters.setFocusMode(mode);
		}

		// 放在try里面可以防止出现异常导致闪退
		try {
			List<String> sup=cameraParameters.getSupportedFocusModes();
			// When auto focus is supported, it replaces whatever mode getAutoFocusMode picked
			// above.
			if (sup.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			   cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			 cameraParameters.setPreviewSize(videoWidth, videoHeight);
			 mCamera.setParameters(cameraParameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The display is rotated for portrait, and the recorder is given the same hint below.
		mCamera.setDisplayOrientation(90);
	}


	@SuppressLint("NewApi")
	private void initRecorder(Surface surface) throws IOException {
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is captured here and restored in the finally block whether prepare and
		// start succeed or not.
		int mode = audio.getRingerMode();
		if (mCamera == null) {
			initCamera();
		}
		// MediaRecorder can only take over the camera after the preview is stopped and the camera
		// is unlocked from this process.
		mCamera.stopPreview();
		mCamera.unlock();
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
		}
		mRecorder.setPreviewDisplay(surface);
		mRecorder.setCamera(mCamera);
		mRecorder.setOrientationHint(90);

		mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);
		// Caps the bit rate at 1,000,000. For example, a 12,000,000 profile is recorded at
		// 1,000,000, while 500,000 is kept as is.
		mRecorder.setVideoEncodingBitRate(profile.videoBitRate>1*1000*1000?1*1000*1000:profile.videoBitRate);

		mRecorder.setVideoFrameRate(profile.videoFrameRate);
		genVideoPath();
		mRecorder.setOutputFile(videoPath);
		// An IllegalStateException stops and releases everything here. An IOException from prepare
		// propagates to startMedia, which only logs it.
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopRecorder();
		} finally {
			audio.setRingerMode(mode);
		}
	}

	private boolean isSupported(List<String> modes, String focusMode) {
		return modes != null && modes.contains(focusMode);
	}

	private void onFinish() {
		stopRecord(true);
	}

	private void reRecord() {
		// The old take is stopped and deleted before a new one starts, because every take writes
		// to the same file path.
		mSurfaceView.setVisibility(View.VISIBLE);
		stopRecord();
		delVideo();
		startRecord();
	}

	private void setupViews() {
		// Registering the callback makes surfaceCreated and surfaceDestroyed drive opening and
		// releasing the camera.
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mSurfaceView.getHolder().addCallback(this);
	}


	private void startMedia() {
		try {
			initRecorder(mSurfaceView.getHolder().getSurface());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void startRecord() {
		// The countdown starts immediately. The recorder is started only if the surface view is
		// currently on screen.
		timeHandler.sendEmptyMessage(0);
		isStartRecord = true;
		iv_record.setImageResource(R.mipmap.record_stop);

		iv_reset.setVisibility(View.INVISIBLE);
		iv_check.setVisibility(View.INVISIBLE);
		rl_thumb.setVisibility(View.INVISIBLE);
		ll_time.setVisibility(View.VISIBLE);
		if (mSurfaceView != null && mSurfaceView.isShown()) {
			startMedia();
		}
	}
	@Override
	public void initData() {
		super.initData();
		Bundle data = getIntent().getExtras();
		if(data!=null){
			videoName = data.getString("videoName");
		}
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
		setupViews();

		requestManageFile() ;
	}

	private void stopRecord() {
		stopRecord(true);
	}

	/**
	 * Only the releasing path does anything. Both stopRecord() and onFinish pass true.
	 */
	private void stopRecord(boolean release) {
		if (release) {
			stopRecorder();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		isComplete = true;
		onFinish();
	}

	@Override
	protected void onDestroy() {
		stopRecord();
		// A file is kept only if completion happened after the latest onResume.
		if (!isComplete) {
			delVideo();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isComplete = false;
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_record_view);
	}

	/**
	 * Releases the recorder first, then the camera. The camera is released whether or not a
	 * recorder existed.
	 */
	void stopRecorder() {
		// Puts the buttons back in their post-recording state and cancels pending countdown ticks
		// so a stale tick cannot stop a later take. A failing stop is only logged, so that reset
		// and release still run.
		isStartRecord = false;
		iv_record.setImageResource(R.mipmap.record_start);

		iv_reset.setVisibility(View.VISIBLE);
		iv_check.setVisibility(View.VISIBLE);
		rl_thumb.setVisibility(View.VISIBLE);
		ll_time.setVisibility(View.INVISIBLE);
		total_time = 20;
		timeHandler.removeMessages(0);
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;
		}
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	Handler timeHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				// Counts down from 20. The label shows 00:20 at the start and 00:00 after 20 s,
				// and the tick after that (about 21 s in) finds -1 and stops recording.
				if(total_time<0){
					onCompletion(null);
					return;
				}
				// Values below 10 get a leading zero: 9 is shown as 00:09.
				if(total_time<10){
					tv_time.setText("00:0" +	total_time);
				}else{
					tv_time.setText("00:" +	total_time);
				}
				total_time--;
				timeHandler.sendEmptyMessageDelayed(0,1000);
			}
		}
	};
}
