/*
 * Lists archived programs with the name, a friendly archive time and the trainer's name. Clicks
 * are not handled here; they are posted on the default EventBus as a ListViewItemClickEvent that
 * carries a mode code and the adapter position. In select mode a row tap sends Select and a
 * separate see-detail button sends LookUp. In look-up mode the button is hidden and a row tap
 * sends LookUp.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TProgram;
import com.tortelin.trainer.event.ListViewItemClickEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryProgramNewAdapter extends BaseQuickAdapter<TProgram, BaseViewHolder> {

    /**
     * Mode codes carried in ListViewItemClickEvent, which subscribers use to tell a selection from
     * a detail request.
     */
    public static int Select = 1;
    public static int LookUp = 2;

    /**
     * Set once in the constructor; it decides both the row-tap code and whether the see-detail
     * button shows.
     */
    private boolean isSelect;

    public HistoryProgramNewAdapter(List<TProgram> data, boolean isSelect) {
        super(R.layout.activity_history_new_item, data);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TProgram item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_finished_time, "归档时间:" + StringUtils.friendlyTime(Utils.timestamp2Str(item.getUpdateTime(), "yyyy/MM/dd HH:mm")) + " 教练：" + item.getTrainerName());

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    // The adapter position is read when the click happens, not at bind time, so it
                    // stays right after rows are inserted or removed.
                    EventBus.getDefault().post(new ListViewItemClickEvent(Select, helper.getAdapterPosition()));
                } else {
                    EventBus.getDefault().post(new ListViewItemClickEvent(LookUp, helper.getAdapterPosition()));
                }
            }
        });

        if (isSelect) {
            helper.getView(R.id.mr_see_detail).setVisibility(View.VISIBLE);

            helper.getView(R.id.mr_see_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ListViewItemClickEvent(LookUp, helper.getAdapterPosition()));
                }
            });
        } else {
            // In look-up mode the button is only hidden; any listener from an earlier bind stays
            // attached but can't be reached.
            helper.getView(R.id.mr_see_detail).setVisibility(View.GONE);
        }

    }
}
