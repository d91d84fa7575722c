/*
 * Binds package line items into discount_package_goods_item rows. Each row shows an image, name,
 * list price and discounted price, an optional agreement link, and a type label with a validity or
 * quantity text chosen by the item's object type. The constructor flag decides once, for the whole
 * adapter, whether agreement links may appear.
 */
package com.tortelin.trainer.adapter.discountPackage;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackageBiz;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Objects;

/**
 * @Description 优惠套餐信息、签到卡明细Adapter
 */
public class DiscountPackageDetailAdapter extends BaseQuickAdapter<CenterDiscountPackageBiz, BaseViewHolder> {

    /**
     * Set only by the constructor. When false, every row hides tv_agreement and registers no click
     * on it.
     */
    boolean isShowAgreement = false;

    public DiscountPackageDetailAdapter(List<CenterDiscountPackageBiz> datas, boolean isShowAgreement) {
        super(R.layout.discount_package_goods_item, datas);
        this.isShowAgreement = isShowAgreement;
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterDiscountPackageBiz item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        Utils.showImageShape(item.getObjectPic(), riv, 5, R.mipmap.ic_default_image_2);
        helper.setText(R.id.tv_name, item.getObjectName());
        // The list price is plain text. The discounted price below splits the currency sign and
        // the number into two spans sized 16 and 20.
        helper.setText(R.id.tv_sale_amount, new SpanUtils().append("¥" + item.getPrice()).create());
        helper.setText(R.id.tv_amount, new SpanUtils()
                .append("¥")
                .setFontSize(16, true)
                .append(item.getDiscountPrice() + "")
                .setFontSize(20, true)
                .create());
        if (isShowAgreement) {
            // The link is hidden when the item has no res object, or when res carries neither a
            // custom nor a system protocol.
            if (item.getRes() == null || (item.getRes().getCustomProtocol() == null && item.getRes().getSysProtocol() == null)) {
                helper.setVisible(R.id.tv_agreement, false);
            } else {
                helper.setVisible(R.id.tv_agreement, true);
                // A custom protocol whose template differs from the system template is labelled
                // 查看合同. Everything else, including a custom protocol marked with the system
                // template, is labelled 查看协议. Both labels register the same tv_agreement click.
                if (item.getRes().getCustomProtocol() != null && !Objects.equals(item.getRes().getProtocolTemplate(), ProtocolTemplate.SYSTEM.getValue())) {
                    helper.setText(R.id.tv_agreement, "查看合同");
                } else {
                    helper.setText(R.id.tv_agreement, "查看协议");
                }
                helper.addOnClickListener(R.id.tv_agreement);
            }
        } else {
            helper.setVisible(R.id.tv_agreement, false);
        }

        // Each branch sets both tv_goods_type and tv_valid_day, so a recycled row always replaces
        // the previous item's labels. Quantities pass through doubleSubZeroAndDot, while day
        // counts and expiry dates are appended as returned.
        if (item.getObjectType() == MembershipCardType.PrivateFrequencyCard.value()) {
            helper.setText(R.id.tv_goods_type, "课时课");
            helper.setText(R.id.tv_valid_day, "课程节数 " + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "节");
        } else if (item.getObjectType() == MembershipCardType.GroupFrequencyCard.value()) {
            helper.setText(R.id.tv_goods_type, "期限课");
            helper.setText(R.id.tv_valid_day, "有效期 " + item.getEffectiveDays() + "天");
        } else if (item.getObjectType() == MembershipCardType.PeriodCard.value() ||
                item.getObjectType() == MembershipCardType.TrialPeriodCard.value() ||
                item.getObjectType() == MembershipCardType.TrainingPeriodCard.value()) {
            helper.setText(R.id.tv_goods_type, "期限卡");
            // Period cards with the FixedDay period type show a fixed expiry date. Any other
            // period type shows a day count; for example, 30 effective days gives 有效期 30天.
            if (Objects.equals(item.getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                helper.setText(R.id.tv_valid_day, "有效期至 " + item.getExpireDate());
            } else {
                helper.setText(R.id.tv_valid_day, "有效期 " + item.getEffectiveDays() + "天");
            }
        } else if (item.getObjectType() == MembershipCardType.FrequencyCard.value() ||
                item.getObjectType() == MembershipCardType.TrialFrequencyCard.value() ||
                item.getObjectType() == MembershipCardType.TrainingFrequencyCard.value()) {
            helper.setText(R.id.tv_goods_type, "次卡");
            helper.setText(R.id.tv_valid_day, "卡内次数 " + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "次");
        } else if (item.getObjectType() == MembershipCardType.ValueCard.value() ||
                item.getObjectType() == MembershipCardType.TrainingValueCard.value()) {
            helper.setText(R.id.tv_goods_type, "储值卡");
            helper.setText(R.id.tv_valid_day, "卡内金额 " + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "元");
        } else {
            // For an unlisted type the type label and tv_valid_day are both cleared.
            helper.setText(R.id.tv_goods_type, "");
            helper.setText(R.id.tv_valid_day, "");
        }
    }
}
