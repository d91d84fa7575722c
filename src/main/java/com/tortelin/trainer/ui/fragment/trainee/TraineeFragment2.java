/*
 * Shows a trainer's member list and keeps it in step with a server-side filter. getData sends
 * memberFilter to the server; on success initTag rebuilds the filter chips from that filter, the
 * JSON is parsed into dataList, setData pushes it into TraineeAdapter, and getNewTrainee posts how
 * many shown rows carry the new-trainee flag. memberFilter is the shared state behind every
 * request: it starts from the activity extras or from preferences, EventBus events and chip taps
 * change it, and most changes are saved back as JSON before reloading. Row taps follow the static
 * ChooseTraineeActivity.itemClickType, while search, tag and flag events edit the shown rows in
 * place. The fragment registers with EventBus in initData, which onCreateView calls, and
 * unregisters in onDestroy.
 */
package com.tortelin.trainer.ui.fragment.trainee;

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
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.enums.TrainerMemberSearchEnum;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.event.FilterMemberEvent;
import com.tortelin.trainer.event.HiddenSearchEvent;
import com.tortelin.trainer.event.MemberFilterEvent;
import com.tortelin.trainer.event.NewTraineeNumEvent;
import com.tortelin.trainer.event.SearchMemberEvent;
import com.tortelin.trainer.event.ShowSearchEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeFlagEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.event.UpdateTraineeFlagEvent;
import com.tortelin.trainer.event.tag.RefreshTraineeTagEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.trainee.SearchTraineeActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.SelectTraineePrivateClassListActivity;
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

/**
 * Pull-to-refresh reaches onRefresh, and taps on the search bar and filter icon, the two views
 * bound with click = true, are handled in onClick.
 */
