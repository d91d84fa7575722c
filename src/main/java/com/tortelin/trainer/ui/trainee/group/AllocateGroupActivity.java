/*
 * Lets the user move one trainee to another group. initData reads the trainee id and current group
 * id from the intent extras, then fetches every group and lists them with the current group
 * marked. Tapping a row marks it at once and sends the update request. On success, three bus
 * events tell other screens to refresh before the screen closes. If loading fails, the empty
 * layout shows an error, and tapping it shows loading and fetches the groups again.
 */
package com.tortelin.trainer.ui.trainee.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.GroupAdapter;
import com.tortelin.trainer.domain.Group;
import com.tortelin.trainer.event.GroupTraineesRefreshEvent;
import com.tortelin.trainer.event.TraineeGroupRefreshEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllocateGroupActivity extends BaseActivity {

    /**
     * Groups from the last successful load. The click handler indexes it by row position directly,
     * which works because this list has no header view.
     */
    private List<Group> data;
    private GroupAdapter adapter;
    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;

    /**
     * Starts as the trainee's current group, or 0 when no extras were passed. It is replaced by
     * the tapped group and is handed both to the adapter, to mark the row, and to the update
     * request.
     */
    private long groupId = 0;
    private long traineeId = 0;
    /**
     * Set only when a row is tapped, and carried in TraineeGroupRefreshEvent together with
     * groupId.
     */
    private String name;

    /**
     * Parses the JSON into data. The adapter is built on the first success and refreshed on later
     * ones, such as a retry, so one adapter serves the list.
     */
    private void getGroup() {
        //获取分组接口
        ServerApiManager.getInstance().getTraineeGroup(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                emptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                data = JsonUtils.listObject(t, new TypeToken<List<Group>>() {
                }.getType());
                if (adapter == null) {
                    adapter = new GroupAdapter(mListView, data, groupId);
                    mListView.setAdapter(adapter);
                } else {
                    adapter.refresh(data, groupId);
                }
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * 更新学员所属分组接口
     */

    private void updateGroup() {
        // Sends the chosen traineeId and groupId. The screen closes only on success, so after a
        // failure the user can tap another row.
        ServerApiManager.getInstance().updateTraineeGroup(aty, traineeId, groupId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                //更新学生列表
                EventBus.getDefault().post(new TraineeGroupRefreshEvent(groupId, name));
                EventBus.getDefault().post(new TraineeListRefreshEvent());
                //更新分组列表
                EventBus.getDefault().post(new GroupTraineesRefreshEvent());

                ViewInject.toast(getString(R.string.successful_edit));
                finish();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Without extras, both ids stay 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            groupId = bundle.getLong("groupId");
        }

        getGroup();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGroup();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the group id and its name are taken before the request, because updateGroup
                // and its success events read these fields.
                groupId = data.get(position).getId();
                name = data.get(position).getName();
                adapter.refresh(data, groupId);
                updateGroup();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_listview);
    }
}
