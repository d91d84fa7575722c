/*
 * Binds the trainees booked on a scheduled group course to swipeable rows, and posts EventBus
 * events for taps instead of acting on them. How each row looks depends on adapter-wide fields
 * (checkbox mode, course instance status, third-party use, class date), which updateList copies
 * from a CourseInstanceInfo before replacing the data. In checkbox mode a row tap posts a
 * selection toggle. Otherwise the row shows a call button and the sign status. A completed course
 * may then offer a sign button, and other courses allow swipe-to-delete. setShowCheckBox redraws
 * every row, while initSelect only clears the flags.
 */
package com.tortelin.trainer.adapter.privateGroupCourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.CourseInstanceInfo;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.enums.CourseInstanceStatus;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.event.CallPhoneEvent;
import com.tortelin.trainer.event.DeletePrivateGroupCourseTraineeEvent;
import com.tortelin.trainer.event.GoToTraineeDetailEvent;
import com.tortelin.trainer.event.SelectTraineeCompletedEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleGroupCourseTraineeAdapter extends BaseQuickAdapter<LightTraineeWithReservation, BaseViewHolder> {
    /**
     * Read inside convert, so changing it needs a redraw, which setShowCheckBox does.
     */
    public boolean isShowCheckBox = false;
    public int status;
    public boolean usedThreeParty;
    public String date = "";

    public ScheduleGroupCourseTraineeAdapter(List<LightTraineeWithReservation> data) {
        super(R.layout.item_schedule_trainee, data);
        // Defaults hold until updateList supplies real values from the course instance.
        status = CourseInstanceStatus.Normal.value();
        usedThreeParty = true;
    }

    /**
     * Clears flags without notifying, so the caller must refresh the list to see unchecked boxes.
     */
    public void initSelect() {
        for (LightTraineeWithReservation reservation : mData) {
            reservation.setSelected(false);
        }
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    public void updateList(CourseInstanceInfo info, String date) {
        status = info.getCourseInstanceStatus();
        usedThreeParty = info.getUsedThreeParty();
        this.date = date;
        // Fields are set before the new data so that rebinding reads the new status and date.
        setNewData(info.getLightTraineeWithReservations());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LightTraineeWithReservation item) {
        final SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);

        ((ImageTextView) helper.getView(R.id.riv_trainee_head)).setImage(item.getPhoto(), item.getName(), item.getId());

        helper.setText(R.id.tv_trainee_name, item.getName());
        helper.getView(R.id.riv_trainee_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoToTraineeDetailEvent(item));
            }
        });
        // The sign button and the swipe are reset on every bind because a recycled holder may
        // carry a previous row's open swipe or visible button.
        helper.setVisible(R.id.tv_sign, false);
        swipeLayout.close();

        if (TextUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_remark, item.getRemark());
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
        }

        if (isShowCheckBox) {
            // Swiping is disabled in select mode so the delete action cannot be reached while
            // picking trainees.
            swipeLayout.setSwipeEnabled(false);
            helper.setVisible(R.id.iv_call, false);
            helper.setVisible(R.id.tv_sign_status, false);
            helper.setVisible(R.id.cb_select, true);
            ((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.isSelected());

            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the wanted new state (the inverse of the current flag) with the
                    // adapter position; the adapter does not flip the flag itself, so the
                    // subscriber must update it and refresh.
                    EventBus.getDefault().post(new SelectTraineeCompletedEvent(item, helper.getAdapterPosition(), !item.isSelected()));
                }
            });
        } else {
            helper.setVisible(R.id.iv_call, true);
            helper.setVisible(R.id.tv_sign_status, true);
            helper.setVisible(R.id.cb_select, false);
            helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CallPhoneEvent(item.getPhone()));
                }
            });

            // Replaces the listener set in select mode so item clicks do nothing here
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // For a completed course, swiping is disabled and only the sign status, plus perhaps a
            // sign button, is shown.
            if (status == CourseInstanceStatus.Completed.value()) {
                swipeLayout.setSwipeEnabled(false);
                if (item.getStatus() == CourseReservationStatus.Completed.value()) {
                    helper.setText(R.id.tv_sign_status, CourseReservationStatus.valueOf(item.getStatus()).toString());
                    helper.setTextColor(R.id.tv_sign_status, mContext.getResources().getColor(R.color.colorFont4));
                } else {

                    helper.setText(R.id.tv_sign_status, "未完成");
                    helper.setTextColor(R.id.tv_sign_status, mContext.getResources().getColor(R.color.colorFont8));

                    // The sign button appears only when third-party use is on and either the date
                    // comparison returns 1 for the class date or the trainer may complete expired
                    // courses.
                    if (usedThreeParty) {
                        if (DateUtils.compareDateWithNow(date, "yyyy-MM-dd") == 1 ||
                                UserInfoManager.getInstance().getTrainer().isEnableCompleteExpiredCourse()) {
                            helper.setVisible(R.id.tv_sign, true);
                            helper.getView(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new TraineeSignEvent());
                                }
                            });
                        }
                    }

                }
            } else {

                // Swipe-to-delete is blocked while the class is in progress or when the trainer
                // hides the cancel button.
                if (status ==CourseInstanceStatus.InClass.value()||UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()) {
                    swipeLayout.setSwipeEnabled(false);
                } else {
                    swipeLayout.setSwipeEnabled(true);
                }
                helper.setText(R.id.tv_sign_status, CourseReservationStatus.valueOf(item.getStatus()).toString());
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, so it reflects any
                        // later moves of the row.
                        EventBus.getDefault().post(new DeletePrivateGroupCourseTraineeEvent(item, helper.getAdapterPosition()));
                    }
                });
            }
        }
    }
}
