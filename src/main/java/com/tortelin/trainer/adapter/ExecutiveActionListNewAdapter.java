/*
 * Lists TrainingActions, and each row hosts a nested ListView of that action's groups driven by
 * ExecutiveActionListItemAdapter. Editing works on a snapshot: the edit button copies the item
 * into tempData with TrainingAction.copy and sets the row's edit flag. Confirm clears the flag,
 * drops the snapshot and posts an ExecutiveActionListBatchUpdateEvent. Cancel puts the snapshot
 * back in place of the edited object. Comment, delete, edit-start and add are posted as
 * ExecutiveActionListEvent with the codes below, for a subscriber to act on.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.domain.TrainingAction;
import com.tortelin.trainer.event.ExecutiveActionListBatchUpdateEvent;
import com.tortelin.trainer.event.ExecutiveActionListEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExecutiveActionListNewAdapter extends KJAdapter<TrainingAction> {


    /**
     * Operation codes carried as the first argument of ExecutiveActionListEvent.
     */
    public static int Comment = 12;
    public static int Complete = 13;
    public static int Delete = 14;
    public static int Modify_Action = 15;
    public static int Add_Action = 16;

    /**
     * Copy of the row taken before editing began. It replaces the edited object on cancel, or when
     * editing moves to another row, and is set to null after confirm or cancel.
     */
    public TrainingAction tempData = new TrainingAction();

    public ExecutiveActionListNewAdapter(AbsListView view, List<TrainingAction> mDatas) {
        super(view, mDatas, R.layout.activity_executive_action_item_new);

    }


    /**
     * An out-of-range position is ignored. Each accepted change redraws the whole list.
     */
    private void setEdit(boolean isEdit, int position) {
        if (mDatas != null && position < mDatas.size()) {
            ((List<TrainingAction>) mDatas).get(position).setEdit(isEdit);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Scans from the top and returns the first row whose edit flag is set, or -1 when no row is
     * being edited.
     */
    public int getCurrentEditPos() {
        int pos = -1;
        List<TrainingAction> currMDatas = (List<TrainingAction>) mDatas;
        for (int i = 0; i < currMDatas.size(); i++) {
            if (currMDatas.get(i).isEdit()) {
                pos = i;
                break;
            }

        }

        return pos;
    }

    public TrainingAction getTempData() {
        return tempData;
    }

    @Override
    public void convertView(AdapterHolder helper, final TrainingAction item, boolean isScrolling, final int position) {
        final ExecutiveActionListNewAdapter instance = this;
        helper.setText(R.id.tv_action_name, item.getName());
        // A fresh child adapter is built on every bind, so the nested rows always mirror the
        // item's current group list.
        ListView listView = (ListView) helper.getView(R.id.listView2);

        List<Action> childActionList = new ArrayList<>();
        // The copy lets the placeholder be appended without touching the item's own list. The
        // Action objects inside are still shared, so child edits reach the item.
        childActionList.addAll(item.getActionList());

        ExecutiveActionListItemAdapter adapter;
        if (item.isEdit()) {
            // Placeholder row for the "add group" entry
            childActionList.add(null);
            // Passes this adapter so child edits can ask it to redraw.
            adapter = new ExecutiveActionListItemAdapter(listView, childActionList, position, item.isEdit(), R.layout.activity_executive_action_item_item_edit, instance);

        } else {
            adapter = new ExecutiveActionListItemAdapter(listView, childActionList, position, item.isEdit(), R.layout.activity_executive_action_item_item, instance);
        }
        listView.setAdapter(adapter);

        // Sizes the nested list from the row count, placeholder included, so every group shows
        // inside the outer row.
        UIHelper.create().setListViewHeight(mCxt, childActionList.size(), listView, 40);




        // The comment icon shows whether the action already carries a comment.
        if (StringUtils.isEmpty(item.getComment())) {
            helper.setImageResource(R.id.iv_comment, R.mipmap.ic_comment);
        } else {
            helper.setImageResource(R.id.iv_comment, R.mipmap.ic_comment_2);
        }

        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ExecutiveActionListEvent(Comment, item, position));
            }
        });


        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ExecutiveActionListEvent(Delete, item, position));

            }
        });

        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order matters here. The open row is restored from the old snapshot before a new
                // one is taken; otherwise that snapshot would be overwritten and the first row's
                // unconfirmed changes would stay. Editing row 1 and then tapping edit on row 3
                // restores row 1, snapshots row 3, flags row 3 and clears row 1.
                int currEditPos = getCurrentEditPos();
                if (currEditPos != -1 && tempData != null) {
                    // Unconfirmed edits of the row left open are dropped, as with Cancel.
                    ((List<TrainingAction>) mDatas).set(currEditPos, tempData);
                }
                // Snapshot of the row about to be edited, which cancel puts back.
                tempData = TrainingAction.copy(item);

                // setEdit(false, currEditPos) runs on the snapshot already put back at that index,
                // clearing its flag.
                if (currEditPos != -1) {
                    EventBus.getDefault().post(new ExecutiveActionListEvent(Modify_Action, item, position));
                    setEdit(true, position);
                    setEdit(false, currEditPos);
                } else {
                    EventBus.getDefault().post(new ExecutiveActionListEvent(Modify_Action, item, position));
                    setEdit(true, position);
                }
            }
        });


        helper.getView(R.id.mr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends position + 1 so the new action lands after this row.
                EventBus.getDefault().post(new ExecutiveActionListEvent(Add_Action, item, position + 1));
            }
        });


        helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps the in-place changes. The edited item is posted so a subscriber
                // can store them.
                setEdit(false, position);
                tempData = null;
                EventBus.getDefault().post(new ExecutiveActionListBatchUpdateEvent(item));
            }
        });

        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((List<TrainingAction>) mDatas).set(position, tempData);
                // The flag is cleared on the restored snapshot now at this position, and the
                // redraw shows the original values.
                setEdit(false, position);
                tempData = null;
            }
        });

        // Switches between the two button bars depending on whether this row is being edited.
        if (item.isEdit()) {
            helper.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_edit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_edit).setVisibility(View.GONE);
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
        }


    }
}
