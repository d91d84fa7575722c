/*
 * Lets a trainer write a comment on a trainee's homework, attach photos, videos or course
 * materials, and submit it. All attachments collect in one CoursePlanComment. Album photos and
 * videos arrive through the base class upload callbacks, and materials arrive as a
 * SelectMaterialEvent over EventBus; each change re-feeds the photo grid. A video is attached only
 * after its cover image also uploads, and the half-built item waits in courseImgAdd between the
 * two callbacks. Pressing confirm copies the text into the comment and posts it with the homework
 * id, and the screen closes on success.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.SelectMediaAdapter;
import com.tortelin.trainer.base.BasePermissionActivity;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.domain.homework.CoursePlanComment;
import com.tortelin.trainer.event.homework.SelectMaterialEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 训练师端-添加作业
 */
public class AddHomeworkCommentActivity extends BasePermissionActivity {

  /**
   * Homework id read from the launch extras and sent as-is with the comment. It stays null when
   * the activity starts with no extras, and is 0 when the extras lack the key.
   */
  Long traineeHomework;

  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.edt_content)
  EditText edtContent;
  @BindView(R.id.rv_select_media)
  RecyclerView rvSelectMedia;
  @BindView(R.id.rv_image)
  RecyclerView rvImage;

  SelectMediaAdapter mSelectMediaAdapter;
  PhotoAdapter mPhotoAdapter;
  /**
   * Pending attachment shared by uploadVideoFinish and uploadImageFinish. It holds a video URL
   * while the cover image uploads, and every image callback resets it to null.
   */
  CourseImgAdd courseImgAdd;
  /**
   * Comment under construction. Its photo list is the single record of attachments and feeds both
   * the grid and the request body.
   */
  CoursePlanComment coursePlanComment = new CoursePlanComment();

  @Override
  public void initData() {
    super.initData();
    // Registered here and unregistered in onDestroy, so onEvent can receive materials picked in
    // MaterialActivity while this screen lives.
    EventBus.getDefault().register(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      traineeHomework = bundle.getLong("traineeHomework");
    }
  }

  /**
   * Starts this screen with the homework id under the key that initData reads. The caller must be
   * a BaseActivity, and a null id throws when it is unboxed for putLong.
   */
  public static void getNewInstance(Activity aty, Long traineeHomework) {
    Bundle bundle = new Bundle();
    bundle.putLong("traineeHomework", traineeHomework);
    ((BaseActivity) aty).showActivity(aty, AddHomeworkCommentActivity.class, bundle);
  }

  @Override
  public void initWidget() {
    super.initWidget();
    Utils.setWhiteTheme(aty);
    titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    titleBar.setWhiteTheme();
    titleBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.setTitle("添加作业");
    mSelectMediaAdapter = new SelectMediaAdapter(SelectMediaAdapter.initData());
    rvSelectMedia.setLayoutManager(new GridLayoutManager(this, 3));
    rvSelectMedia.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 3), DensityUtils.dip2px(aty, 3)));
    rvSelectMedia.setAdapter(mSelectMediaAdapter);
    mSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {//课件素材
          // Passes the current attachment count along to the material picker.
          MaterialActivity.getNewInstance(aty, coursePlanComment.getPhotos().size());
        } else if (position == 1) {//选择相册图片
          chooseAlbumPhoto();
        } else {//选择相册视频
          chooseAlbumVideo();
        }
      }
    });
    mPhotoAdapter = new PhotoAdapter(null);
    rvImage.setLayoutManager(new GridLayoutManager(aty, 4));
    rvImage.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 3), DensityUtils.dip2px(aty, 3)));
    rvImage.setAdapter(mPhotoAdapter);
    mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_delete:
            // Removing an item drops the count below the limit, so the picker grid is shown again
            // in case it was hidden.
            mPhotoAdapter.remove(position);
            mPhotoAdapter.notifyDataSetChanged();
            rvSelectMedia.setVisibility(View.VISIBLE);
            break;
          case R.id.riv_photo:
            // An item with a video URL is a video whose fUrl is its cover, so it plays. Otherwise
            // its fUrl is shown as an image.
            if (!TextUtils.isEmpty(mPhotoAdapter.getItem(position).getvUrl())) {
              VideoPlayActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getvUrl(), true);
            } else {
              ShowImageActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getfUrl());
            }

            break;
        }
      }
    });
    mPhotoAdapter.setShowDelete(true);
  }

  /**
   * Posts the comment. The progress dialog shown first is dismissed in onFinish, and the screen
   * closes only on success.
   */
  private void add() {
    showProgressDialog();
    CoursePlanRequest.getInstance().commentTraineeHomework(aty, traineeHomework, coursePlanComment, new HttpCallBack() {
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
        ViewInject.toast("添加成功");
        finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void uploadImageFinish(String imageUrl) {
    super.uploadImageFinish(imageUrl);
    uploadDialogDismiss();
    // Stops before touching any views when aty is null.
    if (aty == null) {
      return;
    }
    if (StringUtils.isEmpty(imageUrl)) {
      ViewInject.toast("图片上传失败");
      // Drops the pending item, so a video whose cover failed to upload is discarded rather than
      // attached without a cover.
      courseImgAdd = null;
    } else {
      // bmpPath is the local file just uploaded, and it is deleted only after a successful upload.
      FileUtils.deleteFile(bmpPath);
      // A plain photo has no pending item and gets a new one. After a video upload, the item
      // already carries vUrl and gains fUrl here as its cover.
      if (courseImgAdd == null) {
        courseImgAdd = new CourseImgAdd();
      }
      courseImgAdd.setfUrl(imageUrl);
      coursePlanComment.getPhotos().add(courseImgAdd);
      courseImgAdd = null;
      mPhotoAdapter.setNewData(coursePlanComment.getPhotos());
      // Hides the picker when the count equals six. For example, five photos plus this one make
      // six and hide it.
      if (coursePlanComment.getPhotos().size() == 6) {
        rvSelectMedia.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void uploadVideoFinish(String videoUrl) {
    super.uploadVideoFinish(videoUrl);
    if (StringUtils.isEmpty(videoUrl)) {
      // The upload dialog is dismissed here only on failure. On success it stays open until
      // uploadImageFinish ends the cover upload.
      uploadDialogDismiss();
      ViewInject.toast("视频上传失败");
    } else {
      //获取视频封面
      if (courseImgAdd == null) {
        courseImgAdd = new CourseImgAdd();
      }
      courseImgAdd.setvUrl(videoUrl);
      // Uploads the cover at bmpPath, and the image callback then finishes the item. For example,
      // vUrl is set here and fUrl is set there before the item joins the list.
      uploadImg(bmpPath);
    }
  }

  @Override
  public void setRootView() {
    setContentView(R.layout.homework_add_comment);
    // Binding must follow setContentView so that the annotated views exist in the layout.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.tv_confirm)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_confirm:
        // TextUtils.isEmpty checks only the length, so text made only of whitespace passes.
        if (TextUtils.isEmpty(edtContent.getText().toString())) {
          ViewInject.toast("请输入内容");
          return;
        }
        coursePlanComment.setComment(edtContent.getText().toString());
        add();
        break;
    }
  }


  @Subscribe
  public void onEvent(SelectMaterialEvent event) {
    // Appends the picked materials and refreshes the grid. As elsewhere, the picker hides only
    // when the total equals six, for example four existing items plus two picked.
    coursePlanComment.getPhotos().addAll(event.getCourseImgAdds());
    mPhotoAdapter.setNewData(coursePlanComment.getPhotos());
    if (coursePlanComment.getPhotos().size() == 6) {
      rvSelectMedia.setVisibility(View.GONE);
    }
  }
}
