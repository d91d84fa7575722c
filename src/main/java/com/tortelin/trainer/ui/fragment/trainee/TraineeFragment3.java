/*
 * Shows a member overview: three summary counters plus the member list, all from one
 * getMemberQuickView call. getList is the single loader, used on first load, swipe refresh, a tap
 * on the empty view, and on refresh and switch events. Tapping a counter row opens
 * TraineeListActivity2 with a prebuilt MemberFilter. Long-pressing a row opens a colour picker,
 * and updateTraineeFlag sends the chosen flag to the server, then updates the item locally once
 * that succeeds. A centre-stop event empties the list.
 */
package com.tortelin.trainer.ui.fragment.trainee;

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
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.domain.TraineeSummary;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.SearchTraineeActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.TraineeListActivity2;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TraineeFragment3 extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(click = true,id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    private TraineeListAdapter2 adapter;
    @BindView(click = true,id = R.id.rl_search)
    private RelativeLayout rl_search;
    @BindView(click = true,id = R.id.iv_filter)
    private ImageView iv_filter;
    @BindView(click = true,id = R.id.tv_hint_1_1)
    private TextView tv_hint_1_1;
    @BindView(click = true,id = R.id.tv_hint_1_2)
    private TextView tv_hint_1_2;
    @BindView(click = true,id = R.id.tv_hint_1_val)
    private TextView tv_hint_1_val;
    @BindView(click = true,id = R.id.tv_hint_2_1)
    private TextView tv_hint_2_1;
    @BindView(click = true,id = R.id.tv_hint_2_2)
    private TextView tv_hint_2_2;
    @BindView(click = true,id = R.id.tv_hint_2_val)
    private TextView tv_hint_2_val;
    @BindView(click = true,id = R.id.tv_hint_3_1)
    private TextView tv_hint_3_1;
    @BindView(click = true,id = R.id.tv_hint_3_2)
    private TextView tv_hint_3_2;
    @BindView(click = true,id = R.id.tv_hint_3_val)
    private TextView tv_hint_3_val;
    @BindView(click = true,id = R.id.tv_search)
    private TextView tv_search;

    /**
     * Last summary received; replaced on each successful load.
     */
    TraineeSummary traineeSummary;

    private void getList(){
        ServerApiManager.getInstance().getMemberQuickView(mActivity, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips all UI work when the bound field is null.
                if (tv_hint_1_1 == null)
                    return;
                traineeSummary = JsonUtils.object(t, TraineeSummary.class);
                // Concatenating with "" passes text; a bare int would be taken by
                // TextView.setText(int) as a string resource id.
                tv_hint_1_val.setText(""+traineeSummary.getRecentBuyCourseCount());
                tv_hint_2_val.setText(""+traineeSummary.getNoCompleteCourseCount());
                tv_hint_3_val.setText(""+traineeSummary.getLittleCourseCount());
                adapter.setNewData(traineeSummary.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (iv_filter != null){
                    setEmptyLayout();
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The adapter keeps its previous rows on failure, so the empty view shows only if
                // the list was already empty.
                setEmptyLayout();
            }
        });
    }

    private void initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        tv_hint_1_1.setText("近期新购课");
        tv_hint_1_2.setText("7天内");
        tv_hint_2_1.setText("近期未上课");
        tv_hint_2_2.setText("7天以上");
        tv_hint_3_1.setText("私教课时少");
        tv_hint_3_2.setText("不足7课时");
        // Starts with no rows; the first successful getList fills it.
        adapter = new TraineeListAdapter2(null, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.relativeLayout:
                        // TraineeFragment3.this.adapter is needed because the listener parameter
                        // named adapter shadows the field.
                        TraineeDetailActivity2.startActivity(mActivity, TraineeFragment3.this.adapter.getItem(position).getId(), TraineeFragment3.this.adapter.getItem(position).getName());
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The picker reports the chosen flag; position is captured when the long press
                // happens and is read back when the pick is made.
                PopColorPick popColorPick = new PopColorPick(mActivity, new CallBack() {
                    @Override
                    public void finish(int flag) {
                        super.finish(flag);
                        updateTraineeFlag(TraineeFragment3.this.adapter.getItem(position), flag);
                    }
                });
                // showAsDropDown anchors below the pressed view; the negative offset lifts the
                // popup 100 dp upward.
                popColorPick.showAsDropDown(view, 0, -DensityUtils.dip2px(mActivity, 100));
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        getList();
    }

    private void setEmptyLayout() {
        // Based on the adapter's current rows, so it reflects both loads and the clearing done by
        // the centre-stop event.
        if (null != adapter && adapter.getData().size() > 0) {
            emptyLayout.dismiss();
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.ic_empty_2);
            emptyLayout.setErrorMessage("暂无会员");
        }
    }

    private void deleteTrainee(final LightTrainee trainee) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee_list_2, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyLayout:
                // Shows the loading state first, then retries the load.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getList();
                break;
            case R.id.rl_search:
                SearchTraineeActivity.getInstance(mActivity, TraineeFragment2.UserInfo);
                mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.iv_filter:
                FilterMemberActivity.getInstance(mActivity);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.tv_hint_1_1:
            case R.id.tv_hint_1_2:
            case R.id.tv_hint_1_val:
                MemberFilter memberFilter = new MemberFilter();
                memberFilter.setFilterBuyForXDays(true);
                // Dates use yyyy-MM-dd: the end is today and the start is seven days earlier, so
                // the filter covers the last 7 days up to today.
                memberFilter.setBuyCourseEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                memberFilter.setBuyCourseStart(DateUtils.addDay(memberFilter.getBuyCourseEnd(), "yyyy-MM-dd", -7));
                TraineeListActivity2.getNewInstance(mActivity, memberFilter);
                break;
            case R.id.tv_hint_2_1:
            case R.id.tv_hint_2_2:
            case R.id.tv_hint_2_val:

                MemberFilter memberFilter2 = new MemberFilter();
                memberFilter2.setFilterNoCourseXDays(true);
                // Members who have not attended a class for 7 days or more, matching the second
                // counter.
                memberFilter2.setNoCourseForXDays(7);
                TraineeListActivity2.getNewInstance(mActivity, memberFilter2);
                break;
            case R.id.tv_hint_3_1:
            case R.id.tv_hint_3_2:
            case R.id.tv_hint_3_val:
                MemberFilter memberFilter3 = new MemberFilter();
                memberFilter3.setFilterCourseRemain(true);
                // Members with fewer than 7 classes left, matching the third counter.
                memberFilter3.setCourseRemainCount(7);
                TraineeListActivity2.getNewInstance(mActivity, memberFilter3);
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        getList();
    }

    /**
     * No thread mode is given, so the reload starts on the posting thread.
     */
    @Subscribe
    public void onEvent(TraineeListRefreshEvent event) {
        getList();
    }

    /**
     * On success the flag is set on the same item object the adapter holds and the list is
     * redrawn; on failure the server message is shown as a toast and the flag stays unchanged.
     */
    public void updateTraineeFlag(final LightTrainee trainee, final int flag){
        ServerApiManager.getInstance().updateTraineeFlag(mActivity, trainee.getId(),flag, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainee.setFlag(flag);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterStopUseEvent event) {
        // Clearing the data switches the view to its empty state.
        adapter.setNewData(null);
        setEmptyLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        getList();
    }
}
