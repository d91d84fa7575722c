/*
 * Lets the user edit a proposed-member filter: tried or not, a range of days since joining,
 * followed or not followed within a day count, upcoming birthday, a colour flag and a centre tag.
 * initData reads the filter from preferences as JSON, each widget's click listener switches that
 * widget's on/off flags in the object, and initUI pushes the stored values back into the widgets,
 * once on start and again after the tag list arrives. Typed day counts are copied in only on
 * Complete, after each active widget's warning hint is checked. The filter is then saved to
 * preferences, posted on the EventBus, and the screen closes. Tag choices arrive as SelectTagEvent
 * and colours through the ColorFlagView callback.
 */
package com.tortelin.trainer.ui.fragment.proposedMembers;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.CenterTagAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.CenterTag;
import com.tortelin.trainer.domain.LoadCenterTag;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.event.FilterProposedMemberEvent;
import com.tortelin.trainer.event.tag.SelectTagEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CenterTagRequest;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.ColorFlagView;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterProposedMemberActivity extends BaseActivity implements ColorFlagView.IColorSelectCallBack{
    // 标题
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.bet_tried)
    private BtnEditText bet_tried;
    @BindView(id = R.id.bret_join_date)
    private BtnRangeEditText bret_join_date;
    @BindView(id = R.id.bet_follow_days)
    private BtnEditText bet_follow_days;
    @BindView(id = R.id.bet_birthday)
    private BtnEditText bet_birthday;
    @BindView(id = R.id.cfv_select)
    private ColorFlagView cfv_select;

    @BindView(click = true, id = R.id.btn_reset)
    private Button btn_reset;
    @BindView(click = true, id = R.id.btn_complete)
    private Button btn_complete;

    @BindView(id = R.id.rv_center_tag)
    private RecyclerView rvCenterTag;
    CenterTagAdapter mCenterTagAdapter;
    /**
     * The list shown by mCenterTagAdapter once loaded; it becomes the server's list, or a single
     * placeholder tag when that list is empty.
     */
    List<CenterTag> centerTags = new ArrayList<>();
    LoadCenterTag loadCenterTag;


    //返回动画
    private void back(){
        // Closes the screen, then overrides the exit transition with the push-up animations.
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2,R.anim.push_up_out_2);
    }
    /**
     * Starts this screen through BaseActivity.showActivity; act must be a BaseActivity, or the
     * cast throws ClassCastException.
     */
    public static void getInstance(Activity act){
        ((BaseActivity)act).showActivity(act, FilterProposedMemberActivity.class);
    }

    /**
     * The working filter edited by every listener. It is read from preferences in initData and
     * written back only on Complete.
     */
    ProposedMemberFilter proposedMemberFilter;

    /**
     * Reflects the stored filter in the widgets and checks only the criteria marked active, so
     * inactive widgets keep their current state. For tried, index 0 means tried and 1 means not
     * tried. For follow days, index 0 means followed within N days and 1 means not followed for N
     * or more days; if both flags were set, the second call wins.
     */
    private void initUI(){

        if (proposedMemberFilter.isFilterTried()) {
            if (proposedMemberFilter.isHasTried()) {
                bet_tried.setCheck(0, 0);
            }else {
                bet_tried.setCheck(1, 0);
            }
        }

        if (proposedMemberFilter.isFilterJoinedForXDays()) {
            bret_join_date.setCheck(proposedMemberFilter.getStartJoinedForXDays(), proposedMemberFilter.getEndJoinedForXDays());
        }

        if (proposedMemberFilter.isFilterFollowedXDays()) {
            bet_follow_days.setCheck(0, proposedMemberFilter.getFollowedForXDays());
        }

        if (proposedMemberFilter.isFilterNoFollowedXDays()) {
            bet_follow_days.setCheck(1, proposedMemberFilter.getNoFollowedForXDays());
        }

        if (proposedMemberFilter.isFilterBirthdayForXDays()) {
            bet_birthday.setCheck(0, proposedMemberFilter.getBirthdayForXDays());
        }

        cfv_select.setCheck(proposedMemberFilter.getFlag());

        // The grid has tags to select only after loadCenterTag fills it, which is why
        // loadCenterTag calls initUI again.
        initCenterTag(proposedMemberFilter.getTagId(), true);

    }

    /**
     * Clears every widget and reapplies the filter's tag selection. widgetClick calls
     * proposedMemberFilter.reset() first, so this reflects the reset filter.
     */
    private void reset(){
        bet_tried.reset();
        bret_join_date.reset();
        bet_follow_days.reset();
        cfv_select.reset();
        bet_birthday.reset();

        initCenterTag(proposedMemberFilter.getTagId(), true);

    }

    /**
     * Selects only tags whose id equals centerTagId, and only when isSelect is true; a null id or
     * a false isSelect clears every tag. Example: with tags 3 and 5, id 5 and isSelect true leave
     * only 5 selected, while isSelect false selects none. Does nothing before the adapter exists.
     */
    public void initCenterTag(Long centerTagId, boolean isSelect) {
        if (mCenterTagAdapter == null) {
            return;
        }
        for (CenterTag centerTag : mCenterTagAdapter.getData()) {
            if (centerTagId == null) {
                centerTag.setSelected(false);
            } else if (centerTagId.equals(centerTag.getId()) && isSelect) {
                centerTag.setSelected(true);
            } else {
                centerTag.setSelected(false);
            }
        }
        mCenterTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onEvent receives SelectTagEvent while
        // this screen exists.
        EventBus.getDefault().register(this);
        // If parsing the saved JSON yields null, a default filter is used instead.
        proposedMemberFilter = JsonUtils.object(PreferUtils.getFilterProposed(AppContext.mCtx), ProposedMemberFilter.class);
        if (proposedMemberFilter == null) {
            proposedMemberFilter = new ProposedMemberFilter();
        }

        bet_tried.initText("已体验", "未体验");
        // Toggling sets filterTried. When switched on, index 0 (tried) or index 1 (not tried) sets
        // hasTried; switching off leaves hasTried as it was.
        bet_tried.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int index, boolean isShow) {
                proposedMemberFilter.setFilterTried(isShow);
                if (isShow) {
                    if (index == 0) {
                        proposedMemberFilter.setHasTried(true);
                    }else{
                        proposedMemberFilter.setHasTried(false);
                    }
                }

            }
        });

        bret_join_date.initText("入会时间", "几天以上", "几天内");
        // When switched on, the saved start and end day counts are put back into the range fields;
        // the typed values are read back only on Complete.
        bret_join_date.setBtnRangeEditTextClickListener(new BtnRangeEditText.IBtnRangeEditTextClickListener() {
            @Override
            public void onClickListener(boolean isShow) {
                proposedMemberFilter.setFilterJoinedForXDays(isShow);
                if (isShow) {
                    bret_join_date.setCheck(proposedMemberFilter.getStartJoinedForXDays(), proposedMemberFilter.getEndJoinedForXDays());
                }
            }
        });

        bet_follow_days.initText("跟进", "未跟进", "几天内跟进", "几天以上未跟进");
        bet_follow_days.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int index, boolean isShow) {

                // The two follow modes exclude each other. Choosing one clears the other's flag
                // and loads that mode's stored day count into the field, and hiding the widget
                // clears both flags.
                if (isShow) {
                    if (index == 0) {
                        proposedMemberFilter.setFilterNoFollowedXDays(false);
                        proposedMemberFilter.setFilterFollowedXDays(true);
                        bet_follow_days.setEditTextVal(proposedMemberFilter.getFollowedForXDays());
                    }else{
                        proposedMemberFilter.setFilterNoFollowedXDays(true);
                        proposedMemberFilter.setFilterFollowedXDays(false);
                        bet_follow_days.setEditTextVal(proposedMemberFilter.getNoFollowedForXDays());
                    }
                }else{

                    proposedMemberFilter.setFilterFollowedXDays(false);
                    proposedMemberFilter.setFilterNoFollowedXDays(false);

                }
            }
        });

        bet_birthday.initText("最近生日", "几天内生日", 4);
        bet_birthday.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int index, boolean isShow) {
                // Only the flag changes here; the day count is taken from the field on Complete.
                proposedMemberFilter.setFilterBirthdayForXDays(isShow);
                if (isShow) {
                    bet_birthday.setEditTextVal(proposedMemberFilter.getBirthdayForXDays());
                }
            }
        });

        // The adapter starts without data, and loadCenterTag fills it.
        mCenterTagAdapter = new CenterTagAdapter(null);
        // Tags are laid out three per row.
        rvCenterTag.setLayoutManager(new GridLayoutManager(this, 3));
        rvCenterTag.setHasFixedSize(true);
        rvCenterTag.setNestedScrollingEnabled(false);
        rvCenterTag.setAdapter(mCenterTagAdapter);

        initUI();
        // The first initUI pass runs before the tags arrive, so the saved tag is highlighted only
        // after this request succeeds.
        loadCenterTag();


    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE_ONLY);
        titlebar.setTitle(getString(R.string.filter_condition));
        titlebar.setRightBackground(R.mipmap.ic_cancel_grey);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back();
            }
        });
        // The colour picker reports choices through selectedColor.
        cfv_select.setColorSelectCallBack(this);
    }

    @Override
    public void widgetClick( View v) {
        super.widgetClick(v);

        switch (v.getId()){

            case R.id.btn_reset:
                // Resets the data object before the widgets, so reset() reapplies the reset
                // filter's tag selection.
                proposedMemberFilter.reset();
                reset();
                break;

            case R.id.btn_complete:


                // For each active widget, a non-empty warning hint is shown as a toast and stops
                // Complete without saving or closing. Values from widgets checked earlier may
                // already have been copied into the in-memory filter.
                if (bret_join_date.isHighlight()) {

                   if (!TextUtils.isEmpty(bret_join_date.getWarningHint())) {
                       ViewInject.toast(bret_join_date.getWarningHint());
                       return;
                   }

                    proposedMemberFilter.setStartJoinedForXDays(bret_join_date.getEditTextStartVal());
                    proposedMemberFilter.setEndJoinedForXDays(bret_join_date.getEditTextEndVal());

                }

                if (bet_follow_days.isHighlight()) {
                    if (!TextUtils.isEmpty(bet_follow_days.getWarningHint())) {
                        ViewInject.toast(bet_follow_days.getWarningHint());
                        return;
                    }

                    // The typed number goes to whichever follow mode the listener last activated.
                    if (proposedMemberFilter.isFilterNoFollowedXDays()) {
                        proposedMemberFilter.setNoFollowedForXDays(bet_follow_days.getEditTextVal());
                    }else{
                        proposedMemberFilter.setFollowedForXDays(bet_follow_days.getEditTextVal());
                    }
                }

                if (bet_birthday.isHighlight()) {

                    if (!TextUtils.isEmpty(bet_birthday.getWarningHint())) {
                        ViewInject.toast(bet_birthday.getWarningHint());
                        return;
                    }
                    proposedMemberFilter.setBirthdayForXDays(bet_birthday.getEditTextVal());
                }

                // Persists the filter, notifies subscribers with it, then closes the screen.
                PreferUtils.setFilterProposed(aty, JsonUtils.toJson(proposedMemberFilter));
                EventBus.getDefault().post(new FilterProposedMemberEvent(proposedMemberFilter));
                back();
                break;

        }
    }

    public void loadCenterTag() {
        // The progress dialog is closed in onFinish rather than in onSuccess.
        showProgressDialog();
        CenterTagRequest.getInstance().loadCenterTag(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                loadCenterTag = JsonUtils.object(t, LoadCenterTag.class);

                // The clear empties the previous list. The reference is then either swapped for
                // the server's tags or keeps one placeholder tag, so the grid never shows an empty
                // list after a successful load.
                centerTags.clear();
                if (loadCenterTag.getPrivateProposedMemberTags().size() > 0) {
                    centerTags = loadCenterTag.getPrivateProposedMemberTags();
                } else {
                    centerTags.add(new CenterTag("暂无"));
                }
                mCenterTagAdapter.setNewData(centerTags);

                // Runs again now that tags exist, so the saved tag is highlighted.
                initUI();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectTagEvent event) {
        // Events without a tag are ignored. Selecting stores the tag's id and name, deselecting
        // clears both, and then the grid is redrawn to match.
        if (event.getCenterTag() != null) {
            if (event.isSelected()) {
                proposedMemberFilter.setTagId(event.getCenterTag().getId());
                proposedMemberFilter.setTagName(event.getCenterTag().getTagName());
            } else {
                proposedMemberFilter.setTagId(null);
                proposedMemberFilter.setTagName(null);
            }

            initCenterTag(event.getCenterTag().getId(), event.isSelected());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through back() so the custom exit animation is used.
            case  KeyEvent.KEYCODE_BACK:
                back();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selectedColor(int index) {
        // Stores the index reported by the colour picker as the filter's flag.
        proposedMemberFilter.setFlag(index);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.filter_proposed_2);
    }
}
