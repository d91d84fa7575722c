/*
 * Binds action-library rows: name, unit line, customized badge, a thumbnail with a default image,
 * a play button for actions that have a video, and an optional select icon. The adapter keeps no
 * selection of its own and only reflects getSelect() on each item, so whoever changes an item must
 * refresh its row. Video playback is handed off by posting VideoPlayClickEvent on EventBus.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.event.VideoPlayClickEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 动作库列表。canSelect 为 true 时每行显示选择框，选中状态取自 ActionDetails.getSelect()。
 */
public class ActionListNewAdapter extends BaseQuickAdapter<ActionDetails, BaseViewHolder> {

    /**
     * Fixed at construction; decides whether the select icon is shown at all.
     */
    private boolean canSelect;

    public ActionListNewAdapter(List<ActionDetails> data, boolean canSelect) {
        super(R.layout.new_item_action_list, data);
        this.canSelect = canSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionDetails item) {
        helper.setText(R.id.tv_name, item.getName());
        // The "单位：" prefix appears only when a unit is present; otherwise the line is blank.
        helper.setText(R.id.tv_desc, StringUtils.isEmpty(item.getUnit()) ? "" : "单位：" + item.getUnit());
        // A null Boolean counts as not customized.
        helper.setVisible(R.id.tv_customized, item.getCustomized() != null && item.getCustomized());
        ImageView ivImage = helper.getView(R.id.iv_image);
        if (StringUtils.isEmpty(item.getImageURL())) {
            ivImage.setImageResource(R.mipmap.ic_default_image);
        } else {
            Utils.showImage(mContext, item.getImageURL(), ivImage, R.mipmap.ic_default_image);
        }
        // 有视频的动作显示播放标记，点击播放（ActionListActivity.onEvent）
        final String objectKey = item.getObjectKey();
        helper.getView(R.id.iv_play).setVisibility(StringUtils.isEmpty(objectKey) ? View.GONE : View.VISIBLE);
        // The listener is reset on every bind, so a recycled row posts the key of the action it
        // currently shows.
        helper.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new VideoPlayClickEvent(objectKey));
            }
        });
        helper.setVisible(R.id.iv_select, canSelect);
        // When selection is off the icon stays hidden and its image is not updated; a null select
        // value shows as unchecked.
        if (canSelect) {
            boolean isSelect = item.getSelect() != null && item.getSelect();
            helper.setImageResource(R.id.iv_select, isSelect ? R.mipmap.ic_checkbox_true : R.mipmap.ic_checkbox_false);
        }
    }
}
