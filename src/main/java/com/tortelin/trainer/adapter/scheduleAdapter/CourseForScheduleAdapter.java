/*
 * Lists the courses a trainee has bought for the scheduling screen, one row per PrivateCourseInfo,
 * built with BaseQuickAdapter. Courses given free by the trainer and times cards with no purchase
 * records are selected straight from the row by posting a CourseSelectEvent with no purchase. All
 * other courses expand into a nested RecyclerView of their purchase records driven by
 * CourseForScheduleChildAdapter. The expanded state lives on the item, so rebinding a recycled row
 * restores it, and the includeZeroRemainDeposit flag is passed down to every child adapter.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排班课表  教练购买课程列表
 */

public class CourseForScheduleAdapter extends BaseQuickAdapter<PrivateCourseInfo, BaseViewHolder> {

    //是否包含已结束的课程
    private boolean includeZeroRemainDeposit;

    public CourseForScheduleAdapter(List<PrivateCourseInfo> data, boolean includeZeroRemainDeposit) {
        super(R.layout.activity_schedule_class_section_item, data);
        this.includeZeroRemainDeposit = includeZeroRemainDeposit;
    }

    /**
     * Returns true only when every purchase record is expired. A null list returns false, while an
     * empty list returns true because the loop never runs. One unexpired record among three makes
     * it false.
     */
    public boolean isExpire(PrivateCourseInfo section) {
        if (section.getBuyLogs() == null) {
            return false;
        }
        for (PrivateCourseDeposit classSection : section.getBuyLogs()) {
            if (!classSection.isExpiry()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseInfo item) {
        helper.setText(R.id.tv_duration_val, item.getDuration() + "分钟");
        RecyclerView rv = helper.getView(R.id.rv);
        View vRvLine = helper.getView(R.id.v_rv_line);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageTextView rivHead = helper.getView(R.id.riv_head);
        TextView tvShareTraineeHint = helper.getView(R.id.tv_share_trainee_hint);
        TextView tvShareName = helper.getView(R.id.tv_share_name);
        // A freely given course has no purchase records to pick, so the row posts a selection
        // without one and the list and arrow stay hidden.
        if (item.getFreelyGivenByTrainer()) {
            helper.setText(R.id.tv_class_name, item.getCourseName());
            helper.setVisible(R.id.tv_free, true);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CourseSelectEvent(item, null));
                }
            });
            rv.setVisibility(View.GONE);
            vRvLine.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            // Only times cards append "available/bought sessions" to the name, with the available
            // count in green, for example 4/10.
            if (item.getCardType() == CardType.TimesCard.value()) {
                helper.setText(R.id.tv_class_name, Html.fromHtml(item.getCourseName() + " <font color=\"#12C48B\">" + item.getAvailableCount() + "</font>/" + item.getBuyCount() + "节"));
            } else {
                helper.setText(R.id.tv_class_name, item.getCourseName());
            }
            helper.setVisible(R.id.tv_free, false);
            // A times card with no purchase records is selected directly like a free course. A
            // non-times card with an empty list still takes the expandable path.
            if (item.getCardType() == CardType.TimesCard.value() && item.getChildList().size() == 0) {//课程类型为按次收费且无课时
                rv.setVisibility(View.GONE);
                vRvLine.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CourseSelectEvent(item, null));
                    }
                });
            } else {
                ivArrow.setVisibility(View.VISIBLE);
                // The arrow points up at rotation 0 when expanded and down at 180 when collapsed.
                if (item.getExpand()) {
                    rv.setVisibility(View.VISIBLE);
                    vRvLine.setVisibility(View.VISIBLE);
                    ivArrow.setRotation(0);
                } else {
                    rv.setVisibility(View.GONE);
                    vRvLine.setVisibility(View.GONE);
                    ivArrow.setRotation(180);
                }
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle flips the flag on the item and updates the views directly,
                        // without notifying the adapter, so the row keeps its position.
                        item.setExpand(!item.getExpand());
                        if (item.getExpand()) {
                            rv.setVisibility(View.VISIBLE);
                            vRvLine.setVisibility(View.VISIBLE);
                            ivArrow.setRotation(0);
                        } else {
                            rv.setVisibility(View.GONE);
                            vRvLine.setVisibility(View.GONE);
                            ivArrow.setRotation(180);
                        }
                    }
                });
                // A new child adapter is created on every bind, so the nested list always reflects
                // the item's current child list.
                CourseForScheduleChildAdapter courseForScheduleChildAdapter = new CourseForScheduleChildAdapter(item.getChildList(), item, includeZeroRemainDeposit);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(courseForScheduleChildAdapter);
                rv.setHasFixedSize(true);
            }
        }
        // The section-level status label is always hidden here; expiry is shown per purchase in
        // the child rows.
        helper.setVisible(R.id.tv_status, false);
        // A null or non-positive share trainee id means the card is not shared, so the avatar,
        // hint and name are hidden.
        if (item.getShareTraineeId() == null || item.getShareTraineeId() <= 0) {//如果不是分享卡就隐藏
            tvShareTraineeHint.setVisibility(View.GONE);
            rivHead.setVisibility(View.GONE);
            tvShareName.setVisibility(View.GONE);
        } else {
            rivHead.setVisibility(View.VISIBLE);
            tvShareTraineeHint.setVisibility(View.VISIBLE);
            tvShareName.setVisibility(View.VISIBLE);
            tvShareName.setText(item.getShareTraineeName());
            // A shared card hides the expand arrow even on the expandable path, although a row tap
            // still toggles the list.
            ivArrow.setVisibility(View.GONE);
            ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getShareTraineePhoto(), item.getShareTraineeName(), item.getShareTraineeId());
        }
    }
}
