/*
 * Shows a paged, searchable and filterable list of private or training course deposits. initData
 * registers with EventBus and reads the isTrainingTrainer flag. initWidget then wires the deposit
 * list, the horizontal filter bar and the search box, and loads the first page. Every load path
 * goes through getDataList: pull-to-refresh, load-more, search and a RefreshListEvent. getDataList
 * uses pageIndex as a shared cursor that is reset to 0 to restart and advanced after each
 * successful page. One searchCondition object is shared by the filter chips, the filter screen and
 * each request, and onEvent replaces it before reloading.
 */
package com.tortelin.trainer.ui.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainerManage.PersonalMemberAdapter2;
import com.tortelin.trainer.adapter.trainerManage.PersonalMemberFilterAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.FilterItem;
import com.tortelin.trainer.domain.PrivateCourseDepositLight;
import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrivateTraineeDepositListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Fields are filled by the framework's BindView annotation, and click = true marks views whose
     * clicks reach widgetClick.
     */
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.rv_filter)
    private RecyclerView mRvFilter;

    @BindView(id = R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(click = true, id = R.id.iv_back)
    ImageView ivBack;
    @BindView(id = R.id.edt_search)
    private ClearEditText edtSearch;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    /**
     * One instance is shared by every FilterItem and passed to the filter screen. getDataList
     * writes the current keyword into it before each request, and onEvent swaps it wholesale.
     */
    PrivateCourseDepositSearch searchCondition = new PrivateCourseDepositSearch();
    PersonalMemberAdapter2 personalMemberAdapter;
    PersonalMemberFilterAdapter memberFilterAdapter;
    /**
     * Holds the last parsed page and is null until the first success. onFinish reads its total
     * page count to decide whether load-more stays enabled.
     */
    DataInPage<PrivateCourseDepositLight> personalTraineeDataInPage;

    //是否是培训课程进入的
    boolean isTrainingTrainer = false;
    /**
     * Zero-based index of the next page to request. The value 0 means a reload from scratch: the
     * full-screen loading state is shown and the list is cleared on success. For example, after
     * pages 0 and 1 arrive it holds 2.
     */
    int pageIndex;
    /**
     * Rows accumulated across pages and handed whole to the adapter through setNewData.
     */
    List<PrivateCourseDepositLight> personalTrainees = new ArrayList<>();
    List<FilterItem> filterItems = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_list_new);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets onEvent receive RefreshListEvent, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The first filter chip's label in initWidget depends on this flag, which defaults to
            // false when there are no extras.
            isTrainingTrainer = bundle.getBoolean("isTrainingTrainer");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //订单列表
        personalMemberAdapter = new PersonalMemberAdapter2(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mRecyclerView.setAdapter(personalMemberAdapter);
        personalMemberAdapter.setOnLoadMoreListener(this);
        personalMemberAdapter.setLoadMoreView(new SimpleLoadMoreView());
        personalMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on the v_trainee_detail view opens that trainee's detail screen. Any other
                // child view opens the deposit signing screen with the row's deposit id, name and
                // phone.
                if (view.getId() == R.id.v_trainee_detail) {
                    TraineeDetailActivity2.startActivity(aty, personalTrainees.get(position).getTraineeId(), personalMemberAdapter.getItem(position).getTraineeName());
                } else {
                    DepositSignActivity.startActivity(aty, personalMemberAdapter.getItem(position).getDepositId(), personalMemberAdapter.getItem(position).getTraineeName(),personalMemberAdapter.getItem(position).getPhone());
                }
            }
        });

        // Adds four chips, all sharing searchCondition. The first is labelled training or private
        // course according to isTrainingTrainer, and the other three take their label from the
        // enum's toString.
        filterItems.add(new FilterItem(isTrainingTrainer ? "培训课程" : "私教课程", searchCondition, FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value()));
        filterItems.add(new FilterItem(FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.toString(), searchCondition, FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.value()));
        filterItems.add(new FilterItem(FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.toString(), searchCondition, FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.value()));
        filterItems.add(new FilterItem(FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.toString(), searchCondition, FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.value()));
        memberFilterAdapter = new PersonalMemberFilterAdapter(filterItems);
        mRvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvFilter.setAdapter(memberFilterAdapter);

        memberFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chip position is turned into a filter type by offset from
                // PRIVATE_DEPOSIT_SORT_COURSE's value. Position 0 opens that type, and position 3
                // opens that value plus 3, so the chip order above must match the type values.
                PrivateTraineeDepositFilterActivity.getNewInstance(aty, position + FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value(), isTrainingTrainer, searchCondition);
            }
        });


        // The initial load starts at page 0.
        getDataList();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search or done action, or on a hardware Enter key-down, where
                // event is null for pure IME actions. Returning false leaves default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        Utils.hiddenSoftInput(edtSearch, aty);
                        // A new keyword restarts paging from the first page. The keyword itself is
                        // read from the box in getDataList.
                        pageIndex = 0;
                        getDataList();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshListEvent refreshListEvent) {
        // Adopts the condition carried by the event and points every chip at it so labels and
        // later filter screens see the same object. It then reloads from page 0. The cast throws
        // ClassCastException if the event carries another condition type.
        pageIndex = 0;
        searchCondition = (PrivateCourseDepositSearch) refreshListEvent.getBaseSearchCondition();
        for (FilterItem filterItem : memberFilterAdapter.getData()) {
            filterItem.setSearch(searchCondition);
        }
        memberFilterAdapter.notifyDataSetChanged();
        getDataList();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex already points past the last loaded page, so this fetches the next one.
        getDataList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        getDataList();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获得私教、培训课程金额列表
     */
    public void getDataList() {
        // Only a first-page load shows the full-screen loading state, while later pages use the
        // adapter's load-more footer.
        if (pageIndex == 0)
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        searchCondition.setKeyword(edtSearch.getText().toString());
        // The page number is captured so onSuccess can drop a response whose page no longer
        // matches. For example, if a refresh resets pageIndex to 0 while page 2 is in flight, the
        // page 2 reply compares 2 against 0 and is discarded.
        final int requestPage = pageIndex;
        ServerApiManager.getInstance().getPersonalMembersDeposit(aty, pageIndex, searchCondition, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // Only a failed later page marks the load-more footer as failed. pageIndex was not
                // advanced, so the next load-more asks for the same page again.
                if (pageIndex > 0)
                    personalMemberAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skips all UI updates when the bound refresh view is no longer set.
                if (mSwipeRefreshLayout == null)
                    return;

                // After a success pageIndex equals the number of pages loaded, so load-more stays
                // on only while pages remain. With totalPages 3, pageIndex 2 keeps it enabled and
                // pageIndex 3 disables it.
                if (personalTraineeDataInPage != null) {
                    if (personalTraineeDataInPage.getTotalPages() > pageIndex)
                        personalMemberAdapter.setEnableLoadMore(true);
                    else
                        personalMemberAdapter.setEnableLoadMore(false);

                } else {
                    personalMemberAdapter.setEnableLoadMore(false);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                // Hands the adapter's current rows to setNoDataUI to update mEmptyLayout.
                setNoDataUI(personalMemberAdapter.getData(), mEmptyLayout);


            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }

                personalTraineeDataInPage = (DataInPage<PrivateCourseDepositLight>) JsonUtils.object(result, new TypeToken<DataInPage<PrivateCourseDepositLight>>() {
                }.getType());
                // Page 0 replaces the list and later pages append to it. pageIndex then advances
                // only here, on success.
                if (pageIndex == 0) {
                    personalTrainees.clear();
                }
                personalTrainees.addAll(personalTraineeDataInPage.getData());
                pageIndex++;
                personalMemberAdapter.setNewData(personalTrainees);
            }
        });
    }



    /**
     * Packs both flags as extras and launches through BaseActivity.showActivity. The caller must
     * be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, boolean isTrainingTrainer, boolean isDistribution) {
        Bundle extras = new Bundle();
        extras.putBoolean("isTrainingTrainer", isTrainingTrainer);
        extras.putBoolean("isDistribution", isDistribution);
        ((BaseActivity) activity).showActivity(activity, PrivateTraineeDepositListActivity.class, extras);
    }
}
