/*
 * Lists the pause records of one membership card contract and reloads them on pull-to-refresh.
 * startActivity passes the contract id in the extras, and initData reads it back, attaches the
 * adapter and refresh listener, then makes the first request. Each getData call, whether the first
 * one or a refresh, parses the server's JSON list into dataList and replaces the adapter's rows.
 * The call's finish handler then updates the empty state and stops the refresh spinner.
 */
package com.tortelin.trainer.ui.trainee.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeCardPauseAdapter;
import com.tortelin.trainer.domain.MembershipCardPauseRequest;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TraineeCardPauseActivity extends com.tortelin.trainer.frame.BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    TraineeCardPauseAdapter adapter;
    private List<MembershipCardPauseRequest> dataList;
    private long cardContractId;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * The caller must be a BaseActivity, or the cast throws ClassCastException. The
     * "cardContractId" key must match the key that initData reads.
     */
    public static void startActivity(Activity mActivity, long id) {
        Bundle args = new Bundle();
        args.putLong("cardContractId", id);
        ((BaseActivity) mActivity).showActivity(mActivity, TraineeCardPauseActivity.class, args);
    }

    public void getData() {
        // On a failed request dataList keeps its previous value, so a failed refresh still shows
        // the rows from the last successful load.
        ServerApiManager.getInstance().getCardPause(aty, cardContractId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the empty layout and spinner
                // are handled in one place. dataList is still null here if no load has succeeded
                // yet.
                setNoDataUI(dataList, mEmptyLayout);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                dataList= JsonUtils.listObject(t,new TypeToken<List<MembershipCardPauseRequest>>(){}.getType());
                adapter.setNewData(dataList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(this.aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras cardContractId stays 0, and the request is sent with 0.
            cardContractId = bundle.getLong("cardContractId");
        }
        // dataList is still null at this point; rows arrive later through setNewData in getData.
        adapter = new TraineeCardPauseAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        // This call comes last because the callbacks use adapter and mRefreshLayout, which must be
        // set up first.
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.pause_record));
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            // A refresh reloads the whole list; the new response replaces it rather than adding to
            // it.
            getData();
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }

}
