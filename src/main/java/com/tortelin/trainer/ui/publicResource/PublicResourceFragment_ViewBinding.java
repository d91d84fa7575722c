/*
 * Connects PublicResourceFragment's three view fields to its inflated layout: the constructor
 * looks up rv, el and srfList by id, and unbind sets them back to null.
 */
package com.tortelin.trainer.ui.publicResource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public class PublicResourceFragment_ViewBinding implements Unbinder {
  private PublicResourceFragment target;

  @UiThread
  public PublicResourceFragment_ViewBinding(PublicResourceFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicResourceFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    // Once el is null, the fragment's callbacks return early instead of updating views.
    target.el = null;
    target.srfList = null;
  }
}
