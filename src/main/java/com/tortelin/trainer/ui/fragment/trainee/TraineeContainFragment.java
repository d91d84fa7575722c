/*
 * Hosts two tabs in a view pager: the recent-contact list (RecentTraineeFragment) and the member
 * list (TraineeFragment2). When the user changes tabs, it posts a SearchMemberEvent carrying the
 * host ChooseTraineeActivity's search text, so the newly shown tab applies the same search. 200 ms
 * after setup it posts a HiddenSearchEvent. It relies on ChooseTraineeActivity being the host,
 * because it casts mActivity to that type.
 */
package com.tortelin.trainer.ui.fragment.trainee;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.event.HiddenSearchEvent;
import com.tortelin.trainer.event.SearchMemberEvent;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeContainFragment extends BaseFragment {
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles follow the order of mFragments: recent list first, member list second.
     */
    private String[] mTabTitles = new String[]{"最近联系", "私教会员"};
    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;
    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;
    @BindView(id = R.id.edt_search)
    private EditText edt_search;
    private MyFragmentAdapter mAdapter;

    public void initData() {

        RecentTraineeFragment Step2Fragment = new RecentTraineeFragment();
        TraineeFragment2 mainMemFragment = new TraineeFragment2();

        // Clearing first prevents duplicate pages if initData runs again when the view is
        // recreated.
        mFragments.clear();
        mFragments.add(Step2Fragment);
        mFragments.add(mainMemFragment);

        mAdapter = new MyFragmentAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so neither is torn down when the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Reads the search box from the host activity, not this fragment's edt_search
                // field; the cast requires ChooseTraineeActivity as host.
                EventBus.getDefault().post(new SearchMemberEvent(((ChooseTraineeActivity)mActivity).edt_search.getText().toString()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The Handler is created on the main thread in onCreateView, so the delayed post runs
        // there.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new HiddenSearchEvent());
                    }
                }, 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_container, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }
}
