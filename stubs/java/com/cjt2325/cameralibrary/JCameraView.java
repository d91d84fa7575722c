// Stand-in for CameraView (com.cjt2325.cameralibrary), a camera device: a plain view in place of the camera preview. It holds the settings the app
// makes (save path, features, quality, tip, listeners) and shows the tip, a back button that calls the
// left click listener and the right thumbnail image; no camera is opened, so nothing is captured.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    private String mSaveVideoPath;
    private int mFeatures = BUTTON_STATE_BOTH;
    private int mMediaQuality;
    private boolean mCanCapture = true;
    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;
    private final TextView mTip;
    private final ImageView mLeftView;
    private final ImageView mRightView;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);

        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = size + margin * 2;
        addView(mTip, tipParams);

        mLeftView = new ImageView(context);
        mLeftView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams leftParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        leftParams.leftMargin = margin;
        leftParams.bottomMargin = margin;
        addView(mLeftView, leftParams);
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });

        mRightView = new ImageView(context);
        mRightView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams rightParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        rightParams.rightMargin = margin;
        rightParams.bottomMargin = margin;
        addView(mRightView, rightParams);
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int state) {
        mFeatures = state;
    }

    /** Video bit rate. */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public ImageView getRightImageView() {
        return mRightView;
    }

    public void setErrorLisenter(ErrorListener listener) {
        mErrorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setCanCapture(boolean canCapture) {
        mCanCapture = canCapture;
    }

    /** Back to the preview state after a capture (the type says which result is discarded). */
    public void resetState(int type) {
        setVisibility(VISIBLE);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
