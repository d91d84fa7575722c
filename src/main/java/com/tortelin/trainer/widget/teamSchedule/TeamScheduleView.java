/*
 * Builds a scrollable team schedule grid made of a time header, a trainer column and a content
 * area with one row per trainer. The three scroll views mirror each other: content scrolling moves
 * the header horizontally and the trainer column vertically, and each of those moves the content
 * back along its own axis. initUI fills the content and trainer lists in step, so row n of one
 * lines up with row n of the other.
 */
package com.tortelin.trainer.widget.teamSchedule;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.TrainerScheduleDayView;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.widget.ObservableScrollView;
import com.tortelin.trainer.widget.ObservableVerticalScrollView;

import java.util.List;

public class TeamScheduleView extends FrameLayout {
    View rootView;
    ObservableHorizontalScrollView hsvTime;
    ObservableScrollView hsvContent;
    ObservableVerticalScrollView svTrainer;

    LinearLayout llContent, llTrainer;
    float itemHeight;

    public TeamScheduleView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The context must be an Activity or this cast throws.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_view, this, false);

        llContent = rootView.findViewById(R.id.ll_content);
        llTrainer = rootView.findViewById(R.id.ll_trainer);
        hsvTime = rootView.findViewById(R.id.hsv_time);
        hsvContent = rootView.findViewById(R.id.hsv_content);
        svTrainer = rootView.findViewById(R.id.sv_trainer);
        itemHeight = DensityUtils.dip2px(getContext(), 26f);

        hsvTime.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int ox, int oy) {
                // Android's View.scrollTo fires onScrollChanged only when the offset actually
                // changes, so these mutual listeners stop after one echo instead of looping.
                hsvContent.setScrollX(x);
            }
        });
        hsvContent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int ox, int oy) {
                hsvTime.setScrollX(x);
                svTrainer.setScrollY(y);
            }
        });

        svTrainer.setScrollViewListener(new ObservableVerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableVerticalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvContent.setScrollY(y);
            }
        });

        addView(rootView);
    }

    public void initUI(List<TrainerScheduleDayView> trainerScheduleDayViews, boolean select2Course, boolean showCompletedLesson, boolean showDeletedLesson) {
        // Both lists are cleared first, so a null list leaves an empty grid rather than the
        // previous data.
        llContent.removeAllViews();
        llTrainer.removeAllViews();

        if (trainerScheduleDayViews == null) {
            return;
        }

        // pad with empty rows so at least 17 are shown
        for (int i = trainerScheduleDayViews.size(); i < 17; i++) {
            // Padding appends to the caller's own list, so that list must be modifiable and keeps
            // the empty rows afterwards; for example, 3 trainers get 14 empty rows and 20 trainers
            // get none.
            trainerScheduleDayViews.add(new TrainerScheduleDayView());
        }

        int i = 0;
        for (TrainerScheduleDayView trainerScheduleDayView : trainerScheduleDayViews) {
            TeamScheduleDayView teamScheduleDayView = new TeamScheduleDayView(getContext());
            // The row index i is passed as the day argument; a null appointment list is drawn as
            // an empty row, because TeamScheduleDayView replaces null with an empty list.
            teamScheduleDayView.initUI(trainerScheduleDayView.getAppInstances(), i, select2Course, showCompletedLesson, showDeletedLesson);
            llContent.addView(teamScheduleDayView);

            TeamScheduleTrainerItemView teamScheduleTrainerItemView = new TeamScheduleTrainerItemView(getContext());
            // Each content row is added together with its trainer item, keeping the two columns
            // aligned by index.
            teamScheduleTrainerItemView.initUI(trainerScheduleDayView);
            llTrainer.addView(teamScheduleTrainerItemView);

            i++;
        }

    }

}
