package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.SaleDepositAdapter;
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.domain.preCard.LevelDiscount;
import com.tortelin.trainer.domain.preCard.RightsOrder;
import com.tortelin.trainer.domain.preCourse.NeedPostMess;
import com.tortelin.trainer.domain.preCourse.OtherMess;
import com.tortelin.trainer.domain.preCourse.PreCourse;
import com.tortelin.trainer.domain.saleCourse.CanUseDeposit;
import com.tortelin.trainer.domain.saleCourse.CenterConsultantInfo;
import com.tortelin.trainer.domain.saleCourse.CenterSaleType;
import com.tortelin.trainer.domain.saleCourse.CenterTrainerInfo;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCoursePage;
import com.tortelin.trainer.domain.saleCourse.PrivateCourseMemberAdd;
import com.tortelin.trainer.domain.saleCourse.SaleCourse;
import com.tortelin.trainer.domain.saleCourse.SaleCourseData;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.domain.saleCourse.UnPayCourse;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.FreeGivenType;
import com.tortelin.trainer.event.OpenNewBuyPrivateClassActivityEvent;
import com.tortelin.trainer.event.TraineeCouponSelectEvent;
import com.tortelin.trainer.event.TraineeRightsSelectEvent;
import com.tortelin.trainer.event.saleCourse.RefreshPreCourseNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardSubmitActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.RelevanceRightsListActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.QuantityModificationView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sale screen for one course order; the order itself, the selected course, the performance amount
 * and the discount helpers are inherited from BaseSaleCourseActivity, while this class adds the
 * course, deposit, seller and submit flows.
 */
