/*
 * Hosts a TraineeFragment2 inside the R.id.fl container, with the title bar hidden. The two static
 * launchers start this activity with either a MemberFilter parcelable under "memberFilter" or an
 * int under "clickType". Nothing in this activity reads those extras. The fragment is looked up by
 * tag first, so a restored instance is reused instead of added a second time.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class TraineeListActivity2 extends BaseActivity {
    public static void getNewInstance(Activity context, MemberFilter memberFilter) {
        Bundle b = new Bundle();
        b.putParcelable("memberFilter", memberFilter);
        ((BaseActivity) context).showActivity(context, TraineeListActivity2.class, b);
    }


    public static void startActivity(Activity aty, int clickType) {
        Bundle b = new Bundle();
        b.putInt("clickType", clickType);
        ((BaseActivity) aty).showActivity(aty, TraineeListActivity2.class, b);
    }

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.fl)
    private FrameLayout fl;

    TraineeFragment2 traineeFragment2;
    FragmentManager fm;
    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);

        fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment under this tag.
        // Adding a new one unconditionally would stack two copies in the container.
        traineeFragment2 = (TraineeFragment2) fm.findFragmentByTag("traineeFragmentTag");
        if (traineeFragment2 == null) {
            traineeFragment2 = new TraineeFragment2();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl, traineeFragment2, "traineeFragmentTag");
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that this transaction may not be restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The layout's own title bar is hidden, which leaves the fragment as the screen's only
        // visible content.
        titlebar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_fragment);
    }
}
