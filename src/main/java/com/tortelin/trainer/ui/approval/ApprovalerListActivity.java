/*
 * Shows a refreshable list of approvers fetched from the server and hands the tapped one back
 * through the default EventBus. A caller uses getNewInstance to put a type and a substitute flag
 * in the bundle. initData reads them and sets up the adapter, initWidget issues the first request,
 * and pull-to-refresh repeats it. One shared callback parses each JSON reply into approvalers,
 * feeds the adapter, then updates the empty view and stops the spinner. The substitute flag picks
 * which request singleton serves the list.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.approval.ApprovalTraineeAdapter;
import com.tortelin.trainer.domain.approval.Approvaler;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.SelectApprovalerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApprovalRequest;
import com.tortelin.trainer.http.ApprovalSubstitueRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApprovalerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    ApprovalTraineeAdapter mAdapter;
    /**
     * The CARD default lasts only until initData overwrites it from the bundle.
     */
    int type = ApprovalType.CARD.value();
    /**
     * Holds the last parsed reply, and onFinish decides the empty state from it. A failed request
     * leaves the previous contents in place.
     */
    List<Approvaler> approvalers = new ArrayList<>();
    boolean isSubstitute;


    /**
     * Writes the extras under the same keys initData reads. act must be a BaseActivity, or the
     * cast throws ClassCastException.
     */
    public static void getNewInstance(Activity act, boolean isSubstitute, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isSubstitute", isSubstitute);
        ((BaseActivity) act).showActivity(act, ApprovalerListActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        getData();
    }


    /**
     * Both branches send the same type and share httpCallBack, so the first load and every refresh
     * finish the same way.
     */
    private void getData() {
        if (isSubstitute) {
            ApprovalSubstitueRequest.getInstance().getApprovalerList(aty, type, httpCallBack);
        } else {
            ApprovalRequest.getInstance().getApprovalerList(aty, type, httpCallBack);
        }
    }


    HttpCallBack httpCallBack = new HttpCallBack() {
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // A reply that arrives while the screen is closing is dropped before it touches the
            // adapter.
            if (isFinishing()) return;
            // Replaces the whole list rather than appending, so each refresh shows exactly the
            // server's current reply.
            approvalers = JsonUtils.arrayListObject(t, new TypeToken<List<Approvaler>>() {
            }.getType());
            mAdapter.setNewData(approvalers);
        }


        @Override
        public void onFinish() {
            super.onFinish();
            setNoDataUI(approvalers, emptyLayout);
            // The null check covers the view field being cleared by the binding's unbind.
            if (mRefreshLayout != null)
                mRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            ViewInject.toast(strMsg);
        }
    };


    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("选择审批人");
        titleBar.setLeftBackground(R.mipmap.ic_back);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        // The first load starts here; later loads come only from onRefresh.
        getData();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        isSubstitute = bundle.getBoolean("isSubstitute");
        type = bundle.getInt("type");
        // The adapter starts with no data, and rows arrive only through setNewData in the
        // callback.
        mAdapter = new ApprovalTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the item's name, id, image and account id into the event. The event is
                // posted before finish, so subscribers receive the choice as this screen closes.
                SelectApprovalerEvent event = new SelectApprovalerEvent(mAdapter.getItem(position).getName(), mAdapter.getItem(position).getId(), mAdapter.getItem(position).getImg(), mAdapter.getItem(position).getAccountId());
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
        ButterKnife.bind(this);
    }
}
