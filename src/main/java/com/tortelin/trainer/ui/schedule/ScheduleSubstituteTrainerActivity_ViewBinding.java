/*
 * Binds three views of ScheduleSubstituteTrainerActivity and sends clicks on the type row, trainer
 * row and confirm button to its onViewClicked. The constructor must run after the layout is set,
 * since every lookup is required. unbind clears the fields and detaches the listeners, and throws
 * if called twice.
 */
package com.tortelin.trainer.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class ScheduleSubstituteTrainerActivity_ViewBinding implements Unbinder {
  private ScheduleSubstituteTrainerActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the next two fields.
   */
  private View view7f0904fc;

  private View view7f0904f2;

  private View view7f090695;

  @UiThread
  public ScheduleSubstituteTrainerActivity_ViewBinding(ScheduleSubstituteTrainerActivity target) {
    // Looks views up from the window's decor view, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSubstituteTrainerActivity_ViewBinding(final ScheduleSubstituteTrainerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another class; the quoted text names the field
    // in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.tv_trainer_name, "field 'tvTrainerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    view7f0904fc = view;
    // Debounced, so a quick double tap on confirm does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trainer, "method 'onViewClicked'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090695 = view;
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
    ScheduleSubstituteTrainerActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvType = null;
    target.tvTrainerName = null;

    // Detaching the listeners stops the views from calling into a finished activity.
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
  }
}
