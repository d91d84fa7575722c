/*
 * Lists the trainee's coupons for a sale and reports the chosen one over EventBus as a
 * TraineeCouponSelectEvent, then closes. getNewInstance packs the currently selected coupon, the
 * coupon list and the sale price into the launch bundle. initData unpacks them, gives the list and
 * price to the adapter and marks the current selection. When a coupon was already selected, a
 * bottom button posts a null selection instead. Pull-to-refresh only stops the spinner.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeCouponAdapter;
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.event.TraineeCouponSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeCouponListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * traineeCouponV2Detail may be null when nothing is selected yet; salePrice travels under the
     * key "amount".
     */
    public static void getNewInstance(Activity aty, TraineeCouponV2Detail traineeCouponV2Detail, List<TraineeCouponV2Detail> couponV2DetailList, double salePrice) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectCoupon", traineeCouponV2Detail);
        bundle.putParcelableArrayList("couponV2DetailList", (ArrayList<? extends Parcelable>) couponV2DetailList);
        bundle.putDouble("amount", salePrice);
        ((BaseActivity) aty).showActivity(aty, TraineeCouponListActivity.class, bundle);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    TraineeCouponAdapter mAdapter;
    /**
     * Sale price handed to the adapter with the list; stays 0 if the activity was started without
     * extras.
     */
    double amount;
    TraineeCouponV2Detail selectCoupon;
    /**
     * Shared with the adapter as its data list, so an item-click position indexes this list
     * directly.
     */
    List<TraineeCouponV2Detail> datas = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        rlRoot.setBackgroundColor(getResources().getColor(R.color.colorLine2));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            datas = extras.getParcelableArrayList("couponV2DetailList");
            amount = extras.getDouble("amount");
            selectCoupon = extras.getParcelable("selectCoupon");


        }
        refreshLayout.setOnRefreshListener(this);
        mAdapter = new TraineeCouponAdapter(datas, amount);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 10), 0));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped coupon on the default bus for any subscriber, then closes;
                // nothing is returned through setResult.
                EventBus.getDefault().post(new TraineeCouponSelectEvent(datas.get(position)));
                finish();
            }
        });

        // Called even when selectCoupon is null, in which case no coupon is marked.
        mAdapter.setSelectPos(selectCoupon);
        // The button is only offered when there is a selection to clear; its label reads "don't
        // use a coupon".
        if (selectCoupon != null) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("不使用优惠券");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null coupon in the event stands for choosing no coupon at all.
                    EventBus.getDefault().post(new TraineeCouponSelectEvent(null));
                    finish();
                }
            });
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
        // The list arrives complete in the bundle, so the empty/loading view is dismissed straight
        // away, even when the list is empty.
        emptyLayout.dismiss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        // The title reads "coupons".
        titleBar.setTitle("优惠券");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_3);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh indicator, since the data came from the bundle and nothing here
        // reloads it.
        refreshLayout.setRefreshing(false);
    }
}
