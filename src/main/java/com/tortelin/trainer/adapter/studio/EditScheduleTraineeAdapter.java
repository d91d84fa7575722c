/*
 * Binds a schedule's trainee reservations into swipeable rows and keeps the per-trainee selected
 * and disabled flags that batch actions read. setDisableStatus computes the disabled flags and
 * reasons, which convert only displays, so it has to run before check mode can grey out rows.
 * getSelect, getSelectTraineeName and isSelectAll all skip completed and disabled trainees, so
 * they agree on which rows count. convert picks each row's layout from isScheduleDetail, isAdd,
 * isShowCheck and courseType, and registers child click ids for the hosting screen. The shared
 * openedSwipeLayout field keeps at most one swipe menu open.
 */
package com.tortelin.trainer.adapter.studio;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.studio.CourseReservationStatus;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class EditScheduleTraineeAdapter extends BaseQuickAdapter<CenterTraineeLight, BaseViewHolder> {
    /**
     * In add mode, rows offer the card picker when there is a choice and accept delete clicks
     * outside detail mode; otherwise swiping there is turned off.
     */
    boolean isAdd = true;
    /**
     * Check mode turns row taps into multi-select; change it through setShowCheck so every row is
     * redrawn.
     */
    boolean isShowCheck = false;
    /**
     * Chooses the detail branch of convert, with status badges and remarks, and is fixed at
     * construction.
     */
    boolean isScheduleDetail = false;
    /**
     * Compared with CourseType values: group courses never swipe, and their checked-in
     * reservations are shown as completed.
     */
    int courseType;

    /**
     * This constructor leaves courseType at 0 until setCourseType is called.
     */
    public EditScheduleTraineeAdapter(List<CenterTraineeLight> list, boolean isScheduleDetail) {
        super(R.layout.studio_schedule_trainee_item, list);
        this.isScheduleDetail = isScheduleDetail;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public EditScheduleTraineeAdapter(List<CenterTraineeLight> list, boolean isScheduleDetail, int courseType) {
        super(R.layout.studio_schedule_trainee_item, list);
        this.isScheduleDetail = isScheduleDetail;
        this.courseType = courseType;
    }

    /**
     * 获取已选中学员的预约id
     */
    public List<Long> getSelect() {
        // Ids come out in list order; with no data or no qualifying selection the result is an
        // empty list, never null.
        List<Long> selects = new ArrayList<>();
        for (CenterTraineeLight trainee : mData) {
            //排除掉已签到的和禁用的学员
            if (trainee.getStatus().intValue() != CourseReservationStatus.Completed.value() && !trainee.isDisable()) {
                if (trainee.isSelected()) {
                    selects.add(trainee.getReservationId());
                }
            }
        }
        return selects;
    }

    /**
     * 获取已选中的学员名字，以顿号隔开，超过两人时追加人数
     */
    public String getSelectTraineeName() {
        // Example: selected A, B and C give "A、B等3人". A is added at count 0, the separator and B
        // at count 1, C is only counted, and count 3 > 2 adds the suffix. Two selected give "A、B",
        // one gives just the name, none gives an empty string.
        StringBuilder string = new StringBuilder();
        int count = 0;
        for (CenterTraineeLight trainee : mData) {
            //排除掉已签到的和禁用的学员
            if (trainee.getStatus().intValue() != CourseReservationStatus.Completed.value() && !trainee.isDisable()) {
                if (trainee.isSelected()) {
                    if (count < 2) {
                        if (count == 1) {
                            string.append("、");
                        }
                        string.append(trainee.getTraineeName());
                    }
                    count++;
                }
            }

        }
        if (count > 2) {
            string.append("等" + count + "人");
        }
        return string.toString();
    }

    /**
     * 是否是添加状态
     */
    public boolean isAdd() {
        return isAdd;
    }

    /**
     * 判断是否全选
     */
    public boolean isSelectAll() {
        // True only when at least one eligible trainee exists and every eligible one is selected.
        // If every trainee is completed or disabled, count stays 0 and the result is false, so an
        // empty choice never reads as all selected.
        boolean isSelectAll = true;
        int count = 0;
        for (CenterTraineeLight trainee : mData) {
            //排除掉已签到的和禁用的学员
            if (trainee.getStatus().intValue() != CourseReservationStatus.Completed.value() && !trainee.isDisable()) {
                if (trainee.isSelected()) {
                    count++;
                } else {
                    isSelectAll = false;
                }
            }
        }
        if (count == 0) {
            return false;
        }
        return isSelectAll;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelectAll) {
        // Only disabled trainees are skipped here, so completed ones get the flag too, though
        // getSelect ignores them; the refresh redraws every check icon.
        for (CenterTraineeLight trainee : mData) {
            if (trainee.isDisable())
                continue;
            trainee.setSelected(isSelectAll);
        }
        notifyDataSetChanged();
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Completed reservations are always enabled. A frequency card with 0 uses left, or a value
     * card whose balance is below the group course cost, is disabled. A trainee still enabled
     * after that whose card is not usable is disabled as well. Example: a value card with remains2
     * "30" and a cost of 50 gives 30 < 50, so the trainee is disabled with the balance reason.
     */
    public void setDisableStatus() {
        for (CenterTraineeLight trainee : mData) {
            if (trainee.getStatus().intValue() == CourseReservationStatus.Completed.value()) {//已签到不禁用
                trainee.setDisable(false);
            } else {
                // An exception, such as a missing selected card or a remains2 that is not a
                // number, skips the rest of that trainee's checks and moves on to the next
                // trainee.
                try {
                    // A period card leaves the disable flag as it was before this call; only the
                    // card-state check below can then set it.
                    if (trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrainingPeriodCard.value()) {//期限卡直接跳过
                    }
                    //次数型卡，次数为0，禁用
                    else if (trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrainingFrequencyCard.value() || trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrialFrequencyCard.value()) {
                        if (Integer.parseInt(trainee.getSelectedCard().getRemains2()) == 0) {
                            trainee.setDisable(true);
                            trainee.setDisableDesc("次数不足");
                        } else {
                            trainee.setDisable(false);
                        }
                    }
                    //金额型卡，余额不足团课费用，禁用
                    else if (trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrainingValueCard.value()) {
                        if (trainee.getSelectedCard().getGroupCourseCostAmount() != null && Double.parseDouble(trainee.getSelectedCard().getRemains2()) < trainee.getSelectedCard().getGroupCourseCostAmount()) {
                            trainee.setDisable(true);
                            trainee.setDisableDesc("余额不足");
                        } else {
                            trainee.setDisable(false);
                        }
                    }
                    //卡状态不可用，禁用
                    if (!trainee.isDisable() && !trainee.isCardEnable()) {
                        trainee.setDisable(true);
                        if (trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrainingFrequencyCard.value() || trainee.getSelectedCard().getCardType().intValue() == MembershipCardType.TrialFrequencyCard.value()) {
                            trainee.setDisableDesc("已过期");
                        }else {
                            trainee.setDisableDesc("卡状态不可用");
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every row is refreshed because check mode changes swipe, delete and check-icon visibility in
     * convert.
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * The row whose swipe menu last opened, shared across all bindings.
     */
    SwipeLayout openedSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, CenterTraineeLight trainee) {
        helper.setText(R.id.tv_name, trainee.getTraineeName());
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(trainee.getPhoto(), trainee.getTraineeName(), trainee.getTraineeId());
        // getSelectedCard is dereferenced directly, so each trainee needs a card object even when
        // booked without one; an empty card name then shows the no-card label.
        if (!TextUtils.isEmpty(trainee.getSelectedCard().getCardName())) {
            helper.setText(R.id.tv_card_name, trainee.getSelectedCard().getCardName());
        } else {
            helper.setText(R.id.tv_card_name, "无卡预约");
        }
        // The picker arrow and its clicks appear only in add mode when the trainee has more than
        // one contract to choose from.
        if (trainee.getContracts().size() > 1 && isAdd) {
            helper.setVisible(R.id.iv_arrow, true);
            helper.addOnClickListener(R.id.tv_card_name);
            helper.addOnClickListener(R.id.iv_arrow);
        } else {
            helper.setVisible(R.id.iv_arrow, false);
        }
        TextView statusView = helper.getView(R.id.stv_status);
        final SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        // Closed on every bind because the view may be recycled from a row that was left swiped
        // open.
        swipeLayout.close();
        if (isScheduleDetail) {
            // The status is rewritten on the model itself during binding, so the rest of this
            // method, and later calls to getSelect and isSelectAll, treat the trainee as checked
            // in.
            if (courseType == CourseType.Group.value() && trainee.getStatus().intValue() == CourseReservationStatus.CheckIn.value()) {
                trainee.setStatus(CourseReservationStatus.Completed.value());
            }
            statusView.setVisibility(View.VISIBLE);
            // Registered for every status; the visibility and swipe settings below decide whether
            // the delete controls can be reached.
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.iv_delete);
            if (isShowCheck) {
                helper.setVisible(R.id.iv_delete, true);
                helper.setVisible(R.id.ll_comment, false);
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            } else {
                helper.setVisible(R.id.ll_comment, true);
                if (TextUtils.isEmpty(trainee.getRemark())) {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else {
                    helper.setVisible(R.id.tv_comment, true);
                    helper.setText(R.id.tv_comment, "备注：" + trainee.getRemark());
                }
                helper.addOnClickListener(R.id.ll_comment);
            }
            // 已签到或已请假的学员，只能编辑备注
            if (trainee.getStatus().intValue() == CourseReservationStatus.Completed.value() || trainee.getStatus().intValue() == CourseReservationStatus.OnLeave.value()) {
                swipeLayout.setSwipeEnabled(false);
                if (trainee.getStatus().intValue() == CourseReservationStatus.OnLeave.value()) {
                    statusView.setText("已请假");
                    statusView.setTextColor(mContext.getResources().getColor(R.color.white));
                    Drawable drawableStatus = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                            .setSolidColor(mContext.getResources().getColor(R.color.colorFont1))
                            .build();
                    statusView.setBackground(drawableStatus);
                } else {
                    // Group courses label completion as checked in; other course types show it as
                    // finished.
                    if (courseType == CourseType.Group.value()) {
                        statusView.setText("已签到");
                    } else {
                        statusView.setText("已完成");
                    }
                    statusView.setTextColor(mContext.getResources().getColor(R.color.colorGreen2));
                    Drawable drawableStatus = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                            .setSolidColor(mContext.getResources().getColor(R.color.white))
                            .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                            .setStrokeColor(mContext.getResources().getColor(R.color.colorGreen2))
                            .build();
                    statusView.setBackground(drawableStatus);
                }
                helper.getView(R.id.iv_check_status).setVisibility(View.GONE);
                helper.getView(R.id.v_check_status).setVisibility(View.GONE);
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                // The grey background marks the row as locked.
                helper.setBackgroundRes(R.id.rl_item, R.color.colorLine2);
            } else {
                // Pending reservations can be swiped to cancel, except in check mode, where taps
                // select instead.
                swipeLayout.setSwipeEnabled(true);
                if (isShowCheck) {
                    swipeLayout.setSwipeEnabled(false);
                    helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.rl_item, R.color.white);
                    helper.setVisible(R.id.iv_check_status, true);
                    helper.setVisible(R.id.v_check_status, true);
                    // The overlay view, not the icon, receives the selection click.
                    helper.addOnClickListener(R.id.v_check_status);
                    if (trainee.isSelected()) {
                        helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_check_true_3);
                    } else {
                        helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_check_false_3);
                    }
                    if (trainee.isDisable()) { // 禁用的学员勾选框置灰并显示原因
                        helper.getView(R.id.iv_check_status).setAlpha(0.2f);
                        // The reason is appended as a colored span to the card name set earlier in
                        // this bind, so it does not pile up across rebinds.
                        if (!TextUtils.isEmpty(trainee.getDisableDesc())) {
                            TextView tvCardName = helper.getView(R.id.tv_card_name);
                            CharSequence appendStr = new SpanUtils()
                                    .append(" " + trainee.getDisableDesc())
                                    .setForegroundColor(mContext.getResources().getColor(R.color.color4))
                                    .create();

                            tvCardName.append(appendStr);
                        }
                    } else {
                        helper.getView(R.id.iv_check_status).setAlpha(1f);
                    }
                } else {
                    helper.getView(R.id.iv_check_status).setVisibility(View.GONE);
                    helper.getView(R.id.v_check_status).setVisibility(View.GONE);
                    helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                }
                // The badge text is the enum's toString for the numeric status.
                statusView.setText(CourseReservationStatus.valueOf(trainee.getStatus().intValue()).toString());
                statusView.setTextColor(mContext.getResources().getColor(R.color.colorOrange2));
                Drawable drawableStatus = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                        .setSolidColor(mContext.getResources().getColor(R.color.white))
                        .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                        .setStrokeColor(mContext.getResources().getColor(R.color.colorOrange2))
                        .build();
                statusView.setBackground(drawableStatus);
            }
            // This trainer-level setting hides the cancel icon and blocks swiping, overriding
            // every earlier choice in detail mode.
            if (UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()) {
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                swipeLayout.setSwipeEnabled(false);
            }
        } else {
            // Outside detail mode, non-add rows are read-only, add rows pass delete clicks to the
            // host, and check icons stay hidden.
            if (!isAdd) {
                swipeLayout.setSwipeEnabled(false);
                if (isShowCheck) {
                    helper.setVisible(R.id.iv_delete, false);
                }
            } else {
                if (isShowCheck) {
                    swipeLayout.setSwipeEnabled(false);
                }
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.iv_delete);
            }
            helper.getView(R.id.iv_check_status).setVisibility(View.GONE);
            helper.getView(R.id.v_check_status).setVisibility(View.GONE);
        }

        // Applied after every branch above, so a group course row can never swipe.
        if (courseType == CourseType.Group.value()) {
            swipeLayout.setSwipeEnabled(false);
        }
        helper.addOnClickListener(R.id.riv_head).addOnClickListener(R.id.tv_name);
        // Cleared first because a recycled SwipeLayout would otherwise gain one more listener on
        // each bind.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // 同一时间只保留一个展开的条目
                if (openedSwipeLayout != null && openedSwipeLayout != swipeLayout) {
                    openedSwipeLayout.close();
                }
                openedSwipeLayout = swipeLayout;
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
