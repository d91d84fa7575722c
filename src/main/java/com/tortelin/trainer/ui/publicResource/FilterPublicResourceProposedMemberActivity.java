/*
 * Lets the user edit a TrainerProposedMemberSearch filter and send it back to the screen that
 * opened this one. The search object comes in through the intent extras, and initUI copies its
 * state into the toggle, range and text widgets. Each widget listener writes the user's choice
 * straight back into that same object. On completion the day inputs are checked and copied in, the
 * object is posted as a FilterPublicResourceProposedMemberEvent on the default EventBus, and the
 * screen closes. The card picker fetches public-resource metadata once, caches the card names, and
 * restyles the card chip with setCard.
 */
package com.tortelin.trainer.ui.publicResource;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.groupCourse.MembershipCardLight;
import com.tortelin.trainer.domain.publicResource.PublicResourcesMetaData;
import com.tortelin.trainer.domain.publicResource.TrainerProposedMemberSearch;
import com.tortelin.trainer.event.publicResource.FilterPublicResourceProposedMemberEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.PublicResourceRequest;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterPublicResourceProposedMemberActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(click = true, id = R.id.btn_reset)
    private Button btn_reset;
    @BindView(id = R.id.bet_tried)
    private BtnEditText bet_tried;
    @BindView(id = R.id.bret_join_date)
    private BtnRangeEditText bret_join_date;
    @BindView(id = R.id.bet_remind_date)
    private BtnEditText bet_remind_date;
    @BindView(id = R.id.bet_trainee_status)
    private BtnEditText bet_trainee_status;
    @BindView(id = R.id.tv_card)
    private TextView tv_card;
    @BindView(id = R.id.edt_search_name)
    private EditText edt_search_name;
    @BindView(click = true,id = R.id.ll_card)
    private LinearLayout ll_card;
    @BindView(click = true, id = R.id.btn_complete)
    private Button btn_complete;
    /**
     * The single mutable filter state that every listener and initUI share; this default instance
     * is used only when the activity is started without extras.
     */
    TrainerProposedMemberSearch trainerProposedMemberSearch = new TrainerProposedMemberSearch();
    /**
     * Stays null until the first successful metadata response, then acts as a cache so getMetaData
     * skips the network request on later taps.
     */
    PublicResourcesMetaData publicResourcesMetaData;
    /**
     * Card names in the same order as publicResourcesMetaData.getCards(), so a dialog position
     * maps to the card at that index in both lists.
     */
    List<String> cards = new ArrayList<>();

    /**
     * Stores the search under the key that initData reads; the cast means the caller must be a
     * BaseActivity.
     */
    public static void getInstance(Activity activity, TrainerProposedMemberSearch trainerProposedMemberSearch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainerProposedMemberSearch", trainerProposedMemberSearch);
        ((BaseActivity) activity).showActivity(activity, FilterPublicResourceProposedMemberActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the default instance, so the edits below act on the caller's search object.
            trainerProposedMemberSearch = bundle.getParcelable("trainerProposedMemberSearch");
        }
        bet_trainee_status.initText("有效会员", "失效会员");
        bet_trainee_status.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int position, boolean isHighlight) {
                // The highlight decides whether this filter applies at all; the chosen value is
                // written only while highlighted. For example, tapping position 1 sets the filter
                // flag to true and activeSubMember to false, while un-highlighting clears only the
                // flag.
                trainerProposedMemberSearch.setFilterActiveSubMember(isHighlight);
                if (isHighlight) {
                    if (position == 0) {
                        trainerProposedMemberSearch.setActiveSubMember(true);
                    } else {
                        trainerProposedMemberSearch.setActiveSubMember(false);
                    }
                }
            }
        });

        bet_tried.initText("已体验", "未体验");
        bet_tried.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {

            @Override
            public void onClickListener(int position, boolean isHighlight) {
                // Same pattern as the status toggle: the flag follows the highlight and position 0
                // means hasTried is true.
                trainerProposedMemberSearch.setFilterTried(isHighlight);
                if (isHighlight) {
                    if (position == 0) {
                        trainerProposedMemberSearch.setHasTried(true);
                    } else {
                        trainerProposedMemberSearch.setHasTried(false);
                    }
                }
            }
        });

        bet_remind_date.initText("剩余天数", "过期天数", "几天以内", "几天以内");
        bet_remind_date.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {

            @Override
            public void onClickListener(int position, boolean isHighlight) {
                // Both flags first follow the highlight; when highlighted, exactly one is then
                // switched on. Position 0 selects remaining-day mode and any other position
                // selects overdue mode, e.g. position 1 gives remainDay false and overdue true.
                // The edit field is then loaded with the stored value for that mode.
                trainerProposedMemberSearch.setFilterRemainDay(isHighlight);
                trainerProposedMemberSearch.setFilterOverdueDays(isHighlight);
                if (isHighlight) {
                    if (position == 0) {
                        trainerProposedMemberSearch.setFilterRemainDay(true);
                        trainerProposedMemberSearch.setFilterOverdueDays(false);
                        bet_remind_date.setEditTextVal(trainerProposedMemberSearch.getRemainDayEnd());
                    } else {
                        trainerProposedMemberSearch.setFilterRemainDay(false);
                        trainerProposedMemberSearch.setFilterOverdueDays(true);
                        bet_remind_date.setEditTextVal(trainerProposedMemberSearch.getOverdueDays());

                    }
                }
            }
        });

        bret_join_date.initText("入会时间", "几天以上", "几天内");
        bret_join_date.setBtnRangeEditTextClickListener(new BtnRangeEditText.IBtnRangeEditTextClickListener() {

            @Override
            public void onClickListener(boolean isHighlight) {
                // Highlighting refills the range inputs with the stored start and end day counts.
                trainerProposedMemberSearch.setFilterJoinedDays(isHighlight);
                if (isHighlight) {
                    bret_join_date.setCheck(trainerProposedMemberSearch.getStartJoinedForXDays(),
                            trainerProposedMemberSearch.getEndJoinedForXDays());
                }
            }
        });
        // Runs after the search object is loaded and the labels and listeners are set, so the
        // widgets show the incoming filter state.
        initUI();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE_ONLY);
        titlebar.setTitle(getString(R.string.filter_condition));
        // The right-hand image is the only title-bar control, and it closes the screen through
        // back().
        titlebar.setRightBackground(R.mipmap.ic_cancel_grey);
        titlebar.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
    private void back() {
        // Plays the custom slide animation instead of the default one.
        this.onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key also goes through back() so the same animation is used.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.filter_public_resouce_proposed_member);
    }

    /**
     * Mirrors the search object into the widgets; the first argument of setCheck is the option
     * index. If both day flags are set, the overdue call runs last.
     */
    private void initUI() {
        if (trainerProposedMemberSearch.isFilterTried()) {
            if (trainerProposedMemberSearch.isHasTried()) {
                bet_tried.setCheck(0, 0);
            } else {
                bet_tried.setCheck(1, 0);
            }
        }
        if (trainerProposedMemberSearch.isFilterActiveSubMember()) {
            if (trainerProposedMemberSearch.isActiveSubMember()) {
                bet_trainee_status.setCheck(0, 0);
            } else {
                bet_trainee_status.setCheck(1, 0);
            }
        }
        if (trainerProposedMemberSearch.isFilterJoinedDays()) {
            bret_join_date.setCheck(trainerProposedMemberSearch.getStartJoinedForXDays(),
                    trainerProposedMemberSearch.getEndJoinedForXDays());
        }
        if (trainerProposedMemberSearch.isFilterRemainDay()) {
            bet_remind_date.setCheck(0, trainerProposedMemberSearch.getRemainDayEnd());
        }
        if (trainerProposedMemberSearch.isFilterOverdueDays()) {
            bet_remind_date.setCheck(1, trainerProposedMemberSearch.getOverdueDays());
        }
        // The name box is restored from the stored keyword.
        edt_search_name.setText(trainerProposedMemberSearch.getKeyword());
        setCard();
    }

    /**
     * Clears only the widgets; widgetClick resets the search object first. setCard then styles the
     * chip from whatever card name the object holds after that.
     */
    private void reset(){
        bet_tried.reset();
        bret_join_date.reset();
        bet_remind_date.reset();
        bet_trainee_status.reset();
        tv_card.setText("");
        edt_search_name.setText("");
        setCard();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_reset:
                trainerProposedMemberSearch.reset();
                reset();
                break;
            case R.id.ll_card:
                getMetaData();

                break;
            case R.id.btn_complete:
                // The keyword is saved before validation, so it stays in the object even if a
                // warning below stops the submit.
                trainerProposedMemberSearch.setKeyword(edt_search_name.getText().toString());
                if (bet_remind_date.isHighlight()) {
                    // A non-empty warning hint means the day input is invalid; the hint is shown
                    // and nothing is posted, so the screen stays open.
                    if (!TextUtils.isEmpty(bet_remind_date.getWarningHint())) {
                        ViewInject.toast(bet_remind_date.getWarningHint());
                        return;
                    }
                    // The mode flag set by the remind-date listener decides which field receives
                    // the typed value.
                    if (trainerProposedMemberSearch.isFilterRemainDay()) {
                        trainerProposedMemberSearch.setRemainDayEnd(bet_remind_date.getEditTextVal());
                    } else {
                        trainerProposedMemberSearch.setOverdueDays(bet_remind_date.getEditTextVal());
                    }
                }
                // Join-date bounds are copied only while the range filter is highlighted and its
                // input passes the warning check.
                if (bret_join_date.isHighlight()) {
                    if (!TextUtils.isEmpty(bret_join_date.getWarningHint())) {
                        ViewInject.toast(bret_join_date.getWarningHint());
                        return;
                    }
                    trainerProposedMemberSearch.setStartJoinedForXDays(bret_join_date.getEditTextStartVal());
                    trainerProposedMemberSearch.setEndJoinedForXDays(bret_join_date.getEditTextEndVal());
                }

                // Posts the edited search object itself, then closes with the slide animation.
                EventBus.getDefault().post(new FilterPublicResourceProposedMemberEvent(trainerProposedMemberSearch));
                back();
                break;
        }

    }
    private void getMetaData() {
        // With cached metadata, the card list is shown immediately without a request.
        if (publicResourcesMetaData != null) {
            chooseCard();
            return;
        }
        PublicResourceRequest.getInstance().getPublicResourcesMeta(aty,false, true, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // Drops the response if the activity is already closing, so no dialog opens on a
                // screen that is going away.
                if (isFinishing()) {
                    return;
                }

                publicResourcesMetaData = JsonUtils.object(t, PublicResourcesMetaData.class);
                // Names are appended in response order to keep the dialog index aligned with
                // getCards().
                for (MembershipCardLight membershipCardLight : publicResourcesMetaData.getCards()) {
                    cards.add(membershipCardLight.getName());
                }

                chooseCard();

            }

        });

    }
    private void chooseCard() {

        // The dialog has an empty title; which is used as the index into both the name list and
        // getCards().
        UIHelper.create().itemDialog(aty, "",
                cards.toArray(new String[cards.size()])
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_card.setText(publicResourcesMetaData.getCards().get(which).getName());
                        trainerProposedMemberSearch.setCardId(publicResourcesMetaData.getCards().get(which).getId());
                        // The card name is read back from the TextView that was just set, so it
                        // matches what is displayed.
                        trainerProposedMemberSearch.setCardName(tv_card.getText().toString());
                        setCard();
                    }
                });
    }

    /**
     * An empty card name gives a grey-filled chip with 14dp corners and muted text. Otherwise the
     * chip is white with a 1dp primary-colour border and primary-colour text.
     */
    private void setCard(){
        if (TextUtils.isEmpty(trainerProposedMemberSearch.getCardName())){
            tv_card.setText("");
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 14))
                    .setSolidColor(getResources().getColor(R.color.colorLine5))
                    .build();
            ll_card.setBackground(drawable);
            tv_card.setTextColor(getResources().getColor(R.color.colorFont6));
        }else{
            tv_card.setText(trainerProposedMemberSearch.getCardName());
            tv_card.setTextColor(getResources().getColor(R.color.colorPrimary));
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 14))
                    .setSolidColor(getResources().getColor(R.color.colorWhite))
                    .setStrokeWidth(DensityUtils.dip2px(aty,1))
                    .setStrokeColor(getResources().getColor(R.color.colorPrimary))
                    .build();
            ll_card.setBackground(drawable);
        }
    }
}
