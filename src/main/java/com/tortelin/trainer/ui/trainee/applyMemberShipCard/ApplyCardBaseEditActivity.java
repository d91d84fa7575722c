/*
 * Builds up a trainee's membership card purchase in membershipCardMember and keeps its money
 * fields consistent for the screens that subclass it. Coupon, rights and level-discount choices
 * come from server loads, EventBus events or taps. Loads and events end in
 * calCouponDeductionAmount, which leaves at most one discount applied and then refreshes the
 * real-pay amount, the performance amount and the per-seller commission split.
 * applyLevelDiscountSelection runs that same refresh sequence directly. Subclasses supply the
 * layout and fill the empty hook methods. setData must run before events can arrive because it
 * registers with EventBus, and onDestroy unregisters.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.TrainerAssistantAdapter;
import com.tortelin.trainer.adapter.studio.DepositAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeCard;
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.discountPackage.RelevanceRights;
import com.tortelin.trainer.domain.preCard.LevelDiscount;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.preCard.RightsOrder;
import com.tortelin.trainer.domain.preCard.UsableDiscountData;
import com.tortelin.trainer.domain.saleCourse.CenterSaleType;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CouponV2BizType;
import com.tortelin.trainer.enums.PayMethod;
import com.tortelin.trainer.event.SubmitApprovalEvent;
import com.tortelin.trainer.event.TraineeCouponSelectEvent;
import com.tortelin.trainer.event.TraineeRightsSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApplyMemberShipCardRequest;
import com.tortelin.trainer.http.CouponRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.card.TraineeCardDetailActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:开卡补录 基础类
 */
public class ApplyCardBaseEditActivity extends BaseActivity {


    public DepositAdapter depositAdapter;
    public SegmentedGroup segmentedGroup;
    public TextView tvRatio;
    public TextView tvConsultantAmount;
    public RadioButton rbRate;
    public RadioButton rbAmount;
    /**
     * Option labels loaded from string-array resources in setData; payMethod is also the array
     * getPayMethod reads to turn a picked index into a stored value.
     */
    public String[] openCardMethod;
    public String[] payMethod;
    public String[] payMethod2;
    public String[] saleType;
    public String[] saleRatio;
    public String[] availableCenter;

    public TextView tvConsultantName;
    public TrainerAssistantAdapter mConsultantAssistantAdapter;
    public TextView tvRatioStatus;
    public TextView tvAddAssistant;
    public RecyclerView rvAssistantConsultant;
    /**
     * Selected card; validData rejects submission while it is null, and chooseCenters reads its
     * single-card flag, so it must be set before that call.
     */
    public MembershipCard membershipCard; //会员卡
    /**
     * The purchase being built; nearly every method below reads or writes its amount, deduction
     * and commission fields, so it is created with the activity instead of starting as null.
     */
    public MembershipCardMember membershipCardMember = new MembershipCardMember(); //办卡数据
    public String[] cards;//会员卡列表
    public List<Long> selectDeposit = new ArrayList<>(); // 押金信息
    /**
     * Deposit applied to this purchase: refreshAmountAndPayUI subtracts it from the real-pay
     * amount, and setPerformanceAmount adds it back when getDepositAsPerformance() is false.
     */
    public double depositAmount = 0;
    public TextView tv_real_pay_amount;//实收
    public List<Long> centerIds = new ArrayList<>(); //可用分店
    /**
     * Names shown in the consultant picker; chooseConsultant uses the picked index directly on
     * preCardMetadata.getConsultants(), so both must be in the same order.
     */
    public String[] consultants;//会籍列表
    public String errorFreeGiven = ""; //赠送 错误信息
    public String errorCardAmount = ""; //卡费 错误信息
    public String errorReceivedAmount = ""; //已收 错误信息
    public Trainee trainee; //学员信息
    public TraineeCard traineeCard;
    /**
     * Total to be split among sellers; set by setPerformanceAmount or setPerformanceAmount2 and
     * read by the commission dialogs, setSellerAmount and isValidSellerRatio.
     */
    public double performanceAmount = 0; // 业绩金额

    public RelativeLayout rlRatio;
    public RelativeLayout rlCoupon;
    public RelativeLayout rlLevelDiscount;
    public TextView tvCouponAmount;
    public RelativeLayout rlRights;
    public TextView tvRightsAmount;
    public TextView tvLevelDiscountDesc;
    public TextView tvLevelDiscountAmount;
    public TextView tvLevelDiscountTag;
    public ImageView ivLevelDiscountIcon;
    public CheckBox ivLevelDiscountCheck;

    /**
     * Names of centerSaleTypes in the same order, so an index picked from this list selects the
     * matching CenterSaleType.
     */
    public List<String> saleTypeList = new ArrayList<>();
    public CenterSaleType selectCenterSaleType;
    public List<CenterSaleType> centerSaleTypes; // 销售类型列表
    /**
     * Coupons loaded for the trainee; collectCanUseCoupons filters this list against the current
     * card amount without changing it.
     */
    public List<TraineeCouponV2Detail> couponV2Details = new ArrayList<>(); // 代金券列表
    /**
     * Rights orders and level discount loaded by getRightsList; null until that load succeeds, and
     * the readers here treat null as no discount being available.
     */
    public UsableDiscountData usableDiscountData; //可用优惠
    public PreCardMetadata preCardMetadata; // 元数据

    @Override
    public void setRootView() {

    }

    public void goToSubmitActivity() {

    }

