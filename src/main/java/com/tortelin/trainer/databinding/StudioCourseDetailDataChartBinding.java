/*
 * Binds the studio_course_detail_data_chart layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id and builds the holder through the private constructor. If any child is absent, bind stops at
 * the first one and throws, naming that id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Instances come only from bind, so each public field holds a view that bind found non-null under
 * its id.
 */
public final class StudioCourseDetailDataChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final View vAllCourse;

  @NonNull
  public final View vAllTrainee;

  @NonNull
  public final View vLine;

  private StudioCourseDetailDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSort, @NonNull EmptyLayout el, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCourseName, @NonNull TextView tvTraineeName,
      @NonNull View vAllCourse, @NonNull View vAllTrainee, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSort = clSort;
    this.el = el;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCourseName = tvCourseName;
    this.tvTraineeName = tvTraineeName;
    this.vAllCourse = vAllCourse;
    this.vAllTrainee = vAllTrainee;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDetailDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a container until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDetailDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, inflate would return
    // parent, and bind would search and cast the wrong view. When parent is given, it still
    // supplies the root's layout params, and attaching happens below with addView.
    View root = inflater.inflate(R.layout.studio_course_detail_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDetailDataChartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view. For
    // example, if cl_sort is found but el is not, id holds R.id.el at the break, and the later ids
    // are never checked.
    missingId: {
      id = R.id.cl_sort;
      ConstraintLayout clSort = rootView.findViewById(id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_all_course;
      View vAllCourse = rootView.findViewById(id);
      if (vAllCourse == null) {
        break missingId;
      }

      id = R.id.v_all_trainee;
      View vAllTrainee = rootView.findViewById(id);
      if (vAllTrainee == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StudioCourseDetailDataChartBinding((LinearLayout) rootView, clSort, el,
          recyclerView, titleBar, tvCourseName, tvTraineeName, vAllCourse, vAllTrainee, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
