/*
 * Shows a trainee's private-class consumption records as a paged list grouped under day headers.
 * onCreateView binds the views and calls initData, which reads the trainee id and training flag
 * from the host activity's intent, sets up the adapter and fetches page 0. Each getData call
 * requests the current pageIndex from ServerApiManager. An accepted response replaces or extends
 * dataList, getSectionList rebuilds the header and item rows, and pageIndex moves on.
 * Pull-to-refresh resets pageIndex to 0, and the adapter's load-more callback requests the next
 * page.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineePrivateClassHistoryAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetail;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetailSection;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineePrivateClassHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rl_bottom;


    TraineePrivateClassHistoryAdapter adapter;
    /**
     * Flat row list shown by the adapter, with a header row before each day's records. It is
     * rebuilt from all of dataList on every response, not appended to.
     */
    private List<TraineeMemberConsumeDetailSection> sections = new ArrayList<>();
    /**
     * Every record loaded so far across pages. Page 0 replaces it and later pages append to it.
     */
    private List<TraineeMemberConsumeDetail> dataList = new ArrayList<>();

    /**
     * Zero-based index of the next page to request. Only an accepted onSuccess advances it, and
     * onRefresh resets it.
     */
    private int pageIndex = 0;
    private boolean isTraining = false;
    /**
     * Last parsed page. Its total page count decides whether load-more stays enabled.
     */
    DataInPage<TraineeMemberConsumeDetail> dataInPage;
    private long traineeId;

    public static TraineePrivateClassHistoryFragment getInstance() {
        return new TraineePrivateClassHistoryFragment();
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Walks dataList in order and adds a header whenever a record's day string differs from the
     * previous record's. Records on day A, A, B give header A, item, item, header B, item, which
     * is five rows. Only consecutive records are grouped, so if the same day appears again after
     * another day, its header is repeated.
     */
    private void getSectionList() {
        if (dataList != null) {
            sections.clear();
            String str = "";
            TraineeMemberConsumeDetailSection section;

            for (int i = 0; i < dataList.size(); i++) {
                // Formatting the completion timestamp to year-month-day makes records from the
                // same calendar day share one header, whatever their time of day.
                String compareTime = Utils.timestamp2Str(dataList.get(i).getCompletedTime(), "yyyy-MM-dd");
                if (!str.equals(compareTime)) {
                    str = compareTime;
                    section = new TraineeMemberConsumeDetailSection(true, str);
                    sections.add(section);
                }
                section = new TraineeMemberConsumeDetailSection(dataList.get(i));
                sections.add(section);
            }

            adapter.setNewData(sections);
        }
    }


    /**
     * Fetches the page at pageIndex. The callbacks update the list, advance pageIndex and settle
     * the refresh and load-more indicators.
     */
    public void getData() {

        // Bundle.getLong returns 0 when the key is absent, so a missing trainee id only shows an
        // error toast and sends no request.
        if (traineeId == 0) {
            ViewInject.toastError("会员id为空");
            return;
        }

        // Remembers which page this request was for, so onSuccess can detect that a refresh has
        // reset pageIndex while the request was pending.
        final int requestPage = pageIndex;
        ServerApiManager.getInstance().getTraineeConsumeDetail(mActivity, traineeId, pageIndex, isTraining, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                ViewInject.toastError(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // When onSuccess has already advanced pageIndex, it names the next page. With 3
                // total pages, loading page 2 sets pageIndex to 3, and 3 > 3 is false, so
                // load-more turns off.
                if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }

                adapter.loadMoreComplete();
                mRefreshLayout.setRefreshing(false);
                // The empty layout is driven by the rows the adapter now holds, so a failed first
                // load still shows the empty state.
                setNoDataUI(mEmptyLayout, adapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops a response whose page no longer matches pageIndex, so an earlier request
                // cannot append rows to a list that a refresh has restarted.
                if (requestPage != pageIndex) {
                    return;
                }

                // A TypeToken keeps the generic element type, so Gson builds
                // TraineeMemberConsumeDetail objects instead of plain maps.
                dataInPage = (DataInPage<TraineeMemberConsumeDetail>) JsonUtils.object(t, new TypeToken<DataInPage<TraineeMemberConsumeDetail>>() {
                }.getType());

                if (pageIndex == 0) {
                    dataList = dataInPage.getData();
                } else {
                    dataList.addAll(dataInPage.getData());
                }
                getSectionList();


                pageIndex++;
            }
        });

    }

    /**
     * Trainee id and training flag come from the host activity's intent, not from fragment
     * arguments, because getInstance passes none.
     */
    public void initData() {

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            isTraining = bundle.getBoolean("isTraining");

        }

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new TraineePrivateClassHistoryAdapter(sections);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        // The first load starts here because lazyLoad is empty.
        getData();

        // This screen has no bottom action, so the bar from the shared layout is hidden.
        rl_bottom.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_trainee_order, container, false);
        AnnotateUtil.initBindView(this, v);
        initData();
        return v;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the next onSuccess replace dataList instead of appending to
        // it.
        pageIndex = 0;
        getData();
    }
}