    /**
     * Hook called right after selectCenterSaleType is set, either automatically or from the
     * picker; the base does nothing.
     */
    public void chooseSaleTypeCallBack() {

    }

    /**
     * Hook called by getRightsList after the rights row visibility is updated and before a default
     * level discount is picked.
     */
    public void loadRightsComplete(){}

    /**
     * Hook called at the end of each refreshAmountAndPayUI, after the real-pay text is updated.
     */
    public void setRealPayVisible(){

    }

    /**
     * Binds the shared views, loads the option arrays and wires the seller-commission list;
     * subclasses must call it after setting their layout because every lookup runs against the
     * current content view.
     */
    public void setData() {
        rbRate = findViewById(R.id.rb_rate);
        rbAmount = findViewById(R.id.rb_amount);
        segmentedGroup = findViewById(R.id.segmentedGroup);
        tvRatio = findViewById(R.id.tv_ratio);
        tvConsultantAmount = findViewById(R.id.tv_consultant_amount);
        rlRatio = findViewById(R.id.rl_ratio);
        rlCoupon = findViewById(R.id.rl_coupon);
        tvCouponAmount = findViewById(R.id.tv_coupon_amount);
        rlRights = findViewById(R.id.rl_rights);
        tvRightsAmount = findViewById(R.id.tv_rights_amount);
        rlLevelDiscount = findViewById(R.id.rl_level_discount);
        tvLevelDiscountDesc = findViewById(R.id.tv_level_discount_desc);
        tvLevelDiscountAmount = findViewById(R.id.tv_level_discount_amount);
        tvLevelDiscountTag = findViewById(R.id.tv_level_discount_tag);
        ivLevelDiscountIcon = findViewById(R.id.iv_level_discount_icon);
        ivLevelDiscountCheck = findViewById(R.id.iv_level_discount_check);
        tvConsultantName = findViewById(R.id.tv_consultant_name);
        tvRatioStatus = findViewById(R.id.tv_ratio_status);
        tvAddAssistant = findViewById(R.id.tv_add_assistant);
        tv_real_pay_amount = findViewById(R.id.tv_real_pay_amount);
        rvAssistantConsultant = findViewById(R.id.rv_assistant_consultant);

        // Registration pairs with the unregister in onDestroy; coupon, rights and submit events
        // are only received after this point.
        EventBus.getDefault().register(this);
        openCardMethod = getResources().getStringArray(R.array.open_card_method);
        payMethod = getResources().getStringArray(R.array.pay_method);
        payMethod2 = getResources().getStringArray(R.array.pay_method_2);
        saleType = getResources().getStringArray(R.array.sale_type);
        saleRatio = getResources().getStringArray(R.array.sale_ratio);
        availableCenter = getResources().getStringArray(R.array.available_center);
        // The ratio row is hidden whenever a TraineeCardDetailActivity is anywhere on the activity
        // stack.
        if (KJActivityStack.create().findActivity(TraineeCardDetailActivity.class) != null) {
            if (rlRatio != null)
                rlRatio.setVisibility(View.GONE);
        }

        // Starts with no data; setSellerAmount later fills it through setNewData.
        mConsultantAssistantAdapter = new TrainerAssistantAdapter(null, false);
        rvAssistantConsultant.setLayoutManager(new LinearLayoutManager(this));
        rvAssistantConsultant.setAdapter(mConsultantAssistantAdapter);
        mConsultantAssistantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deleting removes the seller from the purchase's commission list and the
                        // row from the adapter's list, then recomputes the split so the status
                        // text reflects the remaining sellers.
                        removeSeller(mConsultantAssistantAdapter.getData().get(position).getSellerId());
                        mConsultantAssistantAdapter.getData().remove(position);
                        mConsultantAssistantAdapter.notifyDataSetChanged();
                        setSellerAmount();
                        break;
                    case R.id.rl_trainer:
                        // Tapping a seller opens the consultant picker in replace mode for that
                        // seller's id.
                        chooseConsultant(true, mConsultantAssistantAdapter.getItem(position).getSellerId());
                        break;
                    case R.id.rl_ratio:
                        // The adapter's ratio flag decides whether the user edits a percentage or
                        // an amount; the other value is then derived from performanceAmount.
                        if (mConsultantAssistantAdapter.isRatio()) {
                            UIHelper.create().getInputDialog(aty, "", "请输入比例", "" + mConsultantAssistantAdapter.getItem(position).getRatio(), new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    try {
                                        Utils.hiddenSoftInput(getWindow().getDecorView(), aty);
                                        // Example: entering 25 with performanceAmount 800 stores
                                        // ratio 25 and amount 200; input that fails to parse is
                                        // discarded and the row stays as it was.
                                        mConsultantAssistantAdapter.getItem(position).setRatio(Utils.getDecimal(2, Double.parseDouble(s)));
                                        mConsultantAssistantAdapter.getItem(position).setAmount(Utils.getDecimal(2, performanceAmount * mConsultantAssistantAdapter.getItem(position).getRatio() / 100));
                                        mConsultantAssistantAdapter.notifyDataSetChanged();
                                        setSellerAmount();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        } else {
                            UIHelper.create().getInputDialog(aty, "", "请输入金额", "" + mConsultantAssistantAdapter.getItem(position).getAmount(), new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    try {
                                        Utils.hiddenSoftInput(getWindow().getDecorView(), aty);
                                        mConsultantAssistantAdapter.getItem(position).setAmount(Double.parseDouble(s));
                                        // The ratio is derived only when performanceAmount is
                                        // non-zero, which avoids dividing by zero; with 800
                                        // performance, entering 200 gives ratio 25.
                                        if (performanceAmount != 0)
                                            mConsultantAssistantAdapter.getItem(position).setRatio(Utils.getDecimal(2, mConsultantAssistantAdapter.getItem(position).getAmount() * 100 / performanceAmount));
                                        mConsultantAssistantAdapter.notifyDataSetChanged();
                                        setSellerAmount();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        }

                        break;
                }
            }
        });
    }


