/*
 * Shows the trainee groups returned by ServerApiManager.getGroup in a list. Each successful reply
 * replaces dataList and is given to the adapter. A failure keeps an earlier list visible when one
 * exists and shows the error page otherwise. Tapping a row opens TraineeGroupDetailActivity for
 * the group at that position, passing along the clickType this screen was started with.
 */
package com.tortelin.trainer.ui.trainee;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeGroupAdapter;
import com.tortelin.trainer.domain.Group;
import com.tortelin.trainer.event.GroupTraineesRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.group.TraineeGroupDetailActivity;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists trainee groups and fetches them again on every GroupTraineesRefreshEvent. The static
 * instance is set in initData and cleared in onDestroy.
 */
public class TraineeGroupPreviewActivity extends BaseActivity {
    public static TraineeGroupPreviewActivity instance;

    int clickType = 0;  //点击跳转方式

    /**
     * Builds the extras that initData reads, where a missing "clickType" falls back to 0.
     */
    public static Bundle getBundle(
            int clickType) {
        Bundle b = new Bundle();
        b.putInt("clickType", clickType);
        return b;
    }

    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    TraineeGroupAdapter adapter;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    private List<Group> dataList;

    public void getData() {
        ServerApiManager.getInstance().getGroup(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // On failure a list loaded earlier stays on screen and only the toast reports the
                // error. The error page is used only when there is nothing to show.
                if (dataList != null && dataList.size() > 0) { //如果有数据显示之前的缓存
                    mEmptyLayout.dismiss();
                } else {
                    mEmptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The adapter receives this same list object, so dataList.get(position) in the
                // click handler matches the tapped row.
                dataList = JsonUtils.listObject(t, new TypeToken<List<Group>>() {
                }.getType());
                adapter.setNewData(dataList);
                mEmptyLayout.dismiss();

            }
        });

    }

    Bundle mBundle;

    @Override
    public void initData() {
        super.initData();
        // Registration lets GroupTraineesRefreshEvent trigger getData. onDestroy removes it.
        EventBus.getDefault().register(this);
        instance = this;

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            clickType = mBundle.getInt("clickType", 0);
        }
        // dataList is still null here, so the adapter starts empty until getData's reply arrives.
        adapter = new TraineeGroupAdapter(dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.group_2));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped group and this screen's clickType to the detail screen.
                showActivity(aty, TraineeGroupDetailActivity.class, TraineeGroupDetailActivity.getBundle(dataList.get(position), clickType));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static only when it still points to this activity, so a newer instance set in
        // its own initData is not wiped by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe
    public void onEvent(GroupTraineesRefreshEvent event) {
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recyclerview);
    }

}
