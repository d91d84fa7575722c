/*
 * Shows, in a dialog-style screen, the signing QR image for one deposit along with the member's
 * name and phone, and lets the user share or save it. startActivity packs the deposit id, name and
 * phone into the extras; initData reads them back and requests the QR, whose base64 response is
 * drawn into iv_qr. A failed request switches the empty layout to its error state, and tapping it
 * posts to mHandler, which shows loading and requests again. Closing goes through back() so the
 * push-up animations are applied.
 */
package com.tortelin.trainer.ui.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;

public class DepositSignActivity extends BaseActivity {

    @BindView(click = true, id = R.id.rl_save)
    private RelativeLayout rl_save;
    @BindView(id = R.id.iv_qr_code)
    private ImageView iv_qr;
    @BindView(click = true, id = R.id.rl_share)
    private RelativeLayout rl_share;
    @BindView(click = true, id = R.id.cl_root)
    private ConstraintLayout cl_root;
    @BindView(click = true, id = R.id.iv_delete)
    private ImageView iv_delete;

    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.tv_trainee_name)
    private TextView tv_trainee_name;

    /**
     * Stays 0, with name and phone left null, when the screen starts without extras.
     */
    long depositId;
    String name;
    String phone;

    public static void startActivity(Activity activity, long id, String name, String phone) {
        Bundle bundle = new Bundle();
        bundle.putLong("depositId", id);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        ((BaseActivity)activity).showActivity(activity,DepositSignActivity.class,bundle);

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_deposit_sign);
    }

    /**
     * Created as a field during construction, so it is bound to the main thread's looper and
     * retries there can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Touching outside the window closes the screen.
        setFinishOnTouchOutside(true);

        getExtras();
        // String concatenation prints null for a missing name or phone.
        tv_trainee_name.setText("会员：" + name + " " + phone);
        getData();
    }

    private void getData() {
        ServerApiManager.getInstance().getDepositSignQr(aty, depositId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                mEmptyLayout.dismiss();
                // The response body is the base64 image itself, decoded straight into the QR view.
                Utils.showBase64(arg0, iv_qr);
            }
        });
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            depositId = bundle.getLong("depositId");
            name = bundle.getString("name");
            phone = bundle.getString("phone");
        }
    }

    private void back() {
        onBackPressed();
        // Called after onBackPressed so the close uses the push-up transition instead of the
        // default one.
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.cl_root:
            case R.id.iv_delete:
                back();
                break;
            case R.id.tv_cancel:
                back();
                break;
            case R.id.rl_share:
                // Shares a captured image of the QR view as it is drawn, not the raw base64 data.
                Utils.wxShare(0, Utils.viewShot(iv_qr));
                break;

            case R.id.rl_save: //保存
                try {
                    // The deposit id is part of the file name, so each deposit maps to its own
                    // path. Any failure in saving or indexing is reported in a toast.
                    String path = FileUtils.getSavePath("TortelinTrainer/img") + "/"
                            + (name != null ? name + "_" : "") + depositId + ".png";
                    PhotoUtils.savePhotoToSDCard(Utils.viewShot(iv_qr), path);
                    // Runs only when the PNG write returned without throwing.
                    PhotoUtils.insertImageToDb(aty, path);
                    ViewInject.toast(this.getString(R.string.save_success));
                } catch (Exception e) {
                    ViewInject.toast("保存失败：" + e.getMessage());
                }

                break;


            case R.id.emptyLayout:
                // Tapping the empty layout retries: the handler switches it to loading and repeats
                // the request.
                mHandler.sendEmptyMessage(0);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs back() and then the default handler as well, since the return
            // value comes from super.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

}
