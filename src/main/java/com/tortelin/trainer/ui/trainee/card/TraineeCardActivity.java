/*
 * Shows the cards that belong to one trainee. The trainee id comes in the launch bundle, and
 * initData builds a RecyclerView with a card adapter and then asks the server for that trainee's
 * cards. A successful response replaces the adapter data, and onFinish updates the empty layout
 * from the same list field. Tapping a row passes the tapped card object itself to the detail
 * screen, which then renders it without another request.
 */
package com.tortelin.trainer.ui.trainee.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeCardAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.TraineeCard;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 会员卡列表
 */
public class TraineeCardActivity extends BaseActivity {
    /**
     * Package-private so the item click listener can reach it as TraineeCardActivity.this.adapter,
     * since the listener's own parameter is also named adapter and hides this field.
     */
    TraineeCardAdapter adapter;
    /**
     * Null until the first successful response. The adapter is built with this null list, and
     * setNoDataUI receives it unchanged if no response has parsed yet.
     */
    private List<TraineeCard> dataList;
    /**
     * Zero means no id was supplied: bundle.getLong returns 0 for a missing key, and getData
     * treats 0 as missing.
     */
    private long traineeId;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.rl_bottom, click = true)
    private RelativeLayout rl_bottom;

    /**
     * Stores the id under "traineeId", the same key initData reads. The cast requires the caller
     * to be a BaseActivity, and a null traineeId throws when it is unboxed for putLong.
     */
    public static void getNewInstance(Activity activity, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, TraineeCardActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_card);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
        }

        adapter = new TraineeCardAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 会员卡详情
                TraineeCardDetailActivity.startActivity(aty, TraineeCardActivity.this.adapter.getItem(position));
            }
        });

        getData();
    }

    public void getData() {
        // Shows a toast and sends no request, so the list stays empty.
        if (traineeId == 0) {
            ViewInject.toast("会员id为空");
            return;
        }
        ServerApiManager.getInstance().getTraineeCard(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errno, String strMsg) {
                super.onFailure(errno, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The empty-state check reads the dataList field rather than the response, so it
                // reflects whatever the last successful parse stored.
                setNoDataUI(dataList, mEmptyLayout);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Each response replaces the list wholesale; nothing is appended.
                dataList = JsonUtils.listObject(t, new TypeToken<List<TraineeCard>>() {
                }.getType());
                adapter.setNewData(dataList);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The title uses a fixed training-card label when AppContext.isTraining is set, otherwise
        // the string resource.
        titlebar.setTitle(AppContext.isTraining ? "培训卡" : getString(R.string.trainee_card));
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();

        // The bottom bar is bound as clickable but hidden on this screen.
        rl_bottom.setVisibility(View.GONE);
    }

}
