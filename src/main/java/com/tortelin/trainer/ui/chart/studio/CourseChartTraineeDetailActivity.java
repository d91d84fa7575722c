/*
 * Screen listing the trainees of one studio course instance, split into signed and unsigned tabs.
 * The instance id comes from the launching bundle. getData fetches the instance, and initUI fills
 * the header and sorts the trainees into two cached lists. The tab clicks only flip showSigned and
 * call setTab, which recolours the tabs and shows a copy of the chosen list. Tapping a row opens
 * that trainee's detail, and tapping the empty layout retries the request.
 */
package com.tortelin.trainer.ui.chart.studio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训课业绩明细中一节课的学员：分“已签课 / 未签课”两页显示。
 */
public class CourseChartTraineeDetailActivity extends BaseActivity {

    TitleBar titleBar;
    EmptyLayout el;
    TextView tvCourseName, tvClassName, tvDate, tvAmount, tvAmountType, tvCourseSigned, tvCourseUnsigned;
    View vCourseSignedLine, vCourseUnsignedLine;
    RecyclerView rv;
    TraineeAdapter mAdapter;

    /**
     * Zero when the bundle is missing or the launcher passed null.
     */
    long instanceId;
    /**
     * Null until a response parses; setTab checks this to tell whether data has loaded.
     */
    StudioCourseInstance studioCourseInstance;
    List<CenterTraineeLight> signedTrainees = new ArrayList<>();
    List<CenterTraineeLight> unsignedTrainees = new ArrayList<>();
    /**
     * Signed is the tab shown first.
     */
    boolean showSigned = true;

