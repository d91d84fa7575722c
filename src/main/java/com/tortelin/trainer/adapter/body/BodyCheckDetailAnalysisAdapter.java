/*
 * Binds one card per body-composition metric, such as weight, body fat rate, BMI or WHR. Each card
 * shows a range bar, its position and advice texts, and a coloured grade label. setProgressBar
 * picks reference values from BodyInfoUtils by the item's title and loads them into the
 * RangeBarViewNew. convert then reads the bar's description, advice, value and colour back from
 * that same bar, so the bar must be filled before the texts are set. The trainee and the body
 * check must both be set before any row binds, because every metric branch reads the sex, age,
 * height or measured values from them.
 */
package com.tortelin.trainer.adapter.body;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.BodyInfoDetail;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.BodyInfoUtils;
import com.tortelin.trainer.widget.RangeBarViewNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class BodyCheckDetailAnalysisAdapter extends BaseQuickAdapter<BodyInfoDetail, BaseViewHolder> {


    /**
     * Supplies the account sex used to choose reference ranges, so it must be non-null before
     * binding.
     */
    Trainee trainee;
    /**
     * Supplies the measured values, age and height for every metric, so it must be non-null before
     * binding.
     */
    TraineeBodyCheck traineeBodyCheck;
    /**
     * When false, only the title and value rows show: the grade label, the arrow, the range bar
     * and both description texts are hidden.
     */
    boolean isShowStandard;
    /**
     * The rect reported by the first bound bar, handed to every later bar before its values are
     * set.
     */
    RectF mRectF;

    public BodyCheckDetailAnalysisAdapter(List<BodyInfoDetail> items) {
        super(R.layout.body_check_result_detail_analysis_item, items);
    }


    public Trainee getTrainee() {
        return trainee;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public boolean isShowStandard() {
        return isShowStandard;
    }

    /**
     * Expands or collapses every metric at once, then refreshes all rows.
     */
    public void setExpand(boolean isExpand) {
        for (BodyInfoDetail item : mData) {
            item.setExpand(isExpand);
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the text view a solid background of the given colour with 14dp rounded corners.
     */
    public void setShapeColor(TextView view, int color) {
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14.0F))
                .setSolidColor(color).build();
        view.setBackground(drawable);
    }

    /**
     * No refresh happens here, so the caller must notify the adapter for the change to show.
     */
    public void setShowStandard(boolean showStandard) {
        isShowStandard = showStandard;
    }

    public void setTrainee(Trainee trainee) {
        this.trainee = trainee;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    /**
     * Chooses reference values by exact match on the item title. A title that matches none of the
     * branches leaves the bar's values unchanged.
     */
    private void setProgressBar(BodyInfoDetail item, RangeBarViewNew rangeBarViewNew) {
        // A cached rect is applied before setVal, so every bar after the first lays out against
        // the first bar's rect.
        if (mRectF != null) {
            rangeBarViewNew.setRectF(mRectF);
        }
        if (item.getTitle().equals("体重")) {
            double[] vals = BodyInfoUtils.getWeightVals2(trainee.getAccount().getSex(), traineeBodyCheck.getHeight());
            // Entries 3 and 4 of the array go in before the measured value, and entries 0 to 2 go
            // in after the unit; most branches below follow the same pattern with their own array
            // sizes.
            rangeBarViewNew.setVal("体重", vals[3], vals[4], traineeBodyCheck.getWeight().getValue().doubleValue(), "kg", vals[0], vals[1], vals[2]);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.weight), BodyInfoUtils.getWeightDetailDesc(), BodyInfoUtils.getWeightAdviceDesc());
        } else if (item.getTitle().equals("体脂率")) {
            double[] values = BodyInfoUtils.getBodyFatRateVals(trainee.getAccount().getSex(), traineeBodyCheck.getAge());
            rangeBarViewNew.setVal("体脂率", values[3], values[4], traineeBodyCheck.getPbf().getValue().doubleValue(), "%", values[0], values[1], values[2]);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.body_fat_rate), BodyInfoUtils.getBodyFatRateDetailDesc(), BodyInfoUtils.geBodyFatRateAdviceDesc());
        } else if (item.getTitle().equals("BMI")) {
            double[] values = BodyInfoUtils.getBMIVals();
            rangeBarViewNew.setVal("BMI", values[3], values[4], traineeBodyCheck.getBmi().getValue().doubleValue(), "", values[0], values[1], values[2]);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.bmi), BodyInfoUtils.getBmiDetailDesc(), BodyInfoUtils.getBmiAdviceDesc());
        } else if (item.getTitle().equals("腰臀比")) {
            double[] values = BodyInfoUtils.getWhrVals(trainee.getAccount().getSex());
            // This call passes two reference values and a trailing true, unlike the three-value
            // form used for weight, body fat rate and BMI.
            rangeBarViewNew.setVal("腰臀比", values[2], values[3], traineeBodyCheck.getWhr().getValue().doubleValue(), "", values[0], values[1], true);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.whr), BodyInfoUtils.getWhrDetailDesc(), BodyInfoUtils.getWhrAdviceDesc());
        } else if (item.getTitle().equals("基础代谢率")) {
            double[] values = BodyInfoUtils.getBmrVals(traineeBodyCheck.getAge(), trainee.getAccount().getSex());
            // Only a single reference value follows the unit here, and the display name passed in
            // differs from the matched title.
            rangeBarViewNew.setVal("基础代谢", values[1], values[2], traineeBodyCheck.getBmr().getValue().doubleValue(), "", values[0]);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.bmr), BodyInfoUtils.getBmrDetailDesc(), BodyInfoUtils.getBmrAdviceDesc());
        } else if (item.getTitle().equals("肌肉量")) {
            double[] values = BodyInfoUtils.getMuscleVals(traineeBodyCheck.getAge(), trainee.getAccount().getSex(), traineeBodyCheck.getWeight().getValue());
            // Muscle mass uses 0.0 as its first bound instead of an array entry, and a trailing
            // false.
            rangeBarViewNew.setVal("肌肉量", 0.0, values[2], traineeBodyCheck.getMuscle().getValue().doubleValue(), "kg", values[0], values[1], false);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.common), BodyInfoUtils.getMuscleDetailDesc(), BodyInfoUtils.getMuscleAdviceDesc());
        } else if (item.getTitle().equals("骨骼肌")) {
            double[] values = BodyInfoUtils.getSkeletalMuscle(traineeBodyCheck.getAge(), trainee.getAccount().getSex(), traineeBodyCheck.getHeight());
            rangeBarViewNew.setVal("骨骼肌", values[2], values[3], traineeBodyCheck.getSmm().getValue().doubleValue(), "kg", values[0], values[1], false);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.common), BodyInfoUtils.getSkeletalMuscleDetailDesc(), BodyInfoUtils.getSkeletalMuscleAdviceDesc());
        } else if (item.getTitle().equals("肌肉率")) {
            double[] values = BodyInfoUtils.getMuscleRateVals(traineeBodyCheck.getAge(), trainee.getAccount().getSex());
            rangeBarViewNew.setVal("肌肉率", 0.0, values[2], traineeBodyCheck.getMmr().getValue().doubleValue(), "", values[0], values[1], false);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.common), BodyInfoUtils.getMuscleDetailDesc(), BodyInfoUtils.getMuscleAdviceDesc());
        } else if (item.getTitle().equals("脂肪量")) {
            double[] values = BodyInfoUtils.getFatPercentVals(trainee.getAccount().getSex(), traineeBodyCheck.getAge(), traineeBodyCheck.getWeight().getValue());
            rangeBarViewNew.setVal("脂肪量", values[3], values[4], traineeBodyCheck.getFat().getValue().doubleValue(), "kg", values[0], values[1], values[2]);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.body_fat_rate), BodyInfoUtils.getBodyFatRateDetailDesc(), BodyInfoUtils.geBodyFatRateAdviceDesc());
        } else if (item.getTitle().equals("水分率")) {
            double[] values = BodyInfoUtils.getWaterRateVals(traineeBodyCheck.getAge(), trainee.getAccount().getSex());
            rangeBarViewNew.setVal("水分率", values[2], values[3], traineeBodyCheck.getBwr().getValue().doubleValue(), "%", values[0], values[1], false);
            rangeBarViewNew.setDesc(mContext.getResources().getStringArray(R.array.common), BodyInfoUtils.getWaterDetailDesc(), BodyInfoUtils.getWaterAdviceDesc());
        }
        // The rect is captured only after the first setVal, so it reflects a bar that already
        // holds values.
        if (mRectF == null) {
            mRectF = rangeBarViewNew.getRectF();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyInfoDetail item) {
        // Recycled rows reuse the same bar, so setProgressBar must run on every bind to replace
        // the previous metric's values.
        RangeBarViewNew rangeBarViewNew = helper.getView(R.id.rbv);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv, item.getImgId());

        setProgressBar(item, rangeBarViewNew);
        // The position text, advice, value and colour below all come from the bar, so they are
        // valid only after setProgressBar has run.
        helper.setText(R.id.tv_current_position_desc, "[" + rangeBarViewNew.getDesc() + "]" + rangeBarViewNew.getDetailDesc());
        helper.setText(R.id.tv_advice_desc, "[建议]" + rangeBarViewNew.getAdvice());
        helper.setText(R.id.tv_desc, item.getDesc());
        helper.setText(R.id.tv_val, rangeBarViewNew.getVal());
        // The grade label's colour comes from the bar's colour for the item's grade.
        setShapeColor(helper.getView(R.id.tv_desc), rangeBarViewNew.getColor(item.getGrade()));
        helper.setVisible(R.id.tv_desc, isShowStandard);
        // The bar's own advice is always hidden, because the advice is shown in tv_advice_desc
        // instead.
        rangeBarViewNew.hiddenAdvice();
        if (isShowStandard) {
            helper.setVisible(R.id.iv_arrow_2, true);
            if (item.isExpand()) {
                helper.getView(R.id.rbv).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_current_position_desc).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_advice_desc).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_arrow_2, R.mipmap.ic_arrow_grey_2);
                // The bar gets its values again after it is made visible.
                setProgressBar(item, rangeBarViewNew);
            } else {
                helper.getView(R.id.rbv).setVisibility(View.GONE);
                helper.getView(R.id.tv_current_position_desc).setVisibility(View.GONE);
                helper.getView(R.id.tv_advice_desc).setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_arrow_2, R.mipmap.ic_arrow_grey);
            }
        } else {
            helper.getView(R.id.rbv).setVisibility(View.GONE);
            helper.getView(R.id.tv_current_position_desc).setVisibility(View.GONE);
            helper.getView(R.id.tv_advice_desc).setVisibility(View.GONE);
            helper.setVisible(R.id.iv_arrow_2, false);
        }
    }

    /**
     * Substring match: passing "肌肉" expands both "肌肉量" and "肌肉率" while collapsing every other
     * card, including "骨骼肌".
     */
    public void setExpand(String name) {
        for (BodyInfoDetail item : mData) {
            if (item.getTitle().contains(name)) {
                item.setExpand(true);
            } else {
                item.setExpand(false);
            }
        }
        notifyDataSetChanged();
    }

}
