/*
 * Renders each PrivateCourseDeposit (one purchased private-course contract) as a list row showing
 * price, remaining count, a contract summary, the selling trainer, purchase time and validity. The
 * shared PrivateCourseInfo decides whether amounts are counted in lessons (times card) or days,
 * and whether unit price or total price is shown. The includeZeroRemainDeposit flag picks one of
 * two modes. When false, tapping a row checks expiry and the period quota, then posts a
 * CourseSelectEvent on EventBus. When true, the tap does nothing and the row instead shows notes,
 * trainers, shared trainees, course history and protocol links that open other screens.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.CourseSaleType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.CourseHistoryListActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.ShareListActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseForScheduleChildAdapter extends BaseQuickAdapter<PrivateCourseDeposit, BaseViewHolder> {



    /**
     * View references are reassigned on every convert call, so they only ever point at the row
     * currently being bound; click listeners capture the item rather than these fields.
     */
    private TextView tv_val_1;
    private TextView tv_val_2;
    private TextView tv_val_3;

    private TextView tv_status;
    private ImageView iv_circle;
    private TextView tv_course_name;
    private TextView tv_course_group;
    private RelativeLayout rl;
    private TextView tv_expiry_date;
    private TextView tv_buy_date;
    private TextView tv_notes;
    private TextView tv_trainer;
    private TextView tv_share_trainee;
    private TextView tv_course_history;
    private LinearLayout ll_operate;
    private TextView tv_protocol;
    private TextView tv_course_period;
    /**
     * Shared by every row; its card type drives the price label and the lesson/day unit for all
     * deposits in this list.
     */
    PrivateCourseInfo privateCourseInfo;
    /**
     * Fixed for the adapter's lifetime and selects the detail mode (true) or the selection mode
     * (false) for every row.
     */
    private boolean includeZeroRemainDeposit;



    public CourseForScheduleChildAdapter(@Nullable List<PrivateCourseDeposit> data, PrivateCourseInfo privateCourseInfo, boolean includeZeroRemainDeposit) {
        super(R.layout.activity_schedule_class_child_item, data);
        this.privateCourseInfo = privateCourseInfo;
        this.includeZeroRemainDeposit = includeZeroRemainDeposit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrivateCourseDeposit item) {



        tv_val_1 = helper.getView(R.id.tv_val_1);
        tv_val_2 = helper.getView(R.id.tv_val_2);
        tv_val_3 = helper.getView(R.id.tv_val_3);
        tv_status = helper.getView(R.id.tv_status);
        tv_course_name = helper.getView(R.id.tv_course_name);
        tv_course_group = helper.getView(R.id.tv_course_group);
        rl = helper.getView(R.id.rl);
        iv_circle = helper.getView(R.id.iv_circle);
        tv_expiry_date = helper.getView(R.id.tv_expiry_date);
        tv_buy_date = helper.getView(R.id.tv_buy_date);
        tv_course_period = helper.getView(R.id.tv_course_period);
        tv_notes = helper.getView(R.id.tv_notes);
        tv_trainer = helper.getView(R.id.tv_trainer);
        tv_share_trainee = helper.getView(R.id.tv_share_trainee);
        tv_course_history = helper.getView(R.id.tv_course_history);
        tv_protocol = helper.getView(R.id.tv_protocol);
        ll_operate = helper.getView(R.id.ll_operate);

        SpanUtils spanUtils = new SpanUtils();


        // A times card shows the per-lesson price; every other card type shows the contract's
        // total price.
        if (privateCourseInfo.getCardType() == CardType.TimesCard.value()) {
            spanUtils.append("单价：" + item.getBuyUnitPrice() + "元")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText));
        } else {
            spanUtils.append("总价：" + item.getTotalPrice() + "元")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText));
        }

        // Builds remaining/total with the unit, e.g. remains 3 and total 10 on a times card gives
        // "剩余：3/10节" with the 3 in the primary colour.
        spanUtils.append("  剩余：").setForegroundColor(mContext.getResources().getColor(R.color.colorFont13))
                .append(item.getRemains() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                .append("/" + item.getTotal() + (privateCourseInfo.getCardType() == CardType.TimesCard.value() ? "节" : "天")).setForegroundColor(mContext.getResources().getColor(R.color.colorFont13));
        // Splits out gifted lessons. With total 12, freeCount 2 and freeRemains 1 this appends
        // "(购买10节+赠送1节)": the bought part is total minus freeCount, while the gifted part shows
        // what is still left.
        if (item.getFreeCount()>0)
        {
            spanUtils.append("(购买"+(item.getTotal()-item.getFreeCount())+"节").setForegroundColor(mContext.getResources().getColor(R.color.colorFont13));
            spanUtils.append("+赠送"+item.getFreeRemains()+"节").setForegroundColor(mContext.getResources().getColor(R.color.colorOrange));
            spanUtils.append(")").setForegroundColor(mContext.getResources().getColor(R.color.colorFont13));
        }


        tv_val_1.setText(spanUtils.create());

        // The contract line uses the full free count, not the remaining one, and gets the sale
        // type text from CourseSaleType.valueOf on the stored int.
        String contract = "合同：" + item.getTotalPrice() + "元/" + CourseSaleType.valueOf(item.getSaleType()) + "/" + item.getTotal() + (privateCourseInfo.getCardType() == CardType.TimesCard.value() ? "节" : "天");

        if(item.getFreeCount()>0){
            contract+="(赠送"+item.getFreeCount()+"节)";
        }

        tv_val_3.setText(contract);

        tv_val_2.setText("售课教练：" + item.getTrainerName());
        tv_buy_date.setText("购课时间：" + item.getBuyTs());
        // In detail mode this text is replaced further down by the validity text.
        tv_expiry_date.setText("有效期至：" + item.getEndDate());

        // The listener is rebound on every bind because row views are recycled between deposits.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (includeZeroRemainDeposit) {

                } else {

                    if (item.isExpiry()) {
                        ViewInject.toast("该私教合同已过期");
                        //过期不能预约
                        return;
                    }
                    // The quota check runs only when both period values are present and
                    // periodTotal is positive. With total 4 and reserved 4 the difference is 0, so
                    // the tap is blocked; a null value or a zero total skips the check.
                    if (item.getPeriodReserved() != null && item.getPeriodTotal() != null && item.getPeriodTotal() > 0 && item.getPeriodTotal() - item.getPeriodReserved() <= 0) {
                        ViewInject.toast("有效期内无剩余可约课时");
                        return;
                    }

                    // The event carries both the course info and the chosen deposit to whatever
                    // subscriber handles the selection.
                    EventBus.getDefault().post(new CourseSelectEvent(privateCourseInfo, item));
                }

            }
        });

        // An expired deposit shows the status label instead of the selection circle; detail mode
        // hides the circle afterwards in either case.
        if (item.isExpiry()) {
            tv_status.setVisibility(View.VISIBLE);
            iv_circle.setVisibility(View.GONE);
        } else {
            tv_status.setVisibility(View.GONE);
            iv_circle.setVisibility(View.VISIBLE);
        }

        // Every visibility, enabled and alpha value is set explicitly because a recycled row may
        // still carry a hidden share link or a disabled history link from an earlier bind.
        if (includeZeroRemainDeposit) {
            //显示备注
            tv_notes.setVisibility(View.VISIBLE);
            ll_operate.setVisibility(View.VISIBLE);
            tv_trainer.setVisibility(View.VISIBLE);
            tv_share_trainee.setVisibility(View.VISIBLE);
            tv_course_history.setVisibility(View.VISIBLE);
            iv_circle.setVisibility(View.GONE);
            tv_course_history.setEnabled(true);
            tv_course_history.setAlpha(1f);
            try {
                // A start date that cannot be parsed as yyyy-MM-dd falls into the catch, which
                // shows the same expiry string as the normal branch.
                if (!TextUtils.isEmpty(item.getStartDate()) && DateUtils.compareDayDiff(DateUtils.str2Timestamp(item.getStartDate(), "yyyy-MM-dd")) > 10 * 365) {
                    // The placeholder "--" stays only when the deposit has no end date.
                    tv_expiry_date.setText("有效期：--");
                    //如果生效日期比今天大10年 不可查看历史
                    tv_course_history.setEnabled(false);
                    tv_course_history.setAlpha(0.5f);
                    if (!TextUtils.isEmpty(item.getEndDate())) {
                        tv_expiry_date.setText("有效期：" + item.getEndDate());
                    }
                } else {
                    tv_expiry_date.setText("有效期：" + item.getExpiryDateString());
                }
            } catch (Exception e) {
                tv_expiry_date.setText("有效期：" + item.getExpiryDateString());
            }

            tv_notes.setText("备注：" + item.getRemarks());
            tv_course_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The month-card flag comes from the deposit's own card type, not from the
                    // shared course info.
                    CourseHistoryListActivity.getNewInstance(KJActivityStack.create().topActivity(), item, privateCourseInfo.getCourseName(), item.getCardType() == CardType.MonthCard.value());
                }
            });

            // The protocol link is hidden only when there is neither an electronic contract URL
            // nor any protocol photo; getProtocolPhotos must be non-null for the size call.
            if (TextUtils.isEmpty(item.getElectronicContractUrl()) && item.getProtocolPhotos().size() == 0) {
                tv_protocol.setVisibility(View.GONE);
            } else {
                tv_protocol.setVisibility(View.VISIBLE);
                tv_protocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An electronic contract takes precedence, opening as a PDF web view;
                        // otherwise the photos open in the image pager.
                        if (!TextUtils.isEmpty(item.getElectronicContractUrl())) {
                            PdfWebViewActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getElectronicContractUrl());
                        } else {
                            // The cast requires the photo list to actually be an ArrayList,
                            // otherwise a ClassCastException is thrown on tap.
                            ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(), (ArrayList<String>) item.getProtocolPhotos(), 1, false);
                        }
                    }
                });

            }

            // getShareTrainees must be non-null; the link opens the share list by deposit id only
            // when at least one trainee shares the contract.
            if (item.getShareTrainees().size() > 0) {
                tv_share_trainee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareListActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getDepositId());
                    }
                });
            } else {
                tv_share_trainee.setVisibility(View.GONE);
            }
            tv_trainer.setText("上课教练：" + item.getCourseTrainers());


        } else {
            // The null check lets layouts without this view still bind. With periodSize 3,
            // remainReserveTotal 5 and periodTotal 12 the text reads "共3期，合同总剩余可约课时5/12"; a null
            // or zero periodSize hides the line.
            if (tv_course_period != null && item.getPeriodSize() != null && item.getPeriodSize() != 0) {
                tv_course_period.setText("共" + item.getPeriodSize() + "期，合同总剩余可约课时" + item.getRemainReserveTotal() + "/" + item.getPeriodTotal());
                tv_course_period.setVisibility(View.VISIBLE);
            } else if (tv_course_period != null) {
                tv_course_period.setVisibility(View.GONE);
            }

        }






    }
}
