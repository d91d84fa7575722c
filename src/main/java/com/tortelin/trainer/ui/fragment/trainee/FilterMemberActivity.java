/*
 * Edits a member search filter and hands it back to the rest of the app. initData loads the saved
 * MemberFilter JSON from preferences, or starts a new one, and wires each option widget so that
 * toggling it updates flags on that single working filter. Center tags are fetched from the server
 * into a grid, and tag choices arrive back through SelectTagEvent on EventBus. On completion, each
 * highlighted widget's input is checked and copied into the filter. The filter is then saved as
 * JSON, posted as a FilterMemberEvent, and the screen closes. EventBus registration happens in
 * initData and is undone in onDestroy.
 */
package com.tortelin.trainer.ui.fragment.trainee;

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
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.event.FilterMemberEvent;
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
import com.tortelin.trainer.widget.BtnRangeDate;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.ColorFlagView;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 根据条件查询会员
 */
public class FilterMemberActivity extends BaseActivity  implements ColorFlagView.IColorSelectCallBack{


    /**
     * Every exit from this screen runs through here: the title bar's right button, the hardware
     * back key, and a successful save. Each exit gets the same slide-out animation.
     */
    private void back(){
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    /**
     * aty must be a BaseActivity. Any other Activity fails at the cast.
     */
    public static void getInstance(Activity aty) {
        ((BaseActivity) aty).showActivity(aty, FilterMemberActivity.class);
    }


    /**
     * Bound from the layout by id. The two buttons marked click = true have their ids handled in
     * widgetClick.
     */
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.bet_buy_days)
    private BtnRangeDate bet_buy_days;//新购课
    @BindView(id = R.id.bret_remind_private_class)
    private BtnRangeEditText bret_remind_private_class;//剩余课时
    @BindView(id = R.id.bret_remind_time_private_class)
    private BtnRangeEditText bret_remind_time_private_class;//剩余天数
    @BindView(id = R.id.bet_course_days)
    private BtnEditText bet_course_days ;//上过课，未上过课
    @BindView(id = R.id.bet_checkin_days)
    private BtnEditText bet_checkin_days;//签到，未签到
    @BindView(id = R.id.bet_follow_days)
    private BtnEditText bet_follow_days;//跟进，未跟进
    @BindView(id = R.id.cfv_select)
    private ColorFlagView cfv_select;

    @BindView(id = R.id.bet_birthday)
    private BtnEditText bet_birthday;//最近生日
    @BindView(id = R.id.bet_course_trainee)
    private BtnEditText bet_course_trainee;//上课会员，非上课会员
    @BindView(id = R.id.rv_center_tag)
    private RecyclerView rvCenterTag;


    @BindView(id = R.id.btn_reset, click = true)
    private Button btn_reset;
    @BindView(id = R.id.btn_complete, click = true)
    private Button btn_complete;


