// Stand-in for the Baidu Cloud player's media controller bar (it sits on the video renderer): it shows the
// play button, seek bar and time labels of player_bar_simple_media_controller for a BDCloudVideoView.
package com.tortelin.trainer.widget.baiduPlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.databinding.PlayerBarSimpleMediaControllerBinding;

import java.util.Locale;

/**
 * 视频播放控制条的替身：播放/暂停按钮、进度条和时间，随 BDCloudVideoView 的状态更新。
 */
public class SimpleMediaController extends RelativeLayout {

    private PlayerBarSimpleMediaControllerBinding binding;
    private BDCloudVideoView mVideoView;
    /**
     * Bound to the main looper whatever thread creates the view, so work posted through
     * getMainThreadHandler runs on the UI thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public SimpleMediaController(Context context) {
        this(context, null);
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent set to true, so the bar's children are added directly under
        // this RelativeLayout.
        binding = PlayerBarSimpleMediaControllerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setMediaPlayerControl binds a view; the icon is not
                // changed here, only when changeState runs.
                if (mVideoView == null) {
                    return;
                }
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
    }

    /**
     * 绑定要控制的播放器
     */
    public void setMediaPlayerControl(BDCloudVideoView videoView) {
        mVideoView = videoView;
        // Refreshes at once so the button, bar and labels match the view's state at the moment it
        // is bound.
        changeState();
    }

    /**
     * 按播放器当前状态更新按钮和时间
     */
    public void changeState() {
        if (mVideoView == null) {
            return;
        }
        boolean playing = mVideoView.isPlaying();
        binding.btnPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int duration = mVideoView.getDuration();
        int position = mVideoView.getCurrentPosition();
        // Math.max clamps negative values to 0; with a duration of 0 the bar has no range, and any
        // progress shows as empty.
        binding.seekbar.setMax(Math.max(duration, 0));
        binding.seekbar.setProgress(Math.max(position, 0));
        binding.tvDuration.setText(formatTime(duration));
        binding.tvPosition.setText(formatTime(position));
    }

    /**
     * 已缓冲到的位置（毫秒），显示为进度条的第二进度
     */
    public void onTotalCacheUpdate(long milliSeconds) {
        // Uses the same millisecond scale as setMax in changeState, so the secondary fill lines up
        // with the main progress.
        binding.seekbar.setSecondaryProgress((int) milliSeconds);
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private static String formatTime(int milliSeconds) {
        // Negative input reads as 00:00. Minutes do not wrap into hours: 125999 ms gives 125 s,
        // shown as 02:05, and 3700000 ms gives 3700 s, shown as 61:40.
        int totalSeconds = Math.max(milliSeconds, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
