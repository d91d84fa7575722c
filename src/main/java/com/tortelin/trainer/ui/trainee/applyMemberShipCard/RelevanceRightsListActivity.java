/*
 * Lists the rights-card order instances handed in by the caller and returns the chosen one through
 * TraineeRightsSelectEvent, then closes. Tapping an instance that is already activated returns it
 * at once. Tapping one with status 0 highlights it and asks for confirmation. Confirming calls the
 * server to activate it, marks it active and returns it. Cancelling, or a failed activation,
 * restores the highlight saved in previousSelectedPosition. When the caller passed a current
 * selection, an extra button posts a null selection, meaning no card. The list comes only from the
 * bundle, so refresh reloads nothing.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.CardRelevanceRightListAdapter;
import com.tortelin.trainer.domain.preCard.RightsOrder;
import com.tortelin.trainer.domain.preCard.RightsOrderInstance;
import com.tortelin.trainer.event.TraineeRightsSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomDialog;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 权益卡列表
 */
public class RelevanceRightsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    List<RightsOrder> datas = new ArrayList<>();
    CardRelevanceRightListAdapter mAdapter;

    /**
     * Built from datas in the same order, so adapter position i is the instance of datas.get(i).
     */
    List<RightsOrderInstance> orderInstances = new ArrayList<>();

    double amount;
    /**
     * The caller's current choice. When it is non-null, it is highlighted and the "no card" button
     * is shown.
     */
    RightsOrderInstance selectOrderInstance;

    /**
     * 记录激活Dialog确认前的选中位置，用于取消或激活失败时回滚Adapter选中状态。
     */
    int previousSelectedPosition = -1;
    /**
     * Blocks a second activation request while one is in flight. It is reset in onFinish.
     */
    boolean isActivating = false;

    // 权益卡实例未激活状态
    private static final int INSTANCE_STATUS_NOT_ACTIVATED = 0;

    /**
     * datas must actually be an ArrayList, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, RightsOrderInstance selectOrderInstance, List<RightsOrder> datas, double amount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectOrderInstance", selectOrderInstance);
        bundle.putParcelableArrayList("rightsOrders", (ArrayList<? extends Parcelable>) datas);
        bundle.putDouble("amount", amount);
        ((BaseActivity) activity).showActivity(activity, RelevanceRightsListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        rlRoot.setBackgroundColor(getResources().getColor(R.color.colorLine2));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            datas = bundle.getParcelableArrayList("rightsOrders");
            amount = bundle.getDouble("amount");
            selectOrderInstance = bundle.getParcelable("selectOrderInstance");
        }
        refreshLayout.setOnRefreshListener(this);
        for (int i = 0; i < datas.size(); i++) {
            orderInstances.add(datas.get(i).getInstanceInfo());
        }
        mAdapter = new CardRelevanceRightListAdapter(orderInstances);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp of spacing between list items.
        recyclerview.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 10), 0));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RightsOrderInstance orderInstance = mAdapter.getItem(position);
                if (orderInstance == null) return;
                //未激活状态
                if (orderInstance.getInstanceStatus() != null && orderInstance.getInstanceStatus() == INSTANCE_STATUS_NOT_ACTIVATED) {
                    // 记录当前选中位置，用户取消时可回滚到此状态。
                    previousSelectedPosition = mAdapter.getSelectedPosition();
                    // Highlights the tapped item before the dialog opens, so the user can see
                    // which card will be activated.
                    mAdapter.setSelectPos(position);
                    showConfirmActivateDialog(orderInstance);
                } else {
                    selectRightsAndFinish(orderInstance);
                }
            }
        });

        // This overload takes the instance itself rather than a position, and it is called even
        // when selectOrderInstance is null.
        mAdapter.setSelectPos(selectOrderInstance);
        if (selectOrderInstance != null) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("不使用权益卡");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null instance tells the receiver to use no rights card.
                    EventBus.getDefault().post(new TraineeRightsSelectEvent(null));
                    finish();
                }
            });
        }

        // The empty layout is hidden even when the list has no items.
        emptyLayout.dismiss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setTitle("权益卡");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // Only stops the spinner, because there is no source to reload from.
        refreshLayout.setRefreshing(false);
    }

    private void selectRightsAndFinish(RightsOrderInstance orderInstance) {
        EventBus.getDefault().post(new TraineeRightsSelectEvent(orderInstance));
        finish();
    }

    private void showConfirmActivateDialog(RightsOrderInstance orderInstance) {
        CustomDialog mDialog = UIHelper.create().baseDialog4(aty, R.layout.dialog_rights_activate_confirm, DensityUtils.dip2px(aty, 300));
        // Without cancel or outside touch, only the two buttons can close the dialog, so either
        // the rollback or the activation always follows.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        TextView tv_activate = (TextView) mDialog.findViewById(R.id.tv_activate);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                rollbackSelectedState();
            }
        });
        tv_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                activateRightsCard(orderInstance);
            }
        });
    }

    private void activateRightsCard(RightsOrderInstance orderInstance) {
        // Returns without a request when an activation is already running or the instance has no
        // id.
        if (isActivating || orderInstance.getInstanceId() == null) return;
        isActivating = true;
        showProgressDialog();
        DiscountPackageRequest.getInstance().activateRightsCardOrderInstance(aty, orderInstance.getInstanceId(), new HttpCallBack() {
            @Override
            public void onSuccess(String body) {
                super.onSuccess(body);
                // Marks the instance locally as no longer status 0, so the receiver gets the
                // activated state.
                orderInstance.setInstanceStatus(1);
                // The new highlight is kept, so the saved rollback position is discarded.
                clearPendingSelectedState();
                selectRightsAndFinish(orderInstance);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // 激活失败，回滚选中状态到激活前
                rollbackSelectedState();
                if (msg != null && msg.length() > 0) {
                    ViewInject.toast(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag and the progress dialog are cleared here rather than in onSuccess or
                // onFailure.
                isActivating = false;
                dialogDismiss();
            }
        });
    }

    /**
     * 回滚选中状态到激活确认前的位置，用于用户取消激活或激活失败时复位。
     */
    private void rollbackSelectedState() {
        // Restores whatever getSelectedPosition returned before the dialog. For example, if
        // position 2 was selected and an inactive card at 5 was tapped, previousSelectedPosition
        // is 2 and the highlight returns from 5 to 2.
        mAdapter.setSelectPos(previousSelectedPosition);
        clearPendingSelectedState();
    }

    private void clearPendingSelectedState() {
        // -1 marks that no rollback is pending.
        previousSelectedPosition = -1;
    }
}
