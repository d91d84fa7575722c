/*
 * Shows the trainees the server returns for flag value 1, and lets the user add or remove trainees
 * while keeping that server flag in step. initWidget wires the title bar, pull-to-refresh and list
 * clicks, then calls getTrainees. A successful fetch replaces traineesList, and setEmptyLayout
 * then shows either the list or a no-data hint. The two EventBus handlers change traineesList in
 * place, call updateFlag on the server, and route the redraw through mHandler. Events arrive only
 * between the register call in initData and the unregister call in onDestroy.
 */
package com.tortelin.trainer.ui.trainee.traineeHeathInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeFollowUpListAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.event.TraineePlanDeleteEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeHeathInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    @BindView(id = R.id.listView)
    private ListView mListView;

    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;

    /**
     * Stays null until the first successful fetch or the first select event. The list view, the
     * adapter, item clicks and both event handlers all read this one list.
     */
    private List<LightTrainee> traineesList;

    private TraineeFollowUpListAdapter adapter;

    /**
     * Used both as the filter when fetching the list and as the value set on a trainee when it is
     * added.
     */
    private int Flag = 1;

    /**
     * Sent to the server in place of Flag when a trainee is removed from the list.
     */
    private int ClearFlag = -1;

    /**
     * Events post an empty message here instead of calling setEmptyLayout directly. The
     * no-argument Handler binds to the creating thread's Looper, so the redraw runs on that thread
     * whatever thread posted the event.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setEmptyLayout();
        }
    };


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_listview);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(aty);

    }

    /**
     * 获取学员列表
     */
    private void getTrainees() {
        // onFinish clears the pull-to-refresh spinner. The failure and success paths each redraw
        // on their own.
        ServerApiManager.getInstance().getTraineesByFlag(aty, Flag, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // On failure traineesList keeps its previous contents, so old rows stay visible,
                // or the empty hint shows if there were none.
                setEmptyLayout();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                // Replaces the whole list with the parsed response rather than merging it into the
                // old one.
                traineesList = JsonUtils.listObject(str, new TypeToken<List<LightTrainee>>() {
                }.getType());

               setEmptyLayout();
            }
        });
    }

    /**
     * 有数据时显示列表，没有数据时显示空布局
     */
    private void setEmptyLayout() {
        // A null list and an empty list are treated the same and both show the no-data hint.
        if (traineesList != null && traineesList.size() > 0) {

            mEmptyLayout.dismiss();
            refreshAdapter();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee_follow);
            mEmptyLayout.setErrorMessage(getString(R.string.trainee_heath_info_empty_hint));

        }
    }

    /**
     * Fire-and-forget: a failure only shows a toast, and the local list change made by the caller
     * is not undone.
     */
    private void updateFlag(long id,int flag) {

        ServerApiManager.getInstance().setTraineeMoreFlag(aty, id, flag, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);

            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);


            }
        });
    }


    @Override
    public void initWidget() {
        super.initWidget();


        titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titlebar.setTitle(getTitle().toString());

        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens ChooseTraineeActivity in the TraineeFragment2.ChooseUser mode.
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("itemClickType", TraineeFragment2.ChooseUser);
                showActivity(aty, ChooseTraineeActivity.class, bundle);

            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // position indexes traineesList directly, which holds only while the adapter shows
                // this same list in the same order.
                bundle.putLong("traineeId", traineesList.get(position).getId());
                bundle.putBoolean("isGetTraineeInfo",true);
                showActivity(aty,TraineeHeathInfoActivity.class,bundle);
            }
        });
        // Runs after the listeners are set, so the refresh layout and list are ready when the
        // result arrives.
        getTrainees();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }

    @Subscribe
    public void onEvent(TraineeSelectEvent event) {

            // A select event can arrive before any fetch has filled the list.
            if (traineesList == null) {
                traineesList = new ArrayList<>();
            }
            // Duplicates are matched by trainee id; a repeat only shows a toast and sends nothing
            // to the server.
            if(Utils.isContains(traineesList, event.getTrainee().getId())) {
                ViewInject.toast("已添加");

            }else{

                // Example: with two trainees listed, picking a new trainee with id 7 grows the
                // list to three and sends setTraineeMoreFlag(7, 1).
                traineesList.add(event.getTrainee());
                updateFlag(event.getTrainee().getId(),Flag);
                mHandler.sendEmptyMessage(0);
            }




    }


    @Subscribe
    public void onEvent(TraineePlanDeleteEvent event) {


                // Dropping the adapter makes refreshAdapter build a new one and set it on the list
                // view instead of calling refresh.
                adapter = null;
                // The id is read before remove, because remove shifts later entries down one
                // position.
                updateFlag(traineesList.get(event.getPosition()).getId(),ClearFlag);
                traineesList.remove(event.getPosition());

                mHandler.sendEmptyMessage(0);


    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {

            case R.id.emptyLayout://重新加载
                // Shows the loading state while getTrainees runs again.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTrainees();
                break;
        }

    }



    @Override
    public void onRefresh() {
        getTrainees();

    }


    /**
     * Reuses the current adapter when there is one; otherwise creates one bound to mListView and
     * traineesList.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh(traineesList);

        } else {

            adapter = new TraineeFollowUpListAdapter(mListView,
                    traineesList,false);
            mListView.setAdapter(adapter);

        }
    }

}
