/*
 * Renders a leaderboard in which rank comes only from the row's layout position, so the data must
 * already be ordered. The top three rows get a medal image and a tinted gradient background. Every
 * later row shows its number as text, has a transparent background and shows a divider.
 */
package com.tortelin.trainer.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.achievement.PiePlot;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainerRankAdapter extends BaseQuickAdapter<PiePlot, BaseViewHolder> {
    public TrainerRankAdapter(List<PiePlot> data) {
        super(R.layout.trainer_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PiePlot item) {

        TextView tvRank = helper.getView(R.id.tv_rank);
        ConstraintLayout clRoot = helper.getView(R.id.cl_root);

        ImageTextView rivHead = helper.getView(R.id.iv_head);
        rivHead.setImage(item.getPhoto(), item.getName(), item.getId());

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getCount() + "");

        // Resets the medal, divider and rank text before branching, because recycled rows may
        // still hold another position's state.
        helper.setVisible(R.id.iv_rank, true);
        helper.setVisible(R.id.v_line, false);
        tvRank.setText("");
        Drawable drawable;

        if (helper.getLayoutPosition() == 0) {
            // An angle of 0 runs the gradient horizontally, and its alpha steps from opaque
            // through half to fully transparent, so the tint fades across the row.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 8))
                    .setGradientColor(0xFFFCF0DF, 0x88FCF0DF, 0x00FCF0DF)
                    .setGradientAngle(0)
                    .build();

            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_1);
        } else if (helper.getLayoutPosition() == 1) {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 8))
                    .setGradientColor(0xFFDBE8FA, 0x88DBE8FA, 0x00FCF0DF)
                    .setGradientAngle(0)
                    .build();

            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_2);
        } else if (helper.getLayoutPosition() == 2) {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 8))
                    .setGradientColor(0xFFFCDBDF, 0x88FCDBDF, 0x00FCF0DF)
                    .setGradientAngle(0)
                    .build();

            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_3);
        } else {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 8))
                    .setGradientColor(0x00FCF0DF, 0x00FCF0DF)
                    .build();

            helper.setVisible(R.id.iv_rank, false);
            helper.setVisible(R.id.tv_rank, true);
            tvRank.setText((helper.getLayoutPosition() + 1) + "");
            Utils.setDinCondensedBoldTypeface(mContext, tvRank);

            helper.setVisible(R.id.v_line, true);
        }

        clRoot.setBackground(drawable);
    }
}
