/*
 * Connects EmergencyContactAddActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on seven views to onViewClicked through a
 * debouncing listener. References to those clickable views are kept here so unbind can detach
 * their listeners and null every field the constructor set. Binding needs the layout to be
 * inflated first, and unbind may be called only once.
 */
package com.tortelin.trainer.ui.trainee;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class EmergencyContactAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EmergencyContactAddActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener later.
   */
  private View view7f090477;

  private View view7f090459;

  private View view7f090099;

  private View view7f090492;

  private View view7f0904ab;

  private View view7f090448;

  private View view7f0900a4;

  @UiThread
  public EmergencyContactAddActivity_ViewBinding(EmergencyContactAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyContactAddActivity_ViewBinding(final EmergencyContactAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type,
    // using the description text in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // Views that are both fields and click targets are found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view7f090477 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot open two
    // dialogs or send save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone, relation, emergency contact and save views are click targets only, with no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relation, "method 'onViewClicked'");
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emergency_contact, "method 'onViewClicked'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0900a4 = view;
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
    EmergencyContactAddActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvRelation = null;
    target.ivCheck = null;
    target.rlName = null;
    target.rlGender = null;
    target.btnDelete = null;

    // Listeners are removed so these views stop calling into the released activity.
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
