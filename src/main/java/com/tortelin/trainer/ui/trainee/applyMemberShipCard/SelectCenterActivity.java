/*
 * Lets the user choose which centers a membership contract applies to. The centers offered come
 * from the pre-card metadata, narrowed to the card's usable center ids when the card lists any.
 * The chosen ids live in the contract's own centerIds list, which row events and the select-all
 * toggle edit in place. Submit posts the ids on the event bus and closes the screen. The activity
 * registers on the bus in initData and unregisters in onDestroy.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.CentersAdapter;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.preCard.Center;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.event.SelectCenterEvent;
import com.tortelin.trainer.event.SelectCenterEvent2;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @选择门店
 */
public class SelectCenterActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rv_centers)
    private RecyclerView rv_centers;
    @BindView(id = R.id.cb_all)
    private CheckBox cb_all;
    @BindView(id = R.id.rl_all_centers, click = true)
    private RelativeLayout rl_all_centers;
    @BindView(id = R.id.btn_submit, click = true)
    private Button btn_submit;
    /**
     * After initData this is the same list object as the contract's centerIds, so add, remove and
     * clear change the contract directly.
     */
    private List<Long> centerIds = new ArrayList<>();
    CentersAdapter adapter;
    /**
     * Can become the metadata's own centers list when no filtering applies, in which case
     * setSelect marks the metadata's objects.
     */
    private List<Center> centers = new ArrayList<>();
    MembershipCard membershipCard;
    Trainee trainee;
    PreCardMetadata preCardMetadata;

    public static void startActivity(Activity mContext, Trainee trainee, PreCardMetadata preCardMetadata, MembershipCard membershipCard) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("trainee", trainee);
        mBundle.putParcelable("preCardMetadata", preCardMetadata);
        mBundle.putParcelable("membershipCard", membershipCard);
        ((BaseActivity) mContext).showActivity(mContext, SelectCenterActivity.class, mBundle);
    }


    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            trainee = mBundle.getParcelable("trainee");
            preCardMetadata = mBundle.getParcelable("preCardMetadata");
            membershipCard = mBundle.getParcelable("membershipCard");
        }
        // Closes the screen when the metadata has no contract or no centers, before the adapter
        // and centerIds are set up.
        if (preCardMetadata == null || preCardMetadata.getContract() == null || preCardMetadata.getCenters() == null || preCardMetadata.getCenters().size() <= 0) {
            ViewInject.toast("数据错误");
            finish();
            return;
        }
        //从可用门店中过滤掉不在membershipCard中可用门店
        filter();
        adapter = new CentersAdapter(centers);
        rv_centers.setAdapter(adapter);
        rv_centers.setLayoutManager(new LinearLayoutManager(aty));
        // Reuses a selection already stored in the contract, so reopening the screen shows the
        // earlier picks.
        centerIds = preCardMetadata.getContract().getCenterIds();
        if (centerIds == null) {
            centerIds = new ArrayList<>();
            // Stores the new empty list back so that later in-place edits reach the contract.
            preCardMetadata.getContract().setCenterIds(centerIds);
        }
        setAllCenterSelectStatus();
    }

    public void filter() {
        centers.clear();
        // The nested loop keeps the metadata's order and adds each center at most once. Example:
        // centers A(1), B(2), C(3) with usable ids [3, 1] give [A, C].
        if (membershipCard != null && membershipCard.getUsableCenterIds() != null && membershipCard.getUsableCenterIds().size() != 0) {
            for (Center center : preCardMetadata.getCenters()) {
                for (Long centerId : membershipCard.getUsableCenterIds()) {
                    if (centerId.equals(center.getId())) {
                        centers.add(center);
                        break;
                    }
                }
            }
        } else {
            // Assigns the list rather than copying it, so centers and the metadata share one list.
            centers = preCardMetadata.getCenters();
        }
    }

    /**
     * Collects the ids of every center offered here; select-all uses them to fill the selection.
     */
    public List<Long> getCenterIds() {
        List<Long> data = new ArrayList<>();
        for (Center center : centers) {
            data.add(center.getId());
        }
        return data;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectCenterEvent event) {
        if (event.isAdd()) {
            centerIds.add(event.getCenter().getId());
            // Select-all turns on only when the number of chosen ids equals the number offered.
            // For example, with three centers the third add checks it.
            if (centerIds.size() == centers.size()) {
                cb_all.setChecked(true);
            }
        } else {
            // Passing a Long makes this remove(Object), so the id value is removed, not the item
            // at that index.
            centerIds.remove(event.getCenter().getId());
            // Any removal means not every center is chosen.
            cb_all.setChecked(false);
        }
        // Sets the same list object again; the contract already holds the change.
        preCardMetadata.getContract().setCenterIds(centerIds);
    }

    /**
     * Brings each center's select flag and the select-all box in line with centerIds, then gives
     * the centers to the adapter.
     */
    public void setAllCenterSelectStatus() {
        if (centerIds == null) {
            return;
        }
        // An empty selection clears every flag and leaves the checkbox as it is.
        if (centerIds.size() == 0) {
            for (Center center : centers) {
                center.setSelect(false);
            }
        } else if (centerIds.size() == centers.size()) {
            cb_all.setChecked(true);
            for (Center center : centers) {
                center.setSelect(true);
            }
        } else {
            // A partial selection clears every flag, then marks each center whose id is in
            // centerIds; ids not offered here match nothing.
            for (Center center : centers) {
                center.setSelect(false);
            }
            for (Long centerId : centerIds) {
                for (Center item : centers) {
                    if (centerId.equals(item.getId())) {
                        item.setSelect(true);
                        break;
                    }
                }
            }
        }
        adapter.setNewData(centers);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting needs at least one chosen center.
                if (centerIds == null || centerIds.size() <= 0) {
                    ViewInject.toast("请选择可用门店");
                    return;
                }

                // Subscribers receive the same list object that the contract holds.
                EventBus.getDefault().post(new SelectCenterEvent2(centerIds));
                finish();
                break;
            case R.id.rl_all_centers:
                // The box is flipped first, and its new state decides whether the list is filled
                // or emptied.
                cb_all.setChecked(!cb_all.isChecked());
                if (cb_all.isChecked()) {
                    // Clearing before adding keeps ids from being doubled.
                    centerIds.clear();
                    centerIds.addAll(getCenterIds());
                } else {
                    centerIds.clear();
                }
                setAllCenterSelectStatus();
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apply_membership_centers);
    }


}
