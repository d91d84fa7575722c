/*
 * Fills a trainee's body-check summary screen from a TraineeBodyCheck that arrives on the
 * EventBus, and turns taps on it into detail events or report screens. onCreateView binds the
 * views, sets up three grids (composition photos, a 3-column metric list and a 4-column
 * ideal-shape list) and registers for events. Each UpdateBodyCheckInfoEvent stores the check and
 * calls initUI, which writes the four headline values, rebuilds both lists and picks between a
 * device-report panel and the ideal-shape panel. onViewClicked reads the same stored check, so
 * clicks before the first event only toast.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyCheckSummaryAdapter;
import com.tortelin.trainer.adapter.body.BodyImageAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.domain.body.BodyBaseInfo;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.event.body.SeeBodyDetailEvent;
import com.tortelin.trainer.event.body.UpdateBodyCheckInfoEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体测报告摘要
 */
public class BodyCheckResultSummaryFragment extends BaseFragment2 {
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_body_fat_rate)
    TextView tvBodyFatRate;
    @BindView(R.id.iv_body_fat)
    ImageView ivBodyFat;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_whr)
    TextView tvWhr;
    @BindView(R.id.rv_base)
    RecyclerView rvBase;
    @BindView(R.id.rv_standard)
    RecyclerView rvStandard;
    @BindView(R.id.tv_body_desc)
    TextView tvBodyDesc;
    @BindView(R.id.iv_inbody)
    ImageView ivInbody;
    @BindView(R.id.ll_inbody)
    LinearLayout llInbody;
    @BindView(R.id.tv_all_data)
    TextView tvAllData;
    @BindView(R.id.rv_body_composition_photo)
    RecyclerView rvBodyCompositionPhoto;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding clears the
     * bound view fields, which is what the ivInbody null check in initUI relies on.
     */
    Unbinder unbinder;
    /**
     * Read from the fragment arguments; stays 0 when no arguments were set. It is only used when
     * opening the Inbody report URL.
     */
    long traineeId;
    @BindView(R.id.tv_body_check_type)
    TextView tvBodyCheckType;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_weight_desc)
    TextView tvWeightDesc;
    @BindView(R.id.tv_body_fat_rate_desc)
    TextView tvBodyFatRateDesc;
    @BindView(R.id.tv_bmi_desc)
    TextView tvBmiDesc;
    @BindView(R.id.tv_whr_desc)
    TextView tvWhrDesc;

    /**
     * Reused backing list for the 3-column metric grid; initUI clears and refills it with exactly
     * six entries on every update.
     */
    List<BodyBaseInfo> baseInfos = new ArrayList<>();
    /**
     * Reused backing list for the 4-column ideal-shape grid; initUI always refills it with exactly
     * four entries.
     */
    List<BodyBaseInfo> standardInfos = new ArrayList<>();

    /**
     * Adapter for rvBase; its item clicks post the tapped item's title as a SeeBodyDetailEvent.
     */
    BodyCheckSummaryAdapter mBodyCheckSummaryAdapter;
    /**
     * Adapter for rvStandard, built with the extra constructor argument 1 instead of the
     * single-argument form used for rvBase.
     */
    BodyCheckSummaryAdapter mBodyCheckSummaryStandardAdapter;
    /**
     * Photo grid adapter, created empty in initData and filled from the check's composition photos
     * in initUI.
     */
    BodyImageAdapter compositionPhotoAdapter;
    /**
     * Latest check received from UpdateBodyCheckInfoEvent; null until the first event, which
     * initUI and the iv_inbody and tv_all_data clicks all test for.
     */
    TraineeBodyCheck traineeBodyCheck;
    /**
     * True only when the check has none of the three report URLs; initUI recomputes it and hands
     * it to the metric adapter.
     */
    boolean isShowStandard = false;//是否展示标准体重数据

    /**
     * Factory that stores the trainee id under the "traineeId" key, the same key onCreateView
     * reads back.
     */
    public static BodyCheckResultSummaryFragment newInstance(long traineeId) {
        BodyCheckResultSummaryFragment bodyCheckResultSummaryFragment = new BodyCheckResultSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bodyCheckResultSummaryFragment.setArguments(bundle);
        return bodyCheckResultSummaryFragment;
    }

    /**
     * Must run after ButterKnife.bind, because it configures the bound rvBodyCompositionPhoto; the
     * photo adapter starts with null data until initUI supplies photos.
     */
    public void initData() {
        pageTitle = "身体测试报告详情";
        compositionPhotoAdapter = new BodyImageAdapter(_mActivity, null);
        initRecyclerView(compositionPhotoAdapter, rvBodyCompositionPhoto, true);
    }

    /**
     * Gives the list a 4-column grid with auto-measure and no nested scrolling, so it sizes to its
     * content inside the page's scrolling parent. Each call with addDecoration true adds another
     * spacing decoration, so calling it twice on one RecyclerView stacks the gaps.
     */
    public void initRecyclerView(BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView, boolean addDecoration) {
        GridLayoutManager linearLayoutManager =
                new GridLayoutManager(_mActivity, 4);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置item间距
        if (addDecoration) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 4), DensityUtils.dip2px(_mActivity, 4)));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        //保持其大小不变
        recyclerView.setHasFixedSize(true);
        //禁止滑动
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.body_check_result_summary, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // initData needs the bound views, so it has to stay after the bind call.
        initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
        }
        // The metric grid uses 3 columns with a fixed 21dp gap, so its six entries fill two rows.
        mBodyCheckSummaryAdapter = new BodyCheckSummaryAdapter(null);
        GridLayoutManager linearLayoutManager =
                new GridLayoutManager(_mActivity, 3);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        //设置item间距
        rvBase.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 21), DensityUtils.dip2px(_mActivity, 21)));
        rvBase.setLayoutManager(linearLayoutManager);
        rvBase.setAdapter(mBodyCheckSummaryAdapter);
        rvBase.setHasFixedSize(true);
        //禁止滑动
        rvBase.setNestedScrollingEnabled(false);

        mBodyCheckSummaryStandardAdapter = new BodyCheckSummaryAdapter(null, 1);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(_mActivity, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        int sw = DensityUtils.getScreenW(_mActivity);
        int left = DensityUtils.dip2px(_mActivity, 21);
        int right = DensityUtils.dip2px(_mActivity, 21);
        // Each ideal-shape cell is treated as 85dp wide, or 112dp on tablets, when working out the
        // gap between the 4 columns.
        int w85 = DensityUtils.dip2px(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 112 : 85);
        // The gap is the width left after 21dp margins on both sides and four cells, split over
        // the 3 inner gaps. Example at 3 px per dp: a 1440px screen gives (1440 - 63 - 63 -
        // 4*255)/3 = 294/3 = 98px; a 1080px screen gives -66/3 = -22, which max clamps to 0.
        int ww = Math.max(0, (sw - left - right - w85 * 4) / 3);
        //设置item间距
        rvStandard.addItemDecoration(new GridSpaceItemDecoration(ww, ww));
        rvStandard.setLayoutManager(gridLayoutManager);
        rvStandard.setAdapter(mBodyCheckSummaryStandardAdapter);
        rvStandard.setHasFixedSize(true);
        //禁止滑动
        rvStandard.setNestedScrollingEnabled(false);

        // The posted title is one of the labels built in initUI, so those labels double as the
        // keys for the detail view.
        mBodyCheckSummaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new SeeBodyDetailEvent(mBodyCheckSummaryAdapter.getItem(position).getTitle()));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens before unregistering, so an event delivered in between finds the views
        // null and initUI returns early.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateBodyCheckInfoEvent event) {
        traineeBodyCheck = event.getTraineeBodyCheck();

        initUI();
    }

    private void initUI() {
        // Returns when no check has arrived yet, or when the views are unbound because the view
        // was destroyed.
        if (traineeBodyCheck == null) return;
        if (ivInbody == null) return;

        //插入体成分照片
        compositionPhotoAdapter.setNewData(BodyImageAdapter.initCompositionData(traineeBodyCheck.getCompositionPhoto()));

        // Weight has no null check: its value is concatenated straight in, and its badge is always
        // made visible here, unlike the three values below.
        tvWeight.setText(traineeBodyCheck.getWeight().getValue() + "kg");
        tvWeightDesc.setText(traineeBodyCheck.getWeight().getDesc());
        setShapeColor(tvWeightDesc, getColor(traineeBodyCheck.getWeight().getGrade(), false));
        tvWeightDesc.setVisibility(View.VISIBLE);
        // The body-shape image is only replaced when a fat-rate value exists; otherwise the
        // previous image stays.
        if (traineeBodyCheck.getPbf().getValue() != null) {
            tvBodyFatRate.setText(traineeBodyCheck.getPbf().getValue() + "%");
            tvBodyFatRateDesc.setText(traineeBodyCheck.getPbf().getDesc());
            setShapeColor(tvBodyFatRateDesc, getColor(traineeBodyCheck.getPbf().getGrade(), false));
            tvBodyFatRateDesc.setVisibility(View.VISIBLE);
            //设置图片
            ivBodyFat.setImageResource(Utils.getBodyFatRes(traineeBodyCheck.getShape().getShapeSegmentUrl()));
        } else {
            tvBodyFatRate.setText("--");
            tvBodyFatRateDesc.setVisibility(View.GONE);
        }

        if (traineeBodyCheck.getBmi().getValue() != null) {
            tvBmi.setText(traineeBodyCheck.getBmi().getValue() + "");
            tvBmiDesc.setText(traineeBodyCheck.getBmi().getDesc());
            setShapeColor(tvBmiDesc, getColor(traineeBodyCheck.getBmi().getGrade(), false));
            tvBmiDesc.setVisibility(View.VISIBLE);
        } else {
            tvBmi.setText("--");
            tvBmiDesc.setVisibility(View.GONE);
        }

        if (traineeBodyCheck.getWhr().getValue() != null) {
            tvWhr.setText(traineeBodyCheck.getWhr().getValue() + "");
            tvWhrDesc.setText(traineeBodyCheck.getWhr().getDesc());
            setShapeColor(tvWhrDesc, getColor(traineeBodyCheck.getWhr().getGrade(), false));
            tvWhrDesc.setVisibility(View.VISIBLE);
        } else {
            tvWhr.setText("--");
            tvWhrDesc.setVisibility(View.GONE);
        }
        // When empty this shows "--", and a tap on tv_body_desc passes that same text on.
        if (!TextUtils.isEmpty(traineeBodyCheck.getShape().getShapeSegment())) {
            tvBodyDesc.setText(traineeBodyCheck.getShape().getShapeSegment());
        } else {
            tvBodyDesc.setText("--");
        }

        // Six entries in a fixed order; a missing value still adds a "--" placeholder with an
        // empty unit and color 0, so positions and click titles never shift.
        baseInfos.clear();
        if (traineeBodyCheck.getMuscle().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getMuscle().getValue() + "", traineeBodyCheck.getMuscle().getDesc(), "肌肉量", getColor(traineeBodyCheck.getMuscle().getGrade(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "肌肉量", 0));
        }
        if (traineeBodyCheck.getSmm().getValue() != null) {
            // Skeletal muscle is the only metric that passes true, which turns grade 2 blue
            // instead of the third range color.
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getSmm().getValue() + "", traineeBodyCheck.getSmm().getDesc(), "骨骼肌", getColor(traineeBodyCheck.getSmm().getGrade(), true)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "骨骼肌", 0));
        }
        if (traineeBodyCheck.getMmr().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getMmr().getValue() + "", traineeBodyCheck.getMmr().getDesc(), "肌肉率", getColor(traineeBodyCheck.getMmr().getGrade(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "肌肉率", 0));
        }
        if (traineeBodyCheck.getFat().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("kg", traineeBodyCheck.getFat().getValue() + "", traineeBodyCheck.getFat().getDesc(), "脂肪量", getColor(traineeBodyCheck.getFat().getGrade(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "脂肪量", 0));
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getWhr().getValue() + "", traineeBodyCheck.getWhr().getDesc(), "腰臀比", getColor(traineeBodyCheck.getWhr().getGrade(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "腰臀比", 0));
        }
        if (traineeBodyCheck.getBmr().getValue() != null) {
            baseInfos.add(new BodyBaseInfo("", traineeBodyCheck.getBmr().getValue() + "", traineeBodyCheck.getBmr().getDesc(), "基础代谢率", getColor(traineeBodyCheck.getBmr().getGrade(), false)));
        } else {
            baseInfos.add(new BodyBaseInfo("", "--", "", "基础代谢率", 0));
        }
        mBodyCheckSummaryAdapter.setNewData(baseInfos);
        // Ideal-shape values are formatted through Utils.getDecimal with 1 as its first argument;
        // a missing value shows "--" and still keeps its slot.
        standardInfos.clear();
        if (traineeBodyCheck.getIdealShape().getStandardWeight() != null) {
            standardInfos.add(new BodyBaseInfo("kg", Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getStandardWeight()) + "", "标准体重"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "标准体重"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceWeight() != null) {
            // Only a value above zero gets a "+" prefix, so 2.5 reads "+2.5" while 0 gets no
            // prefix.
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceWeight() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceWeight()), "建议体重"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议体重"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceMuscle() != null) {
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceMuscle() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceMuscle()), "建议肌肉量"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议肌肉量"));
        }
        if (traineeBodyCheck.getIdealShape().getAdviceFat() != null) {
            standardInfos.add(new BodyBaseInfo("kg", (traineeBodyCheck.getIdealShape().getAdviceFat() > 0 ? "+" : "") + Utils.getDecimal(1, traineeBodyCheck.getIdealShape().getAdviceFat()), "建议脂肪量"));
        } else {
            standardInfos.add(new BodyBaseInfo("kg", "--", "建议脂肪量"));
        }
        mBodyCheckSummaryStandardAdapter.setNewData(standardInfos);
        //标准体重处理和inbody展示
        tvStandard.setVisibility(View.GONE);
        rvStandard.setVisibility(View.GONE);
        isShowStandard = false;
        //依次判断佑久、inbody、维塑报告，都没有时展示标准体重数据
        if (!TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
            //显示inbody
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            ivInbody.setImageResource(R.mipmap.ic_x_one_pro_placeholder);
            tvAllData.setText("");
            tvBodyCheckType.setText("佑久X-ONE PRO体测数据");
        } else if (!TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl())) {
            //显示inbody
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            // The Inbody branch leaves the image and type label as they are and only underlines
            // "查看源数据", which opens the source data through tv_all_data.
            tvAllData.setText(new SpanUtils().append("查看源数据").setUnderline().create());
        } else if (!TextUtils.isEmpty(traineeBodyCheck.getWsPdfUrl())) {
            //显示维塑体图
            ivInbody.setVisibility(View.VISIBLE);
            llInbody.setVisibility(View.VISIBLE);
            ivInbody.setImageResource(R.mipmap.ic_x_one_pro_placeholder);
            tvAllData.setText("");
            tvBodyCheckType.setText("维塑体测数据");
        } else {
            //不显示inbody
            ivInbody.setVisibility(View.GONE);
            llInbody.setVisibility(View.GONE);
            tvStandard.setVisibility(View.VISIBLE);
            rvStandard.setVisibility(View.VISIBLE);
            isShowStandard = true;
        }

        // With a device report, all four grade badges are hidden. Each badge is shown again when a
        // later report has its value.
        if (!isShowStandard) {
            tvWeightDesc.setVisibility(View.GONE);
            tvBodyFatRateDesc.setVisibility(View.GONE);
            tvBmiDesc.setVisibility(View.GONE);
            tvWhrDesc.setVisibility(View.GONE);
        }
        // Tells the metric adapter which mode is showing, after the list data was already set
        // above.
        mBodyCheckSummaryAdapter.setShowStandard(isShowStandard);
    }

    /**
     * Every tap handled here reads the current traineeBodyCheck, so results follow the last
     * UpdateBodyCheckInfoEvent.
     */
    @OnClick({R.id.tv_all_data, R.id.iv_inbody, R.id.tv_body_desc, R.id.rl_weight, R.id.rl_body_fat_rate, R.id.rl_bmi, R.id.rl_whr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The four headline cards post fixed titles, matching the labels the metric grid uses
            // for the same kind of value.
            case R.id.rl_weight:
                //查看体重
                EventBus.getDefault().post(new SeeBodyDetailEvent("体重"));
                break;
            case R.id.rl_body_fat_rate:
                //查看体脂率
                EventBus.getDefault().post(new SeeBodyDetailEvent("体脂率"));
                break;
            case R.id.rl_bmi:
                //查看bmi
                EventBus.getDefault().post(new SeeBodyDetailEvent("BMI"));
                break;
            case R.id.rl_whr:
                //查看腰臀比
                EventBus.getDefault().post(new SeeBodyDetailEvent("腰臀比"));
                break;
            case R.id.iv_inbody:
                if (traineeBodyCheck == null) {
                    ViewInject.toast("数据错误");
                    return;
                }
                // The click order matches the display order in initUI, so the shown report opens.
                if (!TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
                    WebViewActivity.startActivity(_mActivity, "佑久X-ONE PRO体测数据", traineeBodyCheck.getYjRptUrl());
                } else if (!TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl())) {
                    // The trainee id is appended with "&", so the stored Inbody URL must already
                    // carry a query string for the parameter to parse.
                    WebViewActivity.startActivity(_mActivity, "Inbody数据", traineeBodyCheck.getInbodyRptUrl() + "&traineeId=" + traineeId);
                } else if (!TextUtils.isEmpty(traineeBodyCheck.getWsPdfUrl())) {
                    // Only the report from this device is a PDF, so it opens in the PDF viewer
                    // rather than the plain web view.
                    PdfWebViewActivity.getNewInstance(_mActivity, "维塑体测数据", traineeBodyCheck.getWsPdfUrl());
                }
                break;
            case R.id.tv_all_data:
                // The source-data screen needs the Inbody report id, not its URL, so a check with
                // only a URL still toasts "无数据".
                if (traineeBodyCheck == null || traineeBodyCheck.getInbodyRptId() == null) {
                    ViewInject.toast("无数据");
                    return;
                }
                InBodyDataSourceActivity.getNewInstance(_mActivity, traineeBodyCheck.getInbodyRptId());
                break;
            case R.id.tv_body_desc:
                // Passes the displayed shape text, so a check without a shape segment sends "--".
                UIHelper.create().getBodyFatRate(_mActivity, tvBodyDesc.getText().toString());
                break;
        }
    }

    /**
     * The color argument is a color resource id, as returned by getColor below, not an ARGB value;
     * it is resolved through the activity's resources into a filled shape with 14dp rounded
     * corners.
     */
    public void setShapeColor(TextView textView, int color) {
        Drawable shape = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(_mActivity, 14))
                .setSolidColor(_mActivity.getResources().getColor(color))
                .build();
        textView.setBackground(shape);
    }

    /**
     * Maps a grade to a color resource id: 0 and 1 give the first two range colors, 2 gives the
     * third or blue when isGG is true, 3 gives the fourth.
     */
    private int getColor(int level, boolean isGG) {
        if (level == 0) {
            return R.color.range_bar_color_1;
        }
        if (level == 1) {
            return R.color.range_bar_color_2;
        }
        if (level == 2) {
            if (isGG) {
                return R.color.colorBlue10;
            } else {
                return R.color.range_bar_color_3;
            }
        }
        if (level == 3) {
            return R.color.range_bar_color_4;
        }
        // Any other grade, including negative ones, falls back to the level-0 color, so every
        // input yields a valid resource id.
        return R.color.range_bar_color_1;
    }
}
