/*
 * Hosts two schedule fragments in a CustomViewPager, with a segmented radio group choosing the
 * page and the back image closing the activity. TeamScheduleFragment2 is page 0 and
 * TeamScheduleFragment is page 1, so the page indexes used by the radio listener depend on the
 * order they are added.
 */
package com.tortelin.trainer.ui.team.teamSchedule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleContainerActivity extends BaseActivity {

    @BindView(id = R.id.vp)
    CustomViewPager mViewPager;
    @BindView(id = R.id.iv_back)
    ImageView ivBack;
    @BindView(id = R.id.segmentedGroup)
    SegmentedGroup segmentedGroup;
    private MyFragmentAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound by then.
        super.onCreate(savedInstanceState);
        TeamScheduleFragment2 fragment1 = new TeamScheduleFragment2();
        TeamScheduleFragment fragment2 = new TeamScheduleFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // Both fragments are created fresh on every onCreate and passed in list order; the third
        // argument is null.
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, null);
        mViewPager.setAdapter(mAdapter);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_trainer_course shows page 0, and any other checked id shows page 1. Passing
                // false switches pages without the scroll animation.
                if (checkedId == R.id.rb_trainer_course) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(1, false);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamScheduleContainerActivity.this.finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_container);
    }
}
