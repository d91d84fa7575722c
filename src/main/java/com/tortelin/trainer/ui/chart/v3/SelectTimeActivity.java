/*
 * Lets the user pick a start and end date for a chart, either by tapping a preset in a
 * flex-wrapped list or by editing either end in a date dialog. The launch extras choose one of
 * three preset sets (day spans for line charts, month ranges, or day-based periods) and the date
 * pattern used throughout. Both text fields hold the current range. setSelectPos re-derives which
 * preset, if any, matches that text after every change. Confirming posts a DataChartTimeEvent with
 * both texts, the flags and the matched preset label, then closes.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectStrAdapter;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(id = R.id.titleBar)
    TitleBar titleBar;

    @BindView(id = R.id.rv)
    RecyclerView rv;

    @BindView(id = R.id.tv_start_time, click = true)
    TextView tv_start_time;

    @BindView(id = R.id.v_start_time_line)
    View v_start_time_line;

    @BindView(id = R.id.tv_end_time, click = true)
    TextView tv_end_time;

    @BindView(id = R.id.v_end_time_line)
    View v_end_time_line;

    /**
     * Built in initData from datas; its selected position is the single source for which preset is
     * highlighted and what label confirmation sends, with -1 meaning no preset matches.
     */
    SelectStrAdapter mAdapter;

    List<String> datas = new ArrayList<>();

    /**
     * Stays true only if the activity is started with no extras; when a bundle is present
     * getBoolean returns false for a missing key, so launching through getNewInstance2 sets it
     * false.
     */
    boolean isIndex = true;

    String startTime;
    String endTime;

    boolean isLineChart = false;

    boolean isMonthRange = false;

    /**
     * Omits isLineChart, so initData reads it as false and builds the non-line-chart preset list.
     */
    public static void getNewInstance(Activity aty, String startTime, String endTime, boolean isIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putBoolean("isIndex", isIndex);
        ((BaseActivity) aty).showActivity(aty, SelectTimeActivity.class, bundle);
    }

    public static void getNewInstance(Activity aty, String startTime, String endTime, boolean isIndex, boolean isLineChart) {
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putBoolean("isIndex", isIndex);
        bundle.putBoolean("isLineChart", isLineChart);
        ((BaseActivity) aty).showActivity(aty, SelectTimeActivity.class, bundle);
    }

    /**
     * Omits isIndex, so it arrives as false; isMonthRange switches every pattern in this screen
     * from yyyy-MM-dd to yyyy-MM.
     */
    public static void getNewInstance2(Activity aty, String startTime, String endTime, boolean isMonthRange) {
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putBoolean("isMonthRange", isMonthRange);
        ((BaseActivity) aty).showActivity(aty, SelectTimeActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_time);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            isIndex = bundle.getBoolean("isIndex");
            isLineChart = bundle.getBoolean("isLineChart");
            isMonthRange = bundle.getBoolean("isMonthRange");
        }
        // isLineChart is checked before isMonthRange, so if both were set the day-span presets
        // win. Only month-range mode gets a fourth entry, which is what makes the position 3
        // branch in the click listener reachable.
        if (isLineChart) {
            datas.add("近7天");
            datas.add("近14天");
            datas.add("近30天");
        } else {
            if (isMonthRange) {
                datas.add("上月");
                datas.add("近三月");
                datas.add("近一年");

                datas.add("按年选择");
                // Fills years newest first with offsets 0 to -9, so list index i corresponds to
                // offset -i; the year dialog callback relies on this to turn its index back into a
                // range.
                for (int i = 0; i < 10; i++) {
                    years.add(DateUtils.getYearStartDate(-i, "yyyy"));
                }
            } else {
                datas.add("今日");
                datas.add("本月");
                datas.add("上月");
            }
        }
        mAdapter = new SelectStrAdapter(datas);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(aty);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped item before the text changes. The branches below then
                // write the matching range, so setSelectPos would reach the same position.
                mAdapter.setSelectPos(position);
                if (position == 0) {
                    if (isLineChart) {
                        // Example: with the first line-chart preset, the start is today moved back
                        // 7 days and the end is today, both as yyyy-MM-dd.
                        tv_start_time.setText(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                        tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                    } else {
                        if (isMonthRange) {
                            tv_start_time.setText(DateUtils.getLastMonthFirstDay("yyyy-MM"));
                            tv_end_time.setText(DateUtils.getLastMonthLastDay("yyyy-MM"));
                        } else {
                            tv_start_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                        }
                    }
                } else if (position == 1) {
                    if (isLineChart) {
                        tv_start_time.setText(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                        tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                    } else {
                        if (isMonthRange) {
                            tv_start_time.setText(DateUtils.getMonthFirstDay(-3, "yyyy-MM"));
                            tv_end_time.setText(DateUtils.getMonthLastDay(-1, "yyyy-MM"));
                        } else {
                            tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
                        }
                    }
                } else if (position == 2) {
                    if (isLineChart) {
                        tv_start_time.setText(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                        tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                    } else {
                        if (isMonthRange) {
                            tv_start_time.setText(DateUtils.getMonthFirstDay(-12, "yyyy-MM"));
                            tv_end_time.setText(DateUtils.getMonthLastDay(-1, "yyyy-MM"));
                        } else {
                            tv_start_time.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
                        }
                    }
                } else {
                    // The fourth item was highlighted above before any year is chosen, so the
                    // highlight is first recomputed from the current text; if the dialog is
                    // dismissed without a choice the list still reflects the displayed range.
                    setSelectPos();
                    UIHelper.create().getItemDialog(years.toArray(new String[years.size()]), aty, new CallBack() {
                        @Override
                        public void finish(int i) {
                            super.finish(i);
                            // i is the index into years, so passing -i yields the range for that
                            // listed year. Position 3 is set explicitly because setSelectPos never
                            // matches a whole-year range.
                            tv_start_time.setText(DateUtils.getYearStartDate(-i, "yyyy-MM"));
                            tv_end_time.setText(DateUtils.getYearEndDate(-i, "yyyy-MM"));
                            mAdapter.setSelectPos(3);
                        }
                    });
                }
            }
        });
        // The incoming texts are shown after the listener is attached, and setSelectPos then marks
        // a preset only if they equal one of its computed ranges exactly.
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);

        setSelectPos();
    }

    /**
     * Initialised at construction, so it exists before initData runs even though it is declared
     * after it; it stays empty unless month-range mode is on.
     */
    private List<String> years = new ArrayList<>();

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setWhiteTheme();
        titleBar.setTitle("选择时间");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("确认");
        // The label sent is the matched preset's text, or the fixed custom label when the position
        // is -1. Ranges picked by year therefore keep their year label only until a later edit
        // makes setSelectPos replace position 3 with -1.
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DataChartTimeEvent(tv_start_time.getText().toString(), tv_end_time.getText().toString(), isIndex, isLineChart, mAdapter.getSelectPos() == -1 ? "自定义" : mAdapter.getItem(mAdapter.getSelectPos())));
                finish();
            }
        });
        titleBar.setRightTextColor(R.color.colorPrimary);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the two date fields are handled here; they are the bound views marked with click =
        // true.
        switch (v.getId()) {
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.tv_end_time:
                pickEndTime();
                break;
        }
    }

    /**
     * 选择截止时间
     */
    private void pickEndTime() {
        // The start field's text is parsed as a timestamp with the same pattern the fields are
        // written in and passed to the dialog as a limit. pickStartTime passes the end field in a
        // different argument position, so each end is limited by the other.
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), isMonthRange ? "yyyy-MM" : "yyyy-MM-dd"), false, isMonthRange, new CallBack() {
            @Override
            public void finish(String dateStr) {
                super.finish(dateStr);
                if (isMonthRange) {
                    // In month mode the dialog result is split on slashes and only the first two
                    // parts are kept. For example, a result shaped yyyy/MM/dd becomes yyyy-MM,
                    // matching the pattern used to parse and compare the fields.
                    String[] values = dateStr.split("/");
                    tv_end_time.setText(values[0] + "-" + values[1]);
                } else {
                    tv_end_time.setText(dateStr.replace("/", "-"));
                }
                // Manual edits go through the same matching as the initial text, so picking dates
                // that happen to equal a preset highlights it; otherwise the highlight clears to
                // -1.
                setSelectPos();
            }
        });
    }

    /**
     * 选择开始时间
     */
    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), isMonthRange ? "yyyy-MM" : "yyyy-MM-dd"), null, false, isMonthRange, new CallBack() {
            @Override
            public void finish(String dateStr) {
                super.finish(dateStr);
                if (isMonthRange) {
                    String[] values = dateStr.split("/");
                    tv_start_time.setText(values[0] + "-" + values[1]);
                } else {
                    tv_start_time.setText(dateStr.replace("/", "-"));
                }
                setSelectPos();
            }
        });
    }

    /**
     * Compares the two texts against each preset's range in the same order and with the same
     * DateUtils calls as the click listener, taking the first match. The expected values are
     * recomputed from the current time on each call, so a range matched earlier can stop matching
     * later. Nothing here checks for the fourth, year-based item.
     */
    private void setSelectPos() {
        if (isLineChart) {
            if (tv_start_time.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                mAdapter.setSelectPos(0);
            } else if (tv_start_time.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                mAdapter.setSelectPos(1);
            } else if (tv_start_time.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                mAdapter.setSelectPos(2);
            } else {
                mAdapter.setSelectPos(-1);
            }
        } else {
            if (isMonthRange) {
                if (tv_start_time.getText().toString().equals(DateUtils.getLastMonthFirstDay("yyyy-MM")) && tv_end_time.getText().toString().equals(DateUtils.getLastMonthLastDay("yyyy-MM"))) {
                    mAdapter.setSelectPos(0);
                } else if (tv_start_time.getText().toString().equals(DateUtils.getMonthFirstDay(-3, "yyyy-MM")) && tv_end_time.getText().toString().equals(DateUtils.getMonthLastDay(-1, "yyyy-MM"))) {
                    mAdapter.setSelectPos(1);
                } else if (tv_start_time.getText().toString().equals(DateUtils.getMonthFirstDay(-12, "yyyy-MM")) && tv_end_time.getText().toString().equals(DateUtils.getMonthLastDay(-1, "yyyy-MM"))) {
                    mAdapter.setSelectPos(2);
                } else {
                    mAdapter.setSelectPos(-1);
                }
            } else {
                if (tv_start_time.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                    mAdapter.setSelectPos(0);
                } else if (tv_start_time.getText().toString().equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
                    mAdapter.setSelectPos(1);
                } else if (tv_start_time.getText().toString().equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && tv_end_time.getText().toString().equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
                    mAdapter.setSelectPos(2);
                } else {
                    mAdapter.setSelectPos(-1);
                }
            }
        }
    }
}
