/*
 * Pages through a trainee's completed workout logs from the server into a ListView with
 * pull-to-refresh and load-more. The page field holds the next page to request: getHistory fetches
 * it, replaces or appends to data, then increments page. onRefresh resets page to 0, and onLoad
 * asks for further pages until totalPages is reached. Tapping a row opens
 * TrainingHistoryDetailActivity with that log's id.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TrainingHistoryAdapter;
import com.tortelin.trainer.domain.TrainingHistoryDomain;
import com.tortelin.trainer.domain.WorkoutCompletionLog;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  历史记录
 */
public class TrainingHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private long traineeId;
    /**
     * Zero-based next page. It only advances after a successful response, so a failed request is
     * retried on the same page.
     */
    private int page = 0;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.listView)
    private ListView listView;
    private TrainingHistoryAdapter historyAdapter;
    private TrainingHistoryDomain trainingHistory;
    /**
     * List shared with the adapter. The first response replaces it with the server's list; later
     * responses clear it on page 0 and append to it otherwise.
     */
    private List<WorkoutCompletionLog> data=new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_training_history);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
        }
        // The first request starts here with page 0.
        getHistory();
    }

    private void getHistory() {
        ServerApiManager.getInstance().getTrainingHistory(aty, traineeId, page, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so both spinners always stop.
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainingHistory = JsonUtils.object(t, TrainingHistoryDomain.class);
                // The first success builds the adapter around the returned list and later
                // successes reuse it. For example, after pages 0 and 1 of 10 logs each, data holds
                // 20 entries, and a refresh brings it back to 10.
                if (historyAdapter == null) {
                    data=trainingHistory.getWorkoutLogs();
                    historyAdapter=new TrainingHistoryAdapter(listView,data);
                    listView.setAdapter(historyAdapter);
                }else {
                    if (page==0){
                        data.clear();
                    }
                    data.addAll(trainingHistory.getWorkoutLogs());
                    historyAdapter.refresh(data);
                }
                if (data == null || data.size() <= 0) {
                    mEmptyLayout.dismiss();
                } else {
                    mEmptyLayout.dismiss();
                }
                page++;
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Tapping the empty layout shows loading and retries the current page.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getHistory();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside data; for example, position 5 with 5 items (0–4)
                // returns.
                if (data==null||data.size()<(position+1)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("workoutCompletionId", data.get(position).getId());
                showActivity(aty, TrainingHistoryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoad() {
        // Loading stops when nothing has loaded yet or page >= totalPages. With totalPages =
        // 3, the initial request fetches page 0 and onLoad fetches pages 1 and 2. After that page
        // is 3 and loading stops.
        if (trainingHistory==null||page>=trainingHistory.getTotalPages()){
            mRefreshLayout.setLoading(false);
            return;
        }
        getHistory();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the next success clear data before adding.
        page = 0;
        getHistory();
    }


}
