/*
 * Shows one homework's detail to a trainer: its name, text, author and time, its attached photos
 * or videos, and its trainees split over three tabs (pending review, reviewed, not submitted).
 * initData reads the homework id, subscribes to EventBus and requests the detail. onSuccess fills
 * the header, writes each tab's count into its label, loads the materials grid and shows the list
 * for the selected tab. The loaded HomeworkDetail is kept in a field, so a tab switch can pick
 * another list without a new request, and a RefreshHomeworkTraineeListEvent repeats the whole
 * request. The response handler uses both adapters, so it relies on initWidget having created them
 * first.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkTraineeAdapter;
import com.tortelin.trainer.domain.homework.HomeworkDetail;
import com.tortelin.trainer.event.homework.RefreshHomeworkTraineeListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：作业详情界面
 */
public class HomeworkDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.el)
    EmptyLayout el;
    /**
     * Read from the extras; Bundle.getLong gives 0 when the key is absent, and the field stays
     * null only if the intent carries no extras at all.
     */
    Long homeworkId;
    /**
     * Null until the first successful response; the tab listener checks it, so switching tabs
     * before loading only records the position.
     */
    HomeworkDetail homeworkDetail;
    PhotoAdapter mPhotoAdapter;
    HomeworkTraineeAdapter mHomeworkTraineeAdapter;

    /**
     * homeworkId is unboxed by putLong, so passing null throws a NullPointerException; the
     * activity argument must be a BaseActivity for the cast to succeed.
     */
    public static void getNewInstance(Activity activity, Long homeworkId) {
        Bundle bundle = new Bundle();
        bundle.putLong("homeworkId", homeworkId);
        ((BaseActivity) activity).showActivity(activity, HomeworkDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Pairs with the unregister in onDestroy; while registered, onEvent receives refresh
        // events.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            homeworkId = getIntent().getExtras().getLong("homeworkId");
        }
        getData();
    }

    private void getData() {
        // The same request runs on first load and on every refresh event, and each response
        // rebuilds all views from scratch.
        CoursePlanRequest.getInstance().getHomework(aty, homeworkId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The whole detail object is replaced, so a refresh discards the previous counts
                // and lists instead of merging with them.
                homeworkDetail = JsonUtils.object(t, HomeworkDetail.class);
                tvName.setText(homeworkDetail.getHomework().getName());
                tvContent.setText(homeworkDetail.getHomework().getContent());
                tvDate.setText(homeworkDetail.getHomework().getTrainerName() + " 布置于" + homeworkDetail.getHomework().getCreateTimeStr());

                // Each label is a fixed caption plus its list size; for example, four pending
                // trainees give "待批改 4". The tab order set up in initWidget must match pending,
                // revised, uncommitted here and in showTrainees.
                tl.getTabAt(0).setText("待批改 " + homeworkDetail.getPending().size());
                tl.getTabAt(1).setText("已批改 " + homeworkDetail.getRevised().size());
                tl.getTabAt(2).setText("未提交 " + homeworkDetail.getUncommitted().size());

                mPhotoAdapter.setNewData(homeworkDetail.getHomework().getMaterials());
                // Uses whichever tab is selected now, so a refresh keeps the user on the same tab
                // instead of jumping back to the first.
                showTrainees(tl.getSelectedTabPosition());
            }
        });
    }

    /**
     * Shows the loaded trainees of the tab at position, and the empty layout when it has none.
     */
    private void showTrainees(int position) {
        // Any position other than 0 or 1 falls through to the not-submitted list, including -1
        // when no tab is selected.
        if (position == 0) {
            mHomeworkTraineeAdapter.setNewData(homeworkDetail.getPending());
        } else if (position == 1) {
            mHomeworkTraineeAdapter.setNewData(homeworkDetail.getRevised());
        } else {
            mHomeworkTraineeAdapter.setNewData(homeworkDetail.getUncommitted());
        }
        setNoDataUI(el, "", "", mHomeworkTraineeAdapter.getData());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("作业详情");
        // The first tab is selected as it is added, before any listener exists, so no
        // onTabSelected call reaches the trainee adapter, which is created further down. Adding
        // the listener earlier would call setPos on a null adapter.
        tl.addTab(tl.newTab().setText("待批改"), true);
        tl.addTab(tl.newTab().setText("已批改"));
        tl.addTab(tl.newTab().setText("未提交"));
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter gets the position even before data arrives, so rows bound later know
                // which tab they belong to.
                mHomeworkTraineeAdapter.setPos(tab.getPosition());
                if (null != homeworkDetail) {
                    showTrainees(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPhotoAdapter = new PhotoAdapter(null);
        // Materials show in four columns, with 3dp gaps converted to pixels for the screen
        // density.
        rvImage.setLayoutManager(new GridLayoutManager(aty, 4));
        rvImage.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 3), DensityUtils.dip2px(aty, 3)));
        rvImage.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_photo:
                        // An item with a non-empty video URL opens the player; otherwise its fUrl
                        // opens as an image. A photo entry is therefore recognised by having no
                        // vUrl.
                        if (!TextUtils.isEmpty(mPhotoAdapter.getItem(position).getvUrl())) {
                            VideoPlayActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getvUrl(), true);
                        } else {
                            ShowImageActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getfUrl());
                        }
                        break;
                }
            }
        });
        mPhotoAdapter.setShowDelete(false);

        mHomeworkTraineeAdapter = new HomeworkTraineeAdapter(null);
        rvTrainee.setLayoutManager(new LinearLayoutManager(HomeworkDetailActivity.this));
        rvTrainee.setAdapter(mHomeworkTraineeAdapter);
        mHomeworkTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first two tabs react to taps: a reviewed row opens its comment list and
                // a pending row opens its trainee-homework detail, both keyed by
                // getTraineeHomeworkId. Taps on the not-submitted tab do nothing.
                if (tl.getSelectedTabPosition() == 1) {//已批改
                    HomeworkCommentListActivity.getNewInstance(aty, mHomeworkTraineeAdapter.getItem(position).getTraineeHomeworkId());
                } else if (tl.getSelectedTabPosition() == 0) {//待批改
                    HomeworkTraineeDetailActivity.getNewInstance(aty, mHomeworkTraineeAdapter.getItem(position).getTraineeHomeworkId());
                }

            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.homework_detail);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEvent(RefreshHomeworkTraineeListEvent event) {
        // Reloads the full detail, so the tab counts and lists reflect whatever change posted the
        // event.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep this finished activity referenced and keep
        // delivering refresh events to it.
        EventBus.getDefault().unregister(this);
    }
}
