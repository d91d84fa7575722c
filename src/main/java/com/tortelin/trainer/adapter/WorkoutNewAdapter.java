/*
 * Binds each Action of a workout to a swipeable, draggable row that shows a summary line and an
 * expandable editing panel. Every edit tap first passes canEdit(), opens a UIHelper dialog, writes
 * the parsed value into the Action at the holder's current position in mData, then calls save().
 * save() sends the whole list to WorkoutManager under "toUpdateActions" with workoutPosition,
 * stores the edited row in position and redraws every row. On that redraw convert() reopens the
 * edited row's panel and resets position to -1. Drag end also sends the reordered list, delete
 * sends the Action id under "toDeleteActions", and copy posts a CopyActionEvent on EventBus.
 */
package com.tortelin.trainer.adapter;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.CopyActionEvent;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.WorkoutManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.github.aakira.expandablelayout.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkoutNewAdapter extends BaseItemDraggableAdapter<Action, BaseViewHolder> {
    /**
     * Stays true with the one-list constructor; when false, swiping is off, the drag handle is
     * hidden and every edit tap is refused with a toast.
     */
    private boolean canEdit = true;
    private int status = 0;
    /**
     * Choices for the item dialogs; the index picked in a dialog is read back from this same
     * array, so order matters only for display.
     */
    private String[] group_unit = {"次", "秒", "分"};
    private String[] weight_unit = {"千克", "磅", "级"};

    /**
     * Adapter position of the row last saved, or -1 when no row is waiting to be reopened; set by
     * save() and cleared by convert().
     */
    private int position = -1;
    /**
     * Passed with every list sent to WorkoutManager.updateWorkout; stays -1 when the one-list
     * constructor is used.
     */
    private int workoutPosition = -1;
    public WorkoutNewAdapter(List<Action> list) {
        super(R.layout.activity_workout_item_new, list);

    }

    public WorkoutNewAdapter(List<Action> list, boolean canEdit, int workoutPosition) {
        super(R.layout.activity_workout_item_new, list);
        this.canEdit = canEdit;
        this.workoutPosition = workoutPosition;
    }

    /**
     * Sends the full mData, not only the changed row, so all field edits share one update path
     * with drag reordering; notifyDataSetChanged rebinds every row, and convert() uses the stored
     * position to keep this row open.
     */
    private void save(int position) {

        WorkoutManager.getInstance().updateWorkout("toUpdateActions", mData, workoutPosition,false);
        this.position = position;
        notifyDataSetChanged();

    }

    /**
     * Checks run in order: the constructor flag fails with its own toast, a missing current
     * workout fails silently, and a workout whose status equals WorkoutStatus.Completed.value()
     * fails with a second toast.
     */
    public boolean canEdit() {
        if (!canEdit) {
            ViewInject.toastError(mContext.getString(R.string.cant_modify_workout_2));
            return false;
        }

        if (WorkoutManager.getInstance().getWorkout() == null) {
            return false;
        }
        if (WorkoutManager.getInstance().getWorkout().getStatus() == WorkoutStatus.Completed.value()) {
            ViewInject.toastError(mContext.getString(R.string.cant_modify_workout));
            return false;
        }
        return true;
    }

    /** True, with a toast, when the holder's row is no longer in the list (its position is -1 or out of range). */
    private boolean rowGone(BaseViewHolder helper) {
        if (helper.getAdapterPosition() < 0 || helper.getAdapterPosition() >= mData.size()) {
            ViewInject.toastError("请重新修改");
            return true;
        }
        return false;
    }

    /**
     * Builds a 300 ms rotation animator without starting it; callers start it themselves.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // super has already moved the item inside mData, so the list sent below carries the new
        // order.
        super.onItemDragEnd(viewHolder);

        // Undoes the 1.2 scale applied in onItemDragStart.
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        WorkoutManager.getInstance().updateWorkout("toUpdateActions", mData, workoutPosition,false);

    }

    /**
     * Adapter position of the row when its drag began, stored by onItemDragStart.
     */
    int startDragPos;
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);

        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
        startDragPos = getViewHolderPosition(viewHolder);

    }

    public void refresh(List<Action> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Action item) {
        // Both the collapsed summary and the panel fields are refilled on every bind, because
        // holders are reused for other rows.
        helper.setText(R.id.tv_action_name, item.getName());
        helper.setText(R.id.tv_group_1, item.getGroup() + "组");
        // The Action's own unit wins; when it is empty the unit from its action details is used,
        // e.g. number 12 with an empty unit and a details unit of "次" shows "12次".
        helper.setText(R.id.tv_number_1, item.getNumber() + (StringUtils.isEmpty(item.getUnit()) ? item.getActionDetails().getUnit() : item.getUnit()));
        // A weight of zero or below shows nothing, so clearing the weight dialog to empty, stored
        // as 0, blanks this text.
        if (item.getWeight() <= 0) {
            helper.setText(R.id.tv_weight, "");
        } else {
            helper.setText(R.id.tv_weight, item.getWeight() + item.getWeightUnit());
        }
        ((SwipeLayout) helper.getView(R.id.swipeLayout)).setSwipeEnabled(canEdit);

        // The same conditions that make canEdit() fail hide the drag handle.
        if (!canEdit || WorkoutManager.getInstance().getWorkout() == null || WorkoutManager.getInstance().getWorkout().getStatus() == WorkoutStatus.Completed.value()) {
            helper.setVisible(R.id.iv_drag, false);
        } else {

            helper.getView(R.id.iv_drag).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        }
        helper.setText(R.id.tv_group, item.getGroup() + "组");
        helper.setText(R.id.tv_action_number, item.getNumber() + "");
        helper.setText(R.id.tv_slot, item.getSlot()+"秒");
        helper.setText(R.id.tv_unit, StringUtils.isEmpty(item.getUnit())?item.getActionDetails().getUnit():item.getUnit());
        helper.setText(R.id.tv_apparatus_weight, item.getWeight()+"");
        helper.setText(R.id.tv_weight_unit, item.getWeightUnit());
        helper.setText(R.id.tv_heart_rate, item.getHeartRate()+"次/分");

        ImageView imageView = helper.getView(R.id.iv_play);
        // Without an object key the grey icon is shown, and the play tap below returns at once.
        if(StringUtils.isEmpty(item.getActionDetails().getObjectKey()))
            imageView.setImageResource(R.mipmap.ic_video_grey);
        else  imageView.setImageResource(R.mipmap.ic_video);
        helper.getView(R.id.rl_peer_time).setVisibility(View.GONE);
        helper.getView(R.id.rl_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the flag from the bound item, then flips it on the Action at the holder's
                // current position, so the next bind keeps the panel in the state this tap left
                // it.
                if(item.isExpand())
                {
                    helper.getView(R.id.ll_set_action).setVisibility(View.GONE);
                    createRotateAnimator(helper.getView(R.id.iv_arrow), 180f, 0f).start();
                }
                else
                {
                    helper.getView(R.id.ll_set_action).setVisibility(View.VISIBLE);
                    createRotateAnimator(helper.getView(R.id.iv_arrow), 0f, 180f).start();
                }
                mData.get(helper.getAdapterPosition()).setExpand(!item.isExpand());
            }
        });
        helper.getView(R.id.rl_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refused taps open no dialog.
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getInputDialog(mContext,
                                String.valueOf(item.getGroup()),
                                "动作组数", "动作组数",
                                new CallBack() {
                                    @Override
                                    public void finish(String value) {
                                        super.finish(value);
                                        if(!StringUtils.isEmpty(value))
                                        {

                                            // Input is parsed as a double and cut toward zero, so
                                            // "12.7" becomes 12; a result above 50 is rejected
                                            // with a toast before anything is written.
                                            int group = (int) Double.parseDouble(value);
                                            if(group>50)
                                            {
                                                ViewInject.toastError("不能大于50租");
                                                return;
                                            }
                                            // The dialog returns later, and the row may have been
                                            // deleted or moved by then, so the position is checked
                                            // just before writing.
                                            if (rowGone(helper)) {
                                                return;
                                            }
                                            // Writes through the holder's current adapter position
                                            // rather than the captured item, so the Action now in
                                            // that row is changed even after a drag.
                                            mData.get(helper.getAdapterPosition()).setGroup(group);
                                            save(helper.getAdapterPosition());
                                        }
                                    }
                                });
            }
        });
        helper.getView(R.id.rl_action_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getInputDialog(mContext,
                                String.valueOf(item.getNumber()),
                                "每组("+item.getActionDetails().getUnit()+")", "每组("+item.getActionDetails().getUnit()+")",
                                new CallBack() {
                                    @Override
                                    public void finish(String value) {
                                        super.finish(value);
                                        if(!StringUtils.isEmpty(value))
                                        {
                                            // Same parse as the group count, e.g. "8.9" stores 8,
                                            // but with no upper limit.
                                            int number = (int) Double.parseDouble(value);
                                            if (rowGone(helper)) {
                                                return;
                                            }
                                            mData.get(helper.getAdapterPosition()).setNumber(number);
                                            save(helper.getAdapterPosition());
                                        }
                                    }
                                });
            }
        });
        helper.getView(R.id.rl_slot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getInputDialog(mContext,
                                String.valueOf(item.getSlot()),
                                "间歇时间(秒)", "间歇时间(秒)",
                                new CallBack() {
                                    @Override
                                    public void finish(String value) {
                                        super.finish(value);
                                        if(!StringUtils.isEmpty(value))
                                        {
                                            // Rest time in seconds, cut to a whole number.
                                            int slot = (int) Double.parseDouble(value);
                                            if (rowGone(helper)) {
                                                return;
                                            }
                                            mData.get(helper.getAdapterPosition()).setSlot(slot);
                                            save(helper.getAdapterPosition());
                                        }
                                    }
                                });
            }
        });
        helper.getView(R.id.rl_apparatus_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getInputDialog(mContext,
                                String.valueOf(item.getWeight()),
                                mContext.getString(R.string.apparatus_weight), mContext.getString(R.string.apparatus_weight),
                                new CallBack() {
                                    @Override
                                    public void finish(String value) {
                                        super.finish(value);
                                        double apparatus_weight;
                                        // Empty input clears the weight to 0 rather than being
                                        // ignored, unlike group, number and rest time, which keep
                                        // their old value on empty input.
                                        if (StringUtils.isEmpty(value)) {
                                            apparatus_weight = 0;
                                        } else {
                                            // Kept as a double, so "12.5" stores 12.5.
                                            apparatus_weight = Double.parseDouble(value);
                                        }
                                        // Values of 1000 or more are rejected with a toast; 999.5
                                        // is accepted.
                                        if (apparatus_weight >= 1000) {
                                            ViewInject.toastError(mContext.getString(R.string.overweight));
                                            return;
                                        }
                                        if (rowGone(helper)) {
                                            return;
                                        }
                                        mData.get(helper.getAdapterPosition()).setWeight(apparatus_weight);
                                        save(helper.getAdapterPosition());
                                    }
                                });
            }
        });
        helper.getView(R.id.rl_heart_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getInputDialog(mContext,
                                String.valueOf(item.getHeartRate()),
                                mContext.getString(R.string.heart_rate), mContext.getString(R.string.heart_rate),
                                new CallBack() {
                                    @Override
                                    public void finish(String value) {
                                        super.finish(value);
                                        int heartRate;
                                        // Empty input stores 0; other input is cut to a whole
                                        // number, e.g. "72.6" becomes 72.
                                        if (StringUtils.isEmpty(value)) {
                                            heartRate = 0;
                                        } else {
                                            heartRate = (int) Double.parseDouble(value);
                                        }
                                        if (rowGone(helper)) {
                                            return;
                                        }
                                        mData.get(helper.getAdapterPosition()).setHeartRate(heartRate);
                                        save(helper.getAdapterPosition());
                                    }
                                });
            }
        });

        // The id goes to WorkoutManager first, then the Action is removed from mData by object and
        // the same list is set again so every row rebinds at its new position.
        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                List<Long> ids = new ArrayList<>();
                ids.add(item.getId());
                WorkoutManager.getInstance().updateWorkout("toDeleteActions", ids,true);
                mData.remove(item);
                setNewData(mData);
            }
        });
        helper.getView(R.id.rl_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                // Only posts the Action; any copy is done by whoever handles CopyActionEvent.
                EventBus.getDefault().post(new CopyActionEvent(item));
            }
        });
        helper.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtils.isEmpty(item.getActionDetails().getObjectKey()))    return;
                // The player is opened from the top activity of KJActivityStack, with the object
                // key from the action details.
                VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getActionDetails().getObjectKey(), true,false);
            }
        });
        helper.getView(R.id.rl_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getItemDialog(group_unit,mContext, new CallBack() {
                            @Override
                            public void finish(int position) {
                                super.finish(position);
                                mData.get(helper.getAdapterPosition()).setUnit(group_unit[position]);
                                save(helper.getAdapterPosition());
                            }
                        });

            }
        });
        helper.getView(R.id.rl_weight_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!canEdit()) return;
                UIHelper.
                        create().
                        getItemDialog(weight_unit,mContext, new CallBack() {
                            @Override
                            public void finish(int position) {
                                super.finish(position);
                                // The chosen weight unit is shown next to the weight in the
                                // summary and in the panel.
                                mData.get(helper.getAdapterPosition()).setWeightUnit(weight_unit[position]);
                                save(helper.getAdapterPosition());
                            }
                        });

            }
        });
        // the row just saved stays expanded after the refresh
        if(item.isExpand()||helper.getAdapterPosition()==position)
        {

            helper.getView(R.id.ll_set_action).setVisibility(View.VISIBLE);
            createRotateAnimator(helper.getView(R.id.iv_arrow), 0f, 180f).start();
            // Only the first bind after a save forces this; resetting position to -1 and setting
            // the expand flag means later binds, and the toggle, treat the row as an ordinary open
            // row.
            if(helper.getAdapterPosition()==position)
            {
                position = -1;
                mData.get(helper.getAdapterPosition()).setExpand(true);

            }
        }else
        {

            // A collapsed row must also hide the panel here, because the holder may last have
            // shown an expanded row.
            helper.getView(R.id.ll_set_action).setVisibility(View.GONE);
            // A recycled holder may still show an open row's arrow, or be turning it (the turn above
            // runs 300 ms): it turns back from where it stands, outlasting that turn.
            createRotateAnimator(helper.getView(R.id.iv_arrow), helper.getView(R.id.iv_arrow).getRotation(), 0f).start();

        }
    }
}
