/*
 * Builds one homework entry for a class: a name, content, selected trainees and media items, all
 * gathered in a single CoursePlanHomework and saved with CoursePlanRequest.saveHomework. The class
 * id comes from the launching bundle. Trainee ids and catalog materials arrive as EventBus events
 * from other screens. Photos and videos picked here come back through BasePermissionActivity's
 * upload callbacks. The add-media grid hides once exactly six items are attached. After a
 * successful save the screen posts RefreshHomeworkListEvent and closes.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.tortelin.trainer.domain.homework.CoursePlanHomework;
import com.tortelin.trainer.event.homework.RefreshHomeworkListEvent;
import com.tortelin.trainer.event.homework.SelectMaterialEvent;
import com.tortelin.trainer.event.homework.UpdateTraineeEvent;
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

public class AddHomeworkActivity extends BasePermissionActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_trainee_num)
    TextView tvTraineeNum;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_select_media)
    RecyclerView rvSelectMedia;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Read from the extras in initData; it stays null if the activity was started without extras.
     */
    Long classId;

    SelectMediaAdapter mSelectMediaAdapter;
    PhotoAdapter mPhotoAdapter;
    /**
     * The single request body, filled step by step. getMaterials and getTraineeIds are used
     * without null checks, so both lists must already exist.
     */
    CoursePlanHomework coursePlanHomework = new CoursePlanHomework();
    /**
     * The media item being assembled across upload callbacks. A video upload stores its URL here,
     * and the cover image upload then completes the item. It is reset to null after the item is
     * added or after a failed image upload.
     */
    CourseImgAdd courseImgAdd;

    @Override
    public void setRootView() {
        setContentView(R.layout.homework_add);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy so the two @Subscribe handlers receive
        // events while this screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.classId = bundle.getLong("classId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(v -> finish());
        titleBar.setTitle("添加作业");
        mSelectMediaAdapter = new SelectMediaAdapter(SelectMediaAdapter.initData());
        rvSelectMedia.setLayoutManager(new GridLayoutManager(AddHomeworkActivity.this, 3));
        rvSelectMedia.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 3.0F),
                DensityUtils.dip2px(aty, 3.0F)));
        rvSelectMedia.setAdapter(mSelectMediaAdapter);
        mSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position 0 opens the catalog material screen with the number of items already
                // attached, for example 4. Position 1 picks an album photo, and any other position
                // picks a video.
                if (i == 0) {
                    MaterialActivity.getNewInstance(aty, coursePlanHomework.getMaterials().size());
                } else if (i == 1) {
                    chooseAlbumPhoto();
                } else {
                    chooseAlbumVideo();
                }
            }
        });
        mPhotoAdapter = new PhotoAdapter(null);
        rvImage.setLayoutManager(new GridLayoutManager(aty, 4));
        rvImage.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 3.0F),
                DensityUtils.dip2px(aty, 3.0F)));
        rvImage.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_photo:
                        // An item with a video URL is played; otherwise its image URL is shown
                        // full screen.
                        if (!TextUtils.isEmpty(mPhotoAdapter.getItem(position).getvUrl())) {
                            VideoPlayActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getvUrl(), true);
                        } else {
                            ShowImageActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getfUrl());
                        }
                        break;
                    case R.id.iv_delete:
                        // After a delete the item count is below the limit, so the add-media grid
                        // is shown again.
                        mPhotoAdapter.remove(position);
                        mPhotoAdapter.notifyDataSetChanged();
                        rvSelectMedia.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        mPhotoAdapter.setShowDelete(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void add() {
        // The dialog is closed in onFinish.
        showProgressDialog();
        CoursePlanRequest.getInstance().saveHomework(aty, classId, coursePlanHomework, new HttpCallBack() {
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
                // Posted before finish so the homework list screen can reload.
                EventBus.getDefault().post(new RefreshHomeworkListEvent());
                finish();
            }
        });
    }

    @Subscribe
    public void onEvent(UpdateTraineeEvent updateTraineeEvent) {
        // Replaces the trainee ids rather than merging them. The label shows the count, for
        // example three ids give a count of 3, and an empty list clears the label.
        coursePlanHomework.setTraineeIds(updateTraineeEvent.getTraineeIds());
        if (coursePlanHomework.getTraineeIds().size() == 0) {
            tvTraineeNum.setText("");
        } else {
            tvTraineeNum.setText("已选" + coursePlanHomework.getTraineeIds().size() + "人");
        }
    }

    @Subscribe
    public void onEvent(SelectMaterialEvent selectMaterialEvent) {
        // Catalog picks are appended to the items already attached. The grid hides only when the
        // total is exactly six.
        coursePlanHomework.getMaterials().addAll(selectMaterialEvent.getCourseImgAdds());
        mPhotoAdapter.setNewData(coursePlanHomework.getMaterials());
        if (coursePlanHomework.getMaterials().size() == 6)
            rvSelectMedia.setVisibility(View.GONE);
    }

    @OnClick({R.id.v_trainee, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_trainee:
                // Passes the class id and the homework object being built to the trainee selection
                // screen.
                HomeworkSelectTraineeActivity.getNewInstance(aty, classId, coursePlanHomework);
                break;
            case R.id.tv_confirm:
                // The checks run in order: name, then trainees, then content. The first failure
                // shows its toast and stops. Text is copied into the homework only after all three
                // checks pass.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ViewInject.toast("请输入作业名称");
                    return;
                }
                if (coursePlanHomework.getTraineeIds().size() == 0) {
                    ViewInject.toast("请选择会员");
                    return;
                }
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    ViewInject.toast("请输入内容");
                    return;
                }
                coursePlanHomework.setContent(edtContent.getText().toString());
                coursePlanHomework.setName(edtName.getText().toString());
                add();
                break;
        }
    }

    @Override
    public void uploadVideoFinish(String result) {
        super.uploadVideoFinish(result);
        if (StringUtils.isEmpty(result)) {
            uploadDialogDismiss();
            ViewInject.toast("视频上传失败");
        } else {
            if (courseImgAdd == null)
                courseImgAdd = new CourseImgAdd();
            courseImgAdd.setvUrl(result);
            uploadImg(bmpPath);
        }
    }

    @Override
    public void uploadImageFinish(String imageUrl) {
        super.uploadImageFinish(imageUrl);
        uploadDialogDismiss();
        // Returns early if the activity has been torn down during the upload.
        if (aty == null) {
            return;
        }
        if (StringUtils.isEmpty(imageUrl)) {
            ViewInject.toast("图片上传失败");
            // Drops the partly built item, including any video URL from a preceding video upload.
            courseImgAdd = null;
        } else {
            // The local file at bmpPath is deleted once its upload has succeeded.
            FileUtils.deleteFile(bmpPath);
            if (courseImgAdd == null)
                courseImgAdd = new CourseImgAdd();
            courseImgAdd.setfUrl(imageUrl);
            // A photo on its own gets only an image URL; a video item carries both URLs.
            coursePlanHomework.getMaterials().add(courseImgAdd);
            courseImgAdd = null;
            mPhotoAdapter.setNewData(coursePlanHomework.getMaterials());
            if (coursePlanHomework.getMaterials().size() == 6)
                rvSelectMedia.setVisibility(View.GONE);
        }
    }

    /**
     * The caller is cast to BaseActivity to reach showActivity, so it must be one. classId is
     * unboxed by putLong, so it must not be null.
     */
    public static void getNewInstance(Activity activity, Long classId) {
        Bundle bundle = new Bundle();
        bundle.putLong("classId", classId);
        ((BaseActivity) activity).showActivity(activity, AddHomeworkActivity.class, bundle);
    }
}
