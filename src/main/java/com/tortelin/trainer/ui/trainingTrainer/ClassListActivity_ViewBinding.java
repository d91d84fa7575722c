/*
 * Connects ClassListActivity's four @BindView fields to views in a layout and clears them again.
 * Each constructor looks up every view by id and fails if a view is missing or has the wrong type;
 * the one-argument form searches the activity's whole window. After unbind the fields are null and
 * this binding cannot be reused.
 */
package com.tortelin.trainer.ui.trainingTrainer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.stvClassStatus = Utils.findRequiredViewAsType(source, R.id.stv_class_status, "field 'stvClassStatus'", SuperTextView.class);
    target.stvCourse = Utils.findRequiredViewAsType(source, R.id.stv_course, "field 'stvCourse'", SuperTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.stvClassStatus = null;
    target.stvCourse = null;
    target.rv = null;
  }
}
