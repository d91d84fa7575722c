/*
 * Binds QrCodeSignCourseActivity's image, layout and code text views by id, and sends clicks on
 * the close icon and the root layout to onViewClicked. The two click views are kept in fields so
 * that unbind can detach their listeners as well as null the view fields; a second unbind throws
 * IllegalStateException.
 */
package com.tortelin.trainer.ui.schedule.studio;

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

public class QrCodeSignCourseActivity_ViewBinding implements Unbinder {
  private QrCodeSignCourseActivity target;

  /**
   * Holds the close-icon view so its listener can be removed in unbind.
   */
  private View view7f090215;

  /**
   * Holds the root-layout view for the same reason.
   */
  private View view7f0902f2;

  @UiThread
  public QrCodeSignCourseActivity_ViewBinding(QrCodeSignCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeSignCourseActivity_ViewBinding(final QrCodeSignCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view7f090215 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has re-enabled clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    view7f0902f2 = view;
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
    QrCodeSignCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.llQrCode = null;
    target.tvCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the finished activity.
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
  }
}
