/*
 * Hosts the body-check result screen: a title bar, a two-page ViewPager with summary and detail
 * tabs, and an empty-state layout. onCreateView binds the views and calls initData. initData reads
 * the arguments, registers with EventBus, sets up the title bar and pager, and after 150 ms
 * requests the check from the server. A successful response is stored in traineeBodyCheck and
 * broadcast as UpdateBodyCheckInfoEvent, which fills the detail page. pos tracks the selected page
 * and setTab colours the matching label. RefreshBodyCheckDetailEvent reloads the check, and
 * SeeBodyDetailEvent switches to the detail page.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.event.body.RefreshBodyCheckDetailEvent;
import com.tortelin.trainer.event.body.SeeBodyDetailEvent;
import com.tortelin.trainer.event.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.BodyCheckRequest;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:结果v2
 */
public class BodyCheckResultFragmentV2 extends BaseFragment2 {



    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    Trainee trainee;
    TraineeBodyCheck traineeBodyCheck;
    Unbinder unbinder;
    /**
     * Filled from the arguments with getLong, so it is never null once read.
     */
    Long bodyCheckId;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Loads one check by trainee id and check id. trainee must be set, which happens in initData.
     */
    private void getBodyCheckResult() {
        BodyCheckRequest.getInstance().getBodyCheck(_mActivity, trainee.getId(), bodyCheckId,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String errorMsg) {
                        super.onFailure(errorNo, errorMsg);
                        // On failure the server message is shown, and traineeBodyCheck keeps
                        // whatever it held before.
                        ViewInject.toast(errorMsg);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // setNoDataUI receives whatever traineeBodyCheck holds at this point, null
                        // if no load has ever succeeded.
                        setNoDataUI(el, "", "", traineeBodyCheck);
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);

                        // View already destroyed
                        if (titleBar == null) {
                            // unbind sets titleBar to null. A null here means the response arrived
                            // after onDestroyView, so nothing is parsed or posted.
                            return;
                        }

                        // Kept here so the edit button can open the check.
                        traineeBodyCheck = JsonUtils.object(data, TraineeBodyCheck.class);

                        // Broadcast rather than handed over directly. The detail page picks it up
                        // through its own subscription.
                        EventBus.getDefault().post(new UpdateBodyCheckInfoEvent(traineeBodyCheck, trainee.getId()));
                    }
                });

    }

    /**
     * bodyCheckId must be non-null, because putLong takes a primitive and the Long is unboxed.
     */
    public static BodyCheckResultFragmentV2 newInstance(Trainee trainee, Long bodyCheckId, boolean isShowConfirmBtn, boolean isFinishActivity) {
        Bundle args = new Bundle();
        args.putParcelable("trainee", trainee);
        args.putLong("bodyCheckId", bodyCheckId);
        args.putBoolean("isFinishActivity", isFinishActivity);
        args.putBoolean("isShowConfirmBtn", isShowConfirmBtn);
        BodyCheckResultFragmentV2 fragment = new BodyCheckResultFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When true, back navigation finishes the host activity instead of returning to the check
     * list.
     */
    boolean isFinishActivity = false;
    boolean isShowConfirmBtn = false;
    /**
     * Index of the visible page: 0 for summary, 1 for detail.
     */
    int pos = 0;

    /**
     * Both labels are greyed first, then only the label for pos gets the primary text colour.
     */
    private void setTab() {
        tvSummary.setTextColor(Color.LTGRAY);
        tvDetail.setTextColor(Color.LTGRAY);

        if (pos == 0) {
            tvSummary.setTextColor(_mActivity.getResources().getColor(R.color.colorPrimaryText));
        } else {
            tvDetail.setTextColor(_mActivity.getResources().getColor(R.color.colorPrimaryText));
        }
    }

    /**
     * Registers with EventBus here. Because onCreateView calls this method, the registration is
     * paired with the unregister in onDestroyView.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            trainee = bundle.getParcelable("trainee");
            bodyCheckId = bundle.getLong("bodyCheckId");
            isFinishActivity = bundle.getBoolean("isFinishActivity");
            isShowConfirmBtn = bundle.getBoolean("isShowConfirmBtn");

        }

        titleBar.setDeepColorTheme();
        titleBar.setTitle("身体测试");
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("编辑");
        titleBar.setRightTextColor(R.color.colorWhite);
        // Back handling: finish the activity, or pop back to an existing BodyCheckListFragment, or
        // replace this fragment with a new list when none is on the stack.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isFinishActivity) {
                    _mActivity.finish();
                } else {
                    BodyCheckListFragment bodyCheckListFragment = findFragment(BodyCheckListFragment.class);
                    if (bodyCheckListFragment != null) {
                        pop();
                    } else {
                        startWithPop(BodyCheckListFragment.newInstance());
                    }
                }
            }
        });

        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit is ignored until a check has loaded.
                if (traineeBodyCheck == null) {
                    return;
                }
                startWithPop(BodyCheckDetailInfoFragment2.newInstance(traineeBodyCheck, trainee));
            }
        });


        // With a limit of two and only two pages, both pages stay created. The detail page
        // therefore remains registered for update events while the summary is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // The summary page receives only the trainee id, while the detail page receives
                // the whole trainee.
                return position == 0 ? BodyCheckResultSummaryFragment.newInstance(trainee.getId()) : BodyCheckResultDetailFragment.newInstance(trainee);

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping updates pos and the tab colours the same way a tab tap does.
                pos = i;
                setTab();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The first request is sent 150 ms after setup, on the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBodyCheckResult();
            }
        }, 150);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.body_check_result_v2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SeeBodyDetailEvent event) {
        // Switching pages fires onPageSelected, which updates pos and the tab colours.
        mViewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onEvent(RefreshBodyCheckDetailEvent event) {
        // Sends the same request again. A successful response posts a new update event to the
        // detail page.
        getBodyCheckResult();
    }

    /**
     * pos and setTab are set directly here, because setCurrentItem on the page already shown does
     * not fire onPageSelected.
     */
    @OnClick({R.id.tv_summary, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_summary:
                pos = 0;
                mViewPager.setCurrentItem(0);
                setTab();
                break;
            case R.id.tv_detail:
                pos = 1;
                mViewPager.setCurrentItem(1);
                setTab();
                break;
        }
    }
}
