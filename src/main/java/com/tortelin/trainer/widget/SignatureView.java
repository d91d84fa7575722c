/*
 * A signature pad that inflates a layout around a GestureOverlayView and applies colours from the
 * `SignatureView` XML attributes. It hides a hint while strokes exist. During a stroke it turns
 * off scrolling on an optional `ScrollableNestedScrollView`, so the drag draws instead of
 * scrolling, and turns it back on when the stroke ends or is cancelled. `getSignatureBitmap`
 * captures `rlItem`, or returns null when nothing is drawn. The refresh label and `clear()` both
 * wipe the strokes and show the hint again.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.utils.Utils;

/**
 * 签名控件
 */
public class SignatureView extends FrameLayout implements GestureOverlayView.OnGestureListener {

    View rootView;

    GestureOverlayView mGestureOverlayView;
    RelativeLayout rlBase;
    RelativeLayout rlItem;
    TextView tvRefresh;
    ScrollableNestedScrollView mNestedScrollView;

    TextView tvHint;

    /**
     * Defaults used when the XML attribute is absent; `initAttributes` runs before `init`, so
     * `init` applies the final values.
     */
    private int svBgColor = 0xFFF6F6F6;
    private int svTextColor = 0xFF333333;
    private int svPaintColor = 0xFF4C5160;
    private int svTitleColor = 0xFF333333;


    public SignatureView(@NonNull Context context) {
        this(context, null);
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors delegate here, so every construction path reads the styled
        // attributes and recycles them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignatureView, defStyleAttr, 0);
        initAttributes(a);
        init();
    }


    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_signature, this, false);

        tvHint = rootView.findViewById(R.id.tv_hint);
        mGestureOverlayView = rootView.findViewById(R.id.gov);
        rlItem = rootView.findViewById(R.id.rl_item);
        tvRefresh = rootView.findViewById(R.id.tv_refresh);

        rlBase = rootView.findViewById(R.id.rl_base);

        rlBase.setBackgroundColor(svBgColor);
        tvRefresh.setTextColor(svTextColor);

        // The same colour is used for certain and uncertain strokes, so a stroke doesn't change
        // colour while being drawn.
        mGestureOverlayView.setGestureColor(svPaintColor);
        mGestureOverlayView.setUncertainGestureColor(svPaintColor);
        mGestureOverlayView.addOnGestureListener(this);

        mGestureOverlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

            }
        });

        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // `clear(false)` removes the strokes without a fade animation, and the hint
                // returns at once.
                mGestureOverlayView.clear(false);
                tvHint.setVisibility(View.VISIBLE);
            }
        });

        addView(rootView);
    }


    private void initAttributes(TypedArray a) {
        svBgColor = a.getColor(R.styleable.SignatureView_sv_bgColor, svBgColor);
        svTextColor = a.getColor(R.styleable.SignatureView_sv_textColor, svTextColor);
        svPaintColor = a.getColor(R.styleable.SignatureView_sv_paintColor, svPaintColor);
        svTitleColor = a.getColor(R.styleable.SignatureView_sv_titleColor, svTitleColor);
        a.recycle();
    }

    public Bitmap getSignatureBitmap() {
        // Null or zero-length gestures yield null, so callers must handle an empty pad.
        if (mGestureOverlayView.getGesture() == null || mGestureOverlayView.getGesture().getLength() <= 0) {
            return null;
        }
        // The snapshot is of `rlItem`, not the overlay itself.
        return Utils.viewShot(rlItem);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receives gesture callbacks again after a reattach, without registering twice.
        mGestureOverlayView.removeOnGestureListener(this);
        mGestureOverlayView.addOnGestureListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops this view's gesture listener while detached; `onAttachedToWindow` registers it
        // again.
        mGestureOverlayView.removeAllOnGestureListeners();
    }

    public void clear() {
        mGestureOverlayView.clear(false);
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        // The scroll view is optional; without `setNestedScrollView` only the hint changes.
        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(false);
        }
        tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // Length reflects the strokes still on the overlay, so the hint shows again only when
        // nothing remains.
        if (overlay.getGesture().getLength() > 0) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
        }
        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(true);
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        // Cancelling restores scrolling but leaves the hint as the stroke start set it.
        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(true);
        }
    }

    /**
     * set hint
     */
    public void setHint(String hint) {
        this.tvHint.setText(hint);
    }


    /**
     * 设置嵌套滑动控件
     */
    public void setNestedScrollView(ScrollableNestedScrollView mNestedScrollView) {
        // Must be called for the drag-versus-scroll toggling to take effect; it can be set at any
        // time.
        this.mNestedScrollView = mNestedScrollView;
    }
}
