/*
 * Shows a paged, pull-to-refresh list of trainees fetched by one of two public-resource queries,
 * chosen by the "isMember" argument. getList requests the current pageIndex and wraps the shared
 * callBack so that only replies from the newest first-page generation reach the list. callBack
 * parses each page, appends it to allDataList (cleared first when pageIndex is 0), advances
 * pageIndex and switches load-more on or off from the page's has-more flag. Refresh and EventBus
 * filter events reset pageIndex to 0 and reload, and a removal event drops one trainee by id.
 */
package com.tortelin.trainer.ui.publicResource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeListAdapter2;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.DataInPage2;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.publicResource.TrainerMemberSearch;
import com.tortelin.trainer.domain.publicResource.TrainerProposedMemberSearch;
import com.tortelin.trainer.event.publicResource.FilterPublicResourceMemberEvent;
import com.tortelin.trainer.event.publicResource.FilterPublicResourceProposedMemberEvent;
import com.tortelin.trainer.event.publicResource.RemovePublicResourceTraineeEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.PublicResourceRequest;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicResourceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.el)
    EmptyLayout el;

    //Adapter
    private TraineeListAdapter2 mAdapter;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;

    /**
     * Index of the next page to request, starting at 0; only onSuccess advances it, so after a
     * failure the same page is requested again.
     */
    int pageIndex;
    // Bumped whenever a first page is requested; responses to older requests are ignored.
    private int requestGeneration;
    private boolean isMember; //是否是学员资源 是：学员资源 否：共有提案资源
    //所有学员存储集合
    List<LightTrainee> allDataList = new ArrayList<>();
    //分页数据
    DataInPage2<LightTrainee> dataInPage;

    /**
     * Search criteria sent with every request; only the one matching isMember is used, and setters
     * or filter events may replace it.
     */
    TrainerMemberSearch trainerMemberSearch = new TrainerMemberSearch();
    TrainerProposedMemberSearch proposedMemberSearch = new TrainerProposedMemberSearch();

    @Override
    protected void lazyLoad() {

    }

    /**
     * Stores the flag in the arguments; initData reads it back and leaves isMember false when
     * there are no arguments.
     */
    public static PublicResourceFragment getNewInstance(boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMember", isMember);
        PublicResourceFragment publicResourceFragment = new PublicResourceFragment();
        publicResourceFragment.setArguments(bundle);
        return publicResourceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_resource, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Registration and reading isMember must come before the first getList, because getList
        // branches on isMember and the filter events are delivered through this registration.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isMember = bundle.getBoolean("isMember");
        }
        mAdapter = new TraineeListAdapter2(null, false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Each load-more calls getList with pageIndex, which onSuccess has already moved past the
        // last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, rv);
        mAdapter.setSwipe(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's id and name and passes on which
                // resource type this list shows.
                TraineeDetailActivity2.startActivity(mActivity, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getName(), true, isMember);
            }
        });
        srfList.setOnRefreshListener(this);
        //获取列表
        getList();
    }

    /**
     * 获取列表
     */
    private void getList() {
        // Only a first-page request starts a new generation, so load-more requests share the
        // generation of the latest first page. Example: a load-more is sent in generation 1, a
        // refresh raises it to 2, and the late load-more reply is then ignored.
        if (pageIndex == 0) {
            requestGeneration++;
        }
        // Captured as a final local so each wrapper compares its own generation against the
        // current one.
        final int generation = requestGeneration;
        HttpCallBack requestCallBack = new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A stale reply goes only to the base HttpCallBack, leaving the list, pageIndex
                // and indicators untouched.
                if (generation == requestGeneration) {
                    callBack.onFailure(errorNo, strMsg);
                } else {
                    super.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onFinish() {
                if (generation == requestGeneration) {
                    callBack.onFinish();
                } else {
                    super.onFinish();
                }
            }

            @Override
            public void onSuccess(String t) {
                if (generation == requestGeneration) {
                    callBack.onSuccess(t);
                } else {
                    super.onSuccess(t);
                }
            }
        };
        // Chooses both the endpoint and the search object from isMember.
        if (isMember) {
            //学员资源
            PublicResourceRequest.getInstance().getPublicResources(mActivity, trainerMemberSearch, pageIndex, requestCallBack);
        } else {
            //共用提案资源
            PublicResourceRequest.getInstance().getProposedPublicResources(mActivity, proposedMemberSearch, pageIndex, requestCallBack);
        }
    }

    public TrainerProposedMemberSearch getProposedMemberSearch() {
        return proposedMemberSearch;
    }

    public TrainerMemberSearch getTrainerMemberSearch() {
        return trainerMemberSearch;
    }

    //网络回调
    HttpCallBack callBack = new HttpCallBack() {
        // On failure the list keeps what it had, and only the empty-state view is updated.
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            setNoDataUI(el, allDataList);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Returns early once the bound views have been nulled by unbind, so late replies do
            // not touch the views.
            if (el == null) {
                return;
            }
            // Load-more stays on only while the last parsed page reports more; if no page has
            // parsed yet, dataInPage is null and load-more is turned off.
            if (dataInPage != null && dataInPage.isHasMore()) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // Ends the load-more state, then updates the empty view and stops the refresh spinner.
            mAdapter.loadMoreComplete();
            setNoDataUI(el, allDataList);
            srfList.setRefreshing(false);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            if (el == null) {
                return;
            }
            // The whole response body is parsed as one page of trainees.
            dataInPage = (DataInPage2<LightTrainee>) JsonUtils.object(t, new TypeToken<DataInPage2<LightTrainee>>() {
            }.getType());

            //判断是否刷新,是则清空列表数据
            if (pageIndex == 0) {
                // A reply to a first-page request replaces the list instead of appending to it.
                allDataList.clear();
            }
            // For example, a reply for page 0 sets pageIndex to 1, so the next load-more asks for
            // page 1.
            pageIndex++;

            allDataList.addAll(dataInPage.getData());
            //设置到列表中
            mAdapter.setNewData(allDataList);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FilterPublicResourceMemberEvent event) {
        // Only the member list reacts; the new criteria replace the old ones and loading restarts
        // from the first page.
        if (isMember) {
            trainerMemberSearch = event.getTrainerMemberSearch();
            pageIndex = 0;
            getList();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes getList start a new generation, so replies still pending are
        // ignored.
        pageIndex = 0;
        getList();
    }

    /**
     * Does not reload; the new criteria take effect on the next getList.
     */
    public void setProposedMemberSearch(TrainerProposedMemberSearch proposedMemberSearch) {
        this.proposedMemberSearch = proposedMemberSearch;

    }

    public void setTrainerMemberSearch(TrainerMemberSearch trainerMemberSearch) {
        this.trainerMemberSearch = trainerMemberSearch;
    }

    @Subscribe
    public void onEvent(FilterPublicResourceProposedMemberEvent event) {
        // Only the proposed-resource list reacts, and it restarts from the first page with the new
        // criteria.
        if (!isMember) {
            //共有提案
            proposedMemberSearch = event.getProposedMemberSearch();
            pageIndex = 0;
            getList();
        }
    }

    @Subscribe
    public void onEvent(RemovePublicResourceTraineeEvent event) {
        // Linear search for the first trainee whose id matches; if none matches, pos stays -1 and
        // the list is left unchanged.
        int pos = -1;
        for (int i = 0; i < allDataList.size(); i++) {
            if (allDataList.get(i).getId().equals(event.getTraineeId())) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            allDataList.remove(pos);
            mAdapter.setNewData(allDataList);
        }
    }
}
