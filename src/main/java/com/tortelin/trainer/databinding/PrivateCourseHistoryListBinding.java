/*
 * Binds the private_course_history_list layout, a RelativeLayout root, to typed references for its
 * eight children. These are an EmptyLayout, a nested RelativeLayout, a RecyclerView, a TitleBar,
 * three text views and one plain View. Both inflate overloads build the tree and pass its root to
 * bind, which resolves the children in order and throws on the first missing id. A returned
 * binding therefore always has every reference set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class PrivateCourseHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RelativeLayout rlCourseInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private PrivateCourseHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RelativeLayout rlCourseInfo, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TextView tvCount, @NonNull TextView tvCourseName, @NonNull TextView tvValidDate,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.el = el;
    this.rlCourseInfo = rlCourseInfo;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvCourseName = tvCourseName;
    this.tvValidDate = tvValidDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateCourseHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateCourseHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only for a true attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.private_course_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateCourseHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so the first null leaves id on that entry. For
    // example, if tv_count is missing, the first four lookups succeed, id equals R.id.tv_count,
    // and the last three ids are never searched.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rl_course_info;
      RelativeLayout rlCourseInfo = rootView.findViewById(id);
      if (rlCourseInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // This layout is looked up with the id title_bar, while precourse_list uses titleBar, so
      // each lookup must match its own layout's spelling.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = rootView.findViewById(id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new PrivateCourseHistoryListBinding((RelativeLayout) rootView, el, rlCourseInfo, rv,
          titleBar, tvCount, tvCourseName, tvValidDate, vLine);
    }
    // The resource name of the id left by the failed step goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
