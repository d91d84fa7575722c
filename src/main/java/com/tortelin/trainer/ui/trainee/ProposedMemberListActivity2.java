/*
 * Full-screen host that places a single ProposedMembersFragment2 into the R.id.fl container and
 * hides its own title bar. initData first looks up the fragment by tag, so when the activity is
 * recreated and the FragmentManager has already restored the fragment, no second copy is added.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.fragment.proposedMembers.ProposedMembersFragment2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class ProposedMemberListActivity2 extends BaseActivity {


    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.fl)
    private FrameLayout fl;

    ProposedMembersFragment2 proposedMembersFragment2;
    FragmentManager fm;

    /**
     * The two launchers put different extras in the bundle: a parcelable filter here, an int click
     * type in startActivity; this activity itself reads neither.
     */
    public static void getNewInstance(Activity activity, ProposedMemberFilter filter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("proposedMemberFilter", filter);
        ((BaseActivity) activity).showActivity(activity, ProposedMemberListActivity2.class, bundle);
    }

    public static void startActivity(Activity aty, int pType) {
        Bundle params = new Bundle();
        params.putInt("clickType", pType);
        ((BaseActivity) aty).showActivity(aty, ProposedMemberListActivity2.class, params);
    }
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        fm = getSupportFragmentManager();
        proposedMembersFragment2 = (ProposedMembersFragment2) fm.findFragmentByTag("proposedMemberFragmentTag");
        if (proposedMembersFragment2 == null) {
        proposedMembersFragment2= new ProposedMembersFragment2();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl, proposedMembersFragment2, "proposedMemberFragmentTag");
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the add being lost if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Hidden so that only the fragment's content shows.
        titlebar.setVisibility(View.GONE);
    }

}
