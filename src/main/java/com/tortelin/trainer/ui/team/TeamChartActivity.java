/*
 * Hosts two chart fragments in a pager, with sales at page 0 and course at page 1, and a segmented
 * radio group that switches between them. initData reads the starting page from the "type" extra.
 * initWidget then applies it to the pager and checks the matching radio button before wiring the
 * group's listener.
 */
package com.tortelin.trainer.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.fragment.chart.CourseTeamDataChartFragment;
import com.tortelin.trainer.ui.fragment.chart.SaleTeamDataChartFragment;
import com.tortelin.trainer.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**团队数据图表
 */
@Deprecated
public class TeamChartActivity extends BaseActivity {

    @BindView(id = R.id.ll_back)
    private LinearLayout ll_back;
    @BindView(id = R.id.segmented)
    private SegmentedGroup segmented;
    @BindView(id = R.id.viewPager)
    private CustomViewPager mViewPager;
    @BindView(id = R.id.rb_sale)
    private RadioButton rb_sale;
    @BindView(id = R.id.rb_class)
    private RadioButton rb_class;

    private List<Fragment> mFragments=new ArrayList<>();
    private MyFragmentAdapter mAdapter;

    /**
     * Used directly as the pager index. It is 0 when no extra is passed.
     */
    private int type=0;

    /**
     * @param type  1 课程，0 销课
     */
    public static void startActivity(Activity aty,int type) {
        // Packs type into the bundle. aty must be a BaseActivity, because it is cast to reach
        // showActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) aty).showActivity(aty,TeamChartActivity.class,bundle);
    }
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
            type = bundle.getInt("type");
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_data_chart);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CourseTeamDataChartFragment courseDatafragment =new CourseTeamDataChartFragment();
        SaleTeamDataChartFragment    saleDatafragment= new SaleTeamDataChartFragment();

        // Insertion order fixes the page indexes: sales is page 0 and course is page 1, matching
        // the ids handled by the listener below.
        mFragments.add(saleDatafragment);
        mFragments.add(courseDatafragment);

        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(),mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers the one other page, so neither fragment is torn down while
        // switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(type,false);
        // A type of 0 checks the sales button. Any other value checks the course button.
        if (type == 0) {
            rb_sale.setChecked(true);
            rb_class.setChecked(false);
        } else {
            rb_sale.setChecked(false);
            rb_class.setChecked(true);
        }

        // The listener is set after the initial check, so that check does not fire it. Each later
        // check switches pages without animation, and any other id is ignored.
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_sale:
                        mViewPager.setCurrentItem(0,false);
                        break;
                    case R.id.rb_class:
                        mViewPager.setCurrentItem(1,false);
                        break;
                }
            }
        });
    }
}
