/*
 * Shows a trainee's homework submission followed by its comments, and opens
 * AddHomeworkCommentActivity when the trainer taps the comment button. The data is fetched in
 * onResume, so the list reloads each time the screen returns to the front, including after a
 * comment is added. The response's comment list gets the submission prepended as a pseudo-comment
 * with flagType 0, and that list is handed to the adapter. Pull-to-refresh only stops the spinner
 * and does not fetch.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkCommentAdapter;
import com.tortelin.trainer.domain.homework.CoursePlanComment;
import com.tortelin.trainer.domain.homework.HomeworkTraineeDetail;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

/**
 * 训练师端-评论列表
 */
public class HomeworkCommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

  HomeworkCommentAdapter mAdapter;
  /**
   * Homework id from the launch extras. It is null without extras and 0 if the key is absent.
   */
  Long traineeHomeworkId;
  /**
   * Last successful response, kept so that onFinish can pass its comment list to the empty-state
   * check.
   */
  HomeworkTraineeDetail homeworkTraineeDetail;
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.recyclerview)
  RecyclerView rv;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.emptyLayout)
  EmptyLayout emptyLayout;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;

  @Override
  public void initData() {
    super.initData();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      traineeHomeworkId = bundle.getLong("traineeHomeworkId");
    }
    // Touches a bound view, so this relies on setRootView having run first.
    tvConfirm.setVisibility(View.VISIBLE);
    tvConfirm.setText("评论");
  }

  public static void getNewInstance(Activity aty, Long traineeHomeworkId) {
    Bundle bundle = new Bundle();
    bundle.putLong("traineeHomeworkId", traineeHomeworkId);
    ((BaseActivity) aty).showActivity(aty, HomeworkCommentListActivity.class, bundle);
  }

  @Override
  public void initWidget() {
    super.initWidget();
    Utils.setWhiteTheme(aty);
    titleBar.setWhiteTheme();
    titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    titleBar.setTitle("评论列表");
    titleBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mAdapter = new HomeworkCommentAdapter(null);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(mAdapter);
    refreshLayout.setOnRefreshListener(this);

  }

  public void getData() {
    // Each call replaces the adapter data rather than appending to it, so repeated onResume calls
    // do not duplicate rows.
    CoursePlanRequest.getInstance().getTraineeHomework(aty, traineeHomeworkId, new HttpCallBack() {
      @Override
      public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast(strMsg);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
          // the detail is still null when the first request failed
          if (homeworkTraineeDetail != null) {
            setNoDataUI(emptyLayout, "暂无评论", "", homeworkTraineeDetail.getComment());
          }
        }
      }


      @Override
      public void onSuccess(String t) {
        super.onSuccess(t);
        homeworkTraineeDetail = JsonUtils.object(t, HomeworkTraineeDetail.class);
        // Wraps the trainee's own submission (notes, materials, name and time) as a comment with
        // flagType 0.
        CoursePlanComment coursePlanComment = new CoursePlanComment();
        coursePlanComment.setFlagType(0);
        coursePlanComment.setPhotos(homeworkTraineeDetail.getTraineeHomework().getMaterials());
        coursePlanComment.setComment(homeworkTraineeDetail.getTraineeHomework().getNotesContent());
        coursePlanComment.setTraineeName(homeworkTraineeDetail.getTraineeHomework().getTraineeName());
        coursePlanComment.setCreateTimeStr(homeworkTraineeDetail.getTraineeHomework().getNotesTimeStr());
        // Index 0 puts the submission above the trainer comments. For example, a response with two
        // comments yields three rows.
        homeworkTraineeDetail.getComment().add(0,coursePlanComment);
        mAdapter.setNewData(homeworkTraineeDetail.getComment());
      }


    });
  }

  @Override
  public void setRootView() {
    setContentView(R.layout.activity_refresh_recyclerview_3);
    ButterKnife.bind(this);
  }

  @Override
  public void onRefresh() {
    // Stops the spinner without requesting any data; reloading happens in onResume.
    refreshLayout.setRefreshing(false);
  }


  @OnClick(R.id.tv_confirm)
  public void onViewClicked() {
    // Passes on the same id this screen was opened with, so the new comment targets this homework.
    AddHomeworkCommentActivity.getNewInstance(aty, traineeHomeworkId);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getData();
  }
}
