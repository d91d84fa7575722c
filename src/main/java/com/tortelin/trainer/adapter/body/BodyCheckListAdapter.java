/*
 * Lists body-check history records with weight, body fat rate, WHR, creator and date. In selection
 * mode a check icon reflects each record's selected flag. Outside selection mode, binding clears
 * that flag. Each row also has a swipe-out menu. A shared reference to the last opened row means
 * opening one row closes the previous one, so at most one menu stays open. Taps on the check icon,
 * the row and the delete item are forwarded through the adapter's child-click listener.
 */
package com.tortelin.trainer.adapter.body;

import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.BodyCheckLight;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class BodyCheckListAdapter extends BaseQuickAdapter<BodyCheckLight, BaseViewHolder> {
    /**
     * Turning this off also deselects records as their rows rebind, which clears any earlier
     * selection.
     */
    boolean isShowCheck = false;
    /**
     * The only row whose swipe menu is open, or null before any row has been opened.
     */
    SwipeLayout openSwipeLayout; //左滑弹出的菜单

    public BodyCheckListAdapter(List<BodyCheckLight> items) {
        super(R.layout.body_check_history_list_item, items);
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCheckLight item) {
        helper.setText(R.id.tv_date_1, "身体测试报告");
        // A missing weight, body fat rate or WHR shows "--" instead of a value and unit.
        helper.setText(R.id.tv_weight, item.getWeight() == null ? "--" : item.getWeight() + "kg");
        helper.setText(R.id.tv_body_fat_rate, item.getBodyFatRate() == null ? "--" : item.getBodyFatRate() + "%");
        helper.setText(R.id.tv_whr, item.getWhr() != null ? item.getWhr() + "" : "--");
        helper.setText(R.id.tv_trainer, item.getCreator());
        helper.setText(R.id.tv_date, item.getRecordDate() + "");
        if (isShowCheck) {
            helper.setVisible(R.id.iv_check, true);
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true_4);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
            }
        } else {
            helper.setVisible(R.id.iv_check, false);
            // Binding with selection mode off resets the record's own selected flag, so old
            // selections do not come back when the mode turns on again.
            item.setSelected(false);
        }

        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Recycled rows may still be open or carry listeners from an earlier record, so each bind
        // closes the row and drops old listeners before adding a new one.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously open row when a different row opens, keeping a single open
                // menu.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        // Registers these child views so their taps reach the adapter's child-click listener
        // instead of a plain row click.
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.tv_delete);
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_weight));
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_body_fat_rate));
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_whr));
    }
}
