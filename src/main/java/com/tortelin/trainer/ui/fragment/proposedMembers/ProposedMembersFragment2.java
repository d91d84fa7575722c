/*
 * Shows a list of proposed members fetched from the server with a ProposedMemberFilter. The user
 * can search the list locally; open, pick or plan a member; recolor or delete a row; and drop
 * active filter chips. getData sends the filter to ServerApiManager. On success, initTag rebuilds
 * the chips, the response replaces dataList, sortGroup and setData push it into the lazily created
 * TraineeAdapter, and getNewTrainee broadcasts the count of new-flag rows. dataList keeps the last
 * full server result while the adapter's list is what is shown, so local search starts from
 * dataList and position-based actions index the adapter's list. EventBus events from other screens
 * change the filter, search text, flags and tags; registration happens in initData and ends in
 * onDestroy.
 */
package com.tortelin.trainer.ui.fragment.proposedMembers;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.FilterTagAdapter;
import com.tortelin.trainer.adapter.TraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.enums.ProposedMemberSearchEnum;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.event.FilterProposedMemberEvent;
import com.tortelin.trainer.event.HiddenSearchEvent;
import com.tortelin.trainer.event.NewTraineeNumEvent;
import com.tortelin.trainer.event.ProposedFilterEvent;
import com.tortelin.trainer.event.ProposedTraineeFlagEvent;
import com.tortelin.trainer.event.SearchProposedMemberEvent;
import com.tortelin.trainer.event.ShowSearchEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.event.UpdateTraineeFlagEvent;
import com.tortelin.trainer.event.tag.RefreshTraineeTagEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ChooseProposedMemberActivity;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.trainee.SearchProposedMemberActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.tortelin.trainer.widget.sortlistview.SideBar;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProposedMembersFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

    /**
     * Flag values exchanged with the server and events: Flag_New is counted by getNewTrainee, and
     * Delete is the value that makes a ProposedTraineeFlagEvent remove a row instead of recoloring
     * it.
     */
    public static  int Flag_Clear = 0;
    public static  int Flag_Yellow = 1;
    public static  int Flag_Green = 2;
    public static  int Flag_New = 3;
    public static  int Flag_Follow_Up = 4;
    public static  int Delete = 5;

    /**
     * Item-click modes, compared against ChooseProposedMemberActivity.itemClickType: UserInfo
     * opens details, ChooseUser returns the picked member, and any other value, such as
     * UserProgram, opens the program screen.
     */
    public static int ChooseUser = 1;
    public static int UserInfo = 0;
    public static int UserProgram = 2;

    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.tv_total_number)
    private TextView tv_total_number;

    @BindView(id = R.id.dialog)
    private TextView dialog;
    @BindView(id = R.id.iv_guide_hint)
    private ImageView iv_guide_hint;
    @BindView(id = R.id.sidebar)
    private SideBar sideBar;
    @BindView(id = R.id.tagFlowLayout)
    private TagFlowLayout mFlowLayout;

    @BindView(click = true,id = R.id.iv_filter)
    private ImageView iv_filter;
    @BindView(click = true,id = R.id.rl_search)
    private RelativeLayout rl_search;

    /**
     * Created on first use by setData or filterData, so code that runs before the first load must
     * not assume it exists.
     */
    private  TraineeAdapter adapter;
    /**
     * Last full list returned by the server; local search filters from here rather than from what
     * is currently shown.
     */
    private List<LightTrainee> dataList = new ArrayList<>();

    private boolean isSetTab = false;
    private ProposedMemberFilter proposedMemberFilter = new ProposedMemberFilter();
    /**
     * Chip texts built by initTag; deleteTag maps a chip back to its filter switch by matching
     * substrings of this text.
     */
    List<String> filterTags = new ArrayList<>();
    FilterTagAdapter filterTagAdapter;
    /**
     * Rebuilds the shown list from the full dataList, so each new search text starts over rather
     * than narrowing the previous result. A row matches if filterStr is empty, or if the
     * lowercased text occurs in the phone, WeChat name, name or the initials from Cn2Spell, or if
     * the pinyin starts with it. For example, "li" matches a pinyin of "lisi" but not one of
     * "zhangli", unless another field contains it.
     */
    private void filterData(String filterStr) {
        List<LightTrainee> filterDateList = new ArrayList<>();

        for (LightTrainee bean:dataList){
            if (StringUtils.isEmpty(filterStr)
                    || (bean.getPhone().indexOf(filterStr.toString().toLowerCase()) != -1
                    || bean.getWechatName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                    || bean.getName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                    || bean.getNamePinyin().toLowerCase().startsWith(filterStr.toString().toLowerCase())
                    || bean.getPhone().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                    || Cn2Spell.getPinYinHeadChar(bean.getName()).toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1)) {
                filterDateList.add(bean);
            }
        }

        // A search can arrive before the first load has created the adapter, so it is created here
        // too.
        if (adapter == null) {
            adapter = new TraineeAdapter(mActivity, filterDateList,false);
            mListView.setAdapter(adapter);
        }
        adapter.updateListView(filterDateList);
        // The label is built from adapter.getCount(), so it reflects the filtered rows rather than
        // the server total.
        tv_total_number.setText("共" + adapter.getCount() + "位准私教会员");
        setEmptyLayout();
    }

    /**
     * Reloads the list using the current proposedMemberFilter. Swipe refresh, empty-layout taps,
     * several events and chip removal all end up here.
     */
    private void getData(){
        ServerApiManager.getInstance().getProposedPersonalMembers2(mActivity, proposedMemberFilter,new HttpCallBack(){
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner always stops and
                // the empty view matches whatever the adapter now holds.
                mRefreshLayout.setRefreshing(false);
                setEmptyLayout();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Chips are rebuilt from the filter that was sent, so they match the server result
                // even after deleteTag or a filter event changed the filter.
                initTag();
                dataList = JsonUtils.listObject(t,new TypeToken<List<LightTrainee>>(){}.getType());
                sortGroup();
                // Must run after sortGroup, because it counts rows from the adapter's list, which
                // setData has just filled.
                getNewTrainee();

            }
        });
    }

    /**
     * When dataList is null no adapter row is read and a count of 0 is posted. Otherwise sortGroup
     * has already created the adapter, so adapter.getDataList() is safe to iterate here.
     */
    private void getNewTrainee(){
        int newTraineeNum = 0;
        if(dataList!=null){
            for (LightTrainee trainee:adapter.getDataList()){
                // getFlag() can be null, so it is checked before unboxing to compare with
                // Flag_New.
                if(trainee.getFlag()!=null && trainee.getFlag() == Flag_New){
                    newTraineeNum++;
                }
            }
        }
        EventBus.getDefault().post(new NewTraineeNumEvent(newTraineeNum,false,false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_trainee, container, false);
        // The @BindView fields must be bound before initData, which uses them at once.
        AnnotateUtil.initBindView(this,view);
        initData();
        return view;
    }

    private void initData() {
        // EventBus throws if the same subscriber is registered twice, so a recreated view does not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Filter source, in priority order: the "proposedMemberFilter" extra of the starting
        // intent, then the JSON in preferences, then a new filter. A filter loaded from
        // preferences is reset and saved back, so it does not carry over; an intent-supplied
        // filter is used unchanged.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null){
            proposedMemberFilter = bundle.getParcelable("proposedMemberFilter");
        }
        if (proposedMemberFilter==null){
            proposedMemberFilter = JsonUtils.object(PreferUtils.getFilterProposed(mActivity),ProposedMemberFilter.class);
            if (proposedMemberFilter==null){
                proposedMemberFilter = new ProposedMemberFilter();
            }
            proposedMemberFilter.reset();
            PreferUtils.setFilterProposed(mActivity,JsonUtils.toJson(proposedMemberFilter));
        }

        // In pick mode isVisible, a field inherited from BaseFragment, is set here. The search and
        // hide-search handlers below ignore their events while it is false.
        if (ChooseProposedMemberActivity.itemClickType == ChooseUser){
            isVisible = true;
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is read from the adapter's current list. If that list has changed
                // under the row, the catch shows a toast and redraws instead of acting on a wrong
                // or missing row.
                try{
                    if(ChooseProposedMemberActivity.itemClickType == UserInfo){
                        TraineeDetailActivity2.startActivity(mActivity,adapter.getDataList().get(position).getId(),adapter.getDataList().get(position).getName());
                    }else if (ChooseProposedMemberActivity.itemClickType == ChooseUser){
                        // In pick mode the chosen member is posted with the proposed-member type.
                        // Then both the choose screen and this screen's activity are closed so the
                        // poster's receiver is shown.
                        EventBus.getDefault().post(new TraineeSelectEvent(adapter.getDataList().get(position), MemberType.ProposedMember.value()));
                        if(ChooseTraineeActivity.instance !=null){
                            ChooseTraineeActivity.instance.finish();
                        }
                        mActivity.finish();
                    }else{
                        final long traineeId = adapter.getDataList().get(position).getId();
                        ProgramManager.getInstance().getProgramByTraineeId(traineeId,new CallBack(){
                            @Override
                            public void finish(String t) {
                                super.finish(t);
                                Bundle bundle = new Bundle();
                                // The id is taken when the row is clicked, before the program
                                // request is sent.
                                bundle.putLong("traineeId",traineeId);
                                showActivity(mActivity, ProgramActivity.class,bundle);
                            }
                        });
                    }
                }catch (Exception e){
                    ViewInject.toast("数据错误，更新列表");
                    adapter.notifyDataSetChanged();
                }
            }

        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked int from PopColorPick is sent as the new flag for this row. The popup
                // appears 100dp above the row's bottom edge, converted to pixels for the current
                // density.
                new PopColorPick(mActivity, new CallBack(){
                    @Override
                    public void finish(int t) {
                        super.finish(t);
                        updateFlagRequest(t,position);
                    }
                }).showAsDropDown(view,0, -DensityUtils.dip2px(mActivity,100));
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // With no data there is nothing to scroll to, and the adapter may not exist yet.
                if (dataList != null && dataList.size() > 0) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        int sectionPosition = adapter.getPositionForSection(position);
                        if (sectionPosition != -1) {
                            mListView.setSelection(sectionPosition);
                        }
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Tapping the empty view shows the loading state and retries the request.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });

        // The first load is posted 200ms later on the Handler of the thread running onCreateView.
        // This returns the view before the request starts, so the callbacks find the layout
        // already attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);


        mFlowLayout.setMaxSelectCount(0);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a chip removes that filter condition and reloads; see deleteTag.
                deleteTag(position);
                return false;
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ProposedTraineeFlagEvent event){
        if(event.getFlag() == Delete){
            removeTrainee(adapter.getDataList().get(event.getPosition()).getId(),event.getPosition());
        }
    }

    @Subscribe
    public void onEvent(ShowSearchEvent event){
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread, unlike the handlers
     * marked MAIN.
     */
    @Subscribe
    public void onEvent(TraineeListRefreshEvent event){
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event){
        getData();
    }

    /**
     * Clears the list locally without a request, which leaves the count at 0 and shows the empty
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterStopUseEvent event){
        dataList = new ArrayList<>();
        sortGroup();
    }

    /**
     * Takes over the filter object from the event and reloads. The filter is not saved to
     * preferences here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterProposedMemberEvent event){
        proposedMemberFilter = event.getProposedMemberFilter();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchProposedMemberEvent event){
        if(!isVisible){
            return;
        }
        filterData(event.getStr());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiddenSearchEvent event){
        if(!isVisible){
            return;
        }
        rl_search.setVisibility(View.GONE);
    }

    /**
     * Applies a single quick filter. The reset clears every other condition first, so, for
     * example, JoinedForXDays leaves only a join window with end 7, which initTag shows as the
     * less-than chip with 7. The result is saved to preferences before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProposedFilterEvent event){
        proposedMemberFilter.reset();
        if(event.getFilterType() == ProposedMemberSearchEnum.HasTried.getValue()){//已体验
            proposedMemberFilter.setFilterTried(true);
            proposedMemberFilter.setHasTried(true);
        }else if(event.getFilterType() == ProposedMemberSearchEnum.JoinedForXDays.getValue()){//7天内入会
            proposedMemberFilter.setFilterJoinedForXDays(true);
            proposedMemberFilter.setEndJoinedForXDays(7);
        }else if(event.getFilterType() == ProposedMemberSearchEnum.ProposedFollowedForXDays.getValue()){//7天内跟进
            proposedMemberFilter.setFilterFollowedXDays(true);
            proposedMemberFilter.setFollowedForXDays(7);
        }else if(event.getFilterType() == ProposedMemberSearchEnum.NoTried.getValue()){//未体验
            proposedMemberFilter.setFilterTried(true);
            proposedMemberFilter.setHasTried(false);
        }
        PreferUtils.setFilterProposed(AppContext.mCtx, JsonUtils.toJson(proposedMemberFilter));
        getData();
    }


    /**
     * The position is captured when the delete is requested and is used again on success to find
     * which row object to drop from dataList.
     */
    private void removeTrainee(long id, final int position){
        ServerApiManager.getInstance().removeTrainee(mActivity,id,new HttpCallBack(){
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try{
                    // If the adapter's list has shrunk in the meantime, the lookup throws and
                    // nothing is removed, but the list is still redrawn.
                    dataList.remove(adapter.getDataList().get(position));
                }catch (Exception e){}
                sortGroup();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Creates the adapter on first use with the given list and updates it on later calls. Then it
     * refreshes the count label and the empty view.
     */
    private void setData(List<LightTrainee> list) {
        if (adapter == null) {
            adapter = new TraineeAdapter(getActivity(), list,false);
            mListView.setAdapter(adapter);
        } else {
            adapter.updateListView(list);
        }
        tv_total_number.setText("共" + adapter.getCount() + "位准私教会员");
        setEmptyLayout();
    }

    private void setEmptyLayout() {
        // The empty view is dismissed only when the adapter exists and has at least one row. A
        // null adapter, a null list or an empty list all show the no-data state.
        if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            mEmptyLayout.dismiss();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorDetailMessage(mActivity.getString(R.string.trainee_list_hint));
        }
    }

    /**
     * Does no sorting itself; it only forwards a non-null dataList to setData, so a null parse
     * result leaves the previous rows on screen.
     */
    private void sortGroup() {
        if (dataList != null) {
            setData(dataList);
        }
    }

    /**
     * The trainee id is read from the adapter's list when the request is sent. On success the same
     * position gets the new flag, so the row shown at that index changes, which may differ if the
     * list was reloaded meanwhile.
     */
    private void updateFlagRequest(final int flag, final int position){

        ServerApiManager.getInstance().updateTraineeFlag(mActivity, adapter.getDataList().get(position).getId(),flag,new HttpCallBack(){
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError("updateFlag:"+strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try{
                    adapter.getDataList().get(position).setFlag(flag);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTraineeTagEvent event){
        // Events for regular members are ignored; only proposed-member rows are updated here.
        if(event.isMember()){
            return;
        }
        for (LightTrainee traineeTag:adapter.getDataList()){
            if(traineeTag.getId()==event.getTraineeId()){
                traineeTag.setTraineeTags(event.getTags());
                traineeTag.setTagName(traineeTag.getTagStr());
                // When the list is filtered by a tag name and the row's new tags no longer contain
                // it, the row is removed locally so the list stays consistent with the filter
                // without a reload.
                if(!TextUtils.isEmpty(proposedMemberFilter.getTagName())){
                    if(!traineeTag.getTagStr().contains(proposedMemberFilter.getTagName())){
                        adapter.getDataList().remove(traineeTag);
                    }
                }

                // Leaving the loop right after a possible remove avoids continuing a for-each over
                // a list that has just been changed, which would throw
                // ConcurrentModificationException. The break is also correct because ids are
                // matched once.
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTraineeFlagEvent event){
        // Same member check as for tag refreshes; only the flag of the matching row changes, and
        // then the list is redrawn.
        if(event.isMember()){
            return;
        }
        for (LightTrainee traineeTag:adapter.getDataList()){
            if(traineeTag.getId()==event.getId()){
                traineeTag.setFlag(event.getFlag());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Clears the filter switch behind the chip at this position. The first branch whose keyword
     * occurs in the chip text wins; the texts are those built in initTag. Both tried chips share
     * the first keyword, so either one turns off the tried filter. The updated filter is saved,
     * the chip row is redrawn without the chip, and getData reloads, after which initTag rebuilds
     * the chips from the filter.
     */
    public void deleteTag(int position) {
        String filterTag = filterTags.get(position);
        if(filterTag.contains("体验")){
            proposedMemberFilter.setFilterTried(false);
        }else if (filterTag.contains("入会时间")){
            proposedMemberFilter.setFilterJoinedForXDays(false);
        }else if (filterTag.contains("内跟进")){
            proposedMemberFilter.setFilterFollowedXDays(false);
        }else if (filterTag.contains("未跟进")){
            proposedMemberFilter.setFilterNoFollowedXDays(false);
        }
        else if (filterTag.contains("生日")){
            proposedMemberFilter.setFilterBirthdayForXDays(false);
        }else if (filterTag.contains("标签颜色")){
            proposedMemberFilter.setFlag(FlagColorEnum2.Cancel.value());
        }else if (filterTag.contains("标签:")){
            proposedMemberFilter.setTagId(null);
            proposedMemberFilter.setTagName(null);
        }
        PreferUtils.setFilterProposed(AppContext.mCtx, JsonUtils.toJson(proposedMemberFilter));
        filterTags.remove(position);
        filterTagAdapter = new FilterTagAdapter(mActivity,mFlowLayout,filterTags);
        mFlowLayout.setAdapter(filterTagAdapter);

        getData();
    }

    /**
     * Builds one chip per active condition of proposedMemberFilter, in a fixed order, and installs
     * a new FilterTagAdapter.
     */
    public void initTag() {
        filterTags.clear();
        if(proposedMemberFilter!=null){
            if(proposedMemberFilter.isFilterTried()){
                filterTags.add(proposedMemberFilter.isHasTried()?"已体验":"未体验");
            }
            if(proposedMemberFilter.isFilterJoinedForXDays()){
                // Join-window label. When both bounds are positive, equal bounds such as 5 and 5
                // give a single "5天" chip, while 3 and 7 give a "3-7天" range. When only the start
                // is positive, a greater-than chip is shown. Otherwise a less-than chip uses the
                // end value.
                if(proposedMemberFilter.getStartJoinedForXDays()>0 && proposedMemberFilter.getEndJoinedForXDays() > 0){
                    if(proposedMemberFilter.getStartJoinedForXDays()==proposedMemberFilter.getEndJoinedForXDays()){
                        filterTags.add("入会时间"+proposedMemberFilter.getStartJoinedForXDays()+"天");
                    }else{
                        filterTags.add("入会时间"+proposedMemberFilter.getStartJoinedForXDays()+ "-" + proposedMemberFilter.getEndJoinedForXDays()+"天");
                    }
                }else if(proposedMemberFilter.getStartJoinedForXDays() > 0){
                    filterTags.add("入会时间大于"+proposedMemberFilter.getStartJoinedForXDays()+"天");
                }else {
                    filterTags.add("入会时间小于"+proposedMemberFilter.getEndJoinedForXDays()+"天");
                }
            }
            if(proposedMemberFilter.isFilterFollowedXDays()){
                filterTags.add(proposedMemberFilter.getFollowedForXDays()+"天内跟进");
            }
            if(proposedMemberFilter.isFilterNoFollowedXDays()){
                filterTags.add(proposedMemberFilter.getNoFollowedForXDays()+"天以上未跟进");
            }
            if(proposedMemberFilter.isFilterBirthdayForXDays()){
                filterTags.add(proposedMemberFilter.getBirthdayForXDays()+"天内生日");
            }
            // Any non-zero flag shows one generic color chip, whatever the color.
            if(proposedMemberFilter.getFlag()!=0){
                filterTags.add("标签颜色");
            }
            if(!TextUtils.isEmpty(proposedMemberFilter.getTagName())){
                filterTags.add("标签:"+proposedMemberFilter.getTagName());
            }
        }

        filterTagAdapter = new FilterTagAdapter(mActivity,mFlowLayout,filterTags);
        mFlowLayout.setAdapter(filterTagAdapter);
    }

    /**
     * The filter button opens the filter screen with a push-up animation. The search bar opens the
     * search screen in TraineeFragment2's UserInfo mode with a fade.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_filter:
                FilterProposedMemberActivity.getInstance(mActivity);
                mActivity.overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
                break;
            case R.id.rl_search:
                SearchProposedMemberActivity.getInstance(mActivity, TraineeFragment2.UserInfo);
                mActivity.overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
                break;
        }
    }
}
