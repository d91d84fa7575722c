/*
 * Lets the user pick where a course takes place, either a classroom or an athletic ground site,
 * and posts the choice on the EventBus before closing. One of three static launchers builds a
 * CourseArrangementRequest and the current ground selection ids from a reservation object and
 * passes them in the Bundle. initData reads them back and picks the starting tab, and initWidget
 * triggers the first load. Each tab loads its own list over HTTP into its own adapter, and only
 * one adapter is attached to the RecyclerView at a time. currentPlaceType decides which request
 * refreshCurrentTab sends, whether the refresh comes from pull-to-refresh, the empty layout or a
 * tab change.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.SelectAthleticGroundAdapter;
import com.tortelin.trainer.adapter.schedule.SelectRoomAdapter;
import com.tortelin.trainer.domain.CenterClassRoom;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundInfo;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundQuery;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundRow;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundSelection;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundTimeFormatter;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourseReservationRequest;
import com.tortelin.trainer.domain.schedule.CourseArrangementRequest;
import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.event.SelectAthleticGroundEvent;
import com.tortelin.trainer.event.SelectRoomEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.AthleticGroundRequest;
import com.tortelin.trainer.http.ClassRoomRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 点选上课场地
 */
public class SelectRoomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values for currentPlaceType, one per segmented tab; only these two are ever assigned.
     */
    private static final int PLACE_TYPE_CLASSROOM = 0;
    private static final int PLACE_TYPE_ATHLETIC_GROUND = 1;
    /**
     * Name of the synthetic first row of the room list. A row counts as this entry only if its id
     * is also null, so a real room with the same name is not mistaken for it.
     */
    private static final String NO_SELECTION_ROOM_NAME = "不选择场地";
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.sg_place)
    private SegmentedGroup mSegmentedGroup;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;

    /**
     * Built from the launcher's extras and replaced by an empty request if none came, so it is
     * never null after initData. It is the room list query and the source of dates and times for
     * the ground query.
     */
    private CourseArrangementRequest courseArrangementRequest;
    private List<CenterClassRoom> centerClassRooms = new ArrayList<>();
    /**
     * Replaced as a whole on each load of its tab; rows are rebuilt, not merged.
     */
    private List<AthleticGroundRow> athleticGroundRows = new ArrayList<>();

    private SelectRoomAdapter roomAdapter;
    private SelectAthleticGroundAdapter athleticGroundAdapter;
    /**
     * Ground and site ids of the current selection, taken from the caller. Either being non-empty
     * opens the grounds tab first. Both are passed to AthleticGroundRow.buildRows and overwritten
     * just before a ground choice is posted.
     */
    private String selectedGroundId;
    private String selectedGroundSiteId;
    /**
     * Default used only when no extras Bundle exists; with a Bundle lacking the key, getInt yields
     * 0 instead. It is forwarded unchanged to the room list request.
     */
    private int type = 8;
    private int currentPlaceType = PLACE_TYPE_CLASSROOM;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the visible tab.
        refreshCurrentTab();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            courseArrangementRequest = bundle.getParcelable("courseArrangementRequest");
            selectedGroundId = bundle.getString("selectedGroundId");
            selectedGroundSiteId = bundle.getString("selectedGroundSiteId");
        }

        // Fallback so the getters used later in this screen never run on a null request.
        if (courseArrangementRequest == null)
            courseArrangementRequest = new CourseArrangementRequest();

        // The room adapter gets the request's room id at construction; the loaded rows also get a
        // selected flag in getRoomData.
        roomAdapter = new SelectRoomAdapter(null, courseArrangementRequest.getRoomId());
        athleticGroundAdapter = new SelectAthleticGroundAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tab must be chosen before the adapter is attached and before initWidget checks the
        // matching radio button.
        currentPlaceType = getInitialPlaceType();
        mRecyclerView.setAdapter(
                currentPlaceType == PLACE_TYPE_ATHLETIC_GROUND ? athleticGroundAdapter : roomAdapter
        );
        roomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against stale positions, for example a click that arrives after
                // setNewData shrank the list.
                if (position < 0 || position >= roomAdapter.getData().size())
                    return;

                CenterClassRoom room = roomAdapter.getItem(position);
                if (room == null)
                    return;

                switch (view.getId()) {
                    case R.id.v_select: {
                        // 选择
                        if (isNoSelectionRoom(room)) {
                            EventBus.getDefault().post(SelectRoomEvent.createNoSelection());
                            finish();
                            return;
                        }
                        // When the room's availability check carries a trainer name, the tap does
                        // nothing and the screen stays open.
                        if (!TextUtils.isEmpty(room.getAvailableCheck().getTrainerName()))
                            return;
                        EventBus.getDefault().post(new SelectRoomEvent(room));
                        finish();
                        break;
                    }
                    case R.id.v_detail:
                        // 查看详情
                        if (isNoSelectionRoom(room))
                            return;
                        RoomScheduleDayListActivity.getNewInstance(aty, room);
                        break;
                }
            }
        });
        athleticGroundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= athleticGroundAdapter.getData().size())
                    return;

                AthleticGroundRow row = athleticGroundAdapter.getItem(position);
                if (row == null)
                    return;

                switch (view.getId()) {
                    case R.id.v_select: {
                        // 选择
                        handleAthleticGroundSelect(row);
                        break;
                    }
                    case R.id.v_detail: {
                        // 查看详情
                        if (!row.shouldShowDetail())
                            return;
                        OpenAthleticGroundUseInfoActivity.getNewInstance(
                                aty,
                                row.getGroundId(),
                                row.getGroundName(),
                                row.getSiteId(),
                                row.getSiteName()
                        );
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("选择上课场地");
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        // Either radio id other than the grounds button maps to the classroom tab.
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_athletic_ground) {
                    switchPlaceType(PLACE_TYPE_ATHLETIC_GROUND);
                } else {
                    switchPlaceType(PLACE_TYPE_CLASSROOM);
                }
            }
        };
        // The listener is detached while the initial tab is checked. Otherwise check() would call
        // switchPlaceType, which reloads the same tab because an adapter is already set, and the
        // refresh below would send a second request.
        mSegmentedGroup.setOnCheckedChangeListener(null);
        mSegmentedGroup.check(currentPlaceType == PLACE_TYPE_ATHLETIC_GROUND
                ? R.id.rb_athletic_ground
                : R.id.rb_class_room
        );
        mSegmentedGroup.setOnCheckedChangeListener(listener);
        // First load of the starting tab; initData must have run already so the adapter and
        // currentPlaceType are set.
        refreshCurrentTab();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_room);
    }

    @Override
    public void widgetClick(View v) {
        // The empty layout is bound with click enabled, so tapping it retries the visible tab's
        // request.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                refreshCurrentTab();
                break;
        }
    }

    /**
     * Shows the loading state, then requests rooms for the course type and arrangement. On success
     * it marks the chosen room, puts the synthetic no-selection row first and replaces the adapter
     * data. On failure it only toasts, so the previous rows stay. onFinish runs in both cases and
     * updates the empty state from whatever the adapter holds.
     */
    private void getRoomData() {
        showPlaceLoading();
        ClassRoomRequest.getInstance().getRoomList(aty, type, courseArrangementRequest, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skipped when the bound refresh layout is null.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                    setNoDataUI(roomAdapter.getData(), mEmptyLayout);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                List<CenterClassRoom> rows = (List<CenterClassRoom>) JsonUtils.object(t, new TypeToken<List<CenterClassRoom>>() {
                }.getType());
                // A null parse result is treated as an empty list, so the synthetic row is still
                // added.
                if (rows == null)
                    rows = new ArrayList<>();
                for (CenterClassRoom room : rows) {
                    // Objects.equals tolerates null ids on either side. The break means that if
                    // several rooms share the id, only the first is marked.
                    if (Objects.equals(room.getId(), courseArrangementRequest.getRoomId())) {
                        room.setSelected(true);
                        break;
                    }
                }
                centerClassRooms = buildRoomRows(rows);
                roomAdapter.setNewData(centerClassRooms);
            }
        });
    }

    /**
     * Builds the ground query from the arrangement. The plan date is sent only when
     * shouldShowAthleticGroundStatus is true, and the times are normalized to hour and minute
     * form. The failure and success paths both rebuild rows from the current selection ids, so the
     * adapter is refreshed either way.
     */
    private void getAthleticGroundData() {
        showPlaceLoading();
        AthleticGroundQuery query = new AthleticGroundQuery();
        if (shouldShowAthleticGroundStatus())
            query.setPlanDate(courseArrangementRequest.getStartDate());
        query.setStartTime(getAthleticGroundStartTime());
        query.setEndTime(getAthleticGroundEndTime());
        AthleticGroundRequest.getInstance().getOpenedAthleticGroundInfos(aty, query, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure, rows are built from no ground data at all, still with the selection
                // ids, before the error is toasted.
                athleticGroundRows = AthleticGroundRow.buildRows(
                        null,
                        selectedGroundId,
                        selectedGroundSiteId,
                        shouldShowAthleticGroundStatus()
                );
                athleticGroundAdapter.setNewData(athleticGroundRows);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                    setNoDataUI(athleticGroundAdapter.getData(), mEmptyLayout);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                List<AthleticGroundInfo> rows = (List<AthleticGroundInfo>) JsonUtils.object(t, new TypeToken<List<AthleticGroundInfo>>() {
                }.getType());
                // The parsed list is passed as is, including null if parsing yields nothing;
                // buildRows receives the same flags as in the failure path.
                athleticGroundRows = AthleticGroundRow.buildRows(
                        rows,
                        selectedGroundId,
                        selectedGroundSiteId,
                        shouldShowAthleticGroundStatus()
                );
                athleticGroundAdapter.setNewData(athleticGroundRows);
            }
        });
    }

    /**
     * Choosing the tab that is already shown, with an adapter attached, only reloads it. Otherwise
     * the adapter is swapped before the reload, so the response fills the list the user sees.
     */
    private void switchPlaceType(int placeType) {
        if (currentPlaceType == placeType && mRecyclerView.getAdapter() != null) {
            refreshCurrentTab();
            return;
        }
        currentPlaceType = placeType;
        if (currentPlaceType == PLACE_TYPE_CLASSROOM)
            mRecyclerView.setAdapter(roomAdapter);
        else
            mRecyclerView.setAdapter(athleticGroundAdapter);
        refreshCurrentTab();
    }

    private void refreshCurrentTab() {
        if (currentPlaceType == PLACE_TYPE_CLASSROOM)
            getRoomData();
        else
            getAthleticGroundData();
    }

    private void showPlaceLoading() {
        if (mEmptyLayout != null)
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * Because && binds tighter than ||, this is true when there is no end date, or when start and
     * end dates are equal and the repeat list is empty. An arrangement with an end date after the
     * start date gives false. getRepeat() is only called when the end date is set and equals the
     * start date.
     */
    private boolean shouldShowAthleticGroundStatus() {
        return courseArrangementRequest.getEndDate() == null
                || Objects.equals(courseArrangementRequest.getStartDate(), courseArrangementRequest.getEndDate())
                && courseArrangementRequest.getRepeat().isEmpty();
    }

    /**
     * Rows that cannot handle a selection are ignored. Apart from the no-selection row, only
     * bookable rows pass. The fields are updated from the selection, then the event is posted and
     * the screen closes.
     */
    private void handleAthleticGroundSelect(AthleticGroundRow row) {
        if (!row.canHandleSelect())
            return;
        if (!row.isNoSelection() && !row.isBookable())
            return;
        AthleticGroundSelection selection = row.isNoSelection()
                ? AthleticGroundSelection.createNoSelection()
                : AthleticGroundSelection.fromRow(row);
        selectedGroundId = selection.getGroundId();
        selectedGroundSiteId = selection.getGroundSiteId();
        EventBus.getDefault().post(new SelectAthleticGroundEvent(selection));
        finish();
    }

    /**
     * Called once in initData after the extras are read; later tab changes go through
     * switchPlaceType.
     */
    private int getInitialPlaceType() {
        return hasSelectedAthleticGround() ? PLACE_TYPE_ATHLETIC_GROUND : PLACE_TYPE_CLASSROOM;
    }

    /**
     * One non-empty id is enough: a ground id with an empty site id still opens the grounds tab.
     */
    private boolean hasSelectedAthleticGround() {
        return !TextUtils.isEmpty(selectedGroundId) || !TextUtils.isEmpty(selectedGroundSiteId);
    }

    private boolean isNoSelectionRoom(CenterClassRoom room) {
        return room != null
                && room.getId() == null
                && TextUtils.equals(NO_SELECTION_ROOM_NAME, room.getName());
    }

    /**
     * The synthetic row is always at index 0, so a room list of n rows shows n + 1 entries and
     * never reaches the adapter empty after a successful load.
     */
    private List<CenterClassRoom> buildRoomRows(List<CenterClassRoom> rows) {
        List<CenterClassRoom> roomRows = new ArrayList<>();
        roomRows.add(createNoSelectionRoom());
        if (rows != null)
            roomRows.addAll(rows);
        return roomRows;
    }

    /**
     * No id is set here; isNoSelectionRoom relies on getId() being null for this object.
     */
    private CenterClassRoom createNoSelectionRoom() {
        CenterClassRoom room = new CenterClassRoom();
        room.setName(NO_SELECTION_ROOM_NAME);
        return room;
    }

    private String getAthleticGroundStartTime() {
        return AthleticGroundTimeFormatter.normalizeToHourMinute(courseArrangementRequest.getStartTime());
    }

    /**
     * Uses the arrangement's end time when it lies after the start time. Otherwise, if the start
     * is not in two-digit hour:minute form, the end is returned unchanged. If the start is in that
     * form, the end is derived from the start plus the duration. For example, a start of 09:00
     * with an end not after it ends up as DateUtils.addTime("09:00", duration), normalized again.
     * The duration is unboxed there, so it must be set on that path.
     */
    private String getAthleticGroundEndTime() {
        String startTime = getAthleticGroundStartTime();
        String endTime = AthleticGroundTimeFormatter.normalizeToHourMinute(courseArrangementRequest.getEndTime());
        if (AthleticGroundTimeFormatter.isEndTimeAfterStartTime(startTime, endTime))
            return endTime;
        if (!isHourMinute(startTime))
            return endTime;
        return AthleticGroundTimeFormatter.normalizeToHourMinute(
                DateUtils.addTime(startTime, courseArrangementRequest.getDuration().intValue())
        );
    }

    private boolean isHourMinute(String time) {
        // Requires exactly two digits on each side, so "9:00" or "09:00:00" fail and stop the
        // duration-based end time.
        return !TextUtils.isEmpty(time) && time.matches("\\d{2}:\\d{2}");
    }

    /**
     * Launches from a studio reservation. The date has its dashes removed and is parsed as one
     * integer, so a non-numeric date throws NumberFormatException. The room id is copied only when
     * present because intValue() would fail on null. The calling Activity must be a BaseActivity
     * for the cast before showActivity.
     */
    public static void getNewInstance(Activity aty, int type, CourseReserveRequest reserveRequest) {
        CourseArrangementRequest courseArrangementRequest = new CourseArrangementRequest();
        courseArrangementRequest.setCourseId(reserveRequest.getCourseId());
        courseArrangementRequest.setStartTime(reserveRequest.getStartTime());
        courseArrangementRequest.setStartDate(Integer.parseInt(reserveRequest.getDate().replace("-", "")));
        courseArrangementRequest.setDuration(reserveRequest.getDuration());
        if (reserveRequest.getRoomId() != null) {
            courseArrangementRequest.setRoomId(reserveRequest.getRoomId().intValue());
        }

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("courseArrangementRequest", courseArrangementRequest);
        // These ids decide in initData whether the grounds tab opens first.
        bundle.putString("selectedGroundId", reserveRequest.getGroundId());
        bundle.putString("selectedGroundSiteId", reserveRequest.getGroundSiteId());
        ((BaseActivity) aty).showActivity(aty, SelectRoomActivity.class, bundle);
    }

    /**
     * Launches from a private group reservation whose class timestamp must contain a space: the
     * part before it becomes the integer start date after dashes are stripped, and the part after
     * it becomes the start time. A timestamp without a space throws ArrayIndexOutOfBoundsException
     * on index 1. No end time is set, so the ground end time falls back to start plus duration
     * when the start is in hour:minute form.
     */
    public static void getNewInstance(Activity aty, int type, PrivateGroupCourseReservationRequest privateRequest) {
        CourseArrangementRequest courseArrangementRequest = new CourseArrangementRequest();
        courseArrangementRequest.setCourseId(privateRequest.getCourseId());
        courseArrangementRequest.setStartTime(privateRequest.getHavingClassTs().split(" ")[1]);
        courseArrangementRequest.setStartDate(Integer.parseInt(privateRequest.getHavingClassTs().split(" ")[0].replace("-", "")));
        courseArrangementRequest.setDuration(privateRequest.getDuration());
        // Copied without a null check, unlike the studio launcher.
        courseArrangementRequest.setRoomId(privateRequest.getRoomId());

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("courseArrangementRequest", courseArrangementRequest);
        bundle.putString("selectedGroundId", privateRequest.getGroundId());
        bundle.putString("selectedGroundSiteId", privateRequest.getGroundSiteId());
        ((BaseActivity) aty).showActivity(aty, SelectRoomActivity.class, bundle);

    }

    /**
     * Launches from a light reservation and is the only launcher that sets an end time, end date
     * and repeat. These feed getAthleticGroundEndTime and shouldShowAthleticGroundStatus, so a
     * multi-day or repeating arrangement sends no plan date.
     */
    public static void getNewInstance(Activity aty, int type, CourseReservationLight reserveRequest) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        CourseArrangementRequest courseArrangementRequest = new CourseArrangementRequest();
        courseArrangementRequest.setCourseId(reserveRequest.getCourseId());
        courseArrangementRequest.setStartTime(reserveRequest.getStartTime());
        courseArrangementRequest.setStartDate(Integer.parseInt(reserveRequest.getDate().replace("-", "")));
        courseArrangementRequest.setEndTime(reserveRequest.getEndTime());
        courseArrangementRequest.setDuration(reserveRequest.getDuration());
        courseArrangementRequest.setRoomId(reserveRequest.getRoomId());
        // The end date is parsed only when non-empty; otherwise it stays unset and
        // shouldShowAthleticGroundStatus treats the course as single-day.
        if (!TextUtils.isEmpty(reserveRequest.getEndDate())) {
            courseArrangementRequest.setEndDate(Integer.parseInt(reserveRequest.getEndDate().replace("-", "")));
        }
        // Week days take precedence over the repeat list; the chosen list is copied into a new
        // ArrayList, and if both are empty nothing is set.
        if (!reserveRequest.getWeekDays().isEmpty()) {
            courseArrangementRequest.setRepeat(new ArrayList<>(reserveRequest.getWeekDays()));
        } else if (!reserveRequest.getRepeat().isEmpty()) {
            courseArrangementRequest.setRepeat(new ArrayList<>(reserveRequest.getRepeat()));
        }
        bundle.putParcelable("courseArrangementRequest", courseArrangementRequest);
        bundle.putString("selectedGroundId", reserveRequest.getGroundId());
        bundle.putString("selectedGroundSiteId", reserveRequest.getGroundSiteId());
        ((BaseActivity) aty).showActivity(aty, SelectRoomActivity.class, bundle);
    }
}
