/*
 * Fills the view fields of a CoursePlanStartActivity by resource id and routes taps on the start
 * button to its onViewClicked(). The constructor finds each required view in the source tree, and
 * each lookup fails if the id is absent or the view has another type. unbind() later clears every
 * field and the click listener.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.view.View;
import android.widget.RelativeLayout;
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

public class CoursePlanStartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private CoursePlanStartActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvStartView;

  @UiThread
  public CoursePlanStartActivity_ViewBinding(CoursePlanStartActivity target) {
    // With no explicit root, the whole window's decor view is searched, so any id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanStartActivity_ViewBinding(final CoursePlanStartActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlCoursePlanInfo = Utils.findRequiredViewAsType(source, R.id.rl_course_plan_info, "field 'rlCoursePlanInfo'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up as a plain View first because this one view both fills the tvStart field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // A debouncing listener drops a further click that arrives before the current one has been
    // handled, so a double tap starts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.el, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanStartActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDetail = null;
    target.tvComment = null;
    target.rlCoursePlanInfo = null;
    target.rv = null;
    target.tvStart = null;
    target.mEmptyLayout = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