    /**
     * The one working filter shared by initUI, reset, every listener and the save step. It is
     * created in initData, so it is null before that runs.
     */
    MemberFilter memberFilter;
    CenterTagAdapter mCenterTagAdapter;
    LoadCenterTag loadCenterTag;
    /**
     * After a load this holds either the server's tag list, which replaces this reference, or a
     * single placeholder tag when the server returns none.
     */
    List<CenterTag> centerTags=new ArrayList<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so this activity stops receiving tag events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a tag pick from the grid. A selected tag writes its id and name into the filter, and
     * a deselect clears both. The grid is then redrawn so only that tag, or none, shows as
     * selected. For example, selecting tag 7 sets tagId=7 and leaves only tag 7 marked. Events
     * with a null tag change nothing.
     */
    @Subscribe
    public void onEvent(SelectTagEvent event) {
        if (event.getCenterTag()!=null){
             if (event.isSelected()){
                 memberFilter.setTagId(event.getCenterTag().getId());
                 memberFilter.setTagName(event.getCenterTag().getTagName());
             }else {
                 memberFilter.setTagId(null);
                 memberFilter.setTagName(null);
             }
            initCenterTag(event.getCenterTag().getId(),event.isSelected());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() already calls onBackPressed. The key event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pushes the stored filter into the widgets. Each widget is touched only when its flag is set,
     * so unset options keep the widget's default look. The course, check-in and follow widgets
     * take a type argument: 0 for the positive choice, 1 for the negative one. The listeners keep
     * those pairs exclusive. If both flags of a pair were stored true, the second setCheck runs
     * last. This runs once in initData and again after the tags load.
     */
    private void initUI() {
        if (memberFilter.isFilterBuyForXDays()) {
            bet_buy_days.setCheck(memberFilter.getBuyCourseStart(), memberFilter.getBuyCourseEnd());
        }
        if (memberFilter.isFilterCourseRemain()) {
            bret_remind_private_class.setCheck(memberFilter.getCourseGreaterThanCount(), memberFilter.getCourseRemainCount());
        }
        if (memberFilter.isFilterCourseRemainDay()) {
            bret_remind_time_private_class.setCheck(memberFilter.getRemainDayStart(), memberFilter.getRemainDayEnd());
        }
        if (memberFilter.isFilterCourseXDays()){
            bet_course_days.setCheck(0,memberFilter.getCourseForXDays());
        }
        if (memberFilter.isFilterNoCourseXDays()){
            bet_course_days.setCheck(1,memberFilter.getNoCourseForXDays());
        }

        if (memberFilter.isFilterCheckInRecent()){
            bet_checkin_days.setCheck(0,memberFilter.getCheckInRecent());
        }

        if (memberFilter.isFilterNoCheckInRecent()){
            bet_checkin_days.setCheck(1,memberFilter.getNoCheckInRecent());
        }

        if (memberFilter.isFilterFollowedXDays()){
            bet_follow_days.setCheck(0,memberFilter.getFollowedForXDays());
        }
        if (memberFilter.isFilterNoFollowedXDays()){
            bet_follow_days.setCheck(1,memberFilter.getNoFollowedForXDays());
        }
        if (memberFilter.isFilterBirthdayForXDays()){
            bet_birthday.setCheck(0,memberFilter.getBirthdayForXDays());
        }

        // courseTrainee picks the choice: true maps to type 0 and false to type 1. The second
        // argument is always 0 for this widget.
        if (memberFilter.isFilterCourseTrainee()){
            if (memberFilter.isCourseTrainee()){
                bet_course_trainee.setCheck(0,0);
            }else {
                bet_course_trainee.setCheck(1,0);
            }

        }

        // Marks the saved tag in the grid. A null tagId unmarks every tag. This only has visible
        // effect once loadCenterTag has filled the adapter.
        initCenterTag(memberFilter.getTagId(),true);
        cfv_select.setCheck(memberFilter.getFlag());

    }


    /**
     * Clears only the widgets. widgetClick calls memberFilter.reset() first, so the tag id passed
     * to initCenterTag here is the filter's value after that reset.
     */
    private void reset(){
        bet_buy_days.reset();
        bret_remind_private_class.reset();
        bret_remind_time_private_class.reset();
        bet_course_days.reset();
        bet_checkin_days.reset();
        bet_follow_days.reset();
        bet_birthday.reset();
        cfv_select.reset();
        bet_course_trainee.reset();
        initCenterTag(memberFilter.getTagId(),true);
    }



    /**
     * Rewrites the selected state of every tag in the adapter. With a null id all tags are
     * unselected. Otherwise only the tag whose id equals id is selected, and only when selected is
     * true. For example, id=3 with selected=false unselects all tags. It returns early if the
     * adapter has not been created yet, since initData builds it.
     */
    public  void  initCenterTag(Long id,boolean selected){
         if (mCenterTagAdapter==null){
             return;
         }
        for (CenterTag centerTag:mCenterTagAdapter.getData()){
              if (id==null){
                  centerTag.setSelected(false);
              }else if (centerTag.getId().equals(id)&&selected){
                  centerTag.setSelected(true);
              }else {
                  centerTag.setSelected(false);
              }
        }
        mCenterTagAdapter.notifyDataSetChanged();
    }


    @Override
    public void initData() {
        super.initData();
        // Registered before any listeners are wired, so a SelectTagEvent can reach onEvent while
        // this screen is open.
        EventBus.getDefault().register(this);
        String filterJson = PreferUtils.getFilterMember(AppContext.mCtx);
        memberFilter = JsonUtils.object(filterJson, MemberFilter.class);
        // A missing or unparsable saved filter comes back null here and is replaced with a fresh
        // MemberFilter. Every later step relies on memberFilter being non-null.
        if (memberFilter == null) {
            memberFilter = new MemberFilter();
        }


        bet_buy_days.initText("\u65b0\u8d2d\u8bfe","\u8d2d\u8bfe\u5f00\u59cb\u65f6\u95f4","\u8d2d\u8bfe\u7ed3\u675f\u65f6\u95f4");
        // Records only whether the option is on. The start and end values are read from the widget
        // later, at save time. Turning it on refills the widget with the previously stored range.
        bet_buy_days.setBtnRangeEditTextClickListener(new BtnRangeDate.IBtnRangeEditTextClickListener() {
            @Override
            public void onClickListener(boolean selected) {
                memberFilter.setFilterBuyForXDays(selected);
                if (selected){
                    bet_buy_days.setCheck(memberFilter.getBuyCourseStart(), memberFilter.getBuyCourseEnd());
                }
            }
        });

        bret_remind_private_class.initText("\u5269\u4f59\u8bfe\u65f6", "\u5269\u4f59\u51e0\u8282\u4ee5\u4e0a", "\u5269\u4f59\u51e0\u8282\u4ee5\u5185");
        // Only the remaining-lessons range allows zero. The remaining-days widget below does not
        // call this.
        bret_remind_private_class.setAllowZero(true);
        bret_remind_private_class.setBtnRangeEditTextClickListener(new BtnRangeEditText.IBtnRangeEditTextClickListener() {
            @Override
            public void onClickListener(boolean selected) {
                memberFilter.setFilterCourseRemain(selected);
                if (selected){
                    bret_remind_private_class.setCheck(memberFilter.getCourseGreaterThanCount(), memberFilter.getCourseRemainCount());
                }
            }
        });

        bret_remind_time_private_class.initText("\u5269\u4f59\u5929\u6570", "\u5269\u4f59\u51e0\u5929\u4ee5\u4e0a", "\u5269\u4f59\u51e0\u5929\u4ee5\u5185");
        bret_remind_time_private_class.setBtnRangeEditTextClickListener(new BtnRangeEditText.IBtnRangeEditTextClickListener() {
            @Override
            public void onClickListener(boolean selected) {
                memberFilter.setFilterCourseRemainDay(selected);
                if (selected){
                    bret_remind_time_private_class.setCheck(memberFilter.getRemainDayStart(), memberFilter.getRemainDayEnd());
                }
            }
        });

        bet_course_days.initText("\u5df2\u4e0a\u8bfe","\u672a\u4e0a\u8bfe","\u51e0\u5929\u5185\u4e0a\u8fc7\u8bfe","\u51e0\u5929\u4ee5\u4e0a\u672a\u4e0a\u8bfe");
        // Type 0 and type 1 are mutually exclusive. Picking one sets its flag, clears the other,
        // and loads that type's stored day count into the input. Deselecting clears both flags.
        // The chosen flag later decides which field the typed number is saved into.
        bet_course_days.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int type, boolean selected) {
                if (selected){
                    if (type==0){
                        memberFilter.setFilterCourseXDays(true);
                        memberFilter.setFilterNoCourseXDays(false);
                        bet_course_days.setEditTextVal(memberFilter.getCourseForXDays());
                    }else {
                        memberFilter.setFilterCourseXDays(false);
                        memberFilter.setFilterNoCourseXDays(true);
                        bet_course_days.setEditTextVal(memberFilter.getNoCourseForXDays());
                    }
                }else {
                    memberFilter.setFilterCourseXDays(false);
                    memberFilter.setFilterNoCourseXDays(false);
                }
            }
        });

