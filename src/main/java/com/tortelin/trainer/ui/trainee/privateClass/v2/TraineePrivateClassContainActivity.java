/*
 * Hosts a trainee's course screens as three swipeable tabs: booking records, class records and the
 * contract list. A caller starts it through one of the getInstance overloads. initData reads pos
 * and isTraining from the extras, builds the fragments and pager, and jumps to tab pos, and
 * initWidget then sets the title. isTraining renames the third tab and the screen title to the
 * training variant. The contract fragment reads traineeId, name and isTraining from this
 * activity's intent itself rather than from fragment arguments.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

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

public class TraineePrivateClassContainActivity extends BaseActivity {
    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;


    private MyFragmentAdapter mAdapter;

    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;

    @BindView(id = R.id.title_bar)
    private TitleBar titleBar;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are in the same order as the fragments added in initData; the third is replaced when
     * isTraining is set.
     */
    private String[] mTabTitles = new String[]{"预约记录", "上课记录", "私教合同"};
    public int pos = 0;
    boolean isTraining;

    /**
     * This overload carries name and photo but no pos, so the screen opens on the first tab
     * because getInt defaults to 0.
     */
    public static void getInstance(Activity activity, long traineeId, String traineeName, String userPhoto, boolean isTraining) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("name", traineeName);
        bundle.putString("photo", userPhoto);
        bundle.putBoolean("isTraining", isTraining);


        ((BaseActivity) activity).showActivity(activity, TraineePrivateClassContainActivity.class, bundle);
    }

    /**
     * This overload picks the starting tab, for example pos 2 opens the contract tab; it passes no
     * name or photo.
     */
    public static void getInstance(Activity activity, long traineeId, int pos, boolean isTraining) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putInt("pos", pos);
        bundle.putBoolean("isTraining", isTraining);


        ((BaseActivity) activity).showActivity(activity, TraineePrivateClassContainActivity.class, bundle);
    }


    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Missing keys default to 0 and false, which means the booking tab and the
            // non-training titles.
            pos = bundle.getInt("pos");
            isTraining = bundle.getBoolean("isTraining");
        }
        if (isTraining) {
            mTabTitles = new String[]{"预约记录", "上课记录", "培训合同"};
        }


        //fragment添加
        TraineePrivateClassOrderHistoryFragment orderHistoryFragment = new TraineePrivateClassOrderHistoryFragment();//预约记录
        TraineePrivateClassHistoryFragment classHistoryFragment = new TraineePrivateClassHistoryFragment();//上课记录
        TraineePrivateClassFragment privateClassOrderFragment = new TraineePrivateClassFragment();//私教合同


        mFragments.add(orderHistoryFragment);
        mFragments.add(classHistoryFragment);
        mFragments.add(privateClassOrderFragment);

        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 creates all three fragments up front and keeps them
        // alive, so switching tabs does not destroy and recreate them.
        mViewPager.setOffscreenPageLimit(3);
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

        // ViewPager clamps an out-of-range pos to the first or last page.
        mViewPager.setCurrentItem(pos);


    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);

        titleBar.setVisibility(View.VISIBLE);
        // isTraining must already have been read in initData for this title to match the tab
        // titles.
        titleBar.setTitle(isTraining ? "培训课" : getString(R.string.private_class));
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
        setContentView(R.layout.activity_fragment_container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
