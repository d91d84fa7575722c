/*
 * Shows the classes linked to one course and returns the one the user taps. getNewInstance puts
 * the course id in the extras, initData reads it back, and initWidget builds the list and starts
 * getClasses, whose response fills the adapter. A tap posts a SelectClassEvent on the default
 * EventBus with the tapped item and closes the screen, so the caller gets its answer only through
 * that event.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.SelectClassListAdapter;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.tortelin.trainer.event.studio.SelectClassEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    SelectClassListAdapter mAdapter;

    List<CenterTrainingClass> centerTrainingClasses;

    long courseId;

    /**
     * Requests the classes for courseId and stores the parsed list in centerTrainingClasses before
     * handing it to mAdapter, so the adapter must exist before this runs, which initWidget ensures
     * by creating it first.
     */
    private void getClasses(){
        TrainingTrainerRequest.getInstance().getRelevanceClasses(aty, courseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Passes the current list to the empty-state helper with the no-data text; if no
                // successful response has set the field yet, it is still null.
                setNoDataUI(emptyLayout,"暂无数据","",centerTrainingClasses);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                centerTrainingClasses = JsonUtils.arrayListObject(content, new TypeToken<List<CenterTrainingClass>>(){}.getType());
                mAdapter.setNewData(centerTrainingClasses);
            }
        });
    }

    /**
     * Starts this screen for one course; the caller must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity activity, long courseId){
        Bundle bundle = new Bundle();
        bundle.putLong("courseId",courseId);
        ((BaseActivity) activity).showActivity(activity, SelectClassActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Bundle.getLong returns 0 when the key is absent, and courseId also stays 0 when
            // there are no extras, so the request then goes out with id 0.
            courseId = bundle.getLong("courseId");
        }

        rlBg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setTitle("选择班级");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // Starts empty; rows appear only when getClasses calls setNewData.
        mAdapter = new SelectClassListAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter by position, so it is whatever the last
                // setNewData supplied.
                EventBus.getDefault().post(new SelectClassEvent(mAdapter.getItem(position)));
                finish();
            }
        });
        getClasses();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set; until then every bound field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; pulling to refresh does not call getClasses again.
        refreshLayout.setRefreshing(false);
    }
}
