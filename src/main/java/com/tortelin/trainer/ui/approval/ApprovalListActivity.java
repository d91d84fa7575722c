/*
 * Shows the signed-in trainer a filtered list of approvals, either the ones sent to them or the
 * ones they started, depending on a flag passed in the launch extras. Every filter change and
 * every date-range change rewrites a shared field and then calls getData. getData sends all filter
 * fields to ApprovalSubstitueRequest and puts the parsed result into the adapter. The date range
 * can also change from outside: the activity stays registered on the default EventBus from
 * initData until onDestroy, and DataChartTimeEvent posts arrive there. Tapping a row opens the
 * substitute-class or contract detail screen according to the row's type.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.approval.ApprovalListAdapter;
import com.tortelin.trainer.domain.approval.ApprovalLight;
import com.tortelin.trainer.enums.approval.ApprovalStatus;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApprovalSubstitueRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.chart.v3.SelectTimeActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApprovalListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Replaced as a whole by each successful load, and passed to setNoDataUI when each request
     * finishes; after a failed request it still holds the previous result.
     */
    List<ApprovalLight> approvalList = new ArrayList<>();
    @BindView(R.id.el)
    EmptyLayout el;


    boolean isRequiredMeApproval;//是否为我的审批 否则为我发起的
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_approval_type)
    TextView tvApprovalType;
    @BindView(R.id.tv_date_range)
    TextView tvDateRange;
    ApprovalListAdapter mAdapter;
    /**
     * Starts as the pending status, so the first load shows only pending approvals; null means no
     * status filter and is passed to the request as null.
     */
    private Integer approvalStatus = ApprovalStatus.APPROVALPENDING.value();
    /**
     * Null means all types; otherwise it holds the CARD or SUBSTITUTE value picked in the type
     * dialog.
     */
    private Integer approvalType = null;
    /**
     * Both bounds use the "yyyy-MM-dd" format, set in initWidget and replaced by onEvent.
     */
    String startDate;
    String endDate;

    /**
     * Puts the empty layout into its loading state, then requests the list with the current mode
     * flag, status, type and date range.
     */
    private void getData() {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        ApprovalSubstitueRequest.getInstance().getMyApprovalListUrl(aty, isRequiredMeApproval, approvalStatus, approvalType,
            startDate, endDate, new HttpCallBack() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    super.onFailure(statusCode, error_msg);
                    ViewInject.toast(error_msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success and after failure, so the empty or no-data state is
                    // always set from whatever list the field holds at that point.
                    setNoDataUI(approvalList, el);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Skips adapter updates once the activity is finishing, because the response
                    // can arrive after the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    approvalList = JsonUtils.arrayListObject(t, new TypeToken<List<ApprovalLight>>() {
                    }.getType());
                    mAdapter.setNewData(approvalList);
                }
            });
    }

    /**
     * Launches the list in one of its two modes; the extras key must match the one read in
     * initData, and the cast fails with ClassCastException unless act is a BaseActivity.
     */
    public static void getNewInstance(Activity act, boolean isRequiredMeApproval) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRequiredMeApproval", isRequiredMeApproval);
        ((BaseActivity) act).showActivity(act, ApprovalListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so date-range events reach onEvent for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the flag keeps its default false, which shows the list of approvals the
        // user started.
        if (bundle != null) {
            isRequiredMeApproval = bundle.getBoolean("isRequiredMeApproval");
        }
        if (isRequiredMeApproval) {
            titleBar.setTitle("我的审批");
        } else {
            titleBar.setTitle("我发起的");
        }
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The adapter starts with no data and gets rows from setNewData; it also receives the mode
        // flag, which must already be read from the extras.
        mAdapter = new ApprovalListAdapter(null, isRequiredMeApproval);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose type equals the SUBSTITUTE value open the substitute detail by id;
                // every other type opens the card detail screen, which also receives the type.
                if (mAdapter.getItem(position).getType() == ApprovalType.SUBSTITUTE.value()) {
                    //代课详情
                    ApprovalSubstituteDetailActivity.getNewInstance(aty, mAdapter.getItem(position).getId());
                } else {
                    //合同详情
                    ApprovalCardDetailActivity.getNewInstance(aty, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getType());
                }
            }
        });
        // The default window runs from seven days before today to today, both formatted as
        // "yyyy-MM-dd", and the label is set to match before the first load.
        startDate = DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd");
        endDate = DateUtils.getNowTime("yyyy-MM-dd");
        tvDateRange.setText("近7天");
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DataChartTimeEvent timeEvent) {
        startDate = timeEvent.getStartDate();
        endDate = timeEvent.getEndDate();
        tvDateRange.setText(timeEvent.getDesc());
        getData();
    }

    @OnClick({R.id.tv_date_range, R.id.ll_approval_status, R.id.ll_approval_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_approval_status:
                //审批状态
                String[] statusArray = new String[]{"全部", "待审批", "已同意", "已拒绝", "已撤销"};
                // The dialog returns the index of the chosen entry: index 0 clears the status
                // filter, and any other index n maps to ApprovalStatus.valueOf(n - 1). For
                // example, picking "待审批" at index 1 uses valueOf(0), and its toString becomes the
                // label.
                UIHelper.create().getItemDialog(statusArray, aty, new CallBack() {
                    @Override
                    public void finish(int data) {
                        super.finish(data);
                        if (data == 0) {
                            approvalStatus = null;
                            tvApprovalStatus.setText("全部");
                        } else {
                            approvalStatus = ApprovalStatus.valueOf(data - 1).value();
                            tvApprovalStatus.setText(ApprovalStatus.valueOf(data - 1).toString());
                        }
                        getData();
                    }
                });
                break;
            case R.id.ll_approval_type:
                //选择审批类型
                String[] typeArray = new String[]{"全部类型", "合同审批", "代课审批"};
                // Indices 0, 1 and 2 map to no filter, CARD and SUBSTITUTE; any other index leaves
                // approvalType unchanged but still reloads.
                UIHelper.create().getItemDialog(typeArray, aty, new CallBack() {
                    @Override
                    public void finish(int data) {
                        super.finish(data);
                        if (data == 0) {
                            approvalType = null;
                            tvApprovalType.setText("全部类型");
                        } else if (data == 1) {
                            approvalType = ApprovalType.CARD.value();
                            tvApprovalType.setText("合同审批");
                        } else if (data == 2) {
                            approvalType = ApprovalType.SUBSTITUTE.value();
                            tvApprovalType.setText("代课审批");
                        }
                        getData();
                    }
                });
                break;
            case R.id.tv_date_range:
                //选择日期区间
                SelectTimeActivity.getNewInstance(aty, startDate, endDate, false, true);
                break;
        }
    }

    @Override
    public void setRootView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the inflated content.
        setContentView(R.layout.approval_list);
        Utils.setWhiteTheme(aty);
        ButterKnife.bind(this);
    }
}
