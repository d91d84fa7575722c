/*
 * Shows a paged list of a trainee's reserved courses with pull-to-refresh, load-more and
 * cancellation. pageIndex is the next page to fetch: getData requests it, a successful page 0
 * replaces dataList while later pages are appended, and pageIndex then advances by one; refresh, a
 * successful cancel and a CourseReservationRefreshEvent reset it to 0 first. onFinish keeps
 * load-more enabled only while the last response's total page count exceeds pageIndex.
 * Cancellation requests arrive as CancelReservedEvent on the EventBus, which is registered in
 * initData and unregistered in onDestroy. The bottom bar opens ReservedCourseActivity to add a
 * reservation.
 */
package com.tortelin.trainer.ui.trainee.groupCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ReservedCourseListAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeCourseInfoLight;
import com.tortelin.trainer.event.CancelReservedEvent;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReservedCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_add_order)
    private TextView tv_add_order;
    @BindView(id = R.id.rl_bottom, click = true)
    private RelativeLayout rl_bottom;
    /**
     * Null until the first page arrives; page 0 takes the parsed list itself and later pages are
     * added to it with addAll.
     */
    private List<TraineeCourseInfoLight> dataList;
    ReservedCourseListAdapter adapter;
    /**
     * Zero-based index of the next page to request; it advances only after a successful response.
     */
    private int pageIndex = 0;
    private long traineeId;
    boolean isTrainee;
    /**
     * Last parsed page; onFinish reads its total page count, and after a failed request it still
     * holds the previous good page.
     */
    DataInPage<TraineeCourseInfoLight> dataInPage;


    public static void startActivity(Activity aty, long traineeId, boolean isTrainee) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("traineeId", traineeId);
        mBundle.putBoolean("isTrainee", isTrainee);
        ((BaseActivity) aty).showActivity(aty, ReservedCourseListActivity.class, mBundle);
    }


    public void getData() {
        ServerApiManager.getInstance().getTraineeReservedCourse(aty, traineeId, pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The empty layout is hidden on every outcome, failure included.
                mEmptyLayout.dismiss();
                // Example: with 3 total pages, after page 0 loads pageIndex is 1 and 3 > 1 keeps
                // load-more on; after page 2 pageIndex is 3 and load-more turns off.
                if (dataInPage != null && dataInPage.getTotalPages() > pageIndex) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
                adapter.loadMoreComplete();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dataInPage = JsonUtils.object(t, new TypeToken<DataInPage<TraineeCourseInfoLight>>() {
                }.getType());
                if (pageIndex == 0) {
                    // Page 0 replaces the list, so refresh and cancel drop the pages loaded
                    // before.
                    dataList = dataInPage.getData();
                } else {
                    dataList.addAll(dataInPage.getData());
                }
                adapter.setNewData(dataList);
                // Incremented only after the data is shown, so a failed request retries the same
                // page.
                pageIndex += 1;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            traineeId = mBundle.getLong("traineeId");
            isTrainee = mBundle.getBoolean("isTrainee");
        }
        // Registration enables the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_add_order.setText(R.string.add_reserved_course);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getString(R.string.group_course));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // dataList is still null here, so the adapter starts empty and is filled by the getData
        // call below.
        adapter = new ReservedCourseListAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // The first page is requested here; the item click listener set afterwards does nothing.
        getData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rl_bottom.setVisibility(View.VISIBLE);
    }


    private void cancelReserved(long reserveId,long instanceId) {
        ServerApiManager.getInstance().cancelReserved(aty, reserveId,instanceId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("取消成功");
                // Resetting to page 0 makes the reload replace the whole list.
                pageIndex=0;
                getData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CourseReservationRefreshEvent event) {
        pageIndex = 0;
        getData();
    }
@Subscribe
    public void onEvent(CancelReservedEvent event){
            // Cancellation comes from an event carrying the reserve and instance ids, not from
            // this screen's row clicks.
            cancelReserved(event.getReserveId(),event.getInstanceId());
    }
    @Override
    public void onLoadMoreRequested() {
        // Fetches pageIndex, which the previous success already advanced to the next page.
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the response replace the list instead of appending.
        pageIndex = 0;
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // The bottom bar opens the day-based reservation screen with the same trainee values.
        if (v.getId() == R.id.rl_bottom) {
            ReservedCourseActivity.startActivity(aty, traineeId, isTrainee);
        }
    }


}
