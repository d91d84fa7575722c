/*
 * Lets the user narrow a card-member list by editing a CardMemberSearch passed in through the
 * launching Bundle, and hands the edited condition back in a RefreshListEvent when Confirm is
 * tapped. The filterParentType extra picks one of four groups (card, deposit, sale, last sign-in),
 * and initData fills filterItems with the matching MultipleFilterItem rows, which the adapter
 * renders. Preset taps arrive through callBack, which maps the row's filter type and the chosen
 * index onto setters of the shared search condition. Start/end taps go through the child-click
 * listener set in initWidget. The preset and numeric-input paths shown here end by calling
 * changeConfirmStatus, which enables Confirm while at least one field of the current group is set.
 */
package com.tortelin.trainer.ui.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.deposit.MultipleFilterItemQuickAdapter;
import com.tortelin.trainer.base.BaseFilterActivity;
import com.tortelin.trainer.domain.MultipleFilterItem;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;
import com.tortelin.trainer.enums.FilterChildType;
import com.tortelin.trainer.enums.FilterItemType;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.enums.MembershipCardContractStatus;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Its state lives in baseSearchCondition, inherited from BaseFilterActivity. Every branch below
 * casts it to CardMemberSearch, so the screen has to be launched with that type, as getNewInstance
 * does.
 */
public class FilterCardMemberActivity extends BaseFilterActivity {
    /**
     * Taps on Reset and Confirm are handled in widgetClick.
     */
    @BindView(id = R.id.tv_reset, click = true)
    public TextView tvReset;
    @BindView(id = R.id.tv_confirm, click = true)
    public TextView tvConfirm;
    @BindView(id = R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(id = R.id.title_bar)
    public TitleBar titleBar;
    /**
     * Tabs exist only in the card group. The layout is hidden, but its selected position (0 or 1)
     * still decides the labels in setCardFilter and the card-type values in callBack.
     */
    @BindView(id = R.id.tl)
    TabLayout mTabLayout;
    /**
     * The adapter renders filterItems directly, so rows are added to or cleared from that same
     * list and then the adapter is notified.
     */
    MultipleFilterItemQuickAdapter mAdapter;
    List<MultipleFilterItem> filterItems = new ArrayList<>();
    /**
     * The group this screen edits, read once from the launching Bundle. It stays 0 if no extras
     * arrived.
     */
    int filterParentType;

    /**
     * Launches the screen with the condition to edit and the group code. The activity argument
     * must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, int type, CardMemberSearch search) {
        Bundle bundle = new Bundle();
        // These two keys must match the ones read back in initData.
        bundle.putParcelable("cardMemberSearch", search);
        bundle.putInt("filterParentType", type);
        ((BaseActivity) activity).showActivity(activity, FilterCardMemberActivity.class, bundle);
    }

    /**
     * Option label lists whose meaning changes per group: in the card group they hold card types
     * and statuses, in the deposit group expiry and remaining-count presets. callBack interprets a
     * chosen index by the order in which entries are added.
     */
    private List<String> selectStrs = new ArrayList<>();
    private List<String> selectStrs2 = new ArrayList<>();
    private List<String> selectStrs3 = new ArrayList<>();
    private List<String> selectStrs4 = new ArrayList<>();

    /**
     * Rebuilds the three card-group rows from scratch. It runs once at start and again on each tab
     * switch, so it clears filterItems and both label lists first to avoid stacking duplicate rows
     * and options.
     */
    private void setCardFilter() {
        filterItems.clear();
        selectStrs.clear();
        selectStrs.add("全部");
        // Tab position 1 prefixes each card kind with the training label, e.g. 储值卡 becomes 培训储值卡.
        // The order (all, value, period, count) must match the card-type branch of callBack.
        selectStrs.add((mTabLayout.getSelectedTabPosition() == 1 ? "培训" : "") + "储值卡");
        selectStrs.add((mTabLayout.getSelectedTabPosition() == 1 ? "培训" : "") + "期限卡");
        selectStrs.add((mTabLayout.getSelectedTabPosition() == 1 ? "培训" : "") + "次卡");
        filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_CHOOSE.value(),
                FilterChildType.STUDIO_CARD_MEMBER_CARD_TYPE.value(),
                baseSearchCondition,
                selectStrs));

