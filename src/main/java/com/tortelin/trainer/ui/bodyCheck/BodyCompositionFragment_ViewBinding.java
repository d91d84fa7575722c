/*
 * Connects the views in a body-composition fragment's layout to the fragment's fields and sends
 * clicks on two of those views to the fragment's onViewClicked. The constructor finds each view by
 * id in the given root view. It fails if a view is missing or has the wrong type. The two
 * clickable views are kept in fields so that unbind can remove their listeners. unbind may be
 * called only once, and after it the fragment's view fields are null.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.InputView4;

public class BodyCompositionFragment_ViewBinding implements Unbinder {
  private BodyCompositionFragment target;

  /**
   * Stored only so unbind can remove this view's click listener.
   */
  private View ivView;

  private View backInputView;

  @UiThread
  public BodyCompositionFragment_ViewBinding(final BodyCompositionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // InputView4; the quoted text names the member in that error.
    target.ivFatVolume = Utils.findRequiredViewAsType(source, R.id.iv_fat_volume, "field 'ivFatVolume'", InputView4.class);
    target.ivWater = Utils.findRequiredViewAsType(source, R.id.iv_water, "field 'ivWater'", InputView4.class);
    target.ivSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.iv_skeletal_muscle, "field 'ivSkeletalMuscle'", InputView4.class);
    target.ivMuscleMass = Utils.findRequiredViewAsType(source, R.id.iv_muscle_mass, "field 'ivMuscleMass'", InputView4.class);
    target.ivWhr = Utils.findRequiredViewAsType(source, R.id.iv_whr, "field 'ivWhr'", InputView4.class);
    // iv needs both a field and a click handler, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputView = Utils.findRequiredViewAsType(source, R.id.ll_input_view, "field 'llInputView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.rlWebview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rlWebview'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rvBodyCheckDevice = Utils.findRequiredViewAsType(source, R.id.rv_body_check_device, "field 'rvBodyCheckDevice'", RecyclerView.class);
    // This view has no field on the fragment; only its click is routed, to the same onViewClicked,
    // which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_back_input, "method 'onViewClicked'");
    backInputView = view;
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
    BodyCompositionFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFatVolume = null;
    target.ivWater = null;
    target.ivSkeletalMuscle = null;
    target.ivMuscleMass = null;
    target.ivWhr = null;
    target.iv = null;
    target.llInputView = null;
    target.webView = null;
    target.rlWebview = null;
    target.progressbar = null;
    target.rvBodyCheckDevice = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    ivView.setOnClickListener(null);
    ivView = null;
    backInputView.setOnClickListener(null);
    backInputView = null;
  }
}
