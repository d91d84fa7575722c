/*
 * Renders the rows of a filter panel, each row being one filter of a card-member search, and
 * pre-selects every row from the item's current search object. The constructor maps each filter
 * kind to a row layout, and convert branches on that view type. Chip rows get a fresh
 * SelectStrAdapter in a wrapping flexbox layout; two-field rows show a start/end pair; single-list
 * rows show one picked value. The set*Pos helpers match the shown text against fixed number pairs
 * or date windows counted from today. They set the chip that matches, or -1 when none does. Chip
 * taps and field taps go back to the host through CallBack and the child-click listeners.
 */
package com.tortelin.trainer.adapter.deposit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectStrAdapter;
import com.tortelin.trainer.domain.MultipleFilterItem;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.enums.FilterChildType;
import com.tortelin.trainer.enums.FilterItemType;
import com.tortelin.trainer.enums.MembershipCardContractStatus;
import com.tortelin.trainer.enums.MembershipCardType;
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

public class MultipleFilterItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleFilterItem, com.chad.library.adapter.base.BaseViewHolder> {

    private CallBack callBack;
    /**
     * When true, convert replaces three card-related row titles with training-card wording;
     * setTraining changes it between binds.
     */
    boolean isTraining = false;

    /**
     * SINGLE_CHOOSE and MUILT_CHOOSE share item_filter_1, so convert tells them apart by view
     * type, not by layout. An item whose type was never registered here has no row layout.
     */
    public MultipleFilterItemQuickAdapter(List<MultipleFilterItem> data, boolean isTraining, CallBack callBack) {
        super(data);
        addItemType(FilterItemType.SINGLE_CHOOSE.value(), R.layout.item_filter_1);
        addItemType(FilterItemType.SELECT_AND_CUSTOM.value(), R.layout.item_filter_2);
        addItemType(FilterItemType.SINGLE_LIST_CHOOSE.value(), R.layout.item_filter_3);
        addItemType(FilterItemType.ONE_CHOOSE_AND_LIST.value(), R.layout.item_filter_4);
        addItemType(FilterItemType.MUILT_CHOOSE.value(), R.layout.item_filter_1);
        this.callBack = callBack;
        this.isTraining = isTraining;
    }


