/*
 * Lists deposit members page by page, filtered by a date range, a deposit status and a deposit use
 * type. Every filter change (date pickers, quick-range dialog, status or type dialog) resets
 * pageIndex to 0 and calls getData, which then starts a new reload generation. Load-more calls
 * getData with the current pageIndex and generation. onSuccess drops stale replies, replaces or
 * extends the accumulated list and advances pageIndex, while onFinish turns load-more on or off
 * from the last page response. The title bar's right text opens trainee selection in deposit mode,
 * and tapping a row opens that deposit's detail screen.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.deposit.DepositTraineeListAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.deposit.DepositLight;
import com.tortelin.trainer.enums.DepositStatus;
import com.tortelin.trainer.enums.DepositUsedType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 定金会员
 */
public class DepositListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.stv_status)
    SuperTextView stvStatus;
    @BindView(R.id.stv_type)
    SuperTextView stvType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.el)
    EmptyLayout el;
    String[] timeItems;
    /**
     * Index into timeItems for the quick date range; 0 is the initial choice and also selects the
     * "today" branch in onClick.
     */
    int timeType = 0;
    DepositTraineeListAdapter mAdapter;
    /**
     * Stays -1 until the type dialog is used; after that it holds 0 for the first entry or the
     * mapped DepositUsedType value.
     */
    int depositUsedType = -1;
    /**
     * Stays -1 until the status dialog is used; after that it holds the chosen index into status,
     * sent to the server as is.
     */
    int depositStatus = -1;
    /**
     * Next page to request; starts at 0, is reset to 0 by every filter change and is advanced only
     * by an accepted onSuccess.
     */
    int pageIndex = 0;
    /**
     * Incremented by each page-0 request so that replies to older reloads can be recognised and
     * dropped.
     */
    int reloadGeneration = 0;
    /**
     * Accumulates rows across pages and is handed whole to the adapter after each accepted page;
     * cleared when page 0 arrives.
     */
    List<DepositLight> depositLightList = new ArrayList<>();
    /**
     * Last accepted page response; onFinish reads its total page count to decide whether more
     * pages can be loaded.
     */
    DataInPage<DepositLight> dataInPage;

    /**
     * Dialog order fixes the stored value: choosing the third entry stores depositStatus 2.
     */
    String[] status = new String[]{"全部状态", DepositStatus.ACTIVE.toString(),
            DepositStatus.REFUND.toString(), DepositStatus.EXPIRED.toString()
            , DepositStatus.ALREADYUSED.toString(), DepositStatus.TRANSFER.toString()};
    String[] depositUsedTypes;

    private void pickEndTime() {
        // Passes the start date's timestamp to the dialog in the slot after null, while
        // pickStartTime passes the end date's timestamp in the slot before it.
        ViewInject.create().getDateDialog(aty, tvEndTime.getText().toString(), "", null,
                Long.valueOf(Utils.getTimestamp(tvStartTime.getText().toString(), "yyyy-MM-dd")), new CallBack() {
                    @Override
                    public void finish(String time) {
                        super.finish(time);
                        // The dialog's date is converted from slash to dash separators before
                        // comparing, so the shown text stays in yyyy-MM-dd and can be parsed by
                        // Utils.getTimestamp; only a real change relabels the quick range as
                        // custom.
                        if (!tvEndTime.getText().toString().equals(time.replace("/", "-"))) {
                            tvSelectTime.setText(R.string.custom);
                        }
                        tvEndTime.setText(time.replace("/", "-"));
                        // Resetting to page 0 makes getData start a new generation and makes
                        // onSuccess clear the old rows.
                        pageIndex = 0;
                        getData();
                    }
                });
    }

    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tvStartTime.getText().toString(), "",
                Long.valueOf(Utils.getTimestamp(tvEndTime.getText().toString(), "yyyy-MM-dd")), null, new CallBack() {
                    @Override
                    public void finish(String time) {
                        super.finish(time);
                        if (!tvStartTime.getText().toString().equals(time.replace("/", "-"))) {
                            tvSelectTime.setText(R.string.custom);
                        }
                        tvStartTime.setText(time.replace("/", "-"));
                        pageIndex = 0;
                        getData();
                    }
                });
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.deposit_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Both ends of the range start as today, matching timeType 0.
        tvStartTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        tvEndTime.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        timeItems = getResources().getStringArray(R.array.select_report_time);
        tvSelectTime.setText(timeItems[timeType]);
        stvStatus.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                UIHelper.create().itemDialog(aty, "", status, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each pick reloads from page 0 even when the same entry is chosen again.
                        pageIndex = 0;
                        depositStatus = which;

                        stvStatus.setCenterString(status[which]);

                        getData();
                    }
                });
            }
        });
        depositUsedTypes = new String[]{"全部类型", DepositUsedType.MemberCard.toString(), DepositUsedType.PrivateCourse.toString(),
                DepositUsedType.TrainingCourse.toString(), DepositUsedType.TrainingCard.toString()};
        stvType.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                UIHelper.create().itemDialog(aty, "", depositUsedTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pageIndex = 0;
                        // The first entry keeps the dialog index 0; every other entry is looked up
                        // by its label in DepositUsedType.
                        if (which == 0) {
                            depositUsedType = which;
                        } else {
                            depositUsedType = DepositUsedType.getValueByDes(depositUsedTypes[which]).value();
                        }
                        stvType.setCenterString(depositUsedTypes[which]);
                        getData();
                    }
                });
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("定金会员");
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("添加");
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTraineeActivity.getNewInstance(aty,SelectTraineeActivity.DEPOSIT);
            }
        });
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with no data; rows arrive through setNewData in onSuccess.
        mAdapter = new DepositTraineeListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Load-more calls getData without resetting pageIndex, so it asks for the page after the
        // last one accepted and keeps the current generation.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               DepositDetailActivity.getNewInstance(aty,mAdapter.getItem(position));
            }
        });

        // Initial load with today's range and both filters still at -1.
        getData();
    }

    private void getData() {
        // Captures the page and generation this request was made for, so onSuccess can compare
        // them with the state at reply time.
        final int requestPage = pageIndex;
        // Only page-0 requests start a new generation. For example, a filter change made while
        // page 2 is loading bumps the generation, so the old page-2 reply no longer matches and is
        // ignored.
        final int generation = pageIndex == 0 ? ++reloadGeneration : reloadGeneration;
        DepositRequest.getInstance().getDepositList(aty, tvStartTime.getText().toString(),
                tvEndTime.getText().toString(), depositStatus, depositUsedType, pageIndex, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);

                        // pageIndex is left unchanged here, so the next load-more asks again for
                        // the same page.
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Uses pageIndex as it stands when onFinish runs: if onSuccess has already
                        // moved it from 0 to 1 and the response reports 3 total pages, 3 > 1 keeps
                        // load-more enabled.
                        if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mAdapter.loadMoreComplete();
                        // Shows the empty layout according to the adapter's current rows.
                        setNoDataUI(el, "", "", mAdapter.getData());
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) {
                            return;
                        }
                        // A reply from before a later reload, or for a page no longer expected, is dropped.
                        if (generation != reloadGeneration || requestPage != pageIndex) {
                            return;
                        }
                        dataInPage = (DataInPage<DepositLight>) JsonUtils.object(t, new TypeToken<DataInPage<DepositLight>>() {
                        }.getType());

                        if (pageIndex == 0) {
                            depositLightList.clear();
                        }
                        // The new page is appended after any rows kept from earlier pages.
                        depositLightList.addAll(dataInPage.getData());

                        mAdapter.setNewData(depositLightList);
                        // Advanced only after the rows are stored, so the next load-more requests
                        // the following page.
                        pageIndex++;
                    }
                });
    }

    @OnClick({R.id.iv_start_time, R.id.tv_start_time, R.id.iv_end_time, R.id.tv_end_time, R.id.tv_select_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                    public void finish(int t) {
                        super.finish(t);
                        timeType = t;
                        tvSelectTime.setText(timeItems[t]);

                        // timeType 0 sets both dates to today, 1 to this month's first and last
                        // day, and any other index to last month's first and last day.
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

                        pageIndex = 0;
                        getData();
                    }
                });
                break;

        }
    }
}
