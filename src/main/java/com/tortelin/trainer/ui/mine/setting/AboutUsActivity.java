package com.tortelin.trainer.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.widget.TitleBar;

public class AboutUsActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_privacy_agreement, click = true)
    private TextView tv_privacy_agreement;
    @BindView(id = R.id.tv_agreement, click = true)
    private TextView tv_agreement;
    @BindView(id = R.id.tv_copyright)
    private TextView tv_copyright;
    @BindView(id = R.id.tv_version)
    private TextView tv_version;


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
        // Shows, for example, "<app name> v2.1.0", using the installed version name read by
        // SystemTool.
        tv_version.setText(getString(R.string.app_name) + " v" + SystemTool.getAppVersionName(aty));
        tv_copyright.setText(String.format(getString(R.string.copyright), DateUtils.getNowTime("yyyy")));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_about_tortelin);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.tv_privacy_agreement:
                // The privacy row takes its page address from Url, while the agreement row below
                // passes a fixed PDF address to the PDF viewer.
                WebViewActivity.startActivity(aty, "隐私协议", Url.getAgreementUrl());
                break;
            case R.id.tv_agreement:
                PdfWebViewActivity.getNewInstance(aty, "用户协议",
                        "https://files.example/AppUpdate/service-terms.pdf");
                break;
        }
    }
}
