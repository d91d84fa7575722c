/*
 * A base screen for selling a course package to a trainee. It binds the sale form, loads the
 * trainee's coupons, usable rights and level discount, and loads activation info from the server,
 * then writes the start date, end date and effective days into courseMemberAdd according to the
 * activation mode. It also splits performanceAmount among seller commissions and keeps the trainer
 * and consultant lists and the allocation status in step. Subclasses must set courseMemberAdd and
 * selectSaleCourse before the activation and commission methods run, and they fill in the empty
 * hooks for coupon loading, rights loading, discount changes and seller choice. Every discount
 * choice is stored on courseMemberAdd, and choosing the level discount by hand clears any coupon
 * or rights.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.TrainerAssistantAdapter;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.discountPackage.RelevanceRights;
import com.tortelin.trainer.domain.preCard.LevelDiscount;
import com.tortelin.trainer.domain.preCard.UsableDiscountData;
import com.tortelin.trainer.domain.saleCourse.ActivatedInfo;
import com.tortelin.trainer.domain.saleCourse.PrivateCourseMemberAdd;
import com.tortelin.trainer.domain.saleCourse.SaleCourse;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CouponV2BizType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApplyMemberShipCardRequest;
import com.tortelin.trainer.http.CouponRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.QuantityModificationView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the bound views and the shared sale state. Its empty methods are hooks that subclasses
 * override to react to loaded data or to open pickers.
 */
