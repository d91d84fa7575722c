/*
 * Shows the list of people a deposit is shared with, fetched from the server by deposit id. A
 * caller starts it through getNewInstance, which packs depositId into the extras, and initData
 * reads it back. initWidget sets up the list and title bar and fires courseSharedList. That
 * request either fills the adapter and hides the empty layout, or puts the empty layout into its
 * error state, where a tap shows loading and repeats the request.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.scheduleAdapter.ShareListAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 共享人列表
 */
public class ShareListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    private ShareListAdapter adapter;
    private long depositId;

    /**
     * The cast means the caller must be a BaseActivity, or it throws ClassCastException. The
     * "depositId" key must match the one read in initData.
     */
    public static void getNewInstance(Activity activity, long depositId) {
        Bundle bundle = new Bundle();
        bundle.putLong("depositId", depositId);
        ((BaseActivity) activity).showActivity(activity, ShareListActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong returns 0 when the key is absent, so a launch without extras requests the
            // list for deposit 0.
            depositId = bundle.getLong("depositId");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Starts with no rows; data arrives only through setNewData after the request succeeds.
        adapter = new ShareListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);


        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("共享人");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();

        // The request uses depositId, so it depends on initData having stored it first; otherwise
        // it goes out with 0.
        courseSharedList();
    }

    @OnClick({R.id.emptyLayout})
    public void onBindClick(View view) {
        if (view.getId() == R.id.emptyLayout) {
            // 2：加载中
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            courseSharedList();
        }
    }

    /**
     * 共享人
     */
    private void courseSharedList() {
        ServerApiManager.getInstance().courseSharedList(aty, depositId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // 1：网络错误
                emptyLayout.setErrorType(EmptyLayout.ERROR);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                List<LightTrainee> list = JsonUtils.listObject(result, new TypeToken<List<LightTrainee>>() {

                }.getType());
                adapter.setNewData(list);
                emptyLayout.dismiss();
            }
        });

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recyclerview);
        // Binding must follow setContentView, because the binder looks up titleBar, recyclerView
        // and emptyLayout in the inflated layout and fails when a required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