    /**
     * 是否可选择分店
     */
    public boolean chooseCenters() {
        // True only when the card's single-card flag is false and the metadata lists at least one
        // center; reads membershipCard and preCardMetadata, so both must be loaded first.
        return (!membershipCard.getSingleCard() && preCardMetadata.getCenters() != null && preCardMetadata.getCenters().size() > 0);
    }

    public int getPayMethod(int payMethodId) {
        // Converts an index in payMethod into the stored pay method value by an offset chosen from
        // the label: +2 for 支付宝 or 微信, +3 for 其他 or 组合支付, +1 otherwise. A plain label at index 0
        // yields 1, while 微信 at index 2 would yield 4.
        if (payMethod[payMethodId].equals("支付宝") || payMethod[payMethodId].equals("微信"))
            payMethodId = payMethodId + 2;
        else if (payMethod[payMethodId].equals("其他") || payMethod[payMethodId].equals("组合支付")) {
            payMethodId = payMethodId + 3;
        } else {
            payMethodId = payMethodId + 1;
        }
        return payMethodId;
    }


    public void chooseConsultant(final boolean isReplace, final Long consultantId) {
        // Picking adds a new zeroed seller in add mode, or in replace mode overwrites the entry
        // for consultantId in place with the new id and name, zero amount and ratio;
        // setSellerAmount then rebalances.
        UIHelper.create().getItemDialog(consultants, aty, new CallBack() {
            @Override
            public void finish(int id) {
                super.finish(id);
                // A seller already in the commission list is rejected before any change, so this
                // picker never creates a duplicate entry.
                if (findSellerCommission(preCardMetadata.getConsultants().get(id).getId()) != null) //已存在
                    return;
                if (isReplace) {
                    SellerCommission sellerCommission = findSellerCommission(consultantId);
                    sellerCommission.setSellerId(preCardMetadata.getConsultants().get(id).getId());
                    sellerCommission.setSellerName(preCardMetadata.getConsultants().get(id).getName());
                    sellerCommission.setAmount(0.00);
                    sellerCommission.setRatio(0.00);
                    sellerCommission.setPos(false);
                } else {
                    SellerCommission sellerCommission = new SellerCommission(preCardMetadata.getConsultants().get(id).getId(), preCardMetadata.getConsultants().get(id).getName(),
                            0.00, false, 0.00);
                    membershipCardMember.getSellerCommissions().add(sellerCommission);
                }

                setSellerAmount();
            }
        });
    }

    /**
     * Linear search returning the first entry whose seller id equals the argument, or null when
     * none matches.
     */
    public SellerCommission findSellerCommission(Long sellerId) {
        SellerCommission sellerCommission = null;
        for (SellerCommission entry : membershipCardMember.getSellerCommissions()) {
            if (entry.getSellerId().equals(sellerId)) {
                sellerCommission = entry;
                break;
            }
        }
        return sellerCommission;
    }


    /**
     * Removes only the first matching entry; removing through the iterator avoids a
     * ConcurrentModificationException while walking the list.
     */
    public void removeSeller(long sellerId) {
        Iterator<SellerCommission> iterator = membershipCardMember.getSellerCommissions().iterator();
        while (iterator.hasNext()) {
            SellerCommission sellerCommission = iterator.next();
            if (sellerCommission.getSellerId().equals(sellerId)) {
                iterator.remove();
                break;
            }
        }
    }