public class TraineeFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Null until the first successful load or search; setData and filterData each create it on
     * first use and afterwards only update its list.
     */
    private TraineeAdapter adapter;

    @BindView(id = R.id.rl_search, click = true)
    private RelativeLayout rl_search;//搜索框

    @BindView(id = R.id.listView)
    private ListView mListView;

    @BindView(id = R.id.sidebar)
    private SideBar sideBar;
    @BindView(id = R.id.dialog)
    private TextView dialog;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    @BindView(id = R.id.tagFlowLayout)
    private TagFlowLayout mFlowLayout;

    @BindView(id = R.id.tv_total_number)
    private TextView tv_total_number;

    @BindView(id = R.id.iv_guide_hint)
    private ImageView iv_guide_hint;

    @BindView(id = R.id.iv_filter, click = true)
    private ImageView iv_filter;

    /**
     * Compared against the static ChooseTraineeActivity.itemClickType to pick what a row tap does:
     * UserInfo 0 opens details, ChooseUser 1 selects a trainee, and any other value opens the
     * program screen.
     */
    public static int ChooseUser = 1;
    public static int UserInfo = 0;
    public static int UserProgram = 2;
    /**
     * Flag values shared with the color picker and events; Flag_New (3) is the one counted by
     * getNewTrainee and Delete (5) is the one TraineeFlagEvent acts on.
     */
    public static int Flag_Yellow = 1;
    public static int Flag_Green = 2;
    public static int Flag_New = 3;
    public static int Flag_Follow_Up = 4;
    public static int Delete = 5;
    public static int Flag_Clear = 0;

    /**
     * Sent with every getData call and read by initTag to build the chips; initData, the
     * MemberFilterEvent handler and deleteTag write it to preferences after changing it, while
     * FilterMemberEvent replaces it without saving.
     */
    MemberFilter memberFilter;
    /**
     * Replaced with a new instance each time the chip list changes, in initTag and deleteTag.
     */
    FilterTagAdapter filterTagAdapter;

    /**
     * Used both as a day count for the day-based presets and as a lesson count for the
     * remaining-course preset.
     */
    private int DEFAULT_FILTER_DAY = 7;
    /**
     * Holds the full result of the last fetch; filterData builds a separate narrowed list from it,
     * so clearing the search text restores every row.
     */
    private List<LightTrainee> dataList = new ArrayList<>();//所有学员列表
    /**
     * Chip texts in display order; a chip's position in mFlowLayout is the index deleteTag uses
     * here, so both must be rebuilt together.
     */
    List<String> filterTags = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and its annotated views are bound before
        // initData, which immediately uses mListView, sideBar and the other bound views.
        View view = inflater.inflate(R.layout.activity_trainee, container,
                false);
        // 绑定注解的控件
        AnnotateUtil.initBindView(this, view);
        // 初始化控件

        initData();
        return view;

    }

    /**
     * 初始化控件
     */
    private void initData() {
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Filter precedence is the intent extra "memberFilter", then the saved JSON in
        // preferences, then a new MemberFilter.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            memberFilter = extras.getParcelable("memberFilter");
        }
        if (memberFilter == null) {
            memberFilter = JsonUtils.object(PreferUtils.getFilterMember(mActivity), MemberFilter.class);
            if (memberFilter == null) {
                memberFilter = new MemberFilter();
            }
            // The stored or new filter goes through reset() before it is saved back, so only a
            // filter passed in the extras reaches the first request without that reset.
            memberFilter.reset();
            PreferUtils.setFilterMember(mActivity, JsonUtils.toJson(memberFilter));
        }
        // In choose mode isVisible is forced true, which lets the SearchMemberEvent and
        // HiddenSearchEvent handlers act on this fragment.
        if (ChooseTraineeActivity.itemClickType == ChooseUser) {
            isVisible = true;
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each branch reads the tapped row from adapter.getDataList(), the list currently
                // shown, so positions match even after a search narrowed it.
                if (ChooseTraineeActivity.itemClickType == UserInfo) {
                    TraineeDetailActivity2.startActivity(mActivity, adapter.getDataList().get(position).getId(), adapter.getDataList().get(position).getName());
                } else if (ChooseTraineeActivity.itemClickType == ChooseUser) {
                    // The static isNoCourse flag picks between opening the private-class list for
                    // this trainee, passing whether the saved identity equals 1, and posting a
                    // selection event; both paths then close an activity.
                    if(ScheduleGroupClassEditActivity.isNoCourse){
                        SelectTraineePrivateClassListActivity.getInstance(mActivity,
                                adapter.getDataList().get(position).getId(),adapter.getDataList().get(position).getName(),
                                adapter.getDataList().get(position).getPhoto(),
                                PreferUtils.getIdentify(AppContext.mCtx) == 1);
                        mActivity.finish();
                    }else {
                        // The selected trainee is posted as a member selection before
                        // ChooseTraineeActivity.instance is finished.
                        EventBus.getDefault().post(new TraineeSelectEvent(adapter.getDataList().get(position), MemberType.Member.value()));
                        ChooseTraineeActivity.instance.finish();
                    }
                } else {
                    // Any other click type, including UserProgram, first asks ProgramManager for
                    // the trainee's program and opens ProgramActivity only inside the callback's
                    // finish(String).
                    final long traineeId = adapter.getDataList().get(position).getId();
                    ProgramManager.getInstance().getProgramByTraineeId(traineeId, new CallBack() {
                        @Override
                        public void finish(String json) {
                            super.finish(json);

                            Bundle bundle = new Bundle();
                            // The id read when the row was clicked is sent.
                            bundle.putLong("traineeId", traineeId);
                            showActivity(mActivity, ProgramActivity.class, bundle);
                        }
                    });
                }
            }
        });
        // Returning true consumes the long press, so the item click listener does not also fire
        // for the same gesture.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PopColorPick pop = new PopColorPick(mActivity, new CallBack() {
                    @Override
                    public void finish(int flag) {
                        super.finish(flag);
                        // The flag chosen in the color picker is sent for the row that was
                        // long-pressed.
                        updateFlagRequest(flag, position);
                    }
                });
                // The popup is anchored to the pressed row and shifted up by 100 dp, converted to
                // pixels by DensityUtils.
                pop.showAsDropDown(view, 0, -DensityUtils.dip2px(mActivity, 100));
                return true;
            }
        });

        // The side bar shows the letter being touched in the overlay dialog TextView.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The check is on dataList, so an empty fetch makes side-bar touches do nothing.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s);
                // The list only scrolls when both adapter lookups return something other than -1.
                if (position != -1) {
                    int firstCharacter = adapter.getPositionForSection(position);
                    if (firstCharacter != -1) {
                        mListView.setSelection(firstCharacter);
                    }
                }
            }
        });
        // Pulling down calls onRefresh, which reloads through getData; onFinish stops the spinner.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Tapping the empty or error view switches it to the loading state and retries the
        // request.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });

        // The first load is posted 200 ms later on a Handler bound to the calling thread's Looper,
        // which here is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);

        mFlowLayout.setMaxSelectCount(0);
        // Tapping a chip removes that filter through deleteTag, and returning false leaves the tap
        // to the TagFlowLayout as well.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                deleteTag(position);
                return false;
            }
        });

    }

    /**
     * 获取学员列表
     */
    private void getData() {

        // The whole memberFilter is sent on every call, so any change to it takes effect on the
        // next load.
        ServerApiManager.getInstance().getTrainees2(mActivity, memberFilter, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Chips are rebuilt from memberFilter as it stands when the response arrives,
                // before the list itself is replaced.
                initTag();
                // If parsing yields null, sortGroup skips setData and getNewTrainee posts a count
                // of 0.
                dataList = JsonUtils.listObject(json, new TypeToken<List<LightTrainee>>() {
                }.getType());
                // sortGroup does no sorting itself; it only hands a non-null dataList to setData.
                sortGroup();
                getNewTrainee();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner and updates the empty view from whatever the
                // adapter now holds.
                mRefreshLayout.setRefreshing(false);
                setEmptyLayout();
            }
        });
    }

    /**
     * Counts flagged rows in the adapter's list; for flags [3, null, 1, 3] the null is skipped by
     * the null check and the count is 2, which is posted with two false booleans.
     */
    private void getNewTrainee() {
        int count = 0;
        if(dataList != null){
            for(LightTrainee trainee:adapter.getDataList()){
                if(trainee.getFlag() != null && trainee.getFlag() == Flag_New){
                    count++;
                }
            }
        }
        EventBus.getDefault().post(new NewTraineeNumEvent(count,false,false));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search opens SearchTraineeActivity in UserInfo mode with a fade transition.
            case R.id.rl_search:
                SearchTraineeActivity.getInstance(mActivity, UserInfo);
                mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            // The filter icon opens FilterMemberActivity, which slides up from below.
            case R.id.iv_filter:
                FilterMemberActivity.getInstance(mActivity);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新listView，输入为空时显示全部
     */
    private void filterData(String filterStr) {

        List<LightTrainee> filterDateList = new ArrayList<>();
        for (LightTrainee item : dataList) {
            if (StringUtils.isEmpty(filterStr)) {
                filterDateList.add(item);
                continue;
            }
            if (item.getPhone().indexOf(filterStr.toString().toLowerCase()) != -1 || item.getWechatName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                    || item.getName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1 || item.getNamePinyin().toLowerCase().startsWith(filterStr.toString().toLowerCase())
                    || item.getPhone().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1 || Cn2Spell.getPinYinHeadChar(item.getName()).toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1) {
                filterDateList.add(item);
            }
        }
        // A search can arrive before the first load, so the adapter is created here if needed.
        if (adapter == null) {
            adapter = new TraineeAdapter(mActivity, filterDateList, true);
            mListView.setAdapter(adapter);
        }
        adapter.updateListView(filterDateList);
        // The count label shows the rows left after the search, not the size of dataList.
        tv_total_number.setText("共" + adapter.getCount() + "位私教会员");
        setEmptyLayout();
    }

    private void sortGroup() {
        if (dataList != null) {
            setData(dataList);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化列表数据
     *
     * @param mList
     */
    private void setData(List<LightTrainee> mList) {

        // The adapter is created once and reused, so the ListView keeps the same adapter across
        // reloads.
        if (adapter == null) {
            adapter = new TraineeAdapter(mActivity, mList, true);
            mListView.setAdapter(adapter);
        } else {
            adapter.updateListView(mList);
        }
        tv_total_number.setText("共" + adapter.getCount() + "位私教会员");
        setEmptyLayout();
    }

    private void setEmptyLayout() {
        // The no-data state shows when there is no adapter yet or when the shown list is empty;
        // otherwise the empty view is dismissed.
        if (adapter == null || adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.empty_trainee);
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorDetailMessage(mActivity.getString(R.string.trainee_list_hint));
        } else {
            mEmptyLayout.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Uses the default thread mode, so getData runs on whatever thread posted the event.
     */
    @Subscribe
    public void onEvent(TraineeListRefreshEvent e) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initData, so no event handler runs
        // after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterMemberEvent e) {
        // The filter from the filter screen replaces the current one, and the next successful load
        // rebuilds the chips from it.
        this.memberFilter = e.getMemberFilter();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberFilterEvent memberFilterEvent) {
        // Each quick preset starts from a reset filter, so only one preset is active at a time; an
        // unknown filter type leaves the reset filter, which is still saved and loaded.
        memberFilter.reset();
        if (memberFilterEvent.getFilterType() == TrainerMemberSearchEnum.BuyForXDays.getValue()) {
            memberFilter.setFilterBuyForXDays(true);
            // The purchase window ends today and starts DEFAULT_FILTER_DAY (7) days earlier, both
            // written as yyyy-MM-dd.
            memberFilter.setBuyCourseEnd(DateUtils.getNowTime("yyyy-MM-dd"));
            memberFilter.setBuyCourseStart(DateUtils.addDay(memberFilter.getBuyCourseEnd(), "yyyy-MM-dd", -DEFAULT_FILTER_DAY));
        } else if (memberFilterEvent.getFilterType() == TrainerMemberSearchEnum.CourseRemainCount.getValue()) {
            memberFilter.setFilterCourseRemain(true);
            // Here the shared value 7 means a remaining lesson count, not days.
            memberFilter.setCourseRemainCount(DEFAULT_FILTER_DAY);
        } else if (memberFilterEvent.getFilterType() == TrainerMemberSearchEnum.FollowedForXDays.getValue()) {
            memberFilter.setFilterFollowedXDays(true);
            memberFilter.setFollowedForXDays(DEFAULT_FILTER_DAY);
        } else if (memberFilterEvent.getFilterType() == TrainerMemberSearchEnum.NoCourseForXDays.getValue()) {
            memberFilter.setFilterNoCourseXDays(true);
            memberFilter.setNoCourseForXDays(DEFAULT_FILTER_DAY);
        } else if (memberFilterEvent.getFilterType() == TrainerMemberSearchEnum.BirthdayForXDays.getValue()) {
            memberFilter.setFilterBirthdayForXDays(true);
            memberFilter.setBirthdayForXDays(DEFAULT_FILTER_DAY);
        }
        // Saved before reloading, so the preset is also what initData finds in preferences next
        // time.
        PreferUtils.setFilterMember(AppContext.mCtx, JsonUtils.toJson(memberFilter));
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent e) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterStopUseEvent e) {
        // The list is cleared locally without a request; the chips and memberFilter are left
        // unchanged.
        dataList = new ArrayList<>();
        sortGroup();
    }

    /**
     * 搜索框
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchMemberEvent e) {
        // Only a fragment whose isVisible flag is set reacts, so search text typed for another
        // screen does not filter this list.
        if (!isVisible) {
            return;
        }
        filterData(e.getStr());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiddenSearchEvent event) {
        if (!isVisible) {
            return;
        }
        // Hides the search bar only when isVisible is set.
        rl_search.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(ShowSearchEvent event) {

    }

    /**
     * 标签改变刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTraineeTagEvent event) {
        // Only member-type events are handled; the matching shown row gets the new tags and tag
        // string, and it is dropped if a tag-name filter is active and the new string no longer
        // contains it, for example filter "VIP" and new tags without "VIP".
        if (event.isMember()) {
            for (LightTrainee trainee : adapter.getDataList()) {
                if (trainee.getId() == event.getTraineeId()) {
                    trainee.setTraineeTags(event.getTags());
                    trainee.setTagName(trainee.getTagStr());
                    if (!TextUtils.isEmpty(memberFilter.getTagName()) && !trainee.getTagStr().contains(memberFilter.getTagName())) {
                        adapter.getDataList().remove(trainee);
                    }
                    // Breaking right after the possible remove avoids continuing a for-each over a
                    // list that was just changed, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTraineeFlagEvent event) {
        // Only member-type events are handled; the matching shown row takes the new flag and the
        // list redraws.
        if (event.isMember()) {
            for (LightTrainee trainee : adapter.getDataList()) {
                if (trainee.getId() == event.getId()) {
                    trainee.setFlag(event.getFlag());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(TraineeFlagEvent event) {
        // Only the Delete flag (5) is handled; the id is read from the shown row at the event's
        // position before the server request is sent.
        if (event.getFlag() == Delete) {
            removeTrainee(adapter.getDataList().get(event.getPosition()).getId(), event.getPosition());
        }

    }

    private void removeTrainee(final long id, final int position) {
        ServerApiManager.getInstance().removeTrainee(mActivity, id, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed removal only shows the server message, and the list is left as it was.
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // This removes the trainee with the sent id from dataList, then rebuilds the shown
                // list from dataList.
                for (LightTrainee trainee : dataList) {
                    if (trainee.getId() == id) {
                        dataList.remove(trainee);
                        // The break stops the for-each right after the remove, so the loop never
                        // advances over the changed list.
                        break;
                    }
                }
                sortGroup();
            }
        });
    }

    /**
     * 更新标签颜色
     */
    private void updateFlagRequest(final int flag, final int position) {
        // The row is read when the request is sent, and the flag is applied to that trainee when
        // the success callback runs.
        final LightTrainee trainee = adapter.getDataList().get(position);
        ServerApiManager.getInstance().updateTraineeFlag(mActivity, trainee.getId(), flag, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The failure toast is prefixed with "updateFlag:" to tell it apart from other
                // request errors.
                ViewInject.toastError("updateFlag:"+strMsg);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The flag is set on the same object the adapter holds, so redrawing shows it
                // without a reload.
                trainee.setFlag(flag);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A tag-name chip is matched first by its prefix. Other chip texts are matched by substring in
     * this order, and the first match wins. A new chip text
     * must not contain an earlier key. "非上课会员" clears the same course-trainee filter as "上课会员"
     * because it contains that text.
     */
    public void deleteTag(int position) {
        // Each branch turns off one filter in memberFilter; for example "30天以上未上课" passes the
        // earlier keys and hits "未上课", clearing the no-course filter.
        if (filterTags.get(position).startsWith("标签:")) {
            memberFilter.setTagId(null);
            memberFilter.setTagName(null);
        } else if (filterTags.get(position).contains("新购课")) {
            memberFilter.setFilterBuyForXDays(false);
        } else if (filterTags.get(position).contains("课时")) {
            memberFilter.setFilterCourseRemain(false);
        } else if (filterTags.get(position).contains("包月课")) {
            memberFilter.setFilterCourseRemainDay(false);
        } else if (filterTags.get(position).contains("上过课")) {
            memberFilter.setFilterCourseXDays(false);
        } else if (filterTags.get(position).contains("未上课")) {
            memberFilter.setFilterNoCourseXDays(false);
        } else if (filterTags.get(position).contains("未签到")) {
            memberFilter.setFilterNoCheckInRecent(false);
        } else if (filterTags.get(position).contains("内签到")) {
            memberFilter.setFilterCheckInRecent(false);
        } else if (filterTags.get(position).contains("内跟进")) {
            memberFilter.setFilterFollowedXDays(false);
        } else if (filterTags.get(position).contains("未跟进")) {
            memberFilter.setFilterNoFollowedXDays(false);
        } else if (filterTags.get(position).contains("生日")) {
            memberFilter.setFilterBirthdayForXDays(false);
        } else if (filterTags.get(position).contains("标签颜色")) {
            // The color chip text carries no color, so removing it always sets the flag to
            // FlagColorEnum2.Cancel.
            memberFilter.setFlag(FlagColorEnum2.Cancel.value());
        }else if(filterTags.get(position).contains("上课会员")){
            memberFilter.setFilterCourseTrainee(false);
        }else if (filterTags.get(position).contains("标签:")) {
            memberFilter.setTagId(null);
            memberFilter.setTagName(null);
        }
        // The updated filter is saved before reloading, so the removed chip stays gone on the next
        // start.
        PreferUtils.setFilterMember(AppContext.mCtx, JsonUtils.toJson(memberFilter));

        // The chip is removed and the adapter rebuilt right away, and the following successful
        // load rebuilds the chips again from memberFilter.
        filterTags.remove(position);
        filterTagAdapter = new FilterTagAdapter(mActivity, mFlowLayout, filterTags);
        mFlowLayout.setAdapter(filterTagAdapter);
        getData();
    }

    /**
     * Chips are added in a fixed order, and that order gives each chip the position deleteTag
     * later receives.
     */
    public void initTag() {
        filterTags.clear();
        if (memberFilter != null) {
            if (memberFilter.isFilterBuyForXDays()) {
                filterTags.add(memberFilter.getBuyCourseStart() + "至" + memberFilter.getBuyCourseEnd() + "新购课");
            }
            if (memberFilter.isFilterCourseRemain()) {
                // Lesson-range labels: greater 3 and remain 10 give "剩余3-10课时", both 5 give
                // "剩余5课时", both 0 give "0课时", 3 and 0 give "大于3课时", and 0 and 10 give "少于10课时".
                if (memberFilter.getCourseGreaterThanCount() > 0 && memberFilter.getCourseRemainCount() > 0) {
                    if (memberFilter.getCourseGreaterThanCount() == memberFilter.getCourseRemainCount()) {
                        filterTags.add("剩余" + memberFilter.getCourseGreaterThanCount() + "课时");
                    } else {
                        filterTags.add("剩余" + memberFilter.getCourseGreaterThanCount() + "-" + memberFilter.getCourseRemainCount() + "课时");
                    }
                } else {
                    if (memberFilter.getCourseGreaterThanCount() == 0 && memberFilter.getCourseRemainCount() == 0) {
                        filterTags.add("0课时");
                    } else if (memberFilter.getCourseGreaterThanCount() > 0) {
                        filterTags.add("大于" + memberFilter.getCourseGreaterThanCount() + "课时");
                    } else {
                        filterTags.add("少于" + memberFilter.getCourseRemainCount() + "课时");
                    }
                }
            }
            if (memberFilter.isFilterCourseRemainDay()) {
                // Monthly-course labels follow the same pattern; when the start is not positive
                // the end value is used, so an end of 0 gives "包月课少于0天".
                if (memberFilter.getRemainDayStart() > 0 && memberFilter.getRemainDayEnd() > 0) {
                    if (memberFilter.getRemainDayStart() == memberFilter.getRemainDayEnd()) {
                        filterTags.add("包月课剩余" + memberFilter.getRemainDayStart() + "天");
                    } else {
                        filterTags.add("包月课剩余" + memberFilter.getRemainDayStart() + "-" + memberFilter.getRemainDayEnd() + "天");
                    }
                } else {
                    if (memberFilter.getRemainDayStart() > 0) {
                        filterTags.add("包月课大于" + memberFilter.getRemainDayStart() + "天");
                    } else {
                        filterTags.add("包月课少于" + memberFilter.getRemainDayEnd() + "天");
                    }
                }
            }
            if (memberFilter.isFilterCourseXDays()) {
                filterTags.add(memberFilter.getCourseForXDays() + "天内上过课");
            }
            if (memberFilter.isFilterNoCourseXDays()) {
                filterTags.add(memberFilter.getNoCourseForXDays() + "天以上未上课");
            }
            if (memberFilter.isFilterNoCheckInRecent()) {
                filterTags.add(memberFilter.getNoCheckInRecent() + "天以上未签到");
            }
            if (memberFilter.isFilterCheckInRecent()) {
                filterTags.add(memberFilter.getCheckInRecent() + "天内签到");
            }
            if (memberFilter.isFilterFollowedXDays()) {
                filterTags.add(memberFilter.getFollowedForXDays() + "天内跟进");
            }
            if (memberFilter.isFilterNoFollowedXDays()) {
                filterTags.add(memberFilter.getNoFollowedForXDays() + "天以上未跟进");
            }
            if (memberFilter.isFilterBirthdayForXDays()) {
                filterTags.add(memberFilter.getBirthdayForXDays() + "天内生日");
            }
            // Any non-zero flag adds one chip whose text does not name the color.
            if(memberFilter.getFlag() != 0){
                filterTags.add("标签颜色");
            }
            // One chip stands for both settings of the course-trainee filter; its text depends on
            // isCourseTrainee().
            if(memberFilter.isFilterCourseTrainee()){
                if(memberFilter.isCourseTrainee()){
                    filterTags.add("上课会员");
                }else {
                    filterTags.add("非上课会员");
                }
            }

            // The tag chip carries the prefix "标签:" that deleteTag checks first.
            if (!TextUtils.isEmpty(memberFilter.getTagName())) {
                filterTags.add("标签:" + memberFilter.getTagName());
            }
        }

        // Each call replaces the adapter so the flow layout redraws from the freshly built
        // filterTags.
        filterTagAdapter = new FilterTagAdapter(mActivity, mFlowLayout, filterTags);
        mFlowLayout.setAdapter(filterTagAdapter);
    }

}
