/*
 * Binds each rights card to a package list row: the name, the validity days placed in the
 * save-amount text, a two-part price and a rounded cover image. On every bind it also rewires the
 * save-amount and hint constraints so they stack upward from the image bottom, and fixes the image
 * height at 66dp, overriding the layout's own placement.
 */
package com.tortelin.trainer.adapter.discountPackage;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.RightsCard;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RightsCardListAdapter extends BaseQuickAdapter<RightsCard, BaseViewHolder> {
    public RightsCardListAdapter(List<RightsCard> itemList) {
        super(R.layout.discount_package_item, itemList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RightsCard item) {
        RoundedImageView ivCover = holder.getView(R.id.iv);
        holder.setText(R.id.tv_name, item.getCardName());
        holder.setText(R.id.tv_save_amount, item.getValidDays() + "天");
        // The price is built from two segments, the ¥ sign at size 16 and the price at size 20,
        // with the price converted to text by string concatenation.
        holder.setText(R.id.tv_amount, new SpanUtils()
                .append("¥")
                .setFontSize(16, true)
                .append("" + item.getPrice())
                .setFontSize(20, true)
                .create());

        TextView tv_amount_hint = holder.getView(R.id.tv_amount_hint);
        TextView tv_save_amount = holder.getView(R.id.tv_save_amount);
        ImageView iv = holder.getView(R.id.iv);

        // The save-amount text now sits above the hint with an 8dp gap. Clearing topToTop stops
        // any top constraint from the layout from pulling it upward.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_save_amount.getLayoutParams();
        layoutParams.bottomToTop = R.id.tv_amount_hint;
        layoutParams.topToTop = ConstraintSet.UNSET;
        layoutParams.bottomMargin = DensityUtils.dip2px(mContext, 8);
        tv_save_amount.setLayoutParams(layoutParams);

        // Pinning the hint to the image bottom gives the chain an anchor, so the hint sits at the
        // image bottom and the save amount sits above it.
        ConstraintLayout.LayoutParams layoutParams_amount_hint = (ConstraintLayout.LayoutParams) tv_amount_hint.getLayoutParams();
        layoutParams_amount_hint.bottomToBottom = R.id.iv;
        layoutParams_amount_hint.topToTop = ConstraintSet.UNSET;
        tv_amount_hint.setLayoutParams(layoutParams_amount_hint);

        ConstraintLayout.LayoutParams layoutParams_iv = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        layoutParams_iv.height = DensityUtils.dip2px(mContext, 66);
        iv.setLayoutParams(layoutParams_iv);

        // ivCover and iv are the same R.id.iv view, so the image loaded here lands in the view
        // whose height was just set. A corner value of 5 and ic_perks_card are passed along with
        // the URL.
        Utils.showImageShape(item.getBgImg(), ivCover, 5, R.mipmap.ic_perks_card);
    }
}
