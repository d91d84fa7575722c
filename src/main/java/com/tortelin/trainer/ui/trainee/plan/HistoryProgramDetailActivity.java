/*
 * Shows one history program's name, description, date and workout list, loaded from the server by
 * program id. initData reads programId and a display timestamp from the launch Bundle and creates
 * an empty adapter. initWidget sets up the title bar, hides both arrow images and requests the
 * program. The shared callBack stores the parsed program and calls initUI to fill the views;
 * initUI does nothing while program is null. The displayed date comes from the launch timestamp,
 * not from the loaded program.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ProgramNewAdapter;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class HistoryProgramDetailActivity extends BaseActivity {
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.iv_arrow_1)
    private ImageView iv_arrow_1;
    @BindView(id = R.id.iv_arrow_2)
    private ImageView iv_arrow_2;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.tv_program_name)
    private TextView tv_program_name;
    @BindView(id = R.id.tv_trainer_comment)
    private TextView tv_trainer_comment;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    private ProgramNewAdapter adapter;
    private long programId;
    private Program program;
    /**
     * Timestamp from the launch Bundle, 0 when absent. initUI formats it as yyyy-MM-dd.
     */
    private long time;

    private void getProgram() {
        // The reply goes to the shared callBack field.
        ServerApiManager.getInstance().getProgram(aty, programId, false, true, callBack);
    }

    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int code, String error) {
            super.onFailure(code, error);
            // If no program has loaded yet, the error state is shown. If one has, its content
            // stays visible and only the error toast appears.
            if (program == null) {
                emptyLayout.setErrorType(EmptyLayout.ERROR);
            } else {
                emptyLayout.dismiss();
            }
            ViewInject.toastError(error);
        }

        @Override
        public void onSuccess(String json) {
            super.onSuccess(json);
            program = JsonUtils.object(json, Program.class);
            initUI();
            emptyLayout.dismiss();
        }
    };

    private void initUI() {
        if (program != null) {
            // programId is replaced by the id in the response.
            programId = program.getId();
            tv_program_name.setText(program.getName());
            tv_trainer_comment.setText(program.getDescription());
            tv_time.setText(Utils.timestamp2Str(time, "yyyy-MM-dd"));
            adapter.setNewData(program.getWorkouts());
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            programId = bundle.getLong("programId");
            time = bundle.getLong("time", 0);
        }

        // Starts with no rows; initUI supplies the workouts.
        adapter = new ProgramNewAdapter(null, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        emptyLayout.dismiss();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("历史计划");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_arrow_1.setVisibility(View.INVISIBLE);
        iv_arrow_2.setVisibility(View.INVISIBLE);
        getProgram();
        // Runs before the asynchronous request can answer, so on first display program is null and
        // this call has no effect.
        initUI();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_history_workout_new);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
