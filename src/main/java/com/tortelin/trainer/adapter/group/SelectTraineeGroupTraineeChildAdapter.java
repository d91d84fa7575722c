/*
 * Binds one member row inside an expanded group: remaining/bought count, name, avatar, flag color
 * and selection checkbox. It runs in one of two modes. With isSelectBuyLogs false and
 * courseGroupId 0, the checkbox is shown and members holding any count get a select tap. Otherwise
 * the checkbox is hidden and the nested list is filled with a PrivateGroupTraineeBuyLogAdapter,
 * whose item taps post a GroupCourseSelectTraineeDepositEvent. Taps on the course-detail, avatar,
 * name and select views are handled by the listener SelectTraineeGroupAdapter sets on this
 * adapter.
 */
package com.tortelin.trainer.adapter.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.privateGroupCourse.PrivateGroupTraineeBuyLogAdapter;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.event.traineeGroup.GroupCourseSelectTraineeDepositEvent;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassTraineeForGroupActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择会员--所有分组-->单个会员
 */
public class SelectTraineeGroupTraineeChildAdapter extends BaseQuickAdapter<PrivateCourseGroupMember, BaseViewHolder> {


    /**
     * Holds the same list reference that is passed to the base adapter.
     */
    private List<PrivateCourseGroupMember> list = null;
    boolean isSelectBuyLogs = false;
    int selectedNum = 0;
    /**
     * The group's position in SelectTraineeGroupAdapter when this adapter was built; sent as the
     * group index in deposit events.
     */
    int parentPos;
    long courseGroupId;

    public SelectTraineeGroupTraineeChildAdapter(List<PrivateCourseGroupMember> list, int parentPos, boolean isSelectBuyLogs, long courseGroupId) {
        super(R.layout.activity_trainee_child_item, list);
        this.list = list;
        this.isSelectBuyLogs = isSelectBuyLogs;
        this.parentPos = parentPos;
        this.courseGroupId = courseGroupId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseGroupMember data) {
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        final TextView tvName = helper.getView(R.id.tv_name);
        final TextView catalog = helper.getView(R.id.catalog);
        CircleColorFlag ccfFlag = helper.getView(R.id.ccf_flag);
        TextView tvNone = helper.getView(R.id.tv_none);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        View ivArrow = helper.getView(R.id.iv_arrow);
        final RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        swipeLayout.setSwipeEnabled(false);

        // Reset on every bind because holders are recycled.
        catalog.setVisibility(View.GONE);
        tvNone.setVisibility(View.GONE);
        tvDesc.setVisibility(View.VISIBLE);

        // The card type and flag are unboxed with intValue(), so both must be non-null. Month
        // cards show remaining over bought days, for example remains 12 and buyCount 30 give
        // "12/30天", with 12 in the primary color.
        if (data.getCardType().intValue() == CardType.MonthCard.value()) {
            CharSequence spannableString = new SpanUtils()
                    .append("" + data.getRemains()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("/" + data.getBuyCount() + "天").create();
            tvDesc.setText(spannableString);
        } else {
            // A member with neither count shows a red 0 followed by the unit defined on
            // ScheduleGroupClassTraineeForGroupActivity.
            if (data.getRemains() == null && data.getBuyCount() == null) {
                CharSequence spannableString = new SpanUtils()
                        .append("0").setForegroundColor(mContext.getResources().getColor(R.color.colorRed))
                        .append(ScheduleGroupClassTraineeForGroupActivity.unit).create();
                tvDesc.setText(spannableString);
            } else {
                // Other card types show sessions, for example remains 3 and buyCount 10 give
                // "3/10节".
                CharSequence spannableString = new SpanUtils()
                        .append("" + data.getRemains()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .append("/" + data.getBuyCount() + "节").create();
                tvDesc.setText(spannableString);
            }
        }
        cbSelect.setVisibility(View.VISIBLE);
        // Only mirrors the model's flag; the select tap is posted as an event by the parent
        // adapter, and whoever handles it must update isSelect and rebind.
        cbSelect.setChecked(data.isSelect());

        tvName.setText(data.getTraineeName());
        ImageTextView headView = helper.getView(R.id.riv_head);
        headView.setImage(data.getTraineePhoto(), data.getTraineeName(), data.getTraineeId());
        ccfFlag.setColor(FlagColorEnum2.valueOf(data.getFlag().intValue()).resId());
        ivArrow.setVisibility(View.VISIBLE);

        // These ids reach the child-click listener set by SelectTraineeGroupAdapter.
        helper.addOnClickListener(R.id.v_course_detail).addOnClickListener(R.id.riv_head).addOnClickListener(R.id.tv_name);

        if (!isSelectBuyLogs) {
            // The select tap is added only for a member with at least one count and no course
            // group, so members with neither count cannot be selected.
            if ((data.getRemains() != null || data.getBuyCount() != null) && courseGroupId == 0) {
                helper.addOnClickListener(R.id.v_select);
            }
        }

        // Members with neither count get the disabled checkbox image, the same members that got no
        // select tap above.
        if (data.getRemains() == null && data.getBuyCount() == null) {
            cbSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_check_disable));
        } else {
            cbSelect.setBackground(mContext.getResources().getDrawable(R.drawable.selector_checkbox));
        }

        //编辑情况，呈现购课记录数据
        if (isSelectBuyLogs || courseGroupId > 0) {
            // A new buy-log adapter is built on every bind from this member's data.
            PrivateGroupTraineeBuyLogAdapter adapter = new PrivateGroupTraineeBuyLogAdapter(isSelectBuyLogs, data);

            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // The event carries the buy-log adapter itself plus group, member and log
                    // indexes; the member position is read at click time.
                    EventBus.getDefault().post(new GroupCourseSelectTraineeDepositEvent(adapter, parentPos, helper.getAdapterPosition(), position));
                }
            });

            // Hides the checkbox made visible earlier in this bind, because in this mode selection
            // happens through the buy-log list.
            cbSelect.setVisibility(View.GONE);
        }
    }
}
