/*
 * Shows a four-column album of the photos and videos recorded for one course instance, loaded from
 * the server on every resume. In plain mode, tapping an item plays the video or opens the image.
 * In select mode, a null entry at the top acts as an add button, taps toggle items in
 * selectImgList, and the confirm button posts that list through EventBus and closes the screen.
 * Adding media goes through the base class: a video upload stores its URL in courseImgAdd and then
 * uploads the cover from bmpPath, and the image upload callback fills the picture URL and saves
 * the record through add().
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.CoursePlanRecordAdapter;
import com.tortelin.trainer.base.BasePermissionActivity;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.event.studio.SelectCommentImageEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.DividerGridItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程记录相册
 */

public class CoursePlanRecordListActivity extends BasePermissionActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the instance id used by both the record list request and the save request, so it
     * must come from the extras before getData or add runs.
     */
    StudioCourseInstance studioCourseInstance;
    /**
     * Holds the server list, with a leading null added in select mode. It stays null until the
     * first successful load.
     */
    List<CourseImgAdd> courseImgAddList;
    CoursePlanRecordAdapter mAdapter;
    /**
     * This is the record built across the video and cover uploads. It is reset after
     * saveRecord finishes or the cover upload fails.
     */
    CourseImgAdd courseImgAdd;
    /**
     * Holds the caller's current selection. Each successful load replaces it with the matching
     * server objects so that later toggles act on the items shown.
     */
    List<CourseImgAdd> selectImgList;
    /**
     * Collects the matches rebuilt during a load. It is swapped into selectImgList once the loop
     * ends.
     */
    List<CourseImgAdd> newSelection = new ArrayList<>();
    /**
     * Switches the screen between browsing and picking. It also decides whether the confirm button
     * and the add-button slot appear.
     */
    boolean isSelect;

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
    public void setRootView() {
        setContentView(R.layout.activity_refresh_recyclerview_3);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studioCourseInstance = bundle.getParcelable("studioCourseInstance");
            selectImgList = bundle.getParcelableArrayList("selectImgList");
            isSelect = bundle.getBoolean("isSelect");
        }
        if (selectImgList == null) {
            selectImgList = new ArrayList<>();
        } else {
            // List.remove(null) drops only the first null, which is the add-button placeholder a
            // caller may pass back.
            selectImgList.remove(null);
        }

        if (isSelect) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("确认");
        } else {
            tvConfirm.setVisibility(View.GONE);
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("相册");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new CoursePlanRecordAdapter(null);
        // Four columns: index 0 is the add button in select mode, and the server items follow it.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.addItemDecoration(new DividerGridItemDecoration(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //添加按钮
                if (mAdapter.getItem(i) == null) {
                    // A null item is the placeholder inserted at index 0 by getData, and only
                    // select mode inserts it.
                    chooseAlbumPhotoAndVideo();
                } else {
                    if (isSelect) {
                        //选择图片
                        mAdapter.getItem(i).setSelected(!mAdapter.getItem(i).isSelected());
                        // The selected flag is flipped before this check, so a tap on an
                        // unselected item marks it and appends it, and a second tap clears it and
                        // removes it.
                        if (mAdapter.getItem(i).isSelected()) {
                            selectImgList.add(mAdapter.getItem(i));
                        } else {
                            selectImgList.remove(mAdapter.getItem(i));
                        }
                        mAdapter.notifyItemChanged(i);
                    } else {
                        //视频播放界面
                        if (!TextUtils.isEmpty(mAdapter.getItem(i).getvUrl())) {
                            // A record with a video URL opens the player. Otherwise only its
                            // picture URL is shown.
                            VideoPlayActivity.getNewInstance(aty, mAdapter.getItem(i).getvUrl(), true);
                        } else {
                            ShowImageActivity.getNewInstance(aty, mAdapter.getItem(i).getfUrl());
                        }

                    }

                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner. The list reloads in onResume, not on pull.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void chooseAlbumPhoto() {
        super.chooseAlbumPhoto();
    }

    @Override
    public void uploadImageFinish(String path) {
        super.uploadImageFinish(path);
        uploadDialogDismiss();
        // Returns early when aty is null, so the record is neither saved nor shown once the
        // activity is gone.
        if (aty == null) {
            return;
        }
        if (StringUtils.isEmpty(path)) {
            courseImgAdd = null;
            ViewInject.toast("图片上传失败");
        } else {
            // After a successful upload the local file at bmpPath is deleted. For a video this is
            // the cover image uploaded in the second step.
            FileUtils.deleteFile(bmpPath);
            // A null record means a photo-only upload. After a video upload the record already
            // carries vUrl, and this adds fUrl to it.
            if (courseImgAdd == null) {
                courseImgAdd = new CourseImgAdd();
            }
            courseImgAdd.setfUrl(path);
            add();
        }
    }

    @Override
    public void uploadVideoFinish(String path) {
        super.uploadVideoFinish(path);
        if (StringUtils.isEmpty(path)) {
            // On failure the dialog closes here. On success it stays open through the cover
            // upload, which is dismissed in uploadImageFinish.
            uploadDialogDismiss();
            ViewInject.toast("视频上传失败");
        } else {
            if (courseImgAdd == null) {
                courseImgAdd = new CourseImgAdd();
            }
            courseImgAdd.setvUrl(path);
            // Second step of a video upload: the cover at bmpPath is uploaded next, and its
            // callback completes the record and saves it.
            uploadImg(bmpPath);
        }
    }

    private void add() {
        showProgressDialog();
        // Sends the assembled courseImgAdd. On success it is appended to the shown list, and on
        // failure it is discarded, so the next upload starts from an empty record.
        CoursePlanRequest.getInstance().saveRecord(aty, studioCourseInstance.getInstanceId(), courseImgAdd, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                courseImgAdd = null;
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
                // Appends at the end, after any leading null, so the add button stays first.
                courseImgAddList.add(courseImgAdd);
                courseImgAdd = null;
                mAdapter.setNewData(courseImgAddList);
            }
        });
    }

    public void getData() {
        CoursePlanRequest.getInstance().recordList(aty, studioCourseInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    setNoDataUI(emptyLayout, "", "", courseImgAddList);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replaces the list wholesale, which drops any selected flags set by earlier taps
                // on old objects.
                courseImgAddList = JsonUtils.arrayListObject(t, new TypeToken<List<CourseImgAdd>>() {
                }.getType());
                if (isSelect) {
                    //处理选择得图片，结果放入新列表，避免遍历时修改同一列表
                    newSelection = new ArrayList<>();
                    // Only server items whose fId matches a selected one stay in the selection.
                    // Selected entries no longer returned are dropped. A selected item added here
                    // has no fId yet and is matched by its fUrl.
                    for (CourseImgAdd selectCourseImgAdd : selectImgList) {
                        for (CourseImgAdd courseImgAdd : courseImgAddList) {
                            // Example: with selection A(fId 1) and B(no fId, fUrl u), server item
                            // X(fId 1) matches A and Y(fUrl u) matches B, so newSelection becomes
                            // [X, Y] and every other item ends up unselected.
                            if (selectCourseImgAdd.getfId() != null ? selectCourseImgAdd.getfId().equals(courseImgAdd.getfId())
                                    : selectCourseImgAdd.getfUrl() != null && selectCourseImgAdd.getfUrl().equals(courseImgAdd.getfUrl())) {
                                //如果id相同
                                courseImgAdd.setSelected(true);
                                newSelection.add(courseImgAdd);
                            } else if (!newSelection.contains(courseImgAdd)) {
                                courseImgAdd.setSelected(false);
                            }

                        }
                    }
                    selectImgList = newSelection;
                }
                //判断是否选择图片
                if (isSelect) {
                    // Inserts the add-button slot after the matching loop, so the null is never
                    // compared.
                    courseImgAddList.add(0, null);
                }
                mAdapter.setNewData(courseImgAddList);
            }
        });
    }


    /**
     * 跳转界面
     *
     * @param activity
     * @param studioCourseInstance
     * @param selectImgList
     * @param isSelect
     */
    public static void getNewInstance(Activity activity, StudioCourseInstance studioCourseInstance, List<CourseImgAdd> selectImgList, boolean isSelect) {
        // Packs the extras that initData reads back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("studioCourseInstance", studioCourseInstance);
        bundle.putBoolean("isSelect", isSelect);
        if (selectImgList != null) {
            // The cast requires the caller to pass an ArrayList. A null list is left out, and
            // initData then starts an empty selection.
            bundle.putParcelableArrayList("selectImgList", (ArrayList<? extends Parcelable>) selectImgList);
        }
        ((BaseActivity) activity).showActivity(activity, CoursePlanRecordListActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the album after returning from the picker, player or image
        // viewer.
        getData();

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        //选择图片完毕
        EventBus.getDefault().post(new SelectCommentImageEvent(selectImgList));
        // Posts selectImgList as rebuilt by the last load plus later taps, then closes so the
        // receiver handles the selection.
        finish();
    }
}
