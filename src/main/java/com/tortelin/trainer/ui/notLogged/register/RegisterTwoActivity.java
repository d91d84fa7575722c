/*
 * Collects a new trainer's profile on the second registration screen and submits it to the server.
 * initData builds one Trainer with default values and initUI copies it into the rows; each
 * clickable row opens a dialog or picker whose callback updates both the row's text and that same
 * Trainer, so the Trainer is the state all handlers share. The title bar's save button sends it
 * through ServerApiManager, and on success the returned user info is stored, the index screen is
 * started and the activity stack is cleared. Qualification changes come back as a
 * QualificationRefreshEvent, received between the EventBus registration in initData and the
 * unregistration in onDestroy.
 */
package com.tortelin.trainer.ui.notLogged.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.QualificationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.mine.QualificationActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterTwoActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.riv_head)
    private ImageTextView riv_head;
    @BindView(id = R.id.tv_trainer_name)
    private TextView tv_trainer_name;
    @BindView(click = true, id = R.id.rl_gender)
    private RelativeLayout rl_gender;
    @BindView(id = R.id.tv_sex)
    private TextView tv_sex;
    @BindView(id = R.id.tv_desc)
    private TextView tv_desc;
    @BindView(id = R.id.tv_weight)
    private TextView tv_weight;
    @BindView(id = R.id.tv_height)
    private TextView tv_height;
    @BindView(id = R.id.tv_birthday)
    private TextView tv_birthday;
    @BindView(click = true, id = R.id.rl_birthday)
    private RelativeLayout rl_birthday;
    @BindView(click = true, id = R.id.rl_head)
    private RelativeLayout rl_head;
    @BindView(click = true, id = R.id.rl_name)
    private RelativeLayout rl_name;
    @BindView(click = true, id = R.id.rl_desc)
    private RelativeLayout rl_desc;
    @BindView(click = true, id = R.id.rl_height)
    private RelativeLayout rl_height;
    @BindView(click = true, id = R.id.rl_weight)
    private RelativeLayout rl_weight;
    @BindView(click = true, id = R.id.rl_qual)
    private RelativeLayout rl_qual;
    @BindView(id = R.id.rl_picture)
    private LinearLayout rl_picture;

    private boolean isRegister = true;
    /**
     * Profile being edited: created in initData, changed by every dialog callback and by
     * uploadFinish and onEvent, and sent whole by updateInfo.
     */
    private Trainer trainer;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_register_2);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers aty with EventBus so onEvent can receive qualification updates; onDestroy
        // unregisters the same reference, so the two calls must stay paired.
        EventBus.getDefault().register(aty);
        // The 160d and 50d passed here match the starting values of the height and weight pickers
        // in widgetClick; Long.parseLong("0") gives a birthday timestamp of 0.
        trainer = new Trainer("", "", "男", Long.parseLong("0"), "", null, 160d, 50d);
        initUI();
    }

    private void initUI() {
        // The head view takes photo, name and id together, so it is redrawn with the same three
        // values in uploadFinish.
        riv_head.setImage(trainer.getPhoto(), trainer.getName(), trainer.getId());
        tv_trainer_name.setText(trainer.getName());
        tv_sex.setText(trainer.getSexStr());
        tv_desc.setText(trainer.getDescription());
        tv_weight.setText(Utils.valueWithUnit(trainer.getWeight(), getString(R.string.weight_unit)));
        tv_height.setText(Utils.valueWithUnit(trainer.getHeight(), getString(R.string.length_unit)));
        // The yyyy/MM/dd pattern is also used to pre-fill the date dialog, whose result is turned
        // back into a timestamp with Utils.getTimestamp.
        tv_birthday.setText(Utils.timestamp2Str(trainer.getBirthday(), "yyyy/MM/dd"));
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT_ONLY);
        titleBar.setTitle(getTitle().toString());
        titleBar.setRightText(R.string.save);
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving happens only through this button; no other path calls updateInfo.
                updateInfo();
            }
        });
        rl_picture.setVisibility(View.GONE);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.rl_name:
                // Each dialog callback writes the row text and the Trainer field together so the
                // screen and the submitted data stay in step.
                UIHelper.create().getInputDialog(aty, trainer.getName(),
                        getString(R.string.name), getString(R.string.name_hint),
                        false, new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                tv_trainer_name.setText(str);
                                trainer.setName(str);
                            }
                        });
                break;
            case R.id.rl_gender:
                // The picker positions start at 1 while SexEnum indexes start at 0, so one is
                // added when opening and one subtracted in the callback: an index of 0 opens at
                // position 1, and choosing "2" stores Constants.Gender[1].
                UIHelper.create().getStringPicker(aty, 1,
                        SexEnum.toValue(trainer.getSexStr()).getIndex() + 1, Constants.Gender,
                        "", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                trainer.setSexStr(Constants.Gender[Integer.parseInt(str) - 1]);
                                tv_sex.setText(trainer.getSexStr());
                            }
                        });
                break;
            case R.id.rl_desc:
                UIHelper.create().getInputDialog(aty, trainer.getDescription(),
                        getString(R.string.description), getString(R.string.description_hint),
                        false, new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                tv_desc.setText(str);
                                trainer.setDescription(str);
                            }
                        });
                break;
            case R.id.rl_height:
                // When the stored height is null the picker starts from 160 instead.
                UIHelper.create().getNumberPicker2(aty,
                        140, 220, 160,
                        trainer.getHeight() == null ? 160 : trainer.getHeight(),
                        getString(R.string.height), getString(R.string.length_unit),
                        new CallBack() {
                            @Override
                            public void finish(int integer, int decimal) {
                                super.finish(integer, decimal);
                                // The value is rebuilt by joining the two picker parts as text:
                                // integer 172 and decimal 5 give "172.5", which parses to 172.5.
                                String str = integer + "." + decimal;
                                tv_height.setText(str + getString(R.string.length_unit));
                                trainer.setHeight(Double.parseDouble(str));
                            }
                        });
                break;
            case R.id.rl_weight:
                UIHelper.create().getNumberPicker2(aty,
                        30, 150, 50,
                        trainer.getWeight() == null ? 60 : trainer.getWeight(),
                        getString(R.string.weight), getString(R.string.weight_unit),
                        new CallBack() {
                            @Override
                            public void finish(int integer, int decimal) {
                                super.finish(integer, decimal);
                                String str = integer + "." + decimal;
                                tv_weight.setText(str + getString(R.string.weight_unit));
                                trainer.setWeight(Double.parseDouble(str));
                            }
                        });
                break;
            case R.id.rl_birthday:
                // The current birthday is shown in the same yyyy/MM/dd form that the callback
                // converts back with Utils.getTimestamp.
                ViewInject.create().getDateDialog(aty,
                        Utils.timestamp2Str(trainer.getBirthday(), "yyyy/MM/dd"),
                        getResources().getString(R.string.birthday), new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                tv_birthday.setText(str);
                                trainer.setBirthday(Utils.getTimestamp(str));
                            }
                        });
                break;
            case R.id.rl_qual:
                Bundle bundle = new Bundle();
                // The cast needs getQualifications to return an ArrayList or null; any other List
                // type throws ClassCastException here.
                bundle.putStringArrayList("quals", (ArrayList<String>) trainer.getQualifications());
                showActivity(aty, QualificationActivity.class, bundle);
                break;
            case R.id.rl_head:
                // The callback is stored in the inherited permissionCallBack field before
                // requestCamera is called; its finish then opens the photo picker with
                // pickPhoto(0).
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        pickPhoto(0);
                    }
                };
                requestCamera();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void uploadFinish(String photoPath) {
        // Takes the uploaded photo path into the Trainer so it is sent on save, and redraws the
        // head with it.
        trainer.setPhoto(photoPath);
        riv_head.setImage(trainer.getPhoto(), trainer.getName(), trainer.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to dealPickPhoto after the base handling.
        dealPickPhoto(requestCode, resultCode, data, false);
    }

    private void updateInfo() {
        // The name is the only required field; checking it before showProgressDialog means no
        // dialog is left open when it is empty.
        if (StringUtils.isEmpty(trainer.getName())) {
            ViewInject.toastError("请输入姓名");
            return;
        }
        showProgressDialog();
        // The whole Trainer is sent at once, including fields the user never touched, which keep
        // their defaults.
        ServerApiManager.getInstance().updateUserInfo(aty, trainer, false, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // The progress dialog is closed before the error text is shown.
                RegisterTwoActivity.this.dialogDismiss();
                ViewInject.toastError(errorMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body is saved as the user info before leaving, so the index screen
                // can read it.
                PreferUtils.setUserInfo(aty, t);
                RegisterTwoActivity.this.dialogDismiss();
                showActivity(aty, IndexActivity.class);
                // All stacked activities are finished, then this one is finished explicitly as
                // well.
                KJActivityStack.create().finishAllActivity();
                RegisterTwoActivity.this.finish();
            }
        });
    }

    @Subscribe
    public void onEvent(QualificationRefreshEvent event) {
        // Replaces the Trainer's list, so the next qualification row tap passes the updated list
        // on.
        trainer.setQualifications(event.getQuals());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(aty);
    }
}
