/*
 * Feeds a member avatar grid for a private group course, with a trailing placeholder member that
 * renders as an "add member" cell. setData appends that placeholder while fewer than maxNum
 * members (10 by default) are present. convert treats any item whose trainee name is empty as the
 * placeholder. Taps post an AddMemberEvent, or a DeleteMemberEvent with the adapter position, on
 * the default EventBus. type decides whether the trainer's setting to hide the cancel button can
 * suppress the delete icons.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.event.AddMemberEvent;
import com.tortelin.trainer.event.DeleteMemberEvent;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageForMemberAdapter extends BaseQuickAdapter<PrivateCourseGroupMember, BaseViewHolder> {

    private int maxNum = 10;

    public int getType() {
        return type;
    }

    /**
     * The int field defaults to 0. Type 0 consults the trainer's hidden-cancel setting; any other
     * value always shows the delete icon on real members.
     */
    private int type;


    public ImageForMemberAdapter(List<PrivateCourseGroupMember> data) {
        super(R.layout.item_image_2, data);
    }

    public ImageForMemberAdapter(List<PrivateCourseGroupMember> data, int maxNum) {
        super(R.layout.item_image_2, data);
        this.maxNum = maxNum;
    }

    /**
     * The members are copied into a new list. With maxNum 10, nine members give ten cells, the
     * last being the add cell; ten members give no add cell.
     */
    public void setData(List<PrivateCourseGroupMember> datas) {
        List<PrivateCourseGroupMember> strings = new ArrayList<>();
        strings.addAll(datas);
        if (strings.size() < maxNum) {
            // The empty name is the marker convert checks; the empty photo keeps the placeholder
            // from carrying an image.
            PrivateCourseGroupMember traineeWithLatestMember = new PrivateCourseGroupMember();
            traineeWithLatestMember.setTraineePhoto("");
            traineeWithLatestMember.setTraineeName("");
            strings.add(traineeWithLatestMember);
        }
        this.setNewData(strings);
    }

    public void setMaxNum(int maxNum) {
        // Zero is raised to one, so an empty member list still gets an add cell.
        this.maxNum = maxNum == 0 ? 1 : maxNum;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseGroupMember item) {

        // Any item with an empty trainee name takes this branch, so a real member with no name
        // would also render as the add cell.
        if (TextUtils.isEmpty(item.getTraineeName())) {
            ImageTextView riv = helper.getView(R.id.riv);
            riv.loadRes(R.mipmap.ic_add_member);
            helper.setText(R.id.tv_name, "添加会员");
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont18));
            helper.setVisible(R.id.iv_delete, false);
            helper.getView(R.id.riv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddMemberEvent());
                }
            });
        } else {
            ImageTextView riv = helper.getView(R.id.riv);
            riv.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
            helper.setText(R.id.tv_name, item.getTraineeName());
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont17));


            if (type == 0) {
                // Reads the current trainer from UserInfoManager on every bind, so the trainer
                // must already be loaded when the list is shown.
                if (UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()) {
                    helper.setVisible(R.id.iv_delete, false);
                }else{
                    helper.setVisible(R.id.iv_delete, true);
                    helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, so it matches the list as
                            // it stands then.
                            EventBus.getDefault().post(new DeleteMemberEvent(helper.getAdapterPosition()));
                        }
                    });
                }
            } else {
                helper.setVisible(R.id.iv_delete, true);
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new DeleteMemberEvent(helper.getAdapterPosition()));
                    }
                });
            }

            // This empty listener replaces the AddMemberEvent listener that a recycled placeholder
            // view may still carry, so tapping a real member's avatar does nothing.
            helper.getView(R.id.riv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }


}
