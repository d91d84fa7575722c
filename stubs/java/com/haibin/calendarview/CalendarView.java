// Replacement for CalendarView (com.haibin.calendarview): a plain month calendar. It draws the days of
// one month (Sunday first) or, in week mode, only the week of the selected day; tapping a day selects
// it, a horizontal fling moves by a month (or week), and the select/year listeners are called.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The week always starts on Sunday and there is no selectable range, so onCalendarOutOfRange is
 * never called; paging swaps the page at once, with no animated month or week pagers, and days
 * outside the shown month are left blank and ignore taps.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private Calendar mSelected = Calendar.today();
    /** First day of the month shown (or of the week shown in week mode). */
    private final java.util.Calendar mShown = java.util.Calendar.getInstance();
    private boolean mWeekMode = false;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mSelectPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        showMonthOf(mSelected);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    if (vx < 0) scrollToNext(); else scrollToPre();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Selects today; the select listener is called (isClick false) if that changes the selection. */
    public void scrollToCurrent() {
        select(Calendar.today(), false);
    }

    public void scrollToNext() {
        move(mWeekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, 1);
    }

    public void scrollToPre() {
        move(mWeekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, -1);
    }

    /** Used by CalendarLayout: week mode shows only the week of the selected day. */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        showMonthOf(mSelected);
        requestLayout();
        invalidate();
    }

    /** Moves the page and selects its first day (in week mode, the week's Sunday). */
    private void move(int field, int amount) {
        mShown.add(field, amount);
        if (mWeekMode) {
            select(new Calendar(mShown.get(java.util.Calendar.YEAR), mShown.get(java.util.Calendar.MONTH) + 1, mShown.get(java.util.Calendar.DAY_OF_MONTH)), false);
        } else {
            select(new Calendar(mShown.get(java.util.Calendar.YEAR), mShown.get(java.util.Calendar.MONTH) + 1, 1), false);
        }
    }

    /** A tap always reports; a scroll reports only when it changes the selected day. */
    private void select(Calendar day, boolean isClick) {
        if (!isClick && day.equals(mSelected)) {
            showMonthOf(day);
            invalidate();
            return;
        }
        int oldYear = mSelected.getYear();
        mSelected = day;
        showMonthOf(day);
        invalidate();
        if (oldYear != day.getYear() && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(day.getYear());
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonthOf(Calendar day) {
        mShown.clear();
        if (mWeekMode) {
            mShown.set(day.getYear(), day.getMonth() - 1, day.getDay());
            mShown.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - mShown.get(java.util.Calendar.DAY_OF_WEEK));
        } else {
            mShown.set(day.getYear(), day.getMonth() - 1, 1);
        }
    }

    /** First cell of the grid: the Sunday on or before the first day shown. */
    private java.util.Calendar gridStart() {
        java.util.Calendar c = (java.util.Calendar) mShown.clone();
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    private int rows() {
        if (mWeekMode) return 1;
        java.util.Calendar start = gridStart();
        int offset = (int) ((mShown.getTimeInMillis() - start.getTimeInMillis()) / 86400000L);
        int days = mShown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return (offset + days + 6) / 7;
    }

    private float rowHeight() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    private Calendar dayAt(float x, float y) {
        if (getWidth() == 0) return null;
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / rowHeight());
        if (col < 0 || col > 6 || row < 0 || row >= rows()) return null;
        java.util.Calendar c = gridStart();
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
        if (!mWeekMode && c.get(java.util.Calendar.MONTH) != mShown.get(java.util.Calendar.MONTH)) return null;
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * rows()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = rowHeight();
        java.util.Calendar c = gridStart();
        int rows = rows();
        for (int i = 0; i < rows * 7; i++) {
            float cx = (i % 7) * cellW + cellW / 2;
            float cy = (i / 7) * cellH + cellH / 2;
            boolean inMonth = mWeekMode || c.get(java.util.Calendar.MONTH) == mShown.get(java.util.Calendar.MONTH);
            if (inMonth) {
                Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
                boolean selected = day.equals(mSelected);
                if (selected) {
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2 - 2, mSelectPaint);
                }
                mTextPaint.setColor(selected ? Color.WHITE : Color.DKGRAY);
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
