/*
 * Shows one day of reserved private or small-group course instances in a TeamScheduleView. A
 * horizontal strip offers four dates, from yesterday to two days ahead, and the date text opens a
 * dialog for any other day. Both paths set dateStr and call getData, which sends that date and
 * courseType. On success it passes the parsed day views to the view, together with the selection
 * flags of the three status items.
 */
package com.tortelin.trainer.ui.team.teamSchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.adapter.schedule.ScheduleStatusAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.schedule.StatusItem;
import com.tortelin.trainer.domain.schedule.TrainerScheduleDayView;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.teamSchedule.TeamScheduleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 团课排课
 */

public class TeamScheduleFragment2 extends BaseFragment implements View.OnClickListener {

    @BindView(id = R.id.tsv)
    TeamScheduleView tsv;
    String dateStr;
    List<TrainerScheduleDayView> scheduleDayViewList = new ArrayList<>();
    @BindView(id = R.id.rv_date)
    RecyclerView rvDate;
    ScheduleDateAdapter mAdapter;
    @BindView(id = R.id.rv_status)
    RecyclerView rvStatus;
    List<String> dateList = new ArrayList<>();
    List<StatusItem> statusItems = new ArrayList<>();
    ScheduleStatusAdapter statusAdapter;


    @BindView(id = R.id.el,click = false)
    EmptyLayout el;

    @BindView(id = R.id.tv_date,click = true)
    TextView tvDate;

    private void initData() {
        // Every date here uses the yyyy-MM-dd form, so the strings can be compared directly with
        // the dialog result in onClick.
        dateStr = DateUtils.getNowTime("yyyy-MM-dd");
        tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        dateList.clear();
        // Indexes 0 to 3 hold yesterday, today, tomorrow and the day after. A tap on the strip
        // uses its position as the index into this list.
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -1, "yyyy-MM-dd"));
        dateList.add(DateUtils.getNowTime("yyyy-MM-dd"));
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 1, "yyyy-MM-dd"));
        dateList.add(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 2, "yyyy-MM-dd"));
        // The strip's items come from the adapter's own initData, so tapped positions must line up
        // with the four entries of dateList.
        mAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData());
        rvDate.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvDate.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              mAdapter.setPos(position);
                dateStr = dateList.get(position);
                tvDate.setText(dateStr);
                getData();
            }
        });

        initStatusData();
        statusAdapter = new ScheduleStatusAdapter(statusItems);
        rvStatus.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvStatus.setAdapter(statusAdapter);

        // Any non-zero identity switches the request from private courses to private small-group
        // courses. This is set before the first getData so that request already uses it.
        if(PreferUtils.getIdentify(AppContext.mCtx)!=0) courseType = CourseType.PrivateSmallGroupCourse.value();

        getData();
        // The empty layout is hidden for good, so a failed request only shows a toast with the
        // message.
        el.dismiss();

        tvDate.setOnClickListener(this);
    }

    private void initStatusData() {
        statusItems.clear();
        // The order matters, because getData reads items 0, 1 and 2 as the pending, completed and
        // cancelled flags.
        statusItems.add(new StatusItem("待处理", R.color.colorBlue2, true));
        statusItems.add(new StatusItem("已完成", R.color.colorGreen3, true));
        statusItems.add(new StatusItem("已取消", R.color.colorOrange3, true));
    }

    int courseType = CourseType.Private.value();
    public void getData() {
        // Pending requests on the shared KJHttp instance are cancelled before asking for the new
        // date.
        KJHttp.getInstance(null).cancelAll();
        ServerApiManager.getInstance().getReservedPrivateCourseInstancesInDayViewForApp(mActivity, dateStr, courseType, new HttpCallBack() {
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
                // If the view is no longer bound when the reply arrives, the reply is dropped.
                if(tsv==null)return;
                scheduleDayViewList = JsonUtils.arrayListObject(t, new TypeToken<List<TrainerScheduleDayView>>() {
                }.getType());
                // Passes the three status items' selection state along with the parsed list.
                tsv.initUI(scheduleDayViewList,statusAdapter.getItem(0).isSelected(),statusAdapter.getItem(1).isSelected(),statusAdapter.getItem(2).isSelected());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_date){
            ViewInject.create().getDateDialog(mActivity, tvDate.getText().toString(), "", null, null, new CallBack() {
                @Override
                public void finish(String data) {
                    super.finish(data);
                    // The dialog's slashes are turned into dashes, so yyyy/MM/dd becomes
                    // yyyy-MM-dd and can match the strip's dates.
                    tvDate.setText(data.replace("/","-"));
                dateStr = tvDate.getText().toString();
                    // A picked date that equals one of the four strip dates highlights that item.
                    if(dateStr.equals(dateList.get(0))){
                        mAdapter.setPos(0);
                    }else if(dateStr.equals(dateList.get(1))){
                        mAdapter.setPos(1);
                    }else if(dateStr.equals(dateList.get(2))){
                        mAdapter.setPos(2);
                    }else if(dateStr.equals(dateList.get(3))){
                        mAdapter.setPos(3);
                    }else{
                        // Any other date clears the strip highlight, with -1 standing for no item.
                        mAdapter.setPos(-1);
                    }
                    getData();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before initData runs, because initData reads and fills them.
        View layout = inflater.inflate(R.layout.schedule_list, container, false);
        AnnotateUtil.initBindView(this, layout);
        initData();
        return layout;
    }
}
