/*
 * Shows a trainer's reserved private courses for one day, filtered by the course type passed in
 * the launch bundle. The chosen day lives in dateStr, which the horizontal date strip, the tv_date
 * dialog and initData each set before calling getData. getData fetches that day's reservations and
 * hands them to TeamScheduleView together with the three status flags read from statusAdapter.
 * Since the success callback reads statusAdapter, initWidget must have built it before any
 * response arrives.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.adapter.schedule.ScheduleStatusAdapter;
import com.tortelin.trainer.domain.schedule.StatusItem;
import com.tortelin.trainer.domain.schedule.TrainerScheduleDayView;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.teamSchedule.TeamScheduleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TeamScheduleActivity extends BaseActivity {
    @BindView(id = R.id.title_bar)
    TitleBar titleBar;
    ScheduleDateAdapter mAdapter;
    @BindView(id = R.id.rv_date)
    RecyclerView rvDate;
    ScheduleStatusAdapter statusAdapter;
    @BindView(id = R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(id = R.id.tsv)
    TeamScheduleView tsv;
    @BindView(id = R.id.el)
    EmptyLayout el;
    /**
     * Date in yyyy-MM-dd form that getData sends; it is also the text shown in tvDate.
     */
    String dateStr;
    List<TrainerScheduleDayView> scheduleDayViewList = new ArrayList<>();
    /**
     * Four dates (yesterday, today, tomorrow, the day after) whose indexes are the date strip
     * positions used in onItemClick and in the dialog callback.
     */
    List<String> dateList = new ArrayList<>();
    @BindView(id = R.id.tv_date, click = true)
    TextView tvDate;
    private int courseType;
    List<StatusItem> statusItems = new ArrayList<>();

    /**
     * The caller must be a BaseActivity or the cast throws; courseType travels under the
     * "courseType" key that initData reads back.
     */
    public static void getNewInstance(Activity mContext, int courseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseType",courseType);
        ((BaseActivity) mContext).showActivity(mContext, TeamScheduleActivity.class,bundle);
    }

    /**
     * Order matters: onSuccess reads items 0, 1 and 2 by index as the pending, completed and
     * cancelled flags. Each call appends, so a second call would leave duplicates after the first
     * three.
     */
    private void initStatusData() {
        statusItems.add(new StatusItem("待处理",R.color.colorBlue2,true));
        statusItems.add(new StatusItem("已完成",R.color.colorGreen3,true));
        statusItems.add(new StatusItem("已取消",R.color.colorOrange3,true));
    }

    public void filter() {

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the extra is missing, courseType stays 0.
            courseType = bundle.getInt("courseType");
        }
        dateStr = DateUtils.getNowTime("yyyy-MM-dd");
        tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        // For a today of D, the list ends up as D-1, D, D+1, D+2, so strip position 1 is today.
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -1, "yyyy-MM-dd"));
        dateList.add(DateUtils.getNowTime("yyyy-MM-dd"));
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 1, "yyyy-MM-dd"));
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 2, "yyyy-MM-dd"));
        getData();
        // The empty layout is hidden at once, without waiting for the request to finish.
        el.dismiss();
    }

    public void getData() {
        // Pending requests are cancelled first, so switching days quickly leaves only the latest
        // day's request running.
        KJHttp.getInstance(null).cancelAll();
        ServerApiManager.getInstance().getReservedPrivateCourseInstancesInDayViewForApp(aty, dateStr, courseType,new HttpCallBack(){
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The view can be gone by the time a late response arrives; returning early avoids
                // a null dereference.
                if (tsv == null) return;
                // The list is replaced, not appended to, so only the selected day's reservations
                // are drawn.
                scheduleDayViewList = JsonUtils.arrayListObject(t, new TypeToken<List<TrainerScheduleDayView>>() {
                }.getType());
                tsv.initUI(scheduleDayViewList,statusAdapter.getItem(0).isSelected(),statusAdapter.getItem(1).isSelected(),statusAdapter.getItem(2).isSelected());
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setTitle("私教预约");
        titleBar.setLeftListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData());
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dateList directly, so the strip may hold at most four
                // entries or get throws IndexOutOfBoundsException.
                mAdapter.setPos(position);
                dateStr = dateList.get(position);
                tvDate.setText(dateStr);
                getData();
            }
        });
        initStatusData();
        statusAdapter = new ScheduleStatusAdapter(statusItems);
        rvStatus.setLayoutManager(new LinearLayoutManager(aty,LinearLayoutManager.HORIZONTAL,false));
        rvStatus.setAdapter(statusAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.schedule_list);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_date:
                // The dialog opens on the date currently shown in tvDate.
                ViewInject.create().getDateDialog(aty, tvDate.getText().toString(), "", null, null, new CallBack() {
                    @Override
                    public void finish(String dateStr) {
                        super.finish(dateStr);
                        // The dialog may return slashes; swapping them for dashes gives the
                        // yyyy-MM-dd form that dateList uses, so the comparisons below can match.
                        tvDate.setText(dateStr.replace("/", "-"));
                        TeamScheduleActivity.this.dateStr = tvDate.getText().toString();
                        // A picked date inside the four-day window highlights its strip entry; any
                        // other date sets position -1 so that no entry matches.
                        if (TeamScheduleActivity.this.dateStr.equals(dateList.get(0))) {
                            mAdapter.setPos(0);
                        } else if (TeamScheduleActivity.this.dateStr.equals(dateList.get(1))) {
                            mAdapter.setPos(1);
                        } else if (TeamScheduleActivity.this.dateStr.equals(dateList.get(2))) {
                            mAdapter.setPos(2);
                        } else if (TeamScheduleActivity.this.dateStr.equals(dateList.get(3))) {
                            mAdapter.setPos(3);
                        } else {
                            mAdapter.setPos(-1);
                        }
                        getData();
                    }
                });
                break;
        }

    }


}
