/*
 * Loads a basic questionnaire for one trainee, lets the user answer it and sign, then submits the
 * answers with the signature link. initData reads the trainee and questionnaire ids, builds the
 * list and its header, and after a short delay calls getQuestion; its success fills the adapter
 * and reveals the confirm button. Pressing confirm runs onViewClicked, which checks required
 * questions, then uploadImg, which saves and uploads the signature and on success calls submit.
 * submit walks the adapter's question items, fills empty blanks and gathers child answers into the
 * shared submitQuestionnaire, which is reused on every attempt.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.questionnaire.v2.MultipleQuestionItemQuickAdapterV2;
import com.tortelin.trainer.domain.questionnaire.Choice;
import com.tortelin.trainer.domain.questionnaire.MultipleQuestionItem;
import com.tortelin.trainer.domain.questionnaire.Question;
import com.tortelin.trainer.domain.questionnaire.Questionnaire;
import com.tortelin.trainer.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.event.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.QuestionnaireRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.widget.SignatureView;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 基础问题
 */
public class BaseQuestionActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sv)
    SignatureView mSignatureView;
    @BindView(R.id.nsv)
    ScrollableNestedScrollView nsv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sign_hint)
    TextView tvSignHint;
    @BindView(R.id.el)
    EmptyLayout el;

    /**
     * Holds the question items; its data is the source both for the required-answer check and for
     * building the submission.
     */
    MultipleQuestionItemQuickAdapterV2 adapter;
    long traineeId;
    private EditText mRecordVoiceEdt;
    /**
     * Folder where the signature bitmap is written as tem.png before upload; the file is deleted
     * after a successful upload.
     */
    private String filePath = FileUtils.getSavePath("TortelinTrainer");
    /**
     * Reused across submit attempts; submit clears its basic question list first so that a retry
     * does not add the items twice.
     */
    SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();
    TextView tvTitleHint;
    /**
     * 问卷id
     */
    long questionnaireId;

    Questionnaire questionnaire;

    /**
     * Passes both ids through the extras bundle that initData reads; aty must be a BaseActivity,
     * otherwise the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, long traineeId, long questionnaireId) {
        Bundle b = new Bundle();
        b.putLong("traineeId", traineeId);
        b.putLong("questionnaireId", questionnaireId);
        ((BaseActivity) aty).showActivity(aty, BaseQuestionActivity.class, b);
    }


    private void submit() {
        // Clearing here keeps a second attempt, after a failed upload or request, from sending
        // duplicate entries.
        submitQuestionnaire.getBasicQuestions().clear();
        submitQuestionnaire.setRiskQuestions(null);
        for (MultipleQuestionItem datum : adapter.getData()) {
            // Replaces each empty blank-filling answer with the blank's name followed by "：--", so
            // a blank named Weight with no input is sent as "Weight：--"; any exception in this
            // loop ends the filling for this item and leaves its later blanks unchanged.
            try {
                for (int i = 0; i < datum.getQuestion().getBlankFillings().size(); i++) {
                    if (TextUtils.isEmpty(datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                        datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, datum.getQuestion().getBlankFillings().get(i).getName() + "：--");
                    }
                }
            } catch (Exception e) {
            }
            /**
             * 预设二级问题的答案
             */
            if (datum.getQuestion().getChildListV2().size() > 0) {
                // Items with second-level questions gather each child's answer into the parent's
                // direct child answer list; all other items fall through to the choice-based third
                // level below.
                for (Question question : datum.getQuestion().getChildListV2()) {
                    try {
                        if (question.getBlankFillings().size() > 0) {
                            for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                                    question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "：--");
                                }
                            }
                        }
                    } catch (Exception e) {
                        KJLoger.debug(question.getQuestion());
                    }
                    // Only children with at least one answer are copied into answers2 and
                    // attached; the contains check stops the same answer object from being added
                    // again on a repeated submit.
                    if (question.getQuestionAndAnswer().getAnswersV2().getAnswers().size() > 0) {
                        question.getQuestionAndAnswer().setAnswers2(question.getQuestionAndAnswer().getAnswersV2().getAnswers());
                        if (!datum.getQuestion().getQuestionAndAnswer().getChildAnswers().contains(question.getQuestionAndAnswer()))
                            datum.getQuestion().getQuestionAndAnswer().getChildAnswers().add(question.getQuestionAndAnswer());
                    }
                }

            } else {
                /**
                 * 预设三级问题的答案
                 */
                for (Choice choice : datum.getQuestion().getChoicesV2()) {
                    // Each choice's child questions get the same placeholder filling, but their
                    // answers are attached to the parent's answersV2 child list rather than the
                    // direct one.
                    for (Question question : choice.getChildList()) {
                        try {
                            if (question.getBlankFillings().size() > 0) {
                                for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                    if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                                        question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "：--");
                                    }
                                }

                            }
                        } catch (Exception e) {
                            KJLoger.debug(question.getQuestion());
                        }
                        if (question.getQuestionAndAnswer().getAnswersV2().getAnswers().size() > 0) {
                            question.getQuestionAndAnswer().setAnswers2(question.getQuestionAndAnswer().getAnswersV2().getAnswers());//设置三级答案
                            if (!datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().contains(question.getQuestionAndAnswer()))
                                datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().add(question.getQuestionAndAnswer());
                        }
                    }
                }
            }


            // Copies answers into answers2 for every child answer held in answersV2, including
            // ones attached on earlier attempts.
            for (int i = 0; i < datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().size(); i++) {//转换成二级答案数据
                datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(i).setAnswers2(datum.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(i).getAnswers());
            }
            // Sends the parent's QuestionAndAnswer object itself, so the child answers attached
            // above travel with it.
            submitQuestionnaire.getBasicQuestions().add(datum.getQuestion().getQuestionAndAnswer());
        }

        showProgressDialog();
        // The submitted title is whatever the title bar shows, set from the questionnaire in
        // getQuestion or from a fallback.
        submitQuestionnaire.setBasicTitle(titleBar.getTitle().toString());
        QuestionnaireRequest.getInstance().submitQuestionnaire(aty, traineeId, submitQuestionnaire, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the progress dialog whether the request succeeded or failed.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Stops when the bound views have already been cleared.
                if (titleBar == null) return;
                // The list refresh event goes out before this screen closes; the result screen
                // then receives the same submitQuestionnaire, and the activity stack helper is
                // asked to finish BaseQuestionActivity.
                EventBus.getDefault().post(new RefreshQuestionnaireListEvent());
                aty.finish();
                QuestionnaireResultActivity.getNewInstance(aty, submitQuestionnaire, true);//基础问卷信息
                KJActivityStack.create().finishActivity(BaseQuestionActivity.class);
            }
        });
    }

    /**
     * Inflates the questionnaire header and keeps its hint view; initData adds the header before
     * getQuestion runs, and getQuestion needs tvTitleHint to be set.
     */
    public View addHeaderView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.questionnaire_head, null, false);
        tvTitleHint = (TextView) view.findViewById(R.id.tv_title_hint);
        return view;
    }

    public void getQuestion() {
        QuestionnaireRequest.getInstance().getQuestions(aty, questionnaireId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the empty layout follows whatever the adapter
                // holds, including an empty list after a failed load.
                setNoDataUI(adapter.getData(), el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (titleBar == null) return;
                questionnaire = JsonUtils.object(t, Questionnaire.class);
                // Risk questions are dropped from the loaded questionnaire; only basic questions
                // are shown and submitted here.
                questionnaire.setRiskQuestions(null);
                if (!TextUtils.isEmpty(questionnaire.getBasicTitle()))
                    titleBar.setTitle(questionnaire.getBasicTitle());
                else
                    titleBar.setTitle("基础问卷");
                // Hides the header hint when the questionnaire has no basic content instead of
                // showing an empty line.
                if (!TextUtils.isEmpty(questionnaire.getBasicContent()))
                    tvTitleHint.setText(questionnaire.getBasicContent());
                else tvTitleHint.setVisibility(View.GONE);
                // The adapter's static initData converts the basic questions into list items, and
                // setNewData replaces any previous items.
                adapter.setNewData(MultipleQuestionItemQuickAdapterV2.initData(questionnaire.getBasicQuestions()));
                tvConfirm.setVisibility(View.VISIBLE);
                // With no risk questions, the signature pad, its hint and the submit label are
                // shown, and the pad is given the enclosing scroll view.
                if (questionnaire.getRiskQuestions() == null) {//没有风险问卷
                    mSignatureView.setVisibility(View.VISIBLE);
                    mSignatureView.setNestedScrollView(nsv);
                    tvSignHint.setVisibility(View.VISIBLE);
                    tvConfirm.setText("提交");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras both ids stay 0; with extras, a missing questionnaire id reads as -1 and
        // a missing trainee id as 0.
        if (getIntent().getExtras() != null) {
            traineeId = getIntent().getExtras().getLong("traineeId");
            questionnaireId = getIntent().getExtras().getLong("questionnaireId", -1);
        }
        // Kept hidden until the questions have loaded.
        tvConfirm.setVisibility(View.GONE);

        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("问卷调查");
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only top-level answers are checked; if any item has one, a confirmation dialog
                // guards leaving, otherwise the screen closes at once.
                boolean hasAnswers = false;
                for (MultipleQuestionItem datum : adapter.getData()) {
                    if (datum.getQuestion().getQuestionAndAnswer().getAnswers().size() > 0) {
                        hasAnswers = true;
                        break;
                    }
                }
                if (hasAnswers) {
                    UIHelper.create().getHintDialog(aty, "未完成当前报告，是否退出？", new CallBack() {
                        @Override
                        public void finish(String finish) {
                            super.finish(finish);
                            aty.finish();
                        }
                    });
                } else {
                    aty.finish();
                }
            }
        });
        // Starts with no data; getQuestion supplies the items later.
        adapter = new MultipleQuestionItemQuickAdapterV2(null, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        adapter.addHeaderView(addHeaderView());
        // getQuestion runs 200 ms later on this thread's looper, after the header has been
        // attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getQuestion();
            }
        }, 200);
    }


    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard 100 ms after every resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(aty);
            }
        }, 100);
    }


    @OnClick({R.id.tv_confirm})
    public void onViewClicked() {
        // For items with second-level questions, each required child needs at least one answer or
        // child answer, each missing one shows its own toast, and continue skips the item's own
        // required flag. Other items are checked by their own flag, and the first missing one
        // shows a toast and ends the loop. The upload starts only when nothing was missing.
        boolean isFinish = true;
        for (MultipleQuestionItem datum : adapter.getData()) {
            if (datum.getQuestion().getChildListV2().size() > 0) {//有一级
                if (datum.getQuestion().getChildListV2().size() > 0) {//二级
                    for (Question flatRoot : datum.getQuestion().getChildListV2()) {
                        if (flatRoot.getRequired()) {//此问题必答
                            if (flatRoot.getQuestionAndAnswer().getAnswers().size() <= 0 && flatRoot.getQuestionAndAnswer().getChildAnswers().size() <= 0) {
                                isFinish = false;
                                ViewInject.toast("请完成问题：" + flatRoot.getQuestion());
                            }
                        }
                    }
                    continue;
                }
            }
            if (datum.getQuestion().getRequired()) {//此问题必答
                if (datum.getQuestion().getQuestionAndAnswer().getAnswers().size() <= 0 && datum.getQuestion().getQuestionAndAnswer().getChildAnswers().size() <= 0) {
                    isFinish = false;
                    ViewInject.toast("请完成问题：" + datum.getQuestion().getQuestion());
                    break;
                }
            }
        }
        if (isFinish) {
            uploadImg();
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.questionnaire_base);
        ButterKnife.bind(this);
    }

    /**
     * 上传图片
     */
    public void uploadImg() {
        // Without a signature bitmap nothing is uploaded, and a toast asks the client to sign.
        final Bitmap bitmap = mSignatureView.getSignatureBitmap();
        if (bitmap != null) {
            showProgressDialog();
            FileUtils.bitmapToFile(bitmap, filePath, "tem.png");
            // The callback may arrive off the main thread, so its result is handled through
            // runOnUiThread. An empty result counts as failure and keeps the local file; otherwise
            // the file is deleted, the returned string becomes the sign URL, and submit runs.
            Utils.uploadFileToAliyun("tortelin-center", filePath + "/" + "tem.png", Utils.getObject(), new UploadCallBack() {
                @Override
                public void finish(final String content) {
                    super.finish(content);
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogDismiss();
                            if (StringUtils.isEmpty(content)) {
                                ViewInject.toast("图片上传错误");
                            } else {
                                FileUtils.deleteFile(filePath + "/" + "tem.png");
                                submitQuestionnaire.setSignUrl(content);
                                submit();
                            }
                        }
                    });
                }
            });
        } else {
            ViewInject.toast("请客户签字");
        }
    }
}
