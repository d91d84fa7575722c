/*
 * Shows discount package orders in a paged list filtered by tabs (all, paid, awaiting payment) and
 * opens the detail screen when a row is tapped. initWidget builds the tabs and sends the first
 * request. Each tab change resets the page counter and bumps requestSeq before requesting again,
 * while the adapter's load-more callback asks for the next page with the same filter. getList
 * shares datas, dataInPage and pageNum with its callback: a first-page response replaces datas,
 * later pages append, and pageNum advances after each success. Responses are ignored once
 * requestSeq has moved on, and success and finish handling is also skipped while the activity is
 * finishing.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.discountPackage.OrderListAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackageOrderListVO;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠套餐订单记录
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tl)
    TabLayout tl;

    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Tab labels in display order; the position of each label decides the status code chosen in
     * getList.
     */
    String[] titles = new String[]{
            "全部订单",
            "已支付",
            "待支付",
    };
    /**
     * Last parsed page, read by onFinish to decide whether more pages exist; it stays null until
     * the first success.
     */
    DataInPage<CenterDiscountPackageOrderListVO> dataInPage;
    List<CenterDiscountPackageOrderListVO> datas = new ArrayList<>();
    OrderListAdapter mAdapter;
    /**
     * 页码
     */
    int pageNum = 0;
    /**
     * Bumped on every tab switch so responses for an earlier tab are ignored.
     */
    int requestSeq = 0;

    @Override
    public void initData() {
        super.initData();
        // Created with no items; rows arrive later through setNewData in onSuccess.
        mAdapter = new OrderListAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which is datas after the last
                // success.
                OrderDetailActivity.getNewInstance(aty, mAdapter.getItem(position));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Load-more reuses getList with the current tab and pageNum, so it fetches the page after
        // the last one received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("订单记录");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        tl.setVisibility(View.VISIBLE);

        // The first tab is added already selected, before the listener is attached, so no tab
        // event fires for it and the first load comes from the explicit getList call below.
        tl.addTab(tl.newTab().setText(titles[0]), true);
        tl.addTab(tl.newTab().setText(titles[1]));
        tl.addTab(tl.newTab().setText(titles[2]));
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Starting again at page 0 makes the next success replace datas instead of
                // appending to it; load-more stays off until that response's onFinish decides
                // again.
                pageNum = 0;
                requestSeq++;
                mAdapter.setEnableLoadMore(false);
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getList();
    }

    /**
     * 获取列表
     */
    private void getList() {
        int i;
        // Maps the tab position to the status sent to the server: position 0 sends -1, position 1
        // sends 1, and any other position, such as 2, sends 0.
        if (tl.getSelectedTabPosition()==0){
            i=-1;
        }else if (tl.getSelectedTabPosition()==1){
            i=1;
        }else {
            i = tl.getSelectedTabPosition();
            i=0;
        }
        // Captured so each callback can tell whether a tab switch happened after this request was
        // sent.
        final int seq = requestSeq;
        DiscountPackageRequest.getInstance().myOrders(aty, i, 1, pageNum, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (seq != requestSeq) {
                    return;
                }
                ViewInject.toast(msg);
                // Updates the empty-state view from whatever datas already holds.
                setNoDataUI(datas, el);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                if (dataInPage != null) {
                    // Example: with 3 total pages and pageNum at 2, load-more stays on; with
                    // pageNum at 3 it is turned off.
                    if (dataInPage.getTotalPages() > pageNum) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                // Ends the adapter's loading state whether or not the request worked.
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                // Parsed into the shared field so that onFinish can read the total page count.
                dataInPage = (DataInPage<CenterDiscountPackageOrderListVO>) JsonUtils.object(msg, new TypeToken<DataInPage<CenterDiscountPackageOrderListVO>>() {
                }.getType());
                // pageNum is 0 only for the first page of a tab or the initial load, so this is
                // where the previous tab's rows are dropped.
                if (pageNum == 0) {
                    datas.clear();
                }
                datas.addAll(dataInPage.getData());
                // The same datas list is handed to the adapter each time, so the adapter shows all
                // accumulated rows.
                mAdapter.setNewData(datas);
                setNoDataUI(datas, el);
                // Advanced only on success, so after a failed page the next load-more requests the
                // same page number again.
                pageNum++;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        // Binding must follow setContentView, because the lookups search the layout that was just
        // set.
        setContentView(R.layout.discount_package_list);
        ButterKnife.bind(this);
    }
}
