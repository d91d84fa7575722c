/*
 * Shows the profile of a trainee who is already on record and lets the trainer either add that
 * trainee or open the trainee's detail page. A caller passes an AddTrainee through getNewInstance
 * under the "addTrainee" key. initData reads it back, and initUI fills the labels from it. The
 * confirm click branches on isHisTrainer: false sends an add request by trainee id, and true goes
 * straight to the detail page. After a successful add, the trainee is saved as recent, the detail
 * page opens, AddTraineeActivity.instance and this screen both close, and a
 * TraineeListRefreshEvent is posted on the default EventBus.
 */
package com.tortelin.trainer.ui.addTrainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.AddTrainee;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;

import org.greenrobot.eventbus.EventBus;

public class TraineeExistActivity extends BaseActivity {
    @BindView(id = R.id.tv_name)
    TextView tv_name;
    @BindView(id = R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(id = R.id.tv_gender)
    TextView tv_gender;
    @BindView(id = R.id.tv_telephone)
    TextView tv_telephone;
    @BindView(id = R.id.btn_confirm, click = true)
    Button btn_confirm;
    @BindView(id = R.id.riv_head)
    ImageTextView riv_head;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rl_hint)
    RelativeLayout rl_hint;
    @BindView(id = R.id.tv_hint)
    TextView tv_hint;

    @Override
    public void initData() {
        super.initData();
        // Without extras, addTrainee stays null, and initUI leaves every view as the layout
        // defines it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addTrainee = bundle.getParcelable("addTrainee");
        }

        // initUI writes to the bound views, so they must already be set by the time initData runs.
        initUI();
    }

    /**
     * Set once from the launching intent. goToTraineeDetail and the success callback read it
     * without a null check. They are reached only through widgetClick, which has already checked
     * this field and its trainee.
     */
    AddTrainee addTrainee;

    private void initUI() {
        if (addTrainee != null && addTrainee.getTrainee() != null) {
            // A trainee not yet under this trainer gets the already-in-club hint and the
            // add-and-view label. A trainee already under this trainer only gets the view-info
            // label, so tv_hint keeps its layout text.
            if (!addTrainee.isHisTrainer()) {
                tv_hint.setText("该会员已存在俱乐部");
                btn_confirm.setText(getString(R.string.add_and_see_info));
            } else {
                btn_confirm.setText(getString(R.string.see_trainee_info));
            }
            riv_head.setImage(addTrainee.getTrainee().getPhoto(), addTrainee.getTrainee().getName(), addTrainee.getTrainee().getId());
            tv_name.setText("姓名: " + addTrainee.getTrainee().getDisplayName());
            // A null birthday prints a dash placeholder. Otherwise the timestamp is formatted with
            // the yyyy-MM-dd pattern.
            if (addTrainee.getTrainee().getBirthday() == null) {
                tv_birthday.setText("生日: --");
            } else {
                tv_birthday.setText("生日: " + Utils.timestamp2Str(addTrainee.getTrainee().getBirthday() == null ? 0 : addTrainee.getTrainee().getBirthday(), "yyyy-MM-dd"));
            }
            tv_gender.setText("性别: " + addTrainee.getTrainee().getSexStr());
            tv_telephone.setText("电话: " + addTrainee.getTrainee().getPhone());
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        // The left title button only closes this screen and returns to whatever launched it.
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_trainee_3);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.btn_confirm) {
            if (addTrainee != null && addTrainee.getTrainee() != null) {
                // Branching again on isHisTrainer keeps the button's action in step with the label
                // initUI chose.
                if (!addTrainee.isHisTrainer()) {
                    addTrainee(addTrainee.getTrainee().getId());
                } else {
                    goToTraineeDetail();
                }
            }
        }
    }

    /**
     * Sends the add request for an existing trainee id. A failure shows the server message as an
     * error toast and leaves the screen open.
     */
    private void addTrainee(long id) {
        ServerApiManager.getInstance().addTraineeById(aty, id, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Saving the recent-trainee entry, with a pinyin key built from the name and the
                // Flag_New marker, is wrapped in a try block. Any exception from it still lets
                // navigation and the refresh event happen.
                try {
                    Utils.saveRecentTrainee(aty, addTrainee.getTrainee().getId(), addTrainee.getTrainee().getName(), addTrainee.getTrainee().getPhoto(), Cn2Spell.getPinYin(addTrainee.getTrainee().getName()), addTrainee.getTrainee().getPhone(), TraineeFragment2.Flag_New, 0);
                } catch (Exception e) {
                }
                goToTraineeDetail();

                // Posted after the detail page has been started, so subscribers on the default
                // EventBus learn that a trainee was added.
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            }
        });
    }

    /**
     * 跳转到会员详情
     */
    private void goToTraineeDetail() {
        TraineeDetailActivity2.startActivity(aty, addTrainee.getTrainee().getId(), addTrainee.getTrainee().getName());
        // Finishing the static AddTraineeActivity instance as well as this screen means leaving
        // the detail page does not return to either add screen. The null check covers the case
        // where that screen is already gone.
        if (AddTraineeActivity.instance != null) {
            AddTraineeActivity.instance.finish();
        }
        finish();
    }

    /**
     * context must be a BaseActivity because it is cast to one. The bundle key here must match the
     * one initData reads.
     */
    public static void getNewInstance(Activity context, AddTrainee addTrainee) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("addTrainee", addTrainee);
        ((BaseActivity) context).showActivity(context, TraineeExistActivity.class, bundle);
    }
}
