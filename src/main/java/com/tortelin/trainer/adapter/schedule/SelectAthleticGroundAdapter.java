/*
 * Binds the venue rows of a picker, where each AthleticGroundRow is either a group heading or a
 * selectable site. convert first resets every view to the plain site look, because recycled views
 * may still carry a heading's or a disabled row's state. It then applies the row's flags in turn:
 * heading, child indent, no-selection entry, check icon, status text, faded name and detail arrow.
 * Taps on v_select and v_detail go to the adapter's child click listener, so the host handles
 * selection and detail navigation.
 */
package com.tortelin.trainer.adapter.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAthleticGroundAdapter extends BaseQuickAdapter<AthleticGroundRow, BaseViewHolder> {

    public SelectAthleticGroundAdapter(@Nullable List<AthleticGroundRow> data) {
        super(R.layout.item_athletic_ground_place, data);
    }

    /**
     * Converts dp to pixels with rounding. For example, 12 dp at density 2.625 gives 31.5, plus
     * 0.5 makes 32.0, which becomes 32.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, AthleticGroundRow item) {
        TextView tvGroupTitle = helper.getView(R.id.tv_group_title);
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        View vDivider = helper.getView(R.id.v_divider);

        // Every view gets its default value here, so nothing from an earlier bind of this holder
        // carries over.
        tvGroupTitle.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        llContent.setPadding(dp(12), 0, dp(16), 0);
        ivCheck.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        vDivider.setVisibility(View.VISIBLE);
        rlContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
        tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorGreen2));

        // Registered for every row, heading rows included, because it runs before the heading
        // branch returns.
        helper.addOnClickListener(R.id.v_select).addOnClickListener(R.id.v_detail);

        // Heading rows show only the title and no divider; none of the steps below apply to them.
        if (item.isGroupRow()) {
            tvGroupTitle.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            tvGroupTitle.setText(item.getDisplayName());
            vDivider.setVisibility(View.GONE);
            return;
        }

        tvName.setText(item.getDisplayName());
        // Child sites are indented by 30 dp instead of the default 12 dp.
        if (item.isChildSite()) {
            llContent.setPadding(dp(30), 0, dp(16), 0);
        }

        // The no-selection entry shows only checked or unchecked, never the disabled icon, and it
        // skips the status text and detail arrow.
        if (item.isNoSelection()) {
            ivCheck.setImageResource(item.isSelected() ? R.mipmap.ic_check_green_4 : R.mipmap.ic_check_false);
            ivArrow.setVisibility(View.GONE);
            return;
        }

        // The selected state is checked before bookability, so a selected row that is not bookable
        // still shows the green check.
        if (item.isSelected()) {
            ivCheck.setImageResource(R.mipmap.ic_check_green_4);
        } else if (!item.isBookable()) {
            ivCheck.setImageResource(R.mipmap.ic_check_disable);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_check_false);
        }

        // The status colour follows bookability: green when bookable, faded otherwise.
        if (item.isShowStatus()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(item.getStatusText());
            if (item.isBookable()) {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorGreen2));
            } else {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorFont4_50));
            }
        }

        // Rows that are not bookable also fade the name; bookable rows keep the colour set in the
        // reset block.
        if (!item.isBookable()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorFont4_50));
        }

        if (item.shouldShowDetail()) {
            ivArrow.setVisibility(View.VISIBLE);
        }
    }
}
