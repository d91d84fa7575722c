/*
 * Connects UploadPayImageActivity's annotated fields to views in its layout and sends clicks to
 * onViewClicked. The constructor looks up each view by id, either in the window's decor view or in
 * a root that is passed in, and casts it to the field's type. For the four clickable ids it keeps
 * the view so that unbind can later detach the listener. unbind clears the fields and listeners
 * and can run only once.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the target and the four clickable views only so that unbind can release them.
 */
public class UploadPayImageActivity_ViewBinding implements Unbinder {
  private UploadPayImageActivity target;

  private View tvChangeView;
  private View btnCancelView;
  private View btnConfirmView;
  private View vBgView;

  @UiThread
  public UploadPayImageActivity_ViewBinding(UploadPayImageActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run, as setRootView does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPayImageActivity_ViewBinding(final UploadPayImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The debouncing listener filters repeated clicks that arrive together before passing the view
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // v_bg has no field in the activity; only its view is kept, in vBgView, so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.v_bg, "method 'onViewClicked'");
    vBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPayImageActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rivImage = null;
    target.tvChange = null;
    target.ivCamera = null;
    target.tvHint = null;
    target.tvAmount = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // The listeners are removed so that the views stop referring to the activity after unbinding.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    vBgView.setOnClickListener(null);
    vBgView = null;
  }
}
