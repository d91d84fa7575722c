/*
 * Renders a seven-day week grid whose hours start at startHour, using itemHeight (56 dp) per hour
 * plus a 1 dp line between hours and between day columns. initUI places one ScheduleWeekItemView
 * per event in rlScheduleView. It takes the left offset from the event's date relative to
 * startWeekDate and the top offset from its start time, and tapping a block posts a
 * ScheduleDetailEvent. A touch listener records the latest touch position in x and y. A long click
 * on llContent turns that position into a day and an hour and posts an AddScheduleEvent. Column
 * widths come from rlWeek1.getWidth(), so layout must have run before initUI or a long click.
 */
package com.tortelin.trainer.widget.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.event.AddScheduleEvent;
import com.tortelin.trainer.event.ScheduleDetailEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程
 */
public class ScheduleWeekView extends FrameLayout {
    View rootView;
    RelativeLayout rlWeek1;
    RelativeLayout rlWeek2;
    RelativeLayout rlWeek3;
    RelativeLayout rlWeek4;
    RelativeLayout rlWeek5;
    RelativeLayout rlWeek6;
    RelativeLayout rlWeek7;

    RelativeLayout rlAddView;
    RelativeLayout rlScheduleView;

    ScrollableNestedScrollView scrollView;

    LinearLayout llContent;
    float itemHeight;
    float perHeight;
    int startHour = 5;
    int moveMarginLeft;
    int moveMarginTop;
    int oldMarginLeft;
    int oldMarginTop;
    ScheduleWeekItemView newScheduleWeekItemView;
    /**
     * After a long click this handler is sent a message that re-arms isCheckRange 500 ms later.
     */
    CustomizeHandler mHandler = new CustomizeHandler(this);

    private static class CustomizeHandler extends Handler {
        private WeakReference<ScheduleWeekView> scheduleWeekViewWeakReference;

        private CustomizeHandler(ScheduleWeekView weekView) {
            this.scheduleWeekViewWeakReference = new WeakReference<>(weekView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message and the held view are ignored; handling only sets the shared static
            // flag.
            isCheckRange = true;
        }
    }

    /**
     * Returns true when the event's coordinates fall inside the view's on-screen rectangle, edges
     * included.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        KJLoger.debug("ev.getX():" + ev.getX() + " x:" + x + "ev.getY():" + ev.getY() + "view.getWidth() :" + view.getWidth() + " iew.getHeight():" + view.getHeight());
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Removes everything in rlAddView; the schedule blocks in rlScheduleView stay.
     */
    public void clearAddView() {
        rlAddView.removeAllViews();
    }

    String startWeekDate;


    /**
     * Static, so every instance shares it; each long click sets it false, and the handler sets it
     * true again 500 ms later.
     */
    private static boolean isCheckRange;

    public ScheduleWeekView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleWeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.schedule_week_view, this, false);
        rlWeek1 = (RelativeLayout) rootView.findViewById(R.id.rl_week_1);
        rlWeek2 = (RelativeLayout) rootView.findViewById(R.id.rl_week_2);
        rlWeek3 = (RelativeLayout) rootView.findViewById(R.id.rl_week_3);
        rlWeek4 = (RelativeLayout) rootView.findViewById(R.id.rl_week_4);
        rlWeek5 = (RelativeLayout) rootView.findViewById(R.id.rl_week_5);
        rlWeek6 = (RelativeLayout) rootView.findViewById(R.id.rl_week_6);
        rlWeek7 = (RelativeLayout) rootView.findViewById(R.id.rl_week_7);

        rlAddView = (RelativeLayout) rootView.findViewById(R.id.rl_add_view);
        rlScheduleView = (RelativeLayout) rootView.findViewById(R.id.rl_schedule_view);
        llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
        scrollView = (ScrollableNestedScrollView) rootView.findViewById(R.id.scrollView);

        itemHeight = DensityUtils.dip2px(getContext(), 56);
        perHeight = itemHeight / 60;


        llContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without startWeekDate no date can be derived, so the long press is consumed with
                // an error toast.
                if (TextUtils.isEmpty(startWeekDate)) {
                    ViewInject.toastError("数据还未加载");
                    return true;
                }
                isCheckRange = false;
                // The row index is y divided by the row pitch (hour height + 1 dp line),
                // truncated: with 168 px rows and 1 dp = 3 px, y = 700 gives 700 / 171 = 4, which
                // is hour 4 + 5 = 9.
                int hour = (int) (y / (itemHeight + DensityUtils.dip2px(getContext(), 1)));
                String time = Utils.getStr(hour + startHour) + ":00";
                // Integer division x / width gives a column count, which is turned back into
                // pixels with the 1 dp lines included: with 300 px columns, x = 650 gives 2 * 303
                // + 3 = 609.
                int width = x / rlWeek1.getWidth() * (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1))
                        + DensityUtils.dip2px(getContext(), 1);
                // round to the nearest day column
                int index = (width % rlWeek1.getWidth()) > (rlWeek1.getWidth() / 2) ? 1 : 0;
                // Continuing the example, 609 % 300 = 9 is not over 150, so index = 0 + 609 / 300
                // = 2, the third day. The next column is chosen only when the added line widths
                // exceed half a column.
                index = index + (width / rlWeek1.getWidth());
                EventBus.getDefault().post(new AddScheduleEvent(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", index), time));
                // Re-arms isCheckRange 500 ms after the long press has been handled.
                mHandler.sendEmptyMessageDelayed(0, 500);
                return true;
            }
        });

        // This listener returns false, so it records the coordinates without consuming the touch,
        // and the long click still fires.
        llContent.setOnTouchListener(mOnTouch);
        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {
        attributes.recycle();
    }

    /**
     * 当前点的X
     */
    int x;
    int y;


    private static final int MAX_DISTANCE_FOR_CLICK = 20;
    int mDownX;
    int mDownY;
    private boolean isFirstMove;
    private boolean isClick;


    OnTouchListener mOnTouch = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Coordinates are relative to llContent and are overwritten on every touch event, so
            // the long click uses the last position seen before it fires.
            y = (int) event.getY();
            x = (int) event.getX();
            return false;
        }
    };

    public void initUI(List<WeekViewEvent> list, String startWeekDate, boolean isLeader) {
        this.startWeekDate = startWeekDate;
        // startWeekDate is stored and old blocks are removed even when the list is null, so long
        // clicks work on an empty week.
        rlScheduleView.removeAllViews();
        if (list == null) {
            return;
        }
        for (WeekViewEvent schedule : list) {
            // The event's date is compared with startWeekDate plus 0 to 6 days. A date outside
            // that week matches none of them, keeps width 0 and is drawn in the first column.
            String date = DateUtils.calendar2Str(schedule.getStartTime(), "yyyy-MM-dd");
            int width = 0;
            if (date.equals(startWeekDate)) {
                // first day column, no offset
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 1))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 1;
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 2))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 2;
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 3))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 3;
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 4))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 4;
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 5))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 5;
            } else if (date.equals(DateUtils.addDay(startWeekDate, "yyyy-MM-dd", 6))) {
                width = (rlWeek1.getWidth() + DensityUtils.dip2px(getContext(), 1)) * 6;
            }
            // The extra 1 dp covers the grid's left line: with 300 px columns and 1 dp = 3 px, the
            // fourth day gets 303 * 3 + 3 = 912.
            width += DensityUtils.dip2px(getContext(), 1);
            int minute = Integer.parseInt(DateUtils.calendar2Str(schedule.getStartTime(), "HHmm")) % 100;
            int hour = Integer.parseInt(DateUtils.calendar2Str(schedule.getStartTime(), "HHmm")) / 100;

            // Same top formula as the room timeline, but at 56 dp per hour.
            float height = perHeight * (minute)
                    + (hour - startHour) * itemHeight
                    + DensityUtils.dip2px(getContext(), 1) * (hour - startHour);
            // Events before startHour are clamped to the top. Any block lower than the first hour
            // row is lifted by 5 dp.
            if (height < 0) {
                height = 0;
            } else if (height > itemHeight) {
                height -= DensityUtils.dip2px(getContext(), 5);
            }

            ScheduleWeekItemView scheduleWeekItemView = new ScheduleWeekItemView(getContext());
            scheduleWeekItemView.initUI(schedule, isLeader);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) height;
            lp.leftMargin = width;
            // The width is fixed to the measured column width, which overrides the MATCH_PARENT
            // given to the constructor.
            lp.width = rlWeek1.getWidth();
            scheduleWeekItemView.setLayoutParams(lp);
            scheduleWeekItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSchedule is read at click time, so a later setSchedule on the block
                    // changes what gets posted.
                    EventBus.getDefault().post(new ScheduleDetailEvent(scheduleWeekItemView.getSchedule()));
                }
            });
            rlScheduleView.addView(scheduleWeekItemView);
        }
    }

    /**
     * Empties the seven day-column containers; the blocks from initUI live in rlScheduleView and
     * are not touched.
     */
    private void clear() {
        rlWeek1.removeAllViews();
        rlWeek2.removeAllViews();
        rlWeek3.removeAllViews();
        rlWeek4.removeAllViews();
        rlWeek5.removeAllViews();
        rlWeek6.removeAllViews();
        rlWeek7.removeAllViews();
    }
}
