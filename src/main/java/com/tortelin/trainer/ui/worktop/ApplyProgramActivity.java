/*
 * Shows a paged, pull-to-refresh list of trainees who are waiting for a program, marks an entry as
 * read when it is opened, and reports the unread count over EventBus. initData builds the adapter
 * and listeners and loads the first page. onRefresh and a tap on the empty layout reload that
 * page, while onLoad fetches further pages by number until getTotalPages is reached. Both loaders
 * and the read-status update end by recounting unread entries in getUnreadNum, which posts a
 * RequestProgramNumEvent. The trainees list and traineeWithoutProgram are shared state: a
 * first-page response replaces both, and a later page appends to the list.
 */
package com.tortelin.trainer.ui.worktop;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeWithoutProgramAdapter;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeWithoutProgram;
import com.tortelin.trainer.event.RequestProgramNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyProgramActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    /**
     * Page counter read by onLoad. It is reset to 1 before each first-page reload and increases
     * only after a later page loads successfully.
     */
    private int page = 1;
    /**
     * Holds the last first-page response. Its getTotalPages bounds paging in onLoad, and while it
     * is null no further page is requested.
     */
    private TraineeWithoutProgram traineeWithoutProgram;

    private TraineeWithoutProgramAdapter adapter;
    private List<Trainee> trainees;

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
    }

    /**
     * Any message sent here switches the empty layout to its loading state; the empty-layout click
     * sends one just before reloading.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    };

    @Override
    public void initData() {
        super.initData();
        trainees = new ArrayList<>();
        // The adapter starts with the empty list. Later calls to refresh pass the current list,
        // because getFirstPage swaps in a new list object.
        adapter = new TraineeWithoutProgramAdapter(mListView, trainees);
        mListView.setAdapter(adapter);
        // 初始化刷新模块
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // 配置下拉刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(0);
                page = 1;
                getFirstPage();
            }
        });
        // 点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position past the end of the list; for example, position 3
                // needs at least 4 items.
                if (trainees != null && trainees.size() >= (position + 1)) {
                    // Only an unread objective triggers the server update. The local flag is set
                    // at once, so a second tap before the response arrives does not send the
                    // update again.
                    if(trainees.get(position).getObjective()!=null&&!trainees.get(position).getObjective().isRead()){
                        updateTraineeRequestStatus(trainees.get(position).getId());
                        trainees.get(position).getObjective().setRead(true);
                        adapter.refresh(trainees);
                    }
                    TraineeDetailActivity2.startActivity(
                            aty, trainees.get(position).getId(), trainees.get(position).getName());
                }
            }
        });
        getFirstPage();
    }

    private void getFirstPage() {
        ServerApiManager.getInstance().getFirstPageTraineeWithoutProgram(aty, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
                ViewInject.toastError(content);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                traineeWithoutProgram = JsonUtils.object(t, TraineeWithoutProgram.class);
                // The page items replace trainees outright, which is why the adapter is refreshed
                // with the new list object rather than updated in place.
                trainees = traineeWithoutProgram.getPageItems();
                adapter.refresh(trainees);
                getUnreadNum();
                // A null or empty page shows the no-data state with the apply-program image and
                // texts; otherwise the empty layout is hidden so the list shows.
                if (trainees == null || trainees.size() <= 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    mEmptyLayout.setErrorImag(R.mipmap.empty_apply_program);
                    mEmptyLayout.setErrorMessage(getString(R.string.apply_program));
                    mEmptyLayout.setErrorDetailMessage(getString(R.string.apply_program_hint));
                } else {
                    mEmptyLayout.dismiss();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        getFirstPage();
    }

    @Override
    public void onLoad() {
        // More data is loaded only while page is below the total. For example, page 2 of 3
        // triggers a load, while page 3 of 3 just stops the loading indicator.
        if (traineeWithoutProgram != null && page < traineeWithoutProgram.getTotalPages())
            getTraineeWithoutProgram();
        else {
            mRefreshLayout.setLoading(false);
        }
    }

    private void getTraineeWithoutProgram() {

        ServerApiManager.getInstance().getTraineeWithoutProgram(aty, page, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
                ViewInject.toastError(content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are cleared whether the request succeeded or failed.
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The page advances only on success, so after a failure the next onLoad asks for
                // the same page.
                page++;
                // The parsed items are appended to the current list, so earlier pages stay in
                // place above them.
                trainees.addAll(JsonUtils.listObject(t, new TypeToken<List<Trainee>>() {
                }.getType()));
                adapter.refresh(trainees);
                getUnreadNum();
            }
        });
    }

    /**
     * 获取未读的数据数量
     */
    private void getUnreadNum() {
        // Counts the trainees that have an objective not yet read; a null list gives 0. The count
        // reflects only the pages loaded so far.
        int num = 0;
        if (trainees != null) {
            for (int i = 0; i < trainees.size(); i++) {
                if(trainees.get(i).getObjective()!=null&&!trainees.get(i).getObjective().isRead()){
                    num++;
                }
            }
        }
        EventBus.getDefault().post(new RequestProgramNumEvent(num, false, false));
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_worktop_child);
    }

    /**
     * 获取某个学员读取成功
     */
    private void updateTraineeRequestStatus(long traineeId) {
        ServerApiManager.getInstance().updateTraineeRequestStatus(aty, traineeId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // On success the count is taken again from the local list, which the click handler
                // has already marked as read.
                getUnreadNum();
            }
        });
    }
}
