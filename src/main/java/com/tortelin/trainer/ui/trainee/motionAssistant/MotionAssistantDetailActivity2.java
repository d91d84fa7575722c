/*
 * Shows a simpler view of an assisted-workout history record: only its duration, the average heart
 * rate and the heart-rate curve. getNewInstance puts the record into the intent, and initData
 * reads it back together with its heart-rate samples. initUI then writes the duration and runs
 * initChart and setData. Nothing is fetched from the network, so a record without samples is drawn
 * as a flat series of zeros.
 */
package com.tortelin.trainer.ui.trainee.motionAssistant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistAddData;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class MotionAssistantDetailActivity2 extends BaseActivity {
    @BindView(id = R.id.title_bar)
    TitleBar titleBar;
    @BindView(id = R.id.mp_chart)
    LineChart mChart;
    @BindView(id = R.id.tv_heart_rate)
    TextView tvHeartRate;

    @BindView(id = R.id.tv_time)
    TextView tvTime;

    /**
     * Record read from the intent; initUI closes the screen when it is null.
     */
    BraceletMoveAssistAddData braceletMoveAssistAddData;

    /**
     * Nothing in this class assigns it, so setData always uses the default age of 25.
     */
    private Long birthdayTs = null;
    /**
     * Samples in chart order, taken from the record in initData.
     */
    List<Integer> heartRate = new ArrayList<>();


    /**
     * 跳转方法
     *
     * @param activity
     * @param braceletMoveAssist 历史记录详情
     */
    public static void getNewInstance(Activity activity, BraceletMoveAssistAddData braceletMoveAssist) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("braceletMoveAssistAddData", braceletMoveAssist);
        ((BaseActivity) activity).showActivity(activity, MotionAssistantDetailActivity2.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_motion_assist_result_2);
    }

    private void setData() {
        // Clears any earlier data before the new series is added.
        mChart.clear();
        // Twenty zeros stand in for missing samples. That gives a flat line at the 40 floor, an
        // average of 0, and no division by zero below.
        if (null == heartRate || heartRate.size() == 0) {
            heartRate = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                heartRate.add(0);
            }
        }

        ArrayList<Entry> yValues = new ArrayList<>();
        int age = 25;
        if (birthdayTs != null) age = Integer.parseInt(Utils.getAge(birthdayTs));
        // With age 25 the maximum is 195.
        int maxHeartRate = 220 - age;

        int allHeartRate = 0;
        for (int i = 0; i < heartRate.size(); i++) {
            allHeartRate = allHeartRate + heartRate.get(i);
            // Percentage of the maximum: 117 bpm over 195 gives 60, the 燃脂 line; 60 bpm gives
            // about 30.8, which is raised to 40 next.
            float val = ((float) heartRate.get(i)) / maxHeartRate * 100;
            // Keeps every point at or above the axis minimum of 40 set in initChart.
            if (val < 40) {
                val = 40f;
            }
            yValues.add(new Entry(i, val));
        }
        // Truncating integer average: ten samples summing to 1255 show 125.
        int averageHeartRate = allHeartRate / heartRate.size();
        tvHeartRate.setText(averageHeartRate + "");

        // 创建一个数据集,并给它一个类型

        LineDataSet set1 = new LineDataSet(yValues, "");

        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(2f);
        set1.setCircleColor(getResources().getColor(R.color.colorFont7));
        set1.setColor(getResources().getColor(R.color.colorGreen2));
        set1.setFillColor(getResources().getColor(R.color.colorGreen2));
        set1.setFillAlpha(100);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighlightEnabled(false);
        // 创建一个数据集的数据对象
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        mChart.setData(data);
    }

    public void initChart() {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        // 开启触摸手势
        mChart.setTouchEnabled(true);
        // 拖拽细节控制
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // 将X轴方向的捏合事件应用到图表中
        mChart.setPinchZoom(true);

        mChart.setScaleYEnabled(false);
        mChart.getXAxis().setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        // 40–100 percent window, matching the clamp in setData.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(40f);
        leftAxis.enableGridDashedLine(8f, 8f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        // 分为5份
        leftAxis.setLabelCount(5, false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorSegmentedTitle));

        leftAxis.setTextSize(13f);
        //自定义便签内容
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 40f) {
                    return "";
                } else if (value == 50f) {
                    return "热身";
                } else if (value == 60f) {
                    return "燃脂";
                } else if (value == 70f) {
                    return "有氧";
                } else if (value == 80f) {
                    return "无氧";
                } else if (value == 90f) {
                    return "预警";
                } else if (value == 100f) {
                    return "最大值";
                } else {
                    return "";
                }
            }
        });
        // 绘制在曲线图的后面
        leftAxis.setDrawLimitLinesBehindData(true);
        mChart.getAxisRight().setEnabled(false);
        // 根据x轴的动画
        mChart.animateX(2500);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            braceletMoveAssistAddData = bundle.getParcelable("braceletMoveAssistAddData");
        } else {
            finish();
        }
        titleBar.setTitle(getString(R.string.motion_assistatnt_detail));

        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        Utils.setWhiteTheme(aty);
        // The only source of samples in this class; there is no server fallback.
        heartRate = braceletMoveAssistAddData.getHeartRate();
        initUI();


    }

    public void initUI() {

        // No record means nothing to draw, so the screen closes.
        if (null == braceletMoveAssistAddData) {
            finish();
            return;
        }
        // Duration seconds go through Utils.secsToMin2 for display.
        tvTime.setText(Utils.secsToMin2(braceletMoveAssistAddData.getDuration().intValue()));
        // Axis setup runs before the data, so the chart is configured when setData fills it.
        initChart();
        setData();

    }

}
