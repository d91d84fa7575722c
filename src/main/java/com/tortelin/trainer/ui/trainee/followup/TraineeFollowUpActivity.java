/*
 * Shows one trainee's follow-up records as a paged list with a month header above each run of
 * records from the same month. initData reads the trainee id and trainer details from the intent
 * extras, registers for events and requests page 0. Each accepted reply either replaces or extends
 * the flat record list, then rebuilds the sectioned list, hands it to the adapter and advances the
 * page counter. Pull-to-refresh and refresh events restart at page 0, and load-more requests the
 * next page. A delete event removes a record from the local list only, without a server request.
 */
package com.tortelin.trainer.ui.trainee.followup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeFollowUpAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeFollowup;
import com.tortelin.trainer.domain.TraineeFollowupSection;
import com.tortelin.trainer.event.TraineeFollowUpDeleteEvent;
import com.tortelin.trainer.event.TraineeFollowUpRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraineeFollowUpActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.recyclerview)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    private TraineeFollowUpAdapter adapter;
    /**
     * All records received so far, in reply order; null until the first accepted reply.
     */
    private List<TraineeFollowup> data;
    /**
     * Latest accepted page reply; its total page count decides whether load-more stays on.
     */
    private DataInPage<TraineeFollowup> dataInPage;
    /**
     * The same list object the adapter was built with. It is cleared and refilled in place, then
     * passed again to setNewData.
     */
    private List<TraineeFollowupSection> sections = new ArrayList<>();
    private long traineeId = 0;
    /**
     * The next page to request. It advances only after an accepted reply, so a failed request
     * retries the same page.
     */
    private int pageIndex = 0;
    /**
     * Incremented on each page-0 request so that replies to older reloads can be recognised.
     */
    private int refreshGeneration = 0;
    private String trainerPhone = "";
    private long centerId = 0;


    /**
     * Emits a header whenever a record's "MM" month string differs from the previous record's.
     * Example: months 03, 03, 02 give header 03, record, record, header 02, record. Headers
     * therefore follow the order of data.
     */
    private void getSectionList() {
        if(data != null){
            sections.clear();
            String timestamp = "";
            for(int i=0;i<data.size();i++){
                if(!timestamp.equals(Utils.timestamp2Str(data.get(i).getCreatedTs(), "MM"))){
                    timestamp = Utils.timestamp2Str(data.get(i).getCreatedTs(), "MM");
                    sections.add(new TraineeFollowupSection(true,timestamp));
                }
                sections.add(new TraineeFollowupSection(data.get(i)));
            }
        }
    }

    private void getTraineeFollowUp() {
        final int requestPage = pageIndex;
        // Example: generation 2 and page 0 give 3; a later load-more of page 1 keeps 3; a refresh
        // then makes it 4, so the page-1 reply tagged 3 is dropped.
        final int generation = pageIndex == 0 ? ++refreshGeneration : refreshGeneration;
        ServerApiManager.getInstance().getTraineeFollowUp(aty, traineeId, pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    // pageIndex is already advanced here. With 3 total pages: after page 0 it is
                    // 1, so load-more is on; after page 2 it is 3, so it is off.
                    if(dataInPage != null && dataInPage.getTotalPages() > pageIndex){
                        adapter.setEnableLoadMore(true);
                    }else{
                        adapter.setEnableLoadMore(false);
                    }
                    adapter.loadMoreComplete();
                    // Lets the empty layout reflect whether the adapter has any rows.
                    setNoDataUI(adapter.getData(),emptyLayout);
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A reply from before a later reload, or for a page no longer expected, is dropped.
                if (generation != refreshGeneration || requestPage != pageIndex) {
                    return;
                }
                // The parsed page comes back as Object and is cast to the expected generic type.
                dataInPage = (DataInPage<TraineeFollowup>) JsonUtils.object(t,new TypeToken<DataInPage<TraineeFollowup>>(){}.getType());
                // Page 0 replaces the list; any other page is appended to it.
                if(pageIndex == 0){
                    data = dataInPage.getData();
                }else {
                    data.addAll(dataInPage.getData());
                }
                getSectionList();
                adapter.setNewData(sections);
                pageIndex++;
            }
        });
    }




    /**
     * Matches the first record with this id, removes it and rebuilds the sections. Nothing changes
     * if no record has that id.
     */
    private void remove(long id){
        if(data != null){
            for(int i=0;i<data.size();i++){
                if(id == data.get(i).getId()){
                    data.remove(i);
                    getSectionList();
                    adapter.setNewData(sections);
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            trainerPhone = bundle.getString("trainerPhone");
            centerId = bundle.getLong("centerId");
            // Only a non-empty phone overwrites the app-wide static trainer phone and center id.
            if (!TextUtils.isEmpty(trainerPhone)) {
                AppContext.coachPadTrainerPhone = trainerPhone;
                AppContext.coachPadTrainerCenterId = centerId;
            }
        }
        Utils.checkAccount();
        getTraineeFollowUp();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titlebar.setTitle(getTitle().toString());
        titlebar.setRightBackground(R.mipmap.ic_add);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraineeFollowUpAddActivity.getNewInstance(aty,traineeId);
            }
        });
        // Tapping the empty layout shows the loading state and retries the current pageIndex.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTraineeFollowUp();
            }
        });
        adapter = new TraineeFollowUpAdapter(sections);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(TraineeFollowUpDeleteEvent event){
        remove(event.getFollowupId());
    }

    /**
     * event主线程更新界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeFollowUpRefreshEvent event) {
        // Resetting to page 0 makes the request start a new generation, so replies from earlier
        // loads are ignored.
        pageIndex = 0;
        getTraineeFollowUp();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        getTraineeFollowUp();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current pageIndex, which is the page after the last accepted one.
        getTraineeFollowUp();
    }

    @Override
    public void setRootView() {
        // This layout supplies the ids that the @BindView fields are bound to.
        setContentView(R.layout.activity_refresh_recyclerview_2);
    }
}
