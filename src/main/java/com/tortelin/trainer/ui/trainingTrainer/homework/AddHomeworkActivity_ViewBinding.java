/*
 * Wires AddHomeworkActivity's six @BindView fields to views found by id and routes taps on the
 * trainee selector and the confirm button to onViewClicked. A lookup fails if its view is missing
 * or has the wrong type; the one-argument constructor searches the whole window. Both clickable
 * views use DebouncingOnClickListener, which ignores a click that arrives right after another, so
 * one quick double tap cannot call onViewClicked twice.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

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

public class AddHomeworkActivity_ViewBinding implements Unbinder {
  private AddHomeworkActivity target;

  private View vTrainee;

  private View tvConfirm;

  @UiThread
  public AddHomeworkActivity_ViewBinding(AddHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHomeworkActivity_ViewBinding(final AddHomeworkActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvTraineeNum = Utils.findRequiredViewAsType(source, R.id.tv_trainee_num, "field 'tvTraineeNum'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvSelectMedia = Utils.findRequiredViewAsType(source, R.id.rv_select_media, "field 'rvSelectMedia'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_trainee, "method 'onViewClicked'");
    // Kept so unbind can detach this view's listener later.
    vTrainee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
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
    AddHomeworkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtName = null;
    target.tvTraineeNum = null;
    target.edtContent = null;
    target.rvSelectMedia = null;
    target.rvImage = null;

    // Detaching the listeners means a stray tap after unbinding cannot reach the activity through
    // this binding.
    vTrainee.setOnClickListener(null);
    vTrainee = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
