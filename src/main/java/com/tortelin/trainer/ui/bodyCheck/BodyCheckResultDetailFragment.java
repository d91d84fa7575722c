/*
 * Displays a full body-check result as three lists: a grid of girth photos, a list of graded base
 * metrics, and a grid of measurement values. onCreateView binds the views, registers with
 * EventBus, reads the trainee from the arguments and builds the three adapters, then calls initUI.
 * initUI does nothing while traineeBodyCheck is null, and only onEvent(UpdateBodyCheckInfoEvent)
 * sets that field. That event stores the check and rebuilds every list. SeeBodyDetailEvent expands
 * the analysis row whose title matches. Registration in onCreateView is paired with unregistration
 * in onDestroyView, so events arrive only while the view exists.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyCheckDetailAnalysisAdapter;
import com.tortelin.trainer.adapter.body.BodyCheckResultAdapter;
import com.tortelin.trainer.adapter.body.BodyImageAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.BodyInfoDetail;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.event.body.SeeBodyDetailEvent;
import com.tortelin.trainer.event.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:结果
 */
public class BodyCheckResultDetailFragment extends BaseFragment2 {

    /**
     * Bound to the layout by ButterKnife in onCreateView and set to null again by
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.rv_body_measurement)
    RecyclerView rvBodyMeasurement;
    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.rv_base_info)
    RecyclerView rvBaseInfo;

    /**
     * Shows the girth photos on rvBody. It is created in initData with no data and filled by
     * initUI.
     */
    BodyImageAdapter measurementPhotoAdapter;
    BodyCheckResultAdapter mBodyCheckResultAdapter;
    BodyCheckDetailAnalysisAdapter mBodyCheckDetailAnalysisAdapter;
    Trainee trainee;
    /**
     * Reused on every initUI call. It is cleared first, so repeated update events replace the rows
     * instead of appending to them.
     */
    List<BodyInfoDetail> baseInfos = new ArrayList<>();
    /**
     * Set only by onEvent(UpdateBodyCheckInfoEvent). While it is null, initUI leaves all lists as
     * they are.
     */
    TraineeBodyCheck traineeBodyCheck;
    Unbinder unbinder;