    /**
     * Writes both bounds into the two fields and styles each one on its own. A range with only a
     * start, for example, shows the first field as selected and the second as unselected.
     */
    private void setDateVal(String start, String end, TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {
        tv1.setText(start);
        tv2.setText(end);

        if (!TextUtils.isEmpty(start)) {
            setSelectStatus(tv1);
        } else {
            setUnSelectStatus(tv1);
        }
        if (!TextUtils.isEmpty(end)) {
            setSelectStatus(tv2);
        } else {
            setUnSelectStatus(tv2);
        }

    }

    /**
     * Compares the text exactly, so only "0"/"0", "1"/"10" and "1"/"20" pick chips 0 to 2. A value
     * such as "01" or " 1" falls through to -1 and leaves no chip highlighted.
     */
    private void setNumSelectPos(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {

        if (tv1.getText().toString().equals("0") && tv2.getText().toString().equals("0")) {
            mAdapter.setSelectPos(0);
        } else if (tv1.getText().toString().equals("1") && tv2.getText().toString().equals("10")) {
            mAdapter.setSelectPos(1);
        } else if (tv1.getText().toString().equals("1") && tv2.getText().toString().equals("20")) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Matches a forward window that starts today and ends 7, 14 or 30 days later, as chips 0, 1
     * and 2. Both sides are formatted yyyy-MM-dd before the string compare, so stored dates in any
     * other format never match.
     */
    private void setSelectPos(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {

        if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Mirror of the forward check: the end must be today and the start 7, 14 or 30 days earlier.
     * For a start of today minus 14 days and an end of today, the second branch sets chip 1.
     */
    private void setSelectPos2(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {

        if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }


    /**
     * Same backward windows as setSelectPos2, but with isCheckin set the matches move to chips 3,
     * 4 and 5. This is for chip lists where the past-window options come after three other
     * options.
     */
    private void setSelectPos3(TextView tv1, TextView tv2, boolean isCheckin, SelectStrAdapter mAdapter) {

        if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(isCheckin ? 3 : 0);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(isCheckin ? 4 : 1);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(isCheckin ? 5 : 2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Number pairs whose lower bound is "0": 0–0, 0–10 and 0–20 map to chips 0, 1 and 2. Anything
     * else, including empty text, clears the selection.
     */
    private void setSelectPos5(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {


        if (tv1.getText().toString().equals("0") && tv2.getText().toString().equals("0")) {
            mAdapter.setSelectPos(0);
        } else if (tv1.getText().toString().equals("0") && tv2.getText().toString().equals("10")) {
            mAdapter.setSelectPos(1);
        } else if (tv1.getText().toString().equals("0") && tv2.getText().toString().equals("20")) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Checks forward windows first (chips 0–2) and then backward windows (chips 3–5), so one list
     * can offer both directions. A pair that is neither exact window, for example today to today
     * plus 10 days, gives -1.
     */
    private void setSelectPos6(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {

        if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(3);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(4);
        } else if (tv2.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv1.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(5);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    /**
     * Chip 0 is today to today, which is why the end is today plus 0 days. Chip 1 is the current
     * week's first to last day, and chip 2 is the current month's first to last day, as DateUtils
     * reports them.
     */
    private void setSelectPosForBirthday(TextView tv1, TextView tv2, SelectStrAdapter mAdapter) {
        if (tv1.getText().toString().equals(DateUtils.getNowTime("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 0, "yyyy-MM-dd"))) {
            mAdapter.setSelectPos(0);
        } else if (tv1.getText().toString().equals(DateUtils.getWeekFirstDay("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.getWeekLastDay("yyyy-MM-dd"))) {
            mAdapter.setSelectPos(1);
        } else if (tv1.getText().toString().equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && tv2.getText().toString().equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
            mAdapter.setSelectPos(2);
        } else {
            mAdapter.setSelectPos(-1);
        }
    }

    public boolean isTraining() {
        return isTraining;
    }

    public void setTraining(boolean training) {
        isTraining = training;
    }

    /**
     * Selected look: primary text colour on a white pill with an 18dp corner radius and a 1dp
     * primary stroke. It builds a new drawable on each call.
     */
    public void setSelectStatus(TextView mTextView) {
        mTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        mTextView.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                .setSolidColor(mContext.getResources().getColor(R.color.white))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .build());
    }

    /**
     * Unselected look: the same 18dp pill filled with colorLine2 and with no stroke.
     */
    public void setUnSelectStatus(TextView mTextView) {
        mTextView.setTextColor(mContext.getResources().getColor(R.color.colorFont22));
        mTextView.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                .setSolidColor(mContext.getResources().getColor(R.color.colorLine2))
                .build());
    }

    /**
     * Reads the text back after setting it, so the style follows what the view actually shows. A
     * null or empty value leaves the view blank and styled as unselected.
     */
    private void setTextStrStatus(TextView mTextView, String value) {
        mTextView.setText(value);
        if (!TextUtils.isEmpty(mTextView.getText().toString())) {
            setSelectStatus(mTextView);
        } else {
            setUnSelectStatus(mTextView);
        }
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, MultipleFilterItem item) {
        // The title comes from the FilterChildType that the item's int filter type resolves to.
        // The training overrides below only replace it for three card types.
        helper.setText(R.id.tv_title, FilterChildType.valueOf(item.getFilterType()).toString());
        if (isTraining) {
            if (FilterChildType.valueOf(item.getFilterType()).value() == FilterChildType.STUDIO_CARD_MEMBER_CARD_TYPE.value()) {
                helper.setText(R.id.tv_title, "培训卡卡种");
            } else if (FilterChildType.valueOf(item.getFilterType()).value() == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value()) {
                helper.setText(R.id.tv_title, "培训卡类型");
            } else if (FilterChildType.valueOf(item.getFilterType()).value() == FilterChildType.STUDIO_CARD_MEMBER_CARD_STATUS.value()) {
                helper.setText(R.id.tv_title, "培训卡状态");
            }
        }

        // Every chip-based type goes into this branch; only SINGLE_LIST_CHOOSE is handled
        // separately below.
        if (helper.getItemViewType() == FilterItemType.SINGLE_CHOOSE.value() || helper.getItemViewType() == FilterItemType.SELECT_AND_CUSTOM.value() ||
                helper.getItemViewType() == FilterItemType.ONE_CHOOSE_AND_LIST.value() || helper.getItemViewType() == FilterItemType.MUILT_CHOOSE.value()) {

            RecyclerView rv = helper.getView(R.id.rv);
            // A new adapter is made on every bind, so a tapped selection survives a rebind only if
            // the item's search object reflects it. The branches below rebuild the position from
            // that object each time.
            final SelectStrAdapter mAdapter = new SelectStrAdapter(item.getSelectStrs());
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the chip that is already selected clears it to -1, and tapping any
                    // other chip selects it. For example, tapping 2 twice ends at -1.
                    if (position == mAdapter.getSelectPos()) {
                        mAdapter.setSelectPos(-1);
                    } else {
                        mAdapter.setSelectPos(position);
                    }
                    if (callBack != null) {
                        // Reports the row's adapter position with the new chip index, which is -1
                        // after a toggle-off, so the host can tell which filter changed.
                        callBack.finish(helper.getAdapterPosition(), mAdapter.getSelectPos());
                    }
                }
            });

            if (helper.getItemViewType() == FilterItemType.SINGLE_CHOOSE.value()) {

                if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_CARD_TYPE.value()) {

                    // The cast assumes that rows of this filter type always carry a
                    // CardMemberSearch.
                    CardMemberSearch cardMemberSearch = (CardMemberSearch) item.getSearch();

                    // Plain and training variants of each card kind share a chip: value cards chip
                    // 1, period cards chip 2, frequency cards chip 3. A type of -1 selects chip 0,
                    // and any other value leaves nothing selected.
                    if (cardMemberSearch.getCardType() == MembershipCardType.ValueCard.value() || cardMemberSearch.getCardType() == MembershipCardType.TrainingValueCard.value()) {
                        mAdapter.setSelectPos(1);
                    } else if (cardMemberSearch.getCardType() == MembershipCardType.PeriodCard.value() || cardMemberSearch.getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
                        mAdapter.setSelectPos(2);
                    } else if (cardMemberSearch.getCardType() == MembershipCardType.FrequencyCard.value() || cardMemberSearch.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
                        mAdapter.setSelectPos(3);
                    } else if (cardMemberSearch.getCardType() == -1) {
                        mAdapter.setSelectPos(0);
                    } else {
                        mAdapter.setSelectPos(-1);
                    }
                } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_CARD_STATUS.value()) {

                    CardMemberSearch cardMemberSearch = (CardMemberSearch) item.getSearch();

                    // The effective status takes chip 0 and -1 means nothing is selected. Every
                    // other status is shifted up by one, so status 1 lands on chip 2.
                    if (cardMemberSearch.getStatus() == MembershipCardContractStatus.EffectiveCard.value()) {
                        mAdapter.setSelectPos(0);
                    } else if (cardMemberSearch.getStatus() == -1) {
                        mAdapter.setSelectPos(-1);
                    } else {
                        mAdapter.setSelectPos(cardMemberSearch.getStatus() + 1);
                    }
                } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_STATUS.value()) {
                    // deposit status has no preselection
                }

            } else if (helper.getItemViewType() == FilterItemType.SELECT_AND_CUSTOM.value()) {

                final TextView mTv1 = helper.getView(R.id.tv_1);
                final TextView mTv2 = helper.getView(R.id.tv_2);
                mTv1.setHint(item.getHint1());
                mTv2.setHint(item.getHint2());

                // Only filter types whose value is at most STUDIO_CARD_MEMBER_LAST_COURSE's value
                // are read as card-member filters. This rests on the numeric order of the
                // FilterChildType values.
                if (item.getFilterType() <= FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                    CardMemberSearch cardMemberSearch = (CardMemberSearch) item.getSearch();
                    if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME.value()) {
                        // Expire time uses setSelectPos6 because its chip list offers both
                        // upcoming and past windows. The other date filters below only look
                        // backward.
                        setDateVal(cardMemberSearch.getExpireTimeStart(), cardMemberSearch.getExpireTimeEnd(), mTv1, mTv2, mAdapter);
                        setSelectPos6(mTv1, mTv2, mAdapter);
                    } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD.value()) {
                        setDateVal(cardMemberSearch.getCardCreateTimeStart(), cardMemberSearch.getCardCreateTimeEnd(), mTv1, mTv2, mAdapter);
                        setSelectPos2(mTv1, mTv2, mAdapter);
                    } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE.value()) {
                        setDateVal(cardMemberSearch.getCardActiveTimeStart(), cardMemberSearch.getCardActiveTimeEnd(), mTv1, mTv2, mAdapter);
                        setSelectPos2(mTv1, mTv2, mAdapter);
                    } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_LAST_CHECK_IN.value()) {
                        setDateVal(cardMemberSearch.getCardNoCheckinTimeStart(), cardMemberSearch.getCardNoCheckinTimeEnd(), mTv1, mTv2, mAdapter);
                        setSelectPos2(mTv1, mTv2, mAdapter);
                    } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                        setDateVal(cardMemberSearch.getCourseStartTime(), cardMemberSearch.getCourseEndTime(), mTv1, mTv2, mAdapter);
                        setSelectPos2(mTv1, mTv2, mAdapter);
                    } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_REMINDER.value()) {
                        // A null bound becomes an empty string, so the field shows its hint and
                        // the unselected style. Non-null bounds are turned into text by
                        // concatenation and then matched as strings in setSelectPos5.
                        setDateVal(cardMemberSearch.getRemainStart() == null ? "" : cardMemberSearch.getRemainStart() + "", cardMemberSearch.getRemainEnd() == null ? "" : cardMemberSearch.getRemainEnd() + "", mTv1, mTv2, mAdapter);
                        setSelectPos5(mTv1, mTv2, mAdapter);
                    }
                }

                // Both range fields are registered as child-click targets, so picking the custom
                // values is left to the outer adapter's child-click listener.
                helper.addOnClickListener(R.id.tv_1);
                helper.addOnClickListener(R.id.tv_2);

            }
        } else if (helper.getItemViewType() == FilterItemType.SINGLE_LIST_CHOOSE.value()) {

            // One field shows the chosen value's display string; tapping it goes to the
            // child-click listener registered next.
            TextView mTextView = helper.getView(R.id.tv_1);
            mTextView.setHint(item.getHint1());
            helper.addOnClickListener(R.id.tv_1);

            // The same value-order guard as the range branch decides whether the search is read as
            // a CardMemberSearch. Each of the four types that follow shows its own string from
            // that object.
            if (item.getFilterType() <= FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                CardMemberSearch cardMemberSearch = (CardMemberSearch) item.getSearch();
                if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value()) {
                    setTextStrStatus(mTextView, cardMemberSearch.getCardStr());
                } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_TYPE.value()) {
                    setTextStrStatus(mTextView, cardMemberSearch.getElectronicContractStatusStr());
                } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_SALE_TYPE.value()) {
                    setTextStrStatus(mTextView, cardMemberSearch.getSaleTypeStr());
                } else if (item.getFilterType() == FilterChildType.STUDIO_CARD_MEMBER_SELLER.value()) {
                    setTextStrStatus(mTextView, cardMemberSearch.getConsultantName());
                }
            }

        }

    }
}
