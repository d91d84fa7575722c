/*
 * Shows a paged, searchable list of studio card members and lets the user open card details,
 * trainee details or a deposit signing screen for a row. getDataList requests the page held in
 * pageIndex with the shared searchCondition. A successful response appends to personalTrainees,
 * advances pageIndex and resets the adapter, and onFinish then decides whether load-more stays on.
 * Pull-to-refresh, a search action and a RefreshListEvent all set pageIndex to 0 before reloading,
 * while load-more reuses the current index. The filter chips hold the same search condition object
 * that requests use, and an event can replace it for all of them.
 */
package com.tortelin.trainer.ui.deposit;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.deposit.PersonalMemberFilterAdapter;
import com.tortelin.trainer.adapter.deposit.TraineeDepositAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.domain.deposit.FilterItem;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.card.TraineeCardDetailActivity;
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

/**
 *  会员列表
 */

public class CardMemberListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(id = R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(click = true, id = R.id.iv_back)
    ImageView ivBack;

    /**
     * Shared by every request and by all four filter items; onEvent swaps in a new instance and
     * points the items at it.
     */
    CardMemberSearch searchCondition = new CardMemberSearch();
    TraineeDepositAdapter mAdapter;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.edt_search)
    private ClearEditText edtSearch;
    /**
     * The caller must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, CardMemberListActivity.class);
    }
    /**
     * Last parsed response page; onFinish reads its total page count to decide whether more pages
     * can be loaded.
     */
    DataInPage<MembershipCardMember> personalTraineeDataInPage;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_list_new);
    }

    /**
     * Zero-based index of the next page to request; it only advances after a response that carries
     * data, and refresh, search and events reset it to 0.
     */
    int pageIndex;

    public void getDataList() {
        // The full-screen loading state is shown only for a first-page load; later pages show the
        // adapter's load-more footer instead.
        if (pageIndex == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // The keyword is read from the box only for page 0, so later pages keep the keyword
        // the list was loaded with.
        if (pageIndex == 0) {
            searchCondition.setKeyword(edtSearch.getText().toString());
        }
        // Captured so the callback can tell whether the list was reset while this request was in
        // flight.
        final int requestPage = pageIndex;
        ServerApiManager.getInstance().getStudioCardMember(aty, searchCondition,pageIndex, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout == null) return;
                // Load-more stays on while the last parsed page reports more pages than have been
                // loaded. With 3 total pages, after two successful pages pageIndex is 2 and 3 > 2
                // keeps it on; after the third, 3 > 3 turns it off.
                if(personalTraineeDataInPage != null && personalTraineeDataInPage.getTotalPages() > pageIndex) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // Runs after both success and failure, with the adapter's current items, so the
                // empty or error layout matches what is displayed.
                setNoDataUI(mEmptyLayout, "", "", mAdapter.getData());
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                // Drops a stale response: if a refresh set pageIndex back to 0 while page 2 was
                // loading, that reply has requestPage 2 and is ignored, so it is not appended to
                // the new list.
                if (requestPage != pageIndex) {
                    return;
                }
                personalTraineeDataInPage = (DataInPage<MembershipCardMember>) JsonUtils.object(arg0, new TypeToken<DataInPage<MembershipCardMember>>(){}.getType());
                // A first page replaces the accumulated rows instead of appending to them.
                if(pageIndex == 0) {
                    personalTrainees.clear();
                }
                if(personalTraineeDataInPage != null && personalTraineeDataInPage.getData() != null) {
                    personalTrainees.addAll(personalTraineeDataInPage.getData());

                    // Advances only when a data list arrived, so a response without one leaves the
                    // same page to be requested again.
                    pageIndex++;
                    // Passes the same list instance each time, so the adapter shows every page
                    // accumulated so far.
                    mAdapter.setNewData(personalTrainees);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; onEvent only receives events between the two.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);
    }

    /**
     * Rows from every loaded page, in order; cleared only when a page 0 response arrives.
     */
    List<MembershipCardMember> personalTrainees = new ArrayList<>();

    List<FilterItem>  filterItems = new ArrayList<>();
    PersonalMemberFilterAdapter memberFilterAdapter;
    @BindView(id = R.id.rv_filter)
    private RecyclerView mRvFilter;
    @Override
    public void initWidget() {
        super.initWidget();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mAdapter = new TraineeDepositAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.v_card_detail) {
                    // Card details use the row's contract id and trainee details use its trainee
                    // id. Any other child view of a row opens the deposit signing screen with that
                    // row's deposit id, name and phone.
                    TraineeCardDetailActivity.getNewInstance(aty, personalTrainees.get(position).getContractId());
                } else if(view.getId() == R.id.v_trainee_detail) {
                    TraineeDetailActivity2.startActivity(aty, mAdapter.getItem(position).getTraineeId(), "");
                } else {
                    DepositSignActivity.startActivity(aty, mAdapter.getItem(position).getDepositId(), mAdapter.getItem(position).getMemberName(), mAdapter.getItem(position).getMemberPhone());
                }
            }
        });

        // Set before the filter items are built, so every item and the first request see the
        // training-card flag.
        searchCondition.setTrainingCard(true);
        filterItems.add(new FilterItem(FilterParentType.STUDIO_CARD_MEMBER_CARD.toString(), searchCondition, FilterParentType.STUDIO_CARD_MEMBER_CARD.value()));
        filterItems.add(new FilterItem(FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.toString(), searchCondition, FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.value()));
        filterItems.add(new FilterItem(FilterParentType.STUDIO_CARD_MEMBER_SALE.toString(), searchCondition, FilterParentType.STUDIO_CARD_MEMBER_SALE.value()));
        filterItems.add(new FilterItem(FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.toString(), searchCondition, FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.value()));
        memberFilterAdapter = new PersonalMemberFilterAdapter(filterItems);
        mRvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvFilter.setAdapter(memberFilterAdapter);
        memberFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is offset by the card filter's value, so the first chip passes that
                // value and the third passes it plus 2.
                FilterCardMemberActivity.getNewInstance(aty, position + FilterParentType.STUDIO_CARD_MEMBER_CARD.value(), searchCondition);
            }
        });

        // Initial load of page 0, made once the adapters and listeners exist.
        getDataList();

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search or done action, or a hardware Enter key only on
                // key down, so the matching key up does not start a second load.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {

                    // Skips the reload when NoDoubleClickUtils reports a repeated action.
                    if (NoDoubleClickUtils.isDoubleClick())
                        return false;

                    Utils.hiddenSoftInput(edtSearch, aty);
                    pageIndex = 0;
                    getDataList();
                }
                // Returns false so the event is not consumed and default handling still runs.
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
    public void onEvent(RefreshListEvent event) {
        // The event's condition replaces the current one, each filter item is pointed at it and
        // redrawn, and the list reloads from page 0.
        pageIndex = 0;
        searchCondition = (CardMemberSearch) event.getBaseSearchCondition();

        for(FilterItem item: memberFilterAdapter.getData()) {
            item.setCardMemberSearch(searchCondition);
        }
        memberFilterAdapter.notifyDataSetChanged();
        getDataList();
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0, which re-reads the search box and clears the rows
        // when the response arrives.
        pageIndex = 0;
        getDataList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps pageIndex, so the page after those already loaded is requested with the keyword
        // stored earlier.
        getDataList();
    }
}
