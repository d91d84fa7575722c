/*
 * Lists recently contacted proposed members read from the local database through RecentTraineeDao.
 * The list is filtered in memory by a search string that is matched, ignoring case, against each
 * record's name, pinyin name or phone. getData is the only reload path: it queries the DAO again,
 * rebuilds filteredList, hands it to the adapter and updates the empty state. Creation, pull
 * refresh, list-refresh events, coach switches and search events all go through it. Row clicks
 * arrive as RecentTraineeClickEvent. A delete removes the stored record; any other click opens the
 * member detail or posts a TraineeSelectEvent and closes the choose screens, depending on
 * ChooseProposedMemberActivity.itemClickType.
 */
package com.tortelin.trainer.ui.fragment.proposedMembers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.RecentTraineeAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.db.dao.RecentTraineeDao;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.event.RecentTraineeClickEvent;
import com.tortelin.trainer.event.RefreshRecentListEvent;
import com.tortelin.trainer.event.SearchProposedMemberEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.ui.ChooseProposedMemberActivity;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentProposedMemberFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private RecentTraineeAdapter recentTraineeAdapter;
    private List<RecentTrainee> dataList;
    /**
     * The adapter shows this one instance, and getData clears and refills it; event positions
     * therefore index into it, not into dataList.
     */
    private List<RecentTrainee> filteredList = new ArrayList<>();//过滤后的列表

    private RecentTraineeDao recentTraineeDao;
    /**
     * Last search text; the empty string matches every record, and a coach switch resets it.
     */
    private String filter = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee_recent, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void setEmptyLayout() {


        if (filteredList == null || filteredList.size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage(mActivity.getString(R.string.empty_recent_trainee));
            mEmptyLayout.setErrorDetailMessage("");
        } else {
            mEmptyLayout.dismiss();
        }
    }


    public void getData(String filter) {
        // Queries again on every call, so the filter always runs against the current stored
        // records of the proposed-member type.
        dataList = recentTraineeDao.getRecentTrainees(MemberType.ProposedMember.value());

        filteredList.clear();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // An empty filter keeps every record. Otherwise each field is lowercased and
                // searched, so the filter "li" keeps a record named "Li Lei", because "li lei"
                // contains "li"; a match in the pinyin name or the phone also keeps the record.
                if (StringUtils.isEmpty(filter) || dataList.get(i).getName().toLowerCase().indexOf(filter.toLowerCase()) != -1
                        || dataList.get(i).getNamePinYin().toLowerCase().indexOf(filter.toLowerCase()) != -1
                        || dataList.get(i).getPhone().toLowerCase().indexOf(filter.toLowerCase()) != -1) {

                    filteredList.add(dataList.get(i));
                }
            }
        }


        recentTraineeAdapter.setNewData(filteredList);
        // Stops the pull-to-refresh spinner even when the reload came from an event rather than a
        // pull.
        mRefreshLayout.setRefreshing(false);
        setEmptyLayout();
    }

    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The DAO has to exist before getData runs at the end of this method.
        recentTraineeDao = new RecentTraineeDao(mActivity);

        // dataList is still null at this point, so the adapter starts empty until getData below
        // fills filteredList.
        recentTraineeAdapter = new RecentTraineeAdapter(dataList, MemberType.ProposedMember.value());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(recentTraineeAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        getData(this.filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        getData(this.filter);
    }


    /**
     * 刷新最近联系人列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRecentListEvent event) {
        // Reloads only for events about proposed members; events for other member types are
        // ignored.
        if (event.getMemberType() == MemberType.ProposedMember.value()) {
            getData(this.filter);
        }
    }

    /**
     * 切换教练
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        // Clears the search so the list after a coach switch is shown unfiltered.
        this.filter = "";
        getData(this.filter);
    }

    @Subscribe
    public void onEvent(RecentTraineeClickEvent event) {
        if (event.getType() == MemberType.ProposedMember.value()) {
            if (event.getMethod() == RecentTraineeAdapter.DELETE) {
                //删除
                recentTraineeDao.delete(recentTraineeAdapter.getData().get(event.getPos()));
                getData(this.filter);
            } else {
                // itemClickType is a static value on ChooseProposedMemberActivity. UserInfo means
                // a tap views the member; any other value means a tap picks the member.
                if (ChooseProposedMemberActivity.itemClickType == TraineeFragment2.UserInfo) {
                    //查看用户信息
                    TraineeDetailActivity2.startActivity(mActivity, recentTraineeAdapter.getData().get(event.getPos()).getTraineeId(), recentTraineeAdapter.getData().get(event.getPos()).getName());
                } else {//选择用户
                    //判断当前是否是首页解绑会员，如果是，不回传数据
                    if (!mActivity.getClass().getName().contains("IndexActivity")) {
                        // Converts the tapped record to a LightTrainee and posts it with the
                        // proposed-member type. Then it closes ChooseTraineeActivity through its
                        // static instance, if one is set, and the host activity.
                        EventBus.getDefault().post(new TraineeSelectEvent(LightTrainee.parse2LightTrainee(recentTraineeAdapter.getData().get(event.getPos())), MemberType.ProposedMember.value()));
                        //关闭选择页面
                        if (ChooseTraineeActivity.instance != null) {
                            ChooseTraineeActivity.instance.finish();
                        }
                        mActivity.finish();
                    }
                }
            }
        }
    }

    /**
     * 搜索会员的监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchProposedMemberEvent event) {
        // Ignored while isVisible is false. The container posts the search text again whenever a
        // page is selected, so the page shown can pick up the filter then.
        if (!isVisible) {
            return;
        }
        this.filter = event.getStr();
        getData(this.filter);
    }
}