    public static void getNewInstance(Activity activity, Long instanceId) {
        Bundle bundle = new Bundle();
        // A null id is stored as 0, so the request is then made for instance 0.
        bundle.putLong("instanceId", instanceId == null ? 0 : instanceId);
        ((BaseActivity) activity).showActivity(activity, CourseChartTraineeDetailActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_training_chart_trainee_detail);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to 0 when the key is absent.
            instanceId = bundle.getLong("instanceId", 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar = findViewById(R.id.title_bar);
        el = findViewById(R.id.el);
        tvCourseName = findViewById(R.id.tv_course_name);
        tvClassName = findViewById(R.id.tv_class_name);
        tvDate = findViewById(R.id.tv_date);
        tvAmount = findViewById(R.id.tv_amount);
        tvAmountType = findViewById(R.id.tv_amount_type);
        tvCourseSigned = findViewById(R.id.tv_course_signed);
        tvCourseUnsigned = findViewById(R.id.tv_course_unsigned);
        vCourseSignedLine = findViewById(R.id.v_course_signed_line);
        vCourseUnsignedLine = findViewById(R.id.v_course_unsigned_line);
        rv = findViewById(R.id.rv);

        // Applies the white theme to the window; the title bar gets its own matching call next.
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("学员明细");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with no rows; setTab supplies them once data arrives.
        mAdapter = new TraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CenterTraineeLight trainee = mAdapter.getItem(position);
                // Rows without a trainee id are ignored, since the detail screen needs one.
                if (trainee != null && trainee.getTraineeId() != null) {
                    TraineeDetailActivity2.startActivity(aty, trainee.getTraineeId(), trainee.getTraineeName());
                }
            }
        });
        findViewById(R.id.v_course_signed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs re-renders from the cached lists and makes no new request.
                showSigned = true;
                setTab();
            }
        });
        findViewById(R.id.v_course_unsigned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSigned = false;
                setTab();
            }
        });
        el.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the empty layout, error or not, shows loading and refetches.
                el.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        // The loading state stays until getData's callback replaces it.
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    private void getData() {
        StudioRequest.getInstance().getReservationDetail(aty, instanceId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The server message is shown, and the empty layout switches to its error state,
                // from which a tap retries.
                ViewInject.toast(strMsg);
                el.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response arriving after the screen closes is dropped.
                if (isFinishing()) {
                    return;
                }
                studioCourseInstance = JsonUtils.object(t, StudioCourseInstance.class);
                // A body that does not parse into a course instance is treated like a failure.
                if (studioCourseInstance == null) {
                    el.setErrorType(EmptyLayout.ERROR);
                    return;
                }
                el.dismiss();
                initUI();
            }
        });
    }

    private void initUI() {
        tvCourseName.setText(studioCourseInstance.getCourseName());
        // Missing class name, date or start time show as empty text. For example, a date without a
        // start time shows the date followed by a space.
        tvClassName.setText(studioCourseInstance.getClassName() == null ? "" : studioCourseInstance.getClassName());
        tvDate.setText((studioCourseInstance.getDate() == null ? "" : studioCourseInstance.getDate())
                + " " + (studioCourseInstance.getStartTime() == null ? "" : studioCourseInstance.getStartTime()));
        // Cleared so that a retry does not add the same trainees twice.
        signedTrainees.clear();
        unsignedTrainees.clear();
        if (studioCourseInstance.getTrainees() != null) {
            for (CenterTraineeLight trainee : studioCourseInstance.getTrainees()) {
                // Only the Completed status counts as signed; a null or any other status goes to
                // unsigned. For example, statuses Completed, null and another value give one
                // signed and two unsigned.
                if (trainee.getStatus() != null && trainee.getStatus() == CourseReservationStatus.Completed.value()) {
                    signedTrainees.add(trainee);
                } else {
                    unsignedTrainees.add(trainee);
                }
            }
        }
        // The booking count is the sum of both lists, so it equals the number of trainees
        // returned; in the example above it shows 3.
        tvAmount.setText(String.valueOf(signedTrainees.size() + unsignedTrainees.size()));
        tvAmountType.setText("预约人数");
        tvCourseSigned.setText("已签课(" + signedTrainees.size() + ")");
        tvCourseUnsigned.setText("未签课(" + unsignedTrainees.size() + ")");
        setTab();
    }

    private void setTab() {
        // The selected tab's label gets the primary colour and its underline is shown; the other
        // tab's underline is hidden but keeps its space.
        int primary = getResources().getColor(R.color.colorPrimary);
        int normal = getResources().getColor(R.color.colorPrimaryText);
        tvCourseSigned.setTextColor(showSigned ? primary : normal);
        tvCourseUnsigned.setTextColor(showSigned ? normal : primary);
        vCourseSignedLine.setVisibility(showSigned ? View.VISIBLE : View.INVISIBLE);
        vCourseUnsignedLine.setVisibility(showSigned ? View.INVISIBLE : View.VISIBLE);
        List<CenterTraineeLight> list = showSigned ? signedTrainees : unsignedTrainees;
        // A fresh copy is handed over, so the adapter never holds the cached list itself.
        mAdapter.setNewData(new ArrayList<>(list));
        // Before data loads, the loading or error state is left alone instead of showing the
        // no-trainees message.
        if (studioCourseInstance != null) {
            setNoDataUI(el, "暂无学员", "", list);
        }
    }

    /**
     * Static, so it holds no reference to the activity; each row shows name, phone, status text
     * and avatar.
     */
    static class TraineeAdapter extends BaseQuickAdapter<CenterTraineeLight, BaseViewHolder> {

        TraineeAdapter(List<CenterTraineeLight> data) {
            super(R.layout.new_item_course_chart_trainee, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CenterTraineeLight item) {
            helper.setText(R.id.tv_name, item.getTraineeName());
            // A missing phone shows as empty text.
            helper.setText(R.id.tv_phone, item.getPhone() == null ? "" : item.getPhone());
            String status = "";
            if (item.getStatus() != null) {
                CourseReservationStatus s = CourseReservationStatus.valueOf(item.getStatus().intValue());
                // Unknown status values map to no enum and show as empty text.
                status = s == null ? "" : s.toString();
            }
            helper.setText(R.id.tv_status, status);
            ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        }
    }
}
