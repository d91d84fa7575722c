/*
 * Shows a trainee's pending card orders and lets the user select rows, submit them, delete them or
 * open one for editing. The list is reloaded by getData on every onResume and on pull-to-refresh.
 * The title bar's right text switches between edit and normal mode. The texts of the bottom button
 * and of the select-all label act as mode flags that onViewClicked reads back, and setTotalAmount
 * keeps that label and the total in step with the adapter's selection. A successful submit calls
 * preCardInfo, which opens the detail screen, and editing a row fetches its contract before
 * opening the edit screen.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.PreCardListAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.card.PreCardPageVO;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.saleCourse.RefreshPreCourseNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardDetailActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreCardListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.riv_head)
    ImageTextView rivHead;
    @BindView(R.id.tv_trainee)
    TextView tvTrainee;
    @BindView(R.id.el)
    EmptyLayout el;
    /**
     * Created in initWidget with no data. getData, setTotalAmount and every click handler use it,
     * so they rely on initWidget having run first.
     */
    PreCardListAdapter mAdapter;
    Trainee trainee;
    /**
     * The last list received from the server. getData's onFinish reads it for the empty-state
     * check.
     */
    List<PreCardPageVO> datas = new ArrayList<>();
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    /**
     * Comes from the launch extras and may be null, in which case getPreCardDetail fetches a
     * contract but opens nothing.
     */
    PreCardMetadata preCardMetadata;
    boolean isMember;
    @Override
    public void setRootView() {
        setContentView(R.layout.precourse_list);
        ButterKnife.bind(this);
    }


    /**
     * Sends the ids of all selected rows for removal. With nothing selected it only shows a
     * "please select an order" toast and makes no request.
     */
    private void deletePreCardId() {
        if (mAdapter.getSelectIds().size() == 0) {
            ViewInject.toast("请选择订单");
            return;
        }
        showProgressDialog();
        CardRequest.getInstance().removeMultiplePerCard(aty, mAdapter.getSelectIds(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The progress dialog is dismissed before the null check, so it closes even when
                // the bound views are gone.
                dialogDismiss();
                if (tvSelectAll == null) return;
                ViewInject.toast("删除成功");
                mAdapter.removeSelect();
                setTotalAmount();
                setNoDataUI(mAdapter.getData(), el);
                // Reports the remaining row count to other listeners. When no rows remain, the
                // screen closes, for example after deleting the last of two rows.
                EventBus.getDefault().post(new RefreshPreCourseNumEvent(mAdapter.getData().size()));
                if (mAdapter.getData().size() == 0) {
                    finish();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Fetches the pending list for the current trainee and training flag, replaces the adapter's
     * data, and recomputes the total and the select-all state.
     */
    private void getData() {
        CardRequest.getInstance().getPreCardList(aty, trainee.getId(), AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<PreCardPageVO>>() {
                }.getType());
                mAdapter.setNewData(datas);
                setTotalAmount();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs in onFinish, so the refresh spinner stops after the request ends. The
                // srfList null check skips that step when the view is no longer bound.
                setNoDataUI(datas, el);
                if (srfList != null)
                    srfList.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * The bundle keys must match the ones read in initData. The caller must be a BaseActivity
     * because of the cast in showActivity.
     */
    public static void getNewInstance(Activity activity, PreCardMetadata preCardMetadata, Trainee trainee, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainee", trainee);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putBoolean("isMember", isMember);
        ((BaseActivity)activity).showActivity(activity, PreCardListActivity.class,bundle);
    }

    /**
     * In edit mode the total is blanked. Otherwise it reads "Total: <sum> yuan", with the sum of
     * the selected amounts in red.
     */
    private void setTotalAmount() {
        if (mAdapter.isEdit()) {
            tvTotal.setText("");
        } else {
            tvTotal.setText(new SpanUtils()
                    .append("合计：")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorPrimaryText))
                    .append("" + mAdapter.getTotalSelectAmount())
                    .setForegroundColor(aty.getResources().getColor(R.color.colorRed))
                    .append("元")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorPrimaryText))
                    .create());
        }
        // The label text written here is compared with "全选" in onViewClicked, so both places must
        // use the same strings.
        if (mAdapter.isSelectAll()) {
            tvSelectAll.setText("取消全选");
            ivSelectAll.setImageResource(R.mipmap.ic_checkbox_selected);
        } else {
            tvSelectAll.setText("全选");
            ivSelectAll.setImageResource(R.mipmap.ic_checkbox_normal);
        }
    }

    /**
     * Submits the selected rows and, on success, removes them locally. It then calls preCardInfo,
     * which opens the detail screen for the trainee's pending state.
     */
    private void submit() {
        if (mAdapter.getSelectIds().size() == 0) {
            ViewInject.toast("请选择订单");
            return;
        }
        showProgressDialog();
        CardRequest.getInstance().submitPrePerCard(aty, mAdapter.getSelectIds(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Unlike deletePreCardId, the dialog is closed in onFinish, so it is not affected
                // by this early return.
                if (tvSelectAll == null) return;
                mAdapter.removeSelect();
                setTotalAmount();
                setNoDataUI(mAdapter.getData(), el);
                preCardInfo();
                // This event carries no row count, whereas the one sent after a delete does.
                EventBus.getDefault().post(new RefreshPreCourseNumEvent());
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
     * Loads one contract by id and opens the edit screen with the launch metadata. The metadata's
     * contract list is first replaced by that single fetched contract.
     */
    public void getPreCardDetail(Long contractId) {
        showProgressDialog();
        CardRequest.getInstance().preCardContract(aty, contractId, AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PreCardMetadata preCardMetadataJson = JsonUtils.object(t, PreCardMetadata.class);
                if (PreCardListActivity.this.preCardMetadata != null) {

                    PreCardListActivity.this.preCardMetadata.getContracts().clear();
                    PreCardListActivity.this.preCardMetadata.setContract(preCardMetadataJson.getContract());
                    PreCardListActivity.this.preCardMetadata.getContracts().add(preCardMetadataJson.getContract());
                    // Adds the deduction back into the amount: an amount of 800 with
                    // allDeductionAmount 200 becomes 1000.
                    preCardMetadataJson.getContract().setAmount(preCardMetadataJson.getContract().getAmount()+preCardMetadataJson.getContract().getAllDeductionAmount());
                    ApplyMemberShipCardStepEditActivity.startActivity(aty, isMember, trainee, PreCardListActivity.this.preCardMetadata);

                }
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
     * Reads the extras written by getNewInstance. The trainee is needed for the header here and
     * for every request's trainee id.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainee = bundle.getParcelable("trainee");
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            isMember = bundle.getBoolean("isMember");
        }
        rivHead.setImage(trainee.getAccount().getPhoto(), trainee.getName(), trainee.getId());

        tvTrainee.setText(
                "姓名：" + trainee.getName() + "\n" +
                        "性别：" + SexEnum.getString(trainee.getAccount().getSex()) + "\n" +
                        "电话：" + trainee.getPhone());
    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        // The right text doubles as edit-mode state: its click handler compares it with "编辑"
        // ("Edit") to decide which mode to enter.
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setTitle("待办列表");
        titleBar.setRightText("编辑");
        titleBar.setRightTextColor(R.color.colorPrimaryText);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleBar.getRightText().equals("编辑")) {
                    titleBar.setRightText("取消");
                    // In edit mode the bottom button reads "删除订单" ("Delete order"), which
                    // onViewClicked uses to call deletePreCardId instead of submit.
                    tvSubmit.setText("删除订单");
                    mAdapter.setEdit(true);
                } else {
                    titleBar.setRightText("编辑");
                    tvSubmit.setText("提交订单");
                    mAdapter.setEdit(false);
                }
                // Recomputes the total so that entering edit mode hides it and leaving edit mode
                // shows it again.
                setTotalAmount();
            }
        });
        srfList.setOnRefreshListener(this);
        mAdapter = new PreCardListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Opens the edit flow for the tapped row's contract via getPreCardDetail.
                        getPreCardDetail(mAdapter.getItem(position).getContractId());
                        break;
                    case R.id.iv_check:
                    case R.id.tv_course_name:
                        // Flips only the tapped row's selection and then recomputes the total and
                        // select-all state from the whole list.
                        mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                        mAdapter.notifyDataSetChanged();
                        setTotalAmount();
                        break;
                    case R.id.tv_approval_detail:
                        ApprovalCardDetailActivity.getNewInstance(aty, mAdapter.getItem(position).getApprovalId(), ApprovalType.CARD.value());
                        break;
                    case R.id.tv_delete:
                        // The order is deleted only after the user confirms in the dialog's
                        // callback.
                        UIHelper.create().getHintDialog(aty, "确认删除该订单？", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                // Clears the selection, marks only the tapped row and then deletes
                                // the selected row.
                                mAdapter.setSelect(false);
                                // After the selection is cleared, exactly one row is selected, so
                                // deletePreCardId sends only that id.
                                mAdapter.getItem(position).setSelected(true);
                                deletePreCardId();
                            }
                        });
                        break;
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick({R.id.iv_select_all, R.id.tv_select_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The current label decides the action: "全选" ("Select all") selects every row, and
                // any other text clears the selection.
                if (tvSelectAll.getText().toString().equals("全选")) {
                    mAdapter.setSelect(true);
                    setTotalAmount();
                } else {
                    mAdapter.setSelect(false);
                    setTotalAmount();
                }
                break;
            case R.id.tv_submit:
                // The button text set by the title bar toggle chooses between submitting and
                // deleting the selected rows.
                if (tvSubmit.getText().toString().equals("提交订单")) {
                    submit();
                } else {
                    deletePreCardId();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the edit or detail screens opened from
        // this list.
        getData();
    }

    /**
     * 获取用户待办状态
     */
    public void preCardInfo() {
        // Called after a successful submit. A parsed result opens the detail screen, while a null
        // result shows a "data error" toast and closes this screen.
        CardRequest.getInstance().preCardInfo(aty, trainee.getId(), AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PreCardMetadata cardMetadata = JsonUtils.object(t, PreCardMetadata.class);
                if (cardMetadata != null)
                    ApplyMemberShipCardDetailActivity.startActivity(aty, isMember, trainee, cardMetadata);
                else {
                    ViewInject.toast("数据错误");
                    PreCardListActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This closes the progress dialog shown by submit, because submit's own onFinish
                // dismisses it before this request returns.
                dialogDismiss();
            }
        });
    }
}