public class BaseSaleCourseActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.riv)
    public RoundedImageView riv;
    @BindView(R.id.tv_choose_course)
    public TextView tvChooseCourse;
    @BindView(R.id.qmv_course_count)
    public QuantityModificationView qmvCourseCount;
    @BindView(R.id.qmv_course_free_count)
    public QuantityModificationView qmvCourseFreeCount;
    @BindView(R.id.tv_course_price_unit)
    public TextView tvCoursePriceUnit;
    @BindView(R.id.tv_continue)
    public TextView tvContinue;
    @BindView(R.id.rl_buy_count)
    public RelativeLayout rlBuyCount;
    @BindView(R.id.rl_free_count)
    public RelativeLayout rlFreeCount;
    @BindView(R.id.tv_precourse_num)
    public TextView tvPrecourseNum;


    //激活方式
    @BindView(R.id.tv_activate_mode)
    public TextView tvActivateMode;
    @BindView(R.id.rl_activate_mode)
    public RelativeLayout rlActivateMode;

    //课程有效期
    @BindView(R.id.tv_effective_days)
    public TextView tvEffectiveDays;
    @BindView(R.id.rl_effective_days)
    public RelativeLayout rlEffectiveDays;
    @BindView(R.id.tv_effective_days_hint)
    public TextView tvEffectiveDaysHint;
    @BindView(R.id.iv_effective_days_arrow)
    public ImageView ivEffectiveDaysArrow;


    //激活p天
    @BindView(R.id.tv_activate_days)
    public TextView tvActivateDays;
    @BindView(R.id.rl_activate_days)
    public RelativeLayout rlActivateDays;

    //激活开始日期
    @BindView(R.id.tv_activate_start_date)
    public TextView tvActivateStartDate;
    @BindView(R.id.rl_activate_start_date)
    public RelativeLayout rlActivateStartDate;

    //激活结束日期
    @BindView(R.id.tv_activate_end_date)
    public TextView tvActivateEndDate;
    @BindView(R.id.rl_activate_end_date)
    public RelativeLayout rlActivateEndDate;


    /**
     * Filled only by getActivateInfo. When it is null, setActivateModeUI keeps the default
     * effective-days text and skips the effective-type branch.
     */
    public ActivatedInfo activatedInfo;// 课程激活信息

    // Coupon
    public List<TraineeCouponV2Detail> couponV2Details = new ArrayList<>();
    @BindView(R.id.rl_coupon)
    public RelativeLayout rlCoupon;

    @BindView(R.id.tv_coupon_amount)
    public TextView tvCouponAmount;

    //权益
    public UsableDiscountData usableDiscountData;
    @BindView(R.id.rl_rights)
    public RelativeLayout rlRights;

    @BindView(R.id.tv_rights_amount)
    public TextView tvRightsAmount;

    @BindView(R.id.rl_level_discount)
    public RelativeLayout rlLevelDiscount;

    @BindView(R.id.tv_level_discount_tag)
    public TextView tvLevelDiscountTag;

    @BindView(R.id.tv_level_discount_desc)
    public TextView tvLevelDiscountDesc;

    @BindView(R.id.iv_level_discount_icon)
    public ImageView ivLevelDiscountIcon;

    @BindView(R.id.iv_level_discount_check)
    public CheckBox ivLevelDiscountCheck;

    @BindView(R.id.tv_level_discount_amount)
    public TextView tvLevelDiscountAmount;

    //待支付
    @BindView(R.id.tv_real_pay_amount)
    public TextView tvRealPayAmount;



    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.tv_course_sale_type)
    public TextView tvCourseSaleType;

    //已收
    @BindView(R.id.edt_received_amount)
    public EditText edtReceivedAmount;
    @BindView(R.id.rv_deposit)
    public RecyclerView rvDeposit;

    //添加方式
    @BindView(R.id.segmentedGroup)
    public SegmentedGroup segmentedGroup;
    @BindView(R.id.rb_amount)
    public RadioButton rbAmount;
    @BindView(R.id.rb_rate)
    public RadioButton rbRate;


    //教练/助教
    public TrainerAssistantAdapter mTrainerAssistantAdapter;
    @BindView(R.id.rv_assistant_trainer)
    public RecyclerView rvAssistantTrainer;

    @BindView(R.id.tv_trainer_name)
    public TextView tvTrainerName;

    @BindView(R.id.tv_trainer_amount)
    public TextView tvTrainerAmount;

    //资管/助管
    public TrainerAssistantAdapter mConsultantAssistantAdapter;
    @BindView(R.id.rv_assistant_consultant)
    public RecyclerView rvAssistantConsultant;

    @BindView(R.id.rl_ratio)
    public RelativeLayout rlRatio;

    @BindView(R.id.tv_ratio)
    public TextView tvRatio;

    @BindView(R.id.tv_ratio_status)
    public TextView tvRatioStatus;

    public List<String> courseList = new ArrayList<>();
    public List<String> saleTypeList = new ArrayList<>();
    public List<String> trainerList = new ArrayList<>();
    public List<String> consultantList = new ArrayList<>();


    @BindView(R.id.edt_comment)
    public EditText edtComment;

    @BindView(R.id.rl_shopping_cart)
    public RelativeLayout rlShoppingCart;

    /**
     * getActivateInfo sets its effective days to -1 when the server sends none. setActivateModeUI
     * treats -1 as "no end date to derive" and leaves the end-date field blank.
     */
    public SaleCourse selectSaleCourse;
    /**
     * The order being built. Activation dates, seller commissions and all discount choices are
     * read from it and written back to it.
     */
    public PrivateCourseMemberAdd courseMemberAdd;// 购买课程数据
    /**
     * The base for converting between commission ratio and amount. For example, with 1000 a 25%
     * ratio becomes 250, and the allocation counts as complete only when the amounts sum to
     * exactly this value.
     */
    public double performanceAmount = 0;


    /**
     * Fills ratioList with 11 choices from 0% to 100% in 10% steps (0, 10, ... 100) for
     * chooseRatio. ratioList is built by its field initializer before this runs.
     */
    @Override
    public void setRootView() {
        for(int i=0;i<11;i++){
            ratioList.add((i*10)+"%");
        }
        // Hides the soft keyboard half a second after the layout is set, so that a focused
        // EditText does not open it when the screen appears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.hiddenSoftInput(getWindow().getDecorView(),aty);
            }
        }, 500);
    }

    /**
     * The coupon business type depends on whether the course is a training course or a private
     * course.
     */
    public void getTraineeCouponList(Long traineeId, boolean isTraining) {
        CouponRequest.getInstance().getTraineeCouponList(aty, traineeId,
                (isTraining ? CouponV2BizType.TrainingCourse : CouponV2BizType.PrivateCourse).value(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        // Each successful response replaces the whole coupon list rather than
                        // appending to it. The hook then lets the subclass redraw the coupon row.
                        couponV2Details = JsonUtils.arrayListObject(json, new TypeToken<List<TraineeCouponV2Detail>>() {
                        }.getType());

                        loadCouponComplete();
                    }
                });
    }

    /**
     * Loads the trainee's usable rights and level discount for a center. Both are taken from one
     * response into usableDiscountData.
     */
    public void getRightsList(Long traineeId, Long centerId) {
        ApplyMemberShipCardRequest.getInstance().getTraineeUsableDiscount(aty, traineeId, centerId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Drops the response if the activity is already closing, so that views are not
                // touched after finish.
                if (isFinishing())
                    return;

                usableDiscountData = JsonUtils.object(json, UsableDiscountData.class);
                // The rights row appears only when at least one rights order instance came back. A
                // null body, a null list and an empty list all hide it.
                if (usableDiscountData == null
                        || usableDiscountData.getRightsOrderIns() == null
                        || usableDiscountData.getRightsOrderIns().size() == 0)
                    rlRights.setVisibility(View.GONE);
                else
                    rlRights.setVisibility(View.VISIBLE);

                // The order matters. The level-discount row is shown or hidden first, then the
                // subclass hook runs, and only then is a default level discount picked. Because
                // the default is applied only when no coupon, rights or level discount is already
                // set, anything chosen before this point takes precedence. The final hook tells
                // the subclass that the selection may have changed.
                updateLevelDiscountVisibility();
                loadRightsComplete();
                selectDefaultLevelDiscountIfAvailable();
                onDiscountSelectionChanged();
            }
        });
    }

    /**
     * 获取课程激活信息
     */
    public void getActivateInfo() {
        // Cancels any pending request to the activated-info URL for the current center before
        // sending a new one, so only the latest call's response is expected.
        KJHttp.getInstance(null).cancel(Url.BASE_URL + Url.getActivatedInfo(UserInfoManager.getInstance().getCenterId()));
        // The server is asked with the activation mode, card, trainee and total lesson count,
        // which is paid plus free. For example, 10 bought and 2 free sends 12.
        ServerApiManager.getInstance().getActivatedInfo(aty, courseMemberAdd.getActivatedMode(), courseMemberAdd.getCardId(), courseMemberAdd.getTraineeId(), (courseMemberAdd.getCount()+courseMemberAdd.getFreeCount()), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Skips parsing and UI updates once the activity is finishing.
                if (BaseSaleCourseActivity.this.aty.isFinishing())
                {
                    return;
                }
                activatedInfo = JsonUtils.object(json, ActivatedInfo.class);
                // A missing effective-days value is stored as -1 on the selected course. The UI
                // then shows no computed end date and highlights the end-date field.
                selectSaleCourse.setEffectiveDays(activatedInfo.getEffectiveDays()==null?-1:activatedInfo.getEffectiveDays());
                //加载UI
                setActivateModeUI();
            }
        });
    }

    /**
     * 激活方式显示UI
     */
    public void setActivateModeUI() {
        // Each call first resets visibility, colors and clickability to a neutral state, so that a
        // previous mode or effective type does not leak into this render.
        rlActivateDays.setVisibility(View.GONE);
        rlActivateStartDate.setVisibility(View.VISIBLE);
        rlActivateEndDate.setVisibility(View.VISIBLE);
        tvActivateStartDate.setTextColor(getResources().getColor(R.color.colorFont));
        tvActivateEndDate.setTextColor(getResources().getColor(R.color.colorFont));
        rlEffectiveDays.setClickable(false);
        tvEffectiveDays.setTextColor(getResources().getColor(R.color.colorFont));
        ivEffectiveDaysArrow.setVisibility(View.GONE);

        // This branch runs only when the course effective type is 4 and the center effective type
        // is 1 or 2. In that case the row shows an absolute end date under the "valid until" hint
        // instead of a day count.
        if (activatedInfo != null &&
                activatedInfo.getCourseEffectiveType().intValue() == 4 &&
                (activatedInfo.getCenterEffectiveType().intValue() == 2 ||
                        activatedInfo.getCenterEffectiveType().intValue() == 1)) {
            tvEffectiveDaysHint.setText("有效期至");
            // The server's end date is used when the center type is 2 or a date was sent.
            // Otherwise the end date defaults to today plus 365 days, and the same date fills the
            // end-date field.
            if (activatedInfo.getCenterEffectiveType().intValue() == 2 || !TextUtils.isEmpty(activatedInfo.getEffectiveEndDateStr())) {
                tvEffectiveDays.setText(activatedInfo.getEffectiveEndDateStr());
                tvActivateEndDate.setText(activatedInfo.getEffectiveEndDateStr());
            } else {
                tvEffectiveDays.setText(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", 365));
                tvActivateEndDate.setText(tvEffectiveDays.getText().toString());
            }
            // The effective-days row becomes clickable, with primary color and an arrow, only
            // while the maximum end date has not been reached.
            if (!activatedInfo.getMaxEndDateActived()) {
                rlEffectiveDays.setClickable(true);
                tvEffectiveDays.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                ivEffectiveDaysArrow.setVisibility(View.VISIBLE);
            }
        } else {
            // In all other cases the row shows the day count under the plain "validity" hint. The
            // mode branches below compare against this hint text to decide whether to derive the
            // end date.
            tvEffectiveDaysHint.setText("有效期");
            if (activatedInfo != null) {
                tvEffectiveDays.setText(activatedInfo.getEffectiveDays() + "天");
            }
        }

        //立即激活
        if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.Immediately.value()) {
            if (TextUtils.isEmpty(tvActivateStartDate.getText().toString())) {
                String NowTime = DateUtils.getNowTime("yyyy-MM-dd");
                tvActivateStartDate.setText(NowTime);
                courseMemberAdd.setStartDate(NowTime);
            }

            // The end date is derived only in day-count mode, and here only when the field is
            // still empty. An end date that is already shown is kept.
            if (tvEffectiveDaysHint.getText().toString().equals("有效期")) {
                if (TextUtils.isEmpty(tvActivateEndDate.getText().toString())) {

                    if (selectSaleCourse.getEffectiveDays() == -1) {
                        tvActivateEndDate.setText("");
                    } else {
                        // The end date is the start date plus effective days minus one, so the
                        // start day counts as day one. For example, 30 effective days end 29 days
                        // after the start.
                        tvActivateEndDate.setText(DateUtils.addDay(courseMemberAdd.getStartDate(), "yyyy-MM-dd", selectSaleCourse.getEffectiveDays() - 1));
                    }
                }

                if (selectSaleCourse.getEffectiveDays() == -1)
                    tvActivateEndDate.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            }

            // Copies the displayed dates back into the order, so that the order always matches
            // what the user sees.
            this.courseMemberAdd.setStartDate(tvActivateStartDate.getText().toString());
            this.courseMemberAdd.setEndDate(tvActivateEndDate.getText().toString());
        }
        //p天激活
        else if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.ActivatedInDays.value()) {
            rlActivateDays.setVisibility(View.VISIBLE);
            tvActivateDays.setText(courseMemberAdd.getActivatedInDays() + "");
            if (TextUtils.isEmpty(tvActivateStartDate.getText().toString())) {
                courseMemberAdd.setStartDate(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", courseMemberAdd.getActivatedInDays()));
                tvActivateStartDate.setText(courseMemberAdd.getStartDate());
            }
            if (tvEffectiveDaysHint.getText().toString().equals("有效期")) {
                // Unlike immediate mode, an existing end date is recomputed from the start date on
                // every render. A changed start or effective-days value therefore always produces
                // a fresh end date.
                if (TextUtils.isEmpty(tvActivateEndDate.getText().toString())) {
                    if (selectSaleCourse.getEffectiveDays() == -1) {
                        tvActivateEndDate.setText("");
                    } else {
                        tvActivateEndDate.setText(DateUtils.addDay(courseMemberAdd.getStartDate(), "yyyy-MM-dd", selectSaleCourse.getEffectiveDays() - 1));
                    }
                } else
                    tvActivateEndDate.setText(selectSaleCourse.getEffectiveDays() == -1 ? "" : DateUtils.addDay(courseMemberAdd.getStartDate(), "yyyy-MM-dd", selectSaleCourse.getEffectiveDays() - 1));

                if (selectSaleCourse.getEffectiveDays() == -1)
                    tvActivateEndDate.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            }

            // Only the end date is copied back here. The start date in the order is set above, and
            // only when the field was empty.
            this.courseMemberAdd.setEndDate(tvActivateEndDate.getText().toString());
        }
        //指定时间激活
        else if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.ActivatedAtDay.value()) {
            if (TextUtils.isEmpty(tvActivateStartDate.getText().toString())) {
                courseMemberAdd.setStartDate(DateUtils.getNowTime("yyyy-MM-dd"));
                tvActivateStartDate.setText(courseMemberAdd.getStartDate());
            }

            tvActivateStartDate.setTextColor(getResources().getColor(R.color.colorPrimaryText));

            if (tvEffectiveDaysHint.getText().toString().equals("有效期")) {
                // The same end-date rule as the activate-in-days branch: an empty field gets start
                // plus days minus one, and an existing one is always recomputed. -1 effective days
                // leaves it blank.
                if (TextUtils.isEmpty(tvActivateEndDate.getText().toString())) {
                    if (selectSaleCourse.getEffectiveDays() == -1) {
                        tvActivateEndDate.setText("");
                    } else {
                        tvActivateEndDate.setText(DateUtils.addDay(courseMemberAdd.getStartDate(), "yyyy-MM-dd", selectSaleCourse.getEffectiveDays() - 1));
                    }
                } else
                    tvActivateEndDate.setText(selectSaleCourse.getEffectiveDays() == -1 ? "" : DateUtils.addDay(courseMemberAdd.getStartDate(), "yyyy-MM-dd", selectSaleCourse.getEffectiveDays() - 1));

                if (selectSaleCourse.getEffectiveDays() == -1)
                    tvActivateEndDate.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            }

            this.courseMemberAdd.setEndDate(tvActivateEndDate.getText().toString());
        }
        //推迟到后续上课激活
        else {
            rlActivateStartDate.setVisibility(View.GONE);
            rlActivateEndDate.setVisibility(View.GONE);
            this.courseMemberAdd.setStartDate("");
            this.courseMemberAdd.setEndDate("");
            if (activatedInfo != null) {
                this.courseMemberAdd.setEffectiveDays(activatedInfo.getEffectiveDays());
            }
        }
    }

    /**
     * Redraws the activation rows from the dates already stored in courseMemberAdd, without
     * calling the server or recomputing any date. It leaves the effective-days row untouched,
     * unlike setActivateModeUI.
     */
    public void setActivateModeUI2() {
        rlActivateDays.setVisibility(View.GONE);
        rlActivateStartDate.setVisibility(View.VISIBLE);
        rlActivateEndDate.setVisibility(View.VISIBLE);
        tvActivateStartDate.setTextColor(getResources().getColor(R.color.colorFont));
        tvActivateEndDate.setTextColor(getResources().getColor(R.color.colorFont));

        //立即激活
        if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.Immediately.value()) {
            tvActivateStartDate.setText(this.courseMemberAdd.getStartDate());
            tvActivateEndDate.setText(this.courseMemberAdd.getEndDate());
        }
        //p天激活
        else if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.ActivatedInDays.value()) {
            rlActivateDays.setVisibility(View.VISIBLE);
            tvActivateDays.setText(courseMemberAdd.getActivatedInDays() + "");
            tvActivateStartDate.setText(this.courseMemberAdd.getStartDate());
            tvActivateEndDate.setText(this.courseMemberAdd.getEndDate());
        }
        //指定时间激活
        else if (courseMemberAdd.getActivatedMode().intValue() == ActivateMode.ActivatedAtDay.value()) {
            tvActivateStartDate.setText(this.courseMemberAdd.getStartDate());
            tvActivateEndDate.setText(this.courseMemberAdd.getEndDate());
        }
        //推迟到后续上课激活
        else {
            rlActivateStartDate.setVisibility(View.GONE);
            rlActivateEndDate.setVisibility(View.GONE);
        }
    }

    // Widget - Preferential Coupon / 优惠券
    public void loadCouponComplete() {

    }

    // Widget - Merit / 权益
    public void loadRightsComplete() {

    }

    // 显示教练与助教的信息
    public void setAssistantRecyclerView(RecyclerView rvAssistant, boolean isTrainer) {
        // Each role keeps its adapter in a field, so that setSellerAmount can rebuild both lists.
        // Call this once with true and once with false before setSellerAmount runs.
        final TrainerAssistantAdapter assistantAdapter;
        if (isTrainer) {
            assistantAdapter = new TrainerAssistantAdapter(null, true);
            mTrainerAssistantAdapter = assistantAdapter;
        } else {
            assistantAdapter = new TrainerAssistantAdapter(null, true);
            mConsultantAssistantAdapter = assistantAdapter;
        }
        rvAssistant.setLayoutManager(new LinearLayoutManager(aty));
        rvAssistant.setAdapter(assistantAdapter);
        rvAssistant.setHasFixedSize(true);

        // Handles three child views on each row: reselecting the seller, editing the ratio or
        // amount, and deleting the row.
        assistantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_trainer:
                        // Reopens the matching picker, passing the row's seller id so the picker
                        // can mark the current choice.
                        if (isTrainer)
                            chooseTrainer(true, assistantAdapter.getData().get(position).getSellerId());
                        else
                            chooseConsultant(assistantAdapter.getData().get(position).getSellerId());
                        break;
                    case R.id.rl_ratio:
                        // In ratio mode the user types a percentage and the amount follows from
                        // performanceAmount. For example, 25 on 1000 gives 250.00.
                        if(assistantAdapter.isRatio()) {
                            UIHelper.create().getInputDialog(aty, "", "请输入比例", assistantAdapter.getItem(position).getRatio() + "", new CallBack() {
                                @Override
                                public void finish(String input) {
                                    super.finish(input);
                                    try {
                                        Utils.hiddenSoftInput(getWindow().getDecorView(),aty);
                                        // If parseDouble fails on non-numeric input, it throws
                                        // before any setter runs, so the row keeps its old values.
                                        assistantAdapter.getItem(position).setRatio(Utils.getDecimal(2, Double.parseDouble(input)));
                                        assistantAdapter.getItem(position).setAmount(Utils.getDecimal(2,performanceAmount*assistantAdapter.getItem(position).getRatio()/100));
                                        assistantAdapter.notifyDataSetChanged();
                                        setSellerAmount();
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                        else
                        {
                            // In amount mode the user types an amount and the ratio is derived
                            // from it. For example, 250 out of 1000 gives 25.00%.
                            UIHelper.create().getInputDialog(aty, "", "请输入金额", assistantAdapter.getItem(position).getAmount() + "", new CallBack() {
                                @Override
                                public void finish(String input) {
                                    super.finish(input);
                                    try {
                                        Utils.hiddenSoftInput(getWindow().getDecorView(),aty);
                                        assistantAdapter.getItem(position).setAmount(Double.parseDouble(input));
                                        assistantAdapter.getItem(position).setRatio(Utils.getDecimal(2,assistantAdapter.getItem(position).getAmount()*100/performanceAmount));
                                        assistantAdapter.notifyDataSetChanged();
                                        setSellerAmount();
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.iv_delete:
                        // The seller is removed from the order's commissions first.
                        // setSellerAmount then rebuilds both adapters from that list, so the
                        // adapter removal only gives immediate feedback.
                        removeSeller(assistantAdapter.getData().get(position).getSellerId());
                        assistantAdapter.getData().remove(position);
                        assistantAdapter.notifyDataSetChanged();
                        setSellerAmount();
                        break;
                }
            }
        });
    }

    /**
     * Removes only the first commission whose seller id matches. Later duplicates stay in the
     * list.
     */
    public void removeSeller(long sellerId) {
        for (Iterator it = courseMemberAdd.getSellerCommissions().iterator(); it.hasNext(); ) {
            SellerCommission sellerCommission = (SellerCommission) it.next();
            if (sellerCommission.getSellerId().equals(sellerId)) {
                it.remove();
                break;
            }
        }
    }

    /**
     * When the level name is empty it falls back to a generic member label. An icon, when present,
     * replaces the text tag. Each view is null-checked, so binding works even when a view isn't
     * bound.
     */
    private void bindLevelDiscountBaseInfo(LevelDiscount levelDiscount) {
        if (tvLevelDiscountTag != null) {
            tvLevelDiscountTag.setText(TextUtils.isEmpty(levelDiscount.getLevelName()) ? "会员" : levelDiscount.getLevelName());
        }

        if (tvLevelDiscountDesc != null) {
            String levelName = TextUtils.isEmpty(levelDiscount.getLevelName()) ? "会员" : levelDiscount.getLevelName();
            tvLevelDiscountDesc.setText(levelName + " 会员折扣（" + formatDiscountRate(levelDiscount.getDiscountRate()) + "折）");
        }

        if (ivLevelDiscountIcon != null) {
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
    }

    /**
     * Formats the discount rate for the label. Null or non-positive values give "0", 8.0 gives "8"
     * and 8.5 gives "8.5".
     */
    private String formatDiscountRate(Double discountRate) {
        if (discountRate == null || discountRate <= 0)
            return "0";

        double value = Utils.getDecimal(2, discountRate);
        if (value % 1 == 0)
            return String.valueOf((int) value);

        return String.valueOf(value);
    }

    /**
     * Keeps the level-discount row consistent with the loaded data. When no usable level discount
     * exists, the row is hidden and any stored level selection is cleared. The checkbox and amount
     * are refreshed in both cases.
     */
    protected void updateLevelDiscountVisibility() {
        if (rlLevelDiscount == null) {
            return;
        }

        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (!isLevelDiscountAvailable(levelDiscount)) {
            rlLevelDiscount.setVisibility(View.GONE);
            clearLevelDiscountSelection();
        } else {
            rlLevelDiscount.setVisibility(View.VISIBLE);
            bindLevelDiscountBaseInfo(levelDiscount);
        }

        updateLevelDiscountUI();
    }

    /**
     * The rate is on a ten-point scale where 10 means full price. It must be above 0 and at most
     * 10, and the discount must also carry a benefit id and a rate.
     */
    protected boolean isLevelDiscountAvailable(LevelDiscount levelDiscount) {
        return levelDiscount != null
                && levelDiscount.getLevelBenefitId() != null
                && levelDiscount.getDiscountRate() != null
                && levelDiscount.getDiscountRate() > 0
                && levelDiscount.getDiscountRate() <= 10;
    }


    /**
     * 课程激活获取助教列表（不含当前教练）
     */
    public List<SellerCommission> getAssistant(boolean isTrainer) {
        // Builds one side of the commission list and always leaves out the logged-in trainer, who
        // is shown separately in the fixed trainer row.
        List<SellerCommission> list = new ArrayList<>();
        for (SellerCommission sellerCommission : courseMemberAdd.getSellerCommissions()) {
            if (sellerCommission.getSellerId().equals(UserInfoManager.getInstance().getTrainer().getId()))
                continue;
            // Entries whose pos flag is false go to the trainer list, and entries whose pos flag
            // is true go to the consultant list.
            if (isTrainer ? !sellerCommission.getPos() : sellerCommission.getPos())
                list.add(sellerCommission);
        }
        return list;
    }

    /**
     * 选择教练，由子类实现
     */
    public void chooseTrainer(boolean isDefaultSelected, Long defaultPos) {
    }

    /**
     * 选择咨询，由子类实现
     */
    public void chooseConsultant(Long defaultPos) {
    }

    public List<String> ratioList = new ArrayList<>();

    /**
     * Shows the 0% to 100% choices from ratioList in an item dialog. The caller's callback
     * receives the choice.
     */
    public void chooseRatio(CallBack callBack) {
        UIHelper.create().getItemDialog(ratioList.toArray(new String[ratioList.size()]), aty, callBack);
    }

    /**
     * Recomputes and displays the commission split. In ratio mode every amount is rebuilt from its
     * ratio first. Ratios and amounts are then summed, both lists are refreshed, and the status
     * line reports how much is left or over. The commission list must not be empty, because its
     * first entry is read directly.
     */
    public void setSellerAmount() {
        double sumAmount = 0;
        double sumRatio = 0;
        for (SellerCommission sellerCommission : courseMemberAdd.getSellerCommissions()) {
            if (mTrainerAssistantAdapter.isRatio()) {
                sellerCommission.setAmount(Utils.getDecimal(2, sellerCommission.getRatio() * performanceAmount / 100));
            }
            sumRatio += sellerCommission.getRatio();
            sumAmount += sellerCommission.getAmount();
        }
        // If nothing at all is allocated, the first commission takes the whole performance amount
        // at 100%. The status line then shows the allocation as complete.
        double assignedAmount = Utils.getDecimal(2,sumAmount);
        if (assignedAmount == 0)
        {
            assignedAmount = performanceAmount;
            courseMemberAdd.getSellerCommissions().get(0).setAmount(performanceAmount);
            courseMemberAdd.getSellerCommissions().get(0).setRatio(100.0);
            sumRatio= 100;
        }
        mTrainerAssistantAdapter.setNewData(getAssistant(true));
        mConsultantAssistantAdapter.setNewData(getAssistant(false));
        // The first commission fills the fixed trainer row. In amount mode the two text views swap
        // roles, so tvRatio shows the amount and tvTrainerAmount shows the percentage.
        if (mTrainerAssistantAdapter.isRatio()) {
            tvRatio.setText(courseMemberAdd.getSellerCommissions().get(0).getRatio() + "%");
            tvTrainerAmount.setText(courseMemberAdd.getSellerCommissions().get(0).getAmount() + "元");
        } else {
            tvRatio.setText(courseMemberAdd.getSellerCommissions().get(0).getAmount() + "元");
            tvTrainerAmount.setText(courseMemberAdd.getSellerCommissions().get(0).getRatio() + "%");
        }

        // The rounded sum is compared exactly with performanceAmount. Equal means fully allocated;
        // anything else is shown in red.
        if (
            assignedAmount == performanceAmount
        )
        {
            tvRatioStatus.setText("已完成业绩分配");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorPrimary));
        } else if (
            assignedAmount < performanceAmount

        )
        {
            // Shows the shortfall. For example, 1000 with 800 allocated at 80% shows 20.0% and
            // 200.0.
            tvRatioStatus.setText("待分配业绩：" + Utils.getDecimal(1, 100 - sumRatio) + "%　" + Utils.getDecimal(2, performanceAmount - assignedAmount) + "元");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorRed));
        } else {
            // Shows the excess in the same format. For example, 1000 with 1100 allocated at 110%
            // shows 10.0% and 100.0.
            tvRatioStatus.setText("待分配业绩：" + Utils.getDecimal(1, sumRatio - 100) + "%　" + Utils.getDecimal(2, assignedAmount - performanceAmount) + "元");
            tvRatioStatus.setTextColor(aty.getResources().getColor(R.color.colorRed));
        }
    }

    /**
     * The allocation counts as valid only when the amounts, summed and rounded, equal
     * performanceAmount exactly. Ratios are not checked.
     */
    public boolean isValidSellerRatio() {
        double sum = 0;
        for (SellerCommission sellerCommission : courseMemberAdd.getSellerCommissions())
            sum += sellerCommission.getAmount();
        return Utils.getDecimal(2, sum) == performanceAmount;
    }

    /**
     * The discount is the part of the amount the rate does not cover, optionally capped, and never
     * negative. For example, 500 at rate 8.5 gives 75, or 50 if the positive maximum is 50. Zero,
     * null or negative amounts give 0.
     */
    protected Double calculateLevelDiscountAmount(LevelDiscount levelDiscount, Double amount) {
        if (!isLevelDiscountAvailable(levelDiscount) || amount == null || amount <= 0)
            return 0d;

        double discountAmount = amount * (1 - (levelDiscount.getDiscountRate() / 10.0));
        if (levelDiscount.getMaxDiscountAmount() != null && levelDiscount.getMaxDiscountAmount() > 0)
            discountAmount = Math.min(discountAmount, levelDiscount.getMaxDiscountAmount());

        if (discountAmount < 0)
            discountAmount = 0;

        return Utils.getDecimal(2, discountAmount);
    }

    /**
     * Only rights type 1 is computed from a rate. For example, 1000 at a discount of 9 gives 100,
     * capped at the highest discount amount. Any other or missing type returns that highest amount
     * as a flat value, or 0 when it is null.
     */
    protected Double calculateDiscountRightsAmount(RelevanceRights relevanceRights, Double amount) {
        if (relevanceRights == null || amount == null || amount <= 0)
            return 0.00;

        if (relevanceRights.getRightsType() == null || relevanceRights.getRightsType() != 1)
            return relevanceRights.getHighestDiscountAmount() == null ? 0.00 : relevanceRights.getHighestDiscountAmount();

        Double discountAmount = amount * (1 - (relevanceRights.getDiscount() / 10.0));
        if (relevanceRights.getHighestDiscountAmount() != null && discountAmount > relevanceRights.getHighestDiscountAmount())
            discountAmount = relevanceRights.getHighestDiscountAmount();

        return Utils.getDecimal(2, discountAmount);
    }

    /**
     * True when any one of the coupon, rights or level discount ids is set on the order. It
     * decides whether a default level discount may still be applied.
     */
    protected boolean hasAnyDiscountSelected() {
        return courseMemberAdd != null
                && (courseMemberAdd.getCouponInstanceId() != null
                || courseMemberAdd.getRightsOrderInstanceId() != null
                || courseMemberAdd.getLevelBenefitId() != null);
    }

    /**
     * Hook run after rights load and after the user turns on the level discount, so the subclass
     * can recompute the amount to pay.
     */
    protected void onDiscountSelectionChanged() {

    }

    /**
     * Clears the coupon object, its id and its deduction together, so that no half-cleared coupon
     * state remains, and blanks the shown amount.
     */
    protected void clearCouponSelection() {
        if (courseMemberAdd == null)
            return;

        courseMemberAdd.setCoupon(null);
        courseMemberAdd.setCouponInstanceId(null);
        courseMemberAdd.setCouponDeductionAmount(null);

        if (tvCouponAmount != null)
            tvCouponAmount.setText("");
    }

    /**
     * Clears the rights instance, its id and its amount together, and blanks the shown amount.
     */
    protected void clearRightsSelection() {
        if (courseMemberAdd == null)
            return;

        courseMemberAdd.setOrderInstance(null);
        courseMemberAdd.setRightsOrderInstanceId(null);
        courseMemberAdd.setRightsAmount(null);

        if (tvRightsAmount != null)
            tvRightsAmount.setText("");
    }

    /**
     * Clears the stored level benefit and unchecks the box. The amount label is left to
     * updateLevelDiscountUI.
     */
    protected void clearLevelDiscountSelection() {
        if (courseMemberAdd == null)
            return;

        courseMemberAdd.setLevelBenefitId(null);
        courseMemberAdd.setLevelBenefitAmount(null);

        if (ivLevelDiscountCheck != null)
            ivLevelDiscountCheck.setChecked(false);
    }

    /**
     * Applies the level discount automatically only when the order has no discount of any kind.
     * Coupons and rights stay untouched, and the UI is synced on every path.
     */
    protected void selectDefaultLevelDiscountIfAvailable() {
        if (courseMemberAdd == null || hasAnyDiscountSelected()) {
            updateLevelDiscountUI();
            return;
        }

        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (!isLevelDiscountAvailable(levelDiscount)) {
            updateLevelDiscountUI();
            return;
        }

        courseMemberAdd.setLevelBenefitId(levelDiscount.getLevelBenefitId());
        // The discount is computed from the order amount at selection time. If the amount changes
        // later, this value must be recomputed.
        courseMemberAdd.setLevelBenefitAmount(calculateLevelDiscountAmount(levelDiscount, courseMemberAdd.getAmount()));
        updateLevelDiscountUI();
    }

    /**
     * A manual choice of the level discount clears any coupon and rights, so only one of the three
     * discounts is applied at a time.
     */
    protected void applyLevelDiscountSelection() {
        if (courseMemberAdd == null)
            return;

        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        if (!isLevelDiscountAvailable(levelDiscount))
            return;

        courseMemberAdd.setLevelBenefitId(levelDiscount.getLevelBenefitId());
        courseMemberAdd.setLevelBenefitAmount(calculateLevelDiscountAmount(levelDiscount, courseMemberAdd.getAmount()));
        clearCouponSelection();
        clearRightsSelection();
        updateLevelDiscountUI();
    }

    /**
     * Only turns the level discount on. Tapping again while it is selected does nothing, because
     * this method never deselects.
     */
    protected void toggleLevelDiscountSelection() {
        if (courseMemberAdd == null)
            return;

        if (courseMemberAdd.getLevelBenefitId() != null)
            return;

        applyLevelDiscountSelection();
        onDiscountSelectionChanged();
    }

    /**
     * The checkbox mirrors whether a level benefit id is set, and the amount text turns red when
     * it is selected.
     */
    protected void updateLevelDiscountUI() {
        if (courseMemberAdd == null)
            return;

        boolean selected = courseMemberAdd.getLevelBenefitId() != null;
        if (ivLevelDiscountCheck != null)
            ivLevelDiscountCheck.setChecked(selected);

        int textColor = aty.getResources().getColor(selected ? R.color.colorRed : R.color.colorPrimaryText);

        if (tvLevelDiscountAmount != null) {
            Double amount = courseMemberAdd.getLevelBenefitAmount();
            LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
            // When nothing is stored yet, a preview amount is computed from the order amount, so
            // the saving is shown before selection. For example, 500 at rate 8.5 shows "-75.0". A
            // zero or missing amount shows blank text.
            if ((amount == null || amount <= 0) && isLevelDiscountAvailable(levelDiscount))
                amount = calculateLevelDiscountAmount(levelDiscount, courseMemberAdd.getAmount());

            tvLevelDiscountAmount.setTextColor(textColor);
            if (amount == null || amount <= 0)
                tvLevelDiscountAmount.setText("");
            else
                tvLevelDiscountAmount.setText("-" + amount);
        }
    }

}
