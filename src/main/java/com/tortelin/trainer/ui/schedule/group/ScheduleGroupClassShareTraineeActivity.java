/*
 * Lets the user pick up to fixedNum trainees who share a contract for a private group course,
 * starting from a selection passed in through the Intent extras. initData reads the extras, wires
 * the list, search box and side bar, then getData loads members from the server, copies each buy
 * log's share trainee ID onto the matching course, and filterData applies the search text and
 * marks which rows are selected. selectedTraineeList is the one shared selection: list taps, the
 * group screen and EventBus events all change it, and setSelectTraineeNum keeps the counter and
 * the adapter in step. Confirming posts the selection as an AddCourseSelectGroupTraineeEvent and
 * closes the screen.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spanned;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with EventBus in initData and unregisters in onDestroy, so both onEvent
 * handlers run only while the screen exists.
 */
public class ScheduleGroupClassShareTraineeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_search)
    private EditText edt_search;
    @BindView(id = R.id.rv)
    private RecyclerView rv;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.dialog)
    private TextView dialog;
    @BindView(id = R.id.sidebar)
    private SideBar sideBar;
    @BindView(id = R.id.tv_select_trainee_num)
    private TextView tv_select_trainee_num;
    @BindView(id = R.id.tv_trainee_group, click = true)
    private TextView tv_trainee_group;
    @BindView(id = R.id.btn_confirm, click = true)
    private Button btn_confirm;
    private PrivateGroupTraineeAdapter adapter;
    /**
     * Full member list from the last successful load; filterData builds the visible list from it,
     * and findMember searches it.
     */
    private List<PrivateCourseGroupMember> dataList = new ArrayList<>();
    /**
     * Current selection. setSelectTraineeNum hands this same list to the adapter, and the onEvent
     * handler for AddCourseSelectGroupTraineeEvent can replace it with the event's list.
     */
    private List<PrivateCourseGroupMember> selectedTraineeList = new ArrayList<>();// 选择会员列表
    /**
     * Snapshot taken once in initData, before any edits, so later adds and removes on
     * selectedTraineeList do not change it.
     */
    private List<PrivateCourseGroupMember> initialSelectedTraineeList = new ArrayList<>();//原有会员列表
    long courseId;
    long courseGroupId;
    private int cardType;
    /**
     * Groups fetched once and then reused by getTraineeGroup; while it is non-empty, later taps
     * rebuild only the selection flags, not the members.
     */
    List<TraineeCenterGroupVO> traineeCenterGroupVOs = new ArrayList<>();
    /**
     * Upper limit on selectedTraineeList.size(), enforced when a row is ticked and shown as the
     * denominator of the counter.
     */
    int fixedNum;
    /**
     * When greater than zero, selected trainees are hidden from the main list and initially
     * selected ones from the groups.
     */
    int reservationTraineeNum = 0;//已预约人数
    boolean isTraining = false;
    /**
     * Gates getTraineeGroup until the member request has finished, since putTraineeIntoGroup needs
     * dataList.
     */
    boolean isLoad = false;
    /**
     * Unit label passed to the group screen; putTraineeIntoGroup sets it from the card type of
     * each member it clones, so it stays empty when no group trainee is found in dataList.
     */
    String unit="";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_private_group_trainee);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("共享合同");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        // The matching unregister is in onDestroy; without it the bus would keep delivering events
        // to a finished activity.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            courseId = bundle.getLong("courseId");
            courseGroupId = bundle.getLong("courseGroupId");
            cardType = bundle.getInt("cardType");
            fixedNum = bundle.getInt("fixedNum");
            selectedTraineeList = bundle.getParcelableArrayList("traineeWithCourses");
            reservationTraineeNum = bundle.getInt("reservationTraineeNum");
            isTraining=bundle.getBoolean("isTraining");
        }
        // Copies the elements into a separate list, so the snapshot keeps its size when
        // selectedTraineeList is edited.
        initialSelectedTraineeList.addAll(selectedTraineeList);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Side bar touches are ignored until members have loaded.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                int position = adapter.getPositionForSection(letter);
                if (position != -1) {
                    int index = adapter.getPositionForSection(position);
                    if (index != -1) {
                        rv.scrollToPosition(index);
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Tapping the empty or error view shows the loading state and retries the member request.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        edt_search.addTextChangedListener(textWatcher);
        // The third argument is true for month cards or when the trainer reserves private courses
        // by contract, the same test isInclude uses to choose between buy log and course
        // selection.
        adapter = new PrivateGroupTraineeAdapter(null, fixedNum,cardType==CardType.MonthCard.value() || UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract());
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_head:
                    case R.id.tv_name:
                        TraineeDetailActivity2.startActivity(aty, ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).getTraineeId(), "");
                        break;
                    case R.id.v_select:
                        if(!ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).isSelect()) {
                            // Capacity check only on ticking; for example with fixedNum 3 and
                            // three trainees selected, a fourth tap shows the toast and nothing
                            // changes. Unticking is always allowed.
                            if(selectedTraineeList.size()>=fixedNum){
                             ViewInject.toast("最多选择"+fixedNum+"人");
                             return;
                            }
                         // Takes the master trainee ID from the first buy log; when there are no
                         // buy logs the exception is swallowed and the member is still added, just
                         // without that ID.
                         try {
                             ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).setMasterTraineeId(ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).getBuyLogs().get(0).getShareTraineeId());
                         }catch (Exception e){

                         }
                            selectedTraineeList.add(ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position));
                            ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).setSelect(true);
                        }else{
                            // Removes by trainee ID instead of by object, because after a reload
                            // or an event the list may hold a different object for the same
                            // trainee.
                            removeSelectedTrainee(ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).getTraineeId());
                            ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).setSelect(false);
                        }
                        // Redraws every row, then refreshes the counter and the adapter's copy of
                        // the selected count.
                        ScheduleGroupClassShareTraineeActivity.this.adapter.notifyDataSetChanged();

                        setSelectTraineeNum();
                        break;
                    case R.id.v_course_detail:
                        // Opens the trainee's private class screen with 2 and the isTraining flag
                        // passed through unchanged.
                        TraineePrivateClassContainActivity.getInstance(aty, ScheduleGroupClassShareTraineeActivity.this.adapter.getItem(position).getTraineeId(), 2,isTraining);
                        break;
                }
            }
        });
        // Shows "0/fixedNum" or the passed-in count right away, before any data has arrived.
        setSelectTraineeNum();
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    /**
     * Filters on every text change, so each keystroke rebuilds and re-sorts the visible list from
     * dataList.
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

    /**
     * Builds the visible list from dataList: a member stays when the query is empty or matches
     * phone, name, the start of the stored pinyin or the pinyin initials, compared in lower case.
     * For example query "ZH" becomes "zh" and keeps a member whose namePinyin is "zhangwei".
     */
    private void filterData(String etString) {
        List<PrivateCourseGroupMember> filterDateList = new ArrayList<>();
        for (PrivateCourseGroupMember sortModel : dataList) {
            if (StringUtils.isEmpty(etString)
                    || sortModel.getTraineePhone().contains(etString.toLowerCase())
                    || sortModel.getTraineeName().toLowerCase().contains(etString.toLowerCase())
                    || sortModel.getNamePinyin().toLowerCase().startsWith(etString.toLowerCase())  // 搜索名字首拼音
                    || Cn2Spell.getPinYinHeadChar(sortModel.getTraineeName()).toLowerCase().contains(etString.toLowerCase())//名字包含拼音的首字符
                    ) {
                // isInclude also rewrites the member's buy log or course flags from the matching
                // selection entry, so the row's sub-items show the chosen contract.
                sortModel.setSelect(isInclude(sortModel));
                filterDateList.add(sortModel);
            }
        }
        //已有预约时，去掉已选中的会员
        if(reservationTraineeNum>0){
            // Iterator.remove is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<PrivateCourseGroupMember> iterator = filterDateList.iterator();
            while (iterator.hasNext()) {
                PrivateCourseGroupMember member = iterator.next();
                if (member.isSelect()) {
                    iterator.remove();
                }
            }
        }

        // setEmptyLayout reads the adapter's data, which is the filtered list, so a search with no
        // hits shows the empty view even when dataList has members.
        adapter.sortTrainees(filterDateList);
        setEmptyLayout();
    }

    /**
     * Returns true when any selected entry has the same trainee ID, comparing Long values with
     * equals rather than by reference. On a match it also marks which of the member's contracts or
     * courses is chosen.
     */
    public boolean isInclude(PrivateCourseGroupMember member) {
        for (PrivateCourseGroupMember  trainee:selectedTraineeList) {
            if(trainee.getTraineeId().equals(member.getTraineeId())){
                //月卡或按合同约私教时，按合同设置选中状态
                if(cardType==CardType.MonthCard.value()|| UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()){
                    //这里设置合同的选中状态为false
                    for(PrivateCourseDeposit courseDeposit :member.getBuyLogs()){
                        // Each buy log is cleared before it is compared; the loop stops at the
                        // first deposit ID match, and a null deposit ID on the selection leaves
                        // every visited buy log cleared.
                        courseDeposit.setSelect(false);
                        if(trainee.getDepositId()!=null){
                            if(courseDeposit.getDepositId().equals(trainee.getDepositId())){
                                courseDeposit.setSelect(true);
                                break;//找到就退出
                            }
                        }
                    }


                }else{  //按课程设置选中状态

                   // In course mode the flags are touched only when courseGroupId is positive;
                   // otherwise the member is still reported as selected with its course flags
                   // unchanged.
                   if(courseGroupId>0){
                       for(PrivateCourseDeposit courseDeposit :member.getCourses()){
                           courseDeposit.setSelect(false);
                           if(trainee.getCourseId()!=null){
                               if(courseDeposit.getCourseId().equals(trainee.getCourseId())){
                                   courseDeposit.setSelect(true);
                                   break;//找到就退出
                               }
                           }
                       }


                   }
                }
                // The return does not depend on the mode or on whether a contract or course
                // matched; being in the selection is enough.
                return true;
            }
        }
        return false;
    }

    /**
     * Loads members for courseId and courseGroupId; success replaces dataList, failure shows the
     * server message and keeps the old list.
     */
    private void getData() {
        GroupClassRequest.getInstance().sharedPrivateGroupCourseMemberList(aty, courseId, courseGroupId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isLoad and the refresh indicator are set in onFinish rather than onSuccess, so
                // they do not depend on the request's outcome.
                isLoad=true;
                mRefreshLayout.setRefreshing(false);
                setEmptyLayout();
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                dataList = JsonUtils.listObject(jsonStr, new TypeToken<List<PrivateCourseGroupMember>>() {
                }.getType());

                //重新赋值共享会员的ID
                for(PrivateCourseGroupMember member : dataList) {
                    // Members without courses are skipped, because there is nothing to overwrite
                    // for them.
                    if(member.getCourses()==null||member.getCourses().isEmpty()){
                        continue;
                    }
                    // Maps course ID to share trainee ID from the buy logs, skipping entries where
                    // either is null; if two buy logs name the same course, the later one wins.
                    Map<Long,Long> shareTraineeIdMap = new HashMap<>();
                    if(member.getBuyLogs()!=null){//共享的合同
                      for(PrivateCourseDeposit courseDeposit:member.getBuyLogs()){
                          if(courseDeposit.getCourseId()!=null&&courseDeposit.getShareTraineeId()!=null) {
                              shareTraineeIdMap.put(courseDeposit.getCourseId(), courseDeposit.getShareTraineeId());
                          }
                      }
                    }

                   //用合同中的共享会员ID覆盖对应课程的共享会员ID
                    for(PrivateCourseDeposit deposit : member.getCourses()){
                        // Example: a buy log with courseId 7 and shareTraineeId 42 sets 42 on the
                        // course with courseId 7, while a course 8 with no buy log keeps its own
                        // share trainee ID.
                        if(deposit.getCourseId()!=null){
                            Long shareTraineeId=shareTraineeIdMap.get(deposit.getCourseId());
                            if(shareTraineeId!=null){
                                deposit.setShareTraineeId(shareTraineeId);
                            }
                        }
                    }

                }




                // Re-applies the current search text so a pull to refresh keeps the filter and the
                // selection marks.
                filterData(edt_search.getText().toString());
            }
        });
    }

    /**
     * Empty state is chosen from the adapter's current rows, not from dataList.
     */
    private void setEmptyLayout() {
        if (adapter.getData().size() > 0) {
            mEmptyLayout.dismiss();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data_hint));
        }
    }

    /**
     * Pull to refresh reloads members only; the cached groups in traineeCenterGroupVOs are not
     * refetched.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trainee_group:
                getTraineeGroup();
                break;
            case R.id.btn_confirm:

                // Posts the live selection list; this activity is still registered at this point,
                // so its own onEvent for this event type also runs before finish.
                EventBus.getDefault().post(new AddCourseSelectGroupTraineeEvent(selectedTraineeList));
                finish();
                break;
        }
    }

    /**
     * Opens the group picker. Groups are fetched once, sorted, stripped of initially selected
     * trainees when bookings exist, filled with member data and marked with the current selection
     * before the next screen starts.
     */
    private void getTraineeGroup() {
        if (!isLoad) {
            ViewInject.toast("请稍候");
            return;
        }
        // Cached path: only the selection flags are recomputed, so edits made since the first
        // fetch are still reflected.
        if (traineeCenterGroupVOs.size() > 0) {
            setSelectStatus();
            ScheduleGroupClassTraineeForGroupActivity.getNewInstance(aty, courseGroupId, cardType,unit,isTraining, selectedTraineeList,fixedNum, traineeCenterGroupVOs);
            return;
        }
        showProgressDialog();
        // The empty string is passed as the query argument of queryTraineeGroups.
        TraineeGroupRequest.getInstance().queryTraineeGroups(aty, "", new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                // Skips parsing and navigation when the activity is already closing by the time
                // the response arrives.
                if(isFinishing()){
                    return;
                }
                // An empty result leaves the cache empty, so the next tap sends the request again.
                traineeCenterGroupVOs = JsonUtils.arrayListObject(jsonStr, new TypeToken<List<TraineeCenterGroupVO>>() {
                }.getType());
                if (traineeCenterGroupVOs.size() == 0) {
                    ViewInject.toast("暂无分组，请到首页“会员分组”添加");
                    return;
                }
                // Sorts groups by their name letter using a Chinese locale Collator rather than
                // plain String order.
                Collections.sort(traineeCenterGroupVOs, new Comparator<TraineeCenterGroupVO>() {
                    private Collator collator = Collator.getInstance(Locale.CHINA);

                    public int compare(TraineeCenterGroupVO obj, TraineeCenterGroupVO otherObj) {
                        return collator.compare(obj.getGroupNameLetter(), otherObj.getGroupNameLetter());
                    }
                });
                // With existing bookings, trainees from the original selection are dropped from
                // every group. This uses initialSelectedTraineeList, not the current list, so
                // trainees picked on this screen stay listed in groups. It matches filterData,
                // which hides selected trainees from the main list.
                if(reservationTraineeNum>0){
                    for(TraineeCenterGroupVO centerGroupVO : traineeCenterGroupVOs) {
                        Iterator<TraineeBase> iterator = centerGroupVO.getTrainees().iterator();
                        while (iterator.hasNext())
                        {
                            TraineeBase base = iterator.next();
                            for(PrivateCourseGroupMember member : initialSelectedTraineeList) {
                                if(member.getTraineeId().equals(base.getTraineeId())){
                                    iterator.remove();
                                    break;
                                }
                            }
                        }

                    }
                }
                // Members must be placed into groups before setSelectStatus runs, since that
                // method only walks group members.
                putTraineeIntoGroup();
                setSelectStatus();
                ScheduleGroupClassTraineeForGroupActivity.getNewInstance(aty, courseGroupId, cardType, unit,isTraining, selectedTraineeList,fixedNum, traineeCenterGroupVOs);
            }
        });
    }


    /**
     * Fills each group's members from its trainee list: trainees found in dataList get a clone
     * with all selection cleared, the others get a bare member with ID, name, photo and phone.
     * Groups left without members are then removed.
     */
    private void putTraineeIntoGroup() {
        for (TraineeCenterGroupVO centerGroupVO : traineeCenterGroupVOs) {
            for (TraineeBase trainee : centerGroupVO.getTrainees()) {
                if(trainee==null){
                  continue;
                }
                PrivateCourseGroupMember member = findMember(trainee.getTraineeId());
                if (member != null) {
                    PrivateCourseGroupMember groupMember=null;
                    try {
                         // Clearing select, deposit, course and buy log flags on the clone keeps
                         // the group screen's marks separate from the main list until
                         // setSelectStatus sets them again; if cloning throws, the trainee is left
                         // out of the group.
                         groupMember = member.clone();
                        groupMember.setSelect(false);
                        groupMember.setDepositId(null);
                        groupMember.setCourseId(null);
                        groupMember.setSelectDeposit(null);
                        for(PrivateCourseDeposit courseDeposit :groupMember.getBuyLogs()){
                            courseDeposit.setSelect(false);
                        }
                        // Times cards use "节" and other card types use "天"; each clone overwrites
                        // unit, so the last cloned member decides.
                        unit = (groupMember.getCardType() == CardType.TimesCard.value()) ? "节" : "天";
                        centerGroupVO.getMembers().add(groupMember);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Trainees not in dataList still appear in the group, just without buy logs or
                    // courses.
                    PrivateCourseGroupMember groupMember = new PrivateCourseGroupMember();
                    groupMember.setTraineeId(trainee.getTraineeId());
                    groupMember.setTraineeName(trainee.getTraineeName());
                    groupMember.setTraineePhoto(trainee.getTraineePhoto());
                    groupMember.setTraineePhone(trainee.getTraineePhone());
                    centerGroupVO.getMembers().add(groupMember);
                }
            }
        }
        // Only groups whose trainee list held no non-null entries end up empty here, including
        // groups emptied by the booking filter in getTraineeGroup.
        for (Iterator<TraineeCenterGroupVO> it = traineeCenterGroupVOs.iterator(); it.hasNext(); ) {
            if (it.next().getMembers().size() == 0) {
                it.remove();
            }
        }
    }

    /**
     * Linear search for the first member with an equal trainee ID; returns null when none matches,
     * including for a null ID.
     */
    private PrivateCourseGroupMember findMember(Long traineeId) {
        for (PrivateCourseGroupMember member : dataList) {
            if (member.getTraineeId().equals(traineeId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Rebuilds group selection from selectedTraineeList in two passes: first every group member is
     * reset, then each selected trainee's deposit, course and selected contract are copied onto
     * the matching group member.
     */
    private void setSelectStatus() {
        // The reset clears select, depositId, selectDeposit and all buy log and course flags;
        // courseId is left as it is.
        for (TraineeCenterGroupVO centerGroupVO : traineeCenterGroupVOs) {
            for (PrivateCourseGroupMember masterTrainee : centerGroupVO.getMembers()) {
                masterTrainee.setSelect(false);
                masterTrainee.setDepositId(null);
                masterTrainee.setSelectDeposit(null);
                for(PrivateCourseDeposit courseDeposit : masterTrainee.getBuyLogs()){
                    courseDeposit.setSelect(false);
                }
                for(PrivateCourseDeposit courseDeposit : masterTrainee.getCourses()){
                    courseDeposit.setSelect(false);
                }
            }
        }
        // The find flag is checked between groups, so a trainee in several groups is marked only
        // in the first group in sorted order.
        for (PrivateCourseGroupMember member : selectedTraineeList) {
            boolean find = false;
            for (TraineeCenterGroupVO centerGroupVO : traineeCenterGroupVOs) {
                // Checked at the group level, so duplicates of one trainee inside the same group
                // are all marked.
                if (find) {
                    break;
                }
                for (PrivateCourseGroupMember masterTrainee : centerGroupVO.getMembers()) {
                    if (masterTrainee.getTraineeId().equals(member.getTraineeId())) {
                        masterTrainee.setSelect(true);
                        masterTrainee.setDepositId(member.getDepositId());
                        masterTrainee.setCourseId(member.getCourseId());
                        masterTrainee.setSelectDeposit(member.getSelectDeposit());
                        if(member.getDepositId()!=null) {
                            for (PrivateCourseDeposit courseDeposit : masterTrainee.getBuyLogs()) {
                                courseDeposit.setSelect(false);
                                if (courseDeposit.getDepositId().equals(member.getDepositId())) {
                                    courseDeposit.setSelect(true);
                                    break;//找到就退出
                                }
                            }
                        }
                        if(member.getCourseId()!=null) {
                            for (PrivateCourseDeposit courseDeposit : masterTrainee.getCourses()) {
                                courseDeposit.setSelect(false);
                                if (courseDeposit.getCourseId().equals(member.getCourseId())) {
                                    courseDeposit.setSelect(true);
                                    break;//找到就退出
                                }
                            }
                        }
                        find = true;
                    }
                }
            }
        }
    }

    /**
     * Removes only the first entry with an equal trainee ID; an unknown ID leaves the list
     * unchanged.
     */
    public void removeSelectedTrainee(Long traineeId) {
        for (PrivateCourseGroupMember member : selectedTraineeList) {
            if (member.getTraineeId().equals(traineeId)) {
                // Returning right after remove stops the for-each loop before its iterator can
                // throw ConcurrentModificationException.
                selectedTraineeList.remove(member);
                return;
            }
        }
    }

    /**
     * Writes the counter as "已选：" plus the count in green and "/fixedNum", for example "已选：2/5"
     * with only the 2 coloured.
     */
    public void setSelectTraineeNum() {
        String num = "" + selectedTraineeList.size();
        tv_select_trainee_num.setText("已选：");
        SpannableString spannableString = new SpannableString(num);
        // The span covers the whole number string, so multi-digit counts are fully coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreen2)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_select_trainee_num.append(spannableString);
        tv_select_trainee_num.append("/"+fixedNum);
        // Gives the adapter both the count and the list object itself, so the adapter sees later
        // in-place adds and removes.
        adapter.setSelectedNum(selectedTraineeList.size());
        adapter.setSelectedTraineeList(selectedTraineeList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher and the EventBus registration made in initData.
        edt_search.removeTextChangedListener(textWatcher);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a selection from another screen and makes it the live list.
     */
    @Subscribe
    public void onEvent(AddCourseSelectGroupTraineeEvent event) {
        // Replaces the reference, so the adapter keeps the old list until setSelectTraineeNum
        // hands over the new one.
        selectedTraineeList = event.getSelectedTraineeList();
        setSelectTraineeNum();
        // Re-filtering sets row flags and contract marks to match the new selection.
        filterData(edt_search.getText().toString());
    }

    /**
     * Replaces any existing entry for the trainee with the event's member, so each trainee appears
     * once; a deselect event just removes it.
     */
    @Subscribe
    public void onEvent(PrivateGroupCourseBuyLogSelectEvent event) {
        // Runs before the add, so a reselect with a different contract swaps the entry instead of
        // duplicating it.
        removeSelectedTrainee(event.getPrivateCourseGroupMember().getTraineeId());
        if (event.isSelect()) {
            selectedTraineeList.add(event.getPrivateCourseGroupMember());
        }
        setSelectTraineeNum();
    }

    /**
     * Starts the screen with the extras initData reads, under the same keys; aty must be a
     * BaseActivity, and courseId is unboxed, so it must not be null.
     */
    public static void getNewInstance(Activity aty,
                                      Long courseId,long courseGroupId,
                                      int cardType,
                                      List<PrivateCourseGroupMember> selectedTraineeList,
                                      int fixedNum,
                                      int reservationTraineeNum,
                                      boolean isTraining) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseId", courseId);
        bundle.putLong("courseGroupId", courseGroupId);
        bundle.putInt("cardType", cardType);
        bundle.putInt("fixedNum", fixedNum);
        bundle.putInt("reservationTraineeNum", reservationTraineeNum);
        bundle.putBoolean("isTraining", isTraining);
        // The cast requires the caller to pass an ArrayList whose elements are Parcelable; any
        // other List type throws ClassCastException here.
        bundle.putParcelableArrayList("traineeWithCourses", (ArrayList<? extends Parcelable>) selectedTraineeList);
        ((BaseActivity) aty).showActivity(aty, ScheduleGroupClassShareTraineeActivity.class, bundle);
    }

}
