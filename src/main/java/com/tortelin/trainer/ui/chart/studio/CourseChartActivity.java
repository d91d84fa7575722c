/*
 * Shows a studio's class-consumption performance for a date range as two pie charts (lesson count
 * and amount) plus a list that switches between per-course and per-member rows. The range comes
 * from a preset dialog or two date pickers; every change calls getData, whose success callback
 * stores the parsed StudioCourseConsumeData and refreshes both charts, the totals and whichever
 * list the selected tab asks for. That stored object is shared state: until the first success it
 * is null, and the detail button and tab listener check it before using it. Rows and the title-bar
 * button open CourseChartDetailActivity with the current range and optional course or member
 * filter.
 */
package com.tortelin.trainer.ui.chart.studio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.CourseChartCourseAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.CourseChartTraineeAdapter;
import com.tortelin.trainer.domain.studio.StudioCourseConsume;
import com.tortelin.trainer.domain.studio.StudioCourseConsumeData;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 工作室 图表-上课业绩
 */
public class CourseChartActivity extends BaseActivity {

    // 全局类
    boolean isGroupCourse;//是不是团课
    /**
     * Read from the launch extras together with isGroupCourse; either flag hides the tab bar and
     * changes the title.
     */
    boolean isTraining;//是不是培训班
    /**
     * Null until the first successful response, so code here treats null as "nothing loaded yet";
     * a later failed request leaves the last loaded value in place.
     */
    StudioCourseConsumeData studioCourseConsumeData;
    CourseChartCourseAdapter mCourseChartCourseAdapter;
    CourseChartTraineeAdapter mCourseChartTraineeAdapter;

    /**
     * Labels for the preset dialog, indexed the same way as timeType, so timeItems[timeType] is
     * the label matching the current range.
     */
    String[] timeItems;
    /**
     * Starts at 1 because initData also fills the start and end fields with the current month's
     * first and last day.
     */
    int timeType = 1;//0-本日 1-本月 2-上月
    String[] titles = new String[]{"按课程", "按会员"};
    /**
     * Resource ids rather than resolved colors; setChartData resolves them per slice and
     * CourseChartCourseAdapter receives the same array.
     */
    int[] colors = new int[]{R.color.colorChart1, R.color.colorChart2, R.color.colorChart3, R.color.colorChart4, R.color.colorChart5, R.color.colorChart6};

