/*
 * Shows two tabbed pages, a recent-contacts list and a proposed-member list, as child fragments of
 * a ViewPager, with the tabs built from the pager. The view fields are injected by AnnotateUtil,
 * and initData needs them, so it runs after binding. Each time a page is selected, the text in the
 * host activity's search box is posted again over EventBus so the page now showing can filter by
 * it. A HiddenSearchEvent is posted shortly after setup.
 */
package com.tortelin.trainer.ui.fragment.proposedMembers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.event.HiddenSearchEvent;
import com.tortelin.trainer.event.SearchProposedMemberEvent;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.ChooseProposedMemberActivity;
import com.tortelin.trainer.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProposedMembersContainFragment extends BaseFragment {

    private MyFragmentAdapter mAdapter;
    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;
    @BindView(id = R.id.tabLayout)
    private TabLayout mTabLayout;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched to pages by index, so their order must follow the order of the fragments
     * added in initData.
     */
    private String[] mTabTitles = new String[]{"最近联系", "准私教会员"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_container,
                container, false);
        // Must come before initData, which uses mViewPager and mTabLayout; both stay null until
        // this binding fills them.
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    public void initData() {

        Fragment recentFragment = new RecentProposedMemberFragment();
        Fragment proposedFragment = new ProposedMembersFragment2();//准会员列表

        // Clearing first means each call leaves exactly the two pages in the list that the adapter
        // reads.
        mFragments.clear();
        mFragments.add(recentFragment);
        mFragments.add(proposedFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new MyFragmentAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either page.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The cast means this fragment must be hosted by ChooseProposedMemberActivity,
                // whose edt_search text is sent as the search string for the newly selected page.
                EventBus.getDefault().post(new SearchProposedMemberEvent(((ChooseProposedMemberActivity) mActivity).edt_search.getText().toString()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Posted through a Handler 200 ms after setup, not sent at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new HiddenSearchEvent());
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
