/*
 * ViewPager adapter over a fragment list supplied by the caller, with optional tab titles.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop its
 * pages and ask for them again. setFragments first removes the old fragments from the
 * FragmentManager, so the new list's fragments are created instead of the cached ones being
 * reattached.
 */
package com.tortelin.trainer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {


    /**
     * Kept only so setFragments can open the transaction that removes the old fragments.
     */
    private FragmentManager fm;

    private List<Fragment> fragments;

    /**
     * Null unless the three-argument constructor is used.
     */
    private String[] mTabTitles;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions without a title fall back to the superclass. For example, two titles for three
        // pages leave the third page with the default title.
        if (mTabTitles != null && mTabTitles.length > position) {
            return mTabTitles[position];
        }
        return super.getPageTitle(position);
    }


    /**
     *  删除原有的所有Fragment缓存
     * @param fragments
     */
    public void setFragments(ArrayList<Fragment> fragments){

        // The removal is committed and executed right away, before the list is swapped.
        // FragmentPagerAdapter looks up existing fragments in the manager by tag, and without this
        // it would reattach the old fragments instead of calling getItem for the new ones.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        this.fragments = fragments;

        notifyDataSetChanged();
    }

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments,String[] titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.mTabTitles = titles;
    }

}