    /**
     * The caller must be a BaseActivity because of the cast; the extra keys here must match the
     * ones initData reads.
     */
    public static void getNewInstance(Activity aty, boolean isGroupCourse, boolean isTraining) {
        Bundle b = new Bundle();
        b.putBoolean("isGroupCourse", isGroupCourse);
        b.putBoolean("isTraining", isTraining);
        ((BaseActivity) aty).showActivity(aty, CourseChartActivity.class, b);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.studio_course_data_chart);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isGroupCourse = bundle.getBoolean("isGroupCourse");
            isTraining = bundle.getBoolean("isTraining");
        }
        tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

        // With the default timeType of 1 this shows the second entry of the array.
        timeItems = getResources().getStringArray(R.array.select_report_time);
        tvSelectTime.setText(timeItems[timeType]);

        // Group classes and training classes use only the per-course list, so the tab switch is
        // hidden and the selected tab stays at position 0.
        if (isGroupCourse || isTraining) {
            tl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (isGroupCourse) {
            titleBar.setTitle("团课上课业绩");
        } else if (isTraining) {
            titleBar.setTitle("培训班上课业绩");
        } else {
            titleBar.setTitle("上课业绩");
        }

        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("明细");
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is live before the first response arrives, so it refuses to open
                // details while there is nothing to pass.
                if (studioCourseConsumeData == null) {
                    ViewInject.toast("数据还未加载，请稍候再试");
                    return;
                }
                // -1L with the "all courses" and "all members" labels leaves both filters open;
                // both full lists are handed over.
                CourseChartDetailActivity.getNewInstance(aty, tvSelectTime.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(), -1L, "全部课程", -1L, "全部会员", studioCourseConsumeData.getConsumes(), studioCourseConsumeData.getTraineeConsumes(), isTraining);
            }
        });

        // RecyclerView
        mCourseChartCourseAdapter = new CourseChartCourseAdapter(null, colors);
        mCourseChartTraineeAdapter = new CourseChartTraineeAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mCourseChartCourseAdapter);

        // A course row opens details filtered to that row's course id and name while the member
        // filter stays at -1L.
        mCourseChartCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseChartDetailActivity.getNewInstance(aty, tvSelectTime.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(), mCourseChartCourseAdapter.getItem(position).getCourseId(), mCourseChartCourseAdapter.getItem(position).getCourseName(), -1L, "全部会员", studioCourseConsumeData.getConsumes(), studioCourseConsumeData.getTraineeConsumes(), isTraining);
            }
        });

        // The mirror of the course-row handler: the member filter is set from the row and the
        // course filter stays open.
        mCourseChartTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseChartDetailActivity.getNewInstance(aty, tvSelectTime.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(), -1L, "全部课程", mCourseChartTraineeAdapter.getItem(position).getTraineeId(), mCourseChartTraineeAdapter.getItem(position).getTraineeName(), studioCourseConsumeData.getConsumes(), studioCourseConsumeData.getTraineeConsumes(), isTraining);
            }
        });

        //tabLayout
        for (int i = 0; i < titles.length; i++) {
            // The first tab is added already selected, and the listener is registered only after
            // both tabs exist, so building the tabs does not trigger a list swap.
            if (i == 0) {
                tl.addTab(tl.newTab().setText(titles[i]), true);
            } else {
                tl.addTab(tl.newTab().setText(titles[i]));
            }
        }
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs reuses the stored response instead of asking the server again;
                // with nothing loaded yet only the empty state is shown.
                if (studioCourseConsumeData != null) {
                    if (tab.getPosition() == 0) {
                        // The pie charts belong to the per-course view, so the per-member view
                        // hides them and shows its own column header instead.
                        clChart.setVisibility(View.VISIBLE);
                        rlTraineeTitle.setVisibility(View.GONE);
                        mCourseChartCourseAdapter.setNewData(studioCourseConsumeData.getConsumes());
                        recyclerView.setAdapter(mCourseChartCourseAdapter);
                        setNoDataUI(el, "", "", mCourseChartCourseAdapter.getData());
                    } else {
                        clChart.setVisibility(View.GONE);
                        rlTraineeTitle.setVisibility(View.VISIBLE);
                        mCourseChartTraineeAdapter.setNewData(studioCourseConsumeData.getTraineeConsumes());
                        recyclerView.setAdapter(mCourseChartTraineeAdapter);
                        setNoDataUI(el, "", "", mCourseChartTraineeAdapter.getData());
                    }
                } else {
                    setNoDataUI(el, "", "", null);
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {

            }

            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // PieChart
        initPieChart(pcAmount);
        initPieChart(pcNumber);

        // 获取数据
        getData();
    }

    /**
     * Both charts share this setup; tap highlighting is turned off, so the only highlighted slice
     * is the one setChartData sets in code.
     */
    private void initPieChart(PieChart mPieChart) {
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The hole and the translucent ring have equal radii, so the ring does not show beyond the
        // hole.
        mPieChart.setHoleRadius(65f);
        mPieChart.setTransparentCircleRadius(65f);
        mPieChart.setDrawCenterText(false);
        mPieChart.setRotationAngle(90);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.getLegend().setEnabled(false);
    }

    @OnClick({R.id.iv_start_time, R.id.tv_start_time, R.id.iv_end_time, R.id.tv_end_time, R.id.tv_select_time})
    public void onViewClicked(View view) {
        // The calendar icon and the text beside it share one handler, so either opens the same
        // picker.
        switch (view.getId()) {
            case R.id.iv_start_time:
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.iv_end_time:
            case R.id.tv_end_time:
                pickEndTime();
                break;
            case R.id.tv_select_time:
                UIHelper.create().getItemDialog(timeItems, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Each preset sets both ends of the range in yyyy-MM-dd, then reloads: 0
                        // gives today for both ends, 1 this month, anything else last month.
                        timeType = position;
                        tvSelectTime.setText(timeItems[position]);

                        if (timeType == 0) {
                            tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                        } else if (timeType == 1) {
                            tvStartTime.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
                        } else {
                            tvStartTime.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tvEndTime.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));
                        }
                        getData();
                    }
                });
                break;
        }
    }

    /**
     * The current start date is passed as a timestamp to the end picker, and pickStartTime passes
     * the end date in the opposite slot, so each picker is given the other end of the range.
     */
    private void pickEndTime() {
        ViewInject.create().getDateDialog(aty, tvEndTime.getText().toString(), "", null, Utils.getTimestamp(tvStartTime.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            public void finish(String str) {
                super.finish(str);
                // The preset label changes to the custom text only when the chosen date differs
                // from the field; picking the same date keeps the label, but data is still
                // reloaded.
                if (!tvEndTime.getText().toString().equals(str.replace("/", "-"))) {
                    tvSelectTime.setText(R.string.custom);
                }
                // Slashes in the picker's result are turned into dashes so the field keeps the
                // yyyy-MM-dd form that Utils.getTimestamp and the request read.
                tvEndTime.setText(str.replace("/", "-"));
                getData();
            }
        });
    }

    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tvStartTime.getText().toString(), "", Utils.getTimestamp(tvEndTime.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            public void finish(String str) {
                super.finish(str);
                if (!tvStartTime.getText().toString().equals(str.replace("/", "-"))) {
                    tvSelectTime.setText(R.string.custom);
                }
                tvStartTime.setText(str.replace("/", "-"));
                getData();
            }
        });
    }

    /**
     * type 0 builds the lesson-count chart from getCount and any other value builds the amount
     * chart from getAmount, both in the order getSortData returns.
     */
    private void setChartData(int type, PieChart pieChart) {

        //添加各扇形
        //扇形的颜色
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // This local list holds resolved color values and hides the field of the same name, which
        // is why the loop reads this.colors.
        ArrayList<Integer> colors = new ArrayList<>();

        // A null response object is replaced with an empty one so the loop below has something to
        // iterate.
        if (studioCourseConsumeData == null) {
            studioCourseConsumeData = new StudioCourseConsumeData();
        }

        int i = 0;
        for (StudioCourseConsume item : studioCourseConsumeData.getSortData()) {
            if (type == 0) {
                pieEntries.add(new PieEntry(item.getCount(), ""));
            } else {
                pieEntries.add(new PieEntry((float) item.getAmount().doubleValue(), ""));
            }
            // Colors repeat every six slices: the seventh item (i = 6) gets colors[6 % 6], the
            // same color as the first.
            colors.add(aty.getResources().getColor(this.colors[i % 6]));
            i++;
        }

        //生成Dataset
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(0f);//扇形之间的间隔距离
        dataSet.setSelectionShift(5f);//扇形高亮时的偏移距离

        // Added after the per-slice colors, so with n items the list has n + 1 entries and slice k
        // keeps the color at index k.
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        //不显示数值
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        pieData.setValueTextSize(0f);

        pieChart.setData(pieData);
        Highlight[] highlights = new Highlight[1];
        highlights[0] = new Highlight(0, 0, 0);//设置第0个扇区高亮
        pieChart.highlightValues(highlights);
        pieChart.invalidate();
    }


    // 获取数据
    public void getData() {
        // The text in the two date fields is sent as the range, so every caller updates those
        // fields before calling this.
        StudioRequest.getInstance().getStudioCourseConsumes(aty, tvStartTime.getText().toString(), tvEndTime.getText().toString(), isGroupCourse, isTraining, new HttpCallBack() {
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // The empty state is shown only when nothing has been loaded, so an earlier
                // successful result stays on screen after a later failure.
                if (studioCourseConsumeData == null) {
                    setNoDataUI(el, "", "", null);
                }
            }

            public void onFinish() {
                super.onFinish();
            }

            public void onSuccess(String str) {
                super.onSuccess(str);
                // If the bound view field is null the response is dropped before any view is
                // touched.
                if (tvCourseCount == null) return;

                studioCourseConsumeData = JsonUtils.object(str, StudioCourseConsumeData.class);
                studioCourseConsumeData.getSortData();//排序
                // The count chart goes into pcNumber and the amount chart into pcAmount, matching
                // the type values of setChartData.
                setChartData(0, pcNumber);
                setChartData(1, pcAmount);

                tvCourseCount.setText("数量(节)\n" + studioCourseConsumeData.getTotalCount());
                tvCourseAmount.setText("价值(元)\n" + studioCourseConsumeData.getTotalAmount());

                // The list follows whichever tab is selected, so reloading on a new range keeps
                // the user's current view.
                if (tl.getSelectedTabPosition() == 0) {
                    mCourseChartCourseAdapter.setNewData(studioCourseConsumeData.getConsumes());
                    setNoDataUI(el, "", "", mCourseChartCourseAdapter.getData());
                    recyclerView.setAdapter(mCourseChartCourseAdapter);
                } else {
                    mCourseChartTraineeAdapter.setNewData(studioCourseConsumeData.getTraineeConsumes());
                    setNoDataUI(el, "", "", mCourseChartTraineeAdapter.getData());
                    recyclerView.setAdapter(mCourseChartTraineeAdapter);
                }
            }
        });
    }

    // 控件类
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.tv_course_amount)
    TextView tvCourseAmount;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.pc_amount)
    PieChart pcAmount;
    @BindView(R.id.pc_number)
    PieChart pcNumber;
    @BindView(R.id.cl_chart)
    ConstraintLayout clChart;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.rl_trainee_title)
    RelativeLayout rlTraineeTitle;

}
