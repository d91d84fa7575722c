/*
 * Draws one Monday-to-Sunday week in two rows and turns taps and horizontal swipes into date
 * selection and week paging. Three Calendars hold the state: mWeekStart is midnight on the shown
 * Monday, mSelected is the chosen date, and mToday is the creation time. onDraw walks a clone of
 * mWeekStart across seven cells and compares each day with the other two by year and day of year.
 * onTouchEvent tells a tap from a horizontal drag: clickAt turns a tap into a cell and selects
 * that day, and changeWeek turns a drag into a move of mWeekStart by seven days. Paging does not
 * change mSelected, so its highlight shows only while its week is on screen.
 */
package com.tortelin.weekviewbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

/**
 * 周日历条：显示一周七天（周一到周日），上行是星期，下行是日期。点击某天选中它并回调
 * OnCalendarClickListener.onClickDate；左右滑动切换到下一周/上一周并回调 onPageChange。
 * 初始显示今天所在的周并选中今天。
 */
public class WeekCalendarView extends View {

    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int DEFAULT_HEIGHT_DP = 64;

    private OnCalendarClickListener mOnCalendarClickListener;

    /**
     * 当前显示的这一周的周一
     */
    private final Calendar mWeekStart;
    /**
     * 选中的日期
     */
    private final Calendar mSelected;
    /**
     * Fixed at construction, so the today colour does not move past midnight while the view
     * exists.
     */
    private final Calendar mToday;

    private final Paint mWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mNormalDayColor = 0xFF333333;
    private int mWeekNameColor = 0xFF999999;
    private int mTodayColor = 0xFF3399FF;
    private int mSelectedBgColor = 0xFF3399FF;
    private int mSelectedDayColor = 0xFFFFFFFF;

