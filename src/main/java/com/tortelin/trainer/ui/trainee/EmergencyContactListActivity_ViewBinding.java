/*
 * Connects the five view fields of EmergencyContactListActivity to views in its layout and later
 * clears them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root, looking up each id and casting it to the field's type,
 * and fails if a view is missing or of another type. unbind drops the activity reference first and
 * then nulls each field, so a second call throws instead of running twice.
 */
package com.tortelin.trainer.ui.trainee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class EmergencyContactListActivity_ViewBinding implements Unbinder {
  private EmergencyContactListActivity target;

  @UiThread
  public EmergencyContactListActivity_ViewBinding(EmergencyContactListActivity target) {
    // The decor view is the window's root, so it contains every view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContactListActivity_ViewBinding(EmergencyContactListActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tvConfirm = null;
  }
}
