/*
 * Plays a training video in a BDCloudVideoView that is built at runtime and placed inside a layout
 * holder. initData reads the launch extras and picks a source. A local path is played straight
 * away; otherwise the address is either signed through VideoManager first or played as given.
 * Every route that reaches playback ends in initUI, which hides the loading ring, registers this
 * activity as each player listener and starts playback. Lifecycle callbacks then move the player
 * between foreground and background and stop it on destroy, while the controller bar receives
 * buffering progress and state changes.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.AndroidCodeFileUtis;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.manager.VideoManager;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.baiduPlayer.BDCloudVideoView;
import com.tortelin.trainer.widget.baiduPlayer.SimpleMediaController;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        BDCloudVideoView.OnPlayerStateListener {

    private static final String TAG = "VideoPlayActivity";
    //百度云视频播放器控件
    private BDCloudVideoView mVV = null;
    private int mLastPos = 0;
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    @BindView(id = R.id.view_holder)
    RelativeLayout mViewHolder;
    private String objectKey;
    private String originalUrl;
    boolean isDownload;
    boolean generateVideoSigned;// 是否需要生成签名

    @BindView(id = R.id.media_controller_bar)
    SimpleMediaController mediaController;
    @BindView(id = R.id.progress_bar)
    RingProgressBar mRingProgressBar;
    private Timer barTimer;

    @Override
    public void initData() {
        super.initData();
        titleBar.setTitle("视频播放");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras come from one of the two getNewInstance overloads, and keys missing from the
        // bundle read as null or false. So the path launcher always gives isDownload false, and
        // the objectKey launcher leaves originalUrl null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            objectKey = bundle.getString("objectKey");
            originalUrl = bundle.getString("originalUrl");
            isDownload = bundle.getBoolean("isDownload");
            generateVideoSigned=bundle.getBoolean("generateVideoSigned");
        }
        if (!TextUtils.isEmpty(originalUrl)) {
            // An address without "http" is treated as a local file and goes straight to initUI, so
            // both the signing flag and the download flag are ignored for it.
            if (!originalUrl.contains("http")) {//兼容之前的方式，本地地址直接用视频播放器播放
                initUI(originalUrl);
                return;
            }
            if(generateVideoSigned){//是否需要生成签名，如果需要生成签名
                generateVideoSigned();
            }else{
                if (isDownload) {
                    download(originalUrl);
                } else {
                    initUI(originalUrl);
                }
            }
        } else {
            // With no originalUrl, the objectKey is the source: it is signed first when asked,
            // otherwise handed to the player unchanged.
            if(generateVideoSigned){//是否需要生成签名，如果需要生成签名
                generateVideoSigned();
            }else{
                initUI(objectKey);
            }
        }
    }

    public void download(String url) {
    }

    // 视频缓存目录超过300M时，删除列表中的最后一个文件
    public void controlCache() {//控制缓存
        // A directory length of -1 skips the cleanup entirely.
        long fileSize = AndroidCodeFileUtis.getDirLength(FileUtils
                .getSavePath("TortelinTrainer/video"));
        if (fileSize != -1) {
            // 1024 * 1024 * 300 = 314,572,800 bytes, which fits in int range before the value is
            // widened to long.
            long i = 1024 * 1024 * 300;// 300M
            if (fileSize > i) {
                List<File> filelist = AndroidCodeFileUtis.listFilesInDir(FileUtils
                        .getSavePath("TortelinTrainer/video"));
                if (filelist != null && filelist.size() > 0) {
                    // One call removes only one file, the last in the list order returned, so a
                    // directory well over the limit can still be over it after one pass.
                    File file = filelist.get(filelist.size() - 1);
                    file.delete();
                }
            }
        }
    }

    public void generateVideoSigned() {
        // There are two signing routes. An originalUrl goes to getCommonVideoPath and its signed
        // result is always played, never downloaded. Otherwise the objectKey goes to getVideoPath,
        // and that result honours isDownload.
        if (!TextUtils.isEmpty(originalUrl)) {//直接返回视频连接的签名地址
            VideoManager.getCommonVideoPath(aty, originalUrl, new HttpCallBack() {
                @Override
                public void onFailure(int arg0, String arg) {
                    // The failure only reaches the base callback, so initUI never runs and the
                    // progress ring is not hidden; only initUI hides it.
                    super.onFailure(arg0, arg);
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    // The response arrives asynchronously; this check stops a closing activity
                    // from building and starting a player.
                    if (aty != null && !aty.isFinishing()) {
                        initUI(data);
                    }
                }
            });
        } else {//根据objectkey签名后，再显示连接
            VideoManager.getVideoPath(aty, objectKey, new HttpCallBack() {
                @Override
                public void onFailure(int arg0, String arg) {
                    super.onFailure(arg0, arg);
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    if (aty != null && !aty.isFinishing()) {
                        if (isDownload) {
                            download(data);
                        } else {
                            initUI(data);
                        }
                    }
                }
            });
        }
    }

    /**
     * 方法描述：init
     */
    private void initUI(String data) {
        // 必须调用设置AppId,appId为在云视频平台的appid.
        mRingProgressBar.setVisibility(View.GONE);
        BDCloudVideoView.setAppId("YOUR_BAIDU_APP_ID");
        BDCloudVideoView.setAK("YOUR_BAIDU_AK");

        // 创建视频播放器实例
        mVV = new BDCloudVideoView(this, false);

        // data may be a local path, a raw objectKey or a signed address, depending on the route
        // taken in initData; the player receives it unchanged.
        mVV.setVideoPath(data);
        mVV.setVideoScalingMode(1);//缩放模式
        RelativeLayout.LayoutParams vvLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vvLp.addRule(RelativeLayout.CENTER_IN_PARENT);

        //将播放view添加到声明的顶层容器中
        mViewHolder.addView(mVV, vvLp);

        // 设置播放准备、播放完成、播放失败、buffering等监听
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);

        // Each call creates a new player view, adds it to the holder and binds the controller to
        // it, and mVV then points at that newest view.
        mediaController.setMediaPlayerControl(mVV);

        //开始播放
        mVV.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController != null && mVV != null) {
            // Converts the buffered percentage into a position in the same unit as getDuration.
            // Multiplying before dividing matters: with percent 40 and duration 150 this gives
            // 6000 / 100 = 60, whereas dividing first would give 0.
            mediaController.onTotalCacheUpdate(percent * mVV.getDuration() / 100);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    public void onClickEmptyArea(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVV stays null until initUI runs, which does not happen if signing fails or the screen
        // closes first; onRestart and onStop guard the same way.
        if (mVV != null) {
            mVV.stopPlayback();
        }
        Log.v(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v(TAG, "onRestart");
        if (mVV != null) {
            mVV.enterForeground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        Log.v(TAG, "onStop");
        // The player is told it is in the background on every stop, and onRestart, which follows a
        // stop when the user comes back, brings it to the foreground.
        if (mVV != null) {
            mVV.enterBackground();
        }
        super.onStop();
    }

    @Override
    public void setRootView() {
        // The keep-screen-on flag is added to the window before the layout is set, so the display
        // stays awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.player_simple_video_playing);
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState newState) {
        // Every state change, whatever newState is, only asks the controller to refresh its own
        // display.
        if (mediaController != null) {
            mediaController.changeState();
        }
    }

    private void hideOuterAfterFiveSeconds() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mediaController != null) {
                    mediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mediaController.hide();
                        }
                    });
                }
            }
        }, 5000);
    }

    /**
     * 跳转到播放视频方法
     * 传入地址默认是objectKey格式
     *
     * @param objectKey
     */
    public static void getNewInstance(Activity aty, String objectKey, boolean generateVideoSigned, boolean isDownload) {
        // aty must be a BaseActivity, or the cast below throws ClassCastException. originalUrl is
        // not put, so initData takes the objectKey branch.
        Bundle bundle = new Bundle();
        bundle.putString("objectKey", objectKey);
        bundle.putBoolean("generateVideoSigned", generateVideoSigned);
        bundle.putBoolean("isDownload", isDownload);
        ((BaseActivity) aty).showActivity(aty, VideoPlayActivity.class, bundle);
    }

    /**
     * 跳转到播放视频方法
     *
     * @param mAty
     * @param path
     * @param generateVideoSigned 是否生成签名
     */
    public static void getNewInstance(Activity mAty, String path, boolean generateVideoSigned) {
        // No isDownload is put, so it reads as false. A path without "http" is played as a local
        // file whatever generateVideoSigned says.
        Bundle bundle = new Bundle();
        bundle.putString("originalUrl", path);
        bundle.putBoolean("generateVideoSigned", generateVideoSigned);
        ((BaseActivity) mAty).showActivity(mAty, VideoPlayActivity.class, bundle);
    }

    private void checkFile(String path) {
        File fm = new File(path);
        if (fm.exists()) {
            if (fm.length() < 10) {
                fm.delete();
            } else {
                controlCache();
            }
        } else {
            controlCache();
        }
    }

}
