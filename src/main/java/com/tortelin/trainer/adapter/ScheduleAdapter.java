/*
 * Binds each schedule entry into a row of a RecyclerView list, filling the course name, a trainee
 * or group label, the head image, start time, duration, place and a coloured status badge. Entries
 * with no event type are scheduled classes, split into training classes, one-to-many small-group
 * classes and one-to-one classes. Entries with an event type are other agenda events with their
 * own label and duration rules. Status badges depend on the stored status and on how the entry's
 * date compares with today. Members listed on an entry are shown in a nested horizontal list.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.ScheduleTraineeAdapter;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.enums.OtherEventAgendaStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class ScheduleAdapter extends BaseQuickAdapter<CourseReservationLight, BaseViewHolder> {
    private boolean isShowDate = false;

    public ScheduleAdapter(List<CourseReservationLight> data) {
        super(R.layout.activity_schedule_item_new_2, data);
    }

    /**
     * The list replaces the current data through setNewData, and no ordering is applied here, so
     * rows appear in the order given.
     */
    public void sortData(List<CourseReservationLight> lightList) {
        setNewData(lightList);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseReservationLight item) {

        TextView status = helper.getView(R.id.tv_status);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        TextView tv_center_name = helper.getView(R.id.tv_center_name);
        TextView tv_trainee_name = helper.getView(R.id.tv_trainee_name);
        // Rows are recycled, so visibility is set in both branches, and an empty comment hides the
        // view entirely.
        if (StringUtils.isEmpty(item.getComment())) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(item.getComment());
        }
        // The place label is the trainer's center name, with the room appended after " | " when
        // there is one; for example, center "East" and room "A2" give "East | A2".
        String centerName = UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName();
        String room = item.getRoom();
        if (StringUtils.isEmpty(room)) {
            tv_center_name.setText(centerName);
        } else {
            tv_center_name.setText(centerName + " | " + room);
        }
        // A null instance type sets no name, label or head image here, so those views keep
        // whatever the recycled row last showed.
        if (null != item.getCourseInstanceType()) {
            // Group kinds show a fixed label, the team icon and a reserved/fixed count after the
            // course name; for example, 4 reserved of 6 gives "Name 4/6".
            if (item.getCourseInstanceType() == CourseType.PrivateSmallGroupCourse.value()) {//私教小班
                helper.setText(R.id.tv_trainee_name, "一对多");
                ((ImageTextView) helper.getView(R.id.iv_head)).loadRes(R.mipmap.ic_team_course);
                helper.setText(R.id.tv_name, item.getCourseName() + " " + item.getReservedNum() + "/" + item.getFixedNum());
            } else if (item.getCourseInstanceType() == CourseType.TRAINING_CLASS.value()) {//培训班
                helper.setText(R.id.tv_trainee_name, "培训班");
                ((ImageTextView) helper.getView(R.id.iv_head)).loadRes(R.mipmap.ic_team_course);
                helper.setText(R.id.tv_name, item.getCourseName() + " " + item.getReservedNum() + "/" + item.getFixedNum());
            } else {//私教一对一
                helper.setText(R.id.tv_trainee_name, item.getTraineeName());
                // Without a trainee id the default head is shown; otherwise the image view gets
                // the photo, name and id.
                if (item.getTraineeId() == null)
                    ((ImageTextView) helper.getView(R.id.iv_head)).loadRes(R.mipmap.default_head_2);
                else
                    ((ImageTextView) helper.getView(R.id.iv_head)).setImage(
                            item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
                helper.setText(R.id.tv_name, item.getCourseName());
            }
        }
        helper.setText(R.id.tv_start_time, item.getStartTime());
        // A null event type marks a scheduled class, and any other value is an agenda event
        // handled in the last branch.
        if (item.getEventType() == null) {//排课日程
            tv_trainee_name.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getDuration() + "分钟");
            if (item.getCourseInstanceType() == CourseType.TRAINING_CLASS.value()) {//培训班
                status.setVisibility(View.GONE);
                // The date is compared using a day-only pattern. Any result other than -1 goes to
                // the branch the code treats as the class not yet having passed.
                if (item.getStatus() != CourseReservationStatus.Completed.value() && DateUtils.compareDateWithNow(item.getDate(), "yyyy-MM-dd") != -1) {//当前时间小于上课时间 ，正常状态
                    // Before the date, a training class shows the red badge only for status zero
                    // or below, and higher statuses keep it hidden.
                    if (item.getStatus() <= 0) {
                        status.setVisibility(View.VISIBLE);
                        status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                        status.setText(item.getStatusStr());
                    }
                } else {//已经过了上课时间
                    status.setVisibility(View.VISIBLE);
                    if (item.getStatus() == CourseReservationStatus.Completed.value()) {//状态完成
                        status.setBackgroundResource(R.mipmap.ic_rectangle_green);
                        status.setText("已完成");
                    } else {//状态为未上课，可以是销号，也可以是不上课
                        status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                        status.setText(item.getStatusStr());
                        // A past class whose status text is still the normal one is relabelled as
                        // a broken appointment.
                        if (item.getStatusStr().equals("正常")) {
                            status.setText(R.string.broken_appointment);
                        }
                    }
                }
            } else {//排课的一对一，一对多
                // For entries tied to a course instance, the instance status is written over the
                // item's own status on the item object. The checks below and any later bind of the
                // same item then see that value.
                if (item.getCourseInstanceId() != null) {
                    item.setStatus(item.getCourseInstanceStatus());
                }
                if (item.getStatus() != CourseReservationStatus.Completed.value() && DateUtils.compareDateWithNow(item.getDate(), "yyyy-MM-dd") != -1) {//当前时间小于上课时间 ，正常状态
                    //销课处理  当前的状态为正常的课程，直接隐藏掉，不显示；如果是取消状态， 显示“销号/取消”
                    if (item.getStatusStr().contains("取消")) {//状态为未上课，可以是销课，也可以是取消
                        status.setVisibility(View.VISIBLE);
                        status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                        status.setText(item.getStatusStr());
                    } else {
                        status.setVisibility(View.GONE);
                    }
                    // 销课处理结束
                } else {//已经过了上课时间
                    status.setVisibility(View.VISIBLE);
                    if (item.getStatus() == CourseReservationStatus.Completed.value()) {//状态完成
                        // Yellow marks a completed class where the completed count is known and
                        // differs from the reserved count, such as 3 reserved and 2 completed.
                        // Equal counts or a null count give green.
                        if (null != item.getCompletedCount() && !Objects.equals(item.getReservedNum(), item.getCompletedCount())) {
                            status.setBackgroundResource(R.mipmap.ic_rectangle_yellow);
                        } else {
                            status.setBackgroundResource(R.mipmap.ic_rectangle_green);
                        }
                        status.setText(R.string.finished);
                    } else {//状态为未上课，可以是销号，也可以是不上课
                        status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                        status.setText(R.string.broken_appointment);
                    }
                }
            }
        } else {//其他类型的日程
            // Agenda events put a fixed label in the slot used for the trainee name.
            tv_trainee_name.setText(mContext.getString(R.string.other_event));
            // The duration is derived from the start and end times parsed as HH:mm; for example,
            // 09:00 to 10:30 would give 90 minutes.
            tvDuration.setText(DateUtils.getDuration(item.getStartTime(), item.getEndTime(), "HH:mm") + "分钟");
            // Events without a trainee show the event type text and an icon chosen from the event
            // type; events with one show the trainee.
            if (item.getTraineeId() == null) {
                helper.setText(R.id.tv_name, item.getEventTypeStr());
                ((ImageTextView) helper.getView(R.id.iv_head)).loadRes(Utils.getScheduleImg(item.getEventType()));
            } else {
                helper.setText(R.id.tv_name, item.getTraineeName());
                ((ImageTextView) helper.getView(R.id.iv_head)).setImage(
                        item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
            }
            // Agenda status is checked against a separate enum, and only completed events show the
            // green badge.
            if (item.getStatus() == OtherEventAgendaStatus.Completed.value()) {//状态完成
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(R.mipmap.ic_rectangle_green);
                status.setText(R.string.finished);
            } else {
                status.setVisibility(View.GONE);
            }
        }
        RecyclerView rvTrainee = helper.getView(R.id.rv_trainee);
        // The nested member list gets a fresh adapter and a horizontal layout manager on every
        // bind. This way a recycled row shows only the current entry's members.
        if (item.getMembers().size() > 0) {
            rvTrainee.setVisibility(View.VISIBLE);
            ScheduleTraineeAdapter trainee = new ScheduleTraineeAdapter(null);
            rvTrainee.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            rvTrainee.setAdapter(trainee);
            trainee.setData(item.getMembers());
        } else {
            rvTrainee.setVisibility(View.GONE);
        }

        helper.setVisible(R.id.tv_substitute, item.getSubstitute());
    }

    public ScheduleAdapter(List<CourseReservationLight> data, boolean isShowDate) {
        super(R.layout.activity_schedule_item_new_2, data);
        this.isShowDate = isShowDate;
    }
}
