/*
 * Shows a trainee's course contracts as a tappable list and reports the chosen one back over
 * EventBus. initData reads the trainee id from the launch Bundle. initWidget wires the list, a
 * three-tab filter and the title bar, then calls getCourses. On success the response replaces
 * courses, removeGroupClass prunes it in place, and the adapter shows the result; the filter tabs
 * later rebuild sortCourses from courses. Tapping a row that has not expired posts a
 * CourseSelectEvent and closes the screen, while the title bar's right text opens the
 * shared-contract list.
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
import com.tortelin.trainer.adapter.CourseAdapter;
import com.tortelin.trainer.adapter.schedule.CourseSortAdapter;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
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

/**
 * 课程列表
 */
@Deprecated
public class ScheduleCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    /**
     * Read from the "traineeId" extra and left at 0 when the activity starts without extras; the
     * server query and both screens opened from here receive it unchanged.
     */
    private long traineeId;
    @BindView(click = true, id = R.id.tv_head)
    private TextView tv_head;
    /**
     * Full list after removeGroupClass has pruned it; the filter tabs read it but never change it,
     * and onSuccess replaces the reference instead of refilling it.
     */
    private List<PrivateCourseInfo> courses = new ArrayList<>();
    /**
     * Scratch list for the filter tabs, cleared and refilled on each tab tap and then handed to
     * the adapter.
     */
    private List<PrivateCourseInfo> sortCourses = new ArrayList<>();
    private CourseAdapter adapter;
    CourseSortAdapter courseSortAdapter;
    @BindView(id = R.id.rv_sort)
    private RecyclerView mRvSort;

    /**
     * The caller must be a BaseActivity or the cast throws ClassCastException; the id goes under
     * the same "traineeId" key that initData reads.
     */
    public static void startActivity(Activity activity, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, ScheduleCourseListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            traineeId = extras.getLong("traineeId");
        }
        Utils.setWhiteTheme(aty);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        adapter = new CourseAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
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
                // Rebuilds the visible rows from the unfiltered courses on every tap, so switching
                // tabs never stacks filters. Position 0 copies everything, 1 keeps items not
                // freely given by the trainer, and 2 keeps the freely given ones; for [A
                // given=false, B given=true, C given=false], tab 1 shows [A, C] and tab 2 shows
                // [B]. Any other position leaves the list empty.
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
                ScheduleCourseListActivity.this.adapter.setNewData(sortCourses);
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
                // Passing false for isShowGroupClass makes the shared list drop one-to-many
                // courses as well.
                ScheduleShareCourseListForDepositActivity.startActivity(aty, traineeId, false);
            }
        });
        // A pull calls onRefresh, which repeats the server request; the spinner is cleared in the
        // callback's onFinish.
        mRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Guards against an index past the end of the shown list. In that case a toast is shown
                // and the screen stays open.
                List<PrivateCourseInfo> shown = ScheduleCourseListActivity.this.adapter.getData();
                if (shown != null && i < shown.size()) {
                    //已过期的课程不可选择,并提示
                    if (ScheduleCourseListActivity.this.adapter.isExpire(shown.get(i))) {
                        ViewInject.toast("该私教课已过期");
                        return;
                    }
                    EventBus.getDefault().post(new CourseSelectEvent(shown.get(i), null));
                    finish();
                } else {
                    ViewInject.toast("数据错误，请关闭页面重试");
                }
            }
        });
        // The first load runs only after the adapter and views exist, because the callback writes
        // to them.
        getCourses();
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

                // A failed reload keeps rows already on screen; the error state replaces the list
                // only when nothing has loaded yet.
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
                // Pruning runs before setNewData so removed items never reach the adapter.
                courses = JsonUtils.listObject(t, new TypeToken<List<PrivateCourseInfo>>() {
                }.getType());

                removeGroupClass();

                adapter.setNewData(courses);
                // Clears any loading or error state left by an earlier failure or by a retry tap.
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * Prunes courses in place through the iterator, which allows removal during the walk. Every
     * one-to-many item is dropped. Every other item is filtered by the stored identity: 0 drops
     * training courses, 1 keeps only training courses, and any other value keeps them all. With
     * identity 1, [private non-training, private training, group training] becomes [private
     * training].
     */
    public void removeGroupClass() {

        for (Iterator<PrivateCourseInfo> iterator = courses.iterator(); iterator.hasNext(); ) {
            PrivateCourseInfo item = iterator.next();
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
                // Tapping the empty or error view shows the loading state and repeats the same
                // request.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCourses();
                break;
            case R.id.tv_head:
                TraineePrivateClassContainActivity.getInstance(aty, traineeId, 2, false);
                break;
        }
    }
}
