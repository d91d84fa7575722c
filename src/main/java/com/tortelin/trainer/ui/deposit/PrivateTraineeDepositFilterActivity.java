/*
 * Lets the user edit one group of filters on a private course deposit search and hands the edited
 * search back to the list screen. getNewInstance packs the search condition, the filter group and
 * a training flag into a Bundle. initData reads them back and builds the filter rows for that one
 * group, and initWidget shows those rows in a RecyclerView. Taps on a row's first or second
 * control go to inherited picker helpers, while preset choices come back through callBack, which
 * writes the matching fields of the shared search condition. After each change,
 * changeConfirmStatus enables confirm only when the group holds some value, and confirm posts the
 * condition on EventBus and closes the screen.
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
import com.tortelin.trainer.adapter.trainerManage.MultipleFilterItemQuickAdapter;
import com.tortelin.trainer.base.BaseFilterActivity;
import com.tortelin.trainer.domain.MultipleFilterItem;
import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;
import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;
import com.tortelin.trainer.enums.FilterChildType;
import com.tortelin.trainer.enums.FilterItemType;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:    筛选可见排序：
 *                  参数：
 *                  1.searchCondition parcelable
 *                  2.filterParentType  int(@FilterParentType.type)
 *                  3.isTrainingTrainer boolean
 */
public class PrivateTraineeDepositFilterActivity extends BaseFilterActivity {

    @BindView(id = R.id.title_bar)
    public TitleBar titleBar;

    @BindView(id = R.id.rv)
    public RecyclerView mRecyclerView;

    /**
     * Both buttons are bound with click = true, and their taps arrive in widgetClick below.
     */
    @BindView(id = R.id.tv_reset, click = true)
    public TextView tvReset;
    @BindView(id = R.id.tv_confirm, click = true)
    public TextView tvConfirm;

    /**
     * Created in initWidget. callBack and the click listener both call mAdapter.getItem, so no
     * callback may fire before initWidget has run.
     */
    MultipleFilterItemQuickAdapter mAdapter;
    /**
     * Filled once in initData and handed to the adapter in initWidget. initData must therefore run
     * first, or the list is empty and the title is built from filterParentType 0.
     */
    List<MultipleFilterItem> filterItems = new ArrayList<>();

    /**
     * Preset labels for whichever group is open. Only one initData branch runs per screen, so
     * different groups reuse this list. selectStrs2 holds the expiry presets of the agreement
     * group.
     */
    private List<String> selectStrs = new ArrayList<>();
    private List<String> selectStrs2 = new ArrayList<>();
    private List<String> selectStrs3 = new ArrayList<>();
    private List<String> selectStrs4 = new ArrayList<>();

    /**
     * Holds a FilterParentType value. It stays 0 if the extras are missing, and then none of the
     * group branches below match.
     */
    int filterParentType; //选择筛选的大种类
    /**
     * The activity passed in must be a BaseActivity, or the cast throws ClassCastException. The
     * Bundle keys must match the ones initData reads.
     */
    public static void getNewInstance(Activity activity, int filterParentType, boolean isTrainingTrainer, PrivateCourseDepositSearch baseSearchCondition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("searchCondition",baseSearchCondition);
        bundle.putInt("filterParentType",filterParentType);
        bundle.putBoolean("isTrainingTrainer",isTrainingTrainer);
        ((BaseActivity) activity).showActivity(activity, PrivateTraineeDepositFilterActivity.class, bundle);
    }

