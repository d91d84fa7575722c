/*
 * Renders the groups of one training action inside the nested list of an
 * ExecutiveActionListNewAdapter row, with parentPos marking that row. In edit mode the parent
 * appends a null placeholder, so the last row becomes the add entry and each other row gets a
 * delete icon. Adding and deleting a group are posted as TrainingGroupActionEvent on EventBus for
 * a subscriber to apply. Count, weight and heart-rate edits instead go through input dialogs that
 * change the Action in place and then notify the parent adapter, whose redraw rebuilds this child
 * adapter.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.event.TrainingGroupActionEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExecutiveActionListItemAdapter extends KJAdapter<Action> {



    /**
     * Set by the parent from the row's edit flag. It decides both the add-row layout and whether
     * delete icons and edit dialogs are wired.
     */
    private boolean isEdit;
    /**
     * Index of the owning row in the parent list, forwarded in every group event so the subscriber
     * can tell which action's groups to change.
     */
    private int parentPos = 0;
    /**
     * The outer adapter is notified after each in-place edit, because redrawing its row builds a
     * fresh instance of this adapter from the changed data.
     */
    private ExecutiveActionListNewAdapter actionListNewAdapter;

    /**
     * Operation codes carried as the first argument of TrainingGroupActionEvent.
     */
    public static int Add_Group = 16;
    public static int Delete_Group = 17;

    public static int Modify_Number = 11;

    public static int Modify_Weight = 10;
    public static int Modify_HeartRate = 10;


    /**
     * res lets the parent pick the edit or the plain row layout to match isEdit.
     */
    public ExecutiveActionListItemAdapter(AbsListView view, List<Action> mDatas, int pos, boolean isEdit, int res, ExecutiveActionListNewAdapter adapter) {
        super(view, mDatas, res);
        this.parentPos = pos;
        this.isEdit = isEdit;
        this.actionListNewAdapter = adapter;
    }

    @Override
    public void convertView(AdapterHolder helper, final Action item, boolean isScrolling, final int position) {


        // In edit mode the last row is the "add group" entry
        if (position == mDatas.size() - 1 && isEdit) {
            helper.setText(R.id.tv_group, "增加");

            helper.setText(R.id.tv_number, "");
            helper.setImageResource(R.id.iv_operation, R.mipmap.add_2);
            helper.getView(R.id.iv_operation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the previous row's Action, which is the last real group, with position
                    // + 1 as the slot. With three groups the placeholder sits at index 3, so the
                    // Action at index 2 is sent with slot 4.
                    EventBus.getDefault().post(new TrainingGroupActionEvent(Add_Group, ((List<Action>) mDatas).get(position - 1), position + 1, parentPos, false));
                }
            });
            // The label posts the same add event as the icon, so either one can be tapped.
            helper.getView(R.id.tv_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TrainingGroupActionEvent(Add_Group, ((List<Action>) mDatas).get(position - 1), position + 1, parentPos, false));
                }
            });

            // Hides the count, weight and heart-rate cells so the add row shows only its label and
            // icon.
            if (isEdit) {
                helper.getView(R.id.rl_number).setVisibility(View.GONE);
                helper.getView(R.id.rl_weight).setVisibility(View.GONE);
                helper.getView(R.id.rl_heart_rate).setVisibility(View.GONE);
            }


        } else {
            if (item != null) {
                // Group labels are 1-based, so index 0 reads "1组".
                helper.setText(R.id.tv_group, (position + 1) + "组");
                // A null unit shows as nothing, so a count of 10 with no unit reads "10".
                helper.setText(R.id.tv_number, item.getNumber() + (item.getUnit() == null ? "" : item.getUnit()));
                // A zero weight shows "0.0" without a unit. Otherwise the unit is appended, e.g.
                // 20.5 with unit "kg" gives "20.5kg".
                helper.setText(R.id.tv_weight, item.getWeight() == 0.0 ? "0.0" : item.getWeight() + item.getWeightUnit());
                // A zero heart rate leaves the cell blank instead of showing "0次/分".
                helper.setText(R.id.tv_heart_rate, item.getHeartRate() == 0 ? "" : item.getHeartRate() + "次/分");

                if (isEdit) {
                    helper.getView(R.id.iv_operation).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mDatas includes the placeholder, so a size of 2 or less means this
                            // is the only real group. The final flag is true then and false
                            // otherwise, e.g. one group plus the placeholder gives size 2 and
                            // true.
                            if (mDatas.size() <= 2) {
                                EventBus.getDefault().post(new TrainingGroupActionEvent(Delete_Group, item, position + 1, parentPos, true));
                            } else {
                                EventBus.getDefault().post(new TrainingGroupActionEvent(Delete_Group, item, position + 1, parentPos, false));
                            }
                        }
                    });
                    // The delete icon is set only in edit mode, so view rows keep the layout's own
                    // image.
                    helper.setImageResource(R.id.iv_operation, R.mipmap.delete_2);
                }
            }


        }

        // The parent fills this list with addAll, which copies references. Setting a value on an
        // entry here therefore changes the same Action held in the parent's TrainingAction.
        if (isEdit) {
            helper.getView(R.id.rl_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is seeded with the current count and labelled with the unit,
                    // shown as empty when null.
                    UIHelper.create().getInputDialog(mCxt, String.valueOf(item.getNumber()), "每组(" + (item.getUnit() == null ? "" : item.getUnit()) + ")", "", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // Empty input is ignored and the count is kept. Other input is parsed
                            // as a double and cut to an int, so "12.7" stores 12.
                            if (!StringUtils.isEmpty(data)) {
                                ((List<Action>) mDatas).get(position).setNumber((int) Double.parseDouble(data));
                                // The parent redraw rebuilds this child list from the changed
                                // action, so the new count appears.
                                actionListNewAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                }
            });

            helper.getView(R.id.rl_weight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getInputDialog(mCxt, String.valueOf(item.getWeight()), mCxt.getString(R.string.action_weight), mCxt.getString(R.string.action_weight), new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // Empty input clears the weight to 0.0 rather than keeping the old
                            // value.
                            double weight = StringUtils.isEmpty(data) ? 0.0 : Double.parseDouble(data);


                            // Values of 1000 or more are refused with a toast and nothing is
                            // stored: 999.5 is kept, 1000 is not.
                            if (weight >= 1000) {
                                ViewInject.toastError(mCxt.getString(R.string.overweight));
                                return;
                            }

                            ((List<Action>) mDatas).get(position).setWeight(weight);
                            actionListNewAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            helper.getView(R.id.rl_heart_rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getInputDialog(mCxt, String.valueOf(item.getHeartRate()), mCxt.getString(R.string.heart_rate), mCxt.getString(R.string.heart_rate), new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // Empty input stores 0, which the display rule above renders as a
                            // blank cell.
                            int heartRate = StringUtils.isEmpty(data) ? 0 : Integer.parseInt(data);

                            ((List<Action>) mDatas).get(position).setHeartRate(heartRate);
                            // Redraws through the parent so the rebuilt child rows show the new
                            // heart rate.
                            actionListNewAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

    }
}
