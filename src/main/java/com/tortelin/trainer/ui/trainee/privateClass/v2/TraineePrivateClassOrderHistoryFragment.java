/*
 * Shows a trainee's private-class order history as a paged list grouped under planned-date
 * headers. A bottom bar opens a screen for choosing a private class for that trainee. initData
 * registers this fragment with EventBus, reads the trainee id, name, photo and training flag from
 * the host activity's intent, sets up the adapter and fetches page 0. In getData, an accepted
 * response replaces or extends dataList, getSectionList rebuilds the rows, and pageIndex advances.
 * Pull-to-refresh and a CourseReservationRefreshEvent both restart the list from page 0.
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
import com.tortelin.trainer.adapter.TraineeHistoryOrderAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.TraineeCourseInfoLight;
import com.tortelin.trainer.domain.TraineeHistoryOrderSection;
import com.tortelin.trainer.domain.TraineeOrderDataInPage;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineePrivateClassOrderHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rl_bottom;


    TraineeHistoryOrderAdapter adapter;
    /**
     * Header and item rows shown by the adapter, rebuilt from all of dataList on each accepted
     * response.
     */
    private List<TraineeHistoryOrderSection> sections = new ArrayList<>();
    /**
     * Orders loaded so far. Page 0 sets it to the parsed page's list and later pages append to it.
     */
    private List<TraineeCourseInfoLight> dataList;

    /**
     * Stored only to be passed on when the bottom bar opens the selection screen.
     */
    private String name, photo;
    /**
     * Zero-based next page to request. It advances after an accepted response and resets to 0 on
     * refresh or on a reservation event.
     */
    private int pageIndex = 0;
    boolean isTraining;
    TraineeOrderDataInPage dataInPage;
    private long traineeId;

    public static TraineePrivateClassOrderHistoryFragment getInstance() {
        return new TraineePrivateClassOrderHistoryFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Adds a header row each time an order's planned-date string differs from the previous
     * order's, then adds the order row itself. Orders planned on day A, B, B give header A, item,
     * header B, item, item. The server's own date string is compared as is, so grouping follows
     * its exact text, and only consecutive equal dates share a header.
     */
    private void getSectionList() {
        if (dataList != null) {
            sections.clear();
            String str = "";
            TraineeHistoryOrderSection section;

            for (int i = 0; i < dataList.size(); i++) {
                if (!str.equals(dataList.get(i).getPlannedDateStr())) {
                    str = dataList.get(i).getPlannedDateStr();
                    section = new TraineeHistoryOrderSection(true, str);
                    sections.add(section);
                }
                section = new TraineeHistoryOrderSection(dataList.get(i));
                sections.add(section);
            }

            adapter.setNewData(sections);
        }
    }


    public void getData() {

        if (traineeId == 0) {
            ViewInject.toastError("会员id为空");
            return;
        }

        // Captured so that onSuccess can discard a response for a page that a refresh or event has
        // since reset.
        final int requestPage = pageIndex;
        ServerApiManager.getInstance().getTraineeHistoryOrder(mActivity, traineeId, pageIndex, isTraining, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                ViewInject.toastError(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After a page is accepted, pageIndex is the next page to fetch. Load-more stays
                // on only while the total page count is greater than that index. For example,
                // after the only page is loaded, 1 > 1 is false.
                if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }

                adapter.loadMoreComplete();
                mRefreshLayout.setRefreshing(false);
                setNoDataUI(mEmptyLayout, adapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A refresh that happens while this request is pending sets pageIndex back to 0,
                // so a late response is ignored instead of being mixed into the new list.
                if (requestPage != pageIndex) {
                    return;
                }

                // TraineeOrderDataInPage is a concrete class, so no TypeToken is needed here,
                // unlike a generic page type.
                dataInPage = JsonUtils.object(t, TraineeOrderDataInPage.class);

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

    public void initData() {
        // Registration lets onEvent reload the list after a reservation change. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            name = bundle.getString("name");
            photo = bundle.getString("photo");
            isTraining = bundle.getBoolean("isTraining");

        }

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The adapter starts with the sections list, which getSectionList later refills and hands
        // back through setNewData.
        adapter = new TraineeHistoryOrderAdapter(sections);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        getData();

        rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adding a class is allowed only when the logged-in trainer's settings permit
                // adding agenda items from the app. Otherwise a toast explains that the venue has
                // restricted it.
                if (!UserInfoManager.getInstance().getTrainer().getEnableTrainerAddAgendaForApp()) {
                    ViewInject.toast("无法操作！场馆已限制添加课程和其他日程");
                    return;
                }

                // Opens the private-class selection screen for this trainee, passing the identity
                // details read from the intent.
                SelectTraineePrivateClassListActivity.getInstance(mActivity, traineeId, name, photo, isTraining);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_trainee_order, container, false);
        AnnotateUtil.initBindView(this, v);
        initData();
        return v;
    }


    /**
     * Any posted CourseReservationRefreshEvent restarts loading from page 0, so a new or changed
     * reservation appears without a manual pull.
     */
    @Subscribe
    public void onEvent(CourseReservationRefreshEvent event) {
        pageIndex = 0;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the adapter when the user scrolls to the end. It fetches the page that pageIndex
     * currently points to.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting the index first makes the response replace dataList and makes any pending
        // later-page response stale.
        pageIndex = 0;
        getData();
    }
}
