/*
 * Hosts two tabs of reservation history for one trainee, each an instance of the same history
 * fragment created with positions 0 and 1, inside a swipeable pager. getInstance puts the trainee
 * id and trainee flag in the launch extras. The fragments read those extras from this activity's
 * intent, not from their own arguments. initData builds the pager, links the tab strip to it and
 * selects the starting tab. initWidget sets up the title bar and its back button.
 */
package com.tortelin.trainer.ui.trainee.groupCourse.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupCourseContainActivity extends BaseActivity {

    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;
    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;
    @BindView(id = R.id.title_bar)
    private TitleBar titleBar;

    private List<Fragment> mFragments;
    /**
     * Titles match mFragments by index, so the title order must follow fragment positions 0 and 1.
     */
    private String mTabTitles[] = new String[]{"预约记录", "上课记录"};
    private MyFragmentAdapter mAdapter;
    /**
     * Index of the tab shown on open; initData takes it from the "pos" extra.
     */
    public int pos = 0;

    public GroupCourseContainActivity() {
        this.mFragments = new ArrayList<>();
    }

    /**
     * The cast requires the calling activity to be a BaseActivity. The two extras are read later
     * by each hosted fragment through this activity's intent.
     */
    public static void getInstance(Activity activity, long traineeId, boolean isTrainee){
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isTrainee", isTrainee);
        ((BaseActivity) activity).showActivity(activity, GroupCourseContainActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_fragment_container);
    }

    @Override
    public void initData() {
        Utils.setWhiteTheme(aty);
        // The position argument decides which record list the fragment asks the server for, and
        // whether it shows its bottom bar (only position 0 does).
        GroupCourseOrderHistoryFragment fragment0 = GroupCourseOrderHistoryFragment.getInstance(0);
        GroupCourseOrderHistoryFragment fragment1 = GroupCourseOrderHistoryFragment.getInstance(1);
        mFragments.add(fragment0);
        mFragments.add(fragment1);

        mAdapter = new MyFragmentAdapter(this.getSupportFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, so each fragment is built once and keeps its loaded
        // list when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        // The tab labels come from the adapter's page titles, which are mTabTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setScrollable(true);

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
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Bundle.getInt returns 0 for a missing key. getInstance never puts "pos", so launches
            // through it open the first tab.
            pos = extras.getInt("pos");
        }
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void initWidget(){
        super.initWidget();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("团课");
        // The back arrow only finishes this activity.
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
    public void onDestroy() {
        super.onDestroy();
    }
}
