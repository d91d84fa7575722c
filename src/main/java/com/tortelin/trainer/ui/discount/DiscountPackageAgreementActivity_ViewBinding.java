/*
 * Binds DiscountPackageAgreementActivity's annotated view fields to views from the inflated
 * layout, as ButterKnife.bind(this) in setRootView triggers. The constructor looks up each id
 * under a root view and assigns the result to the matching activity field. It fails fast if any
 * view is absent or of the wrong class. unbind later nulls the same fields and rejects a second
 * call.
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
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class DiscountPackageAgreementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and a null value marks the bindings as already
     * cleared.
     */
    private DiscountPackageAgreementActivity target;

    @UiThread
    public DiscountPackageAgreementActivity_ViewBinding(DiscountPackageAgreementActivity target) {
        // Without an explicit root, the search starts from the activity window's decor view, which
        // contains the content set in setRootView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountPackageAgreementActivity_ViewBinding(DiscountPackageAgreementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another class. The quoted field name goes into that message. Every field here is
        // required, so the layout must contain all twenty ids.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'tvCredentialsType'", TextView.class);
        target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
        target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
        target.ivClubSign = Utils.findRequiredViewAsType(source, R.id.iv_club_sign, "field 'ivClubSign'", ImageView.class);
        target.ivTraineeSign = Utils.findRequiredViewAsType(source, R.id.iv_trainee_sign, "field 'ivTraineeSign'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
        target.tvTraineeSign = Utils.findRequiredViewAsType(source, R.id.tv_trainee_sign, "field 'tvTraineeSign'", TextView.class);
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

    @Override
    @CallSuper
    public void unbind() {
        DiscountPackageAgreementActivity target = this.target;
        // A second unbind call fails here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later call sees null and throws.
        this.target = null;

        // Nulling each field drops the activity's references to views after unbinding, and the
        // fields are nulled in the same order they were bound.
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
    }
}
