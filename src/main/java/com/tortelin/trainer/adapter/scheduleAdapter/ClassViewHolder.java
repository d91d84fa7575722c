/*
 * Binds one purchase record (a PrivateCourseDeposit) of a private course into a child row of the
 * schedule course list. The constructor looks up the row's views once, and bind fills them from
 * the course and purchase, wires the row, history and contract clicks, and toggles status, divider
 * and period views. The includeZeroRemainDeposit flag switches between a read-only view mode that
 * shows notes, trainer and history and a select mode where a valid row click posts a
 * CourseSelectEvent on the default EventBus. Views that a layout may lack are null-checked before
 * use.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ClassViewHolder extends ChildViewHolder {

    /**
     * Generic value slots: slot 1 holds the price, slot 2 the purchase and trainer text, and slot
     * 3 the remaining/total count.
     */
    private TextView tv_val_1;
    private TextView tv_val_2;
    private TextView tv_val_3;
    private TextView tv_status;
    private TextView tv_course_period;
    private RelativeLayout rl;
    private ImageView iv_circle;
    private View line;
    private TextView tv_expiry_date;
    private TextView tv_buy_date;

    //附加信息
    private TextView tv_notes;
    private TextView tv_trainer;
    private LinearLayout ll_course_history;
    private RelativeLayout rl_protocol;
    //是否包含已结束的课程
    private boolean includeZeroRemainDeposit;

    /**
     * Notes, trainer and history views are looked up only in view mode, so in select mode they
     * stay null until bind.
     */
    public ClassViewHolder(View itemView, boolean includeZeroRemainDeposit) {
        super(itemView);
        this.includeZeroRemainDeposit = includeZeroRemainDeposit;
        tv_val_1 = itemView.findViewById(R.id.tv_val_1);
        tv_val_2 = itemView.findViewById(R.id.tv_val_2);
        tv_val_3 = itemView.findViewById(R.id.tv_val_3);
        tv_status = itemView.findViewById(R.id.tv_status);
        rl = itemView.findViewById(R.id.rl);
        rl_protocol = itemView.findViewById(R.id.rl_protocol);
        line = itemView.findViewById(R.id.line);
        iv_circle = itemView.findViewById(R.id.iv_circle);
        tv_expiry_date = itemView.findViewById(R.id.tv_expiry_date);
        tv_buy_date = itemView.findViewById(R.id.tv_buy_date);
        tv_course_period = itemView.findViewById(R.id.tv_course_period);
        if (includeZeroRemainDeposit) {
            tv_notes = itemView.findViewById(R.id.tv_notes);
            tv_trainer = itemView.findViewById(R.id.tv_trainer);
            ll_course_history = itemView.findViewById(R.id.ll_course_history);
        }
    }

    private SpannableString addForeColorSpan(String text, int fontSize, int strB, int strE) {
        SpannableString styledText = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary));
        styledText.setSpan(foregroundColorSpanBlue, strB, strE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    /**
     * The bind flag must match the constructor flag, because the view-mode branch writes to
     * tv_notes and ll_course_history, which are only looked up when the constructor flag is true.
     */
    public void bind(PrivateCourseInfo item, PrivateCourseDeposit section, boolean includeZeroRemainDeposit) {
        // Times cards show the unit price per session; any other card type shows the total price.
        if (item.getCardType() == CardType.TimesCard.value()) {
            tv_val_1.setText("单价：" + section.getBuyUnitPrice() + "元");
        } else {
            tv_val_1.setText("总价：" + section.getTotalPrice() + "元");
        }
        // View mode packs purchase time and selling trainer into one two-line text. Select mode
        // splits purchase date and end date into their own views and shows only the seller in slot
        // 2.
        if (includeZeroRemainDeposit) {
            tv_val_2.setText("购课时间：" + section.getBuyTs() + "\n售课教练：" + section.getTrainerName());
        } else {
            tv_buy_date.setText("购课时间：" + section.getBuyTs());
            tv_expiry_date.setText("有效期至：" + section.getEndDate());
            tv_val_2.setText("售课：" + section.getTrainerName());
        }
        // Builds "sale type: remains/total" with the remaining count in green. The unit is
        // sessions for times cards and days otherwise, so 3 of 10 on a times card reads 3/10
        // sessions.
        tv_val_3.setText(Html.fromHtml(CourseSaleType.valueOf(section.getSaleType()) + "：<font color=\"#12C48B\">" + section.getRemains() + "</font>/" + section.getTotal() + (item.getCardType() == CardType.TimesCard.value() ? "节" : "天")));
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In view mode a row tap does nothing; only select mode can pick a contract.
                if (includeZeroRemainDeposit) {
                    // 查看模式下不可选课
                } else {
                    if (section.isExpiry()) {
                        ViewInject.toast("该私教合同已过期");
                    } else if (section.getPeriodReserved() != null && section.getPeriodTotal() != null && section.getPeriodTotal() > 0 && section.getPeriodTotal() - section.getPeriodReserved() <= 0) {
                        ViewInject.toast("有效期内无剩余可约课时");
                    } else {
                        EventBus.getDefault().post(new CourseSelectEvent(item, section));
                    }
                }

            }
        });
        // Hides the divider under the last purchase of the course. For a course with 3 children,
        // position 2 hides it and positions 0 and 1 show it.
        if (getChildAdapterPosition() == item.getChildList().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if (includeZeroRemainDeposit) {
            try {
                // When DateUtils.compareDayDiff reports more than 3650 days for the start date,
                // the expiry shows as "--" instead of a date.
                if (!TextUtils.isEmpty(section.getStartDate()) && DateUtils.compareDayDiff(DateUtils.str2Timestamp(section.getStartDate(), "yyyy-MM-dd")) > 3650) {
                    tv_expiry_date.setText("有效期：--");
                } else {
                    tv_expiry_date.setText("有效期：" + section.getExpiryDateString());
                }
            } catch (Exception e) {
                tv_expiry_date.setText("有效期：" + section.getExpiryDateString());
            }
            tv_notes.setText("备注：" + section.getRemarks());
            ll_course_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the purchase history from the top activity of the app's stack, passing
                    // whether the purchase is a month card.
                    CourseHistoryListActivity.getNewInstance(KJActivityStack.create().topActivity(), section, item.getCourseName(), section.getCardType() == CardType.MonthCard.value());
                }
            });
        }
        // The expired badge and the circle icon are mutually exclusive: an expired contract shows
        // the badge and hides the circle.
        if (tv_status != null) {
            if (section.isExpiry()) {
                tv_status.setVisibility(View.VISIBLE);
                if (iv_circle != null) {
                    iv_circle.setVisibility(View.GONE);
                }
            } else {
                tv_status.setVisibility(View.GONE);
                if (iv_circle != null) {
                    iv_circle.setVisibility(View.VISIBLE);
                }
            }
        }
        if (tv_trainer != null) {
            tv_trainer.setText("上课教练：" + section.getCourseTrainers());
        }
        if (rl_protocol != null) {
            // The contract row stays visible if either an electronic contract URL or at least one
            // protocol photo exists.
            if (TextUtils.isEmpty(section.getElectronicContractUrl()) && section.getProtocolPhotos().size() == 0) {
                rl_protocol.setVisibility(View.GONE);
            } else {
                rl_protocol.setVisibility(View.VISIBLE);
            }
            rl_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The electronic PDF contract takes priority over the photo gallery when both
                    // are present.
                    if (!TextUtils.isEmpty(section.getElectronicContractUrl())) {
                        PdfWebViewActivity.getNewInstance(KJActivityStack.create().topActivity(), section.getElectronicContractUrl());
                    } else {
                        ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(), (ArrayList<String>) section.getProtocolPhotos(), 1,false);
                    }
                }
            });
        }
        // The period summary shows only for contracts with a non-null, non-zero period count and
        // is hidden otherwise.
        if (tv_course_period != null && section.getPeriodSize() != null && section.getPeriodSize() != 0) {
            tv_course_period.setText("共" + section.getPeriodSize() + "期，合同总剩余可约课时" + section.getRemainReserveTotal() + "/" + section.getPeriodTotal());
            tv_course_period.setVisibility(View.VISIBLE);
        } else if (tv_course_period != null) {
            tv_course_period.setVisibility(View.GONE);
        }
    }

    private SpannableString addForeColorSpan(String text, int fontSize, int strB, int strE, int selectCount) {
        SpannableString styledText = new SpannableString(text);
        AbsoluteSizeSpan absolutesizespan = new AbsoluteSizeSpan(fontSize, true);
        ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary));
        styledText.setSpan(new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary)), 3, strE, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(foregroundColorSpanBlue, strE + 1, strE + 1 + selectCount, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(absolutesizespan, strB, strE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
}
