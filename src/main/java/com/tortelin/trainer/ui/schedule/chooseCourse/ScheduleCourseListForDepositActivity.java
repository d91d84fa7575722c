/*
 * Lists a trainee's course contracts for scheduling and finishes itself whenever a
 * CourseSelectEvent is posted on the bus. initData reads the trainee id and registers with
 * EventBus, and onDestroy unregisters. initWidget sets up the list, the filter tabs and the title
 * bar before the first getCourses call. Server results replace courses, removeGroupClass prunes
 * them in place, and the adapter shows them; the tabs rebuild sortCourses from that pruned list.
 * Pruning also empties the child lists of times-card contracts when a trainer setting is off.
 */
package com.tortelin.trainer.ui.schedule.chooseCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.CourseSortAdapter;
import com.tortelin.trainer.adapter.scheduleAdapter.CourseForScheduleAdapter;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleCourseListForDepositActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    /**
     * Stays 0 if no extras were supplied; it is reused for every reload and for the screens opened
     * from here.
     */
    private long traineeId;
    @BindView(click = true, id = R.id.tv_head)
    private TextView tv_head;
    /**
     * Handed to the adapter constructor as initial data, but onSuccess assigns a new list, which
     * reaches the adapter only through setNewData.
     */
    private List<PrivateCourseInfo> courses = new ArrayList<>();
    private List<PrivateCourseInfo> sortCourses = new ArrayList<>();
    private CourseForScheduleAdapter adapter;
    CourseSortAdapter courseSortAdapter;
    @BindView(id = R.id.rv_sort)
    private RecyclerView mRvSort;

    public static void startActivity(Activity activity, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, ScheduleCourseListForDepositActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            traineeId = extras.getLong("traineeId");
        }
        // Pairs with the unregister in onDestroy; without this call onEvent would never run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        adapter = new CourseForScheduleAdapter(courses,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        //订单来源筛选
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("正式");
        list.add("体验");
        courseSortAdapter = new CourseSortAdapter(list);
        mRvSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvSort.setAdapter(courseSortAdapter);
        //筛选点击事件
        courseSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap rebuilds sortCourses from the full courses list: 0 takes all, 1 takes
                // items not freely given by the trainer, 2 takes the freely given ones. With [A
                // false, B true], tab 1 shows [A] and tab 2 shows [B].
                courseSortAdapter.setSelectPosition(position);
                sortCourses.clear();
                if (position == 0) {
                    sortCourses.addAll(courses);
                } else if (position == 1) {
                    for (PrivateCourseInfo item : courses) {
                        if (!item.getFreelyGivenByTrainer()) {
                            sortCourses.add(item);
                        }
                    }
                } else if (position == 2) {
                    for (PrivateCourseInfo item : courses) {
                        if (item.getFreelyGivenByTrainer()) {
                            sortCourses.add(item);
                        }
                    }
                }
                ScheduleCourseListForDepositActivity.this.adapter.setNewData(sortCourses);
            }
        });
        //设置右文本
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle("课程合同");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        titlebar.setRightText("共享合同");
        titlebar.setRightTextColor(R.color.colorPrimary);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays registered while the shared list is open, so any
                // CourseSelectEvent posted meanwhile also finishes it.
                ScheduleShareCourseListForDepositActivity.startActivity(aty, traineeId, false);
            }
        });
        getCourses();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever thread posted it; the event's contents are ignored and
     * only finish() runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSelectEvent event) {
        finish();
    }

    @Override
    public void onRefresh() {
        getCourses();
    }

    /***
     * 获取用户的课程合同
     */
    private void getCourses() {
        ServerApiManager.getInstance().getTraineeCourseForDeposit(aty, traineeId, false, true, true, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, final String strMsg) {
                super.onFailure(errorNo, strMsg);

                ViewInject.toastError(strMsg);

                // Rows already on screen survive a failed reload; the error state appears only
                // when the list is still empty.
                if (courses == null || courses.size() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The new list is pruned before display, so the adapter never shows removed items.
                courses = JsonUtils.listObject(t, new TypeToken<List<PrivateCourseInfo>>() {
                }.getType());

                removeGroupClass();

                adapter.setNewData(courses);
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * First, when the trainer flag is off, each times-card item's child list is cleared, even for
     * items removed later in the same pass. Then one-to-many items are removed and the rest are
     * filtered by identity: 0 drops training courses, 1 keeps only them. With the flag off, a
     * times-card private item with two children stays in the list with zero children.
     */
    public void removeGroupClass() {

        for (Iterator<PrivateCourseInfo> iterator = courses.iterator(); iterator.hasNext(); ) {
            PrivateCourseInfo item = iterator.next();

            // getTrainer() is read again for every item and must return a trainer, or the call
            // throws NullPointerException.
            if(!UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()
                    && item.getCardType()==CardType.TimesCard.value()){
                item.getChildList().clear();
            }
            //移除团课
            if (item.getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOMANY.value()) {
                iterator.remove();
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
        setContentView(R.layout.activity_course_list);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.emptyLayout:
                // Shows the loading state and repeats the request after a tap on the empty or
                // error view.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCourses();
                break;
            case R.id.tv_head:
                TraineePrivateClassContainActivity.getInstance(aty, traineeId, 2, false);
                break;
        }
    }
}
