/*
 * Displays one assisted-workout record: mode, calories, duration, pace, distance, average heart
 * rate, an effort level and a heart-rate curve. getNewInstance packs the record, the trainee id
 * and a birthday timestamp into the intent. initData reads them and takes the heart-rate samples
 * from the record; when those are missing it fetches them through MotionAssistantRequest, then
 * calls initUI. initUI writes the text fields and runs initChart and setData. The fetch callback
 * calls initUI again, so the chart and averages are rebuilt from the downloaded samples. The
 * heartRate list is the state shared by the fetch, initData and setData.
 */
package com.tortelin.trainer.ui.trainee.motionAssistant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistAddData;
import com.tortelin.trainer.enums.MovementStrengthEnum;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.MotionAssistantRequest;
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MotionAssistantDetailActivity extends BaseActivity {
    @BindView(id = R.id.title_bar)
    TitleBar titleBar;
    @BindView(id = R.id.tv_average_speed)
    TextView tvAverageSpeed;
    @BindView(id = R.id.tv_distance)
    TextView tvDistance;
    @BindView(id = R.id.tv_movement_strength)
    TextView tvMovementStrength;
    @BindView(id = R.id.mp_chart)
    LineChart mChart;
    @BindView(id = R.id.tv_heart_rate)
    TextView tvHeartRate;


    @BindView(id = R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(id = R.id.tv_time)
    TextView tvTime;
    @BindView(id = R.id.tv_mode)
    TextView tvMode;


    /**
     * Record read from the intent; initUI closes the screen when it is null.
     */
    BraceletMoveAssistAddData braceletMoveAssistAddData;

    /**
     * Zero means no birthday. Bundle.getLong also yields zero when the key is absent, and setData
     * then assumes age 20.
     */
    private long birthdayTs;
    private long traineeId;
    /**
     * Heart-rate samples in chart order. They are replaced by the record's list in initData and
     * possibly by the server's list after a fetch.
     */
    List<Integer> heartRate = new ArrayList<>();

    /**
     * 跳转方法
     *
     * @param activity
     * @param traineeId          学员ID
     * @param birthdayTs         学员生日时间戳
     * @param braceletMoveAssist 学员辅助上课记录详情
     */
    public static void getNewInstance(Activity activity, long traineeId, long birthdayTs, BraceletMoveAssistAddData braceletMoveAssist) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("braceletMoveAssistAddData", braceletMoveAssist);
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("birthdayTs", birthdayTs);
        ((BaseActivity) activity).showActivity(activity, MotionAssistantDetailActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_motion_assist_result);
    }

    private void setData() {
        // Clears the chart first so a second call, after the fetch, starts from an empty chart.
        mChart.clear();
        // With no samples, twenty zeros are charted. The curve then lies flat on the 40 floor and
        // the averages come out as 0 instead of dividing by zero.
        if (null == heartRate || heartRate.size() == 0) {
            heartRate = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                heartRate.add(0);
            }
        }

        ArrayList<Entry> yValues = new ArrayList<>();
        int age = 20;
        // Utils.getAge returns text, so it is parsed to an int here.
        if (birthdayTs != 0) age = Integer.parseInt(Utils.getAge(birthdayTs));
        // Estimated maximum heart rate; for age 30 it is 190.
        int maxHeartRate = 220 - age;
        int allHeartRate=0;
        for (int i = 0; i < heartRate.size(); i++) {
            allHeartRate=allHeartRate+heartRate.get(i);
            // Each sample becomes a percentage of the maximum: 152 bpm against a maximum of 190
            // gives 80, which lines up with the 无氧 label on the left axis.
            float val = ((float) heartRate.get(i)) / maxHeartRate * 100;
            // Values below 40 are raised to 40, the axis minimum set in initChart, so low readings
            // sit on the bottom edge instead of leaving the chart.
            if (val < 40) {
                val = 40f;
            }
            yValues.add(new Entry(i, val));
        }
        // Integer division truncates: 20 samples summing to 2850 show 142, not 142.5.
        int averageHeartRate=allHeartRate/heartRate.size();
        tvHeartRate.setText(averageHeartRate+"");

        // Uses the same truncated average: 142 against a maximum of 190 gives about 74.7, which
        // MovementStrengthEnum turns into the displayed strength text.
        float averageMovementStrength = ((float) (allHeartRate/heartRate.size())) / maxHeartRate * 100;
        tvMovementStrength.setText(MovementStrengthEnum.getString(averageMovementStrength));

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

    public void getHeartRate() {
        // No failure override here, so on an error the screen keeps whatever initData already
        // drew.
        MotionAssistantRequest.getInstance().getHeartRateData(aty, traineeId, braceletMoveAssistAddData.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                List<Integer> list = JsonUtils.listObject(t, new TypeToken<List<Integer>>() {
                }.getType());
                // If parsing yields null or an empty list, setData falls back to the twenty-zero
                // series.
                heartRate = list;
                // Redraws every field and rebuilds the chart from the new samples.
                initUI();
            }
        });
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
        // Fixed 40–100 percent window; setData clamps points to the same 40 floor.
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
            traineeId = bundle.getLong("traineeId");
            birthdayTs = bundle.getLong("birthdayTs");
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
        // Samples carried in the record take priority over a server fetch.
        heartRate = braceletMoveAssistAddData.getHeartRate();
        // && binds tighter than ||, so the fetch runs when the list is null, or when it is empty
        // and the record has an id.
        if (null == heartRate || heartRate.size() <= 0 && braceletMoveAssistAddData.getId() != null) {
            getHeartRate();
        }
        // Draws at once with what the record holds; a successful fetch calls initUI again.
        initUI();


    }

    public void initUI() {

        // Without a record there is nothing to show, so the screen closes.
        if (null == braceletMoveAssistAddData) {
            finish();
            return;
        }
        tvMode.setText(braceletMoveAssistAddData.getMode() + "模式");
        tvCalorie.setText(braceletMoveAssistAddData.getCalorie() + "");
        tvTime.setText(Utils.secsToMin2(braceletMoveAssistAddData.getDuration().intValue()));
        // A speed above 30000 or exactly 0 shows "--"; otherwise Utils.secsToMin formats it with '
        // and " as the separators.
        String age = 30000 < braceletMoveAssistAddData.getSpeed().intValue() ? "--" : braceletMoveAssistAddData.getSpeed().intValue()==0 ? "--" : Utils.secsToMin(braceletMoveAssistAddData.getSpeed().intValue(), "'", "\"");
        tvAverageSpeed.setText(age);
        // Dividing by 1000.0d keeps the fraction: 5230 becomes 5.23 before Utils.getDecimal(2, …)
        // formats it.
        tvDistance.setText(Utils.getDecimal(2, braceletMoveAssistAddData.getStep().intValue() / 1000.0d) + "");

        // Axis setup comes before the data, and both run on every initUI call.
        initChart();
        setData();

    }

}
