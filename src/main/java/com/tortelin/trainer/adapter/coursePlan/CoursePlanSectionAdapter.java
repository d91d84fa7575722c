/*
 * Binds a collapsible list of course plan sections, each with a number, name, duration in minutes,
 * text content and a nested grid of materials. Every bind builds a fresh CoursePlanRecordAdapter
 * over the section's materials in a three-column grid. Taps in that grid open a video player for
 * entries with a video URL and an image viewer otherwise. The section's expand flag decides
 * whether the content, grid and spacer are shown, and which arrow icon appears.
 */
package com.tortelin.trainer.adapter.coursePlan;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.coursePlan.CoursePlanSection;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanSectionAdapter extends BaseQuickAdapter<CoursePlanSection, BaseViewHolder> {
    public CoursePlanSectionAdapter(List<CoursePlanSection> data) {
        super(R.layout.course_plan_section_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanSection item) {
        // The number is the holder's adapter position plus one, so position 2 shows "3".
        helper.setText(R.id.tv_num, ""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_detail, "时长"+item.getDuration()+"分钟");
        View vHolder = helper.getView(R.id.v_holder);

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());

        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
        // A new nested adapter and layout manager replace whatever the recycled holder had, on
        // every bind.
        CoursePlanRecordAdapter mAdapter = new CoursePlanRecordAdapter(item.getMaterials());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty video URL takes precedence over the image URL. The top activity on
                // the activity stack serves as the launch context.
                if (!TextUtils.isEmpty(mAdapter.getItem(position).getvUrl())) {
                    VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(position).getvUrl(), true, false);
                } else {
                    ShowImageActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(position).getfUrl());
                }
            }
        });

        // Both branches set all three views and the arrow so a recycled holder never keeps another
        // section's expanded state.
        if (item.isExpand()) {
            vHolder.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_black);
        } else {
            vHolder.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_down_3);
        }
    }
}