public class SaleCourseActivity extends BaseSaleCourseActivity {
    /**
     * Deposits the trainee may apply, as returned by the server; stays null until the first
     * response, and getCanUseDeposits does nothing once it is set, so it is fetched once per
     * screen.
     */
    CanUseDeposit canUseDeposit;
    private boolean isEditShopCart;
    /**
     * Chooses between training courses and private courses; it is sent with every request and, in
     * submit, picks which approval flag applies.
     */
    boolean isTraining;
    /**
     * Starts with no data; combineData fills it once both the sale data and the usable deposits
     * have arrived.
     */
    SaleDepositAdapter mDepositAdapter;
    String name;
    String photo;
    /**
     * Null until getSaleData succeeds; chooseCourse refuses to open the course picker while it is
     * null.
     */
    SaleCourseData saleCourseData;
    CenterSaleType selectCenterSaleType;
    int sex;
    /**
     * Filled by Bundle.getLong, which yields 0 when the key is absent.
     */
    private Long traineeId;
    String phone;
    /**
     * Ids of the deposits ticked in the list; the item click listener keeps it in step with
     * depositAmount, and setAmount copies it into the order's deposit ids.
     */
    public List<Long> selectDeposit = new ArrayList<>();
    /**
     * Running sum of the ticked deposits' amounts, added and subtracted per click and taken off
     * the order amount in setAmount.
     */
    public double depositAmount = 0.0;
    /**
     * Number of items in the cart from the last getPreCourseList response; it is left unchanged
     * when the list comes back empty.
     */
    int preCourseNum = 0;
    String hint = "私教课";     // 课程类别名，用于标题与提示
    /**
     * While true, onDestroy nulls courseMemberAdd; the paths that reopen a fresh screen set it to
     * false first so the model they have just reset is kept.
     */
    private boolean isDestroyData = true;
    /**
     * Set by the continue button and cleared by submit; save and the reopen event read it to
     * choose between adding to the cart and opening a new screen, or saving and showing the
     * detail.
     */
    boolean isContinueAdd = false;
    Handler mHandler = new Handler();
    /**
     * Wraps getActivateInfo so it can be posted to mHandler.
     */
    Runnable getInfoRunnable = new Runnable() {
        @Override
        public void run() {
            getActivateInfo();
        }
    };


    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course);
        // Binding has to follow setContentView, otherwise the annotated views would not yet exist.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Collects the trainee and launch mode from the intent, chooses between a new order and a
        // saved one, then starts the loads that fill the screen.
        super.initData();
        // Paired with the unregister call in onDestroy; the coupon, rights and cart events below
        // arrive only while registered.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            isTraining = bundle.getBoolean("isTraining");
            name = bundle.getString("name");
            photo = bundle.getString("photo");
            sex = bundle.getInt("sex");
            phone = bundle.getString("phone");
            isEditShopCart = bundle.getBoolean("isEditShopCart");
            courseMemberAdd = bundle.getParcelable("courseMemberAdd");
        }

        if (courseMemberAdd != null && courseMemberAdd.getPreCourseId() != null) {
            // A saved order is opened with its free sessions taken off the count, so the count
            // picker shows paid sessions only.
            courseMemberAdd.setCount(courseMemberAdd.getCount() - courseMemberAdd.getFreeCount());
            // Marks edit mode; combineData and submit branch on it.
            isEdit = true;
            // Seeds the ticked deposits from the saved order so the deposit list and combineData
            // show them as already selected.
            selectDeposit.addAll(courseMemberAdd.getDepositIds());
        } else {
            // A new sale starts with the logged-in trainer as both the trainer and the personal
            // trainer.
            courseMemberAdd = new PrivateCourseMemberAdd();
            courseMemberAdd.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
            courseMemberAdd.setPersonalTrainerId(UserInfoManager.getInstance().getTrainer().getId());
        }
        // These three requests run independently; their callbacks may arrive in any order, which
        // is why combineData and the coupon and rights completions each check that their inputs
        // exist.
        getSaleData();
        getPreCourseList();
        getTraineeCouponList(traineeId, isTraining);
    }

    private void getSaleData() {
        showProgressDialog();
        SaleCourseRequest.getInstance().getSaleCourse(aty, traineeId, isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops the response if the screen is already closing, so no widget of a finished
                // activity is touched.
                if (isFinishing()) return;
                saleCourseData = JsonUtils.object(t, SaleCourseData.class);
                if (saleCourseData != null) {
                    // The name lists are cleared before refilling so a repeated load does not
                    // duplicate entries; each list keeps the order of its source list, which the
                    // pickers rely on to map a chosen index back to an item.
                    courseList.clear();
                    for (SaleCourse c : saleCourseData.getCourse()) {
                        courseList.add(c.getName());
                    }

                    // Deposits are requested only after saleCourseData is set, because combineData
                    // needs both and returns early until each is present.
                    getCanUseDeposits();
                    trainerList.clear();
                    for (CenterTrainerInfo c : saleCourseData.getTrainers()) {
                        trainerList.add(c.getName());
                    }
                    consultantList.clear();
                    for (CenterConsultantInfo c : saleCourseData.getConsultants()) {
                        consultantList.add(c.getName());
                    }
                }
                // Edit mode: finds the saved course by card id, restores the unit price that was
                // actually charged, loads its picture, sale types and rights, then binds the saved
                // order to the widgets.
                if (courseMemberAdd.getPreCourseId() != null) {
                    for (SaleCourse s : saleCourseData.getCourse()) {
                        if (s.getId().equals(courseMemberAdd.getCardId())) {
                            selectSaleCourse = s;
                            // Overwrites the list price with the saved unit price so later
                            // recalculations use the price of the saved order.
                            s.setPrice(courseMemberAdd.getCourseBuyUnitPrice());
                            selectSaleCourse.setCourseMinPrice(courseMemberAdd.getCount(), false);
                            // Shows the course's first picture, so the course is expected to carry
                            // at least one.
                            Utils.showImage(aty, s.getPictures().get(0), riv, R.mipmap.schedule_default_image);
                            getCourseTargetSaleType(selectSaleCourse.getPrivateCourseCardId());
                            getRightsList(traineeId, selectSaleCourse.getPrivateCourseCardId());
                            break;
                        }
                    }
                    initEditDataUI();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the progress dialog is closed either
                // way.
                dialogDismiss();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The course kind decides the prompt text and the word used in every "choose a course
        // first" toast.
        if (isTraining) {
            tvChooseCourse.setText("请选择培训课");
            hint = "培训课";
        } else
            hint = "私教课";
        titleBar.setTitle("办理" + hint);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qmvCourseCount.setValue(999, 1, 999);
        qmvCourseCount.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            // While edit data is being bound only the count is stored; otherwise amount = count ×
            // unit price rounded to two places (10 × 300.0 = 3000.0), the dates are cleared since
            // validity depends on the count, and coupons, discounts, payable and activation info
            // are recomputed.
            @Override
            public void onQuantityChange(View v, int value) {
                if (isBindingEditData) {
                    courseMemberAdd.setCount(value);
                    return;
                }
                // Before a course is chosen there is no price, so changes are ignored.
                if (selectSaleCourse == null) return;
                selectSaleCourse.setCourseMinPrice(value, true);
                courseMemberAdd.setAmount(Utils.getDecimal(2, value * selectSaleCourse.getPrice()));
                courseMemberAdd.setCount(value);
                // Setting this text also fires the received-amount watcher below, which parses it
                // back and recomputes the unit price and discounts.
                edtReceivedAmount.setText(courseMemberAdd.getAmount() + "");
                courseMemberAdd.setStartDate("");
                courseMemberAdd.setEndDate("");
                tvActivateStartDate.setText("");
                tvActivateEndDate.setText("");
                // Drops a selected coupon that no longer fits the new amount before the discounts
                // are recalculated.
                getCanUseCoupon(courseMemberAdd.getAmount());
                calCouponDeductionAmount();
                setAmount();
                getActivateInfo();
            }
        });

        qmvCourseFreeCount.setValue(999, 1, 999);
        qmvCourseFreeCount.setEmptyValue(0);
        qmvCourseFreeCount.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(View v, int value) {
                // Same binding guard as the count picker: the value is stored and nothing is
                // recomputed.
                if (isBindingEditData) {
                    courseMemberAdd.setFreeCount(value);
                    return;
                }
                if (selectSaleCourse == null) return;
                // Free sessions change no amount, only the activation period, so the dates are
                // cleared and activation info is fetched again.
                courseMemberAdd.setFreeCount(value);
                courseMemberAdd.setStartDate("");
                courseMemberAdd.setEndDate("");
                tvActivateStartDate.setText("");
                tvActivateEndDate.setText("");

                getActivateInfo();
            }
        });
        edtReceivedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Turns a hand-typed received amount into the order amount and a new unit price, then
            // re-runs the discount, rights and payable steps.
            @Override
            public void afterTextChanged(Editable s) {
                // initEditDataUI sets this text while the flag is on; skipping here keeps the
                // saved values from being recomputed during binding.
                if (isBindingEditData) return;
                try {
                    // Empty or non-numeric text throws a NumberFormatException, which is
                    // swallowed, so the previous amount stays in place.
                    courseMemberAdd.setAmount(Double.parseDouble(s.toString()));
                    // Unit price is getAmountDeduction() divided by the count, rounded to two
                    // places, e.g. 2700.0 over 10 gives 270.0.
                    courseMemberAdd.setCourseBuyUnitPrice(Utils.getDecimal(2, courseMemberAdd.getAmountDeduction() / courseMemberAdd.getCount()));
                    calCouponDeductionAmount();
                    calculateDiscountRightsAmount();
                    setAmount();
                } catch (Exception e) {

                }
            }
        });
        mDepositAdapter = new SaleDepositAdapter(null);
        rvDeposit.setLayoutManager(new LinearLayoutManager(aty));
        rvDeposit.setAdapter(mDepositAdapter);
        mDepositAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tick is flipped first and validated afterwards; a rejected selection is
                // flipped back before the toast.
                mDepositAdapter.getItem(position).setSelect(!mDepositAdapter.getItem(position).isSelect());
                mDepositAdapter.notifyDataSetChanged();
                if (mDepositAdapter.getItem(position).isSelect()) {
                    if (selectSaleCourse == null) {
                        mDepositAdapter.getItem(position).setSelect(false);
                        mDepositAdapter.notifyDataSetChanged();
                        ViewInject.toast("请先选择课程");
                        return;
                    }
                    // payMethod1Amount is clamped to zero or more by setAmount, so once the ticked
                    // deposits cover the amount any further deposit is refused; a single deposit
                    // may still exceed the remainder, and setAmount then shows 0.
                    if (courseMemberAdd.getPayMethod1Amount() <= 0) {
                        mDepositAdapter.getItem(position).setSelect(false);
                        mDepositAdapter.notifyDataSetChanged();
                        ViewInject.toast("所选金额已经足够支付课程金额");
                        return;
                    }
                    selectDeposit.add(mDepositAdapter.getItem(position).getId());
                    depositAmount = depositAmount + mDepositAdapter.getItem(position).getAmount();
                } else {
                    // The argument is a Long, so List.remove(Object) runs and the id is removed by
                    // value, not by index.
                    selectDeposit.remove(mDepositAdapter.getItem(position).getId());
                    depositAmount = depositAmount - mDepositAdapter.getItem(position).getAmount();
                }
                // Recomputes the payable amount and seller commissions with the new deposit total.
                setAmount();
            }
        });
        // true builds the assistant trainer list and false the assistant consultant list;
        // getAssistant uses the same flag.
        setAssistantRecyclerView(rvAssistantTrainer, true);
        setAssistantRecyclerView(rvAssistantConsultant, false);
        rbRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches both assistant lists between editing by percentage and editing by
                // amount, then recomputes the seller amounts.
                mTrainerAssistantAdapter.setRatio(isChecked);
                mConsultantAssistantAdapter.setRatio(isChecked);
                setSellerAmount();
            }
        });
        // A new order gets the logged-in trainer as its first commission entry at 100% and amount
        // 0; setAmount fills in the amount while this is the only seller, and the ratio edit and
        // submit treat index 0 as the main seller.
        if (courseMemberAdd.getPreCourseId() == null) {
            courseMemberAdd.setTraineeId(traineeId);
            courseMemberAdd.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
            courseMemberAdd.getSellerCommissions().add(new SellerCommission(UserInfoManager.getInstance().getTrainer().getId(), UserInfoManager.getInstance().getTrainer().getName(), 0d, false, 100d));
            tvTrainerName.setText(UserInfoManager.getInstance().getTrainer().getName());
            tvRatio.setText("100%");
        }
    }

    @OnClick({R.id.rl_rights, R.id.rl_level_discount, R.id.tv_submit, R.id.tv_continue, R.id.rl_shopping_cart, R.id.rl_sale_type, R.id.rl_course, R.id.tv_add_assistant, R.id.rl_coupon, R.id.rl_activate_mode, R.id.rl_activate_start_date, R.id.rl_activate_end_date, R.id.rl_effective_days, R.id.rl_activate_days, R.id.rl_ratio})
    public void onViewClicked(View view) {
        // Dispatches the bound rows and buttons; most branches first require a chosen course and
        // show a toast otherwise.
        switch (view.getId()) {
            case R.id.rl_activate_days:
                // Empty input is ignored; a new day count clears the shown start date and redraws
                // the activation rows.
                UIHelper.create().getInputDialog(aty, courseMemberAdd.getActivatedInDays() + "", "指定天数内开课", "请输入天数", true, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (TextUtils.isEmpty(data)) return;
                        tvActivateStartDate.setText("");
                        courseMemberAdd.setActivatedInDays(Integer.parseInt(data));
                        tvActivateDays.setText(data);
                        setActivateModeUI();
                    }
                });
                break;
            case R.id.rl_effective_days:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                // The picked date becomes the effective end date on the loaded activation info;
                // before that info has arrived the choice is refused with a toast.
                ViewInject.create().getDateDialog(aty, courseMemberAdd.getEndDate(), false, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (activatedInfo != null) {
                            // Slashes are replaced by dashes so the value matches the yyyy-MM-dd
                            // pattern that submit parses.
                            activatedInfo.setEffectiveEndDateStr(data.replace("/", "-"));
                            setActivateModeUI();
                        } else {
                            ViewInject.toast("有效期信息还未获取");
                        }
                    }
                });
                break;
            case R.id.rl_activate_end_date:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                // The text colour serves as the editable flag: an end date shown in colorFont is
                // treated as fixed and cannot be picked.
                if (tvActivateEndDate.getCurrentTextColor() == getResources().getColor(R.color.colorFont)) {
                    ViewInject.toast("不可修改");
                    return;
                }
                ViewInject.create().getDateDialog(aty, courseMemberAdd.getEndDate(), false, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // The dashed text is written to the widget first and then read back into
                        // the order, so both hold the same string.
                        tvActivateEndDate.setText(data.replace("/", "-"));
                        courseMemberAdd.setEndDate(tvActivateEndDate.getText().toString());
                        setActivateModeUI();
                    }
                });
                break;
            case R.id.rl_activate_start_date:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                // Same colour check as the end date: a start date shown in colorFont is fixed.
                if (tvActivateStartDate.getCurrentTextColor() == getResources().getColor(R.color.colorFont)) {
                    ViewInject.toast("不可修改");
                    return;
                }
                ViewInject.create().getDateDialog(aty, courseMemberAdd.getStartDate(), false, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        tvActivateStartDate.setText(data.replace("/", "-"));
                        courseMemberAdd.setStartDate(tvActivateStartDate.getText().toString());
                        setActivateModeUI();
                    }
                });
                break;
            case R.id.rl_activate_mode:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                // The chosen index plus one is stored as the activation mode, so the activateMode
                // labels must stay in mode order; the dates are cleared because each mode derives
                // them differently.
                UIHelper.create().getItemDialog(activateMode, aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        tvActivateStartDate.setText("");
                        tvActivateEndDate.setText("");
                        courseMemberAdd.setStartDate("");
                        courseMemberAdd.setEndDate("");
                        courseMemberAdd.setActivatedMode((index + 1));
                        tvActivateMode.setText(activateMode[index]);
                        getActivateInfo();
                    }
                });
                break;
            case R.id.tv_add_assistant:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                // Counts only the assistant trainers; at 10 the add is refused.
                if (getAssistant(true).size() >= 10) {
                    ViewInject.toast("最多添加10个协助销售");
                    return;
                }
                // false with id 0 makes chooseTrainer append a new entry instead of replacing one.
                chooseTrainer(false, 0l);
                break;
            case R.id.rl_course:
                chooseCourse();
                break;
            case R.id.rl_shopping_cart:
                PreCourseListActivity.getNewInstance(aty, traineeId, isTraining, photo, name, sex, phone);
                break;
            case R.id.rl_coupon:
                // Opens the coupon list with the current coupon and only the coupons usable for
                // the current amount.
                TraineeCouponListActivity.getNewInstance(aty, courseMemberAdd.getCoupon(), getCanUseCoupon(courseMemberAdd.getAmount()), courseMemberAdd.getAmount());
                break;
            case R.id.rl_rights:
                // The rights screen opens only when the discount data holds at least one rights
                // order.
                if (usableDiscountData == null || usableDiscountData.getRightsOrderIns() == null || usableDiscountData.getRightsOrderIns().size() <= 0) {
                    ViewInject.toast("暂无可用权益");
                    break;
                }

                RelevanceRightsListActivity.getNewInstance(aty, courseMemberAdd.getOrderInstance(), usableDiscountData.getRightsOrderIns(), courseMemberAdd.getAmount());
                break;
            case R.id.rl_level_discount:
                toggleLevelDiscountSelection();
                break;
            case R.id.rl_sale_type:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                chooseSaleType();
                break;
            // Continue and submit differ only in isContinueAdd, which save reads to choose between
            // adding to the cart and reopening, or saving and showing the detail.
            case R.id.tv_continue:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                isContinueAdd = true;
                submit();
                break;
            case R.id.tv_submit:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                isContinueAdd = false;
                submit();
                break;
            // Edits the main seller at index 0 either by ratio or by amount, depending on the mode
            // of the assistant lists.
            case R.id.rl_ratio:
                if (selectSaleCourse == null) {
                    ViewInject.toast("请先选择" + hint);
                    return;
                }
                if (mTrainerAssistantAdapter.isRatio()) {
                    UIHelper.create().getInputDialog(aty, "", "请输入比例", courseMemberAdd.getSellerCommissions().get(0).getRatio() + "", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            try {
                                // Ratio mode: amount = performance × ratio / 100, so a performance
                                // of 3000 at 40 gives 1200.0; text that is not a number is
                                // swallowed and nothing changes.
                                courseMemberAdd.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2, Double.parseDouble(data)));
                                courseMemberAdd.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2, performanceAmount * courseMemberAdd.getSellerCommissions().get(0).getRatio() / 100));
                                tvRatio.setText(courseMemberAdd.getSellerCommissions().get(0).getRatio() + "%");
                                tvTrainerAmount.setText(courseMemberAdd.getSellerCommissions().get(0).getAmount() + "元");
                                setSellerAmount();
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    UIHelper.create().getInputDialog(aty, "", "请输入金额", courseMemberAdd.getSellerCommissions().get(0).getAmount() + "", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            try {
                                // Amount mode: ratio = 100 × amount / performance, so 1200 of 3000
                                // gives 40.0.
                                courseMemberAdd.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2, Double.parseDouble(data)));
                                courseMemberAdd.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2, 100 * courseMemberAdd.getSellerCommissions().get(0).getAmount() / performanceAmount));
                                tvRatio.setText(courseMemberAdd.getSellerCommissions().get(0).getRatio() + "%");
                                tvTrainerAmount.setText(courseMemberAdd.getSellerCommissions().get(0).getAmount() + "元");
                                setSellerAmount();
                            } catch (Exception e) {

                            }
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void loadCouponComplete() {
        if (courseMemberAdd == null) return;
        // A saved coupon excludes rights and level discounts, so those are cleared once the coupon
        // is resolved.
        if (courseMemberAdd.getCouponInstanceId() != null) {
            for (TraineeCouponV2Detail t : couponV2Details) {
                if (t.getId().equals(courseMemberAdd.getCouponInstanceId())) {
                    courseMemberAdd.setCoupon(t);
                    break;
                }
            }
            rlCoupon.setVisibility(View.VISIBLE);
            tvCouponAmount.setText("-" + courseMemberAdd.getCouponDeductionAmount());
            clearRightsSelection();
            clearLevelDiscountSelection();
            updateLevelDiscountUI();
        } else if (courseMemberAdd.getPreCourseId() != null) {
            getCanUseCoupon(courseMemberAdd.getAmount());
        }
        // A null amount counts as 0 when deciding whether the coupon row is shown.
        updateCouponVisibility(courseMemberAdd.getAmount() == null ? 0 : courseMemberAdd.getAmount());
    }

    @Override
    public void loadRightsComplete() {
        if (courseMemberAdd.getOrderInstance() == null || usableDiscountData == null || usableDiscountData.getRightsOrderIns() == null)
            return;
        boolean exist = false;
        for (RightsOrder rightsOrder : usableDiscountData.getRightsOrderIns()) {
            if (rightsOrder.getInstanceInfo().getInstanceId().equals(courseMemberAdd.getRightsOrderInstanceId())) {
                exist = true;
                break;
            }
        }
        // A rights instance that is no longer offered is dropped along with its amount, and
        // payable and commissions are recomputed.
        if (!exist) {
            courseMemberAdd.setOrderInstance(null);
            courseMemberAdd.setRightsOrderInstanceId(null);
            courseMemberAdd.setRightsAmount(null);
            tvRightsAmount.setText("");
            setAmount();
            setSellerAmount();
            return;
        }

        // The rights discount is kept, and the coupon and level discount are cleared because only
        // one discount kind may apply.
        tvRightsAmount.setText("-" + courseMemberAdd.getRightsAmount());
        clearCouponSelection();
        clearLevelDiscountSelection();
        updateLevelDiscountUI();
    }

    private void getPreCourseList() {
        // Refreshes the cart badge with the trainee's pending orders for this course kind.
        SaleCourseRequest.getInstance().getPreCourseList(aty, traineeId, isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                // Guards against a response arriving when the badge view is not bound.
                if (tvPrecourseNum == null) return;
                List<PrePrivateCoursePage> prePrivateCoursePages = JsonUtils.arrayListObject(t, new TypeToken<List<PrePrivateCoursePage>>() {
                }.getType());
                // An empty or unparsable list hides the badge instead of showing 0.
                if (prePrivateCoursePages != null && prePrivateCoursePages.size() > 0) {
                    preCourseNum = prePrivateCoursePages.size();
                    tvPrecourseNum.setText(prePrivateCoursePages.size() + "");
                    tvPrecourseNum.setVisibility(View.VISIBLE);
                } else {
                    tvPrecourseNum.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Reconciles discounts after any change: it drops selections that no longer fit, may pick a
     * default level discount, then applies the one that is set in the order coupon, rights, level
     * discount while clearing the others, and finally refreshes visibility, payable and
     * commissions.
     */
    public void calCouponDeductionAmount() {
        if (courseMemberAdd == null) return;

        // A coupon whose rules reject the current amount is removed before anything else is
        // computed.
        if (courseMemberAdd.getCoupon() != null && !courseMemberAdd.getCoupon().canUse(courseMemberAdd.getAmount())) {
            clearCouponSelection();
        }
        if (courseMemberAdd.getOrderInstance() != null && !isRightsSelectionValid()) {
            clearRightsSelection();
        }
        LevelDiscount levelDiscount = usableDiscountData == null ? null : usableDiscountData.getLevelDiscount();
        // A level discount is dropped when the current discount data no longer offers it.
        if (courseMemberAdd.getLevelBenefitId() != null && !isLevelDiscountAvailable(levelDiscount)) {
            clearLevelDiscountSelection();
        }
        // Runs after the invalid selections are gone; if a coupon or rights discount is still set,
        // the branches below clear the level discount again.
        selectDefaultLevelDiscountIfAvailable();

        if (courseMemberAdd.getCoupon() != null) {
            courseMemberAdd.setCouponInstanceId(courseMemberAdd.getCoupon().getId());
            // The deduction is recomputed from the coupon for the current amount, since the amount
            // may have changed after the coupon was picked.
            courseMemberAdd.setCouponDeductionAmount(courseMemberAdd.getCoupon().calDeductionAmount(courseMemberAdd.getAmount()));
            tvCouponAmount.setText("-" + courseMemberAdd.getCouponDeductionAmount());
            clearRightsSelection();
            clearLevelDiscountSelection();
        } else if (courseMemberAdd.getOrderInstance() != null && courseMemberAdd.getOrderInstance().getRelevanceRights() != null && courseMemberAdd.getOrderInstance().getRelevanceRights().size() > 0) {
            // Only the first related right of the rights order is used to compute the discount.
            Double rightsAmount = calculateDiscountRightsAmount(courseMemberAdd.getOrderInstance().getRelevanceRights().get(0), courseMemberAdd.getAmount());
            courseMemberAdd.setRightsAmount(rightsAmount);
            tvRightsAmount.setText("-" + rightsAmount);
            clearCouponSelection();
            clearLevelDiscountSelection();
        } else if (courseMemberAdd.getLevelBenefitId() != null) {
            // A level discount is kept only if it is available and has the same id as the current
            // level discount; its amount is then recomputed for the current total.
            if (isLevelDiscountAvailable(levelDiscount) && levelDiscount.getLevelBenefitId().equals(courseMemberAdd.getLevelBenefitId())) {
                courseMemberAdd.setLevelBenefitAmount(calculateLevelDiscountAmount(levelDiscount, courseMemberAdd.getAmount()));
            } else {
                clearLevelDiscountSelection();
            }
            clearCouponSelection();
            clearRightsSelection();
        }
        updateCouponVisibility(courseMemberAdd.getAmount() == null ? 0 : courseMemberAdd.getAmount());
        updateLevelDiscountUI();
        setAmount();
        setSellerAmount();
    }

    /**
     * After a save, loads the saved order's detail and opens the detail screen in place of this
     * one, also closing any older detail screen and the cart list.
     */
    public void getDetail(Long preCourseId) {
        SaleCourseRequest.getInstance().preCourseDetail(aty, preCourseId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                PreCourseDetail preCourseDetail = JsonUtils.object(t, PreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, preCourseDetail);
                finish();
                // Failures while closing other screens are swallowed so the navigation that has
                // already started is not disturbed.
                try {
                    if (KJActivityStack.create().findActivity(SaleCourseDetailActivity.class) != null)
                        KJActivityStack.create().findActivity(SaleCourseDetailActivity.class).finish();
                    if (KJActivityStack.create().findActivity(PreCourseListActivity.class) != null)
                        KJActivityStack.create().findActivity(PreCourseListActivity.class).finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }
        });

    }

    /**
     * Linear search by id in the usable deposits, so canUseDeposit must already be loaded.
     */
    public boolean containsDeposit(Long id) {
        for (Deposit d : canUseDeposit.getDeposits()) {
            if (d.getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Opens the course picker; the picker reports back through the callback set below.
     */
    private void chooseCourse() {
        if (saleCourseData == null) {
            ViewInject.toast("数据错误，请重新进入");
            return;
        }
        SelectCourseActivity.getNewInstance(aty, saleCourseData.getCourse(), isTraining);
        // The callback is assigned to a static field of the selector, which calls it with the
        // chosen course or when it closes.
        SelectCourseActivity.callBack = new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                // Leaving the picker without any course chosen closes this screen too, since
                // nothing can be sold without one.
                if (selectSaleCourse == null)
                    aty.finish();
            }

            @Override
            public void selectCourse(SaleCourse course) {
                super.selectCourse(course);
                tvChooseCourse.setVisibility(View.GONE);
                selectSaleCourse = course;
                // A new course resets the count to 1, so amount = price × 1, e.g. 280.0.
                qmvCourseCount.setEditTextVal(1);
                selectSaleCourse.setCourseMinPrice(qmvCourseCount.getQuantityValue(), true);
                tvCourseName.setText(selectSaleCourse.getName());
                courseMemberAdd.setCourseName(selectSaleCourse.getCourseName());
                courseMemberAdd.setCardId(selectSaleCourse.getId());
                courseMemberAdd.setCourseBuyUnitPrice(selectSaleCourse.getPrice());
                courseMemberAdd.setCount(qmvCourseCount.getQuantityValue());
                courseMemberAdd.setAmount(selectSaleCourse.getPrice() * courseMemberAdd.getCount());
                Utils.showImage(aty, selectSaleCourse.getPictures().get(0), riv, R.mipmap.ic_default_image);
                getCourseTargetSaleType(selectSaleCourse.getPrivateCourseCardId());
                getRightsList(traineeId, selectSaleCourse.getPrivateCourseCardId());
                tvActivateStartDate.setText("");
                tvActivateEndDate.setText("");
                courseMemberAdd.setFreeCount(0);
                // Times cards sell a number of sessions that start at once and may include free
                // sessions; other cards hide the count and free rows, start on first use and show
                // the price per effective-day period.
                if (selectSaleCourse.getCardType() == CardType.TimesCard.value()) {
                    rlBuyCount.setVisibility(View.VISIBLE);
                    courseMemberAdd.setActivatedMode(ActivateMode.Immediately.value());
                    tvCoursePriceUnit.setText(courseMemberAdd.getCourseBuyUnitPrice() + "元/节");
                    tvActivateMode.setText("立即生效");
                    rlFreeCount.setVisibility(View.VISIBLE);
                    qmvCourseFreeCount.setEditTextVal(0);
                } else {
                    rlFreeCount.setVisibility(View.GONE);
                    rlBuyCount.setVisibility(View.GONE);
                    // Index 3 is the label for the first-use mode set on the next line.
                    tvActivateMode.setText(activateMode[3]);
                    courseMemberAdd.setActivatedMode(ActivateMode.FirstTimeUse.value());
                    courseMemberAdd.setStartDate("");
                    courseMemberAdd.setEndDate("");
                    tvCoursePriceUnit.setText(courseMemberAdd.getCourseBuyUnitPrice() + "元/" + selectSaleCourse.getEffectiveDays() + "天");
                }

                // Fetches activation info first, then sets the received amount (which fires its
                // watcher), then checks coupons, discounts and payable against the new amount.
                getActivateInfo();
                edtReceivedAmount.setText(courseMemberAdd.getAmount() + "");
                getCanUseCoupon(courseMemberAdd.getAmount());
                calCouponDeductionAmount();
                setAmount();
            }
        };
    }

    private void save() {
        // Continue: adds the order to the cart, then closes this screen and reopens an empty one
        // for the same trainee.
        if (isContinueAdd) {
            showProgressDialog();
            SaleCourseRequest.getInstance().addCombinePrePerCourse(aty, courseMemberAdd, false, true, isTraining, new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (isFinishing()) return;
                    dialogDismiss();
                    // Keeps onDestroy from nulling the order model that is reset just below for
                    // the new screen.
                    isDestroyData = false;
                    ViewInject.toast("已添加到待办列表");
                    finish();
                    courseMemberAdd = new PrivateCourseMemberAdd();
                    // The new screen is opened 100 ms later, after finish has been requested for
                    // this one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getNewInstance(aty, traineeId, isTraining, photo, name, sex, phone);
                        }
                    }, 100);
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                    dialogDismiss();
                }
            });


        } else {
            // A saved order is updated in place; the response is read as an UnPayCourse and its
            // course id leads to the detail screen.
            if (courseMemberAdd.getPreCourseId() != null) {
                SaleCourseRequest.getInstance().editPerCourse(aty, courseMemberAdd, courseMemberAdd.getPreCourseId(), false, true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) return;
                        UnPayCourse un = JsonUtils.object(t, UnPayCourse.class);
                        getDetail(un.getCourse().getId());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }
                });
            } else {
                // A new order is added; the response is read as a PreCourseDetail and its
                // pre-course id leads to the detail screen.
                SaleCourseRequest.getInstance().addPerCourse(aty, courseMemberAdd, false, true, isTraining, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) return;
                        PreCourseDetail unPayCourse = JsonUtils.object(t, PreCourseDetail.class);
                        getDetail(unPayCourse.getPrePrivateCourse().getId());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }
                });
            }
        }

    }

    private void chooseSaleType() {
        UIHelper.create().getItemDialog(saleTypeList.toArray(new String[saleTypeList.size()]), aty, new CallBack() {
            @Override
            public void finish(int index) {
                super.finish(index);
                // saleTypeList was built from centerSaleTypes in the same order, so the dialog
                // index maps straight onto it.
                selectCenterSaleType = centerSaleTypes.get(index);
                tvCourseSaleType.setText(selectCenterSaleType.getName());
                courseMemberAdd.setSaleType(selectCenterSaleType.getId());
                // Sale types whose name contains POS need an assisting consultant: a placeholder
                // entry with id 0 and pos true is added if none exists; other types remove the
                // consultant entry and empty its list.
                if (selectCenterSaleType.getName().contains("POS")) {
                    if (getAssistant(false).size() == 0) {
                        courseMemberAdd.getSellerCommissions().add(new SellerCommission(0l, "--", 0d, true, 0d));
                        mConsultantAssistantAdapter.setNewData(getAssistant(false));
                    }
                } else {
                    removeConsultant();
                    mConsultantAssistantAdapter.setNewData(new ArrayList<>());

                }
            }
        });
    }

    /**
     * Removes the first commission flagged pos and stops there.
     */
    private void removeConsultant() {
        Iterator<SellerCommission> it = courseMemberAdd.getSellerCommissions().iterator();
        while (it.hasNext()) {
            SellerCommission s = it.next();
            if (s.getPos()) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Matches on seller id with Long.equals; returns null when no entry has that id.
     */
    private SellerCommission findSellerCommission(Long id) {
        for (SellerCommission s : courseMemberAdd.getSellerCommissions()) {
            if (s.getSellerId().equals(id))
                return s;
        }
        return null;
    }

    @Override
    public void chooseConsultant(Long id) {
        UIHelper.create().getItemDialog(consultantList.toArray(new String[consultantList.size()]), aty, new CallBack() {
            @Override
            public void finish(int index) {
                super.finish(index);
                if (findSellerCommission(saleCourseData.getConsultants().get(index).getConsultantId()) != null) return;
                SellerCommission sellerCommission = findSellerCommission(id);
                sellerCommission.setSellerId(saleCourseData.getConsultants().get(index).getConsultantId());
                sellerCommission.setSellerName(saleCourseData.getConsultants().get(index).getName());
                // Id 0 is the placeholder added for POS sales, so its amount and ratio start at
                // zero.
                if (id == 0) {
                    sellerCommission.setAmount(0d);
                    sellerCommission.setRatio(0d);
                }
                sellerCommission.setPos(true);
                setSellerAmount();
                mConsultantAssistantAdapter.setNewData(getAssistant(false));
            }
        });

    }

    @Override
    public void chooseTrainer(boolean isUpdate, Long id) {
        UIHelper.create().getItemDialog(trainerList.toArray(new String[trainerList.size()]), aty, new CallBack() {
            @Override
            public void finish(int index) {
                super.finish(index);

                if (findSellerCommission(saleCourseData.getTrainers().get(index).getTrainerId()) != null) return;
                if (isUpdate) {
                    SellerCommission sellerCommission = findSellerCommission(id);
                    sellerCommission.setSellerId(saleCourseData.getTrainers().get(index).getTrainerId());
                    sellerCommission.setSellerName(saleCourseData.getTrainers().get(index).getName());
                    sellerCommission.setAmount(0d);
                    sellerCommission.setRatio(0d);
                    sellerCommission.setPos(false);
                } else {
                    // New assistants start at 0 amount and 0 ratio until the seller amounts are
                    // split.
                    SellerCommission sellerCommission = new SellerCommission(saleCourseData.getTrainers().get(index).getTrainerId(), saleCourseData.getTrainers().get(index).getName(), 0d, false, 0d);
                    courseMemberAdd.getSellerCommissions().add(sellerCommission);
                }
                setSellerAmount();
                mTrainerAssistantAdapter.setNewData(getAssistant(true));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only cleared when no reopen path has set isDestroyData to false.
        if (isDestroyData)
            courseMemberAdd = null;
    }

    /**
     * Sale types for the chosen course, in the same order as saleTypeList.
     */
    List<CenterSaleType> centerSaleTypes;

    /**
     * Loads the sale types allowed for this card and trainee; a null card id skips the request and
     * sets type 2 with the renewal label.
     */
    public void getCourseTargetSaleType(Long cardId) {
        if (cardId == null) {
            courseMemberAdd.setSaleType(2);
            tvCourseSaleType.setText("续课");
            return;
        }
        SaleCourseRequest.getInstance().getCourseTargetSaleType(aty, cardId, UserInfoManager.getInstance().getTrainer().getId(), traineeId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                centerSaleTypes = JsonUtils.arrayListObject(t, new TypeToken<List<CenterSaleType>>() {
                }.getType());
                if (centerSaleTypes != null) {
                    saleTypeList.clear();
                    for (CenterSaleType c : centerSaleTypes) {
                        saleTypeList.add(c.getName());
                    }
                    // Only a new order takes the first type as its default; an edited order keeps
                    // its saved type.
                    if (courseMemberAdd.getPreCourseId() == null) {
                        courseMemberAdd.setSaleType(centerSaleTypes.get(0).getId());
                        tvCourseSaleType.setText(centerSaleTypes.get(0).getName());
                    }
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

        });
    }

    /**
     * Fetches usable deposits once, then merges them with the sale data.
     */
    public void getCanUseDeposits() {
        if (canUseDeposit != null) return;
        SaleCourseRequest.getInstance().getCanUseDeposits(aty, traineeId, isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                canUseDeposit = JsonUtils.object(t, CanUseDeposit.class);
                combineData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Returns the coupons usable for the amount, updates the coupon row, and drops a selected
     * coupon that no longer fits, e.g. when the amount falls below its threshold.
     */
    public List<TraineeCouponV2Detail> getCanUseCoupon(double amount) {
        List<TraineeCouponV2Detail> filterCoupons = collectCanUseCoupons(amount);
        updateCouponVisibility(filterCoupons);
        if (courseMemberAdd.getCoupon() != null && !courseMemberAdd.getCoupon().canUse(amount)) {
            courseMemberAdd.setCoupon(null);
            courseMemberAdd.setCouponInstanceId(null);
            courseMemberAdd.setCouponDeductionAmount(null);
            tvCouponAmount.setText("");
        }
        return filterCoupons;
    }

    private List<TraineeCouponV2Detail> collectCanUseCoupons(double amount) {
        List<TraineeCouponV2Detail> filterCoupons = new ArrayList<>();
        for (TraineeCouponV2Detail detail : couponV2Details) {
            if (detail.canUse(amount)) {
                filterCoupons.add(detail);
            }
        }
        return filterCoupons;
    }

    private boolean shouldShowCouponRow(List<TraineeCouponV2Detail> canUseCoupons) {
        // && binds tighter than ||, so the row shows when any coupon is usable or any coupon
        // selection remains.
        return canUseCoupons != null && canUseCoupons.size() > 0 || hasCouponSelection();
    }

    private void updateCouponVisibility(List<TraineeCouponV2Detail> canUseCoupons) {
        rlCoupon.setVisibility(shouldShowCouponRow(canUseCoupons) ? View.VISIBLE : View.GONE);
    }

    private void updateCouponVisibility(double amount) {
        updateCouponVisibility(collectCanUseCoupons(amount));
    }

    private boolean hasCouponSelection() {
        // Any one of a coupon object, a coupon id or a positive deduction counts as a selection.
        return courseMemberAdd != null && (courseMemberAdd.getCoupon() != null || courseMemberAdd.getCouponInstanceId() != null || courseMemberAdd.getCouponDeductionAmount() != null && courseMemberAdd.getCouponDeductionAmount() > 0);
    }

    /**
     * True only while initEditDataUI sets the amount and count widgets, so their listeners store
     * values without recomputing.
     */
    private boolean isBindingEditData = false;

    /**
     * A rights selection is valid only when its instance id appears among the usable rights
     * orders.
     */
    private boolean isRightsSelectionValid() {
        if (courseMemberAdd == null || courseMemberAdd.getRightsOrderInstanceId() == null) {
            return false;
        }
        if (usableDiscountData == null || usableDiscountData.getRightsOrderIns() == null || usableDiscountData.getRightsOrderIns().size() == 0) {
            return false;
        }
        for (RightsOrder rightsOrder : usableDiscountData.getRightsOrderIns()) {
            if (rightsOrder.getInstanceInfo().getInstanceId().equals(courseMemberAdd.getRightsOrderInstanceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds a saved order to the widgets; the ratios are derived from the saved amounts and the
     * performance base, and programmatic sets are wrapped in the binding flag.
     */
    private void initEditDataUI() {
        tvChooseCourse.setVisibility(View.GONE);
        tvTrainerName.setText(UserInfoManager.getInstance().getTrainer().getName());
        // When deposits count as performance, the base is the cash payment only; otherwise the
        // deposits are added to it.
        if (saleCourseData.getDepositAsTrainerPerformance()) {
            performanceAmount = courseMemberAdd.getPayMethod1Amount();
        } else {
            performanceAmount = courseMemberAdd.getPayMethod1Amount() + courseMemberAdd.getDepositAmount();
        }
        for (SellerCommission sellerCommission : courseMemberAdd.getSellerCommissions()) {
            // A zero base gives every seller 100; otherwise ratio = 100 × amount / base, so 600 of
            // 2000 gives 30.0.
            if (performanceAmount == 0) {
                sellerCommission.setRatio(100d);
            } else {
                sellerCommission.setRatio(Utils.getDecimal(2, 100 * sellerCommission.getAmount() / performanceAmount));
            }

        }
        tvCourseSaleType.setText(courseMemberAdd.getSaleTypeStr());
        tvRatio.setText(courseMemberAdd.getSellerCommissions().get(0).getRatio() + "%");
        tvTrainerAmount.setText(courseMemberAdd.getSellerCommissions().get(0).getAmount() + "元");
        tvCourseName.setText(selectSaleCourse.getCourseName());
        courseMemberAdd.setCourseName(selectSaleCourse.getCourseName());
        if (selectSaleCourse.getCardType() == CardType.TimesCard.value()) {
            rlBuyCount.setVisibility(View.VISIBLE);
            tvCoursePriceUnit.setText("￥" + courseMemberAdd.getCourseBuyUnitPrice() + "/节");
        } else {
            rlBuyCount.setVisibility(View.GONE);
            tvCoursePriceUnit.setText("￥" + courseMemberAdd.getCourseBuyUnitPrice() + "/" + selectSaleCourse.getEffectiveDays() + "天");
        }
        // Activation modes start at 1, so the saved mode minus one is its label index.
        tvActivateMode.setText(activateMode[(courseMemberAdd.getActivatedMode() - 1)]);
        setActivateModeUI2();
        isBindingEditData = true;
        edtReceivedAmount.setText(courseMemberAdd.getAmount() + "");
        qmvCourseCount.setEditTextVal(courseMemberAdd.getCount());
        qmvCourseFreeCount.setEditTextVal(courseMemberAdd.getFreeCount());
        isBindingEditData = false;
        // Marks the saved deposits and restores their total so later deposit clicks add to and
        // subtract from the right sum.
        mDepositAdapter.setStatus(selectDeposit);
        depositAmount = courseMemberAdd.getDepositAmount();
        mTrainerAssistantAdapter.setNewData(getAssistant(true));
        mConsultantAssistantAdapter.setNewData(getAssistant(false));
        setAmount();
        setSellerAmount();
        // Saved commissions hold amounts, so the lists open in amount mode.
        rbAmount.setChecked(true);

    }

    boolean isEdit = false;

    /**
     * Runs from both loads and proceeds only once the sale data and the usable deposits are both
     * present.
     */
    private void combineData() {
        if (saleCourseData == null || canUseDeposit == null) return;
        if (isEdit) {
            // Edit mode merges once: deposits already used by this order are no longer offered as
            // usable, so they are looked up in the sale data and added back to keep them visible
            // and ticked.
            if (!isCombineDeposit) {
                isCombineDeposit = true;
                if (selectDeposit.size() > 0) {
                    for (Long i : selectDeposit) {
                        if (!containsDeposit(i)) {
                            Deposit deposit = null;
                            for (Deposit d : saleCourseData.getDeposits()) {
                                if (d.getId().equals(i)) {
                                    deposit = d;
                                    break;
                                }
                            }
                            if (deposit != null)
                                canUseDeposit.getDeposits().add(deposit);
                        }
                    }

                }
                mDepositAdapter.setNewData(canUseDeposit.getDeposits());
                mDepositAdapter.setStatus(selectDeposit);
            }
        } else {
            // A new order shows the usable deposits with nothing ticked and recomputes the
            // payable.
            isCombineDeposit = true;
            mDepositAdapter.setNewData(canUseDeposit.getDeposits());
            depositAmount = 0;
            selectDeposit.clear();
            setAmount();
        }

    }

    /**
     * Makes the edit merge run only once.
     */
    boolean isCombineDeposit = false;
    /**
     * Label order matches the activation mode values, label index plus one.
     */
    String[] activateMode = new String[]{"立即生效", "指定天数内生效", "指定日期内生效", "首次使用生效"};

    /**
     * Opens the screen for a new sale to the given trainee.
     */
    public static void getNewInstance(Activity from, long traineeId, boolean isTraining, String photo, String name, int sex, String phone) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putString("photo", photo);
        bundle.putString("name", name);
        bundle.putInt("sex", sex);
        bundle.putString("phone", phone);
        ((BaseActivity) from).showActivity(from, SaleCourseActivity.class, bundle);
    }

    @Override
    protected void onDiscountSelectionChanged() {
        calCouponDeductionAmount();
    }

    @Subscribe
    public void onEvent(TraineeCouponSelectEvent event) {
        if (event.getTraineeCouponV2Detail() != null) {
            courseMemberAdd.setCoupon(event.getTraineeCouponV2Detail());
            courseMemberAdd.setCouponInstanceId(event.getTraineeCouponV2Detail().getId());
            courseMemberAdd.setCouponDeductionAmount(event.getTraineeCouponV2Detail().getDeductionAmount());
            tvCouponAmount.setText("-" + event.getTraineeCouponV2Detail().getDeductionAmount());
            clearRightsSelection();
            clearLevelDiscountSelection();
        } else {
            clearCouponSelection();
        }
        calCouponDeductionAmount();
    }

    @Subscribe
    public void onEvent(RefreshPreCourseNumEvent e) {
        // Another screen changed the cart, so the badge count is reloaded.
        getPreCourseList();
    }

    @Subscribe
    public void onEvent(OpenNewBuyPrivateClassActivityEvent event) {
        if (isContinueAdd) {
            isDestroyData = false;
            courseMemberAdd = new PrivateCourseMemberAdd();
            getNewInstance(aty, traineeId, isTraining, photo, name, sex, phone);
        }
        finish();
    }

    /**
     * Opens the screen to edit a saved pre-course, copying its stored fields into a new order
     * model that travels as a Parcelable extra.
     */
    public static void getNewInstance(Activity from, PreCourseDetail preCourseDetail, boolean isTraining, boolean isEditShopCart) {
        PrivateCourseMemberAdd courseMemberAdd = new PrivateCourseMemberAdd();
        courseMemberAdd.setNotes(preCourseDetail.getPrePrivateCourse().getNotes());

        courseMemberAdd.setPayMethod1Amount(preCourseDetail.getPrePrivateCourse().getPayMethod1Amount());

        courseMemberAdd.setSellerCommissions(preCourseDetail.getPrePrivateCourse().getSellerCommissions());

        courseMemberAdd.setCount(preCourseDetail.getPrePrivateCourse().getCount());

        courseMemberAdd.setDepositIds(preCourseDetail.getPrePrivateCourse().getDepositIdsList());

        courseMemberAdd.setSaleType(preCourseDetail.getPrePrivateCourse().getSaleType());

        courseMemberAdd.setSaleTypeStr(preCourseDetail.getPrePrivateCourse().getSaleTypeStr());

        // The stored amount has the discounts taken off, so they are added back to restore the
        // pre-discount total, e.g. 2700 + 300 = 3000.
        courseMemberAdd.setAmount(preCourseDetail.getPrePrivateCourse().getAmount() + preCourseDetail.getPrePrivateCourse().getAllDeductionAmount());

        courseMemberAdd.setCardId(preCourseDetail.getPrePrivateCourse().getCourseId());

        courseMemberAdd.setCourseName(preCourseDetail.getPrePrivateCourse().getCourseName());

        courseMemberAdd.setTraineeId(preCourseDetail.getPrePrivateCourse().getTraineeId());

        courseMemberAdd.setTrainerId(preCourseDetail.getPrePrivateCourse().getTrainerId());

        courseMemberAdd.setPersonalTrainerId(preCourseDetail.getPrePrivateCourse().getTrainerId());

        courseMemberAdd.setCourseBuyUnitPrice(preCourseDetail.getPrePrivateCourse().getCourseBuyUnitPrice());

        courseMemberAdd.setPreCourseId(preCourseDetail.getPrePrivateCourse().getId());

        courseMemberAdd.setDepositAmount(preCourseDetail.getDepositAmount());

        courseMemberAdd.setActivatedMode(preCourseDetail.getPrePrivateCourse().getActivatedMode());

        courseMemberAdd.setActivatedInDays(preCourseDetail.getPrePrivateCourse().getActivatedInDays());
        courseMemberAdd.setCouponDeductionAmount(preCourseDetail.getPrePrivateCourse().getCouponDeductionAmount());
        courseMemberAdd.setCouponInstanceId(preCourseDetail.getPrePrivateCourse().getCouponInstanceId());
        courseMemberAdd.setRightsAmount(preCourseDetail.getPrePrivateCourse().getRightsAmount());
        courseMemberAdd.setRightsOrderInstanceId(preCourseDetail.getPrePrivateCourse().getRightsOrderInstanceId());
        courseMemberAdd.setLevelBenefitId(preCourseDetail.getPrePrivateCourse().getLevelBenefitId());
        courseMemberAdd.setLevelBenefitAmount(preCourseDetail.getPrePrivateCourse().getLevelBenefitAmount());

        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", preCourseDetail.getTrainee().getTraineeId());
        bundle.putBoolean("isTraining", isTraining);
        bundle.putString("photo", preCourseDetail.getTrainee().getPhoto());
        bundle.putString("name", preCourseDetail.getTrainee().getTraineeName());
        bundle.putInt("sex", preCourseDetail.getTrainee().getSex());
        bundle.putString("phone", preCourseDetail.getTrainee().getPhone());
        bundle.putBoolean("isEditShopCart", isEditShopCart);
        bundle.putParcelable("courseMemberAdd", courseMemberAdd);
        ((BaseActivity) from).showActivity(from, SaleCourseActivity.class, bundle);
    }

    @Subscribe
    public void onEvent(TraineeRightsSelectEvent event) {
        if (event.getOrderInstance() != null && courseMemberAdd != null) {
            courseMemberAdd.setOrderInstance(event.getOrderInstance());
            courseMemberAdd.setRightsOrderInstanceId(event.getOrderInstance().getInstanceId());
            clearCouponSelection();
            clearLevelDiscountSelection();
            calculateDiscountRightsAmount();
        } else {
            clearRightsSelection();
        }
        calCouponDeductionAmount();
    }

    /**
     * Recomputes the rights discount from the first related right for the current amount, clearing
     * the other discount kinds; it does nothing without a rights order.
     */
    private void calculateDiscountRightsAmount() {
        if (courseMemberAdd.getOrderInstance() == null || courseMemberAdd.getOrderInstance().getRelevanceRights() == null || courseMemberAdd.getOrderInstance().getRelevanceRights().size() == 0)
            return;
        Double rightsAmount = calculateDiscountRightsAmount(courseMemberAdd.getOrderInstance().getRelevanceRights().get(0), courseMemberAdd.getAmount());
        courseMemberAdd.setRightsAmount(rightsAmount);
        clearCouponSelection();
        clearLevelDiscountSelection();
        tvRightsAmount.setText("-" + rightsAmount);
        updateLevelDiscountUI();
    }

    /**
     * Payable = amount − all deductions − deposits, rounded to two places, e.g. 3000 − 300 − 500 =
     * 2200.0; a negative result such as 3000 − 0 − 3500 is shown as 0.0 and stored as 0.
     */
    private void setAmount() {
        double payMethod1Amount = Utils.getDecimal(2, courseMemberAdd.getAmount()- courseMemberAdd.getAllDeductionAmount() - depositAmount);
        double realPayAmount = payMethod1Amount < 0 ? 0 : payMethod1Amount;
        if (payMethod1Amount < 0) {
            tvRealPayAmount.setText("需支付：0.0元");
        } else {
            tvRealPayAmount.setText("需支付：" + payMethod1Amount);
        }
        courseMemberAdd.setDepositIds(selectDeposit);
        courseMemberAdd.setPayMethod1Amount(realPayAmount);
        // Performance base follows the same flag as initEditDataUI: cash payment only, or cash
        // plus deposits.
        if (saleCourseData.getDepositAsTrainerPerformance()) {
            if (payMethod1Amount < 0) {
                performanceAmount = 0;
            } else {
                performanceAmount = courseMemberAdd.getPayMethod1Amount();
            }
        } else {
            performanceAmount = courseMemberAdd.getPayMethod1Amount() + depositAmount;
        }
        // A lone seller always receives the whole performance at 100%; with assistants the split
        // is left to setSellerAmount.
        if (courseMemberAdd.getSellerCommissions().size() == 1) {
            courseMemberAdd.getSellerCommissions().get(0).setAmount(performanceAmount);
            courseMemberAdd.getSellerCommissions().get(0).setRatio(100d);
        }
        setSellerAmount();
    }

    public void submit() {
        // Repeated taps inside the debounce window are ignored so the order is not sent twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // When the end date row is visible, an end date is required and must not fall before the
        // start date.
        if (rlActivateEndDate.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvActivateEndDate.getText().toString())) {
                ViewInject.toast("请选择有效日期");
                return;
            }
            if (DateUtils.str2Calendar(tvActivateStartDate.getText().toString(), "yyyy-MM-dd").getTimeInMillis() > DateUtils.str2Calendar(tvActivateEndDate.getText().toString(), "yyyy-MM-dd").getTimeInMillis()) {
                ViewInject.toast("有效期结束时间必须大于起始时间");
                return;
            }
        }

        if (!isValidSellerRatio()) {
            ViewInject.toast("请正确分配业绩");
            return;
        }
        // A POS sale needs a real consultant; the placeholder with id 0 does not count.
        if (tvCourseSaleType.getText().toString().contains("POS") && (getAssistant(false).size() == 0 || getAssistant(false).get(0).getSellerId() == 0)) {
            ViewInject.toast("请选择协助会籍");
            return;
        }
        if (courseMemberAdd.getSaleType() == null) {
            ViewInject.toast("请选择销售类型");
            return;
        }
        if (courseMemberAdd.getPayMethod1Amount() < 0) {
            courseMemberAdd.setPayMethod1Amount(0d);
        }
        // Rebuilds the commission list with the main seller first, then trainers, then
        // consultants, keeping the main seller at index 0.
        List<SellerCommission> sellerCommissions = new ArrayList<>();
        sellerCommissions.add(courseMemberAdd.getSellerCommissions().get(0));
        sellerCommissions.addAll(getAssistant(true));
        sellerCommissions.addAll(getAssistant(false));
        courseMemberAdd.setSellerCommissions(sellerCommissions);

        courseMemberAdd.setNotes(edtComment.getText().toString());
        int buyCount = courseMemberAdd.getCount();
        // Non-times cards are sent with the effective days as the count and are priced as one unit
        // in the minimum-price check.
        if (selectSaleCourse != null && selectSaleCourse.getCardType() != CardType.TimesCard.value()) {
            courseMemberAdd.setCount(selectSaleCourse.getEffectiveDays());
            buyCount = 1;
        }
        int buyNum = courseMemberAdd.getCount();
        int freeNum = courseMemberAdd.getFreeCount();
        int maxFreeGiven = selectSaleCourse.getMaxFreeGiven();
        int grantConditions = selectSaleCourse.getGrantConditions();

        String freeGivenStr = "";
        String toastStr = "";
        boolean isFreeGiven = false;
        // Free sessions are checked against the course's gift rules; a breach sets the text shown
        // on the approval form and in the dialog.
        if (freeNum > 0) {
            if (maxFreeGiven == 0) {
                freeGivenStr = "超过最多可赠数量0节";
                toastStr = "超过最多可赠数量0节";
                isFreeGiven = true;
            } else {
                // Fixed gift: buying at least grantConditions allows up to maxFreeGiven, so with
                // 10 and 2, buying 8 with 1 free or 10 with 3 free is flagged.
                if (selectSaleCourse.getFreeGivenType() == FreeGivenType.Fixed.value()) {
                    if (buyNum < grantConditions) {
                        freeGivenStr = "超过最多可赠数量0节";
                        toastStr = "超过最多可赠数量0节，购买满" + grantConditions + "节才可赠送" + maxFreeGiven + "节";
                        isFreeGiven = true;
                    } else if (freeNum > maxFreeGiven) {
                        freeGivenStr = "超过最多可赠数量" + maxFreeGiven + "节";
                        toastStr = "超过最多可赠数量" + maxFreeGiven + "节，购买满" + grantConditions + "节可赠送" + maxFreeGiven + "节";
                        isFreeGiven = true;
                    }

                } else {
                    // 每购买 grantConditions 节赠送 maxFreeGiven 节，按购买数量折算可赠上限
                    int allowedFree;
                    // A zero condition allows no free sessions and avoids dividing by zero.
                    if (grantConditions == 0)
                        allowedFree = grantConditions;
                    else
                        allowedFree = buyNum / grantConditions * maxFreeGiven;
                    if (buyNum < grantConditions) {
                        freeGivenStr = "超过最多可赠数量0节";
                        toastStr = "超过最多可赠数量0节，每购买" + grantConditions + "节才可赠送" + maxFreeGiven + "节";
                        isFreeGiven = true;
                    } else if (freeNum > allowedFree) {
                        freeGivenStr = "超过最多可赠数量" + allowedFree + "节";
                        toastStr = "超过最多可赠数量" + allowedFree + "节，每购买" + grantConditions + "节可赠送" + maxFreeGiven + "节";
                        isFreeGiven = true;
                    }
                    // The approval form carries the allowance computed for this purchase rather
                    // than the per-step gift.
                    maxFreeGiven = allowedFree;
                }

            }


        }
        // Saves directly when no gift rule is broken and either there is no minimum price or the
        // per-unit amount reaches it, e.g. 2700 over 10 is 270 against a minimum of 250; with 300
        // it goes to approval instead.
        if ((!isFreeGiven && selectSaleCourse.getMinPrice() == null) ||
                (!isFreeGiven && !(courseMemberAdd.getAmountDeduction() / buyCount < selectSaleCourse.getMinPrice()))) {
            save();
        } else {
            // Otherwise builds the approval payload from the order and the course.
            PreCourse preCourse = new PreCourse();
            preCourse.setNeedPostMess(new NeedPostMess());
            preCourse.setOtherMess(new OtherMess());
            preCourse.setNeedApproval(saleCourseData.getCourseApproval());
            preCourse.setTrainApproval(saleCourseData.getTrainApproval());
            preCourse.getNeedPostMess().setTraineeName(name);
            preCourse.getNeedPostMess().setTraineeId(courseMemberAdd.getTraineeId());
            preCourse.getNeedPostMess().setActivatedMode(courseMemberAdd.getActivatedMode());
            preCourse.getNeedPostMess().setActivatedInDays(courseMemberAdd.getActivatedInDays());
            preCourse.getNeedPostMess().setActivateMode(courseMemberAdd.getActivatedMode());
            preCourse.getNeedPostMess().setNotes(courseMemberAdd.getNotes());
            // Effective days of -1 mean a chosen date range, counted inclusively, so the same
            // start and end day gives 1; a parse failure leaves it unset.
            if (selectSaleCourse.getEffectiveDays() == -1) {
                try {
                    preCourse.getNeedPostMess().setEffectiveDay(DateUtils.compareDayDiff(courseMemberAdd.getStartDate(), courseMemberAdd.getEndDate(), "yyyy-MM-dd") + 1);
                } catch (Exception e) {

                }
            } else
                preCourse.getNeedPostMess().setEffectiveDay(selectSaleCourse.getEffectiveDays());
            // First-use activation has no fixed period, so the effective day is -1 and both dates
            // are cleared.
            if (courseMemberAdd.getActivatedMode() == ActivateMode.FirstTimeUse.value()) {
                preCourse.getNeedPostMess().setEffectiveDay(-1);
                courseMemberAdd.setStartDate("");
                courseMemberAdd.setEndDate("");
            }
            preCourse.getNeedPostMess().setAmount(courseMemberAdd.getAmount());
            preCourse.getNeedPostMess().setPayMethod1Amount(courseMemberAdd.getPayMethod1Amount());
            preCourse.getNeedPostMess().setSaleType((long) courseMemberAdd.getSaleType());
            preCourse.getNeedPostMess().setTraineeId(courseMemberAdd.getTraineeId());
            preCourse.getNeedPostMess().setCourseName(courseMemberAdd.getCourseName());
            preCourse.getNeedPostMess().setDepositIds(courseMemberAdd.getDepositIds());
            preCourse.getNeedPostMess().setCount(courseMemberAdd.getCount());
            preCourse.getNeedPostMess().setFreeCount(courseMemberAdd.getFreeCount());
            preCourse.getNeedPostMess().setMaxFreeGiven(maxFreeGiven);
            preCourse.getNeedPostMess().setFreeGivenStr(freeGivenStr);

            // The unit price is recomputed from the discounted amount over the count and written
            // back to the order as well.
            preCourse.getNeedPostMess().setCourseBuyUnitPrice(Utils.getDecimal(2, courseMemberAdd.getAmountDeduction() / (courseMemberAdd.getCount())));
            courseMemberAdd.setCourseBuyUnitPrice(preCourse.getNeedPostMess().getCourseBuyUnitPrice());
            preCourse.getNeedPostMess().setCardId(courseMemberAdd.getCardId());
            preCourse.getNeedPostMess().setStartDate(courseMemberAdd.getStartDate());
            preCourse.getNeedPostMess().setEndDate(courseMemberAdd.getEndDate());
            preCourse.getNeedPostMess().setSellerCommissions(courseMemberAdd.getSellerCommissions());
            preCourse.getNeedPostMess().setCouponDeductionAmount(courseMemberAdd.getCouponDeductionAmount());
            preCourse.getNeedPostMess().setCouponInstanceId(courseMemberAdd.getCouponInstanceId());
            preCourse.getNeedPostMess().setRightsOrderInstanceId(courseMemberAdd.getRightsOrderInstanceId());
            preCourse.getNeedPostMess().setRightsAmount(courseMemberAdd.getRightsAmount());
            preCourse.getNeedPostMess().setLevelBenefitAmount(courseMemberAdd.getLevelBenefitAmount());
            preCourse.getNeedPostMess().setLevelBenefitId(courseMemberAdd.getLevelBenefitId());


            if (selectSaleCourse.getMinPrice() != null) {
                preCourse.getOtherMess().setMinPrice(selectSaleCourse.getMinPrice());
            }
            preCourse.getOtherMess().setPrivateCourseTeachType(selectSaleCourse.getPrivateCourseTeachType());
            preCourse.getOtherMess().setTrainingCourse(selectSaleCourse.getTrainingCourse());
            preCourse.getOtherMess().setTypes(selectSaleCourse.getCardType());
            // An edited order carries its pre-course id so the approval applies to that order.
            if (isEdit) {
                preCourse.getOtherMess().setEdit(isEdit);
                preCourse.getOtherMess().setOrderId(courseMemberAdd.getPreCourseId());
            }

            // The course kind picks the approval flag; with approval the dialog leads to the
            // approval form, without it the dialog only closes so the user can change the order.
            boolean isApproval = isTraining ? saleCourseData.getTrainApproval() : saleCourseData.getCourseApproval();
            // A local builder that lists each reason on its own line with a bullet.
            StringBuilder hint = new StringBuilder();
            if (selectSaleCourse.getMinPrice() != null && courseMemberAdd.getAmountDeduction() / buyCount < selectSaleCourse.getMinPrice()) {
                hint.append("· 实收金额超过最低标准！");
            }
            if (isFreeGiven) {
                if (hint.length() > 0) {
                    hint.append("\n");
                }
                hint.append("· ").append(toastStr);
            }

            // The top activity hosts the dialog.
            UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(),
                    hint.toString(), isApproval ? "去审批" : "去修改", "", new CallBack() {
                @Override
                public void finish(String entity) {
                    super.finish(entity);
                    if (isApproval) {
                        ApprovalCardSubmitActivity.getNewInstance(aty, preCourse, courseMemberAdd, isTraining);
                    }

                }
            });
        }
    }
}
