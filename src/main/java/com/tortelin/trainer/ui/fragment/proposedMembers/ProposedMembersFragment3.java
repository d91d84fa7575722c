/*
 * Shows a proposed-member summary: three counters above a swipe-refreshable list, all filled from
 * one quick-view request. getList is the only load path. It runs on creation, pull-to-refresh, a
 * tap on the empty layout, coach switches and list-refresh events, and it caches the parsed
 * response in traineeSummary. Tapping a row opens its detail or asks to confirm deletion; after a
 * delete the cached summary is edited in place and handed back to the adapter. A long press opens
 * a colour picker that sends a flag update. Tapping a counter opens ProposedMemberListActivity2
 * with a matching filter. The fragment is registered on EventBus from initData until onDestroy.
 */
package com.tortelin.trainer.ui.fragment.proposedMembers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeListAdapter2;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.domain.TraineeSummary;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.trainee.ProposedMemberListActivity2;
import com.tortelin.trainer.ui.trainee.SearchProposedMemberActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ProposedMembersFragment3 extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    /**
     * Fields marked click = true are the views whose IDs onClick switches on.
     */
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.rl_search, click = true)
    private RelativeLayout rl_search;
    @BindView(id = R.id.iv_filter, click = true)
    private ImageView iv_filter;
    @BindView(id = R.id.tv_search, click = true)
    private TextView tv_search;
    @BindView(id = R.id.tv_hint_1_1, click = true)
    private TextView tv_hint_1_1;
    @BindView(id = R.id.tv_hint_1_2, click = true)
    private TextView tv_hint_1_2;
    /**
     * Each counter row has three views: _1 is the label, _2 a qualifier and _val the count that
     * getList fills in. All three open the same filtered list in onClick.
     */
    @BindView(id = R.id.tv_hint_1_val, click = true)
    private TextView tv_hint_1_val;
    @BindView(id = R.id.tv_hint_2_1, click = true)
    private TextView tv_hint_2_1;
    @BindView(id = R.id.tv_hint_2_2, click = true)
    private TextView tv_hint_2_2;
    @BindView(id = R.id.tv_hint_2_val, click = true)
    private TextView tv_hint_2_val;
    @BindView(id = R.id.tv_hint_3_1, click = true)
    private TextView tv_hint_3_1;
    @BindView(id = R.id.tv_hint_3_2, click = true)
    private TextView tv_hint_3_2;
    @BindView(id = R.id.tv_hint_3_val, click = true)
    private TextView tv_hint_3_val;
    private TraineeListAdapter2 adapter;
    /**
     * Last parsed quick-view response; it is null until the first getList succeeds, and
     * deleteTrainee removes entries from its data list.
     */
    TraineeSummary traineeSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee_list_2, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void initData() {
        // Unregistered in onDestroy. Because initData runs from onCreateView, registration is
        // skipped when already registered; EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_hint_1_1.setText("近期入会");
        tv_hint_1_2.setText("7天内");
        tv_hint_2_1.setText("未体验");
        tv_hint_2_2.setText("");
        tv_hint_3_1.setText("已体验");
        tv_hint_3_2.setText("");

        // The adapter starts with no data; getList supplies the list through setNewData.
        adapter = new TraineeListAdapter2(null, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // relativeLayout opens the member detail; tv_delete deletes only after the user
                // confirms in a dialog.
                switch (view.getId()) {
                    case R.id.relativeLayout:

                        // Uses the qualified this because the listener parameter named adapter
                        // hides the fragment's field of the same name.
                        TraineeDetailActivity2.startActivity(mActivity, ProposedMembersFragment3.this.adapter.getItem(position).getId(), ProposedMembersFragment3.this.adapter.getItem(position).getName());
                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(mActivity, "确认删除？", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // The item is looked up by the position captured at tap time only
                                // when the dialog's finish callback runs.
                                deleteTrainee(ProposedMembersFragment3.this.adapter.getItem(position));
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The picker drops down from the pressed view, shifted up by 100 dp converted to
                // pixels. The chosen flag is sent through updateTraineeFlag.
                new PopColorPick(mActivity, new CallBack() {
                    @Override
                    public void finish(int flag) {
                        super.finish(flag);
                        updateTraineeFlag(ProposedMembersFragment3.this.adapter.getItem(position), flag);
                    }
                }).showAsDropDown(view, 0, -DensityUtils.dip2px(mActivity, 100));

                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        getList();

    }

    /**
     * 门店停用，清空列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterStopUseEvent event) {
        // Passing null empties the list, and setEmptyLayout then shows the no-data state. The
        // counters keep their last values.
        adapter.setNewData(null);
        setEmptyLayout();

    }

    /**
     * 切换教练
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        getList();

    }

    /**
     * With no threadMode given, EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(TraineeListRefreshEvent event) {
        getList();
    }

    private void deleteTrainee(final LightTrainee lightTrainee) {
        showProgressDialog();
        // The progress dialog is dismissed in onFinish, after either success or failure.
        ServerApiManager.getInstance().removeTrainee(mActivity, lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProposedMembersFragment3.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                ViewInject.toast(mActivity.getString(R.string.successful_delete));
                // Removes the entry from the cached summary and hands that list back to the
                // adapter, so the list shown and the cached summary stay in step.
                traineeSummary.getData().remove(lightTrainee);
                adapter.setNewData(traineeSummary.getData());
            }
        });

    }

    private void getList() {
        ServerApiManager.getInstance().getProposedMemberQuickView(mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // When the bound view fields are null, the response is dropped, so the setText
                // calls below cannot dereference null.
                if (tv_hint_1_1 == null)
                    return;
                traineeSummary = JsonUtils.object(message, TraineeSummary.class);
                // Appending "" turns each count into text; passing an int alone to setText would
                // be read as a string resource id.
                tv_hint_1_val.setText(traineeSummary.getRecentJoinCount() + "");
                tv_hint_2_val.setText(traineeSummary.getNoTriedCount() + "");
                tv_hint_3_val.setText(traineeSummary.getHasTriedCount() + "");
                adapter.setNewData(traineeSummary.getData());

            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // Shows the empty state when the request fails. onFinish also runs setEmptyLayout,
                // which covers the success case.
                setEmptyLayout();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Uses iv_filter as a check that the views are still bound before it updates the
                // empty state and stops the refresh spinner.
                if (iv_filter != null) {
                    setEmptyLayout();
                    mRefreshLayout.setRefreshing(false);
                }

            }
        });


    }

    private void setEmptyLayout() {
        // The list stays visible only when the adapter holds at least one item. A null adapter or
        // an empty list gives the no-data state with its image and message.
        if (adapter != null && adapter.getData().size() > 0) {
            emptyLayout.dismiss();
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.ic_empty_2);
            emptyLayout.setErrorMessage("暂无会员");
        }
    }


    @Override
    public void onRefresh() {
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // Opens search with TraineeFragment2.UserInfo as the click type it is given.
                SearchProposedMemberActivity.getInstance(mActivity, TraineeFragment2.UserInfo);
                mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.iv_filter:
                FilterProposedMemberActivity.getInstance(mActivity);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.tv_hint_1_1:
            case R.id.tv_hint_1_2:
            case R.id.tv_hint_1_val:
                //近期7天
                ProposedMemberFilter proposedMemberFilter = new ProposedMemberFilter();
                proposedMemberFilter.setFilterJoinedForXDays(true);
                proposedMemberFilter.setEndJoinedForXDays(7);
                ProposedMemberListActivity2.getNewInstance(mActivity, proposedMemberFilter);
                break;
            case R.id.tv_hint_2_1:
            case R.id.tv_hint_2_2:
            case R.id.tv_hint_2_val:
                //未体验
                ProposedMemberFilter proposedMemberFilter2 = new ProposedMemberFilter();
                // The second and third rows both turn on the tried filter; hasTried is false here
                // and true for the third row.
                proposedMemberFilter2.setFilterTried(true);
                proposedMemberFilter2.setHasTried(false);
                ProposedMemberListActivity2.getNewInstance(mActivity, proposedMemberFilter2);
                break;
            case R.id.tv_hint_3_1:
            case R.id.tv_hint_3_2:
            case R.id.tv_hint_3_val:
                //已经体验
                ProposedMemberFilter proposedMemberFilter3 = new ProposedMemberFilter();
                proposedMemberFilter3.setFilterTried(true);
                proposedMemberFilter3.setHasTried(true);
                ProposedMemberListActivity2.getNewInstance(mActivity, proposedMemberFilter3);
                break;
            case R.id.emptyLayout:
                // Shows the loading state before requesting again; getList's onFinish then
                // replaces it through setEmptyLayout.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getList();
                break;
            default:
                break;
        }
    }

    /**
     * 更新会员标记
     *
     * @param flag
     */
    public void updateTraineeFlag(final LightTrainee lightTrainee, final int flag) {

        // The flag changes locally only after the server reports success; notifyDataSetChanged
        // then redraws the rows. Unlike deleteTrainee, no progress dialog is shown.
        ServerApiManager.getInstance().updateTraineeFlag(mActivity, lightTrainee.getId(), flag, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                lightTrainee.setFlag(flag);
                adapter.notifyDataSetChanged();


            }
        });
    }


}
