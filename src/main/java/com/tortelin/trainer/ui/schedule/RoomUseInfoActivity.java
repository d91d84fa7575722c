/*
 * Lists the classrooms in use on one selected day, filtered by course type, and refreshes whenever
 * the week calendar is clicked or paged or a type chip is toggled. Each refresh goes through
 * getListData, which updates a shared CourseInstanceRoomQuery and sends it with one shared
 * callback that redraws the room view and the empty state. The available type chips come from the
 * trainer's center settings, read once in initData before the first load.
 */
package com.tortelin.trainer.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.RoomTypeAdapter;
import com.tortelin.trainer.domain.room.CourseInstanceRoom;
import com.tortelin.trainer.domain.room.CourseInstanceRoomQuery;
import com.tortelin.trainer.domain.schedule.StatusItem;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ClassRoomRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.room.RoomView;
import com.tortelin.weekviewbar.OnCalendarClickListener;
import com.tortelin.weekviewbar.WeekCalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RoomUseInfoActivity extends BaseActivity {
    @BindView(id = R.id.title_bar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_year)
    TextView tvYear;
    @BindView(id = R.id.tv_month)
    TextView tvMonth;
    @BindView(id = R.id.rv)
    RoomView mRoomView;
    @BindView(id = R.id.el)
    private EmptyLayout el;
    @BindView(id = R.id.rv_type)
    RecyclerView rvType;
    RoomTypeAdapter mRoomTypeAdapter;
    @BindView(id = R.id.weekCalendarView)
    WeekCalendarView weekCalendarView;
    List<CourseInstanceRoom> rooms = new ArrayList<>();
    String currentDate;
    CourseInstanceRoomQuery query = new CourseInstanceRoomQuery();
    List<StatusItem> mStatusItems = new ArrayList<>();

    /**
     * Same zero-based-month conversion as the schedule screen: month 0 and day 5 become "01" and
     * "05" in the yyyyMMdd result.
     */
    private String getDateStr(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        month++;
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);

        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * One callback serves every request. On failure rooms is emptied, and onFinish
     * bases the empty state on that list.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            rooms = new ArrayList<>();
            mRoomView.initUI(rooms);
            ViewInject.toast(strMsg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            setNoDataUI(rooms, "暂无场地", el);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // Assigning rooms here, before onFinish runs, is what lets the empty-state check see
            // the new result.
            rooms = JsonUtils.arrayListObject(t, new TypeToken<List<CourseInstanceRoom>>() {
            }.getType());
            mRoomView.initUI(rooms);
        }
    };

    public void getListData() {
        // Shows a loading state, then cancels pending requests so only the latest date's response
        // updates the view.
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        KJHttp.getInstance(null).cancelAll();
        query.setDate(currentDate);
        // The query object is reused across calls; types are overwritten from the chips only when
        // chips exist, so a single fixed type added in initData stays in place.
        if (mRoomTypeAdapter.getData().size() > 0) {
            query.setCourseTypes(mRoomTypeAdapter.getTypes());
        }
        ClassRoomRequest.getInstance().usedRooms(aty, query, callBack);

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.room);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("上课场地");
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        // Unlike the schedule screen, currentDate is kept directly in yyyyMMdd, the form the query
        // takes.
        currentDate = DateUtils.getNowTime("yyyyMMdd");
        weekCalendarView.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                String date = getDateStr(year, month, day);
                currentDate = DateUtils.timestamp2Str(DateUtils.str2Timestamp(date, "yyyyMMdd"), "yyyyMMdd");
                tvYear.setText(year + "");
                tvMonth.setText(Utils.getStr(month + 1) + "月");
                getListData();
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                tvYear.setText(year + "");
                tvMonth.setText(Utils.getStr(month + 1) + "月");
                // A page swipe does not change currentDate, so this reloads the same day.
                getListData();
            }
        });
        tvYear.setText(DateUtils.getNowTime("yyyy"));
        tvMonth.setText(DateUtils.getNowTime("MM月"));
        // Builds a chip for private coaching and one for training courses, each only when the
        // trainer's center settings allow that course kind.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getPersonalCourse())
            mStatusItems.add(new StatusItem("私教", true, 2));
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse())
            mStatusItems.add(new StatusItem("培训", true, 3));
        // With exactly one type there is nothing to choose, so its type goes straight into the
        // query and the chip list is emptied; with none, no type is added at all.
        if (mStatusItems.size() == 1) {
            query.getCourseTypes().add(mStatusItems.get(0).getType());
            mStatusItems.clear();
        }
        // The adapter must exist before the first getListData call, which reads its data.
        mRoomTypeAdapter = new RoomTypeAdapter(mStatusItems);
        rvType.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(mRoomTypeAdapter);
        mRoomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped chip, redraws the row and reloads with the new type set.
                mStatusItems.get(position).setSelected(!mStatusItems.get(position).isSelected());
                mRoomTypeAdapter.notifyDataSetChanged();
                getListData();
            }
        });

        getListData();
    }
}
