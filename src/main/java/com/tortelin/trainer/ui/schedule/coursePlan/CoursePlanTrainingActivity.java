/*
 * Shows a running course-plan session: it lists the plan's sections, shows the time elapsed since
 * the session started, and lets the trainer end, abandon or add recordings to the session. The two
 * domain objects arrive as extras through getNewInstance and are read back in initData. initWidget
 * binds the list adapter, then fills it from the catalog. It also registers for EventBus so that
 * each UpdateTimeEvent refreshes the elapsed-time label on the main thread. Ending or abandoning
 * calls the server first, and the screen closes only after the request succeeds.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.CoursePlanSectionAdapter;
import com.tortelin.trainer.domain.coursePlan.CatalogInstance;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.event.UpdateTimeEvent;
import com.tortelin.trainer.event.studio.CancelCoursePlanEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.VideoAndPhotoActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views marked with BindView are assigned by ButterKnife.bind in setRootView, so they are null
 * until then and again after the bindings are cleared.
 */
public class CoursePlanTrainingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_recoding)
    RelativeLayout rlRecoding;
    @BindView(R.id.rl_add_recoding)
    RelativeLayout rlAddRecoding;
    CoursePlanSectionAdapter mAdapter;
    /**
     * catalogInstance supplies the section list and the start timestamp used by the timer.
     */
    CatalogInstance catalogInstance;
    /**
     * studioCourseInstance supplies the instance id for cancel, complete and new recordings, and
     * is passed whole to the summary and record-list screens.
     */
    StudioCourseInstance studioCourseInstance;

    /**
     * The extras keys used here must match the ones initData reads back. The caller must be a
     * BaseActivity, otherwise the cast below throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, StudioCourseInstance studioCourseInstance, CatalogInstance catalogInstance) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("studioCourseInstance", studioCourseInstance);
        bundle.putParcelable("catalogInstance", catalogInstance);
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showActivity(activity, CoursePlanTrainingActivity.class, bundle);
    }

    private void initUI() {
        // Without a catalog there is nothing to show, so the status background and the sections
        // are left unset.
        if (catalogInstance == null) return;
        // Builds a solid dark background with 4dp corners, converted to pixels for the current
        // screen density.
        Drawable drawableUnSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 4.0F))
                .setSolidColor(getResources().getColor(R.color.colorFont33))
                .build();
        tvStatus.setBackground(drawableUnSelect);
        mAdapter.setNewData(catalogInstance.getSections());
    }

    public void cancel() {
        // The activity closes only inside onSuccess, so after a failure the user stays on this
        // screen with the error text shown as a toast.
        CoursePlanRequest.getInstance().cancelInstance(aty, studioCourseInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                super.onFailure(errNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // tvStatus is set to null when the view bindings are cleared, so a response that
                // arrives after that is ignored rather than acting on a torn-down screen.
                if (tvStatus == null) return;
                // Posting CancelCoursePlanEvent lets any registered subscriber react to the
                // abandoned session before this screen finishes.
                EventBus.getDefault().post(new CancelCoursePlanEvent());
                finish();
            }
        });
    }

    public void complete() {
        CoursePlanRequest.getInstance().completeInstance(aty, studioCourseInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                super.onFailure(errNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                if (tvStatus == null) return;
                // On success the summary screen is opened with the same two objects, so the
                // summary continues from this session's data.
                CoursePlanSummaryActivity.getNewInstance(aty, studioCourseInstance, catalogInstance);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, both fields stay null; initUI then returns early.
        if (bundle != null) {
            studioCourseInstance = bundle.getParcelable("studioCourseInstance");
            catalogInstance = bundle.getParcelable("catalogInstance");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // This registration is paired with the unregister call in onDestroy. Without it, onEvent
        // would never receive timer ticks.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("教案详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with no data and must exist before initUI, which calls setNewData on
        // it.
        mAdapter = new CoursePlanSectionAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a section flips its expanded flag, and the full refresh below redraws
                // the list in the new state.
                mAdapter.getItem(position).setExpand(!mAdapter.getItem(position).isExpand());
                mAdapter.notifyDataSetChanged();
            }
        });

        // initUI runs last, because it needs both mAdapter and tvStatus to be ready.
        initUI();

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.course_plan_in_class);
        // Binding must follow setContentView, so that the bound ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTimeEvent event) {
        // The seconds elapsed since the catalog's start timestamp are formatted onto a second line
        // under the fixed label.
        int diffSec = DateUtils.compareSecsDiff(catalogInstance.getStartTs());
        tvName.setText("上课中\n" + DateUtils.getSecFormat(diffSec));
    }

    @OnClick({R.id.tv_status, R.id.rl_recoding, R.id.rl_add_recoding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                // The dialog gives two outcomes: its String callback ends the session through
                // complete(), and its int callback abandons it through cancel().
                UIHelper.create().getHintDialog(aty, "确认结束课程？", "确认", "放弃课程", new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        CoursePlanTrainingActivity.this.complete();
                    }

                    @Override
                    public void finish(int value) {
                        super.finish(value);
                        CoursePlanTrainingActivity.this.cancel();
                    }
                });
                break;
            case R.id.rl_add_recoding:
                // The inherited permissionCallBack is set before requestRecord() is called, so
                // that it is in place when requestRecord uses it. Its String callback opens the
                // capture screen for this instance id.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        VideoAndPhotoActivity.getNewInstance(aty, studioCourseInstance.getInstanceId(), null);
                    }
                };
                requestRecord();
                break;
            case R.id.rl_recoding:
                // Opens the list of existing recordings for this instance, passing null and false
                // as its extra arguments.
                CoursePlanRecordListActivity.getNewInstance(aty, studioCourseInstance, null, false);
                break;
        }
    }
}
