/*
 * Lets the user choose a centred square part of an image and returns that part as a bitmap. Two
 * full-size children get their geometry from one place: the lower ClipZoomImageView holds the
 * picture under a Matrix, and the upper ClipBorderView darkens everything outside the square. Both
 * children, like clip(), ask the outer layout's getClipFrame for the square, so the mask, the pan
 * limits and the cut-out always agree. The image starts just covering the square, pinch zoom is
 * held between one and four times that starting scale, and each pan or zoom is followed by
 * checkBorder so the square never shows empty space. clip() needs a finished layout, because it
 * renders the zoomed view and cuts the square out of it.
 */
package com.tortelin.trainer.widget.clip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片裁剪布局：下层是可拖动、双指缩放的图片，上层是居中的正方形裁剪框（框外半透明遮罩）。
 * clip() 返回裁剪框内的图片。图片取布局中的 android:src。
 */
public class ClipImageLayout extends RelativeLayout {

    /**
     * 裁剪框距左右边缘的距离（dp）
     */
    private static final int HORIZONTAL_PADDING_DP = 20;

    private final ClipZoomImageView mZoomImageView;
    private final ClipBorderView mClipBorderView;
    private final int mHorizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp converted to pixels at the device density, e.g. 60 px at density 3.0.
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HORIZONTAL_PADDING_DP, getResources().getDisplayMetrics());

        mZoomImageView = new ClipZoomImageView(context);
        mClipBorderView = new ClipBorderView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image is added first, so the border view, added second, is drawn above it.
        addView(mZoomImageView, lp);
        addView(mClipBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The image child is created in code and never sees the XML, so android:src is read here
        // and passed on; without it the image stays empty and clip() returns a transparent square.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            Drawable drawable = a.getDrawable(0);
            a.recycle();
            if (drawable != null) {
                mZoomImageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 裁剪图片
     *
     * @return 裁剪框内的图片，布局尚未完成时返回 null
     */
    public Bitmap clip() {
        RectF frame = getClipFrame();
        if (frame == null) {
            return null;
        }
        // Renders the zoom view at its own size, so the result has the frame's screen pixels, not
        // the source image's resolution; the child fills the layout, so frame coordinates apply to
        // it directly.
        Bitmap bitmap = Bitmap.createBitmap(mZoomImageView.getWidth(), mZoomImageView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mZoomImageView.draw(canvas);
        // Frame coordinates are truncated to int; the full-size bitmap is recycled only when it is
        // a different object from the result, so the returned bitmap is never recycled here.
        Bitmap clipped = Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top,
                (int) frame.width(), (int) frame.height());
        if (clipped != bitmap) {
            bitmap.recycle();
        }
        return clipped;
    }

    /**
     * 居中的正方形裁剪框，宽度为布局宽度减去两侧边距
     */
    private RectF getClipFrame() {
        int width = getWidth();
        int height = getHeight();
        // Sizes are zero before the first layout pass; every caller treats null as "not ready
        // yet".
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Example: a 1080x1920 layout with 60 px padding gives a side of min(960, 1920) = 960,
        // left 60 and top 480. When the padding uses up the whole width, the side falls back to
        // the shorter dimension.
        int size = Math.min(width - 2 * mHorizontalPadding, height);
        if (size <= 0) {
            size = Math.min(width, height);
        }
        float left = (width - size) / 2f;
        float top = (height - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    /**
     * 裁剪框：框外画半透明遮罩，框上画白色边线
     */
    private class ClipBorderView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mBorderWidth;

        ClipBorderView(Context context) {
            super(context);
            mBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF frame = getClipFrame();
            if (frame == null) {
                return;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xAA000000);
            // Top band, bottom band, then the left and right strips between them, so the mask
            // covers everything except the square without overlapping; the white outline is drawn
            // last, over the edge.
            canvas.drawRect(0, 0, getWidth(), frame.top, mPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderWidth);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(frame, mPaint);
        }
    }

    /**
     * 可拖动、缩放的图片。初始时图片铺满裁剪框并居中，之后缩放和拖动都保证裁剪框内没有空白。
     */
    private class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
        private static final float MAX_SCALE_TIMES = 4f;

        private final Matrix mMatrix = new Matrix();
        private final float[] mValues = new float[9];
        private final ScaleGestureDetector mScaleGestureDetector;
        /**
         * Scale at which the image first covers the frame; it is also the lower bound for pinch
         * zoom.
         */
        private float mInitScale = 1f;
        /**
         * False until initMatrix succeeds; a new drawable resets it so the next layout fits the
         * new size.
         */
        private boolean mInitialized = false;
        private float mLastX;
        private float mLastY;
        private int mLastPointerCount;

        ClipZoomImageView(Context context) {
            super(context);
            // MATRIX scale type makes setImageMatrix control drawing; other scale types would
            // ignore mMatrix.
            setScaleType(ScaleType.MATRIX);
            mScaleGestureDetector = new ScaleGestureDetector(context, this);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            mInitialized = false;
            requestLayout();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Also refits on any size change, which discards the user's pan and zoom.
            if (!mInitialized || changed) {
                initMatrix();
            }
        }

        private void initMatrix() {
            Drawable d = getDrawable();
            RectF frame = getClipFrame();
            if (d == null || frame == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
                return;
            }
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            // The larger ratio makes the image cover the frame on both axes: a 2000x1000 image in
            // a 960 frame gets max(0.48, 0.96) = 0.96, so it becomes 1920x960.
            mInitScale = Math.max(frame.width() / dw, frame.height() / dh);
            mMatrix.reset();
            mMatrix.postScale(mInitScale, mInitScale);
            // Centres the image in the view; the frame is centred too, so the image covers it from
            // the start without checkBorder.
            mMatrix.postTranslate((getWidth() - dw * mInitScale) / 2f, (getHeight() - dh * mInitScale) / 2f);
            setImageMatrix(mMatrix);
            mInitialized = true;
        }

        private float getScale() {
            mMatrix.getValues(mValues);
            // Reading only the x scale works because every postScale here uses equal x and y
            // factors and nothing rotates.
            return mValues[Matrix.MSCALE_X];
        }

        /**
         * Bounds of the image in view coordinates; an empty rectangle at the origin when there is
         * no drawable.
         */
        private RectF getImageRect() {
            Drawable d = getDrawable();
            RectF rect = new RectF();
            if (d != null) {
                rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mMatrix.mapRect(rect);
            }
            return rect;
        }

        /**
         * 移动图片使裁剪框内没有空白
         */
        private void checkBorder() {
            RectF rect = getImageRect();
            RectF frame = getClipFrame();
            if (frame == null) {
                return;
            }
            float dx = 0;
            float dy = 0;
            // The left gap is checked before the right and the top before the bottom; the minimum
            // scale keeps the image at least frame-sized, so only one side on each axis can gap.
            // Example: image left at 100 and frame left at 60 gives dx = -40.
            if (rect.left > frame.left) {
                dx = frame.left - rect.left;
            } else if (rect.right < frame.right) {
                dx = frame.right - rect.right;
            }
            if (rect.top > frame.top) {
                dy = frame.top - rect.top;
            } else if (rect.bottom < frame.bottom) {
                dy = frame.bottom - rect.bottom;
            }
            // This only updates mMatrix; callers must call setImageMatrix afterwards for the
            // change to show.
            mMatrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getDrawable() == null) {
                return true;
            }
            float scale = getScale();
            float factor = detector.getScaleFactor();
            float target = scale * factor;
            // 缩放范围：初始比例到初始比例的 4 倍
            if (target < mInitScale) {
                // The factor is recomputed so the result lands exactly on the bound: at scale 0.96
                // a pinch factor of 0.5 would give 0.48, below mInitScale 0.96, so the factor
                // becomes 1 and the image does not shrink.
                factor = mInitScale / scale;
            } else if (target > mInitScale * MAX_SCALE_TIMES) {
                factor = mInitScale * MAX_SCALE_TIMES / scale;
            }
            // Scaling about the pinch focus can pull an edge into the frame, which checkBorder
            // then corrects.
            mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBorder();
            setImageMatrix(mMatrix);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The detector sees every event first; panning below still runs during a pinch, and it
            // follows the centroid of all pointers.
            mScaleGestureDetector.onTouchEvent(event);
            // 多指时取各手指的中心点
            float x = 0;
            float y = 0;
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= pointerCount;
            y /= pointerCount;
            // When fingers are added or lifted the centroid jumps, so the anchor is reset here to
            // stop the image from leaping.
            if (pointerCount != mLastPointerCount) {
                mLastX = x;
                mLastY = y;
            }
            mLastPointerCount = pointerCount;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getDrawable() != null) {
                        mMatrix.postTranslate(x - mLastX, y - mLastY);
                        checkBorder();
                        setImageMatrix(mMatrix);
                    }
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resetting to 0 makes the first event of the next gesture reset the anchor.
                    mLastPointerCount = 0;
                    break;
                default:
                    break;
            }
            // Consumes every event, ACTION_DOWN included, so the MOVE events of the gesture keep
            // arriving.
            return true;
        }
    }
}
