/*
 * Shows one trainee's questionnaires in a list and lets the user open one or start a new one. The
 * trainee id comes from the launch extras and goes with each list request. Swipe-refresh, a tap on
 * the empty layout and a RefreshQuestionnaireListEvent all reload through getQuestionnaireList. A
 * row tap loads that questionnaire's detail and opens QuestionnaireResultActivity. The add button
 * loads the club's question relations and then starts BaseQuestionActivity, either directly or
 * after a choice in SelectSingleActivity. The last parsed page is kept in dataInPage, and its data
 * list is also what the adapter shows, so adapter positions index straight into it.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.questionnaire.QuestionnaireListAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.questionnaire.QuestionRelation;
import com.tortelin.trainer.domain.questionnaire.QuestionnaireLight;
import com.tortelin.trainer.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.event.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.QuestionnaireRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.SelectSingleActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing OnRefreshListener lets initWidget pass this activity to the swipe layout, so a
 * pull-down gesture lands in onRefresh.
 */
public class QuestionnaireListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.titleBar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;
    @BindView(R.id.el)
    EmptyLayout el;
    QuestionnaireListAdapter adapter;
    /**
     * Null until the first list response parses. After that it holds the latest page, and its data
     * list is the same list given to the adapter.
     */
    DataInPage<QuestionnaireLight> dataInPage;
    /**
     * Bundle.getLong returns 0 when the key is absent, so without extras the list and
     * new-questionnaire requests are sent with 0.
     */
    long traineeId;

    /**
     * Stores the id under "traineeId", the key initData reads back. The cast means the caller must
     * be a BaseActivity, or a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, QuestionnaireListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.questionnaire_history_list);
        // Binding has to follow setContentView, because the ids are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // This registration is paired with the unregister in onDestroy. Events are delivered on
        // the main thread, as onEvent declares.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            traineeId = getIntent().getExtras().getLong("traineeId");
        }
        // The adapter starts with no data and is filled by setNewData after the first successful
        // list response.
        adapter = new QuestionnaireListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is valid for dataInPage because the adapter was handed
            // dataInPage.getData() in the same success callback.
            getQuestionnaireDetail(dataInPage.getData().get(position).getId());
        });
        // Tapping the empty layout retries the list load, for example after a failed request left
        // the list empty.
        el.setOnClickListener(v -> {
            getQuestionnaireList();
        });
        getQuestionnaireList();
    }

    private void getQuestionnaireDetail(Long questionnaireId) {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getQuestionnaireDetail(aty, questionnaireId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The view fields become null once the bindings are cleared, so a response that
                // arrives after that is ignored.
                if (titlebar == null) {
                    return;
                }
                SubmitQuestionnaire submitQuestionnaire = JsonUtils.object(result, SubmitQuestionnaire.class);
                QuestionnaireResultActivity.getNewInstance(aty, submitQuestionnaire,false);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshQuestionnaireListEvent event) {
        getQuestionnaireList();
    }

    private void getQuestionnaireList() {
        // The spinner is turned on for every load path, and onFinish turns it off whether the
        // request succeeds or fails.
        srfList.setRefreshing(true);
        QuestionnaireRequest.getInstance().getQuestionnaireList(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null)
                    srfList.setRefreshing(false);
                // This is passed whatever the adapter currently holds, so after a failure the
                // previous rows stay and the empty state matches them.
                setNoDataUI(adapter.getData(), el);

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (titlebar == null) {
                    return;
                }
                DataInPage<QuestionnaireLight> parsed = JsonUtils.object(result, new TypeToken<DataInPage<QuestionnaireLight>>() {
                }.getType());
                // A null parse leaves the previous page and the adapter unchanged.
                if (parsed != null) {
                    dataInPage = parsed;
                    adapter.setNewData(dataInPage.getData());
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("问卷列表");
        titlebar.setWhiteTheme();
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        getQuestionnaireList();
    }

    /**
     * The click reaches here through the debounced listener set up in the binding class.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        getClubQuestionsHome();
    }

    private void getClubQuestionsHome() {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getClubQuestionsHome(aty, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (el == null ) {
                    return;
                }
                final List<QuestionRelation> questionRelations = JsonUtils.arrayListObject(result, new TypeToken<List<QuestionRelation>>() {
                }.getType());

                // The picker gets the titles in list order, so the index it returns maps back to
                // the same QuestionRelation. For example, 3 relations open the picker, 1 opens
                // BaseQuestionActivity with that id, and 0 does nothing.
                if (questionRelations.size() > 1) {
                    List<String> questionTypeNames = new ArrayList<>();
                    for (QuestionRelation questionRelation : questionRelations) {
                        questionTypeNames.add(questionRelation.getTitle());
                    }
                    SelectSingleActivity.getNewInstance(aty, questionTypeNames, "", "问卷类型", true);
                    // The callback is stored in a static field after the picker is launched. Its
                    // finish(position) uses the captured questionRelations and traineeId.
                    SelectSingleActivity.callBack = new CallBack() {
                        @Override
                        public void finish(int position) {
                            super.finish(position);
                            BaseQuestionActivity.getNewInstance(aty, traineeId, questionRelations.get(position).getId());
                        }
                    };
                } else if (!questionRelations.isEmpty()) {
                    BaseQuestionActivity.getNewInstance(aty, traineeId, questionRelations.get(0).getId());
                }
            }
        });
    }
}