        // This row has no fixed options (null list). Its value is picked through getCardList when
        // tv_1 is tapped, and its title follows the selected tab.
        filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(),
                FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value(),
                baseSearchCondition, null, mTabLayout.getSelectedTabPosition() == 0 ? "会员卡类型" : "培训卡类型"));

        // Seven statuses whose positions feed the status branch of callBack: index 0 maps to the
        // effective-card status, and any index n above 0 maps to status n - 1.
        selectStrs2.clear();
        selectStrs2.add("有效卡");
        selectStrs2.add("未开卡");
        selectStrs2.add("已开卡");
        selectStrs2.add("请假中");
        selectStrs2.add("已过期");
        selectStrs2.add("已转让");
        selectStrs2.add("已退卡");
        filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_CHOOSE.value(),
                FilterChildType.STUDIO_CARD_MEMBER_CARD_STATUS.value(),
                baseSearchCondition,
                selectStrs2));
    }

    /**
     * Receives a single-choice result. btnType is the adapter position of the tapped row and type
     * is the chosen option index. In the branches that handle -1, it clears the related fields.
     */
    CallBack callBack = new CallBack() {
        @Override
        public void finish(int btnType, int type) {
            super.finish(btnType, type);
            // The row's filter type, not its position, decides which fields are written, so the
            // same handler serves every group's rows.
            int filterType = mAdapter.getItem(btnType).getFilterType();

            if (filterType == FilterChildType.STUDIO_CARD_MEMBER_CARD_TYPE.value()) {
                // Index 0 is the 全部 (all) entry, so it clears the card type just like a deselect.
                // Indexes 1 to 3 pick the ordinary or training variant by tab; for example, tab 1
                // with index 2 stores TrainingPeriodCard's value.
                if (type == 0 || type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setCardType(-1);
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setCardType(mTabLayout.getSelectedTabPosition() == 0 ? MembershipCardType.ValueCard.value() : MembershipCardType.TrainingValueCard.value());
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setCardType(mTabLayout.getSelectedTabPosition() == 0 ? MembershipCardType.PeriodCard.value() : MembershipCardType.TrainingPeriodCard.value());
                } else if (type == 3) {
                    ((CardMemberSearch) baseSearchCondition).setCardType(mTabLayout.getSelectedTabPosition() == 0 ? MembershipCardType.FrequencyCard.value() : MembershipCardType.TrainingFrequencyCard.value());
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_CARD_STATUS.value()) {
                // Index 0 (有效卡) stores the EffectiveCard value. Any other index n stores n - 1, so
                // 未开卡 at index 1 stores 0 and 已退卡 at index 6 stores 5. Reordering selectStrs2
                // would change the stored status silently.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setStatus(-1);
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setStatus(MembershipCardContractStatus.EffectiveCard.value());
                } else {
                    ((CardMemberSearch) baseSearchCondition).setStatus(type - 1);
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_REMINDER.value()) {
                // Remaining-count presets set both bounds: index 0 gives 0..0, index 1 gives 0..10
                // and index 2 gives 0..20. -1 nulls both, which changeConfirmStatus treats as
                // unset.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setRemainStart(null);
                    ((CardMemberSearch) baseSearchCondition).setRemainEnd(null);
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setRemainStart(0);
                    ((CardMemberSearch) baseSearchCondition).setRemainEnd(0);
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setRemainStart(0);
                    ((CardMemberSearch) baseSearchCondition).setRemainEnd(10);
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setRemainStart(0);
                    ((CardMemberSearch) baseSearchCondition).setRemainEnd(20);
                }
            }

            if (filterType == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_STATUS.value()) {

            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME.value()) {
                // Expiry presets build yyyy-MM-dd strings from today. Indexes 0 to 2 look ahead
                // (today up to today plus 7, 14 or 30 days), and indexes 3 to 5 look back (today
                // minus 7, 14 or 30 days up to today).
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart("");
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd("");
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.getNowTime("yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 7, "yyyy-MM-dd"));
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.getNowTime("yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 14, "yyyy-MM-dd"));
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.getNowTime("yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), 30, "yyyy-MM-dd"));
                } else if (type == 3) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 4) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 5) {
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD.value()) {
                // Card-creation presets all look back: index 0, 1 or 2 sets the range from today
                // minus 7, 14 or 30 days up to today.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeStart("");
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeEnd("");
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardCreateTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE.value()) {
                // The same look-back presets as the creation range, applied to the card activation
                // range.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeStart("");
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeEnd("");
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardActiveTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_CHECK_IN.value()) {
                // The same 7/14/30-day look-back presets, written to the no-check-in range fields.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeStart("");
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeEnd("");
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeStart(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                // The same look-back presets for the course range. Its -1 case clears both ends
                // like the other date rows.
                if (type == -1) {
                    ((CardMemberSearch) baseSearchCondition).setCourseStartTime("");
                    ((CardMemberSearch) baseSearchCondition).setCourseEndTime("");
                } else if (type == 0) {
                    ((CardMemberSearch) baseSearchCondition).setCourseStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCourseEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 1) {
                    ((CardMemberSearch) baseSearchCondition).setCourseStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCourseEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                } else if (type == 2) {
                    ((CardMemberSearch) baseSearchCondition).setCourseStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd"));
                    ((CardMemberSearch) baseSearchCondition).setCourseEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            }

            // Redraws only the tapped row so its selection reflects the new condition, then
            // re-evaluates whether Confirm should be enabled.
            mAdapter.notifyItemChanged(btnType);
            changeConfirmStatus();

        }
    };

    /**
     * Enables Confirm when the current group holds at least one set field, and disables it
     * otherwise. A group code outside the four leaves the button unchanged.
     */
    @Override
    public void changeConfirmStatus() {
        if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_CARD.value()) {
            // Card group: -1 marks each numeric field as unset, matching what reset and callBack
            // write, so any value of 0 or more counts as set.
            if (((CardMemberSearch) baseSearchCondition).getCardType() >= 0 || ((CardMemberSearch) baseSearchCondition).getCardId() >= 0 || ((CardMemberSearch) baseSearchCondition).getStatus() >= 0) {
                setActivate(tvConfirm);
            } else {
                setUnActivate(tvConfirm);
            }
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.value()) {
            // Deposit group: dates and the contract label count as set when non-empty, and the
            // remaining-count bounds count when non-null. The expiry, creation and activation
            // ranges share this one check.
            if (!TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getExpireTimeStart()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getExpireTimeEnd()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getElectronicContractStatusStr()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardCreateTimeStart()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardCreateTimeEnd()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardActiveTimeStart()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardActiveTimeEnd()) ||
                    ((CardMemberSearch) baseSearchCondition).getRemainStart() != null ||
                    ((CardMemberSearch) baseSearchCondition).getRemainEnd() != null) {
                setActivate(tvConfirm);
            } else {
                setUnActivate(tvConfirm);
            }
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_SALE.value()) {
            // Sale group: checks only the label strings, not saleType or consultantId.
            if (!TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getSaleTypeStr()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getConsultantName())) {
                setActivate(tvConfirm);
            } else {
                setUnActivate(tvConfirm);
            }
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.value()) {
            // Last-sign group: a non-empty end of either the check-in range or the course range
            // enables Confirm.
            if (!TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeStart()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeEnd()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCourseStartTime()) ||
                    !TextUtils.isEmpty(((CardMemberSearch) baseSearchCondition).getCourseEndTime())) {
                setActivate(tvConfirm);
            } else {
                setUnActivate(tvConfirm);
            }
        }
    }

    /**
     * Reads the launch extras, builds the adapter over filterItems and fills the rows for the
     * chosen group. It then sets the initial Confirm state from whatever the incoming condition
     * already holds.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, filterParentType stays 0 and baseSearchCondition is not replaced.
        if (bundle != null) {
            filterParentType = bundle.getInt("filterParentType");
            baseSearchCondition = (BaseSearchCondition) bundle.getParcelable("cardMemberSearch");
        }
        // isTrainingTrainer comes from the base class. The adapter must exist before the tab code
        // below, because setTraining and reset call into it.
        mAdapter = new MultipleFilterItemQuickAdapter(filterItems, isTrainingTrainer, callBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Card group: two tabs split ordinary cards from training cards, and the first is selected
        // as it is added.
        if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_CARD.value()) {
            TabLayout.Tab tab = mTabLayout.newTab().setText("会员卡");
            mTabLayout.addTab(tab, true);
            TabLayout.Tab tab2 = mTabLayout.newTab().setText("培训卡");
            mTabLayout.addTab(tab2);
            // The tabs are hidden, so the training mode is taken from the incoming condition's
            // isTrainingCard rather than from a user tap.
            mTabLayout.setVisibility(View.GONE);
            // Tab 1 is selected before the listener is attached, so this initial switch does not
            // run reset and the card filters passed in are kept.
            if (((CardMemberSearch) baseSearchCondition).isTrainingCard()) {
                mTabLayout.getTabAt(1).select();
            }
            // The adapter's training flag is set to match the incoming condition before the first
            // rows are built.
            mAdapter.setTraining(((CardMemberSearch) baseSearchCondition).isTrainingCard());
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // On a tab switch, the card list, training flag and card-group fields are
                    // cleared, then setCardFilter rebuilds the rows for the new tab. setCardFilter
                    // reads getSelectedTabPosition, which already points at the new tab here.
                    cardStrs.clear();
                    mAdapter.setTraining(tab.getPosition() == 1);
                    ((CardMemberSearch) baseSearchCondition).setTrainingCard(mAdapter.isTraining());
                    reset();
                    setCardFilter();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Builds the card rows for the initial tab, after the possible switch to tab 1 above,
            // so the labels carry the training prefix when needed.
            setCardFilter();
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.value()) {
            // Deposit group: four preset-plus-custom rows and one contract chooser. Each preset
            // list's order matches the index branches of callBack, e.g. 7天内 at index 0 becomes the
            // 7-day range.
            selectStrs3.add("7天内");
            selectStrs3.add("14天内");
            selectStrs3.add("30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(), FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD.value(),
                    baseSearchCondition,
                    selectStrs3, "开始日期", "截止日期"));

            selectStrs4.add("7天内");
            selectStrs4.add("14天内");
            selectStrs4.add("30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(), FilterChildType.STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE.value(),
                    baseSearchCondition,
                    selectStrs4, "开始日期", "截止日期"));

            // Here selectStrs2 holds the remaining-count presets. The two hints are the prompts
            // for the lower and upper bound, which the tv_1 and tv_2 dialogs edit.
            selectStrs2.add("剩余0");
            selectStrs2.add("剩余少于10");
            selectStrs2.add("剩余少于20");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(), FilterChildType.STUDIO_CARD_MEMBER_REMINDER.value(),
                    baseSearchCondition,
                    selectStrs2, "剩余大于多少节", "剩余少于多少节"));

            // Six expiry presets: callBack maps the first three to forward windows and the last
            // three to past windows.
            selectStrs.add("7天内失效");
            selectStrs.add("14天内失效");
            selectStrs.add("30天内失效");
            selectStrs.add("已失效7天内");
            selectStrs.add("已失效14天内");
            selectStrs.add("已失效30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(), FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME.value(),
                    baseSearchCondition,
                    selectStrs, "开始日期", "截止日期"));

            // electronicContracts is an inherited list. This row passes null options and is served
            // by chooseElectronicContracts when tapped.
            electronicContracts.add("不选择");
            electronicContracts.add("电子合同");
            electronicContracts.add("纸质合同");
            electronicContracts.add("无合同");
            electronicContracts.add("电子合同(未签署)");
            filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(),
                    FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_TYPE.value(),
                    baseSearchCondition, null, "选择合同签署"));
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_SALE.value()) {
            // Sale group: one list-choose row opened through chooseSaleType. saleTypes is an
            // inherited list filled here.
            saleTypes.add("全部");
            saleTypes.add("新卡");
            saleTypes.add("续卡");
            saleTypes.add("转卡");
            saleTypes.add("升级卡");
            saleTypes.add("退卡");
            saleTypes.add("转店");
            filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(),
                    FilterChildType.STUDIO_CARD_MEMBER_SALE_TYPE.value(),
                    baseSearchCondition, null, "选择销售类型"));
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.value()) {
            // Last-sign group: a check-in row and a last-course row, each with 7/14/30-day
            // look-back presets.
            selectStrs.add("7天内");
            selectStrs.add("14天内");
            selectStrs.add("30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(),
                    FilterChildType.STUDIO_CARD_MEMBER_LAST_CHECK_IN.value(),
                    baseSearchCondition,
                    selectStrs, "开始日期", "截止日期"));

            selectStrs2.add("7天内");
            selectStrs2.add("14天内");
            selectStrs2.add("30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(), FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value(),
                    baseSearchCondition,
                    selectStrs2, "开始日期", "截止日期"));
        }
        // Runs after the rows exist, so a condition passed in with values already set shows
        // Confirm enabled.
        changeConfirmStatus();
    }

    /**
     * Sets up the title bar and the child-click routing. It uses mAdapter, so it relies on
     * initData having created the adapter first.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftBackground(R.mipmap.ic_delete_3);
        // The title text is the group enum's toString for the current filterParentType.
        titleBar.setTitle(FilterParentType.valueOf(filterParentType).toString());
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // tv_1 and tv_2 are the start and end controls inside a row. The row's filter type decides
        // which pair of condition fields goes to the picker or dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Looked up from the tapped position on each click, because the card rows are
                // rebuilt on a tab switch.
                final int filterType = mAdapter.getItem(position).getFilterType();
                switch (view.getId()) {
                    case R.id.tv_1:
                        if (filterType == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME.value()) {
                            pickStartTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getExpireTimeStart(), ((CardMemberSearch) baseSearchCondition).getExpireTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD.value()) {
                            pickStartTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardCreateTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardCreateTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE.value()) {
                            pickStartTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardActiveTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardActiveTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_CHECK_IN.value()) {
                            pickStartTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                            pickStartTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCourseStartTime(), ((CardMemberSearch) baseSearchCondition).getCourseEndTime(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_SALE_TYPE.value()) {
                            chooseSaleType(position, mAdapter, filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_TYPE.value()) {
                            chooseElectronicContracts(position, mAdapter, filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value()) {
                            // The flag passed is whether the training tab is selected.
                            getCardList(position, mAdapter, filterType, mTabLayout.getSelectedTabPosition() == 1);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_REMINDER.value()) {
                            // The current lower bound, if any, pre-fills the dialog as text; null
                            // leaves it blank.
                            Integer remainStart = ((CardMemberSearch) baseSearchCondition).getRemainStart();
                            String str = "";
                            if (remainStart != null) {
                                str += remainStart;
                            }
                            // The result arrives in finish(String). An empty entry clears the
                            // bound; otherwise the text is parsed with Integer.parseInt.
                            UIHelper.create().getInputDialog(aty, str, "剩余大于多少节", true, new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    if (TextUtils.isEmpty(s)) {
                                        ((CardMemberSearch) baseSearchCondition).setRemainStart(null);
                                    } else {
                                        // A lower bound above an existing upper bound is refused
                                        // with a toast and nothing is stored. For example, with an
                                        // upper bound of 10, entering 15 returns early and the old
                                        // lower bound stays. Equal values pass.
                                        if (((CardMemberSearch) baseSearchCondition).getRemainEnd() != null && ((CardMemberSearch) baseSearchCondition).getRemainEnd() < Integer.parseInt(s)) {
                                            ViewInject.toast("起始值不得大于结束值");
                                            return;
                                        } else {
                                            ((CardMemberSearch) baseSearchCondition).setRemainStart(Integer.parseInt(s));
                                        }
                                    }
                                    // Refreshes all rows, since the reminder row's position is not
                                    // tracked here, and then re-evaluates Confirm.
                                    mAdapter.notifyDataSetChanged();
                                    changeConfirmStatus();
                                }
                            });
                        }
                        break;
                    case R.id.tv_2:
                        if (filterType == FilterChildType.STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME.value()) {
                            pickEndTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getExpireTimeStart(), ((CardMemberSearch) baseSearchCondition).getExpireTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD.value()) {
                            pickEndTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardCreateTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardCreateTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE.value()) {
                            pickEndTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardActiveTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardActiveTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_CHECK_IN.value()) {
                            pickEndTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeStart(), ((CardMemberSearch) baseSearchCondition).getCardNoCheckinTimeEnd(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_LAST_COURSE.value()) {
                            pickEndTime(mAdapter, ((CardMemberSearch) baseSearchCondition).getCourseStartTime(), ((CardMemberSearch) baseSearchCondition).getCourseEndTime(), filterType);
                        } else if (filterType == FilterChildType.STUDIO_CARD_MEMBER_REMINDER.value()) {
                            // Upper-bound counterpart of the tv_1 dialog, pre-filled from the
                            // current remainEnd.
                            Integer end = ((CardMemberSearch) baseSearchCondition).getRemainEnd();
                            String str = "";
                            if (end != null) {
                                str += end;
                            }

                            UIHelper.create().getInputDialog(aty, str, "剩余少于多少节", true, new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    if (TextUtils.isEmpty(s)) {
                                        ((CardMemberSearch) baseSearchCondition).setRemainEnd(null);
                                    } else {
                                        // Mirror check: an upper bound below an existing lower
                                        // bound is refused. For example, with a lower bound of 5,
                                        // entering 3 shows the toast and keeps the old value.
                                        if (((CardMemberSearch) baseSearchCondition).getRemainStart() != null && ((CardMemberSearch) baseSearchCondition).getRemainStart() > Integer.parseInt(s)) {
                                            ViewInject.toast("结束值不得小于起始值");
                                            return;
                                        } else {
                                            ((CardMemberSearch) baseSearchCondition).setRemainEnd(Integer.parseInt(s));
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    changeConfirmStatus();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Clears only the fields of the current group. It uses -1 for numeric codes and ids, empty
     * strings for dates and labels, and null for the remaining-count bounds, which are the unset
     * markers changeConfirmStatus tests. The tab listener also calls it before rebuilding the card
     * rows.
     */
    @Override
    public void reset() {
        if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_CARD.value()) {
            ((CardMemberSearch) baseSearchCondition).setCardType(-1);
            ((CardMemberSearch) baseSearchCondition).setCardId(-1L);
            ((CardMemberSearch) baseSearchCondition).setStatus(-1);
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_DEPOSIT.value()) {
            ((CardMemberSearch) baseSearchCondition).setExpireTimeStart("");
            ((CardMemberSearch) baseSearchCondition).setExpireTimeEnd("");
            ((CardMemberSearch) baseSearchCondition).setElectronicContractStatus(-1);
            ((CardMemberSearch) baseSearchCondition).setElectronicContractStatusStr("");
            ((CardMemberSearch) baseSearchCondition).setCardCreateTimeStart("");
            ((CardMemberSearch) baseSearchCondition).setCardCreateTimeEnd("");
            ((CardMemberSearch) baseSearchCondition).setCardActiveTimeStart("");
            ((CardMemberSearch) baseSearchCondition).setCardActiveTimeEnd("");
            ((CardMemberSearch) baseSearchCondition).setRemainStart(null);
            ((CardMemberSearch) baseSearchCondition).setRemainEnd(null);
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_SALE.value()) {
            ((CardMemberSearch) baseSearchCondition).setSaleType(-1);
            ((CardMemberSearch) baseSearchCondition).setSaleTypeStr("");
            ((CardMemberSearch) baseSearchCondition).setConsultantId(-1L);
            ((CardMemberSearch) baseSearchCondition).setConsultantName("");
        } else if (filterParentType == FilterParentType.STUDIO_CARD_MEMBER_LAST_SIGN.value()) {
            ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeStart("");
            ((CardMemberSearch) baseSearchCondition).setCardNoCheckinTimeEnd("");
            ((CardMemberSearch) baseSearchCondition).setCourseStartTime("");
            ((CardMemberSearch) baseSearchCondition).setCourseEndTime("");
        }
        // Redraws every row so cleared selections disappear. It disables Confirm directly instead
        // of re-running changeConfirmStatus, since each field that check reads for the current
        // group was just cleared.
        mAdapter.notifyDataSetChanged();
        setUnActivate(tvConfirm);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_filter);
    }

    /**
     * Reset clears the current group in place. Confirm posts the condition edited on this screen
     * in a RefreshListEvent and then closes the screen.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                // The whole search condition is sent, including fields of other groups that this
                // screen left untouched.
                EventBus.getDefault().post(new RefreshListEvent(baseSearchCondition));
                finish();
                break;
        }
    }


}
