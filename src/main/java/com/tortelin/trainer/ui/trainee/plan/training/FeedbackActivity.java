/*
 * Collects post-workout feedback: the user taps one of three level labels to set a feeling score
 * of 1 to 3 and may type free text, then either submits it or skips. A successful submit and the
 * later button both post a FeedbackRefreshEvent on the default EventBus. Both then close this
 * screen, and also the static WorkoutActivity.instance when it is set. The log id that the
 * feedback belongs to arrives in the launch extras under "logId".
 */
package com.tortelin.trainer.ui.trainee.plan.training;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.FeedbackRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.plan.WorkoutActivity;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class FeedbackActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_feedback)
    private EditText edt_feedback;
    @BindView(id = R.id.tv_level_1, click = true)
    private TextView tv_level_1;
    @BindView(id = R.id.tv_level_2, click = true)
    private TextView tv_level_2;
    @BindView(id = R.id.tv_level_3, click = true)
    private TextView tv_level_3;


    @BindView(id = R.id.btn_later, click = true)
    private Button btn_later;
    @BindView(id = R.id.btn_finish, click = true)
    private Button btn_finish;




    /**
     * Starts at 2, so a user who taps no level still sends the middle score; each level tap
     * overwrites it with 1, 2 or 3.
     */
    private int feeling = 2;
    /**
     * Stays 0 when the activity was started without extras, because it is only assigned when a
     * bundle exists; Bundle.getLong also yields 0 for a missing key.
     */
    private long logId;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_feedback_new);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle=this.getIntent().getExtras();
        if (bundle!=null){
            logId=bundle.getLong("logId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The title comes from the program held by ProgramManager; when none is held, the title
        // bar keeps whatever title it already had.
        if (ProgramManager.getInstance().getProgram()!=null){
            titlebar.setTitle(ProgramManager.getInstance().getProgram().getName());
        }
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_level_1:
                feeling = 1;
                // All three labels are reset to the plain text colour first, so only the one set
                // below stays highlighted; for example, tapping level 3 after level 1 leaves level
                // 1 plain and level 3 in the primary colour.
                refreshIv();
                tv_level_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_level_2:
                feeling = 2;
                refreshIv();
                tv_level_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_level_3:
                feeling = 3;
                refreshIv();
                tv_level_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.btn_finish:
                submit();
                break;

            case R.id.btn_later:
                // Skipping still posts the refresh event and closes the workout screen, the same
                // end state as a successful submit, but nothing is sent to the server.
                EventBus.getDefault().post(new FeedbackRefreshEvent());
                finish();
                if (WorkoutActivity.instance!=null){
                    WorkoutActivity.instance.finish();
                }

                break;
        }
    }


    private void refreshIv() {
        tv_level_1.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        tv_level_2.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        tv_level_3.setTextColor(getResources().getColor(R.color.colorPrimaryText));
    }


    private void submit() {
        // When the box is empty, its text is replaced by a single space, so the request below
        // carries " " as the comment rather than an empty string.
        if (StringUtils.isEmpty(edt_feedback.getText().toString())){
            edt_feedback.setText(" ");
        }

        ServerApiManager.getInstance().submitFeedback(aty, logId, feeling, edt_feedback.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the screen stays open with the chosen level and text intact, so the
                // user can press finish again.
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new FeedbackRefreshEvent());

                finish();

                if (WorkoutActivity.instance!=null){
                    WorkoutActivity.instance.finish();
                }
            }
        });
    }



}
