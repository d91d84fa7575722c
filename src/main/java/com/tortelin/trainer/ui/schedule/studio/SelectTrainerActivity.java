/*
 * Lists trainers and reassigns one course instance to the trainer the user picks. getData loads
 * the trainer list, drops entries that do not fit the current user's identify value, and fills the
 * adapter and the headcount. A tap opens a confirmation dialog whose callback calls
 * substitutePrivateGroupCourse, which sends the change, posts refresh events on the default
 * EventBus and closes the screen. courseInstanceId comes from the extras read in initData and is
 * used only by that change request.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.SelectTrainerAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Account;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.SubstituteEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 选择教练 页面
 */
public class SelectTrainerActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rv)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.tv_total_member)
    private TextView tv_total_member;

    SelectTrainerAdapter adapter;

    /**
     * Shared by the adapter at creation and by the tap handler; getData replaces it with the
     * parsed list, and the tap handler indexes into whichever list it holds at that moment.
     */
    List<Account> datas = new ArrayList<>();

    long courseInstanceId;

    private void getData() {
        ServerApiManager.getInstance().getTrainerList(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                datas = JsonUtils.arrayListObject(content, new TypeToken<List<Account>>() {
                }.getType());

                // Filters in place through the iterator, which avoids
                // ConcurrentModificationException. With identify 0 a trainer whose
                // getPersonalCourse is false is removed; with identify 1 one whose getTrainCourse
                // is false is removed; any other identify value keeps every trainer.
                Iterator<Account> iterator = datas.iterator();
                while (iterator.hasNext()){
                    Account item = iterator.next();
                    if(PreferUtils.getIdentify(AppContext.mCtx) == 0 && !item.getPersonalCourse()){
                        iterator.remove();
                        continue;
                    }else if(PreferUtils.getIdentify(AppContext.mCtx) == 1 && !item.getTrainCourse()){
                        iterator.remove();
                    }
                }

                adapter.setNewData(datas);
                // Shows the count after filtering: for example 4 parsed trainers with 1 removed
                // gives 教练团队 共3人.
                tv_total_member.setText("教练团队 共" + (datas == null ? 0 : datas.size()) + "人");
            }
        });
    }

    public static void getNewInstance(Activity activity, long courseInstanceId) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseInstanceId", courseInstanceId);
        ((BaseActivity) activity).showActivity(activity, SelectTrainerActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to 0 when the extra is missing; with no extras at all the field also
            // stays 0.
            courseInstanceId = bundle.getLong("courseInstanceId", 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("教练列表");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new SelectTrainerAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position is outside the current list.
                if (datas == null || position >= datas.size()) {
                    return;
                }

                // The dialog's CallBack.finish runs the substitution with the tapped trainer's id;
                // that finish belongs to the callback, not to the activity.
                UIHelper.create().getHintDialog(aty, "确认由" + datas.get(position).getName() + "代上？", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        substitutePrivateGroupCourse(datas.get(position).getId());
                    }
                });
            }
        });

        getData();
        // Runs before the request returns, so it shows the size of the initial list, 0 on first
        // open, until onSuccess rewrites it.
        tv_total_member.setText("教练团队 共" + (datas == null ? 0 : datas.size()) + "人");
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.select_trainer_list);
    }

    /**
     * Asks the server to give courseInstanceId to newOwnerId behind a progress dialog that both
     * outcomes dismiss; on failure the server message is toasted and the screen stays open.
     */
    public void substitutePrivateGroupCourse(long newOwnerId) {
        showProgressDialog();
        ServerApiManager.getInstance().changeTrainer(aty, courseInstanceId, newOwnerId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                ViewInject.toast("设置成功");

                // Both events go out before the screen closes so other screens can refresh with
                // the new trainer; the second carries null.
                EventBus.getDefault().post(new SubstituteEvent());
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));

                SelectTrainerActivity.this.finish();
            }
        });
    }
}
