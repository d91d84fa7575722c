/*
 * Lets the trainer choose trainees for a group course from a list of trainee groups, up to
 * fixedNum people, and can tie each chosen trainee to one buy-log deposit or one course.
 * getNewInstance packs the settings, the current selection and the groups into extras, and
 * initData reads them back and builds a SelectTraineeGroupAdapter. Row taps reach this activity as
 * GroupCourseSelectTraineeEvent and GroupCourseSelectTraineeDepositEvent. The handlers change the
 * shared selectedTraineeList and the select flags on the member and deposit objects the adapter
 * displays. The search box filters the groups through sortData, and confirm posts the selection
 * back in an AddCourseSelectGroupTraineeEvent.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.group.SelectTraineeGroupAdapter;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.event.traineeGroup.AddCourseSelectGroupTraineeEvent;
import com.tortelin.trainer.event.traineeGroup.GroupCourseSelectTraineeDepositEvent;
import com.tortelin.trainer.event.traineeGroup.GroupCourseSelectTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleGroupClassTraineeForGroupActivity extends BaseActivity {


    /**
     * The handlers keep at most one entry per traineeId, removing by id before adding, so size()
     * is the count compared with fixedNum.
     */
    private List<PrivateCourseGroupMember> selectedTraineeList = new ArrayList<>();
    /**
     * Matches by id with a linear scan and returns the element of target itself, so the caller can
     * append members to it; returns null when there is no match.
     */
    public TraineeCenterGroupVO findGroup(List<TraineeCenterGroupVO> target, TraineeCenterGroupVO group) {
        for (TraineeCenterGroupVO candidate : target) {
            if (candidate.getId().equals(group.getId())) {
                return candidate;
            }
        }
        return null;
    }
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_private_group_trainee_group);
    }

    @BindView(id = R.id.iv_back, click = true)
    private ImageView iv_back;

    @BindView(id = R.id.rv)
    private RecyclerView rv;

    @BindView(id = R.id.edt_search)
    private EditText edt_search;

    @BindView(id = R.id.tv_select_trainee_num)
    private TextView tv_select_trainee_num;

    @BindView(id = R.id.btn_confirm, click = true)
    private Button btn_confirm;

    SelectTraineeGroupAdapter adapter;
    List<TraineeCenterGroupVO> traineeCenterGroupVOS;
    /**
     * A value above 0 lets the deposit handler select courses when neither month card mode nor
     * contract mode applies.
     */
    public long courseGroupId;
    public int cardType = 0;
    int fixedNum;
    boolean isTraining = false;
    /**
     * Static, so it is shared by every instance and holds the value from the most recently opened
     * screen.
     */
    public static String unit;

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseGroupId = bundle.getLong("courseGroupId");
            cardType = bundle.getInt("cardType");
            isTraining = bundle.getBoolean("isTraining");
            fixedNum = bundle.getInt("fixedNum");
            // Replaces the initial list with the caller's selection, which can be null when the
            // key is absent; the check below restores an empty list.
            selectedTraineeList = bundle.getParcelableArrayList("selectedTraineeList");
            traineeCenterGroupVOS = bundle.getParcelableArrayList("traineeCenterGroupVOS");
            unit = bundle.getString("unit");
        }
        if (selectedTraineeList == null) {
            selectedTraineeList = new ArrayList<>();
        }
        edt_search.setHint("搜索分组名称 会员姓名 手机号");
        // Each text change reruns sortData over the full, unfiltered group list.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sortData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The second argument is true for a month card or when the trainer reserves by contract;
        // the deposit handler uses the same condition to choose buy logs over courses.
        adapter = new SelectTraineeGroupAdapter(traineeCenterGroupVOS, cardType == CardType.MonthCard.value() || UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract(), isTraining, courseGroupId);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(adapter);
        setSelectTraineeNum();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    /**
     * Matches by traineeId. In contract mode it clears each buy log's flag on the given member and
     * marks the log whose depositId equals the stored one, returning at once. For example, with
     * stored depositId 7 and logs 5, 7 and 9, log 5 is cleared, log 7 is selected, and log 9 keeps
     * its old flag. It returns true for any traineeId match.
     */
    public boolean isInclude(PrivateCourseGroupMember group) {
        for (PrivateCourseGroupMember privateGroup : selectedTraineeList) {
            if (privateGroup.getTraineeId().equals(group.getTraineeId())) {
                if (UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()) {
                    for (PrivateCourseDeposit log : group.getBuyLogs()) {
                        log.setSelect(false);
                        if (privateGroup.getDepositId() != null && log.getDepositId().equals(privateGroup.getDepositId())) {
                           log.setSelect(true);
                           return true;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public boolean isSelected(Long traineeId) {
        for (PrivateCourseGroupMember privateGroup : selectedTraineeList) {
            if (privateGroup.getTraineeId().equals(traineeId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(GroupCourseSelectTraineeEvent event) {
        // The tapped member is resolved from the event's group position and member position in the
        // adapter's current data.
        PrivateCourseGroupMember data = adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos());
        if (!data.isSelect()) {
            // The same trainee can appear in several groups as separate objects, so an unselected
            // object whose id is already in the list means that trainee was picked elsewhere.
            if (isSelected(data.getTraineeId())) {
                ViewInject.toast("已选择该会员");
                return;
            }
            // With fixedNum 3 and three already chosen, a fourth pick is refused; deselecting
            // never checks the cap.
            if (selectedTraineeList.size() >= fixedNum) {
                ViewInject.toast("最多选择" + fixedNum + "人");
                return;
            }
            selectedTraineeList.add(data);
            data.setSelect(true);
        } else {
            removeSelectedTrainee(data.getTraineeId());
            data.setSelect(false);
        }
        adapter.notifyItemChanged(event.getParentPos());
        setSelectTraineeNum();
    }

    /**
     * Returns right after the removal, so the for-each loop never advances over the modified list.
     */
    public void removeSelectedTrainee(Long traineeId) {
        for (PrivateCourseGroupMember group : selectedTraineeList) {
            if (group.getTraineeId().equals(traineeId)) {
                selectedTraineeList.remove(group);
                return;
            }
        }
    }

    @Subscribe
    public void onEvent(GroupCourseSelectTraineeDepositEvent event) {
        PrivateCourseGroupMember member = adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos());
        PrivateCourseDeposit deposit = null;
        boolean isCourse = false;
        // Buy logs are used in month card or contract mode; otherwise courses are used only when
        // courseGroupId is above 0.
        if (cardType == CardType.MonthCard.value() || UserInfoManager.getInstance().getTrainer().isEnableReservePrivateCourseByBuyContract()) {
            deposit = adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos()).getBuyLogs().get(event.getChildChildPos());
        } else {
           if (courseGroupId > 0) {
               isCourse = true;
               deposit = adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos()).getCourses().get(event.getChildChildPos());
           }
        }
        if (!deposit.isSelect()) {
            // This blocks picking a deposit for a trainee who is already chosen through another
            // group's member object.
            if (!member.isSelect() && isSelected(member.getTraineeId())) {
                ViewInject.toast("已选择该会员");
                return;
            }
            if (isCourse) {
                // Switching to another course for an already chosen member clears all course flags
                // and re-adds the member with the new courseId. There is no cap check here because
                // the remove and add leave the count unchanged.
                if (member.isSelect() && member.getCourseId() != null && !member.getCourseId().equals(deposit.getCourseId())) {
                    for (PrivateCourseDeposit privateCourseDeposit : member.getCourses()) {
                        privateCourseDeposit.setSelect(false);
                    }
                    removeSelectedTrainee(member.getTraineeId());
                    member.setSelectDeposit(null);
                    member.setCourseId(deposit.getCourseId());
                    member.setSelect(true);
                    selectedTraineeList.add(member);
                    deposit.setSelect(!deposit.isSelect());
                    event.getAdapter().setNewData(member.getCourses());
                    return;
                }
                // Every other new selection must respect the cap.
                if (selectedTraineeList.size() >= fixedNum) {
                    ViewInject.toast("最多选择" + fixedNum + "人");
                    return;
                }
                // Clearing the sibling flags keeps at most one course selected per member.
                for (PrivateCourseDeposit privateCourseDeposit : adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos()).getCourses()) {
                    privateCourseDeposit.setSelect(false);
                }
            } else {
                // Same switch as for courses, keyed by depositId on the buy logs.
                if (member.isSelect() && member.getSelectDeposit() != null && !member.getSelectDeposit().getDepositId().equals(deposit.getDepositId())) {
                    for (PrivateCourseDeposit privateCourseDeposit : member.getBuyLogs()) {
                        privateCourseDeposit.setSelect(false);
                    }
                    removeSelectedTrainee(member.getTraineeId());
                    member.setSelectDeposit(deposit);
                    member.setDepositId(deposit.getDepositId());
                    member.setSelect(true);
                    selectedTraineeList.add(member);
                    deposit.setSelect(!deposit.isSelect());
                    event.getAdapter().setNewData(member.getBuyLogs());
                    return;
                }
                if (selectedTraineeList.size() >= fixedNum) {
                    ViewInject.toast("最多选择" + fixedNum + "人");
                    return;
                }
                for (PrivateCourseDeposit privateCourseDeposit : adapter.getItem(event.getParentPos()).getMembers().get(event.getChildPos()).getBuyLogs()) {
                    privateCourseDeposit.setSelect(false);
                }
            }
        }
        // The tap toggles the item, and the member's deposit, course and select fields follow the
        // new state.
        deposit.setSelect(!deposit.isSelect());
        if (deposit.isSelect()) {
            member.setSelectDeposit(deposit);
            member.setDepositId(deposit.getDepositId());
            member.setCourseId(deposit.getCourseId());
            member.setSelect(true);
        } else {
            member.setSelectDeposit(null);
            member.setCourseId(null);
            member.setDepositId(null);
            member.setSelect(false);
        }
        // Removing and then re-adding keeps a single entry per trainee and moves that entry to the
        // end of the list.
        removeSelectedTrainee(member.getTraineeId());
        if (deposit.isSelect()) {
            selectedTraineeList.add(member);
        }
        setSelectTraineeNum();
        // Rebinding the child list makes the changed flags visible.
        event.getAdapter().setNewData(isCourse ? member.getCourses() : member.getBuyLogs());
    }

    /**
     * Builds the counter text with the number in colorGreen2; for example, two chosen out of five
     * reads 已选：2/5.
     */
    public void setSelectTraineeNum() {
        String num = selectedTraineeList.size() + "";
        tv_select_trainee_num.setText("已选：");
        SpannableString ss = new SpannableString(num);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreen2)), 0,
                ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_select_trainee_num.append(ss);
        tv_select_trainee_num.append("/" + fixedNum);
    }


    /**
     * The two lists are cast to ArrayList, so callers must pass ArrayList instances of Parcelable
     * items; the activity must also be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, long courseGroupId, int cardType, String unit, boolean isTraining, List<PrivateCourseGroupMember> trainees, int fixedNum, List<TraineeCenterGroupVO> traineeCenterGroupVOS) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseGroupId", courseGroupId);
        bundle.putInt("cardType", cardType);
        bundle.putString("unit", unit);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putInt("fixedNum", fixedNum);
        bundle.putParcelableArrayList("selectedTraineeList", (ArrayList<? extends Parcelable>) trainees);
        bundle.putParcelableArrayList("traineeCenterGroupVOS", (ArrayList<? extends Parcelable>) traineeCenterGroupVOS);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassTraineeForGroupActivity.class, bundle);
    }


    /**
     * An empty query restores the original groups. A group whose name contains the query is copied
     * with all of its members. Otherwise the group is copied with only its first member whose name
     * or phone contains the query, because of the break. For example, with a query of 138, a group
     * holding two members whose phones contain 138 shows only the first of them. existGroup is
     * non-null only when two source groups share an id.
     */
    public void sortData() {
        List<TraineeCenterGroupVO> newData = new ArrayList<>();
        if (!TextUtils.isEmpty(edt_search.getText().toString())) {
            for(TraineeCenterGroupVO group : traineeCenterGroupVOS) {
                TraineeCenterGroupVO existGroup = findGroup(newData, group);
                if (group.getGroupName().contains(edt_search.getText().toString())) {
                    if (existGroup == null) {
                        TraineeCenterGroupVO newGroup = group.copy();
                        newGroup.getMembers().addAll(group.getMembers());
                        newData.add(newGroup);
                    }
                    continue;
                }
                for (PrivateCourseGroupMember member : group.getMembers()) {
                    if (member.getTraineeName().contains(edt_search.getText().toString()) || member.getTraineePhone().contains(edt_search.getText().toString())) {
                        if (existGroup == null) {
                            TraineeCenterGroupVO newGroup = group.copy();
                            newGroup.getMembers().clear();
                            newGroup.getMembers().add(member);
                            newData.add(newGroup);
                        } else {
                            existGroup.getMembers().add(member);
                        }
                        break;
                    }
                }
            }
            adapter.setNewData(newData);
        } else {
            adapter.setNewData(traineeCenterGroupVOS);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The live selection list is posted before closing; iv_back closes without posting
                // anything.
                EventBus.getDefault().post(new AddCourseSelectGroupTraineeEvent(selectedTraineeList));
                finish();
                break;
            default:
                break;
        }
    }
}
