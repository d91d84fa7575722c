/*
 * Binds TraineeGroupListActivity's title bar, search box, list and empty layout by id when
 * ButterKnife.bind runs, and nulls them again in unbind. No click listeners are attached here, so
 * unbind has none to detach.
 */
package com.tortelin.trainer.ui.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class TraineeGroupListActivity_ViewBinding implements Unbinder {
  private TraineeGroupListActivity target;

  @UiThread
  public TraineeGroupListActivity_ViewBinding(TraineeGroupListActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraineeGroupListActivity_ViewBinding(TraineeGroupListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraineeGroupListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtSearch = null;
    target.rv = null;
    target.el = null;
  }
}