        bet_checkin_days.initText("\u7b7e\u5230","\u672a\u7b7e\u5230","\u51e0\u5929\u5185\u7b7e\u5230","\u51e0\u5929\u4ee5\u4e0a\u672a\u7b7e\u5230");
        // Same exclusive-pair pattern as the course widget, applied to the two check-in flags and
        // their stored day counts.
        bet_checkin_days.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int type, boolean selected) {
                if (selected){
                    if (type==0){
                        memberFilter.setFilterCheckInRecent(true);
                        memberFilter.setFilterNoCheckInRecent(false);
                        bet_checkin_days.setEditTextVal(memberFilter.getCheckInRecent());
                    }else {
                        memberFilter.setFilterCheckInRecent(false);
                        memberFilter.setFilterNoCheckInRecent(true);
                        bet_checkin_days.setEditTextVal(memberFilter.getNoCheckInRecent());
                    }
                }else {
                    memberFilter.setFilterCheckInRecent(false);
                    memberFilter.setFilterNoCheckInRecent(false);
                }
            }
        });

        bet_follow_days.initText("\u8ddf\u8fdb","\u672a\u8ddf\u8fdb","\u51e0\u5929\u5185\u8ddf\u8fdb","\u51e0\u5929\u4ee5\u4e0a\u672a\u8ddf\u8fdb");
        // Same exclusive pair for the follow flags. The order of the two setter calls does not
        // matter because both are set on every branch.
        bet_follow_days.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int type, boolean selected) {
                if (selected){
                    if (type==0){
                        memberFilter.setFilterNoFollowedXDays(false);
                        memberFilter.setFilterFollowedXDays(true);
                        bet_follow_days.setEditTextVal(memberFilter.getFollowedForXDays());
                    }else {
                        memberFilter.setFilterNoFollowedXDays(true);
                        memberFilter.setFilterFollowedXDays(false);
                        bet_follow_days.setEditTextVal(memberFilter.getNoFollowedForXDays());
                    }
                }else {
                    memberFilter.setFilterFollowedXDays(false);
                    memberFilter.setFilterNoFollowedXDays(false);
                }
            }
        });


        bet_course_trainee.initText("\u4e0a\u8bfe\u4f1a\u5458","\u975e\u4e0a\u8bfe\u4f1a\u5458");
        // The filter flag follows selected directly. courseTrainee is written only when the option
        // is selected, so deselecting leaves its old value in place while the filter flag is off.
        bet_course_trainee.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int type, boolean selected) {
                memberFilter.setFilterCourseTrainee(selected);
                if (selected){
                    if (type==0){
                        memberFilter.setCourseTrainee(true);
                    }else {
                        memberFilter.setCourseTrainee(false);
                    }
                }
            }
        });


        bet_birthday.initText("\u6700\u8fd1\u751f\u65e5","\u51e0\u5929\u5185\u751f\u65e5",4);
        // A single-choice option: the flag follows selected, and turning it on reloads the stored
        // day count into the input.
        bet_birthday.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int type, boolean selected) {
                memberFilter.setFilterBirthdayForXDays(selected);
                if (selected){
                    bet_birthday.setEditTextVal(memberFilter.getBirthdayForXDays());
                }
            }
        });


        // Starts with no data. loadCenterTag supplies the list through setNewData. Tags are laid
        // out three per row, and nested scrolling is disabled.
        mCenterTagAdapter=new CenterTagAdapter(null);
        rvCenterTag.setLayoutManager(new GridLayoutManager(this, 3));
        rvCenterTag.setHasFixedSize(true);
        rvCenterTag.setNestedScrollingEnabled(false);
        rvCenterTag.setAdapter(mCenterTagAdapter);

        // initUI runs before the tags exist. loadCenterTag calls it again on success so the saved
        // tag can be marked in the grid.
        initUI();
        loadCenterTag();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Styles the screen and title bar. The title bar shows only a right image, which acts as
        // the close button.
        Utils.setWhiteTheme(aty);
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE_ONLY);
        titlebar.setTitle(getString(R.string.filter_condition));
        titlebar.setRightBackground(R.mipmap.ic_cancel_grey);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // Color picks go to selectedColor on this activity.
        cfv_select.setColorSelectCallBack(this);

    }



    /**
     * Shows a progress dialog for the duration of the request. onFinish dismisses it.
     */
    public  void loadCenterTag() {
        showProgressDialog();
        CenterTagRequest.getInstance().loadCenterTag(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                // Parses the response. A non-empty private member tag list becomes the grid data.
                // Otherwise a single placeholder tag is shown. initUI then re-applies the saved
                // filter, including the tag selection, to the refreshed grid.
                super.onSuccess(json);
                loadCenterTag = JsonUtils.object(json, LoadCenterTag.class);
                centerTags.clear();
                if (loadCenterTag.getPrivateMemberTags().size()>0){
                    centerTags=loadCenterTag.getPrivateMemberTags();
                }else {
                    centerTags.add(new CenterTag("\u6682\u65e0"));
                }
                mCenterTagAdapter.setNewData(centerTags);
                initUI();

            }
        });

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Reset clears the filter first, then the widgets. Complete validates and saves.
        switch (v.getId()){
            case R.id.btn_reset:
                memberFilter.reset();
                reset();
                break;
            case  R.id.btn_complete:
                // Each highlighted widget is checked in turn. A non-empty warning hint is shown as
                // a toast and stops the save before anything is persisted. Values copied from
                // widgets checked earlier remain in memberFilter in memory.
                if (bet_buy_days.isHighlight()){
                    if (!TextUtils.isEmpty(bet_buy_days.getWarningHint())){
                        ViewInject.toast(bet_buy_days.getWarningHint());
                        return;
                    }
                    memberFilter.setBuyCourseStart(bet_buy_days.getTvStartVal());
                    memberFilter.setBuyCourseEnd(bet_buy_days.getTvEndVal());
                }

                if (bret_remind_private_class.isHighlight()){
                    if (!TextUtils.isEmpty(bret_remind_private_class.getWarningHint())){
                        ViewInject.toast(bret_remind_private_class.getWarningHint());
                        return;
                    }
                    memberFilter.setCourseGreaterThanCount(bret_remind_private_class.getEditTextStartVal());
                    memberFilter.setCourseRemainCount(bret_remind_private_class.getEditTextEndVal());
                }

                if (bret_remind_time_private_class.isHighlight()){
                    if (!TextUtils.isEmpty(bret_remind_time_private_class.getWarningHint())){
                        ViewInject.toast(bret_remind_time_private_class.getWarningHint());
                        return;
                    }
                    memberFilter.setRemainDayStart(bret_remind_time_private_class.getEditTextStartVal());
                    memberFilter.setRemainDayEnd(bret_remind_time_private_class.getEditTextEndVal());
                }


                if (bet_course_days.isHighlight()){
                    if (!TextUtils.isEmpty(bet_course_days.getWarningHint())){
                        ViewInject.toast(bet_course_days.getWarningHint());
                        return;
                    }
                    // The day count goes to whichever field matches the flag set by the listener.
                    // With the course flag on, a typed 5 becomes courseForXDays=5. Otherwise it
                    // becomes noCourseForXDays=5.
                    if (memberFilter.isFilterCourseXDays()){
                        memberFilter.setCourseForXDays(bet_course_days.getEditTextVal());
                    }else {
                        memberFilter.setNoCourseForXDays(bet_course_days.getEditTextVal());
                    }
                }

                if (bet_checkin_days.isHighlight()){
                    if (!TextUtils.isEmpty(bet_checkin_days.getWarningHint())){
                        ViewInject.toast(bet_checkin_days.getWarningHint());
                        return;
                    }
                    if (memberFilter.isFilterCheckInRecent()){
                        memberFilter.setCheckInRecent(bet_checkin_days.getEditTextVal());
                    }else {
                        memberFilter.setNoCheckInRecent(bet_checkin_days.getEditTextVal());
                    }

                }

                if (bet_follow_days.isHighlight()){
                    if (!TextUtils.isEmpty(bet_follow_days.getWarningHint())){
                        ViewInject.toast(bet_follow_days.getWarningHint());
                        return;
                    }
                    // This check tests the negative flag, so the followed-days field is the else
                    // branch.
                    if (memberFilter.isFilterNoFollowedXDays()){
                        memberFilter.setNoFollowedForXDays(bet_follow_days.getEditTextVal());
                    }else {
                        memberFilter.setFollowedForXDays(bet_follow_days.getEditTextVal());
                    }
                }

                if (bet_birthday.isHighlight()){
                    if (!TextUtils.isEmpty(bet_birthday.getWarningHint())){
                        ViewInject.toast(bet_birthday.getWarningHint());
                        return;
                    }
                    memberFilter.setBirthdayForXDays(bet_birthday.getEditTextVal());
                }



                // The filter is saved before the event is posted, so subscribers that read
                // preferences see the same filter they receive. Then the screen closes.
                PreferUtils.setFilterMember(aty, JsonUtils.toJson(memberFilter));
                EventBus.getDefault().post(new FilterMemberEvent(memberFilter));

                back();


                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.filter_trainee_2);
    }


    /**
     * The color is stored in the filter as soon as it is picked. It is persisted only when
     * complete is tapped.
     */
    @Override
    public void selectedColor(int color) {
        memberFilter.setFlag(color);
    }
}
