/*
 * Lets the user create or edit a trainee group. It fills a name field and a trainee list from an
 * optional TraineeCenterGroupVO extra, then saves or deletes through TraineeGroupRequest; on
 * success it posts RefreshTraineeGroupListEvent and closes. A null item is put at index 0 of the
 * adapter data, and clicking it opens AllTraineeListActivity with the current trainees. The
 * selection comes back as a SelectGroupTraineeEvent that replaces the list. initWidget reads
 * groupVO to pick the title and to hide delete for a new group, so it relies on initData having
 * run first.
 */
package com.tortelin.trainer.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.group.TraineeGroupEditAdapter;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.tortelin.trainer.domain.traineeGroup.TraineeGroup;
import com.tortelin.trainer.event.traineeGroup.RefreshTraineeGroupListEvent;
import com.tortelin.trainer.event.traineeGroup.SelectGroupTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.TraineeGroupRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeGroupEditActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv)
    RecyclerView rv;
    TraineeGroupEditAdapter mAdapter;
    /**
     * The group passed in by the caller, or an empty one when none was given, so later code can
     * call its getters without a null check.
     */
    TraineeCenterGroupVO groupVO;
    /**
     * Request body for save and delete. Its id and name are copied from groupVO in initData; save
     * then overwrites the name from the text field and the trainee ids from the adapter data.
     */
    TraineeGroup traineeGroup = new TraineeGroup();

    /**
     * Deletes by traineeGroup's id, which comes from groupVO. The button that reaches this is
     * hidden when that id is null.
     */
    private void delete() {
        showProgressDialog();
        TraineeGroupRequest.getInstance().delete(aty, traineeGroup.getGroupId(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Skips the toast, event and finish if the activity is already closing
                        // when the response arrives.
                        if (isFinishing()) return;
                        ViewInject.toast("删除成功");
                        // Makes a registered TraineeGroupListActivity reload from the server
                        // before this screen closes.
                        EventBus.getDefault().post(new RefreshTraineeGroupListEvent());
                        TraineeGroupEditActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish hides the progress dialog after both success and failure.
                        dialogDismiss();
                    }
                });
    }

    /**
     * Passing a null vo starts a new group: no extra is put, so initData builds an empty
     * TraineeCenterGroupVO. aty must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, TraineeCenterGroupVO vo) {
        Bundle bundle = new Bundle();
        if (vo != null) bundle.putParcelable("groupVO", vo);
        ((BaseActivity) aty).showActivity(aty, TraineeGroupEditActivity.class, bundle);
    }

    /**
     * Checks for an empty name first, then for an empty trainee set; each shows a toast and
     * returns before any request is sent. Ids are collected from the adapter before the count
     * check, so the null placeholder does not count. For example, data [null, A, B] gives ids [A,
     * B] and passes.
     */
    private void save() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toast("请输入分组名称");
            return;
        }
        setTraineeId();
        if (traineeGroup.getTraineeIds().size() == 0) {
            ViewInject.toast("请选择会员");
            return;
        }
        traineeGroup.setGroupName(edtName.getText().toString());
        showProgressDialog();
        setTraineeId();
        TraineeGroupRequest.getInstance().saveTraineeGroup(aty, traineeGroup,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing()) return;
                        ViewInject.toast("保存成功");
                        EventBus.getDefault().post(new RefreshTraineeGroupListEvent());
                        TraineeGroupEditActivity.this.finish();
                    }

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
                });
    }

    /**
     * Clears the id list before refilling it, so calling this more than once does not duplicate
     * ids. Null entries such as the placeholder are skipped.
     */
    private void setTraineeId() {
        traineeGroup.getTraineeIds().clear();
        for (TraineeBase base : mAdapter.getData()) {
            if (base != null)
                traineeGroup.getTraineeIds().add(base.getTraineeId());
        }
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        groupVO = getIntent().getParcelableExtra("groupVO");
        // Without an extra, the screen edits a blank group whose id stays null, which initWidget
        // treats as add mode.
        if (groupVO == null) groupVO = new TraineeCenterGroupVO();
        traineeGroup.setGroupId(groupVO.getId());
        traineeGroup.setGroupName(groupVO.getGroupName());
        edtName.setText(groupVO.getGroupName());
        mAdapter = new TraineeGroupEditAdapter(groupVO.getTrainees(), false);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 10), 0));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The click is ignored when NoDoubleClickUtils reports a double click.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (view.getId() == R.id.iv_delete) {
                    // Removing a row only changes the adapter data; the server sees the change on
                    // the next save.
                    mAdapter.remove(position);
                } else if (view.getId() == R.id.rl) {
                    // A real item opens that trainee's detail screen. The null item opens the
                    // picker, which is given the current trainees with the null removed.
                    if (mAdapter.getItem(position) != null) {
                        TraineeDetailActivity2.startActivity(aty, mAdapter.getItem(position).getTraineeId(), "");
                    } else {
                        List<TraineeBase> list = new ArrayList<>();
                        list.addAll(mAdapter.getData());
                        list.remove(null);
                        AllTraineeListActivity.getNewInstance(aty, list);
                    }
                }
            }
        });
        // The placeholder is inserted into the group's own trainee list and then pushed with
        // setNewData, so the first row is the picker entry.
        groupVO.getTrainees().add(0, null);
        mAdapter.setNewData(groupVO.getTrainees());
        mAdapter.setEdit(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("保存");
        titleBar.setRightTextColor(R.color.colorPrimary);
        // A null id means add mode, chosen the same way as the delete visibility below.
        titleBar.setTitle(groupVO.getId() == null ? "添加分组" : "编辑分组");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // A group without an id has nothing on the server to delete, so the delete button is
        // hidden.
        if (groupVO.getId() == null) {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.trainee_group_edit);
        // Binding looks views up in the window, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_delete)
    public void onClick() {
        // delete runs only from the confirm dialog's callback.
        UIHelper.create().getHintDialog(aty, "确认删除当前分组？", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                delete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectGroupTraineeEvent event) {
        event.getTrainees().add(0, null);
        mAdapter.setNewData(event.getTrainees());
    }
}
