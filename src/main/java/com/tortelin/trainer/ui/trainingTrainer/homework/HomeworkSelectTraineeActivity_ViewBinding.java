/*
 * Binds HomeworkSelectTraineeActivity's view fields by id and routes clicks on the confirm text
 * and the select-all icon to onViewClicked. unbind clears the fields and detaches both click
 * listeners.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class HomeworkSelectTraineeActivity_ViewBinding implements Unbinder {
  private HomeworkSelectTraineeActivity target;

  private View tvConfirmClickView;

  private View ivSelectAllClickView;

  @UiThread
  public HomeworkSelectTraineeActivity_ViewBinding(HomeworkSelectTraineeActivity target) {
    // Binding against the decor view searches the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkSelectTraineeActivity_ViewBinding(final HomeworkSelectTraineeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTraineeNum = Utils.findRequiredViewAsType(source, R.id.tv_trainee_num, "field 'tvTraineeNum'", TextView.class);
    // findRequiredView throws an IllegalStateException quoting this text when the id is absent,
    // and castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvConfirmClickView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread runs the re-enable task posted by the accepted click. Clicks in
    // that window never reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllClickView = view;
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
    HomeworkSelectTraineeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTraineeNum = null;
    target.tvConfirm = null;
    target.rv = null;
    target.el = null;
    target.ivSelectAll = null;

    // Detaching the listeners stops the held views from calling back into the activity after
    // unbinding.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    ivSelectAllClickView.setOnClickListener(null);
    ivSelectAllClickView = null;
  }
}
