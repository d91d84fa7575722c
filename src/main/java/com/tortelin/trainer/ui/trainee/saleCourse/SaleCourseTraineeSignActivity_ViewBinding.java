/*
 * Binds the sign-confirmation activity's views by looking up each required id in a root view and
 * assigning it to the activity's fields. It also wires two of them, the scan-code and trainee-sign
 * text views, to the activity's single onViewClicked handler. The one-argument constructor uses
 * the window's decor view as that root, and the two-argument one does the lookups. The binding
 * keeps the activity and the two clickable views so that unbind can later null every field and
 * detach both listeners; unbind may run only once.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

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

public class SaleCourseTraineeSignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also serves as the marker that the bindings were already
   * released.
   */
  private SaleCourseTraineeSignActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View tvScanCodeView;

  private View tvTraineeSignView;

  @UiThread
  public SaleCourseTraineeSignActivity_ViewBinding(SaleCourseTraineeSignActivity target) {
    // Binds against the whole window content, so every id below must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCourseTraineeSignActivity_ViewBinding(final SaleCourseTraineeSignActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is absent or the view is not of the stated class. A layout edit that drops or retypes a
    // view therefore fails here at bind time rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'tvCredentialsType'", TextView.class);
    target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.ivClubSign = Utils.findRequiredViewAsType(source, R.id.iv_club_sign, "field 'ivClubSign'", ImageView.class);
    target.ivTraineeSign = Utils.findRequiredViewAsType(source, R.id.iv_trainee_sign, "field 'ivTraineeSign'", ImageView.class);
    target.tvProtocolVersion = Utils.findRequiredViewAsType(source, R.id.tv_protocol_version, "field 'tvProtocolVersion'", TextView.class);
    target.tvProtocolPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_protocol_publish_date, "field 'tvProtocolPublishDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.webViewCustom = Utils.findRequiredViewAsType(source, R.id.webview_custom, "field 'webViewCustom'", WebView.class);
    target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view is fetched once, then cast for the field and reused for the listener, so the field
    // and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    tvScanCodeView = view;
    // The debouncing listener drops a rapid second tap, so one press cannot trigger the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views route to the same handler with the tapped view passed through, so
        // the activity must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trainee_sign, "field 'tvTraineeSign' and method 'onViewClicked'");
    target.tvTraineeSign = Utils.castView(view, R.id.tv_trainee_sign, "field 'tvTraineeSign'", TextView.class);
    tvTraineeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'emptyLayout'", EmptyLayout.class);
    target.tvAgreementHint = Utils.findRequiredViewAsType(source, R.id.tv_agreement_hint, "field 'tvAgreementHint'", TextView.class);
    target.clSellerInfo = Utils.findRequiredViewAsType(source, R.id.cl_seller_info, "field 'clSellerInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCourseTraineeSignActivity target = this.target;
    // A second unbind call fails fast instead of touching an activity whose bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any later access fails
    // visibly as a null.
    target.titleBar = null;
    target.tvTraineeName = null;
    target.tvPhone = null;
    target.tvCredentialsType = null;
    target.tvCredentials = null;
    target.tvSeller = null;
    target.ivClubSign = null;
    target.ivTraineeSign = null;
    target.tvProtocolVersion = null;
    target.tvProtocolPublishDate = null;
    target.webView = null;
    target.webViewCustom = null;
    target.tvProtocolContent = null;
    target.llBottom = null;
    target.tvScanCode = null;
    target.tvTraineeSign = null;
    target.rvCourse = null;
    target.emptyLayout = null;
    target.tvAgreementHint = null;
    target.clSellerInfo = null;

    // The anonymous listeners capture the activity, so removing them cuts that reference from the
    // views.
    tvScanCodeView.setOnClickListener(null);
    tvScanCodeView = null;
    tvTraineeSignView.setOnClickListener(null);
    tvTraineeSignView = null;
  }
}
