/*
 * Connects the activity's class-selector views and clicks on top of the base screen's bindings.
 * The constructor first lets the base class bind its own views, then looks up each required view
 * by id in source, stores it in the activity field, and sends the four clicks to onViewClicked
 * through debouncing listeners. unbind undoes this in reverse: it clears the fields and listeners,
 * then calls the base unbind. A second call to unbind throws, because target is cleared the first
 * time.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class StudioSelectTrainingTraineeActivity_ViewBinding extends BaseSelectTraineeActivity_ViewBinding {
  /**
   * Set to null on unbind; a null value here marks the bindings as already cleared.
   */
  private StudioSelectTrainingTraineeActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View tvSelectClassView;
  private View arrowView;
  private View cancelView;
  private View confirmView;

  @UiThread
  public StudioSelectTrainingTraineeActivity_ViewBinding(StudioSelectTrainingTraineeActivity target) {
    // The window's decor view serves as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    StudioSelectTrainingTraineeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectClass = null;
    target.tvClassName = null;
    target.rlTop = null;

    tvSelectClassView.setOnClickListener(null);
    tvSelectClassView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base bindings are released last, after this class's own views.
    super.unbind();
  }

  @UiThread
  public StudioSelectTrainingTraineeActivity_ViewBinding(final StudioSelectTrainingTraineeActivity target, View source) {
    // The base class binds its shared views first, before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // tv_select_class is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_select_class, "field 'tvSelectClass' and method 'onViewClicked'");
    target.tvSelectClass = Utils.castView(view, R.id.tv_select_class, "field 'tvSelectClass'", TextView.class);
    tvSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The arrow is only a click target and gets no field; it leads to the same handler as the
    // label.
    view = Utils.findRequiredView(source, R.id.iv_select_class_arrow, "method 'onViewClicked'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
