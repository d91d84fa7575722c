/*
 * Displays a QR code for one action, identified by the id passed in through getNewInstance.
 * initWidget reads that id, fills the header with the current trainer's portrait, name and id, and
 * asks the server for the QR content. A successful response is stored in qrCodeUrl and drawn as a
 * 200 dp square bitmap. The two buttons then take a screenshot of the whole QR panel: one saves it
 * as a PNG and registers it in the image database, the other passes it to the share dialog from
 * UIHelper.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.google.zxing.WriterException;

/**
 * 分享动作二维码
 */
public class ShareActionActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rl_qr_code)
    private RelativeLayout rl_qr_code;
    @BindView(id = R.id.riv_head)
    private ImageTextView riv_head;
    @BindView(id = R.id.ll_qr_code)
    private LinearLayout ll_qr_code;
    @BindView(id = R.id.iv_qr_code)
    private ImageView iv_qr_code;

    @BindView(click = true, id = R.id.ll_save_qr_code)
    private LinearLayout ll_save_qr_code;

    @BindView(click = true, id = R.id.ll_wx_share)
    private LinearLayout ll_wx_share;

    private String qrCodeUrl = "";

    /**
     * Sent to the server when requesting the QR content and used in the saved file's name. It
     * stays 0 when the screen starts without extras.
     */
    private long actionDetailsId;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qr_code_action);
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

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // The id has to be read before getQrCode runs, because the request uses it.
            actionDetailsId = data.getLong("actionDetailsId");
        }

        riv_head.setImage(
                UserInfoManager.getInstance().getTrainer().getPersonalPortrait(),
                UserInfoManager.getInstance().getTrainer().getName(),
                UserInfoManager.getInstance().getTrainer().getId());

        getQrCode();
    }

    private void getQrCode() {
        ServerApiManager.getInstance().getActionQrCode(aty, UserInfoManager.getInstance().getCenterId(),
                actionDetailsId, new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ViewInject.toastError(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // The raw response text is the content encoded in the QR image. Saving is
                        // allowed only once it is non-empty.
                        qrCodeUrl = response;
                        try {
                            // Both width and height are 200 dp converted to pixels for this
                            // device. An encoding failure is only logged and leaves the image
                            // empty.
                            iv_qr_code.setImageBitmap(QrCodeUtils.makeQRImage(qrCodeUrl,
                                    DensityUtils.dip2px(AppContext.mCtx, 200),
                                    DensityUtils.dip2px(AppContext.mCtx, 200)));
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_save_qr_code:
                // The saved image is a screenshot of rl_qr_code, so the header and the QR code are
                // captured together. The file name includes actionDetailsId, which keeps each
                // action's image in its own file.
                if (!StringUtils.isEmpty(qrCodeUrl)) {
                    String path = FileUtils.getSavePath("DemoTrainer/img") + "/示例教练动作二维码" + actionDetailsId + ".png";
                    PhotoUtils.savePhotoToSDCard(Utils.viewShot(rl_qr_code),
                            path);
                    PhotoUtils.insertImageToDb(aty, path);
                    ViewInject.toast(getString(R.string.save_success));
                }
                break;
            case R.id.ll_wx_share://微信分享
                // Shares the same screenshot as the save button, without first checking that a QR
                // code has loaded.
                UIHelper.create().getWxShareDialog(aty, Utils.viewShot(rl_qr_code), null);
                break;
        }
    }

    /**
     * The caller has to be a BaseActivity, because the launch goes through its showActivity with
     * the id stored under "actionDetailsId".
     */
    public static void getNewInstance(Activity activity, long actionDetailsId) {
        Bundle bundle = new Bundle();
        bundle.putLong("actionDetailsId", actionDetailsId);
        ((BaseActivity) activity).showActivity(activity, ShareActionActivity.class, bundle);
    }
}