    /**
     * Scaled pixel thresholds: mTouchSlop separates a tap from a drag, and mMinFlingVelocity times
     * five is the fling threshold for paging.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private float mDownX;
    private float mDownY;
    private boolean mIsDragging;
    /**
     * Obtained on the first event and recycled on UP or CANCEL.
     */
    private VelocityTracker mVelocityTracker;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mToday = Calendar.getInstance();
        mSelected = Calendar.getInstance();
        mWeekStart = getWeekStart(mSelected);

        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setTextSize(sp(12));
        mWeekPaint.setColor(mWeekNameColor);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(sp(15));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mSelectedBgColor);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mOnCalendarClickListener = listener;
    }

    /**
     * 某天所在周的周一
     */
    private static Calendar getWeekStart(Calendar date) {
        // Works on a clone so the argument stays untouched; zeroing the time puts the start at
        // midnight before stepping back to Monday.
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DATE, -daysFromMonday(start));
        return start;
    }

    /**
     * 距本周周一的天数。周日算作一周的最后一天：周三为 2，周日为 6
     */
    private static int daysFromMonday(Calendar date) {
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7, so plain subtraction would give -1 for
        // Sunday; this case moves Sunday to the end of the week, whatever the locale's first day
        // of the week.
        return dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
    }

    /**
     * Ignores the time of day, so mToday, with its creation time, matches the midnight clones in
     * onDraw.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width takes whatever the parent offers; height asks for 64 dp plus vertical padding, and
        // resolveSize limits that to the parent's spec.
        int desiredHeight = (int) dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cellWidth = contentWidth / 7f;
        // 上面 40% 放星期，下面 60% 放日期
        float weekRowHeight = contentHeight * 0.4f;
        float dayRowHeight = contentHeight - weekRowHeight;
        Paint.FontMetrics weekFm = mWeekPaint.getFontMetrics();
        Paint.FontMetrics dayFm = mDayPaint.getFontMetrics();
        // Centres the weekday names in the top 40% band; dayBaseline below does the same around
        // dayCenterY.
        float weekBaseline = getPaddingTop() + (weekRowHeight - weekFm.bottom - weekFm.top) / 2;
        float dayCenterY = getPaddingTop() + weekRowHeight + dayRowHeight / 2;
        float dayBaseline = dayCenterY - (dayFm.bottom + dayFm.top) / 2;
        // 80% of half the smaller of cell width and row height, so the circle fits its cell: 150
        // px cells and a 115 px row give 0.8 * 57.5 = 46 px.
        float radius = Math.min(cellWidth, dayRowHeight) / 2 * 0.8f;

        Calendar day = (Calendar) mWeekStart.clone();
        for (int i = 0; i < 7; i++) {
            float centerX = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            canvas.drawText(WEEK_NAMES[i], centerX, weekBaseline, mWeekPaint);

            // Selected takes precedence over today, so a selected today is drawn white on the
            // circle instead of in the today colour.
            boolean selected = isSameDay(day, mSelected);
            if (selected) {
                canvas.drawCircle(centerX, dayCenterY, radius, mCirclePaint);
                mDayPaint.setColor(mSelectedDayColor);
            } else if (isSameDay(day, mToday)) {
                mDayPaint.setColor(mTodayColor);
            } else {
                mDayPaint.setColor(mNormalDayColor);
            }
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), centerX, dayBaseline, mDayPaint);
            // Calendar.add rolls over the ends of months and years, so a week that spans two
            // months is numbered correctly.
            day.add(Calendar.DATE, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only once horizontal travel exceeds both the slop and the vertical
                // travel; the parent is then told not to intercept, so a scrolling container does
                // not take over the swipe.
                if (!mIsDragging && Math.abs(event.getX() - mDownX) > mTouchSlop
                        && Math.abs(event.getX() - mDownX) > Math.abs(event.getY() - mDownY)) {
                    mIsDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (mIsDragging) {
                    // Units of 1000 give pixels per second, the same units as mMinFlingVelocity.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    // 滑动超过四分之一宽度或快速滑动时翻页
                    if (Math.abs(dx) > getWidth() / 4f || Math.abs(vx) > mMinFlingVelocity * 5) {
                        // A swipe to the left (negative dx) shows the next week and a swipe to the
                        // right the previous one; a slow drag shorter than a quarter of the width
                        // changes nothing.
                        changeWeek(dx < 0 ? 1 : -1);
                    }
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    // performClick first, so click listeners and accessibility events fire, then
                    // the date is resolved.
                    performClick();
                    clickAt(event.getX());
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        // Also clears mIsDragging, so the next gesture starts as a possible tap.
        mIsDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 选中点击位置对应的那一天
     */
    private void clickAt(float x) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (contentWidth <= 0) {
            return;
        }
        // Example: 700 px of content, no padding, a tap at x 350: cells are 100 px, so index 3 is
        // Thursday. A tap less than one cell into the left padding truncates to 0 and still
        // selects Monday.
        int index = (int) ((x - getPaddingLeft()) / (contentWidth / 7f));
        if (index < 0 || index > 6) {
            return;
        }
        Calendar day = (Calendar) mWeekStart.clone();
        day.add(Calendar.DATE, index);
        // mSelected is final, so the value is copied in; after this it carries midnight instead of
        // the creation time.
        mSelected.setTimeInMillis(day.getTimeInMillis());
        invalidate();
        if (mOnCalendarClickListener != null) {
            mOnCalendarClickListener.onClickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                    day.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * 翻周：weeks 为 1 时下一周，-1 时上一周。选中的日期不变，回调新一周中同一星期几的日期。
     */
    private void changeWeek(int weeks) {
        // Adding days to DATE crosses month and year boundaries, so mWeekStart stays a Monday at
        // midnight.
        mWeekStart.add(Calendar.DATE, 7 * weeks);
        invalidate();
        if (mOnCalendarClickListener != null) {
            Calendar day = (Calendar) mWeekStart.clone();
            // Uses the weekday offset of the selected date: with a Wednesday selected, paging
            // reports the Wednesday of the new week while mSelected itself stays put.
            day.add(Calendar.DATE, daysFromMonday(mSelected));
            mOnCalendarClickListener.onPageChange(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                    day.get(Calendar.DAY_OF_MONTH));
        }
    }
}
