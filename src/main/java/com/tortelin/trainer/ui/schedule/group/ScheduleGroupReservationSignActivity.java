/*
 * Shows a sign-in code for one course instance, fetched from the server by its id, above a
 * five-column grid of the trainees handed in by the caller. getNewInstance packs the id and
 * trainee list into the launch extras. initData registers for EventBus events, reads those extras
 * and requests the code, while initWidget builds the grid from the list getExtras stored. A failed
 * request leaves the empty layout in its error state, and tapping it retries through mHandler. A
 * ReservationSignSuccessEvent opens the success page, finishes this screen and posts a
 * CourseReservationRefreshEvent.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageForMemberGroupClassSignAdapter;
import com.tortelin.trainer.domain.course.CourseReservationSign;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignSuccessActivity;
import com.tortelin.trainer.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class ScheduleGroupReservationSignActivity extends BaseActivity {
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.tv_code)
    private TextView tv_code;

    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;

    @BindView(click = true, id = R.id.tv_cancel)
    private TextView tv_cancel;

    /**
     * Last response parsed by getData; only its code is shown here.
     */
    CourseReservationSign courseReservationSign;

    /**
     * Read from the extras under "courseInstanceId"; stays 0 if the activity was started without
     * extras.
     */
    long courseInstanceId;
    /**
     * Stays null when no extras were given, and is passed as-is to the grid adapter in initWidget.
     */
    List<LightTraineeWithReservation> trainees;
    ImageForMemberGroupClassSignAdapter imageForMemberAdapter;

    @BindView(id = R.id.rv_member)
    RecyclerView mRecyclerView;


    /**
     * Created on the thread that builds the activity, so a retry message is handled there: it
     * switches the empty layout to loading before requesting the code again.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    };

    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    /**
     * Every call issues a fresh request. On success the parsed code replaces the text and the
     * empty layout is hidden. On failure the server message is toasted and the error state stays
     * tappable for a retry.
     */
    private void getData() {
        GroupClassRequest.getInstance().qrCode(aty, courseInstanceId, new HttpCallBack() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ViewInject.toastError(s);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseReservationSign = JsonUtils.object(t, CourseReservationSign.class);
                tv_code.setText(courseReservationSign.getCode());
                mEmptyLayout.dismiss();
            }
        });
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseInstanceId = bundle.getLong("courseInstanceId");
            trainees = bundle.getParcelableArrayList("trainees");
        }
    }

    /**
     * The caller must be a BaseActivity and trainees must be an ArrayList, otherwise the casts
     * throw ClassCastException.
     */
    public static void getNewInstance(Activity activity, long courseInstanceId, List<LightTraineeWithReservation> trainees) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseInstanceId", courseInstanceId);
        bundle.putParcelableArrayList("trainees", (ArrayList) trainees);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupReservationSignActivity.class, bundle);
    }


    /**
     * Finishing after opening the success page takes this screen out of the back stack.
     */
    private void showActivity() {
        showActivity(aty, ScheduleReservationSignSuccessActivity.class);
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        getExtras();
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Depends on getExtras having filled trainees; with no extras the adapter gets null.
        imageForMemberAdapter = new ImageForMemberGroupClassSignAdapter(trainees);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(imageForMemberAdapter);
        startMqttService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with startMqttService in initWidget, and the unregister pairs with the register in
        // initData so no events reach a destroyed activity.
        stopMqttService();
    }

    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        showActivity();
        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit as the cancel button, including the push_up_*_2
        // transition.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_group_sign);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The empty layout is bound with click = true, so taps on it in the error state land
            // here as retries.
            case R.id.emptyLayout:
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_cancel:
                back();
                break;
        }
    }
}
