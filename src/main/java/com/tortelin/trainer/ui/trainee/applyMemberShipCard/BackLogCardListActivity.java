/*
 * Shows a pull-to-refresh list of pending membership card entries fetched from the server, with an
 * empty placeholder when there are none. Tapping an entry sets the shared AppContext.isTraining
 * flag from its card type, then fetches that entry's contract metadata and opens the detail screen
 * with it. The list is reloaded on a swipe or when a RefreshBackLogCardListEvent is posted. The
 * EventBus registration made in initData is undone in onDestroy, so the activity stops receiving
 * events once it is destroyed.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.BackLogCardListAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.preCard.PreCardMember;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.event.RefreshBackLogCardListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApplyMemberShipCardRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackLogCardListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    List<PreCardMember> datas;
    BackLogCardListAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_backlog_card);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The adapter starts with no data; rows appear only when a list load succeeds and calls
        // setNewData.
        mAdapter = new BackLogCardListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's entry goes straight to the contract lookup, which shows a
                // progress dialog until the request finishes.
                getMetaData(mAdapter.getItem(position));
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);

        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("待办会员卡");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srf.setOnRefreshListener(this);
        // The placeholder is visible until the first load finishes and onFinish decides from the
        // result.
        rlEmpty.setVisibility(View.VISIBLE);
        getList();
    }

    public void getList() {
        ApplyMemberShipCardRequest.getInstance().getList(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skips all view updates if the bound views have been cleared by the time the
                // response arrives.
                if (srf != null) {
                    // datas holds the last successfully parsed list, so a failed request leaves
                    // the previous result deciding the placeholder; a null or empty parse shows
                    // it.
                    if (datas == null || datas.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    srf.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body is parsed as a JSON array of entries and replaces both the
                // field and the adapter contents.
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<PreCardMember>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }
        });
    }

    public void getMetaData(final PreCardMember preCardMember) {
        // The dialog is dismissed in onFinish of the request below.
        showProgressDialog();
        // The flag is true only for the three training card types; a null card type or any other
        // type sets it false, so a stale value from an earlier tap is always overwritten.
        if (preCardMember.getCardType() != null) {
            if (preCardMember.getCardType().intValue() == MembershipCardType.TrainingPeriodCard.value() ||
                    preCardMember.getCardType().intValue() == MembershipCardType.TrainingFrequencyCard.value() ||
                    preCardMember.getCardType().intValue() == MembershipCardType.TrainingValueCard.value()) {//私教合同
                AppContext.isTraining = true;
            } else {
                AppContext.isTraining = false;
            }
        } else {
            AppContext.isTraining = false;
        }
        // The contract is looked up by the entry's member id and contract id together.
        ServerApiManager.getInstance().getPreCardContract(aty, preCardMember.getMemberId(), preCardMember.getContractId(), new HttpCallBack() {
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
                PreCardMetadata cardMemberContract = JsonUtils.object(t, PreCardMetadata.class);
                // Metadata without a contract is rejected with an error toast and nothing opens;
                // trainee info is optional and is passed as null when absent.
                if (cardMemberContract != null) {
                    if (cardMemberContract.getContract() != null) {
                        if (cardMemberContract.getTraineeInfo() != null) {
                            ApplyMemberShipCardDetailActivity.startActivity(aty, cardMemberContract.isMember(), cardMemberContract.getTraineeInfo(), cardMemberContract);
                        } else {
                            ApplyMemberShipCardDetailActivity.startActivity(aty, cardMemberContract.isMember(), null, cardMemberContract);
                        }
                    } else {
                        ViewInject.toast("数据错误");
                    }

                } else {
                    ViewInject.toast("数据错误");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the list; the spinner is stopped in the load's onFinish.
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshBackLogCardListEvent event) {
        getList();
    }
}
