/*
 * Shows one tab per filter group above a member-card list and marks a tab active when any field of
 * its group in the shared CardMemberSearch is set. Each FilterItem gives its title, its parent
 * type and the search object to inspect. The parent type decides which fields are checked. Only
 * the four parent types handled in convert get a style change.
 */
package com.tortelin.trainer.adapter.deposit;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.domain.deposit.FilterItem;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class PersonalMemberFilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {


    /**
     * All tabs use the single item_sort_type layout; the title goes into its tv view.
     */
    public PersonalMemberFilterAdapter(List<FilterItem> filterItems) {
        super(R.layout.item_sort_type, filterItems);
    }

    /**
     * Styles the filter tab as active.
     *
     * @param name
     */
    private void setActivate(TextView name) {
        name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        name.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .build());
    }

    /**
     * Styles the filter tab as inactive.
     *
     * @param name
     */
    private void setUnActivate(TextView name) {
        name.setTextColor(mContext.getResources().getColor(R.color.colorFont12));
        name.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorLine3))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .build());
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {

        TextView name = helper.getView(R.id.tv);
        name.setText(item.getTitle());

        if (item.getFilterParentType() == FilterParentType.STUDIO_CARD_MEMBER_CARD.value()) {

            CardMemberSearch cardMemberSearch = item.getCardMemberSearch();
            // The card group counts as empty only when card type, card id and status are all
            // negative. A card id of 0, for example, is non-negative and so makes the tab active.
            if (cardMemberSearch.getCardType() < 0 && cardMemberSearch.getCardId() < 0 && cardMemberSearch.getStatus() < 0) {
                setUnActivate(name);
            } else {
                setActivate(name);
            }
        } else if (item.getFilterParentType() == FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.value()) {

            CardMemberSearch cardMemberSearch = item.getCardMemberSearch();
            // The deposit tab covers expire time, contract-status text, card creation and
            // activation ranges, and the remaining-amount bounds. Any non-empty string or non-null
            // bound among them activates the tab.
            if (TextUtils.isEmpty(cardMemberSearch.getExpireTimeStart()) && TextUtils.isEmpty(cardMemberSearch.getExpireTimeEnd())
                    && TextUtils.isEmpty(cardMemberSearch.getElectronicContractStatusStr())
                    && TextUtils.isEmpty(cardMemberSearch.getCardCreateTimeStart()) && TextUtils.isEmpty(cardMemberSearch.getCardCreateTimeEnd())
                    && TextUtils.isEmpty(cardMemberSearch.getCardActiveTimeStart()) && TextUtils.isEmpty(cardMemberSearch.getCardActiveTimeEnd())
                    && cardMemberSearch.getRemainStart() == null && cardMemberSearch.getRemainEnd() == null
            ) {
                setUnActivate(name);
            } else {
                setActivate(name);
            }


        } else if (item.getFilterParentType() == FilterParentType.STUDIO_CARD_MEMBER_SALE.value()) {

            CardMemberSearch cardMemberSearch = item.getCardMemberSearch();
            // The sale tab is active once either a sale-type string or a consultant name is
            // present.
            if (TextUtils.isEmpty(cardMemberSearch.getSaleTypeStr()) && TextUtils.isEmpty(cardMemberSearch.getConsultantName())
            ) {
                setUnActivate(name);
            } else {
                setActivate(name);
            }


        } else if (item.getFilterParentType() == FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.value()) {

            CardMemberSearch cardMemberSearch = item.getCardMemberSearch();
            // The last-sign tab combines the no-check-in range and the course time range, and is
            // active when any of the four strings is non-empty.
            if (TextUtils.isEmpty(cardMemberSearch.getCardNoCheckinTimeStart()) && TextUtils.isEmpty(cardMemberSearch.getCardNoCheckinTimeEnd())
                    && TextUtils.isEmpty(cardMemberSearch.getCourseStartTime()) && TextUtils.isEmpty(cardMemberSearch.getCourseEndTime())) {
                setUnActivate(name);
            } else {
                setActivate(name);
            }
        }
    }
}
