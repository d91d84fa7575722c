/*
 * Builds the room timetable. For each CourseInstanceRoom, initUI appends a RoomDayView column to
 * llContent and a RoomItemView header with the room's name to llRoom, so header i and column i
 * belong to the same room. Three scroll views are kept in step by listeners that init installs:
 * the header row and the content share horizontal position, and the content and the time column
 * share vertical position. initUI can be called repeatedly and rebuilds both rows each time.
 */
package com.tortelin.trainer.widget.room;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.room.CourseInstanceRoom;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.widget.ObservableScrollView;
import com.tortelin.trainer.widget.ObservableVerticalScrollView;

import java.util.List;

public class RoomView extends FrameLayout {
    View rootView;
    LinearLayout llRoom;
    LinearLayout llContent;
    ObservableHorizontalScrollView hsvRoom;
    ObservableScrollView hsvContent;
    ObservableVerticalScrollView svTime;

    float itemHeight;

    public RoomView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.room_view, this, false);
        llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
        llRoom = (LinearLayout) rootView.findViewById(R.id.ll_room);
        hsvRoom = (ObservableHorizontalScrollView) rootView.findViewById(R.id.hsv_room);
        hsvContent = (ObservableScrollView) rootView.findViewById(R.id.hsv_content);
        svTime = (ObservableVerticalScrollView) rootView.findViewById(R.id.sv_time);

        itemHeight = DensityUtils.dip2px(getContext(), 26);


        hsvRoom.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Only x is mirrored. When the content's listener writes the same x back, the
                // position does not change, so Android fires no further scroll callback and the
                // two views do not loop.
                hsvContent.setScrollX(x);
            }
        });
        hsvContent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The content is the only view that drives both axes: x goes to the header row and
                // y to the time column.
                hsvRoom.setScrollX(x);
                svTime.setScrollY(y);
            }
        });

        svTime.setScrollViewListener(new ObservableVerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableVerticalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The content then echoes the same y back to svTime, which changes nothing, so the
                // chain stops.
                hsvContent.setScrollY(y);
            }
        });
        addView(rootView);
    }


    public void initUI(List<CourseInstanceRoom> list) {
        // Both rows are cleared before the null check, so a null list leaves an empty timetable.
        llContent.removeAllViews();
        llRoom.removeAllViews();
        if (list == null) {
            return;
        }
        for (CourseInstanceRoom view : list) {
            RoomDayView roomDayView = new RoomDayView(getContext());
            // A null getData() is handled by RoomDayView as an empty day.
            roomDayView.initUI(view.getData());
            llContent.addView(roomDayView);
            RoomItemView itemView = new RoomItemView(getContext());
            itemView.initUI(view.getName());
            llRoom.addView(itemView);
        }
    }
}
