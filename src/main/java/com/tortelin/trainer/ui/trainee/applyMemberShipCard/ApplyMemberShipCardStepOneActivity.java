/*
 * Lets the user review and edit a prospective member's personal details (name, photos, sex,
 * birthday, phone, notes, identity type and number) as the first step of applying for a card. The
 * member object either arrives in the intent extras or is fetched by trainee id through
 * ServerApiManager, and in both cases initUI then copies it into the text and image views. Each
 * row click in widgetClick opens a dialog or picker whose callback writes the chosen value into
 * both the shared proposedMemberLight and the matching view. Photo picks set isHead so that
 * uploadFinish stores the returned URL in the right field. The next button validates the phone and
 * identity number and may derive the birthday from the identity number.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.ProposedMemberLight;
import com.tortelin.trainer.domain.TraineeInfo;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class ApplyMemberShipCardStepOneActivity extends BaseActivity {

    @BindView(id = R.id.iv_photo, click = true)
    private ImageTextView iv_photo;
    @BindView(id = R.id.iv_id_photo)
    private ImageView iv_id_photo;

    @BindView(id = R.id.rl_name, click = true)
    private RelativeLayout rl_name;
    @BindView(id = R.id.rl_photo, click = true)
    private RelativeLayout rl_photo;
    @BindView(id = R.id.tv_name)
    private TextView tv_name;

    @BindView(id = R.id.titleBar)
    private com.tortelin.trainer.widget.TitleBar titlebar;

    @BindView(id = R.id.rl_birthday, click = true)
    private RelativeLayout rl_birthday;
    @BindView(id = R.id.tv_birthday)
    private TextView tv_birthday;
    @BindView(id = R.id.rl_sex, click = true)
    private RelativeLayout rl_sex;
    @BindView(id = R.id.tv_sex)
    private TextView tv_sex;
    @BindView(id = R.id.rl_phone, click = true)
    private RelativeLayout rl_phone;
    @BindView(id = R.id.tv_phone)
    private TextView tv_phone;
    @BindView(id = R.id.rl_comment, click = true)
    private RelativeLayout rl_comment;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;

    @BindView(id = R.id.rl_id_photo, click = true)
    private RelativeLayout rl_id_photo;
    @BindView(id = R.id.rl_id_number, click = true)
    private RelativeLayout rl_id_number;
    @BindView(id = R.id.tv_id_number)
    private TextView tv_id_number;
    @BindView(id = R.id.rl_id_type, click = true)
    private RelativeLayout rl_id_type;
    @BindView(id = R.id.tv_id_type)
    private TextView tv_id_type;

    @BindView(id = R.id.btn_next, click = true)
    private Button btn_next;
    @BindView(id = R.id.rl_address, click = true)
    private RelativeLayout rl_address;
    @BindView(id = R.id.tv_address)
    private TextView tv_address;

    ProgressDialog progressDialog;
    Uri destination;

    /**
     * Points at the most recently initialised instance. It is set in initData and cleared when
     * that instance is destroyed.
     */
    public static ApplyMemberShipCardStepOneActivity instance;
    /**
     * Null until the extras or getTraineeInfo supply it; while it is null, widgetClick rejects
     * every click with a toast.
     */
    private ProposedMemberLight proposedMemberLight;//可修改的对象

    /**
     * Both arrays are loaded in initData; the pickers return 1-based positions into them, so
     * callbacks subtract 1 before indexing.
     */
    String[] gender, id_type;

    private PreCardMetadata preCardMetadata;
    private int cardSaleType;
    boolean isEdit = false;
    /**
     * Stays 0 when the extras lack "traineeId"; a nonzero value with no member object triggers a
     * fetch.
     */
    public long traineeId;
    /**
     * Chooses which field uploadFinish writes: true for the head photo, false for the identity
     * photo. It is set inside the permission callback, just before pickPhoto.
     */
    boolean isHead = false;


    /**
     * Starts the screen with a ready member object; context must be a BaseActivity or the cast
     * below throws ClassCastException.
     */
    public static void startActivity(Activity context, ProposedMemberLight memberLight, PreCardMetadata preCardMetadata, boolean isEdit,int cardSaleType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("proposedMemberLight", memberLight);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("cardSaleType", cardSaleType);
        ((BaseActivity) context).showActivity(context, ApplyMemberShipCardStepOneActivity.class, bundle);
    }

    /**
     * Variant that passes only the trainee id so the screen fetches the member itself; traineeId
     * must not be null, since putLong unboxes it.
     */
    public static void startActivity(Activity context, Long traineeId, PreCardMetadata preCardMetadata, boolean isEdit,int cardSaleType) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putInt("cardSaleType", cardSaleType);
        ((BaseActivity) context).showActivity(context, ApplyMemberShipCardStepOneActivity.class, bundle);
    }

    /**
     * Parses the response into TraineeInfo, takes its member as the editable object and
     * re-renders. On failure only a toast appears, so the member stays null and clicks keep being
     * rejected.
     */
    public void getTraineeInfo() {
        ServerApiManager.getInstance().getTraineeInfo(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TraineeInfo traineeInfo = JsonUtils.object(t, TraineeInfo.class);
                proposedMemberLight = traineeInfo.getMember();
                initUI();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this instance for other code; onDestroy clears it again.
        ApplyMemberShipCardStepOneActivity.instance = this;
        Bundle bundle = getIntent().getExtras();
        // Without extras the defaults remain, so the member is null, traineeId is 0, no fetch
        // happens and every click only toasts.
        if (bundle != null) {
            proposedMemberLight = bundle.getParcelable("proposedMemberLight");
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            isEdit = bundle.getBoolean("isEdit");
            cardSaleType = bundle.getInt("cardSaleType");
            traineeId = bundle.getLong("traineeId");
        }

        gender = getResources().getStringArray(R.array.gender);
        id_type = getResources().getStringArray(R.array.id_type);

        // Fetches only when no member was passed in; if a member object is present, any trainee id
        // is ignored.
        if (proposedMemberLight == null && traineeId != 0) {
            getTraineeInfo();
        }
        // The address row is always hidden, even though initUI still fills tv_address.
        rl_address.setVisibility(View.GONE);
    }

    public void initUI() {
        // isEdit changes only the button label in the code shown here.
        if (isEdit) {
            btn_next.setText(getString(R.string.submit));
        } else {
            btn_next.setText(getString(R.string.next));
        }

        if (proposedMemberLight != null) {
            // Normalises an id type that StringUtils.isEmpty reports as empty to "", so the view
            // and later comparisons get an empty string.
            if (StringUtils.isEmpty(proposedMemberLight.getIdType())) {
                proposedMemberLight.setIdType("");
            }
            iv_photo.setImage(proposedMemberLight.getPhoto(), proposedMemberLight.getName(), proposedMemberLight.getId());
            Utils.showImageNoResize(aty, proposedMemberLight.getIdPhoto(), iv_id_photo, R.mipmap.ic_add_identify);
            tv_name.setText(proposedMemberLight.getName());
            tv_sex.setText(proposedMemberLight.getSexStr());
            tv_address.setText(proposedMemberLight.getAddress());
            tv_birthday.setText(proposedMemberLight.getBirthday());
            tv_phone.setText(proposedMemberLight.getPhone());
            tv_id_type.setText(proposedMemberLight.getIdType());
            tv_id_number.setText(proposedMemberLight.getIdNumber());
            tv_comment.setText(proposedMemberLight.getNotes());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // A fixed title is shown in training mode; otherwise the activity's own title is used.
        if (AppContext.isTraining)
            titlebar.setTitle("办理培训卡");
        else titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Covers the case where the member came from the extras; when the member is fetched,
        // onSuccess calls initUI again.
        initUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        //照相或相册
        dealPickPhoto(requestCode, resultCode, imageReturnIntent, false);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apply_membership_step_1);
    }

    /**
     * Stores the uploaded URL in the head photo or the identity photo according to isHead, then
     * refreshes the matching image view.
     */
    @Override
    public void uploadFinish(String url) {
        if (isHead) {
            proposedMemberLight.setPhoto(url);
            iv_photo.setImage(url, proposedMemberLight.getName(), proposedMemberLight.getId());
        } else {
            proposedMemberLight.setIdPhoto(url);
            Utils.showImage(url, iv_id_photo);
        }
    }

    public void updateInfo() {
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance cannot wipe a newer one that registered later.
        if (ApplyMemberShipCardStepOneActivity.instance == this) {
            ApplyMemberShipCardStepOneActivity.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Guards every case below, because all of them read or write proposedMemberLight.
        if (proposedMemberLight == null) {
            ViewInject.toast("还未获取信息");
            return;
        }
        switch (v.getId()) {
            case R.id.rl_name: {
                // Empty input is ignored, so the stored name can never be blanked through this
                // dialog.
                UIHelper.create().getInputDialog(aty, proposedMemberLight.getName(), getString(R.string.name), getString(R.string.name_hint), false, new CallBack() {
                    @Override
                    public void finish(String name) {
                        super.finish(name);
                        if (!StringUtils.isEmpty(name)) {
                            tv_name.setText(name);
                            proposedMemberLight.setName(name);
                        }
                    }
                });
            }
            break;
            case R.id.rl_photo:
            case R.id.iv_photo: {
                // isHead is set inside the callback right before pickPhoto, so the later
                // uploadFinish targets the head photo.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        isHead = true;
                        pickPhoto(0);
                    }
                };
                requestCamera();
            }
            break;
            case R.id.rl_phone: {
                if (proposedMemberLight != null) {
                    // Input failing StringUtils.isPhone only shows a toast; the stored phone keeps
                    // its old value.
                    UIHelper.create().getInputDialog(aty, proposedMemberLight.getPhone(), getString(R.string.prompt_phone), getString(R.string.error_invalid_phone), new CallBack() {
                        @Override
                        public void finish(String phone) {
                            super.finish(phone);
                            if (StringUtils.isPhone(phone)) {
                                tv_phone.setText(phone);
                                proposedMemberLight.setPhone(phone);
                            } else {
                                ViewInject.toast("请输入11位的手机号");
                            }
                        }
                    });
                }
            }
            break;
            case R.id.rl_sex: {
                // The picker is 1-based, so the initial position is sex + 1. For example, a
                // returned "2" gives gender[1] and sex 1.
                UIHelper.create().getStringPicker(aty, 1, proposedMemberLight.getSex() + 1, gender, "", new CallBack() {
                    @Override
                    public void finish(String position) {
                        super.finish(position);
                        proposedMemberLight.setSexStr(gender[Integer.parseInt(position) - 1]);
                        proposedMemberLight.setSex(Integer.parseInt(position) - 1);
                        tv_sex.setText(proposedMemberLight.getSexStr());
                    }
                });
            }
            break;
            case R.id.rl_birthday: {
                // The view shows the date with "/" replaced by "-" (for example "1990/05/01" is
                // shown as "1990-05-01"), but the member keeps the string as returned, and its
                // timestamp is computed from that string.
                ViewInject.create().getDateDialog(aty, proposedMemberLight.getBirthday(), getResources().getString(R.string.birthday), null, new CallBack() {
                    @Override
                    public void finish(String time) {
                        super.finish(time);
                        tv_birthday.setText(time.replace("/", "-"));
                        proposedMemberLight.setBirthday(time);
                        proposedMemberLight.setBirthdayTs(Utils.getTimestamp(time));
                    }
                });
            }
            break;
            case R.id.rl_comment: {
                // Every "--" is removed from the notes before they seed the dialog, so notes of
                // "--" open as empty. Unlike the name, an empty result is stored.
                UIHelper.create().getInputDialog(aty, proposedMemberLight.getNotes().replace("--", ""), getString(R.string.comment), getString(R.string.comment_hint), false, new CallBack() {
                    @Override
                    public void finish(String comment) {
                        super.finish(comment);
                        tv_comment.setText(comment);
                        proposedMemberLight.setNotes(comment);
                    }
                });
            }
            break;
            case R.id.rl_id_photo:
            case R.id.iv_id_photo: {
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        isHead = false;
                        pickPhoto(0);
                    }
                };
                requestCamera();
            }
            break;
            case R.id.rl_id_number: {
                // Every "--" is removed from the stored number before it seeds the dialog; empty
                // input is ignored.
                UIHelper.create().getInputDialogForIdentify(aty, proposedMemberLight.getIdNumber().replace("--", ""), "证件号码", getString(R.string.id_number_hint), new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (!StringUtils.isEmpty(data)) {
                            tv_id_number.setText(data);
                            proposedMemberLight.setIdNumber(data);
                        }
                    }
                });
            }
            break;
            case R.id.rl_id_type: {
                // The entry "无" is stored as an empty id type, so the submit check treats it the
                // same as having no type.
                UIHelper.create().getStringPicker(aty, 1, Utils.getIdType(proposedMemberLight.getIdType(), id_type), id_type, "", new CallBack() {
                    @Override
                    public void finish(String position) {
                        super.finish(position);
                        String type = id_type[Integer.parseInt(position) - 1];
                        if (type.equals("无"))
                            type = "";
                        proposedMemberLight.setIdType(type);
                        tv_id_type.setText(proposedMemberLight.getIdType());
                    }
                });
            }
            break;
            case R.id.btn_next: {
                // A phone number is mandatory. Every other field is optional except the identity
                // number, which is checked next.
                if (StringUtils.isEmpty(proposedMemberLight.getPhone())) {
                    ViewInject.toast("请输入手机号");
                    return;
                }
                // The number is required only when a type is set and is not "无". For example, type
                // "" passes without a number, while any other chosen type needs one.
                if (!StringUtils.isEmpty(proposedMemberLight.getIdType()) && !proposedMemberLight.getIdType().equals("无") && StringUtils.isEmpty(proposedMemberLight.getIdNumber())) {
                    ViewInject.toast("请输入证件号");
                    return;
                }

                //如果是身份证，自动填写生日
                if (id_type[1].equals(proposedMemberLight.getIdType())) {
                    // The birthday is overwritten only when a non-empty date comes back, and the
                    // timestamp is parsed explicitly as "yyyy-MM-dd", unlike the date dialog path.
                    String date = Utils.getBirthdayFromIdCard(proposedMemberLight.getIdNumber());
                    if (!StringUtils.isEmpty(date)) {
                        proposedMemberLight.setBirthday(date);
                        proposedMemberLight.setBirthdayTs(Utils.getTimestamp(date, "yyyy-MM-dd"));
                    }
                }
                updateInfo();

            }
            break;
        }

    }


}
