/*
 * Shows the locally stored list of recently contacted members in a pull-to-refresh list and
 * narrows it by a search string. getData is the single reload path: it reads Member-type entries
 * from RecentTraineeDao, keeps those matching the current filter, hands them to the adapter and
 * updates the empty view. Swipe refresh and EventBus events all call it: a search event sets the
 * filter while this tab is visible, a switch event clears it, and a refresh event reloads. A click
 * event either deletes an entry or opens or returns the chosen member, depending on static flags
 * held by other activities.
 */
package com.tortelin.trainer.ui.fragment.trainee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.RecentTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.db.dao.RecentTraineeDao;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.event.RecentTraineeClickEvent;
import com.tortelin.trainer.event.RefreshRecentListEvent;
import com.tortelin.trainer.event.SearchMemberEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.privateClass.v2.SelectTraineePrivateClassListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentTraineeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    private RecentTraineeAdapter recentTraineeAdapter;
    private RecentTraineeDao recentTraineeDao;
    private List<RecentTrainee> dataList;
    /**
     * Reused rather than reassigned: getData clears and refills this same instance, so it is never
     * null.
     */
    private List<RecentTrainee> filteredList = new ArrayList<>();

    /**
     * Current search text, kept across reloads so swipe refresh and events keep the search
     * applied; an empty string keeps every entry.
     */
    private String filter = "";

    /**
     * Driven by filteredList, so a filter that matches nothing shows the same empty message as an
     * empty store.
     */
    private void setEmptyLayout() {
        if (null != filteredList && filteredList.size() > 0) {
            mEmptyLayout.dismiss();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage(mActivity.getString(R.string.empty_recent_trainee));
            mEmptyLayout.setErrorDetailMessage("");
        }
    }

    public void getData(String filter) {
        // May return null, which leaves filteredList empty and shows the empty view.
        dataList = recentTraineeDao.getRecentTrainees(MemberType.Member.value());
        filteredList.clear();
        if (dataList != null) {
            // Keep entries whose name, pinyin or phone contains the filter text
            for (int i = 0; i < dataList.size(); i++) {
                // Case-insensitive substring match: filter "AB" keeps name "Gabe", because
                // "gabe".indexOf("ab") is 1. An empty filter short-circuits, so every entry is
                // kept.
                if (StringUtils.isEmpty(filter) || dataList.get(i).getName().toLowerCase().indexOf(filter.toLowerCase()) != -1 ||
                        dataList.get(i).getNamePinYin().toLowerCase().indexOf(filter.toLowerCase()) != -1 ||
                        dataList.get(i).getPhone().toLowerCase().indexOf(filter.toLowerCase()) != -1) {
                    filteredList.add(dataList.get(i));
                }
            }
        }
        recentTraineeAdapter.setNewData(filteredList);
        // Stops the spinner whether the reload came from a swipe or from an event.
        mRefreshLayout.setRefreshing(false);
        setEmptyLayout();
    }

    public void initData() {
        // Guards against registering twice when the view is recreated and initData runs again,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must exist before the getData call at the end of this method.
        recentTraineeDao = new RecentTraineeDao(mActivity);
        // dataList is still null at this point; rows reach the adapter through setNewData in
        // getData.
        recentTraineeAdapter = new RecentTraineeAdapter(dataList, MemberType.Member.value());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(recentTraineeAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        getData(filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee_recent, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(RecentTraineeClickEvent event) {
        if (event.getType() == MemberType.Member.value()) {
            if (event.getMethod() == RecentTraineeAdapter.DELETE) {
                // getPos indexes the adapter's current filtered rows, so the deleted entry is the
                // one shown at that position; the reload then reapplies the filter.
                recentTraineeDao.delete(recentTraineeAdapter.getData().get(event.getPos()));
                getData(filter);
            } else {
                // ChooseTraineeActivity.itemClickType selects the mode: UserInfo opens the
                // member's detail page, anything else treats the click as a pick.
                if (ChooseTraineeActivity.itemClickType == TraineeFragment2.UserInfo) {
                    TraineeDetailActivity2.startActivity(mActivity, recentTraineeAdapter.getData().get(event.getPos()).getTraineeId(), recentTraineeAdapter.getData().get(event.getPos()).getName());
                } else {
                    // In pick mode nothing happens when the host activity's class name contains
                    // "IndexActivity"; otherwise the host is finished after either branch below.
                    if (!mActivity.getClass().getName().contains("IndexActivity")) {
                        LightTrainee lightTrainee = LightTrainee.parse2LightTrainee(recentTraineeAdapter.getData().get(event.getPos()));
                        if (ScheduleGroupClassEditActivity.isNoCourse) {
                            // The last argument is true only when the stored identity value is 1.
                            SelectTraineePrivateClassListActivity.getInstance(mActivity, lightTrainee.getId(), lightTrainee.getName(), lightTrainee.getPhoto(), PreferUtils.getIdentify(AppContext.mCtx) == 1);
                        } else {
                            EventBus.getDefault().post(new TraineeSelectEvent(lightTrainee, MemberType.Member.value()));
                        }
                        mActivity.finish();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        getData(filter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRecentListEvent event) {
        if(event.getMemberType() == MemberType.Member.value()){
            getData(filter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        // Clears the search so the list comes back unfiltered after a switch.
        filter = "";
        getData(filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchMemberEvent event) {
        // Only the visible fragment applies the search text, so the hidden tab keeps its own
        // filter.
        if(isVisible){
            filter = event.getStr();
            getData(filter);
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
