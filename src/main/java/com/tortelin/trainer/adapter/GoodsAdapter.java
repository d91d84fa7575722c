/*
 * Binds each Goods item into a goods_item row. The first entry of the item's card list sets the
 * name and a colored type badge. The installment type and the pay period pick a unit suffix, which
 * is appended to the count, the current price and the original price. The subscription type picks
 * the payment icon. The validity text is written first from the lifespan day count and can then be
 * overwritten by the card's fixed expiry date. Every view in the row is set on each bind, so a
 * recycled row keeps no values from its earlier item.
 */
package com.tortelin.trainer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Goods;
import com.tortelin.trainer.domain.GoodsWithCardInfo;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.goods.InstallmentMerchandiseType;
import com.tortelin.trainer.enums.goods.InstallmentPayPeriodType;
import com.tortelin.trainer.enums.goods.InstalmentSubscriptionType;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;
import java.util.Objects;

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public GoodsAdapter(List<Goods> data) {
        super(R.layout.goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Goods item) {

        TextView view = ((TextView) holder.getView(R.id.tv_type));
        // With an empty card list the name and the tv_type text and background are cleared.
        if (item.getCardWithList().size()>0) {
            holder.setText(R.id.tv_name, item.getCardWithList().get(0).getCardName());

            // A true getCard means a card product: the badge is green and shows a card label.
            // Otherwise the badge is blue and shows a course label, training or private-coaching.
            if (item.getCardWithList().get(0).getCard()) {
                int color = R.color.colorGreen2;

                // Only the three training card types get the training-card label (培训卡). Any other
                // card type, including an unknown value, gets the membership-card label (会员卡).
                if (item.getCardWithList().get(0).getCardType() == MembershipCardType.TrainingValueCard.value() || item.getCardWithList().get(0).getCardType() == MembershipCardType.TrainingFrequencyCard.value() || item.getCardWithList().get(0).getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
                    holder.setText(R.id.tv_type, "培训卡");
                } else {
                    holder.setText(R.id.tv_type, "会员卡");
                }

                // Two of the four corners get a 4dp radius, converted to pixels for the screen
                // density. The card and course branches differ only in the color they pass.
                view.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(0, DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), 0)
                        .setSolidColor(mContext.getResources().getColor(color))
                        .build());
            } else {
                int color = R.color.colorBlue4;
                if (item.getCardWithList().get(0).getTrainingCourse()) {
                    holder.setText(R.id.tv_type, "培训课");
                } else {
                    holder.setText(R.id.tv_type, "私教课");
                }

                view.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(0, DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), 0)
                        .setSolidColor(mContext.getResources().getColor(color))
                        .build());
            }
        }else {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_type, "");
            view.setBackground(null);
        }

        Utils.showImage(item.getPhoto(), (ImageView) holder.getView(R.id.iv));

        // The unit stays empty when the item is neither frequency-based nor paid by month or week.
        // The count then shows without a unit and the prices end in a bare "/".
        String unit = "";
        if (Objects.equals(item.getInstallmentType(), InstallmentMerchandiseType.FREQUENCY.value())) {
            unit = "次";
        } else {
            if (Objects.equals(item.getPayPeriodType(), InstallmentPayPeriodType.MOON.value())) {
                unit = "月";
            } else if (Objects.equals(item.getPayPeriodType(), InstallmentPayPeriodType.WEEK.value())) {
                unit = "周";
            }
        }

        // Both alternatives are compared with Objects.equals, so a null subscription type falls
        // through to the default icon.
        if (Objects.equals(item.getMonthPayType(), InstalmentSubscriptionType.MONTH_ANXIN_ALIPAY.value())) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_secure_payment);
        } else if (Objects.equals(item.getMonthPayType(), InstalmentSubscriptionType.MONTH_WECHAT.value())) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_month_wechat_pay);
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_zhima);
        }

        // For example, a count of 12 with the month unit shows "12月".
        holder.setText(R.id.tv_pay_period_count_number, item.getPayPeriodCountNumber() + unit);

        // A null day count clears the text rather than showing "null天".
        if(item.getLifespanDateNumber()==null){
            holder.setText(R.id.tv_date, "");
        }else {
            holder.setText(R.id.tv_date, "有效期：" + item.getLifespanDateNumber() + "天");

        }
        // This runs after the day-count text on purpose. For a FixedDay card the expiry date
        // replaces whatever was written above.
        if (item.getCardWithList().size() > 0) {
            if (Objects.equals(item.getCardWithList().get(0).getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                holder.setText(R.id.tv_date, "有效期至：" + item.getCardWithList().get(0).getExpireDate());
            }
        }

        // The current price uses payAmount and falls back to earlyPayPeriodAmount when payAmount
        // is null. The yen sign and the number get separate font sizes, and the unit follows a
        // slash.
        TextView tv3 = (TextView) holder.getView(R.id.tv_pay_amount);
        if (item.getPayAmount() != null) {
            tv3.setText(new SpanUtils()
                    .append("¥").setFontSize(16, true)
                    .append("" + Utils.doubleSubZeroAndDot(item.getPayAmount())).setFontSize(20, true)
                    .append("/" + unit)
                    .create());
        } else {
            tv3.setText(new SpanUtils()
                    .append("¥").setFontSize(16, true)
                    .append("" + Utils.doubleSubZeroAndDot(item.getEarlyPayPeriodAmount())).setFontSize(20, true)
                    .append("/" + unit)
                    .create());
        }

        // The struck-out original price appears only for the two discount subscription types and
        // only when an original amount exists. Otherwise the text is cleared so a recycled row
        // shows nothing.
        if (item.getPayOriginalAmount() != null && (item.getMonthPayType() == InstalmentSubscriptionType.DISCOUNT_MONTH.value() || item.getMonthPayType() == InstalmentSubscriptionType.DISCOUNT_NUMBER.value())) {
            holder.setText(R.id.tv_pay_original_amount, "¥" + Utils.doubleSubZeroAndDot(item.getPayOriginalAmount()) + "/" + unit);
        } else {
            holder.setText(R.id.tv_pay_original_amount, "");
        }


    }


}
