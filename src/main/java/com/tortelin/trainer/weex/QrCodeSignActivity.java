/*
 * Shows a QR code screen built from one of two extras and closes when a sign event arrives or when
 * the backdrop or delete icon is tapped. The two getNewInstance overloads each put a different
 * extra. initData uses the "content" extra to encode a fresh QR bitmap; otherwise it passes the
 * "url" extra to Utils.showBase64. The EventBus registration made in initData is paired with the
 * unregister in onDestroy. The save action snapshots the QR container, writes it to a file and
 * then adds that file to the media store.
 */
package com.tortelin.trainer.weex;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.TraineeElectronicSignEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.utils.Utils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QrCodeSignActivity extends BaseActivity {

    @BindView(id = R.id.ll_root, click = true)
    LinearLayout ll_root;
    Long preCourseId;
    String url;
    String content;
    @BindView(id = R.id.iv_qr)
    ImageView ivQr;

    @BindView(id = R.id.tv_save, click = true)
    TextView tv_save;
    @BindView(id = R.id.iv_delete, click = true)
    ImageView iv_delete;
    @BindView(id = R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(id = R.id.tv_hint)
    TextView tvHint;


    @Override
    public void initData() {
        super.initData();
        // Registration lets onEvent close this screen; it stays active until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Bundle.getLong returns 0 when the key is absent, which happens when the content-only
            // overload opened the screen.
            preCourseId = extras.getLong("preCourseId");
            url = extras.getString("url");
            content = extras.getString("content");
        }
        // A non-empty content wins over url; each getNewInstance overload fills only one of the
        // two, so exactly one branch matches what the caller sent.
        if(!TextUtils.isEmpty(content)){
            try {
                tvHint.setText("会员扫一扫，查看定金收据");
                // 205 dp is converted for both sides, so the bitmap is square and sized for the
                // device density.
                ivQr.setImageBitmap(QrCodeUtils.makeQRImage(content, DensityUtils.dip2px(aty, 205), DensityUtils.dip2px(aty, 205)));
            } catch (WriterException e) {
                // If encoding fails, the stack trace is printed and the image view keeps what the
                // layout gave it.
                e.printStackTrace();
            }
        }else {
            Utils.showBase64(url, ivQr);
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted TraineeElectronicSignEvent closes the screen, whichever overload opened it.
     */
    @Subscribe
    public void onEvent(TraineeElectronicSignEvent event) {
        finish();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_qr_code);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Tapping the backdrop or the delete icon both close the screen.
            case R.id.ll_root:
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_save://保存二维码图片
                // The file name is fixed, so each save targets the same path inside the directory
                // returned by FileUtils.getSavePath.
                String qrCodePath = FileUtils.getSavePath("TortelinTrainer/img") + "/菠菜教练二维码.png";
                // The snapshot is of llQrCode, not ivQr, so the saved image includes the hint text
                // and layout around the code.
                PhotoUtils.savePhotoToSDCard(Utils.viewShot(llQrCode), qrCodePath);
                // This uses the path just written, so it must run after the file is saved.
                PhotoUtils.insertImageToDb(aty, qrCodePath);
                ViewInject.toast(getString(R.string.save_qr_success));
                break;
        }
    }

    /**
     * Opens the screen in url mode; no content is set, so initData takes the showBase64 branch.
     */
    public static void getNewInstance(Activity context, Long preCourseId, String url) {
        Bundle bundle = new Bundle();
        bundle.putLong("preCourseId", preCourseId);
        bundle.putString("url", url);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }

    /**
     * Opens the screen in content mode, where initData encodes the string into a QR bitmap.
     */
    public static void getNewInstance(Activity context, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }
}
