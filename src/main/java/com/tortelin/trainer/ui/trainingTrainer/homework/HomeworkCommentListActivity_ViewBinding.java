/*
 * Connects HomeworkCommentListActivity to its layout with ButterKnife. The constructor looks up
 * the title bar, list, refresh layout, empty layout and confirm button, and assigns them to the
 * activity's fields. The confirm button is both a field and a click target: its taps are debounced
 * and call the no-argument onViewClicked. unbind clears every field and the listener, and may run
 * only once.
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
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class HomeworkCommentListActivity_ViewBinding implements Unbinder {
  private HomeworkCommentListActivity target;

  private View tvConfirmView;

  @UiThread
  public HomeworkCommentListActivity_ViewBinding(HomeworkCommentListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCommentListActivity_ViewBinding(final HomeworkCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // Casts the view found above to TextView for the tvConfirm field. If the type differs, it
    // fails with a message naming the field.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCommentListActivity target = this.target;
    // Setting target to null first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
