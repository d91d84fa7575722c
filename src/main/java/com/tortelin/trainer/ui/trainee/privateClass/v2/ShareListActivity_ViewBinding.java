/*
 * Connects ShareListActivity's annotated fields to views in its layout and forwards taps on the
 * empty layout to onBindClick. The constructor resolves every view at once, and unbind reverses
 * it, clearing the fields and the click listener so the views stop referencing the activity.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  private View view7f09016c;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'onBindClick'");
    target.emptyLayout = Utils.castView(view, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    view7f09016c = view;
    // The debouncing listener ignores taps that arrive in quick succession after one is accepted,
    // which limits duplicate retries from the empty layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above instead of touching
    // fields that were already cleared.
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.emptyLayout = null;

    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
