/*
 * Binds ivQr, llQrCode and tvHint onto QrCodeSignActivity and sends clicks on the delete icon, the
 * save button and the root layout to its onViewClicked. The clickable views are held here only so
 * that unbind can remove their listeners. unbind clears everything and may run only once.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class QrCodeSignActivity_ViewBinding implements Unbinder {
  private QrCodeSignActivity target;

  private View ivDeleteView;

  private View tvSaveView;

  private View llRootView;

  @UiThread
  public QrCodeSignActivity_ViewBinding(QrCodeSignActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeSignActivity_ViewBinding(final QrCodeSignActivity target, View source) {
    this.target = target;

    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    View view;
    // Only a click handler is bound for this id, so no activity field is written.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeSignActivity target = this.target;
    // Calling unbind a second time throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.llQrCode = null;
    target.tvHint = null;

    // Clearing the listeners releases the anonymous classes that reference the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
