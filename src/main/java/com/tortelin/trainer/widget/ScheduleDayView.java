/*
 * Shows one day's bookings on a vertical timeline that starts at `startHour`, where each hour row
 * is 56dp tall plus a 1dp divider. `initUI` clears the booking layer, groups overlapping bookings
 * so each later member of a group shifts 100dp right, and adds one `ScheduleDayItemView` per
 * booking at a top margin taken from its start time. It also adds a current-time line when the
 * date is today. A long press on the content puts a green new-booking placeholder on the hour row
 * last touched, whose Y comes from the touch listener on the add layer, and posts a
 * `RoomScheduleClickEvent`. After 500ms a handler turns on range checking; from then on, a touch
 * outside the placeholder removes it.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.event.RoomScheduleClickEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.ScheduleStartTimeComparator;
import com.tortelin.trainer.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约表
 */
public class ScheduleDayView extends FrameLayout {

    private static final int MAX_DISTANCE_FOR_CLICK = 20;

    View rootView;

    RelativeLayout rlRoot;
    RelativeLayout rlAddView;
    ConstraintLayout clContent;
    ScrollableNestedScrollView scrollView;

    // 每小时的高度（像素）
    float itemHeight;
    // 每分钟的高度（像素）
    float perHeight;

    /**
     * Hour drawn at y = 0; bookings that start earlier are clamped to the top.
     */
    int startHour = 6;

    //移动时记录移动前的margin值
    int moveMarginLeft = 0;
    int moveMarginTop = 0;
    //按下坐标
    int mDownX, mDownX2;//距离父控件的左边距离
    /**
     * Overwritten by every touch that reaches `rlAddView`; the long-press listener reads `mDownY`
     * to choose the hour row.
     */
    int mDownY, mDownY2;//距离父控件的顶边距离

    /**
     * Being static, this flag is shared by every ScheduleDayView instance: the long press clears
     * it and the handler sets it 500ms later.
     */
    private static boolean isCheckRange;
    boolean isClick = true;// 是否受理点击事件
    String currentDate;

    /**
     * Placeholder currently inside `rlAddView`, or null once it has been removed.
     */
    ScheduleDayItemView newScheduleDayItemView;
    boolean isFirstMove;


