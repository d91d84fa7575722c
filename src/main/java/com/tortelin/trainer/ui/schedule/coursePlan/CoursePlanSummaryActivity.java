/*
 * Shows the trainees of one studio course instance in a horizontal list and lets the trainer write
 * a comment with photos for the trainee who is selected. initData fills studioCourseInstance and
 * catalogInstance from the extras that getNewInstance packs. initWidget builds both lists and
 * calls getTrainee, whose result feeds mAdapter and then initUI. The selected index lives in
 * mAdapter's pos, and initUI, addComment, the photo clicks and the image event all act on the
 * trainee at that index. EventBus events bring back chosen photos and a stock comment while the
 * activity is registered, from initData until onDestroy.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.coursePlan.CoursePlanTraineeAdapter;
import com.tortelin.trainer.adapter.coursePlan.PhotoAdapter;
import com.tortelin.trainer.domain.coursePlan.CatalogInstance;
import com.tortelin.trainer.domain.coursePlan.CoursePlanTraineeCommentLight;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.event.studio.SelectCommentImageEvent;
import com.tortelin.trainer.event.studio.SetCommonCommentEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.comment.CommonCommentListActivity;
import com.tortelin.trainer.utils.DividerGridItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePlanSummaryActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.tv_common_comment)
    TextView tvCommonComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.el)
    EmptyLayout el;

    /**
     * Read from the launching intent; getTrainee and addComment take the instance id from it.
     */
    StudioCourseInstance studioCourseInstance;
    CatalogInstance catalogInstance;
    CoursePlanTraineeAdapter mAdapter;
    PhotoAdapter mPhotoAdapter;
    /**
     * Replaced wholesale by each successful getTrainee response.
     */
    List<CoursePlanTraineeCommentLight> trainees = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.course_plan_summary);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Pairs with the unregister in onDestroy; the two @Subscribe handlers receive events only
        // in between.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay null.
        if (bundle != null) {
            studioCourseInstance = bundle.getParcelable("studioCourseInstance");
            catalogInstance= bundle.getParcelable("catalogInstance");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("课程小结");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with no data; rows arrive through getTrainee.
        mAdapter = new CoursePlanTraineeAdapter(null);
        rvTrainee.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrainee.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the selection, redraws every row so each one reflects the new pos, then
                // rebuilds the comment panel for that trainee.
                mAdapter.setPos(position);
                mAdapter.notifyDataSetChanged();
                initUI();
            }
        });

        mPhotoAdapter = new PhotoAdapter(null);
        // Four-column grid for the comment photos.
        rvPhoto.setLayoutManager(new GridLayoutManager(aty, 4));
        rvPhoto.addItemDecoration(new DividerGridItemDecoration(aty));
        rvPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add:
                        // Passes the photo list of the trainee at mAdapter's pos, not anything
                        // tied to the clicked cell.
                        CoursePlanRecordListActivity.getNewInstance(
                                aty,
                                studioCourseInstance,
                                mAdapter.getItem(mAdapter.getPos()).getCommentPhotos(),
                                true
                        );
                        break;
                    case R.id.iv_delete:
                        // Drops the photo at the tapped position and redraws the grid.
                        mPhotoAdapter.remove(position);
                        mPhotoAdapter.notifyDataSetChanged();
                        break;
                    case R.id.riv_photo:
                        // An item with a non-empty vUrl plays as a video; otherwise its fUrl opens
                        // as an image.
                        if (!TextUtils.isEmpty(mPhotoAdapter.getItem(position).getvUrl())) {
                            VideoPlayActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getvUrl(), true);
                        } else {
                            ShowImageActivity.getNewInstance(aty, mPhotoAdapter.getItem(position).getfUrl());
                        }
                        break;
                }
            }
        });

        // Runs after both adapters exist, because the success callback writes into them.
        getTrainee();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 获取会员列表
     * */
    private void getTrainee() {
        CoursePlanRequest.getInstance().getTrainee(aty,studioCourseInstance.getInstanceId(),new HttpCallBack(){
            @Override
            public void onFailure(int errorNumber, String message) {
                super.onFailure(errorNumber, message);
                // Both callbacks return before touching the UI when el is null.
                if (el == null) {
                    return;
                }
                ViewInject.toast(message);
                // On failure the empty layout shows its no-data state after the toast.
                setNoDataUI(el,"","",null);
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (el == null) {
                    return;
                }
                // Parses the body as a JSON array of trainee comment records. The new list
                // replaces both the field and the adapter's data before initUI reads the selected
                // item.
                trainees=JsonUtils.arrayListObject(t, new TypeToken<List<CoursePlanTraineeCommentLight>>(){}.getType());
                mAdapter.setNewData(trainees);
                initUI();
                el.dismiss();
            }
        });
    }


    /**
     * 提交点评
     * */
    private void addComment() {
        // Only an empty string is rejected; text made only of spaces passes. The check comes
        // before the progress dialog, so an early return leaves nothing to dismiss.
        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            ViewInject.toast("请输入评论");
            return;
        }
        showProgressDialog();
        // The trainee id and photo list come from the item at pos when the call is made. In edit
        // mode that photo list still starts with the null entry that initUI inserts.
        CoursePlanRequest.getInstance().addComment(
                aty,
                studioCourseInstance.getInstanceId(),
                mAdapter.getData().get(mAdapter.getPos()).getTraineeId(),
                edtContent.getText().toString(),
                mAdapter.getData().get(mAdapter.getPos()).getCommentPhotos(),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNumber, String message) {
                        super.onFailure(errorNumber, message);
                        ViewInject.toastError(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened by showProgressDialog before the request.
                        CoursePlanSummaryActivity.this.dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Marks the trainee as commented (status 1) and saves the typed text. The
                        // text is read here, before initUI, because initUI clears the field when
                        // it shows the next pending trainee.
                        mAdapter.getItem(mAdapter.getPos()).setCommentStatus(1);
                        mAdapter.getItem(mAdapter.getPos()).setComment(edtContent.getText().toString());
                        // Example: with statuses [1, 1, 0] after saving index 0, pos moves to 2.
                        // When no status is 0, getNext gives -1, pos stays put, and initUI shows
                        // the saved comment read-only.
                        int next = getNext();
                        if (next != -1) {
                            mAdapter.setPos(next);
                        }
                        mAdapter.notifyDataSetChanged();
                        initUI();
                    }
                }
        );

    }

    /**
     * 获取下一个item下标
     * */
    private int getNext() {
        // Returns the first index whose commentStatus is 0, or -1 if none is pending. Example:
        // statuses [1, 0, 1, 0] give 1. indexOf matches by equals(), so an earlier equal item
        // would win.
        int index = -1;
        for (CoursePlanTraineeCommentLight item : mAdapter.getData()) {
            if (item.getCommentStatus() == 0) {
                index = mAdapter.getData().indexOf(item);
                break;
            }
        }
        return index;
    }

    /**
     * 显示ui
     * */
    private void initUI() {
        // An empty trainee list ends the screen after a toast, including a first response that has
        // no trainees.
        if (mAdapter.getData().size() > 0) {
            // Status 0 means not yet commented, so the editable form is shown; any other value
            // shows the stored comment read-only.
            if (mAdapter.getItem(mAdapter.getPos()).getCommentStatus() == 0) {
                tvContent.setVisibility(View.GONE);
                edtContent.setVisibility(View.VISIBLE);
                edtContent.setText("");
                tvConfirm.setVisibility(View.VISIBLE);
                tvCommonComment.setVisibility(View.VISIBLE);

                mPhotoAdapter.setShowDelete(true);
                // remove(null) deletes only the first null, so clearing it before add(0, null)
                // stops repeat calls for the same trainee from stacking placeholders at the front.
                // The list belongs to the trainee item, so the change stays on that item. This
                // branch expects getCommentPhotos() to return a list.
                mAdapter.getItem(mAdapter.getPos()).getCommentPhotos().remove(null);
                mAdapter.getItem(mAdapter.getPos()).getCommentPhotos().add(0, null);
                mPhotoAdapter.setNewData(mAdapter.getItem(mAdapter.getPos()).getCommentPhotos());
            } else {
                tvContent.setVisibility(View.VISIBLE);
                edtContent.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvCommonComment.setVisibility(View.GONE);

                tvContent.setText(mAdapter.getItem(mAdapter.getPos()).getComment());
                mPhotoAdapter.setShowDelete(false);
                // In read-only mode the null entry at the front is removed and delete buttons are
                // hidden, so only real photos are listed.
                mAdapter.getItem(mAdapter.getPos()).getCommentPhotos().remove(null);
                mPhotoAdapter.setNewData(mAdapter.getItem(mAdapter.getPos()).getCommentPhotos());
            }
        } else {
            ViewInject.toast("无会员可点评");
            finish();
        }
    }

    @OnClick({R.id.tv_common_comment, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both bound views land here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_common_comment:
                showActivity(aty, CommonCommentListActivity.class);
                break;
            case R.id.tv_confirm:
                addComment();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCommentImageEvent event) {
        // Puts the leading null entry into the incoming list, then makes that same list the
        // selected trainee's photos and the grid's data.
        event.getCourseImgAdds().add(0, null);
        mAdapter.getItem(mAdapter.getPos()).setCommentPhotos(event.getCourseImgAdds());
        mPhotoAdapter.setNewData(event.getCourseImgAdds());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCommonCommentEvent event) {
        // Replaces whatever was typed with the chosen stock comment.
        edtContent.setText(event.getContent());
    }

    /**
     * srcAty must be a BaseActivity, because showActivity is reached through a cast.
     */
    public static void getNewInstance(
            Activity srcAty,
            StudioCourseInstance studioCourseInstance,
            CatalogInstance catalogInstance
            ) {
        // These keys must match the ones read in initData, or both fields stay null there.
        Bundle bundle = new Bundle();
        bundle.putParcelable("studioCourseInstance", studioCourseInstance);
        bundle.putParcelable("catalogInstance", catalogInstance);
        ((BaseActivity) srcAty).showActivity(srcAty, CoursePlanSummaryActivity.class, bundle);
    }
}
