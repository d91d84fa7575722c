/*
 * Binds orders into discount_package_order_list_item rows: trainee avatar and name, order title,
 * image and price. A paid or pending state then drives the time line, the status text, the colors
 * and the action button. A second badge labels the order's business type with its own background
 * color. Button and badge backgrounds are built as new drawables on each bind.
 */
package com.tortelin.trainer.adapter.discountPackage;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackageOrderListVO;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<CenterDiscountPackageOrderListVO, BaseViewHolder> {

    public OrderListAdapter(List<CenterDiscountPackageOrderListVO> datas) {
        super(R.layout.discount_package_order_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterDiscountPackageOrderListVO item) {
        ImageTextView itv = helper.getView(R.id.itv);
        itv.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        helper.setText(R.id.tv_trainee_name, item.getTraineeName());
        helper.setText(R.id.tv_name, item.getOrderTitle());
        RoundedImageView riv = helper.getView(R.id.iv);
        Utils.showImageShape(item.getImage(), riv, 5, R.mipmap.ic_default_image_2);
        helper.setText(R.id.tv_amount, new SpanUtils()
                .append("¥")
                .setFontSize(16, true)
                .append(item.getPrice() + "")
                .setFontSize(20, true)
                .create());

        TextView tvOperate = helper.getView(R.id.tv_operate);
        Drawable drawable;

        // Status 1 is treated as paid. Every other status value falls into the pending branch.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.iv_time, R.mipmap.ic_time_4);
            // Paid orders show the pay timestamp down to seconds in primary text color, with an
            // outlined white 订单详情 button.
            helper.setText(R.id.tv_time, "支付时间 " + DateUtils.timestamp2Str(item.getPayTs(), "yyyy-MM-dd HH:mm:ss"));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorPrimaryText));
            helper.setText(R.id.tv_status, "已支付");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorPrimaryText));
            tvOperate.setText("订单详情");
            helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.colorPrimaryText));
            drawable = new DrawableCreator.Builder()
                    .setSolidColor(mContext.getResources().getColor(R.color.white))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setCornersRadius(DensityUtils.dip2px(mContext, 16))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorFont1))
                    .build();
        } else {
            helper.setImageResource(R.id.iv_time, R.mipmap.ic_time_5);
            // Pending orders show a deadline: the create timestamp shifted by 15 through
            // DateUtils.addTime and formatted without the year. They also get an orange status and
            // a filled primary-color 发起支付 button.
            helper.setText(R.id.tv_time, "截止支付时间 " + DateUtils.addTime(item.getCreateTs(), 15, "MM月dd日 HH:mm"));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorOrange2));
            helper.setText(R.id.tv_status, "待支付");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorOrange2));
            tvOperate.setText("发起支付");
            helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.white));
            drawable = new DrawableCreator.Builder()
                    .setSolidColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .setCornersRadius(DensityUtils.dip2px(mContext, 16))
                    .build();
        }

        // Both branches assign drawable, so it is always set here. The outlined and filled styles
        // share the same 16dp corner radius.
        tvOperate.setBackground(drawable);

        TextView tvDiscountType = helper.getView(R.id.tv_discount_type);
        int colorId;
        // A bizType of 1 is a discount package with a green badge. Any other value is labelled 权益卡
        // with a yellow badge.
        if (item.getBizType() == 1) {
            colorId = R.color.colorGreen2;
            tvDiscountType.setText("优惠套餐");
        } else {
            colorId = R.color.colorYellow2;
            tvDiscountType.setText("权益卡");
        }
        // Only the second and third radius arguments are 4dp, so the badge is rounded on two
        // corners and square on the other two.
        tvDiscountType.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(0, DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), 0)
                .setSolidColor(mContext.getResources().getColor(colorId))
                .build());
    }
}
