/*
 * Finds the four child views of the sale_course_select_course layout and keeps them as final
 * public fields under a RelativeLayout root: a ClearEditText, an ImageView, a RelativeLayout and a
 * RecyclerView. Both inflate overloads end in bind, which either returns all four views or throws
 * naming the first id that is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;

public final class SaleCourseSelectCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  private SaleCourseSelectCourseBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText edt,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCourseSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived LayoutParams yet
    // returns the root itself for bind. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sale_course_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseSelectCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup. If
    // rl_search were missing, edt and iv_back would pass and the message would end in
    // id/rl_search.
    missingId: {
      id = R.id.edt;
      // The cast expects the layout to declare a ClearEditText at edt. Another type throws
      // ClassCastException rather than the missing-view message.
      ClearEditText edt = (ClearEditText) rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new SaleCourseSelectCourseBinding((RelativeLayout) rootView, edt, ivBack, rlSearch,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
