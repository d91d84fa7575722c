/*
 * Binds MaterialActivity's views to its fields by looking up each id under a source view, and
 * connects two text views to the activity's onViewClicked handler. The one-argument constructor
 * searches the window's decor view, so it only finds views after the activity's content view is
 * set. The two clickable views are kept in fields so that unbind can detach their listeners.
 * Unbind works once per binding; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  private View view7f0a070a;

  private View view7f0a07ea;

  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    // Finding the view and casting it are separate steps so that the same View can be stored and
    // given a listener; a missing id fails with a message that names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view7f0a07ea = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a rapid double tap reaches
    // onViewClicked once. The clicked view is passed on so that the handler can tell tv_tag from
    // tv_confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a070a = view;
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
    MaterialActivity target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind fail here,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlSearch = null;
    target.rvNavigation = null;
    target.rvClassification = null;
    target.el = null;
    target.tvNum = null;
    target.edtSearch = null;
    target.tvTag = null;
    target.tvConfirm = null;

    // The listeners are removed because each anonymous listener holds the activity as target, so
    // the views would otherwise keep it reachable.
    view7f0a07ea.setOnClickListener(null);
    view7f0a07ea = null;
    view7f0a070a.setOnClickListener(null);
    view7f0a070a = null;
  }
}
