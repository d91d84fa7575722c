/*
 * Connects AddHomeworkCommentActivity to its layout with ButterKnife. The constructor finds each
 * required view and stores it in the activity's field, and routes taps on the confirm button to
 * onViewClicked with the tapped view. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class AddHomeworkCommentActivity_ViewBinding implements Unbinder {
  private AddHomeworkCommentActivity target;

  private View tvConfirmView;

  @UiThread
  public AddHomeworkCommentActivity_ViewBinding(AddHomeworkCommentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHomeworkCommentActivity_ViewBinding(final AddHomeworkCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvSelectMedia = Utils.findRequiredViewAsType(source, R.id.rv_select_media, "field 'rvSelectMedia'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, which guards against
    // a double submit.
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
    AddHomeworkCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtContent = null;
    target.rvSelectMedia = null;
    target.rvImage = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