    /*************************************** 按钮状态改变 ***************************************************/
    @Override
    public void changeConfirmStatus() {
        // The condition must be a PrivateCourseDepositSearch; every method here casts
        // baseSearchCondition the same way.
        PrivateCourseDepositSearch privateCourseDepositSearch = (PrivateCourseDepositSearch) baseSearchCondition;
        //私教课程 单选
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value() || filterParentType == FilterParentType.PRIVATE_TRAINEE_SORT_COURSE.value()){
            // Course choice is single select, so a non-empty course text alone enables confirm.
            if (!TextUtils.isEmpty(privateCourseDepositSearch.getCourseStr())){
                setActivate(tvConfirm);
            }else setUnActivate(tvConfirm);
        }
        //剩余课时 / 到期时间 / 合同签署
        else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.value()){
            // Confirm stays disabled only while all five fields are unset. Setting any one of
            // them, such as just a maximum remaining count, enables it.
            if (privateCourseDepositSearch.getRemainStart() == null && privateCourseDepositSearch.getRemainEnd() == null
                    && TextUtils.isEmpty(privateCourseDepositSearch.getExpireStartTime())
                    && TextUtils.isEmpty(privateCourseDepositSearch.getExpireEndTime())
                    && TextUtils.isEmpty(privateCourseDepositSearch.getElectronicContractStatusStr())){
                setUnActivate(tvConfirm);
            }else {
                setActivate(tvConfirm);
            }
        }
        //日期购买
        else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.value()){
            // Either date alone is enough to enable confirm, so an open-ended range is accepted.
            if (TextUtils.isEmpty(privateCourseDepositSearch.getCreateStartDate()) && TextUtils.isEmpty(privateCourseDepositSearch.getCreateEndDate())){
                setUnActivate(tvConfirm);
            }else {
                setActivate(tvConfirm);
            }
        }
        //销售信息
        else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.value()){
            // A trainer id below zero counts as no trainer. Confirm is disabled only when the sale
            // type text is also empty.
            if (TextUtils.isEmpty(privateCourseDepositSearch.getCourseSaleTypeStr()) && privateCourseDepositSearch.getTrainerId()  < 0){
                setUnActivate(tvConfirm);
            }else {
                setActivate(tvConfirm);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent. The three extras are read before any
            // branch below uses them.
            filterParentType = bundle.getInt("filterParentType");
            baseSearchCondition = (BaseSearchCondition) bundle.getParcelable("searchCondition");
            isTrainingTrainer = bundle.getBoolean("isTrainingTrainer");
        }
        // Each branch adds the rows for one filter group. A row carries its display type, a
        // FilterChildType that the click listener and callBack dispatch on, the shared condition
        // and its preset labels.
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value()){
            //获取所有的课程
            filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(), FilterChildType.PRIVATE_DEPOSIT_SORT_COURSE.value(),baseSearchCondition,selectStrs,isTrainingTrainer ? "选择培训课程":"选择私教课程"));
        }
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.value()){
            //剩余课时
            selectStrs.add("无剩余");
            // The three labels map in callBack to options 0, 1 and 2, which give remaining ranges
            // 0 to 0, 1 to 10 and 1 to 20. Reordering them changes which range a label selects.
            selectStrs.add("剩余1-10");
            selectStrs.add("剩余1-20");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(),FilterChildType.PRIVATE_DEPOSIT_REMIND_COURSE_COUNT.value(),baseSearchCondition,selectStrs,"最小剩余","最大剩余"));
            //到期时间
            selectStrs2.add("7天内失效");
            // Options 0 to 2 run forward from today by 7, 14 or 30 days. Options 3 to 5 run back
            // from today by the same amounts. callBack relies on this order.
            selectStrs2.add("14天内失效");
            selectStrs2.add("30天内失效");
            selectStrs2.add("已失效7天内");
            selectStrs2.add("已失效14天内");
            selectStrs2.add("已失效30天内");
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(),FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value(),baseSearchCondition,selectStrs2,"开始日期","截止日期"));
            //电子合同
            electronicContracts.add("不选择");
            electronicContracts.add("电子合同");
            electronicContracts.add("纸质合同");
            electronicContracts.add("无合同");
            electronicContracts.add("电子合同(未签署)");
            // This row gets null instead of a label list. Its choices sit in electronicContracts
            // and are shown through chooseElectronicContracts when tv_1 is tapped.
            filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(), FilterChildType.PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS.value(), baseSearchCondition, null, "选择合同签署"));
        }
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.value()){
            //开始日期
            selectStrs.add("7天内");
            selectStrs.add("14天内");
            selectStrs.add("30天内");
            // Options 0 to 2 map in callBack to today minus 7, 14 or 30 days through today. Keep
            // the label order aligned with those branches.
            filterItems.add(new MultipleFilterItem(FilterItemType.SELECT_AND_CUSTOM.value(),FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value(),baseSearchCondition,selectStrs,"开始日期","截止日期"));
        }
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.value()){
            //type
            saleTypes.add("全部");
            saleTypes.add("新购课");
            saleTypes.add("续课");
            saleTypes.add("POS");
            saleTypes.add("场地开发");
            saleTypes.add("交叉课");
            saleTypes.add("会员转介绍");
            saleTypes.add("转店");
            saleTypes.add("其他");
            // This row is handled by chooseSaleType on tap rather than by callBack, and its
            // choices sit in saleTypes.
            filterItems.add(new MultipleFilterItem(FilterItemType.SINGLE_LIST_CHOOSE.value(), FilterChildType.PRIVATE_DEPOSIT_SALE_TYPE.value(), baseSearchCondition, selectStrs, "选择销售类型"));
        }
       // Run once after the rows are built, so a condition passed in with values already set opens
       // with confirm enabled. For example, a createStartDate carried in from the list screen
       // enables confirm for the buy date group.
       changeConfirmStatus();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftBackground(R.mipmap.ic_delete_3);
        // The title is the text of the filter group. Only the group whose text is "私教课程" switches
        // to "培训课程" when isTrainingTrainer is true.
        String psSaleFilterParentType = FilterParentType.valueOf(filterParentType).toString();
        if (psSaleFilterParentType.equals("私教课程")){
            //训练营显示不同名称
            titleBar.setTitle(isTrainingTrainer ? "培训课程" : FilterParentType.valueOf(filterParentType).toString());
        }else {
            titleBar.setTitle(FilterParentType.valueOf(filterParentType).toString());
        }
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The close button leaves without posting an event. The list screen is not told to
               // refresh, although edits already written into the condition object stay there.
               finish();
            }
        });
        // callBack is a field initialized at construction, so it already exists when the adapter
        // takes it here.
        mAdapter = new MultipleFilterItemQuickAdapter(filterItems,isTrainingTrainer, callBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the row's FilterChildType, not by its position. tv_1 is
                // a row's first control: the picker, the minimum or the start date. tv_2 is its
                // second control: the maximum or the end date.
                int filterType = mAdapter.getItem(position).getFilterType();
                switch (view.getId()) {
                    case R.id.tv_1:
                        if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_SORT_COURSE.value()){
                            //获取课程列表
                            getCourseList(mAdapter);
                        }
                        else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_REMIND_COURSE_COUNT.value()){
                            //选择课时最小值
                            selectNum(true,mAdapter);
                        }else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()){
                            //选择到期日期开始日期
                            pickStartTime(mAdapter,((PrivateCourseDepositSearch)baseSearchCondition).getExpireStartTime(),((PrivateCourseDepositSearch)baseSearchCondition).getExpireEndTime(),filterType);
                        }else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()){
                            //选择购买日期开始日期
                            pickStartTime(mAdapter,((PrivateCourseDepositSearch)baseSearchCondition).getCreateStartDate(),((PrivateCourseDepositSearch)baseSearchCondition).getCreateEndDate(),filterType);
                        }else if (filterType == FilterChildType.PRIVATE_DEPOSIT_SALE_TYPE.value()){
                            // Sale type and contract choices take the row position as well, which
                            // they can use to refresh that row.
                            chooseSaleType(position,mAdapter,filterType);
                        }else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS.value()){
                            //选择电子合同
                            chooseElectronicContracts(position,mAdapter,filterType);
                        }
                        break;
                    // Only the two range rows, remaining count and the date ranges, have a second
                    // control. Other rows ignore tv_2.
                    case R.id.tv_2:
                        if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_REMIND_COURSE_COUNT.value()){
                            //选择课时最大值
                            selectNum(false,mAdapter);
                        }
                        else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()){
                            //选择到期终止日期
                            pickEndTime(mAdapter,((PrivateCourseDepositSearch)baseSearchCondition).getExpireStartTime(),((PrivateCourseDepositSearch)baseSearchCondition).getExpireEndTime(),filterType);
                        } else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()){
                            //选择购买截止日期
                            pickEndTime(mAdapter,((PrivateCourseDepositSearch)baseSearchCondition).getCreateStartDate(),((PrivateCourseDepositSearch)baseSearchCondition).getCreateEndDate(),filterType);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Receives a preset chosen in a row, where option is the label index and -1 clears the row.
     * Each branch writes both bounds together, then redraws that row and rechecks confirm.
     */
    CallBack callBack = new CallBack(){
        @Override
        public void finish(int position, int option) {
            super.finish(position, option);
            int filterType = mAdapter.getItem(position).getFilterType();

            PrivateCourseDepositSearch privateCourseDepositSearch = (PrivateCourseDepositSearch) baseSearchCondition;

            // Worked example: option 1 sets remainStart 1 and remainEnd 10. Options above 2 write
            // nothing but still redraw and recheck.
            if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_REMIND_COURSE_COUNT.value()){
                //剩余课时
                if (option == -1){
                    privateCourseDepositSearch.setRemainStart(null);
                    privateCourseDepositSearch.setRemainEnd(null);
                }else if (option == 0){
                    privateCourseDepositSearch.setRemainStart(0);
                    privateCourseDepositSearch.setRemainEnd(0);
                }else if (option == 1){
                    privateCourseDepositSearch.setRemainStart(1);
                    privateCourseDepositSearch.setRemainEnd(10);
                }else if (option == 2){
                    privateCourseDepositSearch.setRemainStart(1);
                    privateCourseDepositSearch.setRemainEnd(20);
                }
                // The row is redrawn before confirm is rechecked, so the row and the button both
                // reflect the new values.
                mAdapter.notifyItemChanged(position);
                changeConfirmStatus();
            }else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()){
                //7天内失效","14天内失效","30天内失效","已失效7天内","已失效14天内","已失效30天内
                if (option == -1){
                    privateCourseDepositSearch.setExpireStartTime("");
                    privateCourseDepositSearch.setExpireEndTime("");
                }else if (option == 0){
                    // Every bound is a yyyy-MM-dd string built from today. The end date comes from
                    // DateUtils.addDay2 of today with offset 7, 14 or 30.
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.getNowTime("yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),7,"yyyy-MM-dd"));
                }else if (option == 1){
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.getNowTime("yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),14,"yyyy-MM-dd"));
                }else if (option == 2){
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.getNowTime("yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),30,"yyyy-MM-dd"));
                }else if (option == 3){
                    // For the already expired presets, addDay2 gets a negative offset for the
                    // start date and the end is today. Option 4, for example, uses an offset of
                    // -14 and today.
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-7,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                }else if (option == 4){
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-14,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                }else if (option == 5){
                    privateCourseDepositSearch.setExpireStartTime(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-30,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setExpireEndTime(DateUtils.getNowTime("yyyy-MM-dd"));
                }
                mAdapter.notifyItemChanged(position);
                changeConfirmStatus();
            }else if (filterType ==  FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()){
                //7天内","14天内","30天内
                if (option == -1){
                    privateCourseDepositSearch.setCreateStartDate("");
                    privateCourseDepositSearch.setCreateEndDate("");
                }else if (option == 0){
                    // The buy date presets all look back: the start is addDay2 of today with
                    // offset -7, -14 or -30, and the end is today.
                    privateCourseDepositSearch.setCreateStartDate(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-7,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setCreateEndDate(DateUtils.getNowTime("yyyy-MM-dd"));
                }else if (option == 1){
                    privateCourseDepositSearch.setCreateStartDate(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-14,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setCreateEndDate(DateUtils.getNowTime("yyyy-MM-dd"));
                }else if (option == 2){
                    privateCourseDepositSearch.setCreateStartDate(DateUtils.addDay2(DateUtils.getNowTime("yyyy-MM-dd"),-30,"yyyy-MM-dd"));
                    privateCourseDepositSearch.setCreateEndDate(DateUtils.getNowTime("yyyy-MM-dd"));
                }
                mAdapter.notifyItemChanged(position);
                changeConfirmStatus();
            }
        }
    };

    @Override
    public void reset() {
        // Clears only the fields of the open group. Other groups in the same condition keep their
        // values, so resetting the course group leaves the dates untouched.
        PrivateCourseDepositSearch privateCourseDepositSearch = (PrivateCourseDepositSearch) baseSearchCondition;
        //私教课程 单选
        if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value() || filterParentType == FilterParentType.PRIVATE_TRAINEE_SORT_COURSE.value()){
            privateCourseDepositSearch.setCourseStr("");
            // The display text and the id are cleared together. Clearing just one would leave
            // confirm and the request out of step.
            privateCourseDepositSearch.setCourseId(null);
        }else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.value()){
            privateCourseDepositSearch.setRemainStart(null);
            privateCourseDepositSearch.setRemainEnd(null);
            privateCourseDepositSearch.setExpireStartTime("");
            privateCourseDepositSearch.setExpireEndTime("");
            privateCourseDepositSearch.setElectronicContractStatus(null);
            privateCourseDepositSearch.setElectronicContractStatusStr("");
        }else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.value()){
            privateCourseDepositSearch.setCreateStartDate("");
            privateCourseDepositSearch.setCreateEndDate("");
        }else if (filterParentType == FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.value()){
            privateCourseDepositSearch.setCourseSaleTypeStr("");
            privateCourseDepositSearch.setCourseSaleType(null);
            privateCourseDepositSearch.setTrainerId(null);
            privateCourseDepositSearch.setTrainerStr("");
        }
        // Every row is redrawn because a group such as the agreement group spans several rows.
        mAdapter.notifyDataSetChanged();
        // Confirm is disabled directly here, since all fields checked by changeConfirmStatus for
        // this group are now empty.
        setUnActivate(tvConfirm);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_filter);
    }

    @Override
    public void widgetClick(View v) {
        // The super call runs before this screen's own handling. Taps on other views fall through
        // to the default case.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                // The condition as edited here is carried in the event to any subscriber, which
                // can then reload its list with it. The screen closes right after posting.
                EventBus.getDefault().post(new RefreshListEvent(baseSearchCondition));
                finish();
                break;
            default:
                break;
        }
    }
}
