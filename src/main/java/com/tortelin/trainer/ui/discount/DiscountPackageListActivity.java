/*
 * Shows two tabs, discount packages and rights cards, each with its own adapter and cached list,
 * in one RecyclerView. Selecting a tab swaps the adapter and requests that tab's list only while
 * its cache is empty; otherwise it just refreshes the empty layout. Each response stores its list,
 * but it updates the empty layout only if its tab is still the current one, because the user may
 * switch tabs before the response arrives. initData builds the adapters and their item clicks, and
 * initWidget sets up the title bar and tabs and starts the first load.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.discountPackage.DiscountPackageListAdapter;
import com.tortelin.trainer.adapter.discountPackage.RightsCardListAdapter;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackage;
import com.tortelin.trainer.domain.discountPackage.RightsCard;
import com.tortelin.trainer.enums.discountPackage.CenterDiscountPackageType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DiscountPackageListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.el)
    EmptyLayout el;

    DiscountPackageListAdapter mDiscountPackageAdapter;
    RightsCardListAdapter mRightsCardAdapter;
    /**
     * Index 0 is packages and index 1 is rights cards, matching the values of currentTabIndex.
     */
    String[] titles = new String[]{"优惠套餐", "权益卡"};
    /**
     * A successful response replaces the cached list, and an empty cache makes the next visit to
     * the tab request it again.
     */
    List<CenterDiscountPackage> discountPackageList = new ArrayList<>();
    List<RightsCard> rightsCardList = new ArrayList<>();

    /**
     * Loads packages of the DISCOUNT_PACKAGE type into their adapter.
     */
    private void getDiscountPackage() {
        DiscountPackageRequest.getInstance().getDiscountPackageList(aty, CenterDiscountPackageType.DISCOUNT_PACKAGE.getValue(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                discountPackageList = JsonUtils.arrayListObject(t, new TypeToken<List<CenterDiscountPackage>>() {}.getType());
                mDiscountPackageAdapter.setNewData(discountPackageList);
                // A response that arrives while the rights card tab is showing updates only the
                // adapter, not the shared empty layout.
                if (currentTabIndex == 0) {
                    setNoDataUI(discountPackageList, el);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // On failure the empty layout reflects whatever list was cached before.
                if (currentTabIndex == 0) {
                    setNoDataUI(discountPackageList, el);
                }
            }
        });
    }

    private void getRightsCardList() {
        DiscountPackageRequest.getInstance().queryRightsCards(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                // Same flow as getDiscountPackage, applied to the rights card tab at index 1.
                rightsCardList = JsonUtils.arrayListObject(t, new TypeToken<List<RightsCard>>() {}.getType());
                mRightsCardAdapter.setNewData(rightsCardList);
                if (currentTabIndex == 1) {
                    setNoDataUI(rightsCardList, el);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                if (currentTabIndex == 1) {
                    setNoDataUI(rightsCardList, el);
                }
            }
        });
    }

    /**
     * Set from the selected tab's position. It starts at 0 to match the tab that is selected
     * first.
     */
    private int currentTabIndex = 0;

    /**
     * For example, opening the card tab for the first time finds rightsCardList empty and sends a
     * request. Returning to packages with three cached items just swaps the adapter and updates
     * the empty layout. A successful but empty response leaves the cache empty, so every later
     * visit requests the list again.
     */
    private void switchTabContent(int index) {
        if (index == 0) {
            rv.setAdapter(mDiscountPackageAdapter);
            if (discountPackageList.isEmpty()) {
                getDiscountPackage();
            } else {
                setNoDataUI(discountPackageList, el);
            }
        } else if (index == 1) {
            rv.setAdapter(mRightsCardAdapter);
            if (rightsCardList.isEmpty()) {
                getRightsCardList();
            } else {
                setNoDataUI(rightsCardList, el);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        mDiscountPackageAdapter = new DiscountPackageListAdapter(null);
        // Each item click opens the detail screen for the tapped item in that adapter.
        mDiscountPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiscountPackageDetailActivity.getNewInstance(aty, mDiscountPackageAdapter.getItem(position));
            }
        });
        mRightsCardAdapter = new RightsCardListAdapter(null);
        mRightsCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RightsCardDetailActivity.getNewInstance(aty, mRightsCardAdapter.getItem(position));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Packages are attached by default, before any tab event has happened.
        rv.setAdapter(mDiscountPackageAdapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("优惠活动");
        // The title bar's right-hand text opens the order list.
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("订单记录");
        titleBar.setRightTextColor(R.color.colorPrimary);
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(aty, OrderListActivity.class);
            }
        });
        // The listener is added after this tab is selected, so no onTabSelected fires for it. That
        // is why the first load is started explicitly at the end of this method.
        tl.addTab(tl.newTab().setText(titles[0]), true);
        tl.addTab(tl.newTab().setText(titles[1]));
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabIndex = tab.getPosition();
                switchTabContent(currentTabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The cast requires the TabLayout's parent to be a RelativeLayout. The rule centers the
        // tabs horizontally.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tl.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tl.setLayoutParams(layoutParams);
        // Loads the first tab's data, since selecting it did not trigger a load.
        getDiscountPackage();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.discount_package_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
