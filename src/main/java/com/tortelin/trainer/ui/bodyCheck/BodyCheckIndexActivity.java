/*
 * Hosts the body-check screens in one container and relays photo picking between them and the
 * album and upload flow of the base activity. initData reads the trainee, check id and list from
 * the extras, then loads either the result fragment for that check or the check list as root. A
 * ChoosePhotoEvent records its pos and opens the album. The activity result goes to dealPickPhoto,
 * and uploadFinish posts a ChoosePhotoResultEvent pairing the stored pos with the uploaded URL.
 * EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BaseInbodyBleActivity;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.BodyCheckLight;
import com.tortelin.trainer.event.body.ChoosePhotoEvent;
import com.tortelin.trainer.event.body.ChoosePhotoResultEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckIndexActivity extends BaseInbodyBleActivity {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Slot index kept from the photo request until the upload finishes; a second request before
     * then overwrites it.
     */
    private int pos = 0;

    /**
     * The list is cast to ArrayList, so any other List type throws ClassCastException; a null list
     * leaves the key out, and the receiving side then reads null.
     */
    public static void getNewInstance(Activity context, Trainee trainee, long bodyCheckId,
                                      List<BodyCheckLight> bodyCheckLightList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainee", trainee);
        bundle.putLong("bodyCheckId", bodyCheckId);
        if (bodyCheckLightList != null) {
            bundle.putParcelableArrayList("bodyCheckLightList", (ArrayList<BodyCheckLight>) bodyCheckLightList);
        }
        ((BaseActivity) context).showActivity(context, BodyCheckIndexActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_container);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainee = bundle.getParcelable("trainee");
            bodyCheckId = bundle.getLong("bodyCheckId");
            bodyCheckLightList = bundle.getParcelableArrayList("bodyCheckLightList");
        }
        // getLong yields 0 when the key is absent, so a missing id falls through to the list
        // fragment.
        if (bodyCheckId != 0) {
            loadRootFragment(R.id.fl_container, BodyCheckResultFragmentV2.newInstance(trainee, bodyCheckId, false, true));
        } else {
            loadRootFragment(R.id.fl_container, BodyCheckListFragment.newInstance());
        }
        StatusBarUtil.setColorNoTranslucent(aty, aty.getResources().getColor(R.color.colorPageBg2));
    }

    Trainee trainee;

    private long bodyCheckId = 0;
    private List<BodyCheckLight> bodyCheckLightList;

    @Override
    public void initWidget() {
        super.initWidget();
    }

    /**
     * Every result is passed to dealPickPhoto without calling super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dealPickPhoto(requestCode, resultCode, data, false);
    }

    @Override
    public void uploadFinish(String imageUrl) {
        EventBus.getDefault().post(new ChoosePhotoResultEvent(pos, imageUrl));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the album pick starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoEvent event) {
        pos = event.getPos();
        chooseAlbumPhoto3();
    }
}
