/*
 * Connects RightsCardAgreementActivity's annotated fields to views found by id under a source
 * view, and sends clicks on the scan-code and trainee-sign views to onViewClicked. Every lookup is
 * required, so a layout missing any id fails at bind time with an error naming the field. unbind
 * clears all fields and both click listeners, and it may run only once.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class RightsCardAgreementActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RightsCardAgreementActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f09080b;
    private View view7f090877;

    @UiThread
    public RightsCardAgreementActivity_ViewBinding(RightsCardAgreementActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightsCardAgreementActivity_ViewBinding(RightsCardAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'tvCredentialsType'", TextView.class);
        target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
        target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
        target.ivClubSign = Utils.findRequiredViewAsType(source, R.id.iv_club_sign, "field 'ivClubSign'", ImageView.class);
        target.ivTraineeSign = Utils.findRequiredViewAsType(source, R.id.iv_trainee_sign, "field 'ivTraineeSign'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The description names both the field and the method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
        target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
        view7f09080b = view;
        // DebouncingOnClickListener filters out repeated rapid clicks, so a fast double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trainee_sign, "field 'tvTraineeSign' and method 'onViewClicked'");
        target.tvTraineeSign = Utils.castView(view, R.id.tv_trainee_sign, "field 'tvTraineeSign'", TextView.class);
        view7f090877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.tvProtocolVersion = Utils.findRequiredViewAsType(source, R.id.tv_protocol_version, "field 'tvProtocolVersion'", TextView.class);
        target.tvProtocolPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_protocol_publish_date, "field 'tvProtocolPublishDate'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.webViewCustom = Utils.findRequiredViewAsType(source, R.id.webview_custom, "field 'webViewCustom'", WebView.class);
        target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
        target.tvAgreementHint = Utils.findRequiredViewAsType(source, R.id.tv_agreement_hint, "field 'tvAgreementHint'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'emptyLayout'", EmptyLayout.class);
        target.ckSellerInfo = Utils.findRequiredViewAsType(source, R.id.cl_seller_info, "field 'ckSellerInfo'", ConstraintLayout.class);
    }

    /**
     * A second call throws IllegalStateException. Otherwise target is cleared first, then every
     * bound field, then both listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        RightsCardAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTraineeName = null;
        target.tvPhone = null;
        target.tvCredentialsType = null;
        target.tvCredentials = null;
        target.tvSeller = null;
        target.ivClubSign = null;
        target.ivTraineeSign = null;
        target.llBottom = null;
        target.tvScanCode = null;
        target.tvTraineeSign = null;
        target.rvCourse = null;
        target.tvProtocolVersion = null;
        target.tvProtocolPublishDate = null;
        target.webView = null;
        target.webViewCustom = null;
        target.tvProtocolContent = null;
        target.tvAgreementHint = null;
        target.emptyLayout = null;
        target.ckSellerInfo = null;

        // Each anonymous listener holds the activity, so removing it ends the view's reference to
        // the activity.
        view7f09080b.setOnClickListener(null);
        view7f09080b = null;
        view7f090877.setOnClickListener(null);
        view7f090877 = null;
    }
}
