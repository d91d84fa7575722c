/*
 * Shows one trainee's homework submission and lets the trainer accept or reject it. The static
 * launcher puts the homework id in the bundle, initData reads it back and requests the detail, and
 * the success callback fills the name line, the text and a horizontal media strip. Tapping a media
 * item opens a video player when it has a video URL and an image viewer otherwise. Rejecting asks
 * for confirmation first, while accepting submits at once. A successful review broadcasts two
 * refresh events, opens the comment list for the same homework and closes this screen.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.domain.homework.HomeworkTraineeDetail;
import com.tortelin.trainer.enums.HomeworkStatus;
import com.tortelin.trainer.event.homework.RefreshHomeworkListEvent;
import com.tortelin.trainer.event.homework.RefreshHomeworkTraineeListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class HomeworkTraineeDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_trainee_name)
    TextView tvTraineeName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Filled by getData's success callback with the submission's materials.
     */
    PhotoAdapter mPhotoAdapter;

    /**
     * Id of the submission. It keys both the detail request and the review request, and is passed
     * to the comment list after a review.
     */
    Long traineeHomeworkId;
    /**
     * Parsed response of the last successful load; it is written only in getData's success
     * callback.
     */
    HomeworkTraineeDetail homeworkTraineeDetail;

    /**
     * The id is stored under the same key that initData reads. The caller must be a BaseActivity,
     * because showActivity is reached through a cast.
     */
    public static void getNewInstance(Activity from, Long traineeHomeworkId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeHomeworkId", traineeHomeworkId);
        ((BaseActivity) from).showActivity(from, HomeworkTraineeDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so a bundle without the id still
            // requests with 0 rather than null. If there is no bundle at all, the field stays
            // null.
            traineeHomeworkId = bundle.getLong("traineeHomeworkId");
        }

        // Loading starts as soon as the id is known; the views are written only later, from the
        // request's success callback.
        getData();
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

        mPhotoAdapter = new PhotoAdapter(null);
        // Materials scroll sideways in a single row, with dividers between items.
        rvImage.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));
        rvImage.addItemDecoration(new DividerItemDecoration(aty, DividerItemDecoration.HORIZONTAL));
        rvImage.setAdapter(mPhotoAdapter);
        // Only the photo child view reacts. A non-empty video URL wins over the image URL, so an
        // item carrying both opens in the video player; TextUtils.isEmpty treats null and ""
        // alike.
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_photo:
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
    }

    private void getData() {
        // The matching dialogDismiss sits in onFinish rather than in onSuccess or onFailure.
        showProgressDialog();
        CoursePlanRequest.getInstance().getTraineeHomework(aty, traineeHomeworkId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure only the server message is shown, and the views keep whatever they
                // held before.
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                homeworkTraineeDetail = JsonUtils.object(t, HomeworkTraineeDetail.class);

                // Builds one styled line: the trainee name at size 15, bold and in the primary
                // text colour, followed by a separator and the posting-time label at size 12 in
                // the lighter colour.
                tvTraineeName.setText(new SpanUtils()
                        .append(homeworkTraineeDetail.getTraineeHomework().getTraineeName())
                        .setFontSize(15, true).setForegroundColor(getResources().getColor(R.color.colorPrimaryText)).setBold()
                        .append("　发布于" + homeworkTraineeDetail.getTraineeHomework().getNotesTimeStr()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.colorFont20))
                        .create());
                tvContent.setText(homeworkTraineeDetail.getTraineeHomework().getNotesContent());
                mPhotoAdapter.setNewData(homeworkTraineeDetail.getTraineeHomework().getMaterials());
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.homework_trainee_detail);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_reject, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reject:
                // A rejection is sent only if the hint dialog's callback fires; accepting has no
                // confirmation step.
                UIHelper.create().getHintDialog(aty, "确定拒绝该作业？", new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        changeStatus(HomeworkStatus.Rejected.value());
                    }
                });
                break;
            case R.id.tv_confirm:
                changeStatus(HomeworkStatus.Completed.value());
                break;
        }
    }

    /**
     * reviewStatus is the numeric value of a HomeworkStatus constant, either Rejected or
     * Completed, depending on which button led here.
     */
    private void changeStatus(int reviewStatus) {
        showProgressDialog();
        CoursePlanRequest.getInstance().reviewTraineeHomework(aty, reviewStatus, traineeHomeworkId, new HttpCallBack() {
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
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Both list screens are told to refresh, so they reflect the new status. The
                // comment list for the same id is then opened and this activity is finished, so
                // pressing back does not return to the reviewed item.
                EventBus.getDefault().post(new RefreshHomeworkListEvent());
                EventBus.getDefault().post(new RefreshHomeworkTraineeListEvent());
                HomeworkCommentListActivity.getNewInstance(aty, traineeHomeworkId);
                aty.finish();
            }
        });
    }
}
