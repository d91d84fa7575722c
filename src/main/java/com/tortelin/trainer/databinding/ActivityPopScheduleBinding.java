/*
 * Binds the schedule pop-up layout: five RelativeLayout rows and three hint TextViews under a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent and hands it to bind.
 * bind resolves all eight ids in field order, stops at the first absent one and throws naming it;
 * otherwise it constructs the binding. Fields are final and set once, so a binding never changes
 * which views it points to.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityPopScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlOrderClass;

  @NonNull
  public final RelativeLayout rlOrderProposedClass;

  @NonNull
  public final RelativeLayout rlOtherEvent;

  @NonNull
  public final RelativeLayout rlPrivateGroupCourse;

  @NonNull
  public final RelativeLayout rlTrainingClass;

  @NonNull
  public final TextView tvPrivateClassHint;

  @NonNull
  public final TextView tvPrivateClassHint2;

  @NonNull
  public final TextView tvPrivateClassHint3;

  /**
   * Private, reached only from bind. Several parameters share a type, so swapping two
   * RelativeLayout or TextView arguments still compiles but wires the wrong views.
   */
  private ActivityPopScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlOrderClass, @NonNull RelativeLayout rlOrderProposedClass,
      @NonNull RelativeLayout rlOtherEvent, @NonNull RelativeLayout rlPrivateGroupCourse,
      @NonNull RelativeLayout rlTrainingClass, @NonNull TextView tvPrivateClassHint,
      @NonNull TextView tvPrivateClassHint2, @NonNull TextView tvPrivateClassHint3) {
    this.rootView = rootView;
    this.rlOrderClass = rlOrderClass;
    this.rlOrderProposedClass = rlOrderProposedClass;
    this.rlOtherEvent = rlOtherEvent;
    this.rlPrivateGroupCourse = rlPrivateGroupCourse;
    this.rlTrainingClass = rlTrainingClass;
    this.tvPrivateClassHint = tvPrivateClassHint;
    this.tvPrivateClassHint2 = tvPrivateClassHint2;
    this.tvPrivateClassHint3 = tvPrivateClassHint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the layout is inflated detached, and the caller must add
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root; attaching an inflated view happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_pop_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // If tv_private_class_hint_2 and tv_private_class_hint_3 are both missing, the first six
    // lookups succeed and the break at the seventh reports tv_private_class_hint_2.
    missingId: {
      id = R.id.rl_order_class;
      RelativeLayout rlOrderClass = rootView.findViewById(id);
      if (rlOrderClass == null) {
        break missingId;
      }

      id = R.id.rl_order_proposed_class;
      RelativeLayout rlOrderProposedClass = rootView.findViewById(id);
      if (rlOrderProposedClass == null) {
        break missingId;
      }

      id = R.id.rl_other_event;
      RelativeLayout rlOtherEvent = rootView.findViewById(id);
      if (rlOtherEvent == null) {
        break missingId;
      }

      id = R.id.rl_private_group_course;
      RelativeLayout rlPrivateGroupCourse = rootView.findViewById(id);
      if (rlPrivateGroupCourse == null) {
        break missingId;
      }

      id = R.id.rl_training_class;
      RelativeLayout rlTrainingClass = rootView.findViewById(id);
      if (rlTrainingClass == null) {
        break missingId;
      }

      id = R.id.tv_private_class_hint;
      TextView tvPrivateClassHint = rootView.findViewById(id);
      if (tvPrivateClassHint == null) {
        break missingId;
      }

      // The three hint ids differ only by suffix and all are TextViews, so types cannot catch a
      // mismatch between a field and its id.
      id = R.id.tv_private_class_hint_2;
      TextView tvPrivateClassHint2 = rootView.findViewById(id);
      if (tvPrivateClassHint2 == null) {
        break missingId;
      }

      id = R.id.tv_private_class_hint_3;
      TextView tvPrivateClassHint3 = rootView.findViewById(id);
      if (tvPrivateClassHint3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; argument order follows the
      // constructor exactly.
      return new ActivityPopScheduleBinding((LinearLayout) rootView, rlOrderClass,
          rlOrderProposedClass, rlOtherEvent, rlPrivateGroupCourse, rlTrainingClass,
          tvPrivateClassHint, tvPrivateClassHint2, tvPrivateClassHint3);
    }
    // Reports the first unresolved id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
