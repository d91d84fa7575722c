/*
 * Shows the answers of one questionnaire as a list. The questionnaire comes either as a Parcelable
 * extra or is loaded over the network by its id. getMultiItemQuestion turns its basic questions
 * into list items and adds a final item for the signature URL. It appends them to baseQuestions,
 * and that same list backs the adapter. On the Parcelable path the list is filled before the
 * adapter exists. On the id path it is filled later, in the response callback, and then the
 * adapter is told to redraw.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.questionnaire.v2.MultipleQuestionItemResultQuickAdapterV2;
import com.tortelin.trainer.domain.questionnaire.MultipleQuestionItem;
import com.tortelin.trainer.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.QuestionnaireRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResultActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    SubmitQuestionnaire submitQuestionnaire;
    List<MultipleQuestionItem> baseQuestions = new ArrayList<>();
    boolean isAllNo = true;
    List<MultipleQuestionItem> riskQuestions = new ArrayList<>();
    MultipleQuestionItemResultQuickAdapterV2 adapter;


    /**
     * This overload passes the whole questionnaire, so no request is made. The one below passes
     * only an id, and the detail is then fetched.
     */
    public static void getNewInstance(Activity activity, SubmitQuestionnaire submitQuestionnaire, boolean isShowConfirm) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("submitQuestionnaire", submitQuestionnaire);
        bundle.putBoolean("isShowConfirm", isShowConfirm);
        ((BaseActivity) activity).showActivity(activity, QuestionnaireResultActivity.class, bundle);
    }

    /**
     * putLong takes a primitive, so a null questionnaireId throws when it is unboxed here.
     */
    public static void getNewInstance(Activity activity, Long questionnaireId, boolean isShowConfirm) {
        Bundle bundle = new Bundle();
        bundle.putLong("questionnaireId", questionnaireId);
        bundle.putBoolean("isShowConfirm", isShowConfirm);
        ((BaseActivity) activity).showActivity(activity, QuestionnaireResultActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.questionnaire_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("问卷调查详情");
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The Parcelable wins when both are present. The id is read only when it is absent.
            submitQuestionnaire = extras.getParcelable("submitQuestionnaire");
            if (submitQuestionnaire != null) {
                getMultiItemQuestion();
            } else {
                questionnaireId = extras.getLong("questionnaireId");
                getQuestionnaireDetail();
            }
        }
        // On the id path submitQuestionnaire is still null here, because the request is still in
        // flight, so the title set above stays. Otherwise the basic title is used unless it is
        // null or contains the fixed substring, in which case a fixed default is shown.
        if(submitQuestionnaire!=null){
            if (!(submitQuestionnaire.getBasicTitle() == null || submitQuestionnaire.getBasicTitle().contains("抽时间"))) {
                titleBar.setTitle(submitQuestionnaire.getBasicTitle());
            } else {
                titleBar.setTitle("调查问卷");
            }
        }

        // The adapter gets the baseQuestions list itself, so items appended to it later appear
        // after notifyDataSetChanged.
        adapter = new MultipleQuestionItemResultQuickAdapterV2(baseQuestions, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
    }

    /**
     * Set only on the id path in initData, and read by getQuestionnaireDetail.
     */
    private Long questionnaireId;

    private void getQuestionnaireDetail() {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getQuestionnaireDetail(aty, questionnaireId, new HttpCallBack() {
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
                // Ignores the response once the bindings are cleared and the views are gone.
                if (titleBar == null) {
                    return;
                }
                submitQuestionnaire = JsonUtils.object(result, SubmitQuestionnaire.class);
                getMultiItemQuestion();
                // Redraws the list that getMultiItemQuestion just appended to.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requires submitQuestionnaire to be set. Each call appends one item per basic question plus
     * one signature item, so 3 basic questions give 4 items, the last one wrapping getSignUrl().
     * The list is not cleared first.
     */
    public void getMultiItemQuestion() {

        // 基础问卷
        for (QuestionAndAnswer question : submitQuestionnaire.getBasicQuestions()) {
            baseQuestions.add(new MultipleQuestionItem(question));
        }
        baseQuestions.add(new MultipleQuestionItem(submitQuestionnaire.getSignUrl()));

    }
}
