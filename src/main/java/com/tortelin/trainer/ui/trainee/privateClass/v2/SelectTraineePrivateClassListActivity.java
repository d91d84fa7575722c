/*
 * Lists a trainee's course contracts so the trainer can pick one to schedule a class from.
 * initData reads the trainee id and training flag from the launch extras and starts the request;
 * the reply is filtered by sortCourse and shown in a CourseForScheduleAdapter. A selection arrives
 * as a CourseSelectEvent over EventBus, which is registered in initWidget and unregistered in
 * onDestroy. It is routed either to the single-lesson edit screen or to the group-class edit
 * screen, and then this screen closes. The extras bundle is kept in mBundle and reused as the
 * argument bundle for the next screen.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.scheduleAdapter.CourseForScheduleAdapter;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.schedule.ScheduleEditActivity;
import com.tortelin.trainer.ui.schedule.chooseCourse.ScheduleShareCourseListForDepositActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectTraineePrivateClassListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(id = R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(id = R.id.emptyLayout)
    EmptyLayout mEmptyLayout;

    @BindView(id = R.id.titleBar)
    TitleBar titleBar;

    CourseForScheduleAdapter mDepositAdapter;

    /**
     * Backing list for the adapter; each successful load replaces it as a whole.
     */
    private List<PrivateCourseInfo> courses = new ArrayList<>();

    Long traineeId;

    /**
     * Launch extras, kept and extended in onEvent, so everything passed in, such as the trainee
     * name and photo, travels on to the edit screen.
     */
    Bundle mBundle;

    /**
     * Chooses which courses survive filtering: training courses when true, the rest when false.
     */
    boolean isTraining;


    private void getData() {
        ServerApiManager.getInstance().getTraineeCourseForDeposit(aty, traineeId, false, true, true, new HttpCallBack() {
            @Override
            public void onFailure(int error_no, String strMsg) {
                super.onFailure(error_no, strMsg);
                ViewInject.toastError(strMsg);
                // The error view is shown only when nothing is listed, so a failure while courses
                // are already listed keeps them visible.
                if (courses == null || courses.size() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers a callback that arrives after the views are gone. Spinner
                // and empty view are updated on both success and failure; a failure's error state
                // is kept.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                    if (!mEmptyLayout.isLoadError()) setNoDataUI(courses, mEmptyLayout);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }

                // The list is replaced, filtered in place, then handed to the adapter as its new
                // data.
                courses = JsonUtils.listObject(result, new TypeToken<List<PrivateCourseInfo>>() {
                }.getType());
                sortCourse();
                mDepositAdapter.setNewData(courses);

                mEmptyLayout.dismiss();

            }
        });
    }

    /**
     * Name and photo are only carried in the bundle; this screen reads just the id and the flag.
     */
    public static void getInstance(Activity activity, long traineeId, String traineeName, String traineePhoto,boolean isTraining) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("traineeId", traineeId);
        mBundle.putString("traineeName", traineeName);
        mBundle.putString("traineePhoto", traineePhoto);
        mBundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) activity).showActivity(activity, SelectTraineePrivateClassListActivity.class, mBundle);
    }

    @Override
    public void initData() {
        super.initData();
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Bundle.getLong yields 0 when the key is absent; traineeId stays null only when there
            // are no extras at all.
            traineeId = mBundle.getLong("traineeId");
            isTraining = mBundle.getBoolean("isTraining");
        }
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setTitle("课程合同");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightText("共享合同");
        titleBar.setRightTextColor(R.color.colorPrimary);
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared-contract list for the same trainee.
                ScheduleShareCourseListForDepositActivity.startActivity(aty, traineeId, true);
            }
        });

        // Registered here and released in onDestroy, so selection events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        mRefreshLayout.setOnRefreshListener(this);
        // The adapter starts on the current courses list; each load passes it the new list through
        // setNewData.
        mDepositAdapter = new CourseForScheduleAdapter(courses, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mRecyclerView.setAdapter(mDepositAdapter);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; no new request is made here.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CourseSelectEvent event) {
        // Any open group-class edit screen is closed first, so the selection opens a fresh editor.
        KJActivityStack.create().finishActivity(ScheduleGroupClassEditActivity.class);

        // Courses given free by the trainer or taught one-to-one go to the single-lesson editor,
        // starting at the current time. All others go to the group-class editor with the course's
        // fixed number.
        if (event.getPrivateCourseInfo().getFreelyGivenByTrainer() ||
                event.getPrivateCourseInfo().getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOONE.value()
        ) {
            mBundle.putInt("type", ScheduleEditActivity.New);
            mBundle.putString("date", DateUtils.getNowTime());



            mBundle.putLong("courseId", event.getPrivateCourseInfo().getCourseId());
            mBundle.putLong("courseGroupId", event.getPrivateCourseInfo().getCourseGroupId());
            mBundle.putString("courseName", event.getPrivateCourseInfo().getCourseName());
            mBundle.putInt("cardType", event.getPrivateCourseInfo().getCardType());

            // depositId is added only when the event carries a deposit.
            if (event.getPrivateCourseDeposit() != null) {
                mBundle.putLong("depositId", event.getPrivateCourseDeposit().getDepositId());
            }
            //共享合同 传递userid数据
            if (event.getPrivateCourseInfo().getShareTraineeId() != null) {
                mBundle.putLong("masterTraineeId", event.getPrivateCourseInfo().getShareTraineeId());
            }
            mBundle.putBoolean("isFreelyGivenByTrainer", event.getPrivateCourseInfo().getFreelyGivenByTrainer());
            showActivity(aty, ScheduleEditActivity.class, mBundle);
        } else {
            if (event.getPrivateCourseDeposit() != null) {
                mBundle.putLong("depositId", event.getPrivateCourseDeposit().getDepositId());
            }
            mBundle.putBoolean("isTraining", isTraining);
            mBundle.putLong("courseGroupId", event.getPrivateCourseInfo().getCourseGroupId());
            //共享合同 传递id数据
            if (event.getPrivateCourseInfo().getShareTraineeId() != null) {
                mBundle.putLong("masterTraineeId", event.getPrivateCourseInfo().getShareTraineeId());
            }

            ScheduleGroupClassEditActivity.getNewInstance(aty, ScheduleGroupClassEditActivity.dateTime
                    , ScheduleGroupClassEditActivity.New
                    ,
                    event.getPrivateCourseInfo().getCourseId(),
                    event.getPrivateCourseInfo().getCourseName(),
                    event.getPrivateCourseInfo().getFixedNum(),
                    mBundle);
        }
        // The picker closes in both branches once the editor has been launched.
        aty.finish();
    }

    /**
     * Filters courses in place rather than reordering them; three rules are applied in turn, and
     * each can trim or remove a course.
     */
    public void sortCourse() {
        Iterator<PrivateCourseInfo> privateCourseInfoIterator = courses.iterator();
        while (privateCourseInfoIterator.hasNext()) {
            PrivateCourseInfo privateCourseInfo = privateCourseInfoIterator.next();
            // When the trainer cannot book by contract, times-card courses keep their entry but
            // lose their child list.
            if (!UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract() && ((privateCourseInfo.getCardType() == CardType.TimesCard.value()))) {
                //私教不能按次预约
                privateCourseInfo.getChildList().clear();
            }

            // While a group-class editor is on the activity stack, one-to-one courses are dropped.
            // continue is needed because calling remove again on the same element would throw
            // IllegalStateException.
            if (KJActivityStack.create().findActivity(ScheduleGroupClassEditActivity.class) != null && (privateCourseInfo.getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOONE.value())) {
                //一对一不能预约至小课
                privateCourseInfoIterator.remove();
                continue;
            }
            // Keeps only courses whose training flag matches isTraining: with isTraining false a
            // training course is removed, and with true a non-training one is.
            if (!isTraining) {
                if (privateCourseInfo.getTrainingCourse()) {
                    privateCourseInfoIterator.remove();
                }
            } else {
                if (!privateCourseInfo.getTrainingCourse()) {
                    privateCourseInfoIterator.remove();
                }
            }
        }
    }

}
