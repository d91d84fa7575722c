/*
 * Lists rights-package instances as discount cards with single selection. Each row reads its
 * figures from the first entry of getRelevanceRights(); when that list is null or empty, the
 * discount and cap are blank and the default title is used. The selection is held as an index in
 * mSelectedPosition, and convert marks the row whose adapter position matches it. It can be set by
 * index or by matching instanceId, and both ways rebind the whole list.
 */
package com.tortelin.trainer.adapter.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.RelevanceRights;
import com.tortelin.trainer.domain.preCard.RightsOrderInstance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * 关联权益卡列表适配器
 */
public class CardRelevanceRightListAdapter extends BaseQuickAdapter<RightsOrderInstance, BaseViewHolder> {

    /** 实例状态：未激活 */
    public static final int INSTANCE_STATUS_NOT_ACTIVATED = 0;

    /**
     * -1 means nothing is selected; any other value is compared with each row's adapter position.
     */
    int mSelectedPosition = -1;

    public CardRelevanceRightListAdapter(List<RightsOrderInstance> data) {
        super(R.layout.benefits_card_item, data);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Sets the selection by index with no range check and rebinds all rows so that the old check
     * icon clears.
     */
    public void setSelectPos(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsOrderInstance item) {
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvMaxDesc = helper.getView(R.id.tv_max_desc);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvExpireTime = helper.getView(R.id.tv_expire_time);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ImageView ivCheck = helper.getView(R.id.iv_check);

        // 从 relevanceRights 列表中获取第一个权益信息
        RelevanceRights rights = null;
        if (item.getRelevanceRights() != null && !item.getRelevanceRights().isEmpty()) {
            rights = item.getRelevanceRights().get(0);
        }

        // 设置折扣
        if (rights != null && rights.getDiscount() != null) {
            double discount = rights.getDiscount();
            // Whole-number discounts print without decimals and others with one: 8.0 shows "8" and
            // 7.5 shows "7.5", with the decimal separator following the device locale.
            if (discount == (int) discount) {
                tvDiscount.setText(String.format(Locale.getDefault(), "%.0f", discount));
            } else {
                tvDiscount.setText(String.format(Locale.getDefault(), "%.1f", discount));
            }
        } else {
            tvDiscount.setText("");
        }

        // 单位
        tvUnit.setText("折");

        // 最高减额
        if (rights != null && rights.getHighestDiscountAmount() != null && rights.getHighestDiscountAmount() > 0) {
            // The cap is rounded to a whole number: 50.4 shows "最高减50元" ("up to 50 yuan off").
            tvMaxDesc.setText(String.format(Locale.getDefault(), "最高减%.0f元", rights.getHighestDiscountAmount()));
        } else {
            tvMaxDesc.setText("");
        }

        // 标题 - 从权益中获取名称
        String rightsName = "权益包优惠";
        if (rights != null && rights.getRightsName() != null) {
            rightsName = rights.getRightsName();
        }
        tvTitle.setText(rightsName);

        // 状态 - 未激活时显示状态标签
        if (item.getInstanceStatus() != null && item.getInstanceStatus() == INSTANCE_STATUS_NOT_ACTIVATED) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        // 到期时间
        if (item.getEffectiveEndDate() != null) {
            tvExpireTime.setText(item.getEffectiveEndDate() + "到期");
            tvExpireTime.setVisibility(View.VISIBLE);
        } else {
            tvExpireTime.setVisibility(View.GONE);
        }

        // 描述 - 从权益的 rightsIntroduce 获取
        if (rights != null && rights.getRightsIntroduce() != null && !rights.getRightsIntroduce().isEmpty()) {
            tvDesc.setText(rights.getRightsIntroduce() + "，不与等级会员折扣、优惠券同享");
        } else {
            tvDesc.setText("不与等级会员折扣、优惠券同享");
        }
        tvDesc.setVisibility(View.VISIBLE);

        // 选中状态图标
        if (helper.getAdapterPosition() == mSelectedPosition) {
            ivCheck.setImageResource(R.mipmap.ic_check_true_4);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_check_false);
        }
    }

    /**
     * Clears the selection first, then picks the first row whose instanceId equals the argument's;
     * a null argument or no match leaves it at -1.
     */
    public void setSelectPos(RightsOrderInstance mData) {
        mSelectedPosition = -1;
        if (mData != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getInstanceId().equals(mData.getInstanceId())) {
                    mSelectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
