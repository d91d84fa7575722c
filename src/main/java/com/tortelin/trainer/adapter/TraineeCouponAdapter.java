/*
 * Lists coupons a trainee can apply to an order and highlights the selected one. Each bind
 * recomputes the coupon's deduction against the order amount given to the constructor, shows the
 * sum in large bold text, and builds a condition line that always ends with the same exclusivity
 * note. setSelectPos moves the highlight mask by matching coupon ids.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.enums.CouponV2Type;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCouponAdapter extends BaseQuickAdapter<TraineeCouponV2Detail, BaseViewHolder> {
    /**
     * -1 means no coupon is selected, so no row shows the mask.
     */
    int selectPos = -1;
    /**
     * The order amount passed to each coupon's calDeductionAmount when its row is bound.
     */
    double amount = 0;

    public TraineeCouponAdapter(List<TraineeCouponV2Detail> data, double amount) {
        super(R.layout.item_coupon_list, data);
        this.amount = amount;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(TraineeCouponV2Detail selectCoupon) {
        // A null coupon changes nothing and does not refresh. If no id matches, the earlier
        // selection stays, but the rows still refresh.
        if (selectCoupon != null) {
            for (int i = 0; i < this.getData().size(); i++) {
                TraineeCouponV2Detail coupon = this.getData().get(i);
                if (coupon.getId().equals(selectCoupon.getId())){
                    selectPos = i ;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeCouponV2Detail item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_coupon_type, CouponV2Type.getVal(item.getType()).getDesc());
        TextView tvDetail = helper.getView(R.id.tv_detail);
        // This runs before the amounts are read, so the deduction shown below always reflects the
        // current order amount.
        item.calDeductionAmount(amount);
        // Vouchers show their maximum deduction as a fixed sum. Other types show the computed
        // deduction to 2 decimals, with a discount description.
        if (item.getType() == CouponV2Type.Voucher.getValue()) {
            helper.setText(R.id.tv_amount, new SpanUtils()
                    .append("¥").setFontSize(16,true)
                    .append(""+item.getMaxDeductionAmount())
                    .setBold()
                    .setFontSize(22,true)
                    .create());
            // With no spending threshold, the detail text starts empty, so only the closing note
            // ends up showing.
            if (item.getAmountLimit() > 0d) {
                helper.setText(R.id.tv_detail, "满"+Utils.getDecimal(2,item.getAmountLimit())+"元立减"+item.getMaxDeductionAmount()+"元");
            } else {
                helper.setText(R.id.tv_detail, "");
            }
        } else {
            helper.setText(R.id.tv_amount, new SpanUtils()
                    .append("¥").setFontSize(16,true)
                    .append(""+Utils.getDecimal(2,item.getDeductionAmount()))
                    .setBold()
                    .setFontSize(22,true)
                    .create());
            if (item.getAmountLimit() > 0d) {
                tvDetail.setText("满"+Utils.getDecimal(2,item.getAmountLimit())+"元立享"+item.getDiscount()+"折");
            }else {
                tvDetail.setText(item.getDiscount()+"折");
            }
            // A maximum cap is added only when the coupon has one.
            if (item.getMaxDeductionAmount() != null) {
                tvDetail.append(",最高抵扣"+item.getMaxDeductionAmount()+"元");
            }
        }
        // The comma separator is added only when there is earlier text. For example, a voucher
        // with no threshold gets just the note.
        if (!TextUtils.isEmpty(tvDetail.getText().toString())) {
            tvDetail.append("，");
        }
        tvDetail.append("不与等级会员折扣、优惠券同享");

        // The mask is drawn only on the row whose adapter position matches selectPos.
        helper.setVisible(R.id.v_mask, selectPos == helper.getAdapterPosition());
    }
}
