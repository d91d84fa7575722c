/*
 * Shows a searchable list of membership cards and passes the chosen card on. The cards come either
 * as a parcelable list in the launch bundle or, when a non-zero course id is given, from a server
 * request whose result replaces that list. Typing in the search box filters the current list by
 * name. On a click, the card goes to the static callBack if one is set. Otherwise the matching
 * card from the bundle's preCardMetadata is stored under "card" and the next application step is
 * started.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.MembershipCardAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @名称: 选择会员卡
 */
public class SelectCardActivity extends BaseActivity {
    /**
     * The full list that searching filters from; it is replaced as a whole when the server list
     * arrives.
     */
    List<MembershipCard> membershipCards = new ArrayList<>();
    MembershipCardAdapter mMembershipCardAdapter;
    @BindView(R.id.edt)
    ClearEditText edt;
    @BindView(R.id.el)
    EmptyLayout el;
    /**
     * Static, so a caller sets it before launching this screen; it stays set until onDestroy nulls
     * it.
     */
    public static CallBack callBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays 0 when the bundle has no course id, and 0 means no server request is made.
     */
    long courseId;

    @Override
    public void setRootView() {
        setContentView(R.layout.select_membership_card);
        ButterKnife.bind(this);
    }

    public static void getNewInstance(Activity mContext, List<MembershipCard> membershipCards) {
        Bundle mBundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        mBundle.putParcelableArrayList("membershipCards", (ArrayList<? extends Parcelable>) membershipCards);
        ((BaseActivity) mContext).showActivity(mContext, SelectCardActivity.class, mBundle);
    }

    public static void getNewInstance(Activity mContext, Long courseId) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("courseId", courseId);
        ((BaseActivity) mContext).showActivity(mContext, SelectCardActivity.class, mBundle);
    }

    public static void getNewInstance(Activity mContext, Bundle mBundle) {
        ((BaseActivity) mContext).showActivity(mContext, SelectCardActivity.class, mBundle);
    }

    private void getData() {
        TrainingTrainerRequest.getInstance().getCourseMembershipCards(aty, courseId, true, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Refreshes the empty layout from whatever data the adapter now holds.
                setNoDataUI(el, "", "", mMembershipCardAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Parses the response as a JSON array of cards; it also becomes the base list for
                // searching, so later filters work on server data.
                membershipCards = JsonUtils.arrayListObject(t, new TypeToken<List<MembershipCard>>() {
                }.getType());
                mMembershipCardAdapter.setNewData(membershipCards);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);

    }

    @Override
    public void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        // Each launch variant puts only one of these keys, so the other reads back as null or 0.
        if (mBundle != null) {
            membershipCards = mBundle.getParcelableArrayList("membershipCards");
            courseId = mBundle.getLong("courseId", 0);
        }
        if (AppContext.isTraining) {
            edt.setHint("搜索培训卡名称");
        }
        // The course-id and plain-bundle launches pass no card list, so this gives the adapter and
        // sort a non-null list.
        if (membershipCards == null) {
            membershipCards = new ArrayList<>();
        }
        mMembershipCardAdapter = new MembershipCardAdapter(membershipCards);
        mMembershipCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack == null) {
                    // Without a callback, the card is looked up in the launch bundle's
                    // preCardMetadata, and that same bundle is forwarded to step two.
                    PreCardMetadata preCardMetadata = mBundle.getParcelable("preCardMetadata");
                    // Removing first means a card left from an earlier click is not forwarded if
                    // no id matches this time.
                    mBundle.remove("card");
                    for (MembershipCard card : preCardMetadata.getCards()) {
                        // Matching by id forwards the metadata's own card object rather than the
                        // adapter's item.
                        if (card.getId().equals(mMembershipCardAdapter.getData().get(position).getId())) {
                            mBundle.putParcelable("card", card);
                            break;
                        }
                    }
                    ApplyMemberShipCardStepTwoActivity.startActivity(aty, mBundle);
                } else {

                    // Callback mode returns the adapter's item at this position and closes the
                    // screen.
                    callBack.selectCard(mMembershipCardAdapter.getData().get(position));
                    finish();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mMembershipCardAdapter);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again on every edit, so clearing the box restores the full list.
                sort();
            }
        });

        // Without a course id the bundle list is shown as it is, and only the empty state needs
        // setting.
        if (courseId != 0) {
            getData();
        } else {
            setNoDataUI(el, "", "", mMembershipCardAdapter.getData());
        }
    }

    /**
     * Builds a new list so membershipCards itself is never trimmed; String.contains makes the
     * match case-sensitive. Example: with cards "Gold" and "Silver", typing "ol" keeps only
     * "Gold".
     */
    private void sort() {
        List<MembershipCard> list = new ArrayList<>();
        if (TextUtils.isEmpty(edt.getText().toString())) {
            list.addAll(membershipCards);
        } else {
            for (MembershipCard item : membershipCards) {
                if (item.getName().contains(edt.getText().toString())) {
                    list.add(item);
                }
            }
        }
        mMembershipCardAdapter.setNewData(list);
        setNoDataUI(el, "", "", mMembershipCardAdapter.getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callBack = null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
