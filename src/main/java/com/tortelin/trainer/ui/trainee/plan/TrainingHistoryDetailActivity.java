/*
 * Loads one completed workout log from the server, using the id passed in the
 * "workoutCompletionId" extra, and shows it as a list of per-action rows, a completion percentage,
 * the log time and, when present, the feeling and feedback text. initData reads the id and starts
 * getHistoryDetail. Its callback parses the JSON into logDetail, which the adapter, getPercent and
 * initUI all read. The empty layout shows no-data or is dismissed depending on whether logDetail
 * holds a parsed result, and tapping it retries the request.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TrainingHistoryDetailAdapter;
import com.tortelin.trainer.domain.WorkoutActionLogDetail;
import com.tortelin.trainer.domain.WorkoutCompletionLogDetail;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.List;

public class TrainingHistoryDetailActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.listView)
    private ListView listView;
    @BindView(id = R.id.tv_percent)
    private TextView tv_percent;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_feeling)
    private TextView tv_feeling;
    /**
     * Stays 0 when the extras bundle is missing, and the request is still sent with 0.
     */
    private long workoutCompletionId;
    /**
     * Null until a response parses; setEmptyLayout and initUI both branch on it, and every
     * successful response overwrites it.
     */
    private WorkoutCompletionLogDetail logDetail;
    private TrainingHistoryDetailAdapter adapter;
    /**
     * Indexed directly by logDetail.getFeeling(), so valid feeling values are 0 to 6, and only
     * entries 1 to 3 carry label text.
     */
    private String[] feeling = {"", "容易", "适中", "困难", "", "", ""};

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
        // Retry path: the layout switches to the loading state first so the user sees progress,
        // then the same request is repeated.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getHistoryDetail();
            }
        });
    }

    /**
     * Decides from logDetail alone, so a failed retry after an earlier success still dismisses the
     * empty layout.
     */
    public void setEmptyLayout() {
        if (logDetail == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mEmptyLayout.dismiss();
        }
    }

    private void getHistoryDetail() {
        ServerApiManager.getInstance().getTrainingHistoryDetail(aty, workoutCompletionId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                logDetail = JsonUtils.object(t, WorkoutCompletionLogDetail.class);
                if (logDetail != null) {
                    // The adapter is created once, on the first parsed response; later responses
                    // only refresh its data.
                    if (adapter == null) {
                        adapter = new TrainingHistoryDetailAdapter(listView, logDetail.getWorkoutActionLogDetails());
                        listView.setAdapter(adapter);
                    } else {
                        adapter.refresh(logDetail.getWorkoutActionLogDetails());
                    }
                }
                // Runs even when parsing gave null, in which case initUI leaves the views
                // unchanged.
                initUI();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                setEmptyLayout();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setEmptyLayout();
            }
        });
    }

    /**
     * Sums completed groups and planned groups over all actions and returns the completed share of
     * the planned total. Example: actions with 2 of 3 and 1 of 1 groups give 3 * 100.0 / 4 = 75.0,
     * which is then passed to Utils.getDecimal(1, ...). Returns 0 when there are no details or the
     * planned total is 0, so nothing is divided by zero.
     */
    private double getPercent() {
        int completedGroup = 0;
        int group = 0;
        double percent = 0;
        List<WorkoutActionLogDetail> details = logDetail.getWorkoutActionLogDetails();
        if (details != null) {
            for (WorkoutActionLogDetail workoutActionLogDetail : details) {
                completedGroup += workoutActionLogDetail.getCompletedGroup();
                group += workoutActionLogDetail.getGroup();
            }
            if (group > 0) {
                // Multiplying by 100.0 first keeps the division in double arithmetic; integer
                // division would turn 1 of 3 into 0.
                percent = completedGroup * 100.0 / group;
                percent = Utils.getDecimal(1, percent);
            }
        }
        return percent;
    }

    private void initUI() {
        if (logDetail != null) {
            // The update timestamp is first formatted as yyyy/MM/dd HH:mm, and that string is what
            // friendlyTime receives.
            tv_time.setText(StringUtils.friendlyTime(Utils.timestamp2Str(logDetail.getUpdatedTs(), "yyyy/MM/dd HH:mm")));
            tv_percent.setText(getPercent() + "%");
            // Feeling and feedback are shown only when feedback text exists, so a recorded feeling
            // with empty feedback is not displayed.
            if (!StringUtils.isEmpty(logDetail.getFeedback())) {
                tv_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText("训练评价:" + feeling[logDetail.getFeeling()] + "\n训练建议:" + logDetail.getFeedback());
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_training_history_detail);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workoutCompletionId = bundle.getLong("workoutCompletionId");
        }
        getHistoryDetail();
    }
}
