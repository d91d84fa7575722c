/*
 * Binds the views of a CardTraineeSignActivity layout into the activity's fields and routes taps
 * on two of them to the activity's onViewClicked. The constructor looks up each id under one root
 * view and casts the view to the field's type. It stores the two clickable views so that unbind
 * can detach their listeners later. unbind then nulls every field, so it must run at most once per
 * binding.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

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

public class CardTraineeSignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value tells unbind that the bindings were
   * already cleared.
   */
  private CardTraineeSignActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity field tvScanCode is
   * nulled first.
   */
  private View scanCodeView;
  private View traineeSignView;

  @UiThread
  public CardTraineeSignActivity_ViewBinding(CardTraineeSignActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTraineeSignActivity_ViewBinding(final CardTraineeSignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'tvCredentialsType'", TextView.class);
    target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.ivClubSign = Utils.findRequiredViewAsType(source, R.id.iv_club_sign, "field 'ivClubSign'", ImageView.class);
    target.ivTraineeSign = Utils.findRequiredViewAsType(source, R.id.iv_trainee_sign, "field 'ivTraineeSign'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The clickable views are first looked up as a plain View so that the same instance can be
    // cast into the field, kept for unbinding and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onViewClicked'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    scanCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view. The
    // activity's onViewClicked tells the two views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trainee_sign, "field 'tvTraineeSign' and method 'onViewClicked'");
    target.tvTraineeSign = Utils.castView(view, R.id.tv_trainee_sign, "field 'tvTraineeSign'", TextView.class);
    traineeSignView = view;
    // Shares the same handler as the scan-code view, so both taps arrive in one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.clSellerInfo = Utils.findRequiredViewAsType(source, R.id.cl_seller_info, "field 'clSellerInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTraineeSignActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first call.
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
    target.clSellerInfo = null;

    // Detaching the listeners drops the anonymous listeners' captured reference to the activity.
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    traineeSignView.setOnClickListener(null);
    traineeSignView = null;
  }
}
