/*
 * Lists the center's trainers, taken from the "data" extra or, when that is absent, fetched from
 * the server. sortData then keeps only trainers other than the signed-in one, with invite status 5
 * and the course flag that matches the user's identify value. Browse mode shows a title bar and a
 * head count. Choose mode, set by the "isChoose" extra, shows a search box that filters by name or
 * phone, and tapping a trainer checks for a time conflict on courseInstanceId. After that check,
 * the trainer is either posted as a SelectTrainerEvent when ScheduleSubstituteTrainerActivity is
 * on the stack, or set as substitute through substitutePrivateGroupCourse.
 */
package com.tortelin.trainer.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TeamMemberAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.CenterTrainer;
import com.tortelin.trainer.domain.FitnessCenterInfo;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.SelectTrainerEvent;
import com.tortelin.trainer.event.SubstituteEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.schedule.ScheduleSubstituteTrainerActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamMemberActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_total_member)
    private TextView tv_total_member;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.iv_back)
    private ImageView iv_back;
    @BindView(id = R.id.edt_search)
    private ClearEditText edt_search;
    /**
     * Created in initWidget. Both filter and the fetch callback replace its data, so they rely on
     * it existing.
     */
    TeamMemberAdapter adapter;
    /**
     * Holds the list after sortData. filter always searches this full list, not the subset the
     * adapter shows.
     */
    List<CenterTrainer> datas;
    private FitnessCenterInfo fitnessCenterInfo;
    @BindView(id = R.id.rl_search)
    private RelativeLayout rl_search;
    boolean isChoose = false;//是否为点击选择页
    /**
     * The course the substitute is for. It is 0 when the screen is opened through getBundle or the
     * overload without it.
     */
    long  courseInstanceId;
    boolean isPrivateGroupCourse;//是否是私教组合课

    private void filter() {
        // An empty query restores the whole list.
        if (TextUtils.isEmpty(edt_search.getText().toString())) {
            adapter.setNewData(datas);
            return;
        }
        List<CenterTrainer> backList = new ArrayList<>();
        if (datas != null) {
            for (CenterTrainer trainer : datas) {
                // A case-sensitive substring match on name or phone, so the query 0011 keeps any
                // trainer whose phone contains 0011. A null datas yields an empty list.
                if (trainer.getName().contains(edt_search.getText().toString()) || trainer.getPhone().contains(edt_search.getText().toString())) {
                    backList.add(trainer);
                }
            }
        }
        adapter.setNewData(backList);
    }


    /**
     * @param data 教练列表
     */
    public static Bundle getBundle(ArrayList<CenterTrainer> data, boolean isChoose) {
        // Unlike getNewInstance, it leaves the launch to the caller and puts no courseInstanceId,
        // so the course id reads as 0.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        bundle.putBoolean("isChoose", isChoose);
        return bundle;
    }

    /**
     * @param data 教练列表
     */
    public static void getNewInstance(Activity aty, ArrayList<CenterTrainer> data, boolean isChoose) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        bundle.putBoolean("isChoose", isChoose);
        ((BaseActivity) aty).showActivity(aty, TeamMemberActivity.class, bundle);
    }

    /**
     * @param data 教练列表
     */
    public static void getNewInstance(Activity aty, ArrayList<CenterTrainer> data, boolean isChoose,long courseInstanceId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        bundle.putBoolean("isChoose", isChoose);
        // Only this overload supplies the course id that validateTrainerTimeConflict and
        // substitutePrivateGroupCourse send.
        bundle.putLong("courseInstanceId",courseInstanceId);
        ((BaseActivity) aty).showActivity(aty, TeamMemberActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        datas = getIntent().getParcelableArrayListExtra("data");
        // With no list passed in, the list is loaded from the server, then sorted and pushed into
        // the adapter in onSuccess.
        if(datas==null){
            getFitnessCenter();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isChoose = bundle.getBoolean("isChoose");
            courseInstanceId = bundle.getLong("courseInstanceId",0);
        }
        // Choose mode swaps the title bar and count for the search row, which has its own back
        // button.
        if (isChoose) {
            Utils.setWhiteTheme(aty);
            rl_search.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            tv_total_member.setVisibility(View.GONE);
            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Refilters from the full list after every edit, so deleting characters widens
                    // the results again.
                    filter();
                }
            });
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            rl_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_member);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //排序
        sortData();
        // sortData has just narrowed the passed-in list, so the adapter starts with that list, or
        // with null while it is still being fetched.
        adapter = new TeamMemberAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        if (isChoose) {
            // Only choose mode reacts to taps. In browse mode the list cannot be tapped to pick.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    validateTrainerTimeConflict((CenterTrainer) adapter.getItem(position));

                }
            });
        }

        // Counts the list after sortData: for example, 3 kept trainers give 教练团队 共3人. A null list
        // counts as 0.
        tv_total_member.setText("教练团队 共" + (datas == null ? 0 : datas.size()) + "人");
    }

    /**
     * 获取连锁店信息(健身中心)
     */
    private void getFitnessCenter() {
        ServerApiManager.getInstance().getFitnessCenter(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                fitnessCenterInfo = JsonUtils.object(t, FitnessCenterInfo.class);
                // A missing trainer list is treated as bad data: a toast is shown and the screen
                // closes.
                if (fitnessCenterInfo != null && fitnessCenterInfo.getTrainers().getData() != null) {
                    datas = fitnessCenterInfo.getTrainers().getData();
                    // Fetched data goes through the same sortData filter as passed-in data before
                    // reaching the adapter.
                    sortData();
                    adapter.setNewData(datas);
                } else {
                    ViewInject.toast("数据错误");
                    finish();
                }
                tv_total_member.setText("教练团队 共" + (datas == null ? 0 : datas.size()) + "人");
            }
        });
    }

    public void sortData() {
        // Builds a new list instead of removing items in place, so the list the caller passed is
        // not altered by this method.
        if (datas == null) return;
        List<CenterTrainer> dataList = new ArrayList<>();
        for (CenterTrainer trainer : datas) {
            // Keeps only trainers whose id differs from the signed-in trainer's and whose invite
            // status is 5. The ids are compared with longValue because != on two Long objects
            // compares identity, not value.
            if (trainer.getId().longValue() != UserInfoManager.getInstance().getTrainer().getId().longValue() && trainer.getInviteStatus().intValue() == 5) {
                // Identify 0 keeps trainers with the personal course flag; any other value keeps
                // those with the train course flag. For example, take 4 trainers where one is the
                // signed-in trainer, one has another status, and only one of the other two has
                // personalCourse: identify 0 leaves 1.
                if (PreferUtils.getIdentify(AppContext.mCtx) == 0) { //私教
                    if (trainer.getPersonalCourse()) {
                        dataList.add(trainer);
                    }
                } else //教练
                {
                    if (trainer.getTrainCourse()) {
                        dataList.add(trainer);
                    }
                }

            }
        }
        datas = dataList;
    }

    /**
     * 验证代理教练时间冲突
     */
    private void validateTrainerTimeConflict(CenterTrainer centerTrainer) {
        // The progress dialog is dismissed in both callbacks, after the check that the activity is
        // still alive.
        showProgressDialog();
        ServerApiManager.getInstance().validateTrainerTimeConflict(aty, courseInstanceId, centerTrainer.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                dialogDismiss();
                // A failure whose message contains 确认添加 opens a confirm dialog that lets the user
                // go ahead anyway. Any other failure, including one with an empty message, is only
                // shown as an error.
                if (TextUtils.isEmpty(strMsg) || !strMsg.contains("确认添加")) {
                    ViewInject.toastError(strMsg);
                } else {
                    UIHelper.create().getHintDialog(aty, strMsg, "确认", "取消", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            // When ScheduleSubstituteTrainerActivity is open, the choice is handed
                            // back to it as an event instead of being saved here.
                            if (KJActivityStack.create().findActivity(ScheduleSubstituteTrainerActivity.class) == null) {
                                substitutePrivateGroupCourse(centerTrainer.getId());
                            } else {
                                EventBus.getDefault().post(new SelectTrainerEvent(centerTrainer));
                                aty.finish();
                            }

                        }
                    });
                }

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();

                // With no conflict and no substitute screen, the user confirms before the course
                // is updated. When the substitute screen is open, the trainer is returned at once
                // without asking.
                if (KJActivityStack.create().findActivity(ScheduleSubstituteTrainerActivity.class) == null) {
                    UIHelper.create().getHintDialog(aty, "确认由" + centerTrainer.getName() + "代上？", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            substitutePrivateGroupCourse(centerTrainer.getId());
                        }
                    });
                } else {
                    EventBus.getDefault().post(new SelectTrainerEvent(centerTrainer));
                    finish();
                }
            }
        });
    }

    /**
     * 私教课设置代理教练
     */
    public void substitutePrivateGroupCourse(long trainerId){
        // Sends courseInstanceId with the chosen trainer's id. On success it posts SubstituteEvent
        // and a CourseReservationRefreshEvent built with null, then closes. A failure only shows a
        // toast and keeps the list open.
        GroupClassRequest.getInstance().substitutePrivateGroupCourse(aty, courseInstanceId, trainerId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("设置成功");
                EventBus.getDefault().post(new SubstituteEvent());
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                finish();
            }
        });
    }
}
