/*
 * Screen that both creates a new contact linked to a trainee and edits or deletes an existing one,
 * depending on whether a TraineeRelationLinker arrives in the launch extras. initData fills the
 * views from that linker or from defaults, and each later edit in onViewClicked writes to the same
 * traineeRelationLinker object and its matching TextView together. Entering a phone number
 * triggers searchPhone, whose result either fills and locks the name and gender rows or clears and
 * unlocks them; the rows' alpha doubles as the lock flag that the name and gender clicks check.
 * Save validates the linker and posts the whole of it through add, delete removes it by linker id,
 * and both close the screen on success.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.emergencyContact.TraineeRelationLinker;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.EmergencyContactRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.google.common.reflect.TypeToken;

import java.util.List;

//紧急联系人增加或修改
public class EmergencyContactAddActivity extends BaseActivity {


    /**
     * These views are assigned by the binding class before initData runs; rlName and rlGender are
     * also read for their alpha as an edit lock.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * The single model this screen edits; after initData it is never null, being either the
     * passed-in contact or a fresh default.
     */
    TraineeRelationLinker traineeRelationLinker;
    /**
     * Picker labels for relation types: positions 1 to 3 equal relationSubType 1 to 3, while
     * position 4 stands for subtype 99, as handled in the rl_relation case.
     */
    String[] relationStrs = {"家长", "子女", "夫妻", "其他"};
    /**
     * Loaded from resources in initData and indexed by the sex value, so the gender picker and
     * tvSex share one mapping.
     */
    String[] gender;
    /**
     * Stays 0 when no extras are passed; add and delete send it with each request.
     */
    long traineeId;

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setTitle("联系人");
        // The back arrow simply closes the screen; edits held only in traineeRelationLinker are
        // not saved.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            //传入了联系人数据
            traineeRelationLinker = bundle.getParcelable("traineeRelationLinker");
            traineeId = bundle.getLong("traineeId");
        }
        if (traineeRelationLinker != null) {
            tvName.setText(traineeRelationLinker.getLinkerName());
            tvPhone.setText(traineeRelationLinker.getPhone());
            tvRelation.setText(traineeRelationLinker.getRelationSubTypeStr());
            tvSex.setText(SexEnum.getString(traineeRelationLinker.getSex()));
            if (traineeRelationLinker.isEmergencyContact()) {
                ivCheck.setImageResource(R.mipmap.ic_checkbox_true);
            } else {
                ivCheck.setImageResource(R.mipmap.ic_checkbox_false);
            }
            // Delete is offered only for a contact that was passed in, since a new one has nothing
            // to remove yet.
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            //没有传入联系人数据
            traineeRelationLinker = new TraineeRelationLinker();
            // Defaults are relation subtype 1 with its label relationStrs[0], and male; name and
            // phone stay empty, so save rejects the contact until both are entered.
            traineeRelationLinker.setRelationSubType(1);
            traineeRelationLinker.setRelationSubTypeStr(relationStrs[1 - 1]);
            traineeRelationLinker.setSex(SexEnum.Man.getIndex());
            tvRelation.setText(traineeRelationLinker.getRelationSubTypeStr());
            tvSex.setText(SexEnum.getString(traineeRelationLinker.getSex()));
        }
        gender = getResources().getStringArray(R.array.gender);
        // Checked after both branches, so a fresh default linker without an id leaves both rows
        // editable.
        if (traineeRelationLinker.getLinkerId() != null) {
            //设置linkerId说明是进入的带入数据的，那就不能修改名字和性别了
            rlName.setAlpha(0.5f);
            rlGender.setAlpha(0.5f);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.emergency_contact_add);
        // Must follow setContentView so the bound views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_name, R.id.rl_gender, R.id.btn_delete, R.id.rl_phone, R.id.rl_relation, R.id.rl_emergency_contact, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // Compared against exactly 1, so any dimmed value set by initData or searchPhone
                // blocks editing.
                if (rlName.getAlpha() != 1) {
                    return;
                }
                UIHelper.create().getInputDialog(aty, traineeRelationLinker.getLinkerName(), getString(R.string.name), getString(R.string.name_hint), false, new CallBack() {
                    @Override
                    public void finish(String text) {
                        super.finish(text);
                        // An empty entry keeps the previous name instead of clearing it.
                        if (StringUtils.isEmpty(text)) {
                            return;
                        }
                        tvName.setText(text);
                        traineeRelationLinker.setLinkerName(text);
                    }
                });
                break;
            case R.id.rl_gender:
                if (rlGender.getAlpha() != 1) {
                    return;
                }
                // The picker position is one more than the stored sex value: sex 0 opens at
                // position 1, and choosing position 2 stores sex 1 and shows gender[1].
                UIHelper.create().getStringPicker(aty, 1, traineeRelationLinker.getSex() + 1, gender, "",  new CallBack() {
                    @Override
                    public void finish(String text) {
                        super.finish(text);
                        traineeRelationLinker.setSex(Integer.parseInt(text) - 1);
                        tvSex.setText(gender[Integer.parseInt(text) - 1]);
                    }
                });
                break;
            case R.id.btn_delete:
                //删除联系人
                UIHelper.create().getHintDialog(aty, "确认删除该联系人？", new CallBack() {
                    @Override
                    public void finish(String text) {
                        super.finish(text);
                        // Runs only after the user confirms the hint dialog.
                        delete();
                    }
                });
                break;
            case R.id.rl_phone:
                inputPhone(traineeRelationLinker.getPhone());
                break;
            case R.id.rl_relation:
                // Subtype 99 has no slot of its own in relationStrs, so it maps to picker position
                // 4, the last label.
                int index = traineeRelationLinker.getRelationSubType();
                if (index == 99) {
                    index = 4;
                }
                UIHelper.create().getStringPicker(aty, 1, index, relationStrs, "",new CallBack() {
                    @Override
                    public void finish(String text) {
                        super.finish(text);
                        // Reverse of the mapping above: position 4 saves subtype 99, any other
                        // position n saves n with label relationStrs[n - 1], so 2 gives subtype 2
                        // and 子女.
                        if (Integer.parseInt(text) == 4) {
                            //其他
                            traineeRelationLinker.setRelationSubType(99);
                            traineeRelationLinker.setRelationSubTypeStr("其他");
                        } else {
                            traineeRelationLinker.setRelationSubType(Integer.parseInt(text));
                            traineeRelationLinker.setRelationSubTypeStr(relationStrs[Integer.parseInt(text) - 1]);
                        }
                        tvRelation.setText(traineeRelationLinker.getRelationSubTypeStr());
                    }
                });
                break;
            case R.id.rl_emergency_contact:
                // The flag is flipped on the model first and the checkbox is redrawn from that
                // value, so image and model stay in step.
                traineeRelationLinker.setEmergencyContact(!traineeRelationLinker.isEmergencyContact());
                if (traineeRelationLinker.isEmergencyContact()) {
                    ivCheck.setImageResource(R.mipmap.ic_checkbox_true);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_checkbox_false);
                }
                break;
            case R.id.btn_save:
                //只有保存按钮会用到校验规则
                if (TextUtils.isEmpty(traineeRelationLinker.getLinkerName())) {
                    ViewInject.toast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(traineeRelationLinker.getPhone())) {
                    ViewInject.toast("请输入联系人手机号");
                    return;
                }
                if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    ViewInject.toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(tvRelation.getText().toString())) {
                    ViewInject.toast("请选择关系");
                    return;
                }
                add();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up existing people by the phone just stored on the linker; only the first match
     * supplies name and sex.
     */
    public void searchPhone() {
        showProgressDialog();
        ServerApiManager.getInstance().searchSponsors(aty, traineeRelationLinker.getPhone(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The reply may arrive while the screen is closing, in which case the views are
                // left untouched.
                if (EmergencyContactAddActivity.this.isFinishing()) {
                    return;
                }
                dialogDismiss();
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (EmergencyContactAddActivity.this.isFinishing()) {
                    return;
                }
                dialogDismiss();
                List<LightTrainee> list = JsonUtils.arrayListObject(result, new TypeToken<List<LightTrainee>>() {
                }.getType());
                // With no match the name is cleared and both rows unlocked, so the user must type
                // a name and may pick a gender.
                if (list == null || list.size() == 0) {
                    //没有数据
                    tvName.setText("");
                    traineeRelationLinker.setLinkerName("");
                    rlGender.setAlpha(1f);
                    rlName.setAlpha(1f);
                } else {
                    //这个手机号有人了，赋值，禁用姓名和性别
                    tvName.setText(list.get(0).getName());
                    traineeRelationLinker.setLinkerName(list.get(0).getName());
                    traineeRelationLinker.setSex(list.get(0).getSex());
                    tvSex.setText(SexEnum.getString(list.get(0).getSex()));
                    // A match locks name and gender so they keep the values the server returned.
                    rlGender.setAlpha(0.5f);
                    rlName.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * Reopens itself with the rejected text prefilled until the input has at least 6 characters;
     * only then is the phone stored on the linker and searched.
     */
    private void inputPhone(String defaultPhone) {
        UIHelper.create().getInputDialog(aty, defaultPhone, getString(R.string.prompt_phone), getString(R.string.prompt_phone), new CallBack() {
            @Override
            public void finish(String text) {
                super.finish(text);
                if (TextUtils.isEmpty(text) || text.length() < 6) {
                    ViewInject.toast("请输入正确的手机号");
                    inputPhone(text);
                    return;
                }
                tvPhone.setText(text);
                traineeRelationLinker.setPhone(text);
                searchPhone();
            }
        });
    }

    /**
     * The caller must be a BaseActivity, since it is cast to one, and traineeId must be non-null
     * because putLong unboxes it; a null linker opens the screen in create mode.
     */
    public static void getNewInstance(Activity activity, Long traineeId, TraineeRelationLinker traineeRelationLinker) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        if (traineeRelationLinker != null) {
            bundle.putParcelable("traineeRelationLinker", traineeRelationLinker);
        }
        ((BaseActivity) activity).showActivity(activity,
                EmergencyContactAddActivity.class, bundle);

    }

    /**
     * Removes the contact by traineeId and linker id; the progress dialog opened here is dismissed
     * in onFinish whether the call succeeds or fails.
     */
    private void delete() {
        showProgressDialog();
        EmergencyContactRequest.getInstance().removeLinkman(aty, traineeId, traineeRelationLinker.getLinkerId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The screen closes only on success; a failure toasts the server message and keeps
                // the screen open.
                finish();
                ViewInject.toast("删除成功");

            }
        });
    }

    private void add() {
        showProgressDialog();
        // The whole linker is sent for new and existing contacts alike; on failure the entered
        // data stays on screen.
        EmergencyContactRequest.getInstance().addLinkman(aty, traineeId, traineeRelationLinker, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                finish();
                ViewInject.toast("保存成功");

            }
        });
    }
}
