/*
 * Shows a list of per-trainer course consumption ranks for a date range, with two tabs that each
 * ask the server for a different scope (tab 0 sends true to getCourseConsumeRank, tab 1 sends
 * false). Each tab's last result is cached in a two-slot list, and getData either shows the cached
 * result or fetches and stores a new one. The title bar's right text opens a time picker, and a
 * DataChartTimeEvent received over EventBus replaces the date range, clears both caches and
 * reloads. Two center flags decide whether the tabs are shown and which tab loads first.
 */
package com.tortelin.trainer.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TrainerRankAdapter;
import com.tortelin.trainer.domain.CourseConsumeRank;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.chart.v3.SelectTimeActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainerRankActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.el)
    public EmptyLayout el;
    /**
     * Tab order matters: an index here is also the cache slot in courseConsumeRanks and decides
     * the boolean sent with the request.
     */
    private String[] mTabTitles = {"全部门店", "当前门店"};
    /**
     * Both dates use the yyyy-MM-dd format, start as the first and last day of the current month,
     * and are replaced only by onEvent.
     */
    String startDate, endDate;
    /**
     * Holds one result per tab, where null means not loaded; it needs exactly two entries because
     * code elsewhere calls set(0) and set(1) rather than add.
     */
    List<CourseConsumeRank> courseConsumeRanks = new ArrayList<>();
    TrainerRankAdapter mAdapter;

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here so onEvent can receive range changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setTitle("消课排名");
        titleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
        endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        titleBar.setRightText("本月");
        titleBar.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The picker gets the current range, so it opens on the dates now shown.
                SelectTimeActivity.getNewInstance(aty, startDate, endDate, false);
            }
        });
        // These two null placeholders must exist before any set(position, ...) call, or set would
        // throw IndexOutOfBoundsException.
        courseConsumeRanks.add(null);
        courseConsumeRanks.add(null);
        // Tabs are added before the listener is attached, so TabLayout auto-selecting the first
        // added tab does not trigger a load here.
        setTab();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
                // Only a real selection change loads data; reselecting a tab just restyles it.
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
            }
        });
        // Styling is applied by hand because the first tab was already selected before the
        // listener existed.
        setTabSelected(mTabLayout.getTabAt(0), true);
        setTabSelected(mTabLayout.getTabAt(1), false);
        // Starts with no data; getData supplies each list through setNewData.
        mAdapter = new TrainerRankAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 6), 0));
        rv.setAdapter(mAdapter);
        // Both flags: tabs stay visible and tab 0 loads. Only the first flag: tabs are hidden and
        // tab 0 loads. Only the second flag: tabs are hidden and tab 1 is selected, which runs
        // onTabSelected and so getData. Neither flag: no request is made.
        if (UserInfoManager.getInstance().getCenter().getEnableAppViewGroupSignCourse4Chain() && UserInfoManager.getInstance().getCenter().getEnableAppViewGroupSignCourse()) {
            getData();
        } else if (UserInfoManager.getInstance().getCenter().getEnableAppViewGroupSignCourse4Chain()) {
            mTabLayout.setVisibility(View.GONE);
            getData();
        } else if (UserInfoManager.getInstance().getCenter().getEnableAppViewGroupSignCourse()) {
            mTabLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(1).select();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DataChartTimeEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        titleBar.setRightText(event.getDesc());
        // A new range makes both cached results stale, so both slots are cleared, not just the
        // visible one.
        courseConsumeRanks.set(0, null);
        courseConsumeRanks.set(1, null);
        getData();
    }

    /**
     * 获取结果
     */
    private void getData() {
        // Cache hit: the list and empty state update at once with no request.
        if (courseConsumeRanks.get(mTabLayout.getSelectedTabPosition()) != null) {
            mAdapter.setNewData(courseConsumeRanks.get(mTabLayout.getSelectedTabPosition()).getSecondPiePlots());
            setNoDataUI(mAdapter.getData(), el);
        } else {
            el.setErrorType(EmptyLayout.NETWORK_LOADING);
            // The tab position is captured so the response goes into the slot of the tab that
            // asked for it, even if the user switches tabs before it arrives.
            final int position = mTabLayout.getSelectedTabPosition();
            ServerApiManager.getInstance().getCourseConsumeRank(aty, position == 0, startDate, endDate, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The empty state follows whatever the adapter holds at this point, not the
                    // parsed response.
                    setNoDataUI(mAdapter.getData(), el);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // A response that arrives while the activity is finishing is dropped.
                    if (isFinishing()) {
                        return;
                    }
                    CourseConsumeRank courseConsumeRank = JsonUtils.object(t, CourseConsumeRank.class);
                    courseConsumeRanks.set(position, courseConsumeRank);
                    // The result is always cached, but it is shown only if its tab is still the
                    // selected one.
                    if (position == mTabLayout.getSelectedTabPosition()) {
                        mAdapter.setNewData(courseConsumeRank.getSecondPiePlots());
                    }
                }
            });
        }
    }


    private void setTabSelected(TabLayout.Tab tab, boolean isSelected) {
        // Tabs with no custom view are left unstyled; every tab from setTab has one.
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            View lineView = view.findViewById(R.id.v_line);
            if (isSelected) {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorFont4));
                lineView.setVisibility(View.VISIBLE);
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorFont5));
                lineView.setVisibility(View.INVISIBLE);
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void setTab() {
        for (int i = 0; i < mTabTitles.length; i++) {
            // Each tab gets its own inflated item, so setTabSelected can find the title and
            // underline views inside it.
            View v = View.inflate(aty, R.layout.trainer_rank_tab_item, null);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mTabTitles[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(v));
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.trainer_rank);
        // Binding runs after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }
}
