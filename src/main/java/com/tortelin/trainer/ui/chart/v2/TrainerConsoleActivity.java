/*
 * Shows a two-tab report screen in which each tab is a web view fragment loading a report address
 * built from the current user's center id: a day report in the first tab and a month report in the
 * second. The fragments and tab titles go to one adapter, the pager uses that adapter, and the tab
 * layout is bound to the pager, so tabs and pages stay in step.
 */
package com.tortelin.trainer.ui.chart.v2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.fragment.WebViewFragment;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * describe:团队业绩报表
 *
 */

public class TrainerConsoleActivity extends BaseActivity {


    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;

    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;

    @BindView(id = R.id.title_bar)
    private TitleBar titleBar;


    private MyFragmentAdapter mAdapter;

    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Titles are matched to fragments by position, so this array's order must match the order in
     * which fragments are added to mFragments.
     */
    private String[] mTabTitles = new String[]{"团队日报表", "团队月报表"};


    @Override
    public void initData() {
        super.initData();
        //日报表
        WebViewFragment homeFragment = WebViewFragment.newInstance(Url.getTrainerConsoleDayReportUrl(UserInfoManager.getInstance().getCenterId()));
        //月报表
        WebViewFragment findFragment = WebViewFragment.newInstance(Url.getTrainerConsoleMonthReportUrl(UserInfoManager.getInstance().getCenterId()));

        // Added day first and month second to line up with mTabTitles.
        mFragments.add(homeFragment);
        mFragments.add(findFragment);

        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps the page that is not visible loaded, so
        // switching tabs does not reload its web view.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setScrollable(true);
        // Binding after setAdapter lets tapping a tab switch the page and swiping the pager update
        // the selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.trainer_console));
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    }

    @Override
    public void setRootView() {
        // Called by the base class to supply the layout that holds tabLayout, viewPager and
        // title_bar, which the annotated fields are bound from.
        setContentView(R.layout.activity_fragment_container);
    }


}
