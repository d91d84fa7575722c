/*
 * Lets a trainer pick members, each tied to one contract or course, for a private group course,
 * with at most fixedNum picks. Intent extras supply the course ids, the cap and the members
 * already picked. getData loads all members, and filterData applies the search text, refreshes
 * selection flags and hands a sorted list to the adapter. The picks change through row taps and
 * through two EventBus events. The group button loads trainee groups once, merges them with the
 * loaded members and opens a group picker. Confirm posts the picks and closes the screen; the
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.privateGroupCourse.PrivateGroupTraineeAdapter;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.event.GroupTraineeSelectEvent;
import com.tortelin.trainer.event.PrivateGroupCourseBuyLogSelectEvent;
import com.tortelin.trainer.event.traineeGroup.AddCourseSelectGroupTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.http.TraineeGroupRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.tortelin.trainer.widget.sortlistview.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleGroupClassTraineeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(id = R.id.titleBar)private TitleBar titlebar;
    @BindView(id = R.id.sidebar)private SideBar sideBar;
    @BindView(id = R.id.dialog)private TextView dialog;
    @BindView(id = R.id.rv)private RecyclerView rv;
    @BindView(id = R.id.edt_search)private EditText edt_search;
    @BindView(id = R.id.tv_select_trainee_num)private TextView tv_select_trainee_num;
    @BindView(id = R.id.refreshLayout)private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)private EmptyLayout mEmptyLayout;
    @BindView(click = true, id = R.id.tv_trainee_group)private TextView tv_trainee_group;
    @BindView(click = true,id = R.id.btn_confirm)private Button btn_confirm;

    private PrivateGroupTraineeAdapter adapter;
    /**
     * Full member list from the last successful load, replaced wholesale each time; filterData and
     * findMember read it.
     */
    private List<PrivateCourseGroupMember> dataList = new ArrayList<>();
    /**
     * Current picks and the source of truth for selection; the same list object is handed to the
     * adapter and to the screens opened from here, and it can be swapped for a new list by
     * AddCourseSelectGroupTraineeEvent.
     */
    private List<PrivateCourseGroupMember> selectedTraineeList = new ArrayList<>();
    /**
     * Copy of the picks as they were when the screen opened; getTraineeGroup uses it to drop those
     * trainees from groups when reservationTraineeNum is above zero.
     */
    private List<PrivateCourseGroupMember> initialSelectedTraineeList = new ArrayList<>();
    /**
     * Trainee groups cached after the first successful fetch; while non-empty, the group button
     * reuses them without another request.
     */
    List<TraineeCenterGroupVO> traineeCenterGroupVOs = new ArrayList<>();

    long courseId;
    long courseGroupId = 0;
    /**
     * When above zero, members already picked are hidden from the list and from the groups.
     */
    int reservationTraineeNum = 0;
    /**
     * Upper bound on picks, enforced on row taps and shown as the denominator of the counter.
     */
    int fixedNum;
    boolean isTraining = false;
    /**
     * Set in getData's onFinish; getTraineeGroup refuses to run until it is true, because groups
     * are merged with dataList.
     */
    boolean isLoad = false;

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_private_group_trainee);
    }

    /**
     * Wires the title bar, reads the extras, sets up the letter side bar, refresh, search and
     * adapter, then shows the counter and starts the first load.
     */
    @Override
    public void initData() {
        super.initData();

        Utils.setWhiteTheme(aty);

        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle("选择会员合同");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();

        titlebar.setRightText("共享合同");
        titlebar.setRightTextColor(R.color.colorPrimary);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardType is still 0 here if the member list has not loaded yet.
                ScheduleGroupClassShareTraineeActivity.getNewInstance(aty,courseId,courseGroupId,cardType,selectedTraineeList,fixedNum,reservationTraineeNum,isTraining);
            }
        });

        // Registered before any child screen can be opened, so events posted from those screens
        // reach onEvent.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getLong("courseId");
            if(extras.containsKey("courseGroupId")){
                courseGroupId = extras.getLong("courseGroupId");
            }
            fixedNum = extras.getInt("fixedNum");
            // The passed list itself becomes selectedTraineeList; the next step copies its
            // references into initialSelectedTraineeList so later adds and removes leave the
            // snapshot unchanged.
            selectedTraineeList = extras.getParcelableArrayList("traineeWithCourses");
            reservationTraineeNum = extras.getInt("reservationTraineeNum");
            isTraining = extras.getBoolean("isTraining");
        }

        initialSelectedTraineeList.addAll(selectedTraineeList);

        //填充SortListView
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Two lookups turn the touched letter into a list position; a result of -1 at
                // either step means no match, so nothing scrolls.
                if (dataList != null && dataList.size() > 0) {
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        position = adapter.getPositionForSection(position);
                        if (position != -1) {
                            rv.scrollToPosition(position);
                        }
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mEmptyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the empty view shows the loading state and requests the list again.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });

        edt_search.addTextChangedListener(textWatcher);

        // Created with no data; rows arrive later through sortTrainees in filterData.
        adapter = new PrivateGroupTraineeAdapter(null,fixedNum,UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract());

        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_head:
                    case R.id.tv_name:
                        TraineeDetailActivity2.startActivity(aty,ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).getTraineeId(),"");
                        break;
                    case R.id.v_select:
                        // Adding is refused once the cap is reached: with fixedNum 3 and three
                        // picks, a fourth tap only shows a toast. Removal goes by trainee id, not
                        // by object, because the picked entry may be a different instance from the
                        // row.
                        if(!ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).isSelect()){
                            if(selectedTraineeList.size() >= fixedNum){
                                ViewInject.toast("最多选择"+fixedNum+"人");
                                return;
                            }
                            selectedTraineeList.add(ScheduleGroupClassTraineeActivity.this.adapter.getItem(position));
                            ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).setSelect(true);
                        }else {
                            removeSelectedTrainee(ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).getTraineeId());
                            ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).setSelect(false);
                        }
                        // Redraws every row so other rows can react to the new count, then updates
                        // the counter and the adapter's view of the picks.
                        ScheduleGroupClassTraineeActivity.this.adapter.notifyDataSetChanged();
                        setSelectTraineeNum();
                        break;
                    case R.id.v_course_detail:
                        //课程详情
                        TraineePrivateClassContainActivity.getInstance(aty,ScheduleGroupClassTraineeActivity.this.adapter.getItem(position).getTraineeId(),2,isTraining);
                        break;
                }
            }
        });

        // Shows the count of the pre-picked members before the request returns.
        setSelectTraineeNum();
        getData();
    }

    /**
     * Loads members for courseId and courseGroupId. On success it replaces dataList, takes
     * cardType from the first member only, turns on buy-log picking for month cards, and reapplies
     * the current search text. onFinish stops the refresh spinner, marks the data as loaded and
     * updates the empty view.
     */
    private void getData(){

        GroupClassRequest.getInstance().privateGroupCourseMemberList(aty,courseId,courseGroupId,new HttpCallBack(){

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoad = true;
                mRefreshLayout.setRefreshing(false);
                setEmptyLayout();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dataList = JsonUtils.listObject(t,new TypeToken<List<PrivateCourseGroupMember>>(){}.getType());

                // Guards against a null result as well as an empty one.
                if((dataList != null? dataList.size():0) > 0){
                    cardType = dataList.get(0).getCardType();
                    if(cardType == CardType.MonthCard.value()){
                        adapter.setSelectBuyLogs(true);
                    }
                }

                filterData(edt_search.getText().toString());

            }
        });
    }

    /**
     * A member is kept when the key is empty or any one test matches: phone contains the key, name
     * contains it, the name's pinyin starts with it, or the pinyin initials contain it. For
     * example, the key "zs" matches a name whose initials are ZS. Each kept member's select flag
     * is recomputed from the picks.
     */
    private void filterData(String searchKey){
        List<PrivateCourseGroupMember> filterData = new ArrayList<>();
        for(PrivateCourseGroupMember d : dataList){
            if(!StringUtils.isEmpty(searchKey)){
                if(!d.getTraineePhone().contains((searchKey.toLowerCase()))
                        && !d.getTraineeName().toLowerCase().contains((searchKey.toLowerCase()))
                        && !d.getNamePinyin().toLowerCase().startsWith(String.valueOf((searchKey.toLowerCase())))
                        && !Cn2Spell.getPinYinHeadChar(d.getTraineeName()).toLowerCase().contains(searchKey.toLowerCase())){
                    continue;
                }
            }
            // isInclude also resets the member's buy-log or course flags to match the picked
            // entry.
            d.setSelect(isInclude(d));
            filterData.add(d);
        }

        // Picked members are hidden here but stay in selectedTraineeList. For example, with
        // reservationTraineeNum 2, a picked trainee disappears from the list yet is still counted.
        if(reservationTraineeNum > 0){
            Iterator<PrivateCourseGroupMember> iterator = filterData.iterator();
            while (iterator.hasNext()){
                PrivateCourseGroupMember d = iterator.next();
                if(d.isSelect()){
                    iterator.remove();
                }
            }
        }

        adapter.sortTrainees(filterData);

        setEmptyLayout();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }


    };

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Checks the adapter's rows, not dataList, so a search with no hits also shows the empty view.
     */
    private void setEmptyLayout() {
        int size = adapter.getData().size();
        if (size > 0) {
            mEmptyLayout.dismiss();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data_hint));
        }
    }

    /**
     * Builds the counter as a label, then the pick count in green, then "/" and the cap; for
     * example, 2 picks with a cap of 5 show a green "2" followed by "/5". It also pushes the count
     * and the list reference to the adapter.
     */
    public void setSelectTraineeNum(){
        String str = selectedTraineeList.size() + "";
        tv_select_trainee_num.setText("已选：");
        SpannableString num = new SpannableString(str);
        num.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreen2)),0,num.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_select_trainee_num.append(num);
        tv_select_trainee_num.append("/"+fixedNum);

        adapter.setSelectedNum(selectedTraineeList.size());
        adapter.setSelectedTraineeList(selectedTraineeList);
    }

    /**
     * A null courseId stops the launch with an error toast. A null courseGroupId is left out of
     * the extras, so initData keeps its default of 0. The casts require an ArrayList and a
     * BaseActivity caller.
     */
    public static void getNewInstance(Activity activity,Long courseId, Long courseGroupId,List<PrivateCourseGroupMember> selectedTrainees, int fixedNum,int reservationTraineeNum,boolean isTraining){
        if (courseId == null){
            ViewInject.toastError("课程信息异常，无法选择会员");
            return;
        }
        Bundle b = new Bundle();
        b.putLong("courseId", courseId);
        if(courseGroupId != null)
            b.putLong("courseGroupId",courseGroupId);
        b.putInt("fixedNum",fixedNum);
        b.putInt("reservationTraineeNum",reservationTraineeNum);
        b.putBoolean("isTraining",isTraining);
        b.putParcelableArrayList("traineeWithCourses", (ArrayList<? extends Parcelable>) selectedTrainees);
        ((BaseActivity)activity).showActivity(activity, ScheduleGroupClassTraineeActivity.class,b);
    }

    /**
     * Waits until the member list has loaded. Cached groups only have their flags refreshed, since
     * the picks may have changed; otherwise the groups are fetched, sorted, filtered, merged with
     * members and flagged before the group picker opens.
     */
    private void getTraineeGroup(){
        if(!isLoad){
            ViewInject.toast("请稍候");
            return;
        }
        if(traineeCenterGroupVOs.size() > 0){
            setSelectStatus();
            ScheduleGroupClassTraineeForGroupActivity.getNewInstance(aty,courseGroupId,cardType,unit,isTraining,selectedTraineeList,fixedNum,traineeCenterGroupVOs);
        }else {
            showProgressDialog();
            TraineeGroupRequest.getInstance().queryTraineeGroups(aty, "", new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Skips the work if the screen is closing by the time the response arrives.
                    if(isFinishing()){
                        return;
                    }
                    traineeCenterGroupVOs = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeCenterGroupVO>>() {
                    }.getType());

                    // An empty result leaves the cache empty, so the next tap requests again.
                    if (traineeCenterGroupVOs.size() == 0) {
                        ViewInject.toast("暂无分组，请到首页“会员分组”添加");
                        return;
                    }

                    // Orders groups by their letter key using Chinese collation rules.
                    Collections.sort(traineeCenterGroupVOs, new Comparator<TraineeCenterGroupVO>() {
                        private Collator collator = Collator.getInstance(Locale.CHINA);

                        @Override
                        public int compare(TraineeCenterGroupVO o1, TraineeCenterGroupVO o2) {
                            return collator.compare(o1.getGroupNameLetter(), o2.getGroupNameLetter());
                        }
                    });

                    // Removes trainees picked when the screen opened from each group's trainee
                    // list, matching by trainee id.
                    if(reservationTraineeNum > 0){
                        for (TraineeCenterGroupVO traineeCenterGroupVO : traineeCenterGroupVOs) {
                            Iterator<TraineeBase> iterator = traineeCenterGroupVO.getTrainees().iterator();
                            while (iterator.hasNext()){
                                TraineeBase traineeBase = iterator.next();
                                for(PrivateCourseGroupMember pcgm : initialSelectedTraineeList){
                                    if(pcgm.getTraineeId().equals(traineeBase.getTraineeId())){
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    putTraineeIntoGroup();

                    setSelectStatus();

                    ScheduleGroupClassTraineeForGroupActivity.getNewInstance(aty,courseGroupId,cardType,unit,isTraining,selectedTraineeList,fixedNum,traineeCenterGroupVOs);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }
            });
        }
    }

    /**
     * 判断已选合同中是否包含这个会员
     * @param groupMember
     * @return [true:有，false:没有]
     */
    public boolean isInclude(PrivateCourseGroupMember groupMember){
        // When a matching pick is found, this also resets option flags. In month-card or
        // buy-contract mode it clears buy logs in order until the one whose depositId equals the
        // pick's and marks that one; logs after it keep their flags. Otherwise, for a group course
        // (courseGroupId above 0), it does the same with courses by courseId. Only the first
        // matching pick is used.
        boolean isInclude = false;
        for(PrivateCourseGroupMember member : selectedTraineeList){
            if(member.getTraineeId().equals(groupMember.getTraineeId())){
                isInclude = true;
                if(cardType == CardType.MonthCard.value() || UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()){
                    for(PrivateCourseDeposit buylog : groupMember.getBuyLogs()){
                        buylog.setSelect(false);
                        if(member.getDepositId() != null && buylog.getDepositId().equals(member.getDepositId())){
                            buylog.setSelect(true);
                            break;
                        }
                    }
                }else {
                    //团课有多个
                    if(courseGroupId > 0){
                        for(PrivateCourseDeposit course : groupMember.getCourses()){
                            course.setSelect(false);
                            if(member.getCourseId() != null && course.getCourseId().equals(member.getCourseId())){
                                course.setSelect(true);
                                break;
                            }
                        }
                    }
                }

                break;
            }
        }
        return isInclude;
    }

    /**
     * Linear search of dataList by trainee id; returns null when the trainee has no entry.
     */
    private PrivateCourseGroupMember findMember(Long id){
        PrivateCourseGroupMember traineeWithCourse = null;
        for(PrivateCourseGroupMember m : dataList){
            if(m.getTraineeId().equals(id)){
                traineeWithCourse = m;
                break;
            }
        }
        return traineeWithCourse;
    }

    /**
     * Fills each group's member list. A trainee found in dataList is added as a clone with its
     * selection, deposit and buy-log flags cleared. A trainee not found gets a bare member with
     * only id, name, photo and phone. Null trainees are skipped, and a failed clone is logged and
     * skipped. Members are appended, so this runs only right after a fresh fetch.
     */
    private void putTraineeIntoGroup(){
        for(TraineeCenterGroupVO t : traineeCenterGroupVOs ){
            for(TraineeBase m : t.getTrainees()){
                if(m == null){
                    continue;
                }
                PrivateCourseGroupMember traineeWithCourse = findMember(m.getTraineeId());
                if(traineeWithCourse != null){
                    try {
                        PrivateCourseGroupMember cloneMember = traineeWithCourse.clone();
                        cloneMember.setSelect(false);
                        cloneMember.setDepositId(null);
                        cloneMember.setSelectDeposit(null);
                        for(PrivateCourseDeposit buyLog : cloneMember.getBuyLogs()){
                            buyLog.setSelect(false);
                        }
                        // unit is overwritten for every cloned member, so the last one processed
                        // decides the value passed to the group screen.
                        if(cloneMember.getCardType() == CardType.TimesCard.value()){
                            unit = "节";
                        }else {
                            unit = "天";
                        }
                        t.getMembers().add(cloneMember);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }else {
                    traineeWithCourse = new PrivateCourseGroupMember();
                    traineeWithCourse.setTraineeId(m.getTraineeId());
                    traineeWithCourse.setTraineeName(m.getTraineeName());
                    traineeWithCourse.setTraineePhoto(m.getTraineePhoto());
                    traineeWithCourse.setTraineePhone(m.getTraineePhone());
                    t.getMembers().add(traineeWithCourse);
                }
            }
        }
        // Drops groups left with no members, for example a group whose only trainees were removed
        // by the reservation filter.
        if(traineeCenterGroupVOs != null && traineeCenterGroupVOs.size() > 0){
            Iterator<TraineeCenterGroupVO> iterator = traineeCenterGroupVOs.iterator();
            while (iterator.hasNext()){
                TraineeCenterGroupVO group = iterator.next();
                if(group.getMembers().size()==0){
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trainee_group:
                getTraineeGroup();
                break;
            case R.id.btn_confirm:
                // Sends the current pick list to subscribers, then closes.
                EventBus.getDefault().post(new GroupTraineeSelectEvent(selectedTraineeList));
                finish();
                break;
        }
    }

    /**
     * Keeps at most one entry per trainee: any existing entry is removed, and the event's member
     * is added back only when it is selected. The cap is not checked on this path.
     */
    @Subscribe
    public void onEvent(PrivateGroupCourseBuyLogSelectEvent event){
        removeSelectedTrainee(event.getPrivateCourseGroupMember().getTraineeId());
        if(event.isSelect()){
            selectedTraineeList.add(event.getPrivateCourseGroupMember());
        }

        setSelectTraineeNum();
    }

    /**
     * Adopts the list chosen in the group screen, refreshes the counter, and reapplies the filter
     * so row flags match the new picks.
     */
    @Subscribe
    public void onEvent(AddCourseSelectGroupTraineeEvent event){
        selectedTraineeList = event.getSelectedTraineeList();
        setSelectTraineeNum();
        filterData(edt_search.getText().toString());
    }

    /**
     * Removes the first entry with this id. The break matters because continuing a for-each loop
     * after a removal would throw ConcurrentModificationException.
     */
    public void removeSelectedTrainee(Long id){
        for (PrivateCourseGroupMember member : selectedTraineeList) {
            if(member.getTraineeId().equals(id)){
                selectedTraineeList.remove(member);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the listener and the EventBus registration made in initData.
        edt_search.removeTextChangedListener(textWatcher);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Card type from the first loaded member, 0 until a load succeeds; unit is set by
     * putTraineeIntoGroup and passed to the group screen.
     */
    int cardType = 0;
    String unit = "";

    /**
     * Two passes. First, every member in every group has its selection, deposit, course and option
     * flags cleared. Then each pick is copied onto matching group members, and the matching buy
     * log or course is marked.
     */
    private void setSelectStatus(){
        for(TraineeCenterGroupVO t : traineeCenterGroupVOs){
            for(PrivateCourseGroupMember member: t.getMembers()){
                member.setSelect(false);
                member.setDepositId(null);
                member.setCourseId(null);
                member.setSelectDeposit(null);

                for(PrivateCourseDeposit buylog : member.getBuyLogs()){
                    buylog.setSelect(false);
                }
                for(PrivateCourseDeposit course : member.getCourses()){
                    course.setSelect(false);
                }
            }
        }
        for(PrivateCourseGroupMember selectedMember : selectedTraineeList){
            boolean isContain = false;
            for(TraineeCenterGroupVO t : traineeCenterGroupVOs){
                // Once a pick is found in one group, later groups are not searched. Every match
                // inside that group is updated, but the same trainee in a later group stays
                // unmarked.
                if(isContain){
                    break;
                }
                for(PrivateCourseGroupMember member: t.getMembers()){
                    if(member.getTraineeId().equals(selectedMember.getTraineeId())){
                        member.setSelect(true);
                        member.setDepositId(selectedMember.getDepositId());
                        member.setCourseId(selectedMember.getCourseId());
                        member.setSelectDeposit(selectedMember.getSelectDeposit());
                        if(selectedMember.getDepositId() != null){
                            for(PrivateCourseDeposit buylog : member.getBuyLogs()){
                                buylog.setSelect(false);
                                if(buylog.getDepositId().equals(selectedMember.getDepositId())){
                                    buylog.setSelect(true);
                                    break;
                                }
                            }
                        }
                        if(selectedMember.getCourseId() != null){
                            for(PrivateCourseDeposit course : member.getCourses()){
                                course.setSelect(false);
                                if(course.getCourseId().equals(selectedMember.getCourseId())){
                                    course.setSelect(true);
                                    break;
                                }
                            }
                        }
                        isContain = true;
                    }
                }
            }
        }
    }
}
