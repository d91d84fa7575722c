/*
 * Connects BaseSelectTraineeActivity's public view fields to the views with matching ids under a
 * root view, and clears them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails at bind time if the view is absent or of another type, so
 * the layout must contain all six ids.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;

public class BaseSelectTraineeActivity_ViewBinding implements Unbinder {
  private BaseSelectTraineeActivity target;

  @UiThread
  public BaseSelectTraineeActivity_ViewBinding(BaseSelectTraineeActivity target) {
    // With no root given, the search runs over the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSelectTraineeActivity_ViewBinding(BaseSelectTraineeActivity target, View source) {
    this.target = target;

    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", ClearEditText.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.tvTraineeNum = Utils.findRequiredViewAsType(source, R.id.tv_trainee_num, "field 'tvTraineeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectTraineeActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.tvSelectAll = null;
    target.tvConfirm = null;
    target.rv = null;
    target.el = null;
    target.tvTraineeNum = null;
  }
}
