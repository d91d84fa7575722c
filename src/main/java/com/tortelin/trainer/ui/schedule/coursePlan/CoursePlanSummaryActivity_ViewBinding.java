/*
 * Fills the view fields of a CoursePlanSummaryActivity by resource id and routes taps on the
 * stock-comment and confirm views to its onViewClicked(View). The constructor finds each required
 * view in the source tree, and a missing id or wrong view type makes the lookup fail. unbind()
 * clears every field and both click listeners, and only one unbind is allowed.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class CoursePlanSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private CoursePlanSummaryActivity target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View tvCommonCommentView;

  private View tvConfirmView;

  @UiThread
  public CoursePlanSummaryActivity_ViewBinding(CoursePlanSummaryActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanSummaryActivity_ViewBinding(final CoursePlanSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvTrainee = Utils.findRequiredViewAsType(source, R.id.rv_trainee, "field 'rvTrainee'", RecyclerView.class);
    // Fetched as a plain View because it fills a field and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_common_comment, "field 'tvCommonComment' and method 'onViewClicked'");
    target.tvCommonComment = Utils.castView(view, R.id.tv_common_comment, "field 'tvCommonComment'", TextView.class);
    tvCommonCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity's switch on view id can tell this button
        // from the confirm button.
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a further tap before the first is handled, so a double tap
    // on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanSummaryActivity target = this.target;
    // Calling unbind again throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvTrainee = null;
    target.tvCommonComment = null;
    target.tvContent = null;
    target.edtContent = null;
    target.rvPhoto = null;
    target.tvConfirm = null;
    target.el = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvCommonCommentView.setOnClickListener(null);
    tvCommonCommentView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
