/*
 * Lists the trainer's payment history page by page, with pull-to-refresh and load-more. page holds
 * the next zero-based page to request. onRefresh and a tap on the empty layout reset it to 0,
 * while onLoad requests the next page only when the last response reports more pages. getData's
 * success handler drops replies for a page other than the current one, clears the list when page 0
 * arrives, then advances page and appends the parsed items. The onFinish override stops both the
 * loading and the refreshing indicators.
 */
package com.tortelin.trainer.ui.mine;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.PaymentHistoryAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.LightTraineePayInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ServiceCustomChartActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;

    /**
     * Next page to fetch, starting at 0; it advances only in onSuccess.
     */
    private int page = 0;
    private PaymentHistoryAdapter adapter;
    /**
     * Last parsed page wrapper. onLoad reads its total page count and treats null, before the
     * first success, as nothing more to load.
     */
    private DataInPage<LightTraineePayInfo>  payInfoDataInPage;
    /**
     * Rows accumulated across pages, handed to the adapter after each success.
     */
    private List<LightTraineePayInfo> lightTraineePayInfos = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Starts with no data; the first successful getData fills it.
        adapter = new PaymentHistoryAdapter(mListView, null);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.custom_service_history));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_listview);
    }

    @Override
    public void onLoad() {
        // With getTotalPages 3, pages 0 to 2 load and page becomes 3, after which this check fails
        // and only the loading indicator is turned off.
        if (payInfoDataInPage != null && page < payInfoDataInPage.getTotalPages()) {
            getData();
        } else {
            mRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }

    private void getData() {
        // Snapshot of the page this request is for, compared with page when the reply arrives.
        final int requestPage = page;
        ServerApiManager.getInstance().getPaymentHistory(aty, page, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // error state
                emptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A reply is stale when page has moved since the request. For example, a refresh
                // resets page to 0 while a request for page 2 is pending: 2 is not 0, so that
                // reply is dropped and the list is untouched.
                if(requestPage != page){
                    return;
                }
                if(page == 0){
                    lightTraineePayInfos.clear();
                }

                // Incremented before parsing so the next onLoad asks for the following page.
                page++;

                payInfoDataInPage = JsonUtils.object(t, new TypeToken<DataInPage<LightTraineePayInfo>>() {
                }.getType());
                lightTraineePayInfos.addAll(payInfoDataInPage.getData());
                adapter.refresh(lightTraineePayInfos);
                // Hides the overlay after any successful page, including one that held no items.
                emptyLayout.dismiss();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                // loading state
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                page = 0;
                getData();
                break;
        }
    }

}
