/*
 * Shows the logged-in trainer's name, portrait and a QR code image fetched from the server, and
 * lets the user share or save a capture of the card. initWidget fills the header from
 * UserInfoManager's trainer and then calls getQrCode. On success, getQrCode stores the returned
 * string in qrCodeUrl and loads it into iv_qr_code. Both click actions capture rl_qr_code with
 * Utils.viewShot rather than reusing the downloaded image, so what is shared or saved is the
 * on-screen layout.
 */
package com.tortelin.trainer.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class QrCodeActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.iv_qr_code)
    private ImageView iv_qr_code;
    @BindView(id = R.id.tv_name)
    private TextView tv_name;
    @BindView(id = R.id.riv_head)
    private ImageTextView riv_head;
    @BindView(id = R.id.ll_qr_code)
    private LinearLayout ll_qr_code;
    @BindView(click = true, id = R.id.ll_wx_share)
    private LinearLayout ll_wx_share;
    @BindView(click = true, id = R.id.ll_save_qr_code)
    private LinearLayout ll_save_qr_code;
    @BindView(id = R.id.rl_qr_code)
    private RelativeLayout rl_qr_code;

    /**
     * Stays empty until getQrCode succeeds, and the save action checks it so nothing is saved
     * before a code has loaded.
     */
    private String qrCodeUrl = "";

    private Dialog dialog;

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The trainer's name is the only argument formatted into the qr_code_hint_2 string.
        tv_name.setText(String.format(getString(R.string
                .qr_code_hint_2), UserInfoManager.getInstance().getTrainer().getName()));

        riv_head.setImage(UserInfoManager.getInstance().getTrainer()
                .getPersonalPortrait(), UserInfoManager.getInstance().getTrainer().getName(), UserInfoManager.getInstance().getTrainer().getId());

        // Runs after the views are bound and the header is filled, since its success handler
        // writes into iv_qr_code.
        getQrCode();
    }

    private void getQrCode() {
        ServerApiManager.getInstance().getQrCodeUrl(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure qrCodeUrl keeps its empty value, so saving stays disabled and only an
                // error toast appears.
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body itself is used as the image URL, with no JSON parsing.
                qrCodeUrl = t;
                Utils.showImage(aty, qrCodeUrl, iv_qr_code, R.mipmap.logo_share);
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qr_code);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Shares a capture of rl_qr_code through the share dialog; the callback does nothing
            // beyond the base CallBack.
            case R.id.ll_wx_share:
                UIHelper.create().getWxShareDialog(aty, Utils.viewShot(
                        rl_qr_code),new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                    }
                });
                break;
            case R.id.ll_save_qr_code:
                // Until a QR code URL has loaded, a tap here does nothing, not even a toast.
                if (!StringUtils.isEmpty(qrCodeUrl)) {
                    String imageName = "菠菜教练二维码.png";
                    String saveDir = FileUtils.getSavePath("TortelinTrainer/img");
                    // With a save directory D, the file goes to D, a slash and the fixed image
                    // name, so every save targets the same path.
                    String path = saveDir + "/" + imageName;
                    PhotoUtils.savePhotoToSDCard(Utils.viewShot(rl_qr_code),path);
                    // Receives the same path only after savePhotoToSDCard has written it; swapping
                    // the two calls would pass a path whose file may not exist yet.
                    PhotoUtils.insertImageToDb(aty, path);
                    ViewInject.toast(getString(R.string.save_success));
                }
                break;
        }
    }
}
