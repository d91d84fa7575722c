/*
 * Shows one sold course per row with its name, sale type, main seller and amount, count,
 * activation mode, validity dates and notes. Each row also holds a nested DetailAssistantAdapter
 * list. It is filled from the course's seller commissions after leaving out the current trainer's
 * own entries and ordering sales assistants before membership assistants.
 */
package com.tortelin.trainer.adapter.saleCourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SaleCourseDetailAdapter extends BaseQuickAdapter<PreCourseDetail, BaseViewHolder> {

    public SaleCourseDetailAdapter(List<PreCourseDetail> data) {
        super(R.layout.sale_course_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCourseDetail item) {

        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        TextView tvCourseCount = helper.getView(R.id.tv_course_count);
        TextView tvCourseCountHint = helper.getView(R.id.tv_course_count_hint);
        TextView tvSaleType = helper.getView(R.id.tv_sale_type);
        TextView tvSaleName = helper.getView(R.id.tv_seller_name);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvActivateMode = helper.getView(R.id.tv_activate_mode);
        TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
        RecyclerView rvAssistTrainer = helper.getView(R.id.rv_assistant_trainer);
        RelativeLayout rlActivateMode = helper.getView(R.id.rl_activate_mode);
        RelativeLayout rlExpiryDate = helper.getView(R.id.rl_expiry_date);
        RelativeLayout rbBuyCount = helper.getView(R.id.rl_buy_count);


        // A fresh child adapter starts with no data each bind and is filled by setNewData at the
        // end of convert.
        BaseQuickAdapter<SellerCommission, BaseViewHolder> adapter = new DetailAssistantAdapter(null);
        rvAssistTrainer.setLayoutManager(new LinearLayoutManager(mContext));
        rvAssistTrainer.setHasFixedSize(true);
        rvAssistTrainer.setAdapter(adapter);

        tvCourseName.setText(item.getPrePrivateCourse().getCourseName());
        tvSaleType.setText(item.getPrePrivateCourse().getSaleTypeStr());
        // The first commission entry is shown as the main seller, so the commission list needs at
        // least one entry.
        tvSaleName.setText(item.getPrePrivateCourse().getSellerCommissions().get(0).getSellerName() + "￥" + item.getPrePrivateCourse().getSellerCommissions().get(0).getAmount());
        tvComment.setText(item.getPrePrivateCourse().getNotes());


        // Times cards label the count in sessions and add the free count when positive; other
        // cards label it in days.
        if (item.getPrePrivateCourse().getCardType().intValue() == CardType.TimesCard.value()) { //划卡次数
            tvCourseCountHint.setText("有效节数");
            if (item.getPrePrivateCourse().getFreeCount() > 0) {
                tvCourseCount.setText(item.getPrePrivateCourse().getCount() + "(含赠送" + item.getPrePrivateCourse().getFreeCount() + "节)");
            } else
                tvCourseCount.setText(item.getPrePrivateCourse().getCount() + "");

        } else {
            tvCourseCountHint.setText("有效天数");
            tvCourseCount.setText(item.getPrePrivateCourse().getCount() + "");
        }


        // Both rows are shown again first because first-use activation hides the expiry row and
        // holders are recycled.
        rlActivateMode.setVisibility(View.VISIBLE);
        rlExpiryDate.setVisibility(View.VISIBLE);

        if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.Immediately.value()) {
            tvActivateMode.setText("立即生效");

        } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.ActivatedInDays.value()) {
            // With a day count, a value of 7 shows "指定7天内生效"; without one a generic text is used.
            if(item.getPrePrivateCourse().getActivatedInDays()!=null)
                tvActivateMode.setText("指定" + item.getPrePrivateCourse().getActivatedInDays() + "天内生效");
            else
                tvActivateMode.setText("指定天数内生效");

        } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.ActivatedAtDay.value()) {
            tvActivateMode.setText("指定日期内生效");

        } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.FirstTimeUse.value()) {
            tvActivateMode.setText("首次使用生效");
            rlExpiryDate.setVisibility(View.GONE);
        }


        // Start and end dates are joined by "至" only when both exist. A single date is shown
        // alone, and neither gives "--".
        StringBuilder sbTime = new StringBuilder();
        if (!TextUtils.isEmpty(item.getPrePrivateCourse().getStartDate()))
            sbTime.append(item.getPrePrivateCourse().getStartDate());

        if (!TextUtils.isEmpty(item.getPrePrivateCourse().getEndDate())){

            if(sbTime.length()>0)
                sbTime.append("至");

            sbTime.append(item.getPrePrivateCourse().getEndDate());
        }

        if (sbTime.length()!=0)
            tvExpiryDate.setText(sbTime.toString());
        else
            tvExpiryDate.setText("--");



        //加载销售数据
        List<SellerCommission> list = new ArrayList<>(); //销售
        List<SellerCommission> membershipCommissions = new ArrayList<>(); //协助会籍

        // Entries whose seller id matches the logged-in trainer's id stay out of the nested list.
        // When the course has more than one commission, that entry's amount is appended to the
        // seller text. getSellerId() is called with equals, so it must be non-null.
        for (SellerCommission data : item.getPrePrivateCourse().getSellerCommissions()) {
                if (data.getSellerId().equals(UserInfoManager.getInstance().getTrainer().getId())) { //销售是当前用户
                    if (item.getPrePrivateCourse().getSellerCommissions().size() > 1) {
                        tvSaleName.append(" ￥" + data.getAmount());
                    }


                } else {
                    if (data.getPos()) {
                        membershipCommissions.add(data);
                    } else
                        list.add(data);
                }

        }

        // Sales assistants come first, then membership assistants, each group keeping its original
        // order.
        list.addAll(membershipCommissions); //协助销售数据在前,协助会籍在后
        adapter.setNewData(list);

    }
}
