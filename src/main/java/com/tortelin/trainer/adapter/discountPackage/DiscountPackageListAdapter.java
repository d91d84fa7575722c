/*
 * Binds discount packages into discount_package_item rows: cover image, title, savings text and a
 * two-size discounted price. It then rewrites the constraints of the savings and price-hint views
 * on every bind, so both stack upward from the image's bottom edge with their top anchors cleared.
 */
package com.tortelin.trainer.adapter.discountPackage;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackage;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description 优惠套餐列表
 */
public class DiscountPackageListAdapter extends BaseQuickAdapter<CenterDiscountPackage, BaseViewHolder> {

    public DiscountPackageListAdapter(List<CenterDiscountPackage> datas) {
        super(R.layout.discount_package_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterDiscountPackage item) {

        RoundedImageView riv = helper.getView(R.id.iv);
        Utils.showImageShape(item.getPic(), riv, 5, R.mipmap.ic_default_image_2);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_save_amount, "可节省¥" + item.getSavePrice());
        helper.setText(R.id.tv_amount, new SpanUtils()
                .append("¥")
                .setFontSize(16, true)
                .append(item.getDiscountPrice() + "")
                .setFontSize(20, true)
                .create());
        //重新约束布局
        TextView tvAmountHint = helper.getView(R.id.tv_amount_hint);
        TextView tvSaveAmount = helper.getView(R.id.tv_save_amount);
        ImageView iv = helper.getView(R.id.iv);
        // tv_save_amount's bottom is pinned to the image's bottom with a 4dp margin. The value -1
        // is ConstraintLayout's UNSET, which drops the top constraint so only the bottom anchor
        // positions the view.
        ConstraintLayout.LayoutParams lpSaveAmount = (ConstraintLayout.LayoutParams) tvSaveAmount.getLayoutParams();
        lpSaveAmount.bottomToBottom = R.id.iv;
        lpSaveAmount.topToTop = -1;
        lpSaveAmount.bottomMargin = DensityUtils.dip2px(mContext, 4);
        tvSaveAmount.setLayoutParams(lpSaveAmount);

        // tv_amount_hint then sits directly above tv_save_amount, 10dp up, so the hint follows
        // wherever the savings line lands. Passing the edited params back through setLayoutParams
        // makes the new constraints apply.
        ConstraintLayout.LayoutParams lpAmountHint = (ConstraintLayout.LayoutParams) tvAmountHint.getLayoutParams();
        lpAmountHint.bottomToTop = R.id.tv_save_amount;
        lpAmountHint.topToTop = -1;
        lpAmountHint.bottomMargin = DensityUtils.dip2px(mContext, 10);
        tvAmountHint.setLayoutParams(lpAmountHint);
    }
}
