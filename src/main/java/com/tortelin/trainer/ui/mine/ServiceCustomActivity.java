/*
 * Edits the trainer's custom service, using only the first entry of the trainer's service list
 * held by UserInfoManager. initUI copies that entry into the three fields when it exists. The save
 * button validates name, description and price, then calls createService when no entry was loaded
 * and updateService otherwise. Both requests build their payload through setVal from the values
 * captured in widgetClick. On success they write the list back to the cached trainer. The title
 * bar's right text opens ServiceCustomChartActivity.
 */
package com.tortelin.trainer.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TrainerServiceItem;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceCustomActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_service_name)
    private EditText edt_service_name;
    @BindView(id = R.id.edt_service_desc)
    private EditText edt_service_desc;
    @BindView(id = R.id.edt_service_price)
    private EditText edt_service_price;
    @BindView(click = true, id = R.id.btn_save)
    private Button btn_save;
    /**
     * Cached copy of the trainer's services; only index 0 is read or written here.
     */
    private List<TrainerServiceItem> data;

    /**
     * Filled by widgetClick just before setVal reads them, so setVal depends on a save click
     * having run first.
     */
    private String name;
    private String desc;
    private String price;
    /**
     * Null means no service exists yet and the next save creates one; non-null means the next save
     * updates it.
     */
    private TrainerServiceItem trainerServiceItem;

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setRightText(R.string.look_up);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(aty, ServiceCustomChartActivity.class);
            }
        });
        initUI();
    }

    private void initUI() {
        data = UserInfoManager.getInstance().getTrainer().getServices();
        // A null list and an empty list both leave the fields blank and trainerServiceItem null.
        if (data != null&&data.size()!=0) {
            trainerServiceItem = data.get(0);
            edt_service_name.setText(trainerServiceItem.getName());
            edt_service_desc.setText(trainerServiceItem.getDesc());
            // Concatenation with an empty string turns the stored price into text for the field.
            edt_service_price.setText(""+trainerServiceItem.getPrice());
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_custom_service);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                name = edt_service_name.getText().toString();
                desc = edt_service_desc.getText().toString();
                price = edt_service_price.getText().toString();
                // Checks run in the order name, description, price, and the first empty one stops
                // the save with its hint.
                if(StringUtils.isEmpty(name)){
                    ViewInject.toastError(getString(R.string.service_name_hint));
                    return;
                }
                if(StringUtils.isEmpty(desc)){
                    ViewInject.toastError(getString(R.string.service_desc_hint));
                    return;
                }
                if(StringUtils.isEmpty(price)){
                    ViewInject.toastError(getString(R.string.service_price_hint));
                    return;
                }
                try {
                    // The parsed value is discarded; this only rejects text such as abc, while
                    // 12.5 passes, so setVal's later parse of the same string cannot throw.
                    Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    ViewInject.toastError(getString(R.string.service_price_hint));
                    return;
                }
                if(trainerServiceItem==null){
                    createService();
                }else {
                    updateService();
                }
                break;
        }
    }

    private void createService(){
        // From here on trainerServiceItem is non-null unless creation fails, so any later save
        // goes through updateService.
        trainerServiceItem = new TrainerServiceItem();
        setVal();
        ServerApiManager.getInstance().createService(aty, trainerServiceItem, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Undoes the early assignment, so the next tap tries to create again instead of
                // updating an item the server never stored.
                trainerServiceItem = null;
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_create_service));
                // The server's reply replaces the local object, so later updates send what the
                // server returned.
                trainerServiceItem = JsonUtils.object(t,TrainerServiceItem.class);
                // A fresh one-element list replaces any cached services, which gives updateService
                // an index 0 to overwrite.
                data = new ArrayList<>();
                data.add(trainerServiceItem);
                UserInfoManager.getInstance().getTrainer().setServices(data);
            }
        });
    }

    private void setVal(){
        trainerServiceItem.setName(name);
        trainerServiceItem.setDesc(desc);
        // No try is needed here because widgetClick has already rejected prices that do not parse.
        trainerServiceItem.setPrice(Double.parseDouble(price));
    }

    private void updateService(){
        setVal();
        ServerApiManager.getInstance().updateService(aty, trainerServiceItem, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_edit));
                // Writes the edited item into slot 0, which expects data to hold at least one
                // entry, as it does after initUI found one or a create succeeded.
                data.set(0, trainerServiceItem);
                UserInfoManager.getInstance().getTrainer().setServices(data);
            }
        });
    }

}
