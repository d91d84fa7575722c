/*
 * Shows a trainee's body-check history as a list with a weight trend line chart above it, and lets
 * two records be picked and opened side by side in a web comparison page. initData wires the
 * views, then either uses a record list passed in the activity's extras or fetches one; both paths
 * end in setUI, which fills the adapter, the date range, the axes and the chart. The same
 * dataInPage backs the adapter, the x-axis labels and the chart entries, and index 0 is treated as
 * the newest record. bodyCheckId and compareBodyCheckId hold the two chosen records, with -1
 * meaning empty. EventBus events trigger a refetch, close the screen, or update the cached
 * trainee.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyCheckListAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.BodyCheckLight;
import com.tortelin.trainer.event.body.RefreshBodyCheckListEvent;
import com.tortelin.trainer.event.body.ReportAddViewBackEvent;
import com.tortelin.trainer.event.body.TraineeUpdateWeightEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.CipherUtils;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.BodyCheckRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckListFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_bar)
    TitleBar  titleBar;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.stv_compare)
    TextView stvCompare;
    @BindView(R.id.el)
    EmptyLayout el;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. Once released, the
     * bound view fields are null, which the tvDate null checks rely on.
     */
    Unbinder unbinder;
    /**
     * Read from the activity extras in initData. Its id is used for fetching, deleting, adding and
     * comparing.
     */
    Trainee trainee;
    /**
     * The current page of records. Its data list is ordered newest first, so index 0 has the
     * latest createTs and the last index has the earliest.
     */
    DataInPage<BodyCheckLight> dataInPage;
    /**
     * Set in setUI in "yyyy-MM-dd" form. They become empty strings when there are no records.
     */
    private String startDate;
    private String endDate;
    /**
     * An optional list passed in the intent extras. When it is non-empty, the first network fetch
     * is skipped.
     */
    private List<BodyCheckLight> bodyCheckLightList;

    BodyCheckListAdapter adapter;

    /**
     * The two selection slots for comparison, where -1 means the slot is empty. compareCheckId
     * fills bodyCheckId first.
     */
    private long bodyCheckId = -1;
    private long compareBodyCheckId = -1;

    public static BodyCheckListFragment newInstance() {
        return new BodyCheckListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.body_check_history_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, because initData touches the bound views right away.
        initData();
        return view;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Brings tvCompare's visibility back in line with the adapter's check mode when the
        // fragment becomes visible again.
        updateCompareVisibility();
    }

    public void initData() {
        this.pageTitle = "身体测试列表";
        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        adapter = new BodyCheckListAdapter(null);


        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);

        // A row's checkbox always toggles selection. The delete view asks for confirmation first.
        // Any other child click also toggles selection while check mode is on; otherwise it opens
        // that record's result page.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BodyCheckLight bodyCheckLight = ((BodyCheckLight) adapter.getData().get(position));
                if(view.getId() == R.id.iv_check){
                    compareCheckId(bodyCheckLight);
                }else if(view.getId() == R.id.tv_delete){
                    UIHelper.create().getHintDialog(_mActivity, "确定删除该体测报告？", new CallBack() {
                        @Override
                        public void finish(String object) {
                            super.finish(object);
                            delete(bodyCheckLight);
                        }
                    });
                }else {
                    if (((BodyCheckListAdapter)adapter).isShowCheck()) {
                        compareCheckId(bodyCheckLight);
                    } else {
                        start(BodyCheckResultFragmentV2.newInstance(trainee, ((BodyCheckLight) adapter.getData().get(position)).getId(), false, false));
                    }
                }
            }
        });

        // The trainee must come from these extras. Fetching and the other requests dereference it
        // without a null check.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (null != bundle) {
            trainee = bundle.getParcelable("trainee");
            bodyCheckLightList = bundle.getParcelableArrayList("bodyCheckLightList");
        }
        titleBar.setDeepColorTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        srfList.setOnRefreshListener(this);

        lineChart.setNoDataText("");
        stvCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compare();
            }
        });
        // A pre-supplied list is wrapped as a single page (page 1 of 1). This skips the request,
        // and the swipe-refresh spinner is not shown.
        if (null == bodyCheckLightList || bodyCheckLightList.size() == 0) {
            getBodyCheckList();
        } else {
            dataInPage = new DataInPage<>(1, 1, bodyCheckLightList);
            setUI();
        }




    }

    /**
     * Toggles comparison mode. Entering it clears both slots and every row's selected flag, so no
     * selection carries over from a previous session. Leaving it keeps the slots but hides the
     * compare button.
     */
    private void compare(){
        adapter.setShowCheck(!adapter.isShowCheck());
        if(adapter.isShowCheck()){
            bodyCheckId = -1;
            compareBodyCheckId = -1;
            for (BodyCheckLight item : adapter.getData()) {
                item.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            tvCompare.setVisibility(View.VISIBLE);
            stvCompare.setText("取消");
        }else{
            tvCompare.setVisibility(View.GONE);
            stvCompare.setText("对比");
        }
    }

    /**
     * 比较选择项id
     */
    private void compareCheckId(BodyCheckLight bodyCheckLight){
        // There are three cases. Tapping an already chosen record empties its slot. A third pick
        // while both slots are full is refused with a toast. Otherwise the record fills the first
        // empty slot. Example: pick id 7, then id 12, so bodyCheckId=7 and compareBodyCheckId=12.
        // Tapping 7 again gives bodyCheckId=-1, and the next pick goes into that slot.
        if(bodyCheckLight.getId() == bodyCheckId || bodyCheckLight.getId() == compareBodyCheckId){
            if(bodyCheckLight.getId() == bodyCheckId){
                bodyCheckId = -1;
            }else{
                compareBodyCheckId = -1;
            }
            bodyCheckLight.setSelected(false);
            adapter.notifyDataSetChanged();
            updateCompareVisibility();
        }else if(bodyCheckId != -1 && compareBodyCheckId != -1){
            ViewInject.toast("只能选择两个数据进行比较");
            updateCompareVisibility();
        }else{
            if(bodyCheckId == -1){
                bodyCheckId = bodyCheckLight.getId();
            }else{
                compareBodyCheckId = bodyCheckLight.getId();
            }
            bodyCheckLight.setSelected(true);
            adapter.notifyDataSetChanged();
            updateCompareVisibility();
        }
    }

    private void updateCompareVisibility(){
        if(adapter.isShowCheck()){
            tvCompare.setVisibility(View.VISIBLE);
        }else{
            tvCompare.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the refresh spinner and requests the trainee's list. On success the JSON is parsed
     * into a DataInPage and rendered. onFinish clears the spinner and hands the adapter's rows to
     * the base class's empty-state handling whether or not the request succeeded.
     */
    private void getBodyCheckList() {
        srfList.setRefreshing(true);
        BodyCheckRequest.getInstance().getBodyCheckList(_mActivity, trainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // tvDate is nulled by unbind, so a response arriving after the view is destroyed
                // is dropped here.
                if(tvDate == null){
                    return;
                }
                dataInPage = (DataInPage<BodyCheckLight>) JsonUtils.object(data, new TypeToken<DataInPage<BodyCheckLight>>() {
                }.getType());
                if (null != dataInPage) {
                    setUI();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }

                // Placed in onFinish so the empty layout reflects the rows after either outcome,
                // including a failure.
                setNoDataUI(el, adapter.getData());
            }
        });
    }

    /**
     * Rebuilds everything shown from dataInPage, and is also used after a delete. Because the list
     * is newest first, the label reads oldest-newest. With one record, the range runs from that
     * record's date to today. With none, the label and both dates are cleared.
     */
    private void setUI() {
        if(tvDate == null){
            return;
        }
        adapter.setNewData(dataInPage.getData());
        if (dataInPage.getData().size() == 1) {
            tvDate.setText(DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy/MM/dd"));
            startDate = DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy-MM-dd");
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        } else if (dataInPage.getData().size() > 1) {
            tvDate.setText(DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - 1).getCreateTs(), "yyyy/MM/dd") +
                    "-" +
                    DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy/MM/dd"));
            startDate = DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - 1).getCreateTs(), "yyyy-MM-dd");
            endDate = DateUtils.timestamp2Str(dataInPage.getData().get(0).getCreateTs(), "yyyy-MM-dd");
        } else {
            tvDate.setText("");
            startDate = "";
            endDate = "";
        }
        initChart();
        setChartData();
    }

    private void initChart() {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setPinchZoom(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.colorWhite40));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // Uses at most 10 labels. With 4 records it asks for 4, and with 25 it asks for 10.
        xAxis.setLabelCount(dataInPage.getData().size() < 10 ? dataInPage.getData().size() : 10);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Chart x values run oldest to newest, while the list runs newest first, so x maps
                // to index size - x - 1. With 3 records, x=0 labels index 2 (the oldest) and x=2
                // labels index 0. Values outside 0..size-1 get no label.
                if (value >= 0 && value < dataInPage.getData().size()) {
                    return DateUtils.timestamp2Str(dataInPage.getData().get(dataInPage.getData().size() - (int) value - 1).getCreateTs(), "MM-dd");
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        // Fixes the weight axis so it starts at 30 and never goes below that value.
        leftAxis.setAxisMinimum(30f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(getResources().getColor(R.color.colorWhite40));
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Utils.doubleSubZeroAndDot((double) value) + "kg　";
            }
        });
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.getLegend().setEnabled(false);
    }

    /**
     * Builds one entry per record with x = size - i - 1 and y = weight, walking from the oldest
     * record. With 3 records, i=2 gives x=0 and i=0 gives x=2, which matches the x-axis formatter.
     * The body only runs when there is at least one record.
     */
    private void setChartData() {
        if (dataInPage.getData() != null && dataInPage.getData().size() > 0) {
            ArrayList<Entry> values = new ArrayList<Entry>();
            for (int i = dataInPage.getData().size() - 1; i >= 0; i--) {
                values.add(new Entry(dataInPage.getData().size() - i - 1, (float) dataInPage.getData().get(i).getWeight().doubleValue()));
            }
            // If a data set already exists, only its values are swapped, so the styling from the
            // first build is kept. Both notify calls are needed for the chart to recompute its
            // bounds before redrawing.
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                set.setValues(values);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            } else {
                LineDataSet line = new LineDataSet(values, "");
                line.setDrawIcons(false);
                line.setColor(_mActivity.getResources().getColor(R.color.colorGreen));
                line.setLineWidth(1.5f);
                line.setDrawCircleHole(false);
                line.setDrawFilled(false);
                line.setDrawCircles(true);

                line.setDrawValues(true);
                line.setValueTextColor(_mActivity.getResources().getColor(R.color.colorGreen));

                line.setCircleColor(_mActivity.getResources().getColor(R.color.colorGreen));
                line.setCircleRadius(2f);
                line.setValueTextSize(14f);
                line.setHighlightEnabled(false);

                line.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                // Loads the value font from the app's assets each time a new data set is built.
                line.setValueTypeface(Typeface.createFromAsset(_mActivity.getAssets(),"DIN_Condensed_Bold.ttf"));

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(line); // add the dataset
                LineData data = new LineData(dataSets);
                lineChart.setData(data);
                lineChart.invalidate();
            }
        }
    }

    @OnClick({R.id.rl_add, R.id.tv_compare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                start(BodyCheckDetailInfoFragment2.newInstance(trainee));
                break;
            case R.id.tv_compare:
                // Both slots must be filled before comparing.
                if(bodyCheckId == -1 || compareBodyCheckId == -1){
                    ViewInject.toast("请选择两组数据进行对比");
                }else{
                    // Orders the pair so the smaller id comes first. For example, 12 and 7 become
                    // 7 and 12. The same order is then used in the view URL, its token and the
                    // send-report URL.
                    if(bodyCheckId > compareBodyCheckId){
                        long tempId = bodyCheckId;
                        bodyCheckId = compareBodyCheckId;
                        compareBodyCheckId = tempId;
                    }
                    WebViewActivity.getNewInstance(_mActivity, "体测对比", String.format(WebViewActivity.bodyCheckUrl, UserInfoManager.getInstance().getCenterId(),
                            bodyCheckId,compareBodyCheckId,CipherUtils.getViewRptToken(bodyCheckId,compareBodyCheckId)),
                            String.format(BodyCheckRequest.getInstance().sendDiffReportUrl,UserInfoManager.getInstance().getCenterId(),trainee.getId(),bodyCheckId,compareBodyCheckId),
                            bodyCheckId, compareBodyCheckId, trainee.getId());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the async callbacks check for this. The bus is unregistered too,
        // so no events reach a fragment without views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBodyCheckListEvent event) {
        getBodyCheckList();
    }

    @Override
    public void onRefresh() {
        getBodyCheckList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportAddViewBackEvent event) {
        // Closes the activity when there are no records to fall back to, for example when the add
        // screen is left on an empty history.
        if (dataInPage == null || dataInPage.getData().size() == 0) {
            _mActivity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeUpdateWeightEvent event) {
        // An empty birthday, or a weight or height of 0, means "not changed", so that field of the
        // cached trainee is kept.
        if (!TextUtils.isEmpty(event.getBirthday())) {
            trainee.getAccount().setBirthday(DateUtils.str2Timestamp(event.getBirthday(), "yyyy-MM-dd"));
        }
        if (0 != event.getWeight()) {
            trainee.setWeight(event.getWeight());
        }
        if (0 != event.getHeight()) {
            trainee.setHeight(event.getHeight());
        }
    }

    /**
     * Deletes on the server. On success it removes the row locally, empties whichever selection
     * slot held it, and redraws the list, dates and chart through setUI.
     */
    private void delete(final BodyCheckLight bodyCheckLight){
        BodyCheckRequest.getInstance().deleteBodyCheck(_mActivity, bodyCheckLight.getId(), trainee.getId(), new HttpCallBack(){

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Drops the success result if the view is already unbound.
                if(tvDate == null){
                    return;
                }
                ViewInject.toast("删除成功");
                adapter.getData().remove(bodyCheckLight);
                if(bodyCheckLight.getId() == bodyCheckId){
                    bodyCheckId = -1;
                }else if(bodyCheckLight.getId() == compareBodyCheckId){
                    compareBodyCheckId = -1;
                }
                adapter.notifyDataSetChanged();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }
}
