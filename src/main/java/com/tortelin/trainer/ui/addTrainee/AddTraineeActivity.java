/*
 * Lets a trainer add a trainee by phone number, either typed, picked from the device contacts or
 * fetched as a pseudo number, and then asks the server whether that trainee exists. A second phone
 * field looks up an existing account before opening the child-trainee screen. It also shows the
 * trainer's QR code, which a long press offers to share or save. When the login supports
 * international phones, country codes are loaded from the server and AreaCodeActivity returns a
 * chosen code as an EventBus ChooseAreaCodeEvent; the isChildAreaCode flag, set just before
 * opening it, decides which of the two code fields receives that code.
 */
package com.tortelin.trainer.ui.addTrainee;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.databinding.ActivityAddTraineeNewBinding;
import com.tortelin.trainer.domain.AddTrainee;
import com.tortelin.trainer.domain.AreaCode;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.event.ChooseAreaCodeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PhoneUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddTraineeActivity extends BaseActivity {

    private ActivityAddTraineeNewBinding binding;
    /**
     * Display name from the last picked contact; it is cleared when a pseudo phone is fetched and
     * is passed to TraineeNotExistActivity with the phone number.
     */
    private String name;
    /**
     * Stays empty until getQrCode succeeds, and the long-press share does nothing while it is
     * empty.
     */
    private String qrCodeUrl = "";
    AddTrainee addTrainee;
    /**
     * Target of the next ChooseAreaCodeEvent: true sends the code to the child field, false to the
     * main field.
     */
    boolean isChildAreaCode = false;
    List<AreaCode> areaCodes = new ArrayList<>();
    /**
     * Static reference to the live activity, set in initData and cleared in onDestroy.
     */
    static AddTraineeActivity instance;

    @Override
    public void setRootView() {
        binding = ActivityAddTraineeNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets onEvent receive area-code choices; it must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        instance = this;
        Utils.setWhiteTheme(aty);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.titleBar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        binding.titleBar.setRightBackground(R.mipmap.ic_address_book);
        binding.titleBar.setRightListener(v -> {
            requestReadContact();
            // The contact picker is started from this callback's finish, not directly, so it opens
            // only when that callback is invoked; request code 1 is the one onActivityResult
            // handles.
            permissionCallBack = new CallBack() {
                @Override
                public void finish(String obj) {
                    super.finish(obj);
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        ViewInject.toast("无通讯录");
                    }
                }
            };
        });
        binding.titleBar.setTitle(getTitle().toString());
        binding.titleBar.setLeftListener(v -> finish());
        binding.titleBar.setWhiteTheme();
        // The avatar uses the current trainer's portrait, name and id.
        binding.rivHead.setImage(UserInfoManager.getInstance().getTrainer().getPersonalPortrait(), UserInfoManager.getInstance().getTrainer().getName(), UserInfoManager.getInstance().getTrainer().getId());
        getQrCode();
        // Only works once the QR URL has loaded; returning false leaves the long press unconsumed.
        binding.rlQrCode.setOnLongClickListener(v -> {
            if (!StringUtils.isEmpty(qrCodeUrl)) {
                UIHelper.create().getWxShareDialog(aty, Utils.viewShot(binding.rlQrCode), new CallBack() {
                    @Override
                    public void finish(String obj) {
                        super.finish(obj);
                        // On confirm, a fresh screenshot of the QR layout is written to the app's
                        // image folder and registered with the system gallery so it shows up
                        // there.
                        String path = FileUtils.getSavePath("TortelinTrainer/img") + "/" + "菠菜教练二维码.png";
                        PhotoUtils.savePhotoToSDCard(Utils.viewShot(binding.rlQrCode), path);
                        PhotoUtils.insertImageToDb(aty, path);
                        ViewInject.toast(getString(R.string.save_qr_success));
                    }
                });
            }
            return false;
        });
        binding.btnNext.setOnClickListener(v -> {
            // A non-empty message means the area code and trimmed phone failed validation; it is
            // shown and no request is sent.
            String strErr = PhoneUtils.getPhoneValidationMessage(binding.tvAreaCode.getText().toString(), binding.edtPhone.getText().toString().trim());
            if (!TextUtils.isEmpty(strErr)) {
                ViewInject.toast(strErr);
                return;
            }
            addTrainee();
        });
        binding.tvPseudoPhone.setOnClickListener(view -> getPseudoPhone());
        binding.btnChildNext.setOnClickListener(v -> {
            String strErr = PhoneUtils.getPhoneValidationMessage(binding.tvChildAreaCode.getText().toString(), binding.edtChildPhone.getText().toString().trim());
            if (!TextUtils.isEmpty(strErr)) {
                ViewInject.toast(strErr);
                return;
            }
            searchPhone();
        });
        // The flag must be set before opening the picker so that onEvent later updates the right
        // field; the current code is passed so the picker can mark it.
        binding.llAreaCode.setOnClickListener(view -> {
            isChildAreaCode = false;
            AreaCodeActivity.getNewInstance(aty, binding.tvAreaCode.getText().toString());
        });
        binding.llChildAreaCode.setOnClickListener(view -> {
            isChildAreaCode = true;
            AreaCodeActivity.getNewInstance(aty, binding.tvChildAreaCode.getText().toString());
        });
        // Without international support, both code pickers are hidden and no codes are fetched, so
        // the fields keep whatever the layout sets.
        if (!UserInfoManager.getInstance().getLoginInfo().getSupportInternationalPhone()) {
            binding.llAreaCode.setVisibility(View.GONE);
            binding.llChildAreaCode.setVisibility(View.GONE);
        } else {
            getData();
        }
    }

    /**
     * Loads country codes and writes the first one flagged as selected into both code fields; if
     * none is flagged, both fields stay unchanged.
     */
    public void getData() {
        ServerApiManager.getInstance().getCountryCode(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left, and binding is nulled in
                // onDestroy, so a finishing activity skips the UI update.
                if (isFinishing()) {
                    return;
                }
                areaCodes = JsonUtils.arrayListObject(t, new TypeToken<List<AreaCode>>() {
                }.getType());
                for (AreaCode code : areaCodes) {
                    if (code.isSelected()) {
                        binding.tvAreaCode.setText(code.getCountryCode());
                        binding.tvChildAreaCode.setText(code.getCountryCode());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Fills the main phone field with a server-supplied number and moves the cursor to its end.
     */
    public void getPseudoPhone() {
        ServerApiManager.getInstance().getPseudoPhone(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // Clears any earlier contact name so it is not sent along with a number that did
                // not come from that contact.
                name = "";
                binding.edtPhone.setText(t);
                binding.edtPhone.setSelection(binding.edtPhone.getText().toString().length());
            }
        });
    }

    /**
     * Shows a progress dialog that both outcomes dismiss, unless the activity is finishing.
     */
    public void searchPhone() {
        showProgressDialog();
        ServerApiManager.getInstance().searchSponsors(aty, binding.edtChildPhone.getText().toString().trim(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                List<LightTrainee> trainees = JsonUtils.arrayListObject(t, new TypeToken<List<LightTrainee>>() {
                }.getType());
                // With no match, a new LightTrainee carrying only the typed phone is passed on;
                // otherwise only the first match is used and any others are ignored.
                if (trainees == null || trainees.size() == 0) {
                    LightTrainee trainee = new LightTrainee();
                    trainee.setPhone(binding.edtChildPhone.getText().toString().trim());
                    AddChildTraineeActivity.getNewInstance(aty, trainee, binding.tvChildAreaCode.getText().toString());
                } else {
                    AddChildTraineeActivity.getNewInstance(aty, trainees.get(0), binding.tvChildAreaCode.getText().toString());
                }
            }
        });
    }

    private void getQrCode() {
        ServerApiManager.getInstance().getQrCodeUrl(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                ViewInject.toastError(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                qrCodeUrl = t;
                Utils.showImage(aty, qrCodeUrl, binding.ivQrCode, R.mipmap.logo_share);
            }
        });
    }

    /**
     * The server reply is either the literal NOT_EXISTING or an AddTrainee JSON object; both
     * NOT_EXISTING and an object with a null trainee open the not-exist screen with phone, contact
     * name and area code, and only a present trainee opens TraineeExistActivity.
     */
    private void addTrainee() {
        ServerApiManager.getInstance().addTrainee(aty, binding.edtPhone.getText().toString().trim(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                ViewInject.toastError(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                KJLoger.debug(t);
                if (t.equals("NOT_EXISTING")) {
                    showActivity(aty, TraineeNotExistActivity.class,
                            TraineeNotExistActivity.getBundle(binding.edtPhone.getText().toString(),
                                    name,
                                    binding.tvAreaCode.getText().toString()));
                } else {
                    addTrainee = JsonUtils.object(t, AddTrainee.class);
                    if (addTrainee.getTrainee() == null) {
                        showActivity(aty, TraineeNotExistActivity.class,
                                TraineeNotExistActivity.getBundle(binding.edtPhone.getText().toString(),
                                        name,
                                        binding.tvAreaCode.getText().toString()));
                    } else {
                        TraineeExistActivity.getNewInstance(aty, addTrainee);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1: a contact was picked from the address book
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            if (contactData == null) {
                return;
            }
            // The picked contact's first row supplies its HAS_PHONE_NUMBER flag and its _ID, which
            // keys the phone lookup below.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            if (cursor == null) {
                return;
            }
            String Number = null;
            if (cursor.moveToFirst()) {
                String hasPhoneNumber = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is stored as text, so "1" is turned into true and anything else
                // into false.
                if (Boolean.parseBoolean(hasPhoneNumber.equalsIgnoreCase("1") ? "true"
                        : "false")) {
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = ?", new String[]{contactId}, null);
                    // Each row overwrites both Number and name, so the contact's last phone row
                    // wins: a contact with numbers A then B fills in B.
                    while (phones.moveToNext()) {
                        Number = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        name = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    }
                    phones.close();
                }
            }
            // A contact without a number clears the phone field instead of leaving an old value.
            if (StringUtils.isEmpty(Number)) {
                binding.edtPhone.setText("");
            } else {
                // Keeps digits only, so "+1 (555) 010-0199" becomes "15550100199" and a country
                // prefix stays in the field as plain digits.
                Number = Number.replaceAll("[^0-9]", "");
                binding.edtPhone.setText(Number);
            }
        }
        // Reached for every request code, including codes other than 1.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops the static and binding references; pending HTTP
        // callbacks rely on their isFinishing checks after this point.
        EventBus.getDefault().unregister(this);
        instance = null;
        binding = null;
    }

    /**
     * Writes the chosen code into whichever field isChildAreaCode points to.
     */
    @Subscribe
    public void onEvent(ChooseAreaCodeEvent event) {
        if (isChildAreaCode) {
            binding.tvChildAreaCode.setText(event.getCode());
        } else {
            binding.tvAreaCode.setText(event.getCode());
        }
    }
}
