/*
 * Connects ClassDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on three of them to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. The view7f… fields keep the three clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and can run only once.
 */
package com.tortelin.trainer.ui.trainingTrainer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ClassDetailActivity target;

  private View view7f0908d7;

  private View view7f0908bf;

  private View view7f090629;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The decor view is used as the root, so every view in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, or the view has another type, the lookup throws an exception
    // naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.stvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stvStatus'", SuperTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Found as a plain View; it is stored both on the activity and in view7f0908d7 so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.v_homework, "field 'vHomework' and method 'onViewClicked'");
    target.vHomework = view;
    view7f0908d7 = view;
    // The debouncing listener drops rapid repeat clicks and then forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
    target.vHomeworkLine = Utils.findRequiredView(source, R.id.v_homework_line, "field 'vHomeworkLine'");
    view = Utils.findRequiredView(source, R.id.v_class_trainee, "field 'vClassTrainee' and method 'onViewClicked'");
    target.vClassTrainee = view;
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassTrainee = Utils.findRequiredViewAsType(source, R.id.tv_class_trainee, "field 'tvClassTrainee'", TextView.class);
    target.vClassTraineeLine = Utils.findRequiredView(source, R.id.v_class_trainee_line, "field 'vClassTraineeLine'");
    target.tvOnlyMine = Utils.findRequiredViewAsType(source, R.id.tv_only_mine, "field 'tvOnlyMine'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_add_homework, "field 'tvAddHomework' and method 'onViewClicked'");
    // The view was found untyped so that it could also carry the listener; castView then checks
    // that it is a TextView before assigning it.
    target.tvAddHomework = Utils.castView(view, R.id.tv_add_homework, "field 'tvAddHomework'", TextView.class);
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so they no longer refer to the views after unbinding.
    target.titleBar = null;
    target.tvClassName = null;
    target.tvCourseName = null;
    target.tvDate = null;
    target.stvStatus = null;
    target.rv = null;
    target.vLine = null;
    target.vHomework = null;
    target.tvHomework = null;
    target.vHomeworkLine = null;
    target.vClassTrainee = null;
    target.tvClassTrainee = null;
    target.vClassTraineeLine = null;
    target.tvOnlyMine = null;
    target.switchButton = null;
    target.tvAddHomework = null;
    target.el = null;

    // Removing each listener stops clicks from reaching the activity once bindings are cleared.
    view7f0908d7.setOnClickListener(null);
    view7f0908d7 = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
    view7f090629.setOnClickListener(null);
    view7f090629 = null;
  }
}
