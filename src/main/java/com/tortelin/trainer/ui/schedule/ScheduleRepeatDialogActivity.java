/*
 * A full-screen, dialog-style screen for choosing the weekdays an event repeats on, which returns
 * the choice through EventBus. Callers open it with getNewInstance, which passes the current day
 * numbers in the bundle. initData reads those days and sets repeat mode, and initWidget ticks the
 * matching cells of a seven-column grid. Confirm rebuilds the list from the ticked cells and posts
 * a SelectRepeatEvent, while tapping the root layout closes the screen without posting.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.ScheduleRepeatItemAdapter;
import com.tortelin.trainer.event.SelectRepeatEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleRepeatDialogActivity extends BaseActivity {

    @BindView(id = R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(id = R.id.iv_no_repeat)
    ImageView ivNoRepeat;
    @BindView(id = R.id.iv_repeat)
    ImageView ivRepeat;
    @BindView(id = R.id.v_mask)
    View vMask;
    @BindView(click = true, id = R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(click = true, id = R.id.rl_repeat)
    RelativeLayout rl_repeat;
    @BindView(click = true, id = R.id.rl_no_repeat)
    RelativeLayout rl_no_repeat;
    @BindView(click = true, id = R.id.tv_confirm)
    TextView tv_confirm;
    ScheduleRepeatItemAdapter mAdapter;

    /**
     * True while repeat mode is chosen; it starts true when the caller passed at least one day.
     */
    boolean isRepeat = false;

    /**
     * Day numbers from 1 to 7, one per grid cell; the cell at position p stands for day p + 1.
     */
    List<Integer> repeat = new ArrayList<>();

    /**
     * The list is cast to ArrayList so it can go into the bundle, so callers must pass an
     * ArrayList or null.
     */
    public static void getNewInstance(Activity aty, List<Integer> selectedRepeats) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("repeat", (ArrayList<Integer>) selectedRepeats);
        ((BaseActivity) aty).showActivity(aty, ScheduleRepeatDialogActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_choose_repeat);
        // Stretches the window over the whole screen; taps on the clickable root layout then close
        // the screen through back().
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void back() {
        finish();
        // Plays the dialog exit animation for the finishing screen.
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        aty.setFinishOnTouchOutside(true);

        Bundle bundle = getIntent().getExtras();
        // A missing bundle or missing list leaves an empty list, which means no repeat.
        if (bundle != null) {
            repeat = bundle.getIntegerArrayList("repeat");
        }
        if (repeat == null) {
            repeat = new ArrayList<>();
        }
        if (repeat.size() > 0) {
            isRepeat = true;
        }
        updateRepeatViews();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mAdapter = new ScheduleRepeatItemAdapter(ScheduleRepeatItemAdapter.initData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(
                DensityUtils.dip2px(aty, 5), DensityUtils.dip2px(aty, 5)));
        mRecyclerView.setAdapter(mAdapter);
        // Ticks the cell for each passed day: day 1 is position 0 and day 7 is position 6, so a
        // value outside 1 to 7 has no matching cell.
        for (Integer item : repeat) {
            mAdapter.getItem(item - 1).setSelected(true);
        }
    }

    /**
     * No-repeat mode shows the mask view and the no-repeat mark and hides the repeat mark; repeat
     * mode reverses all three.
     */
    public void updateRepeatViews() {
        if (isRepeat) {
            vMask.setVisibility(View.GONE);
            ivNoRepeat.setVisibility(View.GONE);
            ivRepeat.setVisibility(View.VISIBLE);
        } else {
            vMask.setVisibility(View.VISIBLE);
            ivNoRepeat.setVisibility(View.VISIBLE);
            ivRepeat.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The list is rebuilt from the grid on every confirm, so with cells 0 and 6 ticked
                // it becomes [1, 7]. In repeat mode an empty choice shows an error and keeps the
                // screen open, while no-repeat mode posts the empty list.
                repeat.clear();
                if (isRepeat) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isSelected()) {
                            repeat.add(i + 1);
                        }
                    }
                    if (repeat.size() == 0) {
                        ViewInject.toastError("请选择重复时间");
                        return;
                    }
                }
                EventBus.getDefault().post(new SelectRepeatEvent(repeat));
                back();
                break;
            case R.id.rl_repeat:
                isRepeat = true;
                updateRepeatViews();
                break;
            case R.id.rl_no_repeat:
                // Resets the grid through the adapter before switching to no-repeat mode.
                mAdapter.reset();
                isRepeat = false;
                updateRepeatViews();
                break;
            case R.id.rl_root:
                back();
                break;
        }
    }
}