    public void setSellerAmount() {
        // With no sellers there is nothing to split, so the status shows complete and the adapter
        // and summary views are left untouched.
        if (membershipCardMember.getSellerCommissions().size() == 0) {
            tvRatioStatus.setText("已完成业绩分配");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorPrimary));
            return;
        }
        double ratio = 0;
        double amount = 0;
        for (SellerCommission sellerCommission : membershipCardMember.getSellerCommissions()) {

            // In ratio mode each amount follows its ratio; in amount mode each ratio follows its
            // amount, skipped when performanceAmount is zero.
            if (mConsultantAssistantAdapter.isRatio()) {
                sellerCommission.setAmount(Utils.getDecimal(2, (sellerCommission.getRatio() * performanceAmount / 100)));
            } else {
                if (performanceAmount != 0)
                    sellerCommission.setRatio(Utils.getDecimal(2, (sellerCommission.getAmount() * 100 / performanceAmount)));
            }
            ratio += sellerCommission.getRatio();
            amount += sellerCommission.getAmount();

        }
        amount = Utils.getDecimal(2, amount);
        // When nothing has been allocated yet, for example right after a first seller is added
        // with zero values, the first seller receives the whole performance amount at 100%.
        if (amount == 0) {
            amount = performanceAmount;
            membershipCardMember.getSellerCommissions().get(0).setAmount(performanceAmount);
            membershipCardMember.getSellerCommissions().get(0).setRatio(100.0);
            ratio = 100;
        }
        // The adapter is fed getSellerCommissions2() while the loop above edited
        // getSellerCommissions(); the summary views show only the first seller, with the labels
        // swapped by mode.
        mConsultantAssistantAdapter.setNewData(membershipCardMember.getSellerCommissions2());
        if (tvRatio != null)
            if (mConsultantAssistantAdapter.isRatio()) {
                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getRatio() + "%");
                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getAmount() + "元");
            } else {
                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getAmount() + "元");
                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getRatio() + "%");
            }

        // Example in ratio mode with performanceAmount 1000 and sellers at 60% and 30%: amounts
        // become 600 and 300, the total of 900 is below 1000, so the red status shows 10% and 100
        // yuan still to allocate. A total above performance shows the excess the same way.
        if (amount == performanceAmount) {
            tvRatioStatus.setText("已完成业绩分配");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorPrimary));
        } else if (amount < performanceAmount) {
            ratio = Utils.getDecimal(1, 100 - ratio);
            tvRatioStatus.setText("待分配业绩：" + ratio + "%　" + Utils.getDecimal(2, performanceAmount - amount) + "元");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorRed));
        } else {
            ratio = Utils.getDecimal(1, ratio - 100);
            tvRatioStatus.setText("待分配业绩：" + ratio + "%　" + Utils.getDecimal(2, amount - performanceAmount) + "元");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorRed));
        }
    }

    /**
     * Valid when there are no sellers, or when the summed amounts after Utils.getDecimal(2, ...)
     * equal performanceAmount exactly; ratios are not checked here.
     */
    public boolean isValidSellerRatio() {
        if (membershipCardMember.getSellerCommissions().size() == 0)
            return true;
        double amount = 0;
        for (SellerCommission sellerCommission : membershipCardMember.getSellerCommissions()) {
            amount += sellerCommission.getAmount();
        }
        amount = Utils.getDecimal(2, amount);
        return amount == performanceAmount;
    }

    public void setPerformanceAmount() {
        // Derives performance from the real-pay amount set by refreshAmountAndPayUI, so that must
        // run first. With card amount 1000, deductions 100 and deposit 200, real pay is 700: the
        // flag gives 700, otherwise the deposit is added back for 900.
        if (preCardMetadata.getDepositAsPerformance()) {
            this.performanceAmount = membershipCardMember.getRealPayAmount() < 0 ? 0 : Utils.getDecimal(2, (membershipCardMember.getRealPayAmount()));
        } else
            this.performanceAmount = Utils.getDecimal(2, (membershipCardMember.getRealPayAmount() + depositAmount));
        // A lone seller is reset to 100% of the new performance amount; with several sellers their
        // values are left for setSellerAmount to reconcile.
        if (membershipCardMember.getSellerCommissions().size() == 1) {
            membershipCardMember.getSellerCommissions().get(0).setRatio(100.0);
            membershipCardMember.getSellerCommissions().get(0).setAmount(performanceAmount);
        }
    }

    /**
     * Variant based on getAmountDeduction() instead of real pay: with the flag set the deposit is
     * subtracted and the result floored at 0 (500 - 200 = 300, 100 - 200 = 0), otherwise the value
     * is used as is; a lone seller again takes 100%.
     */
    public void setPerformanceAmount2() {
        if (preCardMetadata.getDepositAsPerformance()) {
            this.performanceAmount = Utils.getDecimal(2, (membershipCardMember.getAmountDeduction() - depositAmount));
            if (performanceAmount < 0)
                performanceAmount = 0;
        } else
            this.performanceAmount = membershipCardMember.getAmountDeduction();
        if (membershipCardMember.getSellerCommissions().size() == 1) {
            membershipCardMember.getSellerCommissions().get(0).setRatio(100.0);
            membershipCardMember.getSellerCommissions().get(0).setAmount(performanceAmount);
        }
    }

    /**
     * Loads the sale types for this card and trainee; a null card id skips the request. Exactly
     * one type with isChoose false is selected without asking; otherwise the picker is shown.
     */
    public void getCourseTargetSaleType(Long cardId, final boolean isChoose) {
        if (cardId == null)
            return;
        ServerApiManager.getInstance().getTargetCardSaleType(aty, cardId, membershipCardMember.getTraineeId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response that arrives after the activity began finishing is ignored, so no
                // picker opens on a closing screen.
                if (isFinishing())
                    return;
                dialogDismiss();
                centerSaleTypes = JsonUtils.arrayListObject(t
                        , new TypeToken<List<CenterSaleType>>() {
                        }.getType());
                // The name list is rebuilt only when parsing yields a list, which keeps it
                // index-aligned with centerSaleTypes.
                if (centerSaleTypes != null) {
                    saleTypeList.clear();
                    for (CenterSaleType centerSaleType : centerSaleTypes) {
                        saleTypeList.add(centerSaleType.getName());
                    }
                }
                if (saleTypeList.size() == 1 && !isChoose) {
                    selectCenterSaleType = centerSaleTypes.get(0);
                    chooseSaleTypeCallBack();
                } else {
                    chooseSaleType();
                }
            }
        });
    }

    private void chooseSaleType() {
        // The picked index is used directly on centerSaleTypes, relying on saleTypeList having
        // been built from it in the same order.
        UIHelper.create().getItemDialog(saleTypeList.toArray(new String[saleTypeList.size()]), aty, new CallBack() {
            @Override
            public void finish(int id) {
                super.finish(id);
                selectCenterSaleType = centerSaleTypes.get(id);
                chooseSaleTypeCallBack();
            }
        });
    }


    /**
     * To explain : 判断代金券是否可用
     */
    public List<TraineeCouponV2Detail> getCanUseCoupon(double amount) {
        // Filters the coupons usable at the given amount, shows or hides the coupon row from that
        // list, then reruns the full discount recomputation before returning the filtered list.
        List<TraineeCouponV2Detail> canUseList = collectCanUseCoupons(amount);
        updateCouponVisibility(canUseList);
        calCouponDeductionAmount();
        return canUseList;
    }


    /**
     * To explain : 获取代金券列表
     */
    public void getTraineeCouponList(Long traineeId) {
        // Asks for training-card coupons when AppContext.isTraining is set, otherwise
        // membership-card coupons; the response replaces couponV2Details entirely before the row
        // and deductions are refreshed.
        CouponRequest.getInstance().getTraineeCouponList(aty, traineeId,AppContext.isTraining? CouponV2BizType.TrainingCard.value():CouponV2BizType.MembershipCard.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                couponV2Details = JsonUtils.arrayListObject(t
                        , new TypeToken<List<TraineeCouponV2Detail>>() {
                        }.getType());
                loadCouponComplete();
            }
        });
    }

    public void loadCouponComplete() {
        // A missing member or missing amount is checked against coupons as 0.0.
        Double amount = membershipCardMember != null ? membershipCardMember.getAmount() : null;
        updateCouponVisibility(amount == null ? 0.0 : amount);
        calCouponDeductionAmount();
    }

    public void getRightsList(Long traineeId, Long membershipCardId) {
        // Loads the trainee's usable rights and level discount for this card, then in order shows
        // the rights row only if at least one rights order exists, updates the level row, calls
        // the hook, picks a default level discount, and recomputes all deductions.
        ApplyMemberShipCardRequest.getInstance().getTraineeUsableDiscount(aty, traineeId, membershipCardId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                usableDiscountData = JsonUtils.object(t, UsableDiscountData.class);
                if (usableDiscountData != null && usableDiscountData.getRightsOrderIns() != null
                        && usableDiscountData.getRightsOrderIns().size() != 0) {
                    rlRights.setVisibility(View.VISIBLE);
                } else
                    rlRights.setVisibility(View.GONE);
                updateLevelDiscountVisibility();
                loadRightsComplete();
                selectDefaultLevelDiscountIfAvailable();
                calCouponDeductionAmount();
            }
        });
    }

    /**
     * First drops any selection that is no longer valid: a coupon unusable at the current amount,
     * a rights order not among the loaded usable ones, or an unavailable level discount. It then
     * may default to the level discount and applies the remaining selection with coupon before
     * rights before level, clearing the other two. Finally it refreshes the rows, real pay,
     * performance and seller split.
     */
    public void calCouponDeductionAmount() {
        if (membershipCardMember == null)
            return;
        // Without a level-discount row in the layout, a level discount can never stay selected.
        if (rlLevelDiscount == null) {
            clearLevelDiscountSelection();
        }

        if (membershipCardMember.getCoupon() != null) {
            if (!membershipCardMember.getCoupon().canUse(membershipCardMember.getAmount()))
                clearCouponSelection();
        }
        if (membershipCardMember.getOrderInstance() != null && !isRightsSelectionValid())
            clearRightsSelection();

        if (membershipCardMember.getLevelBenefitId() != null
                && !isLevelDiscountAvailable(usableDiscountData == null ? null : usableDiscountData.getLevelDiscount()))
            clearLevelDiscountSelection();

        // Runs after stale selections are cleared, so losing a coupon or rights order can fall
        // back to the member level discount.
        selectDefaultLevelDiscountIfAvailable();

        // The coupon deduction is recalculated from the current amount here, overwriting the value
        // copied in by the selection event.
        if (membershipCardMember.getCoupon() != null) {
            membershipCardMember.setCouponInstanceId(membershipCardMember.getCoupon().getId());
            membershipCardMember.setCouponDeductionAmount(
                    membershipCardMember.getCoupon().calDeductionAmount(membershipCardMember.getAmount()));
            tvCouponAmount.setText("-" + membershipCardMember.getCouponDeductionAmount());
            clearRightsSelection();
            clearLevelDiscountSelection();
        } else if (membershipCardMember.getOrderInstance() != null) {
            // Only the first relevance right of the rights order is used to compute the deduction.
            Double rightsDeductionAmount = calculateDiscountRightsAmount(
                    membershipCardMember.getOrderInstance().getRelevanceRights().get(0));
            membershipCardMember.setRightsAmount(rightsDeductionAmount);
            tvRightsAmount.setText("-" + rightsDeductionAmount);
            clearCouponSelection();
            clearLevelDiscountSelection();
        } else if (membershipCardMember.getLevelBenefitId() != null) {
            LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
            // The stored level benefit is kept only while it matches the loaded level discount,
            // and its amount is recomputed for the current card amount.
            if (isLevelDiscountAvailable(levelDiscount)
                    && levelDiscount.getLevelBenefitId().equals(membershipCardMember.getLevelBenefitId())) {
                membershipCardMember.setLevelBenefitAmount(
                        calculateLevelDiscountAmount(levelDiscount, membershipCardMember.getAmount()));
            } else {
                clearLevelDiscountSelection();
            }
            clearCouponSelection();
            clearRightsSelection();
        }
        updateCouponVisibility(membershipCardMember.getAmount() == null ? 0.0 : membershipCardMember.getAmount());
        updateLevelDiscountUI();
        refreshAmountAndPayUI();
        // Order matters: refreshAmountAndPayUI sets real pay, setPerformanceAmount reads it, and
        // setSellerAmount splits the resulting performance.
        setPerformanceAmount();
        setSellerAmount();
    }

    protected void refreshAmountAndPayUI() {
        // Real pay is the card amount minus getAllDeductionAmount() and the deposit, floored at 0.
        // Amount 1000, deductions 150 and deposit 200 give 650, while deductions 900 with the same
        // deposit give 0 instead of -100.
        membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember.getAmount()
                - membershipCardMember.getAllDeductionAmount() - depositAmount));
        if (membershipCardMember.getRealPayAmount() < 0)
            membershipCardMember.setRealPayAmount(0.0);
        tv_real_pay_amount.setText(membershipCardMember.getRealPayAmount() + "");
        setRealPayVisible();
    }

    protected void updateCouponVisibility(double amount) {
        updateCouponVisibility(collectCanUseCoupons(amount));
    }

    /**
     * The row also stays visible while a coupon is selected, even when the filtered list is empty.
     */
    protected void updateCouponVisibility(List<TraineeCouponV2Detail> canUseList) {
        if (rlCoupon == null)
            return;
        rlCoupon.setVisibility(shouldShowCouponRow(canUseList) ? View.VISIBLE : View.GONE);
    }

    protected List<TraineeCouponV2Detail> collectCanUseCoupons(double amount) {
        // Builds a fresh list on each call; couponV2Details itself is not changed.
        List<TraineeCouponV2Detail> canUseList = new ArrayList<>();
        for (TraineeCouponV2Detail traineeCouponV2Detail : couponV2Details) {
            if (traineeCouponV2Detail.canUse(amount))
                canUseList.add(traineeCouponV2Detail);
        }
        return canUseList;
    }

    protected boolean shouldShowCouponRow(List<TraineeCouponV2Detail> canUseList) {
        return (canUseList != null && canUseList.size() > 0) || hasCouponSelection();
    }

    private boolean isRightsSelectionValid() {
        // Valid only when a rights order and its instance id are both set and the id matches the
        // instance id of one loaded usable rights order; with nothing loaded it is invalid.
        if (membershipCardMember.getOrderInstance() == null
                || membershipCardMember.getRightsOrderInstanceId() == null
                || usableDiscountData == null
                || usableDiscountData.getRightsOrderIns() == null
                || usableDiscountData.getRightsOrderIns().size() == 0) {
            return false;
        }
        for (RightsOrder rightsOrder : usableDiscountData.getRightsOrderIns()) {
            if (rightsOrder.getInstanceInfo().getInstanceId().equals(membershipCardMember.getRightsOrderInstanceId()))
                return true;
        }
        return false;
    }

    private void clearCouponSelection() {
        // Clears the coupon object, id and deduction together, because hasCouponSelection counts
        // any one of them as a selection.
        membershipCardMember.setCoupon(null);
        membershipCardMember.setCouponInstanceId(null);
        membershipCardMember.setCouponDeductionAmount(null);
        tvCouponAmount.setText("");
    }

    private void clearRightsSelection() {
        membershipCardMember.setOrderInstance(null);
        membershipCardMember.setRightsOrderInstanceId(null);
        membershipCardMember.setRightsAmount(null);
        tvRightsAmount.setText("");
    }

    protected void clearLevelDiscountSelection() {
        membershipCardMember.setLevelBenefitId(null);
        membershipCardMember.setLevelBenefitAmount(null);
        // The checkbox is unchecked when present, keeping it in step with levelBenefitId.
        if (ivLevelDiscountCheck != null)
            ivLevelDiscountCheck.setChecked(false);
    }

    protected void updateLevelDiscountVisibility() {
        // Shows and fills the level row only for an available level discount; otherwise it hides
        // the row and drops any level selection, then syncs the checkbox and amount text.
        if (rlLevelDiscount == null)
            return;
        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (isLevelDiscountAvailable(levelDiscount)) {
            rlLevelDiscount.setVisibility(View.VISIBLE);
            bindLevelDiscountBaseInfo(levelDiscount);
        } else {
            rlLevelDiscount.setVisibility(View.GONE);
            clearLevelDiscountSelection();
        }
        updateLevelDiscountUI();
    }

    protected void selectDefaultLevelDiscountIfAvailable() {
        // Selects the loaded level discount by default only when no coupon, rights or level id is
        // already set and that discount is available. A layout without the level row clears the
        // selection instead.
        if (rlLevelDiscount == null) {
            clearLevelDiscountSelection();
            return;
        }
        if (hasAnyDiscountSelected()) {
            updateLevelDiscountUI();
            return;
        }
        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (!isLevelDiscountAvailable(levelDiscount)) {
            updateLevelDiscountUI();
            return;
        }
        membershipCardMember.setLevelBenefitId(levelDiscount.getLevelBenefitId());
        membershipCardMember.setLevelBenefitAmount(calculateLevelDiscountAmount(levelDiscount, membershipCardMember.getAmount()));
        updateLevelDiscountUI();
    }

    private void bindLevelDiscountBaseInfo(LevelDiscount levelDiscount) {
        if (tvLevelDiscountTag != null) {
            // An empty level name falls back to 会员. When an icon URL exists the icon replaces the
            // text tag; otherwise the tag is shown and the icon hidden.
            tvLevelDiscountTag.setText(TextUtils.isEmpty(levelDiscount.getLevelName())
                    ? "会员" : levelDiscount.getLevelName());
        }
        if (tvLevelDiscountDesc != null) {
            String levelName = TextUtils.isEmpty(levelDiscount.getLevelName())
                    ? "会员" : levelDiscount.getLevelName();
            tvLevelDiscountDesc.setText(levelName + " 会员折扣（" + formatDiscountRate(levelDiscount.getDiscountRate()) + "折）");
        }
        if (ivLevelDiscountIcon == null)
            return;
        if (!TextUtils.isEmpty(levelDiscount.getLevelIcon())) {
            ivLevelDiscountIcon.setVisibility(View.VISIBLE);
            Utils.showImage(aty, levelDiscount.getLevelIcon(), ivLevelDiscountIcon, R.mipmap.ic_default_image);
            if (tvLevelDiscountTag != null)
                tvLevelDiscountTag.setVisibility(View.GONE);
        } else {
            ivLevelDiscountIcon.setVisibility(View.GONE);
            if (tvLevelDiscountTag != null)
                tvLevelDiscountTag.setVisibility(View.VISIBLE);
        }
    }

    private Double calculateDiscountRightsAmount(RelevanceRights relevanceRights) {
        if (relevanceRights == null || membershipCardMember == null)
            return 0.0;
        // 折扣类权益：按开卡金额计算抵扣，不超过最高优惠金额
        if (relevanceRights.getRightsType() != null && relevanceRights.getRightsType() == 1) {
            Double memberOpeningPrice = membershipCardMember.getAmount();
            if (memberOpeningPrice == null || memberOpeningPrice <= 0)
                return 0.0;
            // Example: opening price 1000 with discount 8 gives 1000 × (1 − 0.8) = 200; a highest
            // discount amount of 150 caps it at 150.
            Double orderDiscountAmount = memberOpeningPrice * (1 - relevanceRights.getDiscount() / 10);
            return Utils.getDecimal(2, (relevanceRights.getHighestDiscountAmount() != null
                    && orderDiscountAmount > relevanceRights.getHighestDiscountAmount())
                    ? relevanceRights.getHighestDiscountAmount() : orderDiscountAmount);
        } else {
            // Other rights types deduct the fixed highest amount, or 0 when none is set, whatever
            // the card amount.
            return (relevanceRights.getHighestDiscountAmount() != null)
                    ? relevanceRights.getHighestDiscountAmount() : 0.0;
        }
    }

    protected void toggleLevelDiscountSelection() {
        // Only selects: when a level benefit is already chosen it returns at once, so it never
        // unselects.
        if (rlLevelDiscount == null || membershipCardMember.getLevelBenefitId() != null)
            return;
        applyLevelDiscountSelection();
    }

    protected void applyLevelDiscountSelection() {
        // Selecting clears coupon and rights directly and runs the same refresh sequence as the
        // end of calCouponDeductionAmount, without its stale-selection checks.
        if (rlLevelDiscount == null)
            return;
        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (!isLevelDiscountAvailable(levelDiscount))
            return;
        membershipCardMember.setLevelBenefitId(levelDiscount.getLevelBenefitId());
        membershipCardMember.setLevelBenefitAmount(calculateLevelDiscountAmount(levelDiscount, membershipCardMember.getAmount()));
        clearCouponSelection();
        clearRightsSelection();
        updateLevelDiscountUI();
        refreshAmountAndPayUI();
        setPerformanceAmount();
        setSellerAmount();
    }

    protected boolean isLevelDiscountAvailable(LevelDiscount levelDiscount) {
        // The rate is on a 10-point scale, so only values in (0, 10] count; null, 0 or anything
        // above 10 makes the discount unavailable.
        return levelDiscount != null
                && levelDiscount.getLevelBenefitId() != null
                && levelDiscount.getDiscountRate() != null
                && levelDiscount.getDiscountRate() > 0
                && levelDiscount.getDiscountRate() <= 10;
    }

    protected boolean hasAnyDiscountSelected() {
        // Checks only the three ids, so a coupon object set without its id is not counted here.
        return membershipCardMember.getCouponInstanceId() != null
                || membershipCardMember.getRightsOrderInstanceId() != null
                || membershipCardMember.getLevelBenefitId() != null;
    }

    protected boolean hasCouponSelection() {
        // A coupon object, a coupon id or a positive coupon deduction each count as a selection.
        return membershipCardMember != null && (membershipCardMember.getCoupon() != null
                || membershipCardMember.getCouponInstanceId() != null
                || (membershipCardMember.getCouponDeductionAmount() != null && membershipCardMember.getCouponDeductionAmount() > 0));
    }

    protected Double calculateLevelDiscountAmount(LevelDiscount levelDiscount, Double amount) {
        if (!isLevelDiscountAvailable(levelDiscount) || amount == null || amount <= 0)
            return 0.0;
        // Example: amount 1000 at rate 9.5 gives 1000 × 0.05 = 50; a max of 30 caps it at 30,
        // while a null or non-positive max means no cap. Rate 10 gives 0, and the floor at 0 keeps
        // the result non-negative.
        double discountedAmount = amount * (1 - levelDiscount.getDiscountRate() / 10);
        if (levelDiscount.getMaxDiscountAmount() != null && levelDiscount.getMaxDiscountAmount() > 0) {
            discountedAmount = Math.min(discountedAmount, levelDiscount.getMaxDiscountAmount());
        }
        discountedAmount = Math.max(discountedAmount, 0);
        return Utils.getDecimal(2, discountedAmount);
    }

    private String formatDiscountRate(Double discountRate) {
        // Drops the fraction for whole rates: 9.0 shows as 9 and 8.5 as 8.5; null or non-positive
        // shows 0.
        if (discountRate == null || discountRate <= 0)
            return "0";
        double value = Utils.getDecimal(2, discountRate);
        if (value % 1 == 0)
            return String.valueOf((int) value);
        return String.valueOf(value);
    }

    protected void updateLevelDiscountUI() {
        // The checkbox mirrors whether levelBenefitId is set, and the amount turns red only when
        // it is.
        boolean checked = membershipCardMember.getLevelBenefitId() != null;
        if (ivLevelDiscountCheck != null)
            ivLevelDiscountCheck.setChecked(checked);
        int amountColor = aty.getResources().getColor(checked ? R.color.colorRed : R.color.colorPrimaryText);
        if (tvLevelDiscountAmount != null) {
            Double deductionAmount = membershipCardMember.getLevelBenefitAmount();
            LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
            // Without a stored positive amount, the potential saving at the current card amount is
            // shown as a preview even when the level discount is not selected.
            if ((deductionAmount == null || deductionAmount <= 0) && isLevelDiscountAvailable(levelDiscount)) {
                deductionAmount = calculateLevelDiscountAmount(levelDiscount, membershipCardMember.getAmount());
            }
            tvLevelDiscountAmount.setTextColor(amountColor);
            if (deductionAmount == null || deductionAmount <= 0)
                tvLevelDiscountAmount.setText("");
            else
                tvLevelDiscountAmount.setText("-" + deductionAmount);
        }
    }

    public boolean validData() {
        // Checks in order and stops at the first failure with a toast: a card chosen, a sale type
        // chosen, a non-negative day count when activation is by days, and for composite payment
        // both sub-methods set with both amounts above 0. The seller split is checked separately
        // in isValidSellerRatio.
        if (membershipCard == null) {
            ViewInject.toast("请选择会员卡");
            return false;
        }
        if (membershipCardMember.getSaleType() == null) {
            ViewInject.toast("请选择销售类型");
            return false;
        }
        if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedInDays.value() && membershipCardMember.getActivatedInDays() < 0) { //指定日期
            ViewInject.toast("请输入指定日期");
            return false;
        }
        if (membershipCardMember.getPayMethod() != null && membershipCardMember.getPayMethod() == PayMethod.Composite.value()) {
            if (membershipCardMember.getPayMethod1() != null && membershipCardMember.getPayMethod2() != null) {
                if (membershipCardMember.getPayMethod1Amount() > 0 && membershipCardMember.getPayMethod2Amount() > 0) {

                } else {
                    ViewInject.toast("组合支付的支付金额必须大于0");
                    return false;
                }
            } else {
                ViewInject.toast("请选择组合支付的支付方式");
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void onEvent(TraineeCouponSelectEvent event) {
        // Choosing a coupon clears rights and level discount; a null coupon clears only the
        // coupon. calCouponDeductionAmount then recomputes, which can recalculate the coupon
        // deduction or fall back to a default level discount.
        if (event.getTraineeCouponV2Detail() != null) {
            membershipCardMember.setCoupon(event.getTraineeCouponV2Detail());
            membershipCardMember.setCouponInstanceId(event.getTraineeCouponV2Detail().getId());
            membershipCardMember.setCouponDeductionAmount(event.getTraineeCouponV2Detail().getDeductionAmount());
            tvCouponAmount.setText("-" + event.getTraineeCouponV2Detail().getDeductionAmount());
            // 选择代金券后清除权益与会员折扣
            membershipCardMember.setOrderInstance(null);
            membershipCardMember.setRightsOrderInstanceId(null);
            membershipCardMember.setRightsAmount(null);
            membershipCardMember.setLevelBenefitId(null);
            membershipCardMember.setLevelBenefitAmount(null);
            tvRightsAmount.setText("");
        } else {
            membershipCardMember.setCoupon(null);
            membershipCardMember.setCouponInstanceId(null);
            membershipCardMember.setCouponDeductionAmount(null);
            tvCouponAmount.setText("");
        }
        calCouponDeductionAmount();
    }

    //for Eventbus
    @Subscribe
    public void onEvent(SubmitApprovalEvent event) {
        // The screen closes as soon as an approval submission is announced on the bus.
        finish();
    }

    @Subscribe
    public void onEvent(TraineeRightsSelectEvent event) {
        // Choosing a rights order clears coupon and level discount and computes the deduction from
        // its first relevance right; a null order clears only the rights. The full recomputation
        // follows.
        if (event.getOrderInstance() != null) {
            membershipCardMember.setOrderInstance(event.getOrderInstance());
            membershipCardMember.setRightsOrderInstanceId(event.getOrderInstance().getInstanceId());
            Double rightDeductionAmount = calculateDiscountRightsAmount(event.getOrderInstance().getRelevanceRights().get(0));
            membershipCardMember.setRightsAmount(rightDeductionAmount);
            membershipCardMember.setCoupon(null);
            membershipCardMember.setCouponInstanceId(null);
            membershipCardMember.setCouponDeductionAmount(null);
            membershipCardMember.setLevelBenefitId(null);
            membershipCardMember.setLevelBenefitAmount(null);
            tvCouponAmount.setText("");
            tvRightsAmount.setText("-" + membershipCardMember.getRightsAmount());
        } else {
            membershipCardMember.setOrderInstance(null);
            membershipCardMember.setRightsOrderInstanceId(null);
            membershipCardMember.setRightsAmount(null);
            tvRightsAmount.setText("");
        }
        calCouponDeductionAmount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that setData registered, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
