/*
 * Shows pending membership-card contracts as swipeable rows with card amounts, activation mode,
 * payment figures and a checkbox. An edit flag and each item's selected flag decide which rows can
 * be ticked. The bulk-selection methods (setSelect, isSelectAll, getSelectIds,
 * getTotalSelectAmount, removeSelect) read or change those flags on the shared data list. Calls
 * that change the flag or the selection end with notifyDataSetChanged, so convert redraws every
 * row from the new state. A field remembers the last row whose swipe menu opened, so opening
 * another row closes it.
 */
package com.tortelin.trainer.adapter.card;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.card.PreCardPageVO;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreCardListAdapter extends BaseQuickAdapter<PreCardPageVO, BaseViewHolder> {


    /**
     * When true, bulk selection covers every item; when false, only items whose status is empty,
     * "预办" or "通过" take part in select-all.
     */
    boolean isEdit = false;
    /**
     * Set in onOpen and closed by the next onOpen, so opening a new row's swipe menu closes the
     * one opened before it.
     */
    SwipeLayout openSwipeLayout;

    public PreCardListAdapter(List<PreCardPageVO> data) {
        super(R.layout.precourse_list_item, data);
    }


    /**
     * Returns contract ids of selected items in list order; the list is empty when nothing is
     * selected or the data list is empty.
     */
    public List<Long> getSelectIds() {
        List<Long> contractIds = new ArrayList<>();
        for (PreCardPageVO vo : mData) {
            if (vo.isSelected()) {
                contractIds.add(vo.getContractId());
            }
        }

        return contractIds;
    }

    /**
     * Sums need-pay amounts of selected items only; for example, selected items of 100 and 50.5
     * give 150.5, and no selection gives 0.
     */
    public double getTotalSelectAmount() {
        double amount = 0;
        for (PreCardPageVO vo : mData) {
            if (vo.isSelected()) {
                amount += vo.getNeedPayAmout();
            }
        }

        return amount;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Starts true and turns false at the first counted item that is not selected, so an empty list
     * reports true. Outside edit mode, items with other statuses are skipped, so select-all can be
     * true while those items stay unselected.
     */
    public boolean isSelectAll() {
        boolean isSelectAll = true;
        for (PreCardPageVO vo : mData) {
            if (isEdit) {
                if (!vo.isSelected()) {
                    isSelectAll = false;
                    break;
                }
            } else {
                // TextUtils.isEmpty is tested first, so equals is never called on a null status.
                if (TextUtils.isEmpty(vo.getStatusDesc()) || vo.getStatusDesc().equals("预办") || vo.getStatusDesc().equals("通过")) {
                    if (!vo.isSelected()) {
                        isSelectAll = false;
                        break;
                    }
                }
            }
        }
        return isSelectAll;
    }

    public void removeSelect() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would throw; one full refresh follows.
        Iterator<PreCardPageVO> it = mData.iterator();
        while (it.hasNext()) {
            PreCardPageVO vo = it.next();
            if (vo.isSelected()) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * In edit mode isSelect goes to every item. Otherwise true selects eligible items and clears
     * the rest, and false clears all. For example, statuses "预办" and another value with isSelect
     * true end as selected and unselected.
     */
    public void setSelect(boolean isSelect) {
        for (PreCardPageVO vo : mData) {
            if (isEdit) {
                vo.setSelected(isSelect);
            } else {
                if (isSelect) {
                    if (TextUtils.isEmpty(vo.getStatusDesc()) || vo.getStatusDesc().equals("预办") || vo.getStatusDesc().equals("通过")) {
                        vo.setSelected(true);
                    } else {
                        vo.setSelected(false);
                    }
                } else {
                    vo.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCardPageVO item) {
        // Holders are recycled, so these views are reset on every bind; otherwise visibility left
        // by a previous item would carry over.
        helper.getView(R.id.tv_approval_detail).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_edit, false);

        helper.setVisible(R.id.iv_check, false);
        if (isEdit) {
            helper.setVisible(R.id.iv_check, true);
        }

        //状态描述
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorRed));
        // Rows with an empty or "预办" status get the edit button and checkbox even outside edit
        // mode. A "预办" row shows "审批通过" in green when it has an approval id, and blank text
        // otherwise; the red set just before is the default colour.
        if (TextUtils.isEmpty(item.getStatusDesc()) || item.getStatusDesc().equals("预办")) {
            //预办：有审批单时显示审批通过
            if ("预办".equals(item.getStatusDesc())) {
                if (item.getApprovalId() != null) {
                    helper.setText(R.id.tv_status, "审批通过");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorGreen));
                } else {
                    helper.setText(R.id.tv_status, "");
                }
            } else {
                helper.setText(R.id.tv_status, item.getStatusDesc());
            }
            helper.setVisible(R.id.tv_edit, true);
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setText(R.id.tv_status, item.getStatusDesc());
        }

        // The approval detail button depends only on the approval id, whatever the status.
        if (item.getApprovalId() != null) {
            helper.setVisible(R.id.tv_approval_detail, true);
        }

        //勾选框
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_selected);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_normal);
        }

        //会员卡名称
        helper.setText(R.id.tv_course_name, item.getName());

        // Cleared first, so a row shows gift text only when its card type matches one of the three
        // groups and its free amount is positive.
        helper.setText(R.id.tv_price_unit, "");
        //购买数量 赠送数量
        if (item.getCardType() == MembershipCardType.TrainingValueCard.value() ||
                item.getCardType() == MembershipCardType.ValueCard.value()) {
            helper.setText(R.id.tv_count, "卡内金额：" + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "元");
            // The null check comes before the comparison, so a missing free amount is never
            // unboxed.
            if (item.getFreeAmount() != null && item.getFreeAmount() > 0) {
                helper.setText(R.id.tv_price_unit, "赠送：" + Utils.doubleSubZeroAndDot(item.getFreeAmount()) + "元");
            }
        } else if (item.getCardType() == MembershipCardType.FrequencyCard.value() ||
                item.getCardType() == MembershipCardType.TrialFrequencyCard.value() ||
                item.getCardType() == MembershipCardType.GroupFrequencyCard.value() ||
                item.getCardType() == MembershipCardType.PrivateFrequencyCard.value() ||
                item.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
            helper.setText(R.id.tv_count, "卡内次数：" + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "次");
            if (item.getFreeAmount() != null && item.getFreeAmount() > 0) {
                helper.setText(R.id.tv_price_unit, "赠送：" + Utils.doubleSubZeroAndDot(item.getFreeAmount()) + "次");
            }
        } else if (item.getCardType() == MembershipCardType.PeriodCard.value() ||
                item.getCardType() == MembershipCardType.TrialPeriodCard.value() ||
                item.getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
            helper.setText(R.id.tv_count, "有效期：" + Utils.doubleSubZeroAndDot(item.getBuyAmount()) + "天");
            if (item.getFreeAmount() != null && item.getFreeAmount() > 0) {
                helper.setText(R.id.tv_price_unit, "赠送：" + Utils.doubleSubZeroAndDot(item.getFreeAmount()) + "天");
            }
        }

        // A null activation mode shows "--" instead of a mode name.
        if (item.getActivatedMode() == null) {
            helper.setText(R.id.tv_activate_mode, "开卡方式：--");
        } else if (item.getActivatedMode() == ActivateMode.Immediately.value()) {
            helper.setText(R.id.tv_activate_mode, "开卡方式：立即开卡");
        } else if (item.getActivatedMode() == ActivateMode.ActivatedInDays.value()) {
            helper.setText(R.id.tv_activate_mode, "开卡方式：指定天数内开卡");
        } else if (item.getActivatedMode() == ActivateMode.ActivatedAtDay.value()) {
            helper.setText(R.id.tv_activate_mode, "开卡方式：指定日期内开卡");
        } else if (item.getActivatedMode() == ActivateMode.FirstTimeUse.value()) {
            helper.setText(R.id.tv_activate_mode, "开卡方式：首次使用开卡");
        }

        helper.setText(R.id.tv_amount, "实收金额：" + item.getAmount() + "元");
        // A zero deposit leaves the deposit line blank.
        if (item.getDepositAmount() == 0) {
            helper.setText(R.id.tv_deposit_amount, "");
        } else {
            helper.setText(R.id.tv_deposit_amount, "定金抵扣：" + item.getDepositAmount() + "元");
        }

        //优惠金额
        if (item.getAllDeductionAmount() > 0) {
            // With a positive deduction, this view shows the discount and the second view shows
            // the amount still to pay. Otherwise this view shows the amount still to pay in red
            // and the second view is cleared, so the two views swap roles.
            helper.setText(R.id.tv_coupon_amount, "优惠金额：" + item.getAllDeductionAmount() + "元");
            helper.setTextColor(R.id.tv_coupon_amount, mContext.getResources().getColor(R.color.colorFont24));
            helper.setText(R.id.tv_need_pay_amount, "还需支付：" + item.getNeedPayAmout() + "元");
        } else {
            helper.setText(R.id.tv_coupon_amount, "还需支付：" + item.getNeedPayAmout() + "元");
            helper.setTextColor(R.id.tv_coupon_amount, mContext.getResources().getColor(R.color.colorRed));
            helper.setText(R.id.tv_need_pay_amount, "");
        }

        //备注
        if (item.getNotes() == null) {
            helper.setText(R.id.tv_comment, "备注：--");
        } else {
            helper.setText(R.id.tv_comment, "备注：" + item.getNotes());
        }

        // Taps on these child views go to the adapter's child-click listener, which the hosting
        // screen supplies.
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_approval_detail)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.iv_check);

        // Relies on the checkbox visibility already set in this method: the name is tappable only
        // when the checkbox shows. Otherwise its listener and clickability are removed, because a
        // recycled holder may still carry them.
        if(helper.getView(R.id.iv_check).getVisibility()==View.VISIBLE){
            helper.addOnClickListener(R.id.tv_course_name);
        } else {
            helper.getView(R.id.tv_course_name).setOnClickListener(null);
            helper.getView(R.id.tv_course_name).setClickable(false);
        }

        //滑动菜单
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        // Closed on every bind, so a recycled row never appears with its menu already open.
        swipeLayout.close();

        // Old listeners are removed first; otherwise each rebind would stack another listener on
        // the same layout.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously opened row before recording this one as the open row.
                if (openSwipeLayout != null) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }
}