    /**
     * Fills all three adapters from traineeBodyCheck and trainee. getGirth(), getWeight() and
     * every metric object are dereferenced without checks, so the check must carry all of them,
     * and trainee must have an account.
     */
    private void initUI() {
        if (traineeBodyCheck != null) {
            // Passes the four girth photos in a fixed order: front, left side, right side,
            // opposite.
            measurementPhotoAdapter.setNewData(BodyImageAdapter.initBodyMeasurementData(traineeBodyCheck.getGirth().getFrontPhoto(), traineeBodyCheck.getGirth()
                    .getLeftSidePhoto(), traineeBodyCheck.getGirth().getRightSidePhoto(), traineeBodyCheck.getGirth().getOppositePhoto()));

            baseInfos.clear();
            // Weight is always added. Each later metric is added only when its value is non-null,
            // so a check holding only weight produces one row.
            baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_weight, "体重", traineeBodyCheck.getWeight().getDesc(), traineeBodyCheck.getWeight().getGrade()));
            if (traineeBodyCheck.getPbf().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_body_fat_rate, "体脂率", traineeBodyCheck.getPbf().getDesc(), traineeBodyCheck.getPbf().getGrade()));
            }

            if (traineeBodyCheck.getBmi().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_bmi, "BMI", traineeBodyCheck.getBmi().getDesc(), traineeBodyCheck.getBmi().getGrade()));
            }

            if (traineeBodyCheck.getWhr().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_whr, "腰臀比", traineeBodyCheck.getWhr().getDesc(), traineeBodyCheck.getWhr().getGrade()));
            }

            if (traineeBodyCheck.getBmr().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_bmr, "基础代谢率", traineeBodyCheck.getBmr().getDesc(), traineeBodyCheck.getBmr().getGrade()));
            }

            if (traineeBodyCheck.getMuscle().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_muscle, "肌肉量", traineeBodyCheck.getMuscle().getDesc(), traineeBodyCheck.getMuscle().getGrade()));
            }

            if (traineeBodyCheck.getSmm().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_skeletal_muscle, "骨骼肌", traineeBodyCheck.getSmm().getDesc(), traineeBodyCheck.getSmm().getGrade()));
            }

            if (traineeBodyCheck.getMmr().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_muscle_rate, "肌肉率", traineeBodyCheck.getMmr().getDesc(), traineeBodyCheck.getMmr().getGrade()));
            }

            if (traineeBodyCheck.getFat().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_body_fat, "脂肪量", traineeBodyCheck.getFat().getDesc(), traineeBodyCheck.getFat().getGrade()));
            }

            if (traineeBodyCheck.getBwr().getValue() != null) {
                baseInfos.add(new BodyInfoDetail(R.mipmap.ic_body_check_water_rate, "水分率", traineeBodyCheck.getBwr().getDesc(), traineeBodyCheck.getBwr().getGrade()));
            }


            // The adapter receives the trainee and the check before its data is replaced, so rows
            // bound by setNewData can read both.
            mBodyCheckDetailAnalysisAdapter.setTrainee(trainee);
            mBodyCheckDetailAnalysisAdapter.setTraineeBodyCheck(traineeBodyCheck);

            // Show the standard ranges only when no external report is attached
            if (TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl()) && TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl()) && TextUtils.isEmpty(traineeBodyCheck.getWsPdfUrl())) {
                // Standards show only when all three report URLs are null or zero length. Any
                // single report URL hides them.
                mBodyCheckDetailAnalysisAdapter.setShowStandard(true);
            } else {
                mBodyCheckDetailAnalysisAdapter.setShowStandard(false);
            }

            // Passes the same list instance that is cleared on the next call.
            mBodyCheckDetailAnalysisAdapter.setNewData(baseInfos);
            // new Handler() attaches to the calling thread's looper, here the main thread. Half a
            // second after the rows are set, the adapter's expand state is reset to false.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBodyCheckDetailAnalysisAdapter.setExpand(false);
                }
            }, 500);

            // The measurement values depend on the trainee's sex, which is passed both to getVals
            // and to initData.
            mBodyCheckResultAdapter.setNewData(BodyCheckResultAdapter.initData(TraineeBodyCheck.getVals(traineeBodyCheck, trainee.getAccount().getSex()), trainee.getAccount().getSex
                    ()));
        }
    }

    /**
     * Only the trainee travels in the arguments. The check itself arrives later through
     * UpdateBodyCheckInfoEvent.
     */
    public static BodyCheckResultDetailFragment newInstance(Trainee trainee) {
        Bundle args = new Bundle();
        args.putParcelable("trainee", trainee);
        BodyCheckResultDetailFragment fragment = new BodyCheckResultDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs rvBody to be bound already, so it must run after ButterKnife.bind in onCreateView.
     */
    public void initData() {
        pageTitle = "身体测试报告详情";
        measurementPhotoAdapter = new BodyImageAdapter(_mActivity, null);
        initRecyclerView(measurementPhotoAdapter, rvBody, true);
    }

    /**
     * Always uses a four-column grid, whatever isGrid is. isGrid only decides whether 1dp spacing
     * is added between cells. Nested scrolling is turned off so the list does not scroll on its
     * own inside its parent.
     */
    public void initRecyclerView(BaseQuickAdapter adapter, RecyclerView recyclerView, boolean isGrid) {
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        if (isGrid) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 1), DensityUtils.dip2px(_mActivity, 1)));
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.body_check_result_detail, container, false);
        // Registered here, before initUI runs, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // Binding must come before initData and the adapter setup, because both use the bound
        // RecyclerViews.
        unbinder = ButterKnife.bind(this, view);

        initData();

        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the arguments are missing, trainee stays null, and initUI would fail once a check
            // arrives.
            trainee = bundle.getParcelable("trainee");
        }


        mBodyCheckDetailAnalysisAdapter = new BodyCheckDetailAnalysisAdapter(null);
        rvBaseInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvBaseInfo.setAdapter(mBodyCheckDetailAnalysisAdapter);
        rvBaseInfo.setHasFixedSize(true);
        rvBaseInfo.setNestedScrollingEnabled(false);

        mBodyCheckDetailAnalysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips that row's expand flag. The whole list is then redrawn, not
                // only the tapped item.
                mBodyCheckDetailAnalysisAdapter.getItem(position).setExpand(!mBodyCheckDetailAnalysisAdapter.getItem(position).isExpand());
                mBodyCheckDetailAnalysisAdapter.notifyDataSetChanged();
            }
        });

        // The measurement grid also has four columns. Its spacing depends on the device type.
        mBodyCheckResultAdapter = new BodyCheckResultAdapter(null);
        GridLayoutManager manager2 = new GridLayoutManager(_mActivity, 4);
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);

        // Wider spacing on tablets
        int space;
        // Tablets get 21dp between cells and other devices 11dp, applied both horizontally and
        // vertically.
        if (QMUIDeviceHelper.isTablet(_mActivity)) {
            space = DensityUtils.dip2px(_mActivity, 21);
        }else{
            space = DensityUtils.dip2px(_mActivity, 11);
        }

        rvBodyMeasurement.addItemDecoration(new GridSpaceItemDecoration(space, space));

        rvBodyMeasurement.setLayoutManager(manager2);
        rvBodyMeasurement.setAdapter(mBodyCheckResultAdapter);
        rvBodyMeasurement.setHasFixedSize(true);
        rvBodyMeasurement.setNestedScrollingEnabled(false);
        // Runs last because it touches all three adapters. On a newly created fragment
        // traineeBodyCheck is still null, so nothing is filled here.
        initUI();
        return view;
    }

    /**
     * unbind sets the bound views to null. Unregistering stops further events from reaching initUI
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by BodyCheckResultFragmentV2 after a successful load. The new check replaces the old
     * one and every list is rebuilt.
     */
    @Subscribe
    public void onEvent(UpdateBodyCheckInfoEvent event) {
        traineeBodyCheck = event.getTraineeBodyCheck();
        initUI();
    }

    /**
     * Expands the analysis row matching the event's title. The same event makes
     * BodyCheckResultFragmentV2 switch its pager to this page.
     */
    @Subscribe
    public void onEvent(SeeBodyDetailEvent event) {
        mBodyCheckDetailAnalysisAdapter.setExpand(event.getTitle());
    }
}
