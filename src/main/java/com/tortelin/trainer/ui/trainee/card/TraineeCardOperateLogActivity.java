/*
 * Shows a card contract's operation log one page at a time. pageIndex holds the next page to
 * request, starting at 0. Each successful response replaces the list (page 0) or appends to it
 * (later pages) and increments pageIndex, and onFinish turns load-more on only while the total
 * page count is greater than pageIndex. Pull-to-refresh resets pageIndex and increments
 * refreshCount, and each request's callbacks ignore results once a newer refresh has begun, so an
 * old page is never merged into the new list.
 */
package com.tortelin.trainer.ui.trainee.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeCardOpAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.MembershipCardContractLog;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TraineeCardOperateLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    TraineeCardOpAdapter adapter;
    private long cardContractId;

    /**
     * Page 0 replaces this list object, and later pages are appended to whatever object page 0
     * returned.
     */
    private List<MembershipCardContractLog> dataList = new ArrayList<>();
    /**
     * Incremented only on success, so after a failure the next load-more asks for the same page
     * again.
     */
    private int pageIndex = 0;
    /**
     * Counts refreshes so that responses to requests sent before the latest refresh are ignored.
     */
    private int refreshCount = 0;
    /**
     * Metadata of the last parsed page. It stays null until the first success, which keeps
     * load-more turned off.
     */
    DataInPage<MembershipCardContractLog> dataInPage;

    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    public static void startActivity(Activity activity, long cardContractId) {
        Bundle bundle = new Bundle();
        bundle.putLong("cardContractId", cardContractId);
        ((BaseActivity) activity).showActivity(activity, TraineeCardOperateLogActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardContractId = bundle.getLong("cardContractId");
        }

        // Created with no data; setNewData fills it after each successful page.
        adapter = new TraineeCardOpAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Scrolling to the end requests the page at the current pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);

        getData();
    }

    public void getData() {
        // Records the refresh count at send time so the callbacks can tell whether a refresh
        // happened while this request was in flight.
        final int generation = refreshCount;
        ServerApiManager.getInstance().getCardOperateLog(aty, cardContractId, pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errno, String strMsg) {
                super.onFailure(errno, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A stale request does not stop the spinner or change load-more; the newer
                // request's onFinish does that.
                if (generation != refreshCount) {
                    return;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                    // Example: with totalPages 3, after pages 0, 1 and 2 succeed pageIndex is 3,
                    // and 3 > 3 is false, so load-more turns off.
                    if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                    adapter.loadMoreComplete();
                    setNoDataUI(dataList, mEmptyLayout);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (generation != refreshCount) {
                    return;
                }
                dataInPage = (DataInPage<MembershipCardContractLog>) JsonUtils.object(t, new TypeToken<DataInPage<MembershipCardContractLog>>() {
                }.getType());
                if (pageIndex == 0) {
                    // On a refresh this drops every earlier page along with the old list object.
                    dataList = dataInPage.getData();
                } else {
                    dataList.addAll(dataInPage.getData());
                }
                pageIndex++;

                adapter.setNewData(dataList);
            }
        });

    }


    @Override
    public void onRefresh() {
        // pageIndex is reset and refreshCount incremented before the new request, so every earlier
        // request sees a mismatched generation in its callbacks.
        pageIndex = 0;
        refreshCount++;
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // This activity handles pull-to-refresh through its onRefresh method.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.operation_note));
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
    }

}
