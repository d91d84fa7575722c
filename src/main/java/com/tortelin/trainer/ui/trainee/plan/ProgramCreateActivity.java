/*
 * Offers three ways to start a program for a trainee: pick one from history, pick one from a
 * template, or create an empty one on the server. The trainee id comes from TraineeManager's
 * current trainee when there is one, otherwise from the "traineeId" extra. With neither, every
 * button just closes the screen. A newly created program becomes ProgramManager's program, and
 * ProgramActivity is opened on it before this screen finishes. isShowHint is passed on to the pick
 * screens, and here it makes "create new" ask for confirmation first.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.TraineeManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.worktop.template.TemplateProgramListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;

public class ProgramCreateActivity extends BaseActivity
{
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(click = true, id = R.id.btn_choose_template)
    private Button btn_choose_template;
    @BindView(click = true, id = R.id.btn_choose_history)
    private Button btn_choose_history;
    @BindView(click = true, id = R.id.btn_create_new)
    private Button btn_create_new;
    private boolean isShowHint = false;
    /**
     * A value of 0 means no id was passed; every check below treats 0 as missing.
     */
    private long traineeId = 0;
    /**
     * Static reference set in initWidget and cleared in onDestroy.
     */
    public static ProgramCreateActivity instance;
    /**
     * Casts the caller to BaseActivity, so passing any other Activity throws ClassCastException.
     */
    public static void startActivity(Activity activity, long traineeId)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, ProgramCreateActivity.class, bundle);
    }


    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_program_create);
    }

    @Override
    public void initWidget()
    {
        super.initWidget();
        instance = this;
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // The extras are read in initWidget, so both fields keep their defaults until then.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isShowHint = bundle.getBoolean("isShowHint", false);
            traineeId = bundle.getLong("traineeId", 0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The reference is cleared only if it still points to this instance, so a newer instance's
        // reference survives an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v)
    {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_choose_history:
                // TraineeManager's trainee takes priority over the passed id. The screen closes
                // only when neither is available.
                if (TraineeManager.getInstance().getTrainee() == null && traineeId == 0) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("traineeId", TraineeManager.getInstance().getTrainee() == null ? traineeId : TraineeManager.getInstance().getTrainee().getId());
                    bundle.putBoolean("isSelect", true);
                    bundle.putBoolean("isShowHint", isShowHint);
                    showActivity(aty, HistoryProgramActivity.class, bundle);
                }
                break;
            case R.id.btn_choose_template:
                if (TraineeManager.getInstance().getTrainee() == null && traineeId == 0) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowSelect", true);
                    bundle.putLong("traineeId", TraineeManager.getInstance().getTrainee() == null ? traineeId : TraineeManager.getInstance().getTrainee().getId());
                    bundle.putBoolean("isShowHint", isShowHint);
                    showActivity(aty, TemplateProgramListActivity.class, bundle);
                }
                break;
            case R.id.btn_create_new:
                if (isShowHint) {
                    // The confirmation callback runs createProgram. Without isShowHint the program
                    // is created at once.
                    UIHelper.create().getHintDialog(aty, "放弃当前计划,创建新计划?", new CallBack()
                    {
                        @Override
                        public void finish(String s)
                        {
                            super.finish(s);
                            createProgram();
                        }
                    });
                } else {
                    createProgram();
                }
                break;
        }
    }

    /**
     * Picks the trainee id in the same order as widgetClick: the current trainee first, then the
     * extra. With neither, the screen closes.
     */
    private void createProgram()
    {
        if (TraineeManager.getInstance().getTrainee() != null) {
            createProgram(TraineeManager.getInstance().getTrainee().getId());
        } else {
            if (traineeId != 0) {
                createProgram(traineeId);
            } else {
                finish();
            }
        }
    }

    private void createProgram(final long traineeId)
    {
        ServerApiManager.getInstance().createProgram(aty, traineeId, new HttpCallBack()
        {
            @Override
            public void onFailure(int errorNo, String strMsg)
            {
                // A failed create only runs the base handler; no message is shown here.
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t)
            {
                super.onSuccess(t);
                // The response becomes the shared program, which ProgramActivity reads in initUI
                // as soon as it resumes.
                ProgramManager.getInstance().setProgram(JsonUtils.object(t, Program.class));
                if (TraineeManager.getInstance().getTrainee() != null) {
                    showActivity(aty, ProgramActivity.class, ProgramActivity.getBundle(TraineeManager.getInstance().getTrainee().getId()));
                } else {
                    showActivity(aty, ProgramActivity.class, ProgramActivity.getBundle(traineeId));
                }
                // Uses the outer finish because CallBack also has a finish method. This screen
                // closes once ProgramActivity has been started.
                ProgramCreateActivity.this.finish();
            }

        });
    }
}
