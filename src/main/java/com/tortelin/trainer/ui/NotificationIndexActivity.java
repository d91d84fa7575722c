/*
 * A notifications hub with one row per message type: clicks on three of the rows open their list
 * screens, and onResume refreshes the count badges from static counters in WorkTopFragmentNew.
 * Doing the refresh in onResume means that when the user comes back from another screen, the
 * badges show counters that changed while it was open. A badge appears only when its counter is
 * above zero, and the chat badge is hidden on every resume.
 */
package com.tortelin.trainer.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.fragment.WorkTopFragmentNew;
import com.tortelin.trainer.ui.notification.NotificationsActivity;
import com.tortelin.trainer.ui.schedule.ScheduleUnreadListActivity;
import com.tortelin.trainer.ui.worktop.ApplyProgramActivity;
import com.tortelin.trainer.widget.TitleBar;

public class NotificationIndexActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(click = true, id = R.id.rl_sys_notification)
    private RelativeLayout rl_sys_notification;
    @BindView(click = true, id = R.id.rl_chat_msg)
    private RelativeLayout rl_chat_msg;
    @BindView(click = true, id = R.id.rl_private_class)
    private RelativeLayout rl_private_class;
    @BindView(click = true, id = R.id.rl_apply_program)
    private RelativeLayout rl_apply_program;
    @BindView(click = true, id = R.id.rl_notification)
    private RelativeLayout rl_notification;
    @BindView(id = R.id.tv_sys_notification_num)
    private TextView tv_sys_notification_num;
    @BindView(id = R.id.tv_chat_msg_num)
    private TextView tv_chat_msg_num;
    @BindView(id = R.id.tv_private_class_num)
    private TextView tv_private_class_num;
    @BindView(id = R.id.tv_apply_program_num)
    private TextView tv_apply_program_num;
    @BindView(id = R.id.tv_notification_num)
    private TextView tv_notification_num;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // Uses the activity's own label as the title text.
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationIndexActivity.this.finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_notification);
    }

    /**
     * Gets clicks for the rows bound with click = true; the system-notification and chat rows have
     * no case here and do nothing beyond the base handling.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_apply_program:
                showActivity(aty, ApplyProgramActivity.class);
                break;
            case R.id.rl_notification:
                showActivity(aty, NotificationsActivity.class);
                break;
            case R.id.rl_private_class:
                showActivity(aty, ScheduleUnreadListActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero or a negative count hides the badge rather than showing 0.
        if (WorkTopFragmentNew.requestProgramNum > 0) {
            // The empty-string prefix turns the int into text; passing a bare int to setText would
            // be read as a string resource id.
            tv_apply_program_num.setText("" + WorkTopFragmentNew.requestProgramNum);
            tv_apply_program_num.setVisibility(View.VISIBLE);
        } else {
            tv_apply_program_num.setVisibility(View.GONE);
        }
        // The chat badge is hidden on each resume, whatever any counter holds.
        tv_chat_msg_num.setVisibility(View.GONE);
        // The private-class badge follows the count of new private course reservations and appears
        // only above zero.
        if (WorkTopFragmentNew.newPrivateCourseReservationCount > 0) {
            tv_private_class_num.setText("" + WorkTopFragmentNew.newPrivateCourseReservationCount);
            tv_private_class_num.setVisibility(View.VISIBLE);
        } else {
            tv_private_class_num.setVisibility(View.GONE);
        }
        // The notification badge uses the same rule, visible only for a positive count.
        if (WorkTopFragmentNew.notificationNum > 0) {
            tv_notification_num.setText("" + WorkTopFragmentNew.notificationNum);
            tv_notification_num.setVisibility(View.VISIBLE);
        } else {
            tv_notification_num.setVisibility(View.GONE);
        }
    }
}
