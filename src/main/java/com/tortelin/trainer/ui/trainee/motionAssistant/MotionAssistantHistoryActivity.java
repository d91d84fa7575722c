/*
 * Shows a trainee's motion-assistant session history as a paged list with pull-to-refresh, and
 * opens a detail screen for a tapped session. getNewInstance puts the trainee id and birthday
 * timestamp into the launch Bundle; initData reads them, builds the adapter and requests page 0.
 * getData serves the first load, load-more and refresh: it records which page it asked for,
 * applies the reply only if that page is still current, and then advances pageIndex. onFinish runs
 * after success or failure. It stops the refresh spinner, updates the empty view and enables
 * load-more only while the server reports more pages than have been loaded.
 */
package com.tortelin.trainer.ui.trainee.motionAssistant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.bracelet.MotionAssistantHistoryAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistAddData;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistData;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.MotionAssistantRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MotionAssistantHistoryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.recyclerview)
    RecyclerView rvMotionAssistantHistory;
    @BindView(id = R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    private List<BraceletMoveAssistData> dataList = new ArrayList<>();

    private MotionAssistantHistoryAdapter adapter;
    /**
     * Next zero-based page to request. It advances only after a page's rows are applied, and
     * onRefresh resets it to 0.
     */
    private int pageIndex = 0;
    private long traineeId;
    private long birthdayTs;
    /**
     * Last parsed page response. Its total page count decides whether load-more stays enabled.
     */
    private DataInPage<BraceletMoveAssistData> dataInPage;

    public static void getNewInstance(Activity act, long traineeId, Long birthdayTs) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        // A null birthday is stored as 0, because Bundle.putLong takes a primitive long.
        bundle.putLong("birthdayTs", birthdayTs == null ? 0 : birthdayTs);
        ((BaseActivity) act).showActivity(act, MotionAssistantHistoryActivity.class, bundle);
    }

    public void getData() {
        // Recorded so a reply can be matched to the page it asked for. If a refresh resets
        // pageIndex to 0 while page 2 is loading, the page-2 reply is dropped by the check in
        // onSuccess.
        final int requestedPage = pageIndex;
        MotionAssistantRequest.getInstance().getDataList(aty, traineeId, requestedPage, new HttpCallBack() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
                setEmptyLayout();
                // Example: with 3 total pages, pageIndex is 3 after the third page, 3 > 3 is
                // false, and load-more turns off. Before any successful load dataInPage is null,
                // so load-more stays off.
                if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
                adapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (requestedPage != pageIndex) {
                    return;
                }
                dataInPage = JsonUtils.object(json, new TypeToken<DataInPage<BraceletMoveAssistData>>() {
                }.getType());
                // Page 0 replaces the list with the server's list, so a refresh discards earlier
                // rows. Later pages append to it.
                if (pageIndex == 0) {
                    dataList = dataInPage.getData();
                } else {
                    dataList.addAll(dataInPage.getData());
                }
                pageIndex++;
                // The click handler reads dataList by position, so the adapter must be given this
                // same list.
                adapter.setNewData(dataList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            birthdayTs = bundle.getLong("birthdayTs");
        }
        titleBar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titleBar.setTitle("运动数据");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        titleBar.setWhiteTheme();
        Utils.setWhiteTheme(aty);

        // The adapter starts with no rows; rows arrive through setNewData in getData.
        adapter = new MotionAssistantHistoryAdapter(null);
        adapter.setOnLoadMoreListener(this);
        rvMotionAssistantHistory.setLayoutManager(new LinearLayoutManager(this));
        rvMotionAssistantHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped row's speed, calorie, duration, id, mode and step into the
                // type the detail screen takes. Heart rate is set to null.
                BraceletMoveAssistAddData data = new BraceletMoveAssistAddData();
                data.setSpeed(dataList.get(position).getSpeed());
                data.setCalorie(dataList.get(position).getCalorie());
                data.setDuration(dataList.get(position).getDuration());
                data.setId(dataList.get(position).getId());
                data.setMode(dataList.get(position).getMode());
                data.setStep(dataList.get(position).getStep());
                data.setHeartRate(null);

                MotionAssistantDetailActivity.getNewInstance(aty, traineeId, birthdayTs, data);
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Reset before getData so the request asks for page 0 and the success path replaces the
        // list instead of appending to it.
        pageIndex = 0;
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }

    public void setEmptyLayout() {
        // Called from onFinish, so the empty view reflects the list after every request, including
        // failed ones.
        if (dataList.size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(android.R.color.transparent);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data_hint_2));
        } else {
            mEmptyLayout.dismiss();
        }
    }
}
