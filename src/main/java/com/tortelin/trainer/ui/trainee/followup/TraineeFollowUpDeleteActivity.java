/*
 * Read-only view of an existing trainee follow-up that lets the trainer delete it. The record
 * arrives as a Parcelable in the launch bundle; initData shows its text in a disabled field of the
 * shared follow-up layout, and initWidget lays its photos out in a grid that opens a pager. Delete
 * asks for confirmation, then sends the record id and an account id through ServerApiManager; on
 * success it posts TraineeFollowUpDeleteEvent with the id and closes.
 */
package com.tortelin.trainer.ui.trainee.followup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.TraineeFollowup;
import com.tortelin.trainer.event.TraineeFollowUpDeleteEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TraineeFollowUpDeleteActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_comment)
    private EditText edt_comment;
    @BindView(id = R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public ImageAdapter mImageAdapter;

    TraineeFollowup traineeFollowup;

    public static void getNewInstance(Activity activity, TraineeFollowup traineeFollowup) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeFollowup", traineeFollowup);
        ((BaseActivity) activity).showActivity(activity, TraineeFollowUpDeleteActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        // Reuses the add-follow-up layout; initData disables the comment field so the text cannot
        // be edited here.
        setContentView(R.layout.activity_add_follow_up);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // initData and initWidget both dereference traineeFollowup right away, so the screen
            // needs the record in its bundle.
            traineeFollowup = bundle.getParcelable("traineeFollowup");
        }

        edt_comment.setText(traineeFollowup.getContent());
        edt_comment.setEnabled(false);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText(R.string.delete);
        titlebar.setRightListener(new View.OnClickListener() {
            public void onClick(View v) {

                UIHelper.create().getHintDialog(aty, "是否删除该跟进记录?", new CallBack() {
                    @Override
                    public void finish(String time) {
                        super.finish(time);
                        // The record's operator id is used when present; a null operator falls
                        // back to the logged-in trainer's id.
                        delete(traineeFollowup.getId(), traineeFollowup.getOperatorId() == null ? UserInfoManager.getInstance().getTrainer().getId() : traineeFollowup.getOperatorId());
                    }
                });
            }
        });


        // An empty photo list only hides the grid; the adapter is still created and attached.
        if (traineeFollowup.getPhotos().size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
        }

        mImageAdapter = new ImageAdapter(traineeFollowup.getPhotos());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImageAdapter);

        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (traineeFollowup.getPhotos() != null) {
                    // Opens the pager at position + 1 with false as the last flag, where the add
                    // screen passes true.
                    ImagePagerActivity.startActivity(aty, (ArrayList<String>) traineeFollowup.getPhotos(), position + 1, false);
                }
            }
        });


    }

    private void delete(final long followupId, long accountId) {
        ServerApiManager.getInstance().deleteTraineeFollowUp(aty, followupId, accountId, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_delete));
                // The event carries the deleted id so that listeners can drop that one record.
                EventBus.getDefault().post(new TraineeFollowUpDeleteEvent(followupId));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }
}
