/*
 * Lists a trainee's past training programs in a paged list with pull-to-refresh, and either
 * imports a chosen program into a new one or opens it for viewing. initData reads the trainee id
 * and flags from the launch Bundle and builds the adapter. initWidget then wires the title bar and
 * refresh layout and loads page 0. Row taps reach onEvent through EventBus, which is registered
 * only between onResume and onPause. A Select event imports the program, first asking for
 * confirmation when isShowHint is set; any other event opens the program in
 * ProgramTemplateActivity.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.HistoryProgramNewAdapter;
import com.tortelin.trainer.domain.HistoryProgram;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.TProgram;
import com.tortelin.trainer.event.ListViewItemClickEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryProgramActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    private HistoryProgramNewAdapter adapter;
    /**
     * Next zero-based page to request. It advances only after a page's rows are added; refresh and
     * the empty-view retry reset it to 0.
     */
    private int page = 0;
    private List<TProgram> programs = new ArrayList<>();
    private long traineeId;
    /**
     * Target program for importTemplate. It is 0 when the Bundle does not give one.
     */
    private long programId = 0;
    /**
     * Read once in initData and passed to the adapter when it is created.
     */
    private boolean isSelect = false;
    private HistoryProgram historyProgram;
    /**
     * When true, a Select event shows a confirmation dialog before importing.
     */
    private boolean isShowHint = false;

    private void getHistoryProgram() {
        // Records which page was requested. A reply whose page no longer matches, such as one
        // arriving after a refresh reset page to 0, is ignored.
        final int requestPage = page;
        ServerApiManager.getInstance().getHistoryProgram(aty, traineeId, page, new HttpCallBack() {

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                ViewInject.toast(error);
                mEmptyLayout.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure. Example: with 2 total pages, page is 2 after the
                // second page, 2 > 2 is false, and load-more turns off. With no successful load
                // yet, historyProgram is null and load-more stays off.
                if (historyProgram != null && historyProgram.getTotalPages() > page) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
                adapter.loadMoreComplete();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (requestPage != page) {
                    return;
                }
                historyProgram = JsonUtils.object(json, HistoryProgram.class);
                // Page 0 clears the list first, so a refresh or retry replaces the rows instead of
                // appending duplicates.
                if (page == 0) {
                    programs.clear();
                }
                programs.addAll(historyProgram.getData());
                // programs is the same list given to the adapter in initData, and event positions
                // index into it.
                adapter.setNewData(programs);
                page++;
                mEmptyLayout.dismiss();
            }
        });
    }

    private void importTemp(int position) {
        // Select events always go through the create-program import for this trainee, not through
        // importTemplate.
        importTemplateForCreateProgram(traineeId, position);
    }

    public void importTemplate(int position) {
        // Imports the program at this position into the program named by programId. It stores the
        // returned program in ProgramManager and closes this screen.
        ServerApiManager.getInstance().importTemplate(aty, programId, programs.get(position).getId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Program p = JsonUtils.object(json, Program.class);
                ProgramManager.getInstance().setProgram(p);
                finish();
            }
        });
    }

    public void importTemplateForCreateProgram(final long traineeId, int position) {
        // Creates a program for the trainee from the chosen history program and stores it in
        // ProgramManager. It then closes this screen, closes the program-creation screen if one is
        // open, and opens ProgramActivity for the trainee.
        ServerApiManager.getInstance().importTemplateForCreateProgram(aty, traineeId, programs.get(position).getId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Program p = JsonUtils.object(json, Program.class);
                ProgramManager.getInstance().setProgram(p);
                finish();
                // instance is a static reference, and it may be null when that screen is not
                // alive.
                if (ProgramCreateActivity.instance != null) {
                    ProgramCreateActivity.instance.finish();
                }
                showActivity(aty, ProgramActivity.class, ProgramActivity.getBundle(traineeId));
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            programId = bundle.getLong("programId", 0);
            isSelect = bundle.getBoolean("isSelect", false);
            isShowHint = bundle.getBoolean("isShowHint", false);
        }
        // The adapter shares the programs list, so clearing and adding rows in getHistoryProgram
        // changes what it shows.
        adapter = new HistoryProgramNewAdapter(programs, isSelect);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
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
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The first load happens here, after initData has set traineeId and the adapter.
        getHistoryProgram();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Item events are handled only while this screen is in the foreground, because onPause
        // unregisters it.
        EventBus.getDefault().register(aty);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(aty);
    }

    @Subscribe
    public void onEvent(final ListViewItemClickEvent event) {
        // The event position indexes programs. Select events import the program; every other event
        // opens it for viewing.
        if (event.getMethod() == HistoryProgramNewAdapter.Select) {
            if (isShowHint) {
                UIHelper.create().getHintDialog(aty,
                        "放弃当前计划,创建新计划?", new CallBack() {
                            @Override
                            public void finish(String message) {
                                super.finish(message);
                                importTemp(event.getPosition());
                            }
                        });
            } else {
                importTemp(event.getPosition());
            }
        } else {
            Bundle bundle = new Bundle();
            // The template screen receives the program id, its update time and the History_Program
            // type.
            bundle.putLong("programId", programs.get(event.getPosition()).getId());
            bundle.putLong("time", programs.get(event.getPosition()).getUpdateTime());
            bundle.putInt("type", ProgramTemplateActivity.History_Program);
            showActivity(aty, ProgramTemplateActivity.class, bundle);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                // Tapping the empty view shows the loading state and reloads from page 0.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                page = 0;
                getHistoryProgram();
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview);
    }

    @Override
    public void onLoadMoreRequested() {
        getHistoryProgram();
    }

    @Override
    public void onRefresh() {
        // Reset so the next request asks for page 0 and the success path clears the list.
        page = 0;
        getHistoryProgram();
    }
}
