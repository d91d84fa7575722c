/*
 * Lists a trainee's shared course contracts, optionally including one-to-many classes, and
 * finishes once a CourseSelectEvent is posted. ButterKnife binds the views in setRootView, and
 * initData reads the trainee id and isShowGroupClass from the launch Bundle. initWidget sets up
 * the list and title bar, then calls getCourses. A successful response replaces courses, is pruned
 * by removeGroupClass, is shown by the adapter and is passed with emptyLayout to setNoDataUI.
 */
package com.tortelin.trainer.ui.schedule.chooseCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.scheduleAdapter.CourseForScheduleAdapter;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleShareCourseListForDepositActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    private long traineeId;
    private List<PrivateCourseInfo> courses = new ArrayList<>();
    /**
     * Defaults to false; Bundle.getBoolean also returns false when the key is absent.
     */
    private boolean isShowGroupClass = false;
    private CourseForScheduleAdapter adapter;

    /**
     * Stores both values under the keys that initData reads; the caller must be a BaseActivity for
     * the cast to succeed.
     */
    public static void startActivity(Activity activity, long traineeId, boolean isShowGroupClass) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isShowGroupClass", isShowGroupClass);
        ((BaseActivity) activity).showActivity(activity, ScheduleShareCourseListForDepositActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            traineeId = extras.getLong("traineeId");
            isShowGroupClass = extras.getBoolean("isShowGroupClass");
        }
        // Pairs with the unregister in onDestroy so onEvent can close this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        adapter = new CourseForScheduleAdapter(courses,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("共享合同");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        getCourses();
    }

    /**
     * Only the empty view is bound here; tapping it shows the loading state and repeats the
     * request.
     */
    @OnClick({R.id.emptyLayout})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.emptyLayout:
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCourses();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and finishes the screen; the event's payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSelectEvent event) {
        finish();
    }


    /***
     * 获取用户的共享课程合同
     */
    private void getCourses() {
        // Queries the shared-course endpoint with the same three flag arguments the other course
        // lists pass.
        ServerApiManager.getInstance().getTraineeShareCourse(aty, traineeId, false, true, true, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, final String strMsg) {
                super.onFailure(errorNo, strMsg);

                ViewInject.toastError(strMsg);

                // An error state is shown only when no rows are loaded, so earlier results remain
                // visible after a failure.
                if (courses == null || courses.size() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reference is replaced, so the list given to the adapter constructor is no
                // longer the one being pruned and shown.
                courses = JsonUtils.listObject(t, new TypeToken<List<PrivateCourseInfo>>() {
                }.getType());

                removeGroupClass();

                adapter.setNewData(courses);
                setNoDataUI(courses, emptyLayout);


            }
        });
    }

    /**
     * The times-card child clearing runs first for every item. One-to-many items are removed only
     * when isShowGroupClass is false. When kept, they skip the identity check, because that check
     * sits in the else branch. With identity 0 and isShowGroupClass true, a group item marked as
     * training stays, while a private training item is removed.
     */
    public void removeGroupClass() {

        for (Iterator<PrivateCourseInfo> iterator = courses.iterator(); iterator.hasNext(); ) {
            PrivateCourseInfo item = iterator.next();

            if(!UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()
                    && item.getCardType()==CardType.TimesCard.value()){
                item.getChildList().clear();
            }
            //移除团课
            if (item.getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOMANY.value()) {
                if (!isShowGroupClass) {
                    iterator.remove();
                }
            } else {
                //如果是教练
                if (PreferUtils.getIdentify(aty) == 0) {
                    if (item.getTrainingCourse()) {
                        iterator.remove();
                    }
                } else if (PreferUtils.getIdentify(aty) == 1) {
                    //如果是训练
                    if (!item.getTrainingCourse()) {
                        iterator.remove();
                    }
                }
            }
        }


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recyclerview);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the layout just set.
        ButterKnife.bind(this);
    }


}
