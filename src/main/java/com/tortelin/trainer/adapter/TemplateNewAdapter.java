/*
 * Binds template plans by name and forwards row, edit and delete taps as ListViewItemClickEvent
 * with one of the three codes below. The caller picks the row layout, which must hold
 * tv_template_name, ll_item, rl_edit and rl_delete. When the layout's root is a SwipeLayout,
 * swiping is turned off while isShowSelect is true.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.event.ListViewItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 模板计划列表。点击不在这里处理，而是以 ListViewItemClickEvent（方法码 + 位置）发到 EventBus：
 * 整行为 LookUp（选择模式下由界面当作导入），左滑出的编辑、删除分别为 EDIT、Delete。
 */
public class TemplateNewAdapter extends BaseQuickAdapter<Program, BaseViewHolder> {

    /**
     * Action codes carried in the event; receivers compare against these fields.
     */
    public static int LookUp = 1;
    public static int EDIT = 2;
    public static int Delete = 3;

    /**
     * Fixed at construction.
     */
    private boolean isShowSelect;

    public TemplateNewAdapter(int layoutResId, List<Program> data, boolean isShowSelect) {
        super(layoutResId, data);
        this.isShowSelect = isShowSelect;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Program item) {
        helper.setText(R.id.tv_template_name, item.getName());
        // 选择模式下不能编辑、删除
        if (helper.itemView instanceof SwipeLayout) {
            ((SwipeLayout) helper.itemView).setSwipeEnabled(!isShowSelect);
        }
        // The position is read when the row is tapped, not when it is bound, so inserts or
        // removals after binding still give the row's current index.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ListViewItemClickEvent(LookUp, helper.getAdapterPosition()));
            }
        });
        helper.getView(R.id.rl_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ListViewItemClickEvent(EDIT, helper.getAdapterPosition()));
            }
        });
        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ListViewItemClickEvent(Delete, helper.getAdapterPosition()));
            }
        });
    }
}
