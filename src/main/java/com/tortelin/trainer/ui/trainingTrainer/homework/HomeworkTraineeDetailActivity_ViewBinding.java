/*
 * Connects HomeworkTraineeDetailActivity's annotated fields and click handler to views in its
 * layout, and undoes that wiring again. The one-argument constructor binds against the window's
 * decor view. The two-argument constructor looks up each id in the given view, fails if a view is
 * missing or of the wrong type, and sends both button clicks to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class HomeworkTraineeDetailActivity_ViewBinding implements Unbinder {
  private HomeworkTraineeDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener; the same holds for viewConfirm.
   */
  private View viewReject;

  private View viewConfirm;

  @UiThread
  public HomeworkTraineeDetailActivity_ViewBinding(HomeworkTraineeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkTraineeDetailActivity_ViewBinding(final HomeworkTraineeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is absent or
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    viewReject = view;
    // The debouncing listener guards against a quick double tap running the handler twice. For
    // this screen, that handler submits the review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    HomeworkTraineeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. target is nulled just below, so
    // the next call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTraineeName = null;
    target.tvContent = null;
    target.rvImage = null;

    viewReject.setOnClickListener(null);
    viewReject = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
