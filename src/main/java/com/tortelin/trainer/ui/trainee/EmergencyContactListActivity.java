/*
 * Shows one trainee's emergency contacts in a pull-to-refresh list and lets the user call a
 * contact, open one for editing or add a new one. The trainee id arrives in the launch bundle
 * built by getNewInstance, is read in initData, and is passed both to the fetch and to the
 * add/edit screen. getData is the only load path: onResume and pull-to-refresh both call it, so
 * the list reloads each time the screen comes back to the foreground, for example after the
 * add/edit screen closes. A successful load replaces datas, hands it to the adapter and broadcasts
 * it on the EventBus.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.EmergencyContactListAdapter;
import com.tortelin.trainer.domain.emergencyContact.TraineeRelationLinker;
import com.tortelin.trainer.event.UpdateTraineeRelationLinkerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.EmergencyContactRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmergencyContactListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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

    /**
     * Created with no data in initData; getData fills it through setNewData.
     */
    EmergencyContactListAdapter mAdapter;
    /**
     * Latest list from the server; it is replaced, not changed in place, on each successful load,
     * and left as it was when a load fails.
     */
    List<TraineeRelationLinker> datas = new ArrayList<>();
    /**
     * Stays null if the activity started without extras; if the bundle lacks the key, getLong
     * yields 0.
     */
    Long traineeId;
    private void getData() {
        EmergencyContactRequest.getInstance().getLinkmans(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int error_code, String msg) {
                super.onFailure(error_code, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check guards against unbind having cleared the bound view fields while
                // the request was still running.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                // Uses whatever datas holds at this point, so after a failure the empty state
                // reflects the previous list.
                setNoDataUI(datas, emptyLayout);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                datas = JsonUtils.arrayListObject(content, new TypeToken<List<TraineeRelationLinker>>() {
                }.getType());
                // Listeners receive the same list instance that the adapter shows.
                EventBus.getDefault().post(new UpdateTraineeRelationLinkerEvent(datas));
                mAdapter.setNewData(datas);
            }
        });
    }

    public static void getNewInstance(Activity activity, Long traineeId) {
        Bundle bundle = new Bundle();
        // putLong unboxes traineeId, so a null id throws here; the cast on the next line requires
        // the caller to be a BaseActivity.
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, EmergencyContactListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_3);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
        }
        refreshLayout.setOnRefreshListener(this);
        // Starts without data until the first getData result arrives.
        mAdapter = new EmergencyContactListAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        // position indexes the adapter's current data, which matches datas after a
                        // successful load.
                        Utils.callPhone(aty, mAdapter.getData().get(position).getPhone());
                        break;
                    case R.id.rl:
                        // Passing the tapped contact opens the shared add/edit screen on that
                        // contact; the add button below passes null instead.
                        EmergencyContactAddActivity.getNewInstance(aty, traineeId, mAdapter.getItem(position));
                        break;
                }
            }
        });

        tvConfirm.setText("添加联系人");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmergencyContactAddActivity.getNewInstance(aty, traineeId, null);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setTitle("联系人列表");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also covers the first display, which is why initData does not
        // fetch on its own.
        getData();
    }
}
