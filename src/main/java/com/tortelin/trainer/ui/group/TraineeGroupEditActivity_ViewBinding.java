/*
 * Binds TraineeGroupEditActivity's title bar, name field, delete view and list by id, and clears
 * them again in unbind. Every lookup is a required-view lookup. The delete view gets a debouncing
 * click listener that calls the activity's onClick.
 */
package com.tortelin.trainer.ui.group;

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
import com.tortelin.trainer.widget.TitleBar;

public class TraineeGroupEditActivity_ViewBinding implements Unbinder {
  private TraineeGroupEditActivity target;

  private View tvDeleteView;

  @UiThread
  public TraineeGroupEditActivity_ViewBinding(TraineeGroupEditActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraineeGroupEditActivity_ViewBinding(final TraineeGroupEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The delete view is kept separately so unbind can detach its click listener.
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraineeGroupEditActivity target = this.target;
    // unbind can run only once: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtName = null;
    target.tvDelete = null;
    target.rv = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
