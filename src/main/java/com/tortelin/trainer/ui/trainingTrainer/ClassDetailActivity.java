/*
 * Shows one training class, passed in through the Intent. A single RecyclerView switches between
 * two tabs: homework and class trainees. initData fills the header from the passed
 * CenterTrainingClass. initWidget builds both adapters, starts on the homework tab and calls
 * getData. getData fetches the class detail, filtered by the "only mine" switch, and refills both
 * adapters. Toggling the switch or receiving a RefreshHomeworkListEvent fetches again.
 * onViewClicked swaps the adapter and the controls for each tab. Views are bound in setRootView,
 * so they can be used only after it has run.
 */
package com.tortelin.trainer.ui.trainingTrainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.ClassDetailTraineeAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkAdapter;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.tortelin.trainer.domain.trainingTrainer.TrainingClassDetail;
import com.tortelin.trainer.event.homework.RefreshHomeworkListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.ui.trainingTrainer.homework.AddHomeworkActivity;
import com.tortelin.trainer.ui.trainingTrainer.homework.HomeworkDetailActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassDetailActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.stv_status)
    SuperTextView stvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_homework)
    View vHomework;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.v_homework_line)
    View vHomeworkLine;
    @BindView(R.id.v_class_trainee)
    View vClassTrainee;
    @BindView(R.id.tv_class_trainee)
    TextView tvClassTrainee;
    @BindView(R.id.v_class_trainee_line)
    View vClassTraineeLine;
    @BindView(R.id.tv_only_mine)
    TextView tvOnlyMine;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_add_homework)
    TextView tvAddHomework;
    @BindView(R.id.el)
    EmptyLayout el;


    /**
     * Read from the extras once; it supplies the header text and the class id used for fetching
     * and for adding homework.
     */
    CenterTrainingClass centerTrainingClass;
    /**
     * Null until the first successful fetch; onViewClicked checks for that before using it.
     */
    TrainingClassDetail trainingClassDetail;
    ClassDetailTraineeAdapter mAdapter;
    HomeworkAdapter mHomeworkAdapter;

    @Override
    public void initData() {
        super.initData();

        // Paired with the unregister in onDestroy so onEvent receives refresh events only while
        // the activity lives.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Callers must put the class under the key "centerTrainingClass", as getNewInstance does,
        // because the header lines below read it directly.
        if (bundle != null) {
            centerTrainingClass = bundle.getParcelable("centerTrainingClass");

        }
        tvClassName.setText(centerTrainingClass.getName());
        tvCourseName.setText(centerTrainingClass.getRelatedCourseName());
        // Both timestamps use the pattern yyyy.MM.dd and are joined by "-" into one range.
        tvDate.setText(DateUtils.timestamp2Str(centerTrainingClass.getStartDate(),"yyyy.MM.dd")+"-"+DateUtils.timestamp2Str(centerTrainingClass.getEndDate(),"yyyy.MM.dd"));
        tvClassTrainee.setText("班级学员　"+centerTrainingClass.getRealPersonCount()+"/"+centerTrainingClass.getPersonCount());
        stvStatus.setCenterString(centerTrainingClass.getStatusStr());
        // The badge colour depends on an exact match of the status text: 未开班 gives colorYellow2,
        // 已开班 gives colorGreen, and any other text gives colorFont5.
        int color;
        if (centerTrainingClass.getStatusStr().equals("未开班")) {
            color=R.color.colorYellow2;
        } else if(centerTrainingClass.getStatusStr().equals("已开班")) {
            color=R.color.colorGreen;
        }else{
            color=R.color.colorFont5;

        }
        // Normal and pressed states get the same colour, so pressing the badge does not change how
        // it looks.
        stvStatus.getShapeBuilder()
                .setShapeSelectorNormalColor(aty.getResources().getColor(color))
                .setShapeSelectorPressedColor(aty.getResources().getColor(color))
                .into(stvStatus);
    }


    private void getData() {

        // The switch's current checked state is sent as the "only mine" filter for the homework
        // part of the detail.
        TrainingTrainerRequest.getInstance().trainingClassDetail(aty, centerTrainingClass.getId(), switchButton.isChecked(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                trainingClassDetail = JsonUtils.object(str, TrainingClassDetail.class);
                // Both adapters are refilled whichever tab is showing, so changing tabs shows
                // current data without a new fetch.
                mAdapter.setNewData(trainingClassDetail.getTrainees());
                mHomeworkAdapter.setNewData(trainingClassDetail.getHomework());
                tvHomework.setText("课程作业　"+trainingClassDetail.getHomework().size());
                // The empty state is updated only while the homework adapter is attached; the
                // trainee tab hides it.
                if (rv.getAdapter() == mHomeworkAdapter) {
                    setNoDataUI(trainingClassDetail.getHomework(),el);
                }
            }
        });

    }

    /**
     * aty must be a BaseActivity, because it is cast to one to call showActivity.
     */
    public static void getNewInstance(Activity aty, CenterTrainingClass centerTrainingClass) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerTrainingClass", centerTrainingClass);
        ((BaseActivity) aty).showActivity(aty, ClassDetailActivity.class, bundle);
    }


    @Override
    public void initWidget() {
        super.initWidget();

        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        titleBar.setTitle("班级详情");

        // Both adapters start without data and get it from getData; they must exist before that
        // first call, because onSuccess uses them.
        mAdapter = new ClassDetailTraineeAdapter(null);
        mHomeworkAdapter = new HomeworkAdapter(null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Homework is the tab shown by default, which matches the check in getData's onSuccess.
        rv.setAdapter(mHomeworkAdapter);

        // Each toggle fetches again using the new checked value.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getData();
            }
        });


        mHomeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeworkDetailActivity.getNewInstance(aty,mHomeworkAdapter.getItem(position).getHomeworkId());
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the detail again so that homework added or changed elsewhere appears here.
     */
    @Subscribe
    public void onEvent(RefreshHomeworkListEvent event) {
        getData();
    }

    @OnClick({R.id.v_homework, R.id.v_class_trainee, R.id.tv_add_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_homework:
                // Clears both tab underlines and text colours before the chosen tab is
                // highlighted.
                resetStatus();
                vHomeworkLine.setVisibility(View.VISIBLE);
                tvHomework.setTextColor(getResources().getColor(R.color.colorPrimary));
                rv.setAdapter(mHomeworkAdapter);
                tvOnlyMine.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                tvAddHomework.setVisibility(View.VISIBLE);
                // Before the first fetch returns there is no detail, so a null list is passed for
                // the empty state.
                if(trainingClassDetail!=null) {
                    setNoDataUI(el, "", "", trainingClassDetail.getHomework());
                }else{
                    setNoDataUI(el, "", "", null);
                }
                break;
            case R.id.v_class_trainee:
                resetStatus();
                vClassTraineeLine.setVisibility(View.VISIBLE);
                tvClassTrainee.setTextColor(getResources().getColor(R.color.colorPrimary));
                rv.setAdapter(mAdapter);
                // The filter switch and the add-homework button apply only to homework, so they
                // are hidden on the trainee tab.
                tvOnlyMine.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                tvAddHomework.setVisibility(View.GONE);

                el.dismiss();

                break;

            // Opens the add-homework screen for this class's id.
            case R.id.tv_add_homework:
                AddHomeworkActivity.getNewInstance(aty,centerTrainingClass.getId());
                break;
        }
    }

    private void resetStatus() {
        vClassTraineeLine.setVisibility(View.GONE);
        vHomeworkLine.setVisibility(View.GONE);
        tvHomework.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        tvClassTrainee.setTextColor(getResources().getColor(R.color.colorPrimaryText));

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_class_detail);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
    }
}
