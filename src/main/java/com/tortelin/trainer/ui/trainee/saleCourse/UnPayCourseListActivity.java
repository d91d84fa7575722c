/*
 * Shows the trainee's unpaid course orders in a pull-to-refresh list and opens the detail screen
 * for a tapped order. initData wires up the adapter and makes the first getData call, and
 * onRefresh repeats that same request. getData refills the shared dataList from the server's page,
 * and its onFinish stops the spinner and toggles the empty view from that list. Tapping a row
 * makes a second request for that order's detail, then passes the parsed result and the training
 * flag to SaleCourseDetailActivity.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.UnPayCourseListAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCourse;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

// 待支付列表
public class UnPayCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;

    //请求回来的数据
    DataInPage<PrePrivateCourse> dataInPage;
    /**
     * The list is reused across refreshes and refilled in place, so the adapter and the
     * empty-state check in onFinish both read this one instance.
     */
    List<PrePrivateCourse> dataList = new ArrayList<>();

    UnPayCourseListAdapter adapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts with no rows, and rows appear only after setNewData in getData's
        // success callback.
        adapter = new UnPayCourseListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The listener's own adapter parameter is ignored in favour of the activity's field. A
        // training course order selects the training mode of the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Boolean.TRUE.equals treats a null training flag as false, so such an order opens in
            // the non-training mode.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击item  查询预私教课程详情
                getPrePrivateCourseDetail(UnPayCourseListActivity.this.adapter.getItem(position).getId(), Boolean.TRUE.equals(UnPayCourseListActivity.this.adapter.getItem(position).getTrainingCourse()));
            }
        });

        // This is the initial load, and later loads come only from onRefresh.
        getData();
    }

    public void getData() {
        // No page argument is sent, so each call reloads the whole unpaid list rather than
        // appending a next page.
        SaleCourseRequest.getInstance().getUnPayCourseList(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so after a failed refresh the
                // empty view still reflects the last list that loaded successfully.
                if (null != mRefreshLayout) {
                    mRefreshLayout.setRefreshing(false);
                    setNoDataUI(dataList, mEmptyLayout);//设置空数据界面
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is parsed as a paged wrapper, but only its data list is used here.
                dataInPage = (DataInPage<PrePrivateCourse>) JsonUtils.object(result, new TypeToken<DataInPage<PrePrivateCourse>>() {
                }.getType());
                // Clearing before adding stops a refresh from appending duplicates, so three
                // orders loaded twice still show three rows.
                dataList.clear();
                dataList.addAll(dataInPage.getData());
                adapter.setNewData(dataList);
            }
        });
    }

    // 查询预私教课程详情
    public void getPrePrivateCourseDetail(Long id, final boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetail(aty, id, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed in onFinish so it closes whether the detail request
                // succeeds or fails.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PreCourseDetail preCourseDetail = JsonUtils.object(result, PreCourseDetail.class);
                // The parsed detail goes straight to the detail screen, and this list is not
                // reloaded afterwards.
                SaleCourseDetailActivity.startActivity(aty, isTraining, preCourseDetail);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A swipe gesture calls onRefresh, which reruns getData.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        Utils.setWhiteTheme(aty);

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("待办列表");
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button simply closes this screen.
                finish();
            }
        });
        titlebar.setWhiteTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