    public ScheduleDayView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_day_view, this, false);

        rlRoot = rootView.findViewById(R.id.rl_root);
        rlAddView = rootView.findViewById(R.id.rl_add_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        clContent = rootView.findViewById(R.id.cl_content);

        itemHeight = DensityUtils.dip2px(getContext(), 56.0f);
        perHeight = itemHeight / 60f;

        clContent.setOnLongClickListener(onLongClickListener);

        rlAddView.setOnTouchListener(mOnTouch);

        addView(rootView);
    }

    private void initAttributes(TypedArray a) {
        a.recycle();
    }


    public void clearAddView() {
        rlAddView.removeAllViews();
    }


    public void initUI(List<CourseInstanceLight> courseInstanceLightList, String currentDate) {
        // Views are cleared before the null check, so a null list leaves an empty timeline with no
        // current-time line.
        rlRoot.removeAllViews();
        this.currentDate = currentDate;

        if (courseInstanceLightList == null) {
            return;
        }

        //计算重叠事件的位置
        computePositionOfEvents(courseInstanceLightList);
        //初始化控件
        for (CourseInstanceLight courseInstanceLight : courseInstanceLightList) {
            int hour, min;
            // A missing start time is treated as 00:00, which is before `startHour`, so the clamp
            // below puts it at the top.
            if (courseInstanceLight.getStartTime() == null) {
                hour = 0;
                min = 0;
            } else {
                // The start time is read as an HHmm integer, e.g. 930 gives hour 9 and minute 30.
                min = courseInstanceLight.getStartTimeInt() % 100;
                hour = courseInstanceLight.getStartTimeInt() / 100;
            }
            // With itemHeight 168px, perHeight 2.8px, 1dp = 3px and start 09:30: (9-6)*168 +
            // 30*2.8 + 3*3 = 504 + 84 + 9 = 597px.
            float topDistance = (hour - startHour) * itemHeight + min * perHeight + (hour - startHour) * DensityUtils.dip2px(getContext(), 1);
            if (topDistance < 0) topDistance = 0;

            ScheduleDayItemView scheduleDayItemView = new ScheduleDayItemView(getContext());
            scheduleDayItemView.initUI(courseInstanceLight);

            //根据预约时间设置位置
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.topMargin = (int) topDistance;
            layoutParams.leftMargin = courseInstanceLight.getMarginLeft();
            KJLoger.debug("topMargin DensityUtils.dip2px(getContext(), 1):" + DensityUtils.dip2px(getContext(), 1));
            KJLoger.debug("topMargin:hour min" + layoutParams.topMargin + " " + hour + " " + min);
            scheduleDayItemView.setLayoutParams(layoutParams);
            rlRoot.addView(scheduleDayItemView);
        }
        //初始化当前时间线
        if (currentDate != null && currentDate.equals(DateUtils.getNowTime("yyyy年MM月dd日"))) {
            int nowHour = Integer.parseInt(DateUtils.getNowTime("HH"));
            int nowMin = Integer.parseInt(DateUtils.getNowTime("mm"));
            // Same row formula as the bookings, using the device clock's hour and minute.
            float nowMinDistance = (nowHour - startHour) * itemHeight + nowMin * perHeight + (nowHour - startHour) * DensityUtils.dip2px(getContext(), 1);
            ScheduleCurrentTimeLineView scheduleCurrentTimeLineView = new ScheduleCurrentTimeLineView(getContext());
            RelativeLayout.LayoutParams timeLineParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            timeLineParams.topMargin = (int) nowMinDistance;
            scheduleCurrentTimeLineView.setLayoutParams(timeLineParams);
            rlRoot.addView(scheduleCurrentTimeLineView);
        }
    }


    /**
     * Each end is the start plus the duration, formatted back to HHmm. Overlap is strict, so
     * 09:00–10:00 and 10:00–11:00 don't collide, because 1000 > 1000 is false.
     */
    private boolean isEventsCollide(CourseInstanceLight s1, CourseInstanceLight s2) {
        int s1StartTime = s1.getStartTimeInt();
        int s1EndTime = Integer.parseInt(DateUtils.addTime(DateUtils.getStrByInt(s1.getStartTimeInt()),
                DateUtils.getDuration(s1.getStartTime(), s1.getEndTime(), "HH:mm"), "HHmm"));

        int s2StartTime = s2.getStartTimeInt();
        int s2EndTime = Integer.parseInt(DateUtils.addTime(DateUtils.getStrByInt(s2.getStartTimeInt()),
                DateUtils.getDuration(s2.getStartTime(), s2.getEndTime(), "HH:mm"), "HHmm"));

        return (s1StartTime < s2EndTime) && (s1EndTime > s2StartTime);
    }

    private void computePositionOfEvents(List<CourseInstanceLight> events) {
        // Events are walked in start order, and each joins the first group holding any member it
        // overlaps; otherwise it starts a new group.
        Collections.sort(events, new ScheduleStartTimeComparator());
        List<List<CourseInstanceLight>> collisions = new ArrayList<>();
        for (CourseInstanceLight event : events) {
            boolean placed = false;
            outer:
            for (List<CourseInstanceLight> collision : collisions) {
                for (CourseInstanceLight e : collision) {
                    if (isEventsCollide(e, event)) {
                        collision.add(event);
                        placed = true;
                        break outer;
                    }
                }
            }
            if (!placed) {
                List<CourseInstanceLight> newCollision = new ArrayList<CourseInstanceLight>();
                newCollision.add(event);
                collisions.add(newCollision);
            }
        }
        // The position in the group sets the offset, so chains widen. For A 09:00–10:00, B
        // 09:30–10:30 and C 10:15–11:00, C overlaps only B but gets index 2 and a 200dp margin.
        for (List<CourseInstanceLight> collision : collisions) {
            for (int i = 0; i < collision.size(); i++) {
                CourseInstanceLight event = collision.get(i);
                event.setMarginLeft(DensityUtils.dip2px(getContext(), 100) * i);
            }
        }
    }


    OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // An empty date means `initUI` has not yet supplied one, so the press shows an error
            // toast and is consumed.
            if (TextUtils.isEmpty(currentDate)) {
                ViewInject.toastError("数据还未加载");
                return true;
            }
            // Range checking stays off while the placeholder is placed, so touches right after the
            // press don't remove it; the handler turns it back on.
            isCheckRange = false;
            // Only one placeholder exists at a time; an earlier one is discarded.
            rlAddView.removeAllViews();
            newScheduleDayItemView = new ScheduleDayItemView(getContext());
            newScheduleDayItemView.initUI(null);

            //根据预约时间设置位置
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Snaps to the start of the touched hour row; rows are itemHeight plus a 1dp divider.
            // For example, with itemHeight 168px, 1dp 3px and mDownY 400, top is 2, which is 08:00
            // when startHour is 6.
            int top = (int) (mDownY / (itemHeight + DensityUtils.dip2px(getContext(), 1)));

            moveMarginTop = (int) (top * itemHeight) + top * DensityUtils.dip2px(getContext(), 1);
            layoutParams.topMargin = (int) (top * itemHeight) + top * DensityUtils.dip2px(getContext(), 1);
            newScheduleDayItemView.setLayoutParams(layoutParams);
            rlAddView.addView(newScheduleDayItemView);
            // The start label is the snapped row plus `startHour`, as a whole hour.
            String hour = Utils.getStr(top + startHour) + ":00";
            // The date is sent in yyyy-MM-dd form, converted from the display format.
            EventBus.getDefault().post(new RoomScheduleClickEvent(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyy-MM-dd"), hour));
            // Sets up the 500ms delay after which `handleMessage` re-enables range checking.
            mHandler.sendEmptyMessageDelayed(0, 500);
            return true;
        }
    };

    CustomizeHandler mHandler = new CustomizeHandler(this);

    /**
     * Created during view construction with the no-argument Handler constructor, so it runs on
     * that thread's Looper.
     */
    private static class CustomizeHandler extends Handler {

        private WeakReference<ScheduleDayView> scheduleDayViewWeakReference;

        private CustomizeHandler(ScheduleDayView view) {
            scheduleDayViewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message sets the shared static flag; what, arg and the stored reference are not
            // read.
            isCheckRange = true;
        }
    }

    OnTouchListener mOnTouch = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Records the position of every event that reaches this listener, before the range
            // check.
            mDownY = (int) event.getY();
            mDownX = (int) event.getX();

            // 点击新建预约以外的区域时移除新建预约
            if (isCheckRange) {
                if (newScheduleDayItemView != null) {
                    boolean inRange = inRangeOfView(newScheduleDayItemView, event);
                    if (!inRange) {
                        rlAddView.removeAllViews();
                        newScheduleDayItemView = null;
                    }
                }
            }

            // Returning false leaves the event unconsumed, so normal dispatch continues.
            return false;
        }
    };


    /**
     * 判断坐标是否在某控件中
     */
    private boolean inRangeOfView(View view, MotionEvent event) {
        // Compares the event's raw screen coordinates with the view's on-screen bounds, edges
        // included.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (event.getRawX() < x || event.getRawX() > (x + view.getWidth()) || event.getRawY() < y || event.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }


}
