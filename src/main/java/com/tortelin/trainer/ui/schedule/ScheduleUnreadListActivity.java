package com.tortelin.trainer.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleAdapter;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.event.NewPrivateCourseCountEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员新预约（教练未读的私教预约）。点开一条即标记为已读、工作台未读数减一，并打开预约详情。
 */
public class ScheduleUnreadListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TitleBar titleBar;
    EmptyLayout el;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rv;
    ScheduleAdapter adapter;
    List<CourseReservationLight> dataList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.new_activity_schedule_unread_list);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar = findViewById(R.id.title_bar);
        el = findViewById(R.id.el);
        refreshLayout = findViewById(R.id.refresh_layout);
        rv = findViewById(R.id.rv);

        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("新预约");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ScheduleAdapter(null, true);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (position >= dataList.size()) {
                    return;
                }
                CourseReservationLight light = dataList.get(position);
                if (light.getCourseInstanceType() != null && light.getCourseInstanceType() == CourseType.PrivateSmallGroupCourse.value()) {
                    ScheduleGroupClassDetailActivity.getNewInstance(aty, light);
                } else {
                    ScheduleDetailActivity.getNewInstance(aty, light);
                }
                if (light.getTrainerRead() == null || !light.getTrainerRead()) {
                    markAsRead(light.getId());
                    light.setTrainerRead(true);
                    EventBus.getDefault().post(new NewPrivateCourseCountEvent(0, false, true));
                }
                // 已读的预约不再留在未读列表中
                dataList.remove(position);
                adapter.setNewData(dataList);
                setNoDataUI(el, "暂无新预约", "", dataList);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        el.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                el.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    public void getData() {
        ServerApiManager.getInstance().getUnreadPrivateReservations(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                if (dataList.isEmpty()) {
                    el.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                dataList = JsonUtils.listObject(t, new TypeToken<List<CourseReservationLight>>() {
                }.getType());
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                adapter.setNewData(dataList);
                // 服务器返回的未读数为准
                EventBus.getDefault().post(new NewPrivateCourseCountEvent(dataList.size(), false, false));
                setNoDataUI(el, "暂无新预约", "", dataList);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void markAsRead(long reservationId) {
        ServerApiManager.getInstance().privateReservationMarkAsRead(aty, reservationId, new HttpCallBack() {
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
