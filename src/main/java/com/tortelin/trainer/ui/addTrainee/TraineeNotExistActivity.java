/*
 * Collects a name and a sex for a phone number that has no trainee yet, and registers that trainee
 * under the signed-in trainer. getBundle packs the phone, name and country code under the keys
 * initData reads. The phone is shown in a plain TextView, and a passed-in name pre-fills the
 * input. The radio group keeps the sex field in step with the checked button. Confirm checks the
 * name, posts an AddTrainee2 by phone, parses the returned id, opens the detail page, and closes
 * both this screen and AddTraineeActivity.instance.
 */
package com.tortelin.trainer.ui.addTrainee;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.AddTrainee2;
import com.tortelin.trainer.domain.AddTraineeResult;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.TitleBar;

public class TraineeNotExistActivity extends BaseActivity {
    @BindView(id = R.id.edt_name)
    EditText edt_name;
    @BindView(id = R.id.radio_group)
    RadioGroup radio_group;
    @BindView(id = R.id.rb_female)
    RadioButton rb_female;
    @BindView(id = R.id.rb_male)
    RadioButton rb_male;
    @BindView(id = R.id.tv_phone)
    TextView tv_phone;
    @BindView(id = R.id.btn_confirm, click = true)
    Button btn_confirm;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.tv_hint)
    TextView tv_hint;

    /**
     * Holds the SexEnum index of the checked radio button. It stays at the int default 0 until the
     * user checks a button.
     */
    int sex;
    String phone;
    String name;

    @Override
    public void initData() {
        super.initData();
        // With no extras, phone, name and countryCode stay null and go into the request as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            name = bundle.getString("name");
            countryCode = bundle.getString("countryCode");

            tv_phone.setText(phone);
            // An empty or null name leaves the input as the layout defines it, so the user must
            // type one.
            if (!TextUtils.isEmpty(name)) {
                edt_name.setText(name);
            }
        }
    }

    /**
     * Builds the extras this screen expects. The keys here and in initData must stay identical.
     */
    public static Bundle getBundle(String phone, String name, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("name", name);
        bundle.putString("countryCode", countryCode);
        return bundle;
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

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change sex. Any other id leaves the previous value in
                // place.
                switch (checkedId) {
                    case R.id.rb_female://女
                        sex = SexEnum.Woman.getIndex();
                        break;
                    case R.id.rb_male://男
                        sex = SexEnum.Man.getIndex();
                        break;
                }
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_trainee_2);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.btn_confirm) {
            // An empty name blocks the request and shows an error toast. The sex choice and the
            // phone are not checked here.
            if(StringUtils.isEmpty(edt_name.getText().toString())){
                ViewInject.toastError("请输入姓名");
            }else {
                addTrainee();
            }
        }
    }

    String countryCode;

    /**
     * 根据手机号添加会员
     */
    private void addTrainee() {
        AddTrainee2 data = new AddTrainee2();
        data.setName(edt_name.getText().toString());
        data.setPhone(phone);
        data.setSex(sex);
        // Needs a signed-in trainer, because the request is tied to the current trainer's id from
        // UserInfoManager.
        data.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
        data.setCountryCode(countryCode);
        ServerApiManager.getInstance().addTraineeByPhone(aty, data, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body is parsed as JSON into AddTraineeResult, and only its id is
                // used from it.
                AddTraineeResult addTrainee = JsonUtils.object(t, AddTraineeResult.class);
                goToTraineeDetail(addTrainee.getId());
            }
        });
    }

    /**
     * 跳转到会员详情
     */
    private void goToTraineeDetail(long id) {
        // The detail page is given the name as typed here, not a name from the server response.
        TraineeDetailActivity2.startActivity(aty, id, edt_name.getText().toString());
        // Finishing the static AddTraineeActivity instance too means leaving the detail page does
        // not return to either add screen.
        if (AddTraineeActivity.instance != null) {
            AddTraineeActivity.instance.finish();
        }
        finish();
    }

}
