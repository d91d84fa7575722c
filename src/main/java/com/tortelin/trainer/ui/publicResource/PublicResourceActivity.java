/*
 * Hosts two PublicResourceFragment pages in a ViewPager under a TabLayout with custom tab views.
 * Tab 0 is created with getNewInstance(false) and tab 1 with getNewInstance(true). Page swipes and
 * tab taps each drive the other, and setTabSelect restyles the tabs by hand. The filter icon opens
 * the filter screen for the selected tab and passes that fragment's current search object, which
 * ButterKnife wires up after setContentView.
 */
package com.tortelin.trainer.ui.publicResource;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicResourceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    private MyFragmentAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Title order must match mFragments: index 0 is the pretrainee fragment and index 1 the
     * trainee fragment.
     */
    String[] titles = new String[]{"准私教会员","私教会员"};
    PublicResourceFragment pretraineeFragment;
    PublicResourceFragment traineeFragment;

    /**
     * Inflates one custom tab view per title. The first is styled as selected (underline visible,
     * 16sp, primary text) and the others as unselected (underline gone, 14sp); this must stay in
     * step with setTabSelect.
     */
    private void setTab(){
        for(int i = 0 ; i < titles.length;i++){
            View view = View.inflate(aty, R.layout.item_tab,null);
            View vLine = view.findViewById(R.id.v_line);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(titles[i]);
            if (i == 0){
                vLine.setVisibility(View.VISIBLE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(aty.getResources().getColor(R.color.colorPrimaryText));
            }else{
                vLine.setVisibility(View.GONE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(aty.getResources().getColor(R.color.colorFont22));
            }

            tl.addTab(tl.newTab().setCustomView(view));

        }
    }

    /**
     * Restyles every tab by comparing its index with the selected position, using the same two
     * styles as setTab.
     */
    private void setTabSelect(){
        for(int i = 0 ; i < tl.getTabCount();i++){
            View view = tl.getTabAt(i).getCustomView();
            View vLine = view.findViewById(R.id.v_line);
            TextView textView = view.findViewById(R.id.tv);

            if (i == tl.getSelectedTabPosition()){
                vLine.setVisibility(View.VISIBLE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(aty.getResources().getColor(R.color.colorPrimaryText));

            }else{
                vLine.setVisibility(View.GONE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(aty.getResources().getColor(R.color.colorFont22));
            }

        }
    }

    @Override
    public void initData() {
        super.initData();

    }
    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        titleBar.setTitle("公海资源");
        pretraineeFragment = PublicResourceFragment.getNewInstance(false);
        traineeFragment = PublicResourceFragment.getNewInstance(true);
        mFragments.add(pretraineeFragment);
        mFragments.add(traineeFragment);
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both fragments alive, so each keeps the search object the filter
        // button reads.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the tab fires onTabSelected, which restyles the tabs and sets the same
                // page again.
                tl.getTabAt(i).select();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tabs are added before the listener is registered, so the first tab, selected during
        // addTab, triggers no callback; setTab has already styled it as selected.
        setTab();
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect();
                mViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
    }

    @OnClick(R.id.iv_filter)
    public void onViewClicked() {
        // Position 0 pairs with the pretrainee fragment and the proposed-member filter; any other
        // position uses the trainee fragment and the member filter.
        if (tl.getSelectedTabPosition() == 0){
            FilterPublicResourceProposedMemberActivity.getInstance(aty,pretraineeFragment.getProposedMemberSearch());
        }else{
            FilterPublicResourceMemberActivity.getInstance(aty,traineeFragment.getTrainerMemberSearch());
        }

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_public_resource_trainee);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
    }
}
