/*
 * Shows one course instance's lesson plan and moves it forward by its status. After the layout is
 * bound, initData reads the instance from the extras and fetches its catalog instance. The
 * response fills an expandable section list and a header whose button text and status tag follow
 * the status. A running plan redirects to the training screen. The bottom button starts an
 * unexecuted plan through the server or opens the summary screen for any other status.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tortelin.trainer.enums.studio.CatalogInstanceStatus;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

/**
 * 开始上课
 */

public class CoursePlanStartActivity extends BaseActivity {

    StudioCourseInstance studioCourseInstance;
    //课程安排
    CatalogInstance catalogInstance;
    /**
     * Holds the sections of the loaded plan. Taps flip each section's expand flag in place.
     */
    CoursePlanSectionAdapter mAdapter;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.el)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_course_plan_info)
    RelativeLayout rlCoursePlanInfo;

    @Override
    public void setRootView() {
        setContentView(R.layout.course_plan_start);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studioCourseInstance = bundle.getParcelable("studioCourseInstance");
        }
        // Loads right after reading the extras, so studioCourseInstance must be present or the id
        // lookup fails.
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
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
        mAdapter = new CoursePlanSectionAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                mAdapter.getItem(i).setExpand(!mAdapter.getItem(i).isExpand());
                // A full refresh redraws every row after the tapped section's expand flag changes.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void start() {
        showProgressDialog();
        // Asks the server to start this instance. The response body is the updated catalog
        // instance that is handed on to the training screen.
        CoursePlanRequest.getInstance().startInstance(aty, studioCourseInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Views are null once unbound, so a reply arriving after the screen closes does
                // nothing.
                if (tvStatus == null) {
                    return;
                }
                CatalogInstance catalogInstance = JsonUtils.object(t, CatalogInstance.class);
                CoursePlanTrainingActivity.getNewInstance(aty, studioCourseInstance, catalogInstance);
                // Closes this screen so going back from training skips the pre-start page.
                aty.finish();
            }
        });
    }

    private void initUI() {
        // Stays silent before the plan loads. Each status sets its own button and tag, and a
        // status outside these four leaves the layout defaults.
        if (catalogInstance != null) {
            //按钮显示
            if (catalogInstance.getStatus() == CatalogInstanceStatus.Unexecute.value()) {
                //未执行
                tvStart.setText("开始上课");
                tvStatus.setVisibility(View.GONE);
            } else if (catalogInstance.getStatus() == CatalogInstanceStatus.Executing.value()) {
                //跳转执行中界面
                CoursePlanTrainingActivity.getNewInstance(aty, studioCourseInstance, catalogInstance);
                // The header fields below are still set after finish, but the screen is already
                // closing.
                finish();
            } else if (catalogInstance.getStatus() == CatalogInstanceStatus.Finished.value()) {
                tvStart.setText("点评");
                tvStatus.setText("待评价");
                Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 4)).setSolidColor(getResources().getColor(R.color.colorYellow2)).build();
                tvStatus.setBackground(drawable);
            } else if (catalogInstance.getStatus() == CatalogInstanceStatus.Summed.value()) {
                tvStatus.setText("已完成");
                Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 4)).setSolidColor(getResources().getColor(R.color.colorGreen2)).build();
                tvStatus.setBackground(drawable);
                tvStart.setText("查看点评");
            }
            tvName.setText(catalogInstance.getPlanName());
            tvDetail.setText("时长：" + catalogInstance.getDuration() + "分钟　　教案：" + catalogInstance.getCatalogName());
            if (TextUtils.isEmpty(catalogInstance.getDescription())) {
                tvComment.setText("暂无备注");
            } else {
                tvComment.setText(catalogInstance.getDescription());
            }

        }
    }

    public void getData() {
        CoursePlanRequest.getInstance().getInstance(aty, studioCourseInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
                // A failed load passes null data to the base helper so the empty layout can show
                // in place of the plan.
                setNoDataUI(mEmptyLayout, "", "", null);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the reply when the views are already unbound.
                if (tvStatus == null) {
                    return;
                }
                catalogInstance = JsonUtils.object(t, CatalogInstance.class);
                // Fills the section list before initUI, which may redirect and finish for a
                // running plan.
                mAdapter.setNewData(catalogInstance.getSections());
                initUI();
                mEmptyLayout.dismiss();

            }
        });
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // Ignores taps until the plan has loaded, since both branches need its status.
        if (catalogInstance == null) {
            return;
        }
        // Only an unexecuted plan goes through the server start call. Finished and summed plans,
        // and any other status, open the summary screen.
        if (catalogInstance.getStatus() == CatalogInstanceStatus.Unexecute.value()) {
            //开始执行课程
            start();
        } else {
            //跳转汇总界面
            CoursePlanSummaryActivity.getNewInstance(aty, studioCourseInstance, catalogInstance);

        }
    }

    public static void getNewInstance(Activity activity, StudioCourseInstance studioCourseInstance) {
        Bundle bundle = new Bundle();
        // Uses the key that initData reads, and the calling activity must be a BaseActivity for
        // the cast.
        bundle.putParcelable("studioCourseInstance", studioCourseInstance);
        ((BaseActivity) activity).showActivity(activity, CoursePlanStartActivity.class, bundle);
    }
}
