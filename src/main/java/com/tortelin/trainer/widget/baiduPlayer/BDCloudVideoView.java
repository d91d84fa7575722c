// Stand-in for the Baidu Cloud video player view (a renderer): it keeps the path, the listeners and
// the play state that ui/VideoPlayActivity and SimpleMediaController use, but decodes and draws no video.
package com.tortelin.trainer.widget.baiduPlayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * 百度云视频播放控件的替身：只记录播放地址、监听和播放状态，不解码也不显示视频。
 */
public class BDCloudVideoView extends FrameLayout {

    /**
     * 播放器状态
     */
    public enum PlayerState {
        /**
         * The methods below only ever enter STATE_IDLE, STATE_PREPARING, STATE_PLAYING and
         * STATE_PAUSED; the other values are only declared.
         */
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    /**
     * 播放器状态变化的监听
     */
    public interface OnPlayerStateListener {
        /**
         * Called only when the state actually changes, and it receives the new value; setting the
         * same state twice calls it once.
         */
        void onPlayerStateChanged(PlayerState newState);
    }

    /**
     * Static, so setAppId and setAK act on every instance at once.
     */
    private static String sAppId;
    private static String sAK;

    /**
     * Null means no source: start() does nothing until setVideoPath stores a path, and
     * stopPlayback clears it again.
     */
    private String mVideoPath;
    private int mScalingMode;
    private PlayerState mCurrentState = PlayerState.STATE_IDLE;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    /**
     * Passes useTextureView as false, so this view gets no AttributeSet, only the black
     * background.
     */
    public BDCloudVideoView(Context context) {
        this(context, false);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * @param useTextureView 是否用 TextureView 渲染（替身中不使用）
     */
    public BDCloudVideoView(Context context, boolean useTextureView) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static void setAK(String ak) {
        sAK = ak;
    }

    public void setVideoPath(String path) {
        // Moves to STATE_PREPARING and notifies the listener even while a clip is playing; nothing
        // here advances to STATE_PREPARED, so start() is the only way on to STATE_PLAYING.
        mVideoPath = path;
        setState(PlayerState.STATE_PREPARING);
    }

    public void setVideoScalingMode(int mode) {
        mScalingMode = mode;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        mOnPlayerStateListener = listener;
    }

    public boolean isPlaying() {
        return mCurrentState == PlayerState.STATE_PLAYING;
    }

    public void start() {
        // From STATE_PREPARING or STATE_PAUSED this moves to STATE_PLAYING; calling it while
        // already playing fires no callback, and after stopPlayback the state stays STATE_IDLE.
        if (mVideoPath != null) {
            setState(PlayerState.STATE_PLAYING);
        }
    }

    public void pause() {
        // Only STATE_PLAYING moves to STATE_PAUSED; in any other state the call has no effect, so
        // enterBackground before start changes nothing.
        if (mCurrentState == PlayerState.STATE_PLAYING) {
            setState(PlayerState.STATE_PAUSED);
        }
    }

    public void stopPlayback() {
        // The path is cleared first, so start() stays without effect until setVideoPath is called
        // again.
        mVideoPath = null;
        setState(PlayerState.STATE_IDLE);
    }

    /**
     * 视频总时长（毫秒）；替身不解码，时长为 0
     */
    public int getDuration() {
        // A controller that sizes its seek bar from this value gets a maximum of 0 and shows
        // 00:00.
        return 0;
    }

    /**
     * 当前播放位置（毫秒）
     */
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * 回到前台时继续播放
     */
    public void enterForeground() {
        // Resumes only from STATE_PAUSED: a view paused by enterBackground plays again, but one
        // that is idle or still preparing does not start on its own.
        if (mCurrentState == PlayerState.STATE_PAUSED) {
            start();
        }
    }

    /**
     * 进入后台时暂停
     */
    public void enterBackground() {
        pause();
    }

    private void setState(PlayerState state) {
        // The only place the state changes. The field is updated before the listener runs on the
        // caller's thread, so isPlaying() called inside the callback already reflects the new
        // state.
        if (mCurrentState != state) {
            mCurrentState = state;
            if (mOnPlayerStateListener != null) {
                mOnPlayerStateListener.onPlayerStateChanged(state);
            }
        }
    }
}
