/*
 * Lists the trainer's template programs from the server in a pull-to-refresh RecyclerView, with a
 * footer entry that opens the template editor to add a new one. initData reads the launch extras
 * and builds the adapter, and initWidget then starts the first fetch. programList is the shared
 * state: each fetch replaces it, deletes and TemplateRefreshEvent change it in place, and item
 * events posted over EventBus look up rows in it by position. In select mode a chosen template is
 * imported into a new program for the trainee, and the returned Program is stored in
 * ProgramManager before this screen closes.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TemplateNewAdapter;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.event.ListViewItemClickEvent;
import com.tortelin.trainer.event.TemplateRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramCreateActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramTemplateActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TemplateProgramListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Built in initData, possibly over a still-null programList, and handed new data with
     * setNewData after each fetch, delete or refresh event.
     */
    private TemplateNewAdapter adapter;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;

    /**
     * Null until the first successful fetch or a TemplateRefreshEvent; event positions index
     * straight into it, so it has to hold the same rows the adapter shows.
     */
    private List<Program> programList;

    private boolean isShowSelect = false;//是否显示选择
    private boolean isShowHint =false;//选择当前模板计划 创建新计划 弹出提示
    /**
     * Program that importTemplate sends to the server; stays 0 when the "programId" extra is
     * absent.
     */
    private long programId = 0;
    private long traineeId;//用户id

    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;

    /**
     * A failure shows the server message and switches the empty layout to its error state,
     * onFinish stops the refresh spinner, and a success replaces the whole list.
     */
    private void getTemplate() {
        ServerApiManager.getInstance().getTemplate(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                emptyLayout.setErrorType(EmptyLayout.ERROR);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A new list object replaces the old one, and the adapter is given this same list,
                // so later in-place changes here are seen by both.
                programList = JsonUtils.listObject(result,
                        new TypeToken<List<Program>>() {
                        }.getType());
                adapter.setNewData(programList);
                emptyLayout.dismiss();
            }
        });
    }


    /**
     * Builds the footer added below the template rows; its add button opens
     * ProgramTemplateActivity in New_Template mode.
     */
    private View getView() {
        View footView = getLayoutInflater().inflate(R.layout.activity_footer_add, null);
        TextView tv_add = (TextView) footView.findViewById(R.id.tv_add);
        tv_add.setText(getString(R.string.add_template));
        View mr = footView.findViewById(R.id.mr);
        mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", ProgramTemplateActivity.New_Template);
                bundle.putBoolean("needRefresh", true);
                showActivity(aty, ProgramTemplateActivity.class, bundle);
            }
        });
        return footView;
    }

    /**
     * Opens ProgramTemplateActivity in Template_Program mode for the template with the given id.
     */
    private void goToDetail(long id){
        Bundle bundle = new Bundle();
        bundle.putLong("programId",id);
        bundle.putInt("type",ProgramTemplateActivity.Template_Program);
        showActivity(aty,ProgramTemplateActivity.class,bundle);
    }


    private void importTemp(int position){
       importTemplateForCreateProgram(traineeId, position);
    }


    /**
     * Sends programId together with the id of the template at position; on success the returned
     * Program becomes ProgramManager's current program and this screen closes, while a failure
     * only runs the base handler.
     */
    public void importTemplate(final int position) {
        ServerApiManager.getInstance().importTemplate(aty, programId, programList.get(position).getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Program program = JsonUtils.object(result, Program.class);
                ProgramManager.getInstance().setProgram(program);
                TemplateProgramListActivity.this.finish();
            }
        });
    }



    /**
     * On success the returned Program is stored, this screen and any live ProgramCreateActivity
     * are closed, and ProgramActivity opens for traineeId, so the user lands on the new program,
     * not on the creation flow.
     */
    public void importTemplateForCreateProgram(final long traineeId,final int position) {
        ServerApiManager.getInstance().importTemplateForCreateProgram(aty, traineeId, programList.get(position).getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Program program = JsonUtils.object(result, Program.class);
                ProgramManager.getInstance().setProgram(program);
                TemplateProgramListActivity.this.finish();
                // ProgramCreateActivity.instance is null when that screen is not open, so it is
                // checked before finish is called on it.
                Activity instance = ProgramCreateActivity.instance;
                if(instance!=null)
                instance.finish();
                showActivity(aty, ProgramActivity.class,ProgramActivity.getBundle(traineeId));


            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered with aty, and onDestroy unregisters the same object, so the two @Subscribe
        // handlers only get events between initData and onDestroy.
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default: no select mode, no hint, programId 0 and
        // traineeId 0.
        if (null != bundle) {
            isShowSelect = bundle.getBoolean("isShowSelect");
            programId=bundle.getLong("programId",0);
            traineeId=bundle.getLong("traineeId");
            isShowHint=bundle.getBoolean("isShowHint",false);
        }
        // getTemplate's success handler calls adapter.setNewData, so the adapter has to exist
        // before any response arrives.
        adapter = new TemplateNewAdapter(R.layout.activity_template_new_item, programList, isShowSelect);
        adapter.addFooterView(getView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        tv_hint.setVisibility(View.VISIBLE);
        getTemplate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }

    /**
     * EDIT and Delete are checked first and act in any mode; any other method imports the template
     * in select mode and otherwise opens its detail. For example, position 2 with isShowSelect
     * true and isShowHint false calls importTemp(2), which imports programList.get(2) for
     * traineeId.
     */
    @Subscribe
    public void onEvent(final ListViewItemClickEvent event) {
        if(event.getMethod()==TemplateNewAdapter.EDIT){
            goToDetail(programList.get(event.getPosition()).getId());
        }else if(event.getMethod()==TemplateNewAdapter.Delete){
            // The id is read before the request, while the position still points at the tapped
            // row.
            final long templateId = programList.get(event.getPosition()).getId();
            ServerApiManager.getInstance().deleteTemplate(aty, templateId, new HttpCallBack(){
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The row is removed only after the server confirms the delete, and the
                    // row is found again by the deleted template's id.
                    for (int i = 0; i < programList.size(); i++) {
                        if (programList.get(i).getId() == templateId) {
                            programList.remove(i);
                            break;
                        }
                    }
                    adapter.setNewData(programList);
                }
            });
        }else if (isShowSelect) {
            // With the hint on, the import only runs from the confirmation dialog's callback; if
            // that callback never fires, nothing is imported.
            if(isShowHint){
                UIHelper.create().getHintDialog(aty,"放弃当前计划,创建新计划?" ,new CallBack(){
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        importTemp(event.getPosition());
                    }
                });
            }else
            importTemp(event.getPosition());
        } else
            goToDetail(programList.get(event.getPosition()).getId());
    }


    /**
     * Pull-to-refresh gesture: fetches the full list again, and getTemplate's onFinish clears the
     * spinner.
     */
    @Override
    public void onRefresh() {
        getTemplate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            // Tapping the empty layout shows the loading state and retries the fetch.
            case R.id.emptyLayout:
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTemplate();
                break;
        }
    }
    @Subscribe
    public void onEvent(TemplateRefreshEvent event){
        if(event.getProgram()!=null){
            if(programList!=null)
                programList.add(event.getProgram());
            else {
                programList=new ArrayList<>();
                programList.add(event.getProgram());
            }
            adapter.setNewData(programList);
        }

    }
}
