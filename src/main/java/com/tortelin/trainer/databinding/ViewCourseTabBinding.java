/*
 * Maps the view_course_tab layout, rooted in a ConstraintLayout, onto typed fields. There are
 * three text views for alternate, cancel trainee and order number, each paired with a plain View
 * found by a matching line id. Callers get an instance only through the inflate overloads or bind.
 * bind looks the six ids up in declaration order and throws NullPointerException naming the first
 * one that is absent, so every public field is non-null once constructed.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ViewCourseTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlternate;

  @NonNull
  public final TextView tvCancelTrainee;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final View vAlternateLine;

  @NonNull
  public final View vCancelTraineeLine;

  @NonNull
  public final View vOrderNoLine;

  private ViewCourseTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlternate,
      @NonNull TextView tvCancelTrainee, @NonNull TextView tvOrderNo,
      @NonNull View vAlternateLine, @NonNull View vCancelTraineeLine, @NonNull View vOrderNoLine) {
    this.rootView = rootView;
    this.tvAlternate = tvAlternate;
    this.tvCancelTrainee = tvCancelTrainee;
    this.tvOrderNo = tvOrderNo;
    this.vAlternateLine = vAlternateLine;
    this.vCancelTraineeLine = vCancelTraineeLine;
    this.vOrderNoLine = vOrderNoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout parameters be built for the parent's
    // type. addView then attaches only when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.view_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_alternate;
      TextView tvAlternate = rootView.findViewById(id);
      if (tvAlternate == null) {
        break missingId;
      }

      id = R.id.tv_cancel_trainee;
      TextView tvCancelTrainee = rootView.findViewById(id);
      if (tvCancelTrainee == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The line views are typed as plain View, so a view of any class carrying these ids passes
      // the check; only an absent id ends the lookup.
      id = R.id.v_alternate_line;
      View vAlternateLine = rootView.findViewById(id);
      if (vAlternateLine == null) {
        break missingId;
      }

      id = R.id.v_cancel_trainee_line;
      View vCancelTraineeLine = rootView.findViewById(id);
      if (vCancelTraineeLine == null) {
        break missingId;
      }

      id = R.id.v_order_no_line;
      View vOrderNoLine = rootView.findViewById(id);
      if (vOrderNoLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new ViewCourseTabBinding((ConstraintLayout) rootView, tvAlternate, tvCancelTrainee,
          tvOrderNo, vAlternateLine, vCancelTraineeLine, vOrderNoLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
