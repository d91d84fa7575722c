/*
 * Binds the class list screen: a list, two selector rows, a title bar and a line view under a
 * LinearLayout root. inflate creates the tree and calls bind. bind finds the five children in
 * order and fails fast on the first missing one, naming it by resource name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The two SuperTextView fields share a type and are told apart only by the ids bind uses to find
   * them.
   */
  @NonNull
  public final SuperTextView stvClassStatus;

  @NonNull
  public final SuperTextView stvCourse;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vLine;

  private ActivityClassListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SuperTextView stvClassStatus, @NonNull SuperTextView stvCourse,
      @NonNull TitleBar titleBar, @NonNull View vLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvClassStatus = stvClassStatus;
    this.stvCourse = stvCourse;
    this.titleBar = titleBar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView keeps the bound root equal to this
    // layout's root. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookup order is rv, stv_class_status, stv_course, title_bar, v_line. With both stv_course
    // and v_line absent, the error names stv_course.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_class_status;
      SuperTextView stvClassStatus = rootView.findViewById(id);
      if (stvClassStatus == null) {
        break missingId;
      }

      id = R.id.stv_course;
      SuperTextView stvCourse = rootView.findViewById(id);
      if (stvCourse == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws even after all five lookups have
      // passed.
      return new ActivityClassListBinding((LinearLayout) rootView, rv, stvClassStatus, stvCourse,
          titleBar, vLine);
    }
    // The id is converted to its resource name for the message. The exception type is
    // NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
