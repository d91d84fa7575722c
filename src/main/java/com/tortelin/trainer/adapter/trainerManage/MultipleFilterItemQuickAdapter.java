/*
 * Binds each row of a filter panel for course-deposit searches, using one of four layouts chosen
 * by the row's item type. For rows with preset chips, convert builds a fresh SelectStrAdapter in a
 * flexbox row and writes the current values from the row's PrivateCourseDepositSearch into the
 * text fields. It then runs one of the setSelectPos helpers, which compare those texts with preset
 * ranges to pick the chip to highlight, or -1 for none. Chip taps toggle the selection and report
 * the row position and chip index through the CallBack, while taps on the text fields are exposed
 * as child clicks for the host. setSelectStatus and setUnSelectStatus give fields their
 * highlighted or plain look.
 */
package com.tortelin.trainer.adapter.trainerManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectStrAdapter;
import com.tortelin.trainer.domain.MultipleFilterItem;
import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;
import com.tortelin.trainer.enums.FilterChildType;
import com.tortelin.trainer.enums.FilterItemType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.service.CallBack;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class MultipleFilterItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleFilterItem, BaseViewHolder> {

    /**
     * When true, the private-course title is shown as the training-course title in convert, and
     * setSelectPos3 moves its matches to chips 3 to 5.
     */
    boolean isTraining = false;
    /**
     * Receives the row's adapter position and the chosen chip index (or -1) after each chip tap;
     * may be null, in which case taps only change the highlight.
     */
    private CallBack callBack;


    /**
     * @param data 数据
     * @param isTraining 是否培训课程
     * @param callBack 选项点击回调
     */
    public MultipleFilterItemQuickAdapter(List<MultipleFilterItem> data,boolean isTraining,CallBack callBack) {
        super(data);
        // SINGLE_CHOOSE and MUILT_CHOOSE share item_filter_1, so convert tells them apart only by
        // view type; a MUILT_CHOOSE row gets its title and matches none of the later branches.
        addItemType(FilterItemType.SINGLE_CHOOSE.value(), R.layout.item_filter_1);
        addItemType(FilterItemType.SELECT_AND_CUSTOM.value(), R.layout.item_filter_2);
        addItemType(FilterItemType.SINGLE_LIST_CHOOSE.value(), R.layout.item_filter_3);
        addItemType(FilterItemType.ONE_CHOOSE_AND_LIST.value(), R.layout.item_filter_4);
        addItemType(FilterItemType.MUILT_CHOOSE.value(), R.layout.item_filter_1);
        this.callBack = callBack;
        this.isTraining = isTraining;
    }

    /**
     * Writes both ends of the range into the fields and styles each one separately: a non-empty
     * value gets the highlighted look, and a null or empty value gets the plain one. It must run
     * before a setSelectPos helper, because those helpers read the texts back from the views.
     */
    private void setDateVal(String s1,String s2,TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        tv_1.setText(s1);
        tv_2.setText(s2);
        if (!TextUtils.isEmpty(s1)) {
            setSelectStatus(tv_1);
        } else {
        	setUnSelectStatus(tv_1);
        }
        if (!TextUtils.isEmpty(s2)) {
            setSelectStatus(tv_2);
        } else {
        	setUnSelectStatus(tv_2);
        }
    }

    /**
     * Maps the remaining-count range to a preset chip by exact text: 0 to 0 is chip 0, 1 to 10 is
     * chip 1, and 1 to 20 is chip 2. Anything else, including empty fields, clears the selection
     * to -1. For example, remainStart 1 and remainEnd 20 become the texts "1" and "20" and select
     * chip 2.
     */
    private void setNumSelectPos(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        if (tv_1.getText().toString().equals("0") && tv_2.getText().toString().equals("0")) {
            mAdapter.setSelectPos(0);
        } else if (tv_1.getText().toString().equals("1") && tv_2.getText().toString().equals("10")) {
            mAdapter.setSelectPos(1);
        } else if (tv_1.getText().toString().equals("1") && tv_2.getText().toString().equals("20")) {
            mAdapter.setSelectPos(2);
       } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Matches forward ranges that start on the date string from DateUtils.getNowTime: end dates 7,
     * 14 and 30 days later, computed by DateUtils.addDay2, select chips 0, 1 and 2, and any other
     * pair selects -1. The comparison is by string, so both fields must hold the yyyy-MM-dd form
     * to match.
     */
    private void setSelectPos(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Mirror of setSelectPos for ranges that end today: a start 7, 14 or 30 days earlier selects
     * chip 0, 1 or 2. Used for the purchase-date row.
     */
    private void setSelectPos2(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Matches the same backward ranges as setSelectPos2, but when isTraining is true the matches
     * land on chips 3 to 5 instead of 0 to 2. For example, a 14-day backward range selects chip 4
     * for training and chip 1 otherwise.
     */
    private void setSelectPos3(TextView tv_1,TextView tv_2,boolean isTraining,SelectStrAdapter mAdapter){
        if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
        	mAdapter.setSelectPos(isTraining?3:0);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
        	mAdapter.setSelectPos(isTraining?4:1);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
        	mAdapter.setSelectPos(isTraining?5:2);
        } else {
        	mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Forward-range matcher with caller-chosen end offsets: end1, end2 and end3 days after today
     * select chips 0, 1 and 2 in that order. If two offsets are equal, the earlier one wins.
     */
    private void setSelectPos5(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter,int end1,int end2,int end3){
        if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), end1, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), end2, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), end3, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Combines both directions over six chips: forward ranges of 7, 14 and 30 days from today are
     * chips 0 to 2, and backward ranges ending today are chips 3 to 5. The forward checks run
     * first. Used for the expiry-time row.
     */
    private void setSelectPos6(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(3);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(4);
        } else if (tv_2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(5);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * 会员生日专用
     */
    private void setSelectPosForBirthday(TextView tv_1,TextView tv_2,SelectStrAdapter mAdapter){
        // Chip 0 is a range that starts and ends today (offset 0), chip 1 runs from the current
        // week's first day to its last, and chip 2 from the current month's first day to its last,
        // each as formatted by DateUtils; any other pair selects -1.
        if (tv_1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 0, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv_1.getText().toString().equals(DateUtils.getWeekFirstDay("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.getWeekLastDay("yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv_1.getText().toString().equals(DateUtils.getMonthFirstDay("yyyy-MM-dd"))
                && tv_2.getText().toString().equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Sets the text, then styles the field from the text the view now holds, so null and empty
     * both get the plain look.
     */
    private void setTextStrStatus(TextView tv_1,String s1){
        tv_1.setText(s1);
        if (!TextUtils.isEmpty(tv_1.getText().toString())) {
            setSelectStatus(tv_1);
        } else {
        	setUnSelectStatus(tv_1);
        }
    }

    /**
     * Highlighted look: primary-colored text on a white fill, with a 1dp primary stroke and 18dp
     * rounded corners converted to pixels through DensityUtils.
     */
    public void setSelectStatus(TextView v) {
        v.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        v.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext,18))
                .setSolidColor(mContext.getResources().getColor(R.color.white))
                .setStrokeWidth(DensityUtils.dip2px(mContext,1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .build());
    }
    /**
     * Plain look: colorFont22 text on a colorLine2 fill, with the same 18dp corners and no stroke.
     */
    public void setUnSelectStatus(TextView v) {
        v.setTextColor(mContext.getResources().getColor(R.color.colorFont22));
        v.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext,18))
                .setSolidColor(mContext.getResources().getColor(R.color.colorLine2)).build());
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultipleFilterItem item) {
        // The title comes from the FilterChildType resolved from the row's filter type; only the
        // private-course title is swapped for the training-course title, and only when isTraining
        // is set.
        if (FilterChildType.valueOf(item.getFilterType()).toString().equals("私教课程")) {
            helper.setText(R.id.tv_title,isTraining?"培训课程":FilterChildType.valueOf(item.getFilterType()).toString());
        }else {
            helper.setText(R.id.tv_title, FilterChildType.valueOf(item.getFilterType()).toString());
        }
        if (helper.getItemViewType() == FilterItemType.SINGLE_CHOOSE.value() || helper.getItemViewType() == FilterItemType.SELECT_AND_CUSTOM.value() || helper.getItemViewType() == FilterItemType.ONE_CHOOSE_AND_LIST.value()) {
            RecyclerView rv = helper.getView(R.id.rv);
            // A new chip adapter is built on every bind, so the highlighted chip is recomputed
            // below from the search values instead of carried over from a recycled view.
            final SelectStrAdapter mAdapter = new SelectStrAdapter(item.getSelectStrs());
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(flexboxLayoutManager);
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the highlighted chip again clears it to -1; tapping any other chip
                    // moves the highlight there.
                    if (position == mAdapter.getSelectPos()) {
                        mAdapter.setSelectPos(-1);
                    } else {
                        mAdapter.setSelectPos(position);
                    }
                    if (callBack!=null){
                        // Reports the row's adapter position, read at tap time, together with the
                        // new chip index, which is -1 after a clear.
                        callBack.finish(helper.getAdapterPosition(),mAdapter.getSelectPos());
                    }
                }
            });

            if (helper.getItemViewType() == FilterItemType.SELECT_AND_CUSTOM.value()) {
                TextView tv_1 = helper.getView(R.id.tv_1);
                TextView tv_2 = helper.getView(R.id.tv_2);
                tv_1.setHint(item.getHint1());
                tv_2.setHint(item.getHint2());
                // The cast requires the row's search object to be a PrivateCourseDepositSearch;
                // any other type throws ClassCastException here.
                PrivateCourseDepositSearch search = (PrivateCourseDepositSearch) item.getSearch();
                if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()) {
                    setDateVal(search.getExpireStartTime(),search.getExpireEndTime(),tv_1,tv_2,mAdapter);
                    setSelectPos6(tv_1, tv_2, mAdapter);
                } else if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()) {//购买日期
                    setDateVal(search.getCreateStartDate(),search.getCreateEndDate(),tv_1,tv_2,mAdapter);
                    setSelectPos2(tv_1, tv_2, mAdapter);
                } else if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_REMIND_COURSE_COUNT.value()) {//剩余课时
                    // A null bound leaves the field empty and plain, and a set bound is shown as
                    // its number and highlighted. Both fields are filled before setNumSelectPos
                    // because it reads their text.
                    if (search.getRemainStart()==null){
                        helper.setText(R.id.tv_1,"");
                        setUnSelectStatus(tv_1);
                    }else {
                        helper.setText(R.id.tv_1,search.getRemainStart()+"");
                        setSelectStatus(tv_1);
                    }
                    if (search.getRemainEnd()==null){
                        helper.setText(R.id.tv_2,"");
                        setUnSelectStatus(tv_2);
                    }else {
                        helper.setText(R.id.tv_2,search.getRemainEnd()+"");
                        setSelectStatus(tv_2);
                    }
                    setNumSelectPos(tv_1, tv_2, mAdapter);
                }
                // Taps on the two custom fields go to the outer adapter's child-click listener,
                // not to the chip callback.
                helper.addOnClickListener(R.id.tv_1);
                helper.addOnClickListener(R.id.tv_2);
            } else if (helper.getItemViewType() == FilterItemType.ONE_CHOOSE_AND_LIST.value()) {
                final TextView tv_1 = helper.getView(R.id.tv_1);
                tv_1.setHint(item.getHint1());
                helper.addOnClickListener(R.id.tv_1);
                if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_SELLER.value()){
                    PrivateCourseDepositSearch search = (PrivateCourseDepositSearch) item.getSearch();
                    tv_1.setText(search.getTrainerStr());
                    // A trainer id of 0 selects the first chip and leaves the text field plain.
                    // Any other id clears the chip highlight and styles the field by whether it
                    // holds trainer text.
                    if (((PrivateCourseDepositSearch) item.getSearch()).getTrainerId()==0){
                        mAdapter.setSelectPos(0);
                        setUnSelectStatus(tv_1);
                    }else {
                        if (!TextUtils.isEmpty(tv_1.getText().toString())) {
                            setSelectStatus(tv_1);
                        } else {
                            setUnSelectStatus(tv_1);
                        }
                        mAdapter.setSelectPos(-1);
                    }
                }
            }
        } else if (helper.getItemViewType() == FilterItemType.SINGLE_LIST_CHOOSE.value()) {
            final TextView tv_1 = helper.getView(R.id.tv_1);
            tv_1.setHint(item.getHint1());
            helper.addOnClickListener(R.id.tv_1);
            PrivateCourseDepositSearch search = (PrivateCourseDepositSearch) item.getSearch();
            // Shows the course, contract-status or sale-type text that matches this row's filter
            // type; the field is then styled by whether it ends up holding text.
            if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_SORT_COURSE.value()) {
                tv_1.setText(search.getCourseStr());
            }else if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS.value()){
                tv_1.setText(search.getElectronicContractStatusStr());
            }else if (item.getFilterType() == FilterChildType.PRIVATE_DEPOSIT_SALE_TYPE.value()){
                tv_1.setText(search.getCourseSaleTypeStr());
            }
            if (!TextUtils.isEmpty(tv_1.getText().toString())) {
                setSelectStatus(tv_1);
            } else {
            	setUnSelectStatus(tv_1);
            }
        }
    }
}
