/*
 * Binds user notifications into swipeable rows and reports taps on the EventBus instead of acting
 * on them. One shared isEdit flag switches every row between two modes. In selection mode, swipe
 * is off and a tap toggles the checkbox and posts a NotificationSelectEvent. In normal mode,
 * swiping reveals delete and taps post a UserNotificationClickEvent with Delete or TraineeDetail.
 * Callers change mode and data together through update.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.UserNotification;
import com.tortelin.trainer.enums.UserNotificationStatus;
import com.tortelin.trainer.event.NotificationSelectEvent;
import com.tortelin.trainer.event.UserNotificationClickEvent;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationAdapter extends BaseQuickAdapter<UserNotification, BaseViewHolder> {

    /**
     * Action codes put into UserNotificationClickEvent so the receiver can tell a delete tap from
     * a row tap.
     */
    public static int Delete = 1;
    public static int TraineeDetail = 0;

    /**
     * Read by convert for every row, so a change only shows after all rows are rebound, which
     * update does.
     */
    private boolean isEdit;

    public NotificationAdapter(List<UserNotification> data, boolean isEdit) {
        super(R.layout.activity_notification_item, data);
        this.isEdit = isEdit;
    }

    /**
     * A type of 0 replaces the list through the library's setNewData; any other value swaps mData
     * in place and redraws all rows, so rows already on screen pick up the new mode either way.
     */
    public void update(List<UserNotification> datas, boolean isEdit, int type) {
        this.isEdit = isEdit;
        if (type == 0) {
            setNewData(datas);
        } else {
            mData = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserNotification item) {
        helper.setText(R.id.tv_name_phone, item.getUsername() + " " + item.getUserPhone());
        helper.setText(R.id.tv_event_type, item.getEventTypeStr());
        // Keeps only the first 16 characters, e.g. a 19-character time ending in seconds loses the
        // seconds; a string shorter than 16 throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getCreateTime().substring(0, 16));

        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getUserPhoto(), item.getUsername(), item.getUserId());
        if (item.getStatus() == UserNotificationStatus.Unread.value()) {
            helper.setVisible(R.id.tv_unread, true);
        } else {
            helper.setVisible(R.id.tv_unread, false);
        }

        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
        // A recycled row may still be swiped open from its earlier use, so each bind starts it
        // closed.
        swipeLayout.close();
        helper.setVisible(R.id.cb_select, isEdit);
        helper.setVisible(R.id.iv_arrow, !isEdit);
        swipeLayout.setSwipeEnabled(!isEdit);

        if (isEdit) {
            ((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.isSelected());
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox) helper.getView(R.id.cb_select)).setChecked(!item.isSelected());
                    EventBus.getDefault().post(new NotificationSelectEvent(!item.isSelected(), helper.getAdapterPosition()));
                }
            });
        } else {
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new UserNotificationClickEvent(Delete, helper.getAdapterPosition()));
                }
            });
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new UserNotificationClickEvent(TraineeDetail, helper.getAdapterPosition()));
                }
            });
        }

    }
}
