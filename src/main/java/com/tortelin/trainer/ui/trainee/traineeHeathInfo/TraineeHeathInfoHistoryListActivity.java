/*
 * Lists one trainee's body-measurement history in pages, with pull-to-refresh, load-more,
 * selection of two records to compare, and edit or delete. getData requests page pageIndex; page 0
 * clears datas, each success appends the page and advances pageIndex, and onLoad asks for more
 * only while pageIndex is below the server's total page count. Adapter rows talk back through
 * EventBus: compare events fill or clear the two selection slots, and edit events either open the
 * edit screen or call delete. A successful delete posts TraineeHistoryDeleteEvent, and a refresh
 * event restarts loading from page 0.
 */
package com.tortelin.trainer.ui.trainee.traineeHeathInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeHistoryListAdapter;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeHistory;
import com.tortelin.trainer.event.TraineeHealthInfoRefreshEvent;
import com.tortelin.trainer.event.TraineeHistoryCompareEvent;
import com.tortelin.trainer.event.TraineeHistoryDeleteEvent;
import com.tortelin.trainer.event.TraineeHistoryEditEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 历史痕迹列表
* */
public class TraineeHeathInfoHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    @BindView(id = R.id.listView)
    private ListView mListView;

    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * Holds the most recent page response; onLoad reads its total page count to decide whether
     * more pages exist.
     */
    DataInPage<TraineeHistory> historyDataInPage;
    private List<TraineeHistory> datas = new ArrayList<>();
    /**
     * Method codes compared with the edit event's method; any value other than EDIT is handled as
     * a delete.
     */
    public static int EDIT = 0, DELETE = 1;
    /**
     * The zero-based index of the next page to request. It advances only on success, so after two
     * successful loads it is 2, and a failed page is requested again with the same index.
     */
    int pageIndex;
    /**
     * A TypeToken keeps the generic element type, so the JSON is parsed as a DataInPage of
     * TraineeHistory and not of raw maps.
     */
    Type type = new TypeToken<DataInPage<TraineeHistory>>() {
    }.getType();
    private long traineeId;
    private String traineeName = "";
    private TraineeHistoryListAdapter adapter;
    /**
     * historyId and compareIdHistoryId are the two comparison slots; -1 marks a free slot.
     */
    private long historyId = -1l;
    private long compareIdHistoryId = -1l;

    private void getData() {
        ServerApiManager.getInstance().getTraineeHistoryInfoList(aty, traineeId, pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                setEmptyLayout();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the pull-to-refresh and load-more
                // spinners always stop.
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                historyDataInPage = (DataInPage<TraineeHistory>) JsonUtils.object(t, type);
                // Page 0 replaces the list, which is what makes refresh and the refresh event
                // reload instead of duplicating rows.
                if (pageIndex == 0) {
                    datas.clear();
                }
                datas.addAll(historyDataInPage.getData());
                setEmptyLayout();
                pageIndex = pageIndex + 1;

            }
        });
    }

    /**
     * With no rows, the no-data overlay is shown; otherwise it is hidden and refreshAdapter builds
     * or updates the adapter.
     */
    private void setEmptyLayout() {
        if (datas != null && datas.size() > 0) {
            mEmptyLayout.dismiss();
            refreshAdapter();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.schedule_empty);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data));
        }
    }


    public static void startActivity(Activity aty, long traineeId, String traineeName) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("traineeName", traineeName);
        ((BaseActivity) aty).showActivity(aty, TraineeHeathInfoHistoryListActivity.class, bundle);
    }

    /**
     * pos indexes datas at the moment of the tap; the removal is guarded because the list can be
     * reloaded before the response arrives. The posted event lets the detail screen reload if it
     * shows the deleted record.
     */
    public void delete(final long historyId, final int pos) {
        ServerApiManager.getInstance().deleteBodyCheckHistory(aty, historyId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.shortToast(getString(R.string.successful_delete));
                //发送消息，当删除时
                EventBus.getDefault().post(new TraineeHistoryDeleteEvent(historyId));
                if (pos < datas.size()) {
                    datas.remove(pos);
                }
                refreshAdapter();

            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        // Pairs with unregister(aty) in onDestroy; the three @Subscribe handlers depend on it.
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            traineeName = bundle.getString("traineeName");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText(R.string.history_body_info_compare);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparison needs both slots filled, so with one selection or none only an error
                // toast appears.
                if (historyId == -1 || compareIdHistoryId == -1) {
                    ViewInject.toastError("请选择两组数据进行比较");
                    return;
                }
                // The comparison opens in a web view, with a URL built from both selected ids and
                // the logged-in trainer's id.
                WebViewActivity.startActivity(aty, getString(R.string.history_body_info_compare), Url.getBodyCheckHistoryDiffUrl(historyId, compareIdHistoryId, UserInfoManager.getInstance().getTrainer().getId()));

            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }

    @Subscribe
    public void onEvent(TraineeHistoryCompareEvent event) {
            // Tapping an already selected record deselects it and frees its slot. For example:
            // selecting A fills historyId, selecting B fills compareIdHistoryId, tapping A again
            // resets historyId to -1, and selecting C then fills historyId.
            if (event.getHistoryId() == historyId || event.getHistoryId() == compareIdHistoryId) {
                if (event.getHistoryId() == historyId) {
                    historyId = -1;
                } else {
                    compareIdHistoryId = -1;
                }
                datas.get(event.getPos()).setSelect(false);
                adapter.refresh(datas);
                return;
            }
            // A third selection is refused while both slots are taken.
            if (historyId != -1 && compareIdHistoryId != -1) {
                ViewInject.toastError("只能选择两个数据进行比较");
                return;
            }
            // A new selection fills historyId first and compareIdHistoryId only when historyId is
            // already set.
            if (historyId == -1) {
                historyId = event.getHistoryId();
            } else {
                compareIdHistoryId = event.getHistoryId();
            }
            datas.get(event.getPos()).setSelect(true);
        adapter.refresh(datas);

    }

    @Subscribe
    public void onEvent(TraineeHistoryEditEvent event) {
        // The event carries only a row position, so the record is looked up in datas at that
        // index.
        if (event.getMethod() == EDIT) {
            EditTraineeHeathInfoActivity.startActivity(aty, datas.get(event.getPos()), traineeId);
        } else {
            delete(datas.get(event.getPos()).getHistoryId(), event.getPos());
        }
    }

    @Subscribe
    public void onEvent(TraineeHealthInfoRefreshEvent event) {
        //当数据有更改时，刷新数据
        pageIndex = 0;
        getData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        getData();
    }

    /**
     * The adapter is created on the first non-empty load and refreshed with the same list after
     * that.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh(datas);
        } else {
            adapter = new TraineeHistoryListAdapter(mListView, datas, traineeName);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_listview);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {

            case R.id.emptyLayout:
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
                break;
        }
    }

    @Override
    public void onLoad() {
        // Loads the next page only while pageIndex is below the total page count; otherwise it
        // only stops the load-more spinner. With 3 pages and pageIndex 3, nothing is requested.
        if (pageIndex < historyDataInPage.getTotalPages()) {
            getData();
        } else {
            mRefreshLayout.setLoading(false);
        }
    }
}
