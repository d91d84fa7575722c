/*
 * Binds each rights entry of a package detail list to one shared row layout, picking a setup path
 * by rights type: buy discounts, coupons, card or course rights (also used for any unmatched or
 * null type) and exclusive rights. Because rows are recycled, each path sets the visibility of
 * every optional view and re-anchors the title through one of two constraint styles, so no row
 * keeps another type's layout. Discount and coupon rows end in setupApplicableRange, which builds
 * the scope text and an arrow that toggles the item's expand flag. Exclusive rows instead list
 * their linked goods grouped by category.
 */
package com.tortelin.trainer.adapter.discountPackage;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.MemberCardCourse;
import com.tortelin.trainer.domain.discountPackage.RelevanceRights;
import com.tortelin.trainer.enums.CouponV2Type;
import com.tortelin.trainer.enums.rights.RightsType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RelevanceRightsListAdapter extends BaseQuickAdapter<RelevanceRights, BaseViewHolder> {
    public RelevanceRightsListAdapter(List<RelevanceRights> data) {
        super(R.layout.discount_perks_card_detail_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RelevanceRights item) {
        ImageView iv = holder.getView(R.id.iv);
        TextView tvDiscountBadge = holder.getView(R.id.tv_discount_badge);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCondition = holder.getView(R.id.tv_condition);
        TextView tvRange = holder.getView(R.id.tv_range);
        TextView tvRangeDetail = holder.getView(R.id.tv_range_detail);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        View vLine = holder.getView(R.id.v_line);

        // Objects.equals is used because getRightsType can be null. A null or unmatched type
        // reaches the last branch and is drawn like a card or course right.
        if (Objects.equals(item.getRightsType(), RightsType.buy.getValue())) {
            setupDiscountRights(item, iv, tvDiscountBadge, tvDiscount, tvName, tvCondition, tvRange, tvRangeDetail, ivArrow, vLine);
        } else if (Objects.equals(item.getRightsType(), RightsType.coupon.getValue())) {
            setupCouponRights(item, iv, tvDiscountBadge, tvDiscount, tvName, tvCondition, tvRange, tvRangeDetail, ivArrow, vLine);
        } else if (Objects.equals(item.getRightsType(), RightsType.MEMBERSHIP_CARD.getValue())
                || Objects.equals(item.getRightsType(), RightsType.PRIVATE_COURSE.getValue())
                || Objects.equals(item.getRightsType(), RightsType.TRAINING_CARD.getValue())
                || Objects.equals(item.getRightsType(), RightsType.TRAINING_COURSE.getValue())) {
            setupCardCourseRights(item, iv, tvDiscountBadge, tvDiscount, tvName, tvCondition, tvRange, tvRangeDetail, ivArrow, vLine);
        } else if (Objects.equals(item.getRightsType(), RightsType.EXCLUSIVE.getValue())) {
            setupExclusiveRights(item, iv, tvDiscountBadge, tvDiscount, tvName, tvCondition, tvRange, tvRangeDetail, ivArrow, vLine);
        } else {
            setupCardCourseRights(item, iv, tvDiscountBadge, tvDiscount, tvName, tvCondition, tvRange, tvRangeDetail, ivArrow, vLine);
        }
    }

    /**
     * Draws a buy-discount right: the coupon icon, the rate in the small badge instead of the
     * large discount text, and a cap line. The stored discount is shown as is, without the
     * times-ten scaling that setupCouponRights applies.
     */
    private void setupDiscountRights(RelevanceRights item, ImageView iv, TextView tvDiscountBadge, TextView tvDiscount,
                                     TextView tvName, TextView tvCondition, TextView tvRange, TextView tvRangeDetail,
                                     ImageView ivArrow, View vLine) {
        // Anchors the title to the image top with a 4dp margin, undoing any centering left on the
        // view by a recycled card, course or exclusive row.
        applyDefaultTitleStyle(tvName);
        iv.setImageResource(R.mipmap.ic_perks_card_coupon_2);
        tvDiscount.setVisibility(View.GONE);
        tvDiscountBadge.setVisibility(View.VISIBLE);
        tvCondition.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);

        double discount = item.getDiscount();
        // Whole values drop the decimal, so 8.0 shows as "8折" and 8.5 shows as "8.5折".
        if (discount == (int) discount) {
            tvDiscountBadge.setText(String.format("%.0f折", discount));
        } else {
            tvDiscountBadge.setText(String.format("%.1f折", discount));
        }
        tvName.setText(item.getRightsName() != null ? item.getRightsName() : "");

        if (item.getHighestDiscountAmount() != null) {
            // %.1f always keeps one decimal, so a cap of 20 shows as 20.0.
            tvCondition.setText(String.format("每单最高减%.1f元", item.getHighestDiscountAmount()));
        } else {
            tvCondition.setText("");
        }

        setupApplicableRange(item, tvRange, tvRangeDetail, ivArrow);
    }

    /**
     * Draws a coupon right. The large discount text carries either a rate or a yuan amount,
     * depending on the coupon type, and the badge stays hidden.
     */
    private void setupCouponRights(RelevanceRights item, ImageView iv, TextView tvDiscountBadge, TextView tvDiscount,
                                   TextView tvName, TextView tvCondition, TextView tvRange, TextView tvRangeDetail,
                                   ImageView ivArrow, View vLine) {
        applyDefaultTitleStyle(tvName);
        tvDiscountBadge.setVisibility(View.GONE);
        iv.setImageResource(R.mipmap.ic_perks_card_coupon);
        tvCondition.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        String rightsName = item.getRightsName() != null ? item.getRightsName() : "";
        // A null count is treated as 1, so the suffix appears only for counts of 2 or more. For
        // example, name "A" with count 3 becomes "A*3".
        int limit = item.getRightsNum() == null ? 1 : item.getRightsNum();
        if (limit > 1) {
            tvName.setText(rightsName + "*" + item.getRightsNum());
        } else {
            tvName.setText(rightsName);
        }

        tvDiscount.setVisibility(View.VISIBLE);
        // For discount coupons the stored value is multiplied by 10 before display. For example,
        // 0.5 becomes 5.0 and shows as "5折".
        if (item.getType() == CouponV2Type.Discount.getValue()) {
            double discount = item.getDiscount() * 10;
            if (discount == (int) discount) {
                tvDiscount.setText(String.format("%.0f折", discount));
            } else {
                tvDiscount.setText(String.format("%.1f折", discount));
            }

            if (item.getMaxDeductionAmount() != null) {
                // The threshold is mentioned only when it is positive; a null or zero limit gives
                // the cap-only wording.
                if (item.getAmountLimit() != null && item.getAmountLimit() > 0) {
                    tvCondition.setText(String.format("最高减%.0f元，满%.0f元可用", item.getMaxDeductionAmount(), item.getAmountLimit()));
                } else {
                    tvCondition.setText(String.format("每单最高减%.0f元", item.getMaxDeductionAmount()));
                }
            } else {
                tvCondition.setText("");
            }
        } else {
            // Other coupon types show the deduction as an amount. %.0f rounds half up, so 9.5
            // shows as ¥10.
            if (item.getMaxDeductionAmount() != null) {
                tvDiscount.setText(String.format("¥%.0f", item.getMaxDeductionAmount()));
                if (item.getAmountLimit() != null && item.getAmountLimit() > 0) {
                    tvCondition.setText(String.format("满%.0f元减%.0f元", item.getAmountLimit(), item.getMaxDeductionAmount()));
                } else {
                    tvCondition.setText(String.format("最高减%.0f元", item.getMaxDeductionAmount()));
                }
            } else {
                // With no amount, both texts are cleared so that a recycled row shows no stale
                // values.
                tvDiscount.setText("");
                tvCondition.setText("");
            }
        }
        setupApplicableRange(item, tvRange, tvRangeDetail, ivArrow);
    }

    /**
     * Draws card and course rights, and any type convert did not match. It shows a type-specific
     * icon, a type badge and a vertically centered title, and hides the condition, divider and
     * whole range block.
     */
    private void setupCardCourseRights(RelevanceRights item, ImageView iv, TextView tvDiscountBadge, TextView tvDiscount,
                                       TextView tvName, TextView tvCondition, TextView tvRange, TextView tvRangeDetail,
                                       ImageView ivArrow, View vLine) {
        applyCenteredTitleStyle(tvName);
        // A null type becomes OTHER's value, so the int comparisons below never unbox null.
        int rightsType = item.getRightsType() == null ? RightsType.OTHER.getValue() : item.getRightsType();

        if (rightsType == RightsType.PRIVATE_COURSE.getValue()) {
            iv.setImageResource(R.mipmap.ic_benefits_private_class);
        } else if (rightsType == RightsType.TRAINING_COURSE.getValue()) {
            iv.setImageResource(R.mipmap.ic_benefits_training_class);
        } else {
            iv.setImageResource(R.mipmap.ic_benefits_card);
        }

        tvDiscount.setVisibility(View.GONE);
        tvDiscountBadge.setVisibility(View.VISIBLE);
        tvDiscountBadge.setText(getRightsTypeBadge(rightsType));
        tvName.setText(getRightsDisplayName(item));
        tvCondition.setText("");
        tvCondition.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvRange.setVisibility(View.GONE);
        tvRangeDetail.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
    }

    /**
     * Exclusive rights reuse tvRange for a single line of linked goods instead of scope text, so
     * the detail line and arrow stay hidden. An empty list gives the "暂无" wording.
     */
    private void setupExclusiveRights(RelevanceRights item, ImageView iv, TextView tvDiscountBadge, TextView tvDiscount,
                                      TextView tvName, TextView tvCondition, TextView tvRange, TextView tvRangeDetail,
                                      ImageView ivArrow, View vLine) {
        applyCenteredTitleStyle(tvName);
        iv.setImageResource(R.mipmap.ic_benefits_specify);
        tvDiscount.setVisibility(View.GONE);
        tvDiscountBadge.setVisibility(View.GONE);
        tvName.setText(item.getRightsName() != null ? item.getRightsName() : RightsType.EXCLUSIVE.getDesc());
        tvCondition.setText("");
        tvCondition.setVisibility(View.GONE);
        vLine.setVisibility(View.VISIBLE);
        tvRange.setVisibility(View.VISIBLE);
        tvRangeDetail.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        String detail = buildExclusiveDetail(item);
        if (TextUtils.isEmpty(detail)) {
            tvRange.setText("专属商品：暂无");
        } else {
            tvRange.setText("专属商品：" + detail);
        }
    }

    /**
     * Ties both title edges to the image so the title sits vertically centered beside it. The rows
     * that use this style have no condition line.
     */
    private void applyCenteredTitleStyle(TextView tvName) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        lp.topToTop = R.id.iv;
        lp.bottomToBottom = R.id.iv;
        lp.topMargin = 0;
        lp.bottomMargin = 0;
        tvName.setLayoutParams(lp);
    }

    /**
     * Clearing bottomToBottom matters because rows are recycled. Otherwise a row last bound as
     * card, course or exclusive would keep its centered constraint.
     */
    private void applyDefaultTitleStyle(TextView tvName) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        lp.topToTop = R.id.iv;
        lp.bottomToBottom = ConstraintSet.UNSET;
        lp.topMargin = dpToPx(tvName, 4);
        lp.bottomMargin = 0;
        tvName.setLayoutParams(lp);
    }

    /**
     * Builds the scope label. useScope 1 means all goods. Otherwise each category range field of 1
     * adds that category to the all-of list, and a value of 2 collects that category's named goods
     * from memberCardCourses. For example, membership range 1 plus private range 2 with two named
     * courses gives "适用范围：全部会员卡可用；指定商品可用", with the two names as the expandable detail.
     */
    private void setupApplicableRange(RelevanceRights item, TextView tvRange, TextView tvRangeDetail, ImageView ivArrow) {
        tvRange.setVisibility(View.VISIBLE);
        StringBuilder title = new StringBuilder("适用范围：");
        StringBuilder detail = new StringBuilder();
        boolean isSpecified = false;

        List<String> allGoodsItems = new ArrayList<>();
        List<String> specifiedItems = new ArrayList<>();

        if (item.getUseScope() != null && item.getUseScope() == 1) {
            //全部商品可用
            title.append("全部商品可用");
            tvRangeDetail.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            if (item.getMembershipCardRange() != null) {
                if (item.getMembershipCardRange() == 1) {
                    allGoodsItems.add("会员卡");
                } else if (item.getMembershipCardRange() == 2) {
                    // The number passed is matched against each linked good's relevance type.
                    // These are the same codes getCardTypeName maps to category names: 1
                    // membership card, 5 course card, 2 private course, 3 training card, 4
                    // training course.
                    addSpecificItems(item, 1, specifiedItems);
                    isSpecified = true;
                }
            }

            if (item.getCourseCardRange() != null) {
                if (item.getCourseCardRange() == 1) {
                    allGoodsItems.add("课程卡");
                } else if (item.getCourseCardRange() == 2) {
                    addSpecificItems(item, 5, specifiedItems);
                    isSpecified = true;
                }
            }

            if (item.getPrivateCourseRange() != null) {
                if (item.getPrivateCourseRange() == 1) {
                    allGoodsItems.add("私教课");
                } else if (item.getPrivateCourseRange() == 2) {
                    addSpecificItems(item, 2, specifiedItems);
                    isSpecified = true;
                }
            }

            if (item.getTrainningCardRange() != null) {
                if (item.getTrainningCardRange() == 1) {
                    allGoodsItems.add("培训卡");
                } else if (item.getTrainningCardRange() == 2) {
                    addSpecificItems(item, 3, specifiedItems);
                    isSpecified = true;
                }
            }

            if (item.getTrainningCourseRange() != null) {
                if (item.getTrainningCourseRange() == 1) {
                    allGoodsItems.add("培训课");
                } else if (item.getTrainningCourseRange() == 2) {
                    addSpecificItems(item, 4, specifiedItems);
                    isSpecified = true;
                }
            }

            if (!allGoodsItems.isEmpty()) {
                title.append("全部").append(String.join("、", allGoodsItems)).append("可用");
            }
            // A category set to 2 that yields no names sets isSpecified but adds nothing, so
            // neither the specified clause nor the detail appears.
            if (isSpecified && !specifiedItems.isEmpty()) {
                if (!allGoodsItems.isEmpty()) {
                    title.append("；");
                }
                title.append("指定商品可用");
                detail.append(String.join("、", specifiedItems));
            }

            // When no category contributed anything, because every range is null or other than 1
            // and 2, or the specified lists are empty, the label falls back to the all-goods
            // wording.
            if (allGoodsItems.isEmpty() && specifiedItems.isEmpty()) {
                title.append("全部商品可用");
            }
        }

        tvRange.setText(title.toString());

        if (detail.length() > 0) {
            tvRangeDetail.setText(detail.toString());
            ivArrow.setVisibility(View.VISIBLE);
            // The expand state lives on the item rather than the view. It therefore survives
            // recycling and is reapplied on every bind.
            if (item.isExpand()) {
                tvRangeDetail.setVisibility(View.VISIBLE);
                ivArrow.setRotation(180);
            } else {
                tvRangeDetail.setVisibility(View.GONE);
                ivArrow.setRotation(0);
            }
            // A new listener is set on each bind and captures this bind's item and views, so a
            // recycled arrow toggles only its current item. A click updates the views directly,
            // without notifying the adapter.
            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isExpand()) {
                        item.setExpand(false);
                        tvRangeDetail.setVisibility(View.GONE);
                        ivArrow.setRotation(0);
                    } else {
                        item.setExpand(true);
                        tvRangeDetail.setVisibility(View.VISIBLE);
                        ivArrow.setRotation(180);
                    }
                }
            });
        } else {
            tvRangeDetail.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the names of linked goods whose relevance type equals cardType, skipping null types
     * and null or empty names. A null list adds nothing, and duplicate names are kept.
     */
    private void addSpecificItems(RelevanceRights item, int cardType, List<String> specifiedItems) {
        if (item.getMemberCardCourses() != null) {
            for (MemberCardCourse course : item.getMemberCardCourses()) {
                if (course.getRelevanceCardType() != null
                        && course.getRelevanceCardType() == cardType
                        && course.getMembershipCardName() != null && !course.getMembershipCardName().isEmpty()) {
                    specifiedItems.add(course.getMembershipCardName());
                }
            }
        }
    }

    /**
     * Groups linked goods by category name in first-seen order. For example, private A, membership
     * C, then private B gives "私教课：A、B、会员卡：C". Null entries, null types, empty names and codes
     * that getCardTypeName does not know are dropped.
     */
    private String buildExclusiveDetail(RelevanceRights item) {
        if (item.getMemberCardCourses() == null || item.getMemberCardCourses().isEmpty()) {
            return "";
        }

        Map<String, List<String>> categoryMap = new LinkedHashMap<>();
        for (MemberCardCourse course : item.getMemberCardCourses()) {
            if (course == null || course.getRelevanceCardType() == null || TextUtils.isEmpty(course.getMembershipCardName())) {
                continue;
            }
            String categoryName = getCardTypeName(course.getRelevanceCardType());
            if (TextUtils.isEmpty(categoryName)) {
                continue;
            }
            if (!categoryMap.containsKey(categoryName)) {
                categoryMap.put(categoryName, new ArrayList<>());
            }
            categoryMap.get(categoryName).add(course.getMembershipCardName());
        }

        List<String> lines = new ArrayList<>();
        for (String key : categoryMap.keySet()) {
            List<String> names = categoryMap.get(key);
            if (names == null || names.isEmpty()) {
                continue;
            }
            lines.add(key + "：" + String.join("、", names));
        }
        return String.join("、", lines);
    }

    /**
     * Codes not listed here, such as 6, return an empty string, which buildExclusiveDetail treats
     * as skip.
     */
    private String getCardTypeName(@Nullable Integer relevanceCardType) {
        if (relevanceCardType == null) {
            return "";
        }
        switch (relevanceCardType) {
            case 1:
                return "会员卡";
            case 2:
                return "私教课";
            case 3:
                return "培训卡";
            case 4:
                return "培训课";
            case 5:
                return "课程卡";
            case 7:
                return "分期商品";
            default:
                return "";
        }
    }

    /**
     * A lesson-count suffix is added only for private and training course rights with more than
     * one unit. For example, name "X" with 10 gives "X 10节"; every other case keeps the bare name.
     */
    private String getRightsDisplayName(RelevanceRights item) {
        String name = item.getRightsName() == null ? "" : item.getRightsName();
        int rightsNum = item.getRightsNum() == null ? 0 : item.getRightsNum();
        if (rightsNum > 1 && (Objects.equals(item.getRightsType(), RightsType.PRIVATE_COURSE.getValue())
                || Objects.equals(item.getRightsType(), RightsType.TRAINING_COURSE.getValue()))) {
            return name + " " + rightsNum + "节";
        }
        return name;
    }

    /**
     * Types that reach setupCardCourseRights through convert's fallback, including a null type,
     * get OTHER's description.
     */
    private String getRightsTypeBadge(int rightsType) {
        if (rightsType == RightsType.MEMBERSHIP_CARD.getValue()) {
            return RightsType.MEMBERSHIP_CARD.getDesc();
        }
        if (rightsType == RightsType.PRIVATE_COURSE.getValue()) {
            return RightsType.PRIVATE_COURSE.getDesc();
        }
        if (rightsType == RightsType.TRAINING_CARD.getValue()) {
            return RightsType.TRAINING_CARD.getDesc();
        }
        if (rightsType == RightsType.TRAINING_COURSE.getValue()) {
            return RightsType.TRAINING_COURSE.getDesc();
        }
        return RightsType.OTHER.getDesc();
    }

    /**
     * Scales by the view's display density and truncates. For example, 4dp at density 2.75 gives
     * 11px.
     */
    private int dpToPx(View view, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                view.getResources().getDisplayMetrics()
        );
    }
}
