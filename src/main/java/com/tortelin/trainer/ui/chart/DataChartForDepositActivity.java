/*
 * Builds a deposit report screen with a date range shown as two yyyy-MM-dd text views, a preset
 * range menu, a tab strip of deposit statuses, and a list whose rows open the trainee's detail
 * screen. initData fills the range with the current month, loads the status and preset labels, and
 * wires up the list. initWidget then builds the tabs from those labels, so it depends on initData
 * having run first. Each change to the range, the preset or the selected tab stores the new value
 * in a field or view and then calls getData, and initWidget also calls it once at the end.
 */
package com.tortelin.trainer.ui.chart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.DepositChartAdapter;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.domain.chart.DepositLight;
import com.tortelin.trainer.enums.DepositStatus;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DataChartForDepositActivity extends BaseActivity {
    DepositChartAdapter adapter;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.tv_total_amount)
    private TextView tv_total_amount;
    @BindView(id = R.id.tv_income_amount)
    private TextView tv_income_amount;
    @BindView(id = R.id.tv_used_amount)
    private TextView tv_used_amount;
    @BindView(id = R.id.tv_refund_amount)
    private TextView tv_refund_amount;
    @BindView(click = true, id = R.id.btn_start_time)
    private Button btn_start_time;
    @BindView(click = true, id = R.id.btn_end_time)
    private Button btn_end_time;

    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;
    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;
    @BindView(click = true, id = R.id.tv_select_time)
    private TextView tv_select_time;
    DepositLight depositLight;
    private Long trainerId = null;
    /**
     * List handed to the adapter when it is built; setEmptyLayout uses its size to choose between
     * the no-data message and dismissing the empty view.
     */
    List<Deposit> datas = new ArrayList<>();
    String[] sortStatusArr;
    String[] timeItems;
    /**
     * Index into timeItems. It starts at 1, the current-month preset, which matches the dates
     * initData writes.
     */
    int timeType = 1;
    /**
     * Status filter. The tab listener sets it to -1 for the first tab and to the tab index
     * otherwise, so the third tab gives 2.
     */
    private int sortStatus = DepositStatus.ALL.value();
    private double total_amount = 0;


    /**
     * Opens a date dialog seeded with the current end date. The start date's timestamp goes in the
     * slot where pickStartTime passes null, so each picker receives the other end of the range.
     * The chosen date has '/' replaced by '-' so the text keeps the yyyy-MM-dd form that
     * Utils.getTimestamp parses on the next pick, and then getData runs.
     */
    private void pickEndTime() {
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String date) {
                super.finish(date);
                tv_end_time.setText(date.replace("/", "-"));
                getData();
            }
        });
    }


    /**
     * Mirror of pickEndTime: seeded with the start date, handed the end date's timestamp, and
     * storing the result with '-' separators before calling getData.
     */
    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String date) {
                super.finish(date);
                tv_start_time.setText(date.replace("/", "-"));
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        sortStatusArr = getResources().getStringArray(R.array.depositStatus);
        // Defaults to the current month, which is preset index 1, the same as timeType's initial
        // value.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
        timeItems = getResources().getStringArray(R.array.select_report_time);
        // The select_report_time array must hold at least two labels, since timeType starts at 1.
        tv_select_time.setText(timeItems[timeType]);
        adapter = new DepositChartAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The bounds check ignores click positions outside the adapter's current data; otherwise
        // the row's trainee id and name open the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData() != null && position >= 0 && position < adapter.getData().size()) {
                Deposit deposit = (Deposit) adapter.getData().get(position);
                TraineeDetailActivity2.startActivity(aty, deposit.getTraineeId(), deposit.getTraineeName());
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setTitle(getString(R.string.deposit_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        trainerId = UserInfoManager.getInstance().getTrainer().getId();

        // Adds one tab per status label, with only the first selected. The listener is added after
        // this loop, so the initial selection does not fire it, and getData is called once
        // explicitly at the end instead.
        for (int i = 0; i < sortStatusArr.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(sortStatusArr[i]), i == 0);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // the first tab means no status filter
                if (tab.getPosition() == 0) {
                    sortStatus = -1;
                } else {
                    sortStatus = tab.getPosition();
                }
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getData();
    }

    private void getData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * When datas is empty, shows the no-data message over a transparent image; otherwise hides the
     * empty view.
     */
    public void setEmptyLayout() {
        if (datas.size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(android.R.color.transparent);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            mEmptyLayout.dismiss();
        }

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart_deposit);
    }

    /**
     * The start button and the start text share one picker, and so do the two end controls.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_select_time:
                // Preset choice: index 0 sets both ends to today, 1 sets the first and last day of
                // this month, and any other index sets the previous month's first and last day, so
                // picking 2 in March gives the first and last of February. The label and timeType
                // are updated before the dates, and getData runs last.
                UIHelper.create().getItemDialog(timeItems, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        timeType = position;
                        tv_select_time.setText(timeItems[position]);
                        if (timeType == 0) {// 近一天
                            tv_start_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                        } else if (timeType == 1) {
                            tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
                        } else {
                            tv_start_time.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
                        }

                        getData();
                    }
                });
                break;
            case R.id.btn_start_time:
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.btn_end_time:
            case R.id.tv_end_time:
                pickEndTime();
                break;
        }
    }
}
