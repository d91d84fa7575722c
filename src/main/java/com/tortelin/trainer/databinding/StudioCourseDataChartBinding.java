/*
 * Binds the studio_course_data_chart layout to eleven public final fields and keeps its
 * LinearLayout root for getRoot. Children include two PieCharts, a RecyclerView, a TabLayout, a
 * TitleBar, an EmptyLayout and text and container views. Callers either inflate through one of the
 * inflate overloads or wrap an existing view with bind, and both paths end in bind. bind checks
 * every required id in a fixed order and constructs the binding only when all are present, so
 * later code reads the fields without further lookups or null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public final class StudioCourseDataChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final PieChart pcAmount;

  @NonNull
  public final PieChart pcNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTraineeTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvCourseAmount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final View vHolder;

  /**
   * Only stores references. The non-null guarantee on each field comes from bind, which checks
   * every view before calling this constructor.
   */
  private StudioCourseDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull EmptyLayout el, @NonNull PieChart pcAmount,
      @NonNull PieChart pcNumber, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTraineeTitle, @NonNull TitleBar titleBar, @NonNull TabLayout tl,
      @NonNull TextView tvCourseAmount, @NonNull TextView tvCourseCount, @NonNull View vHolder) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.el = el;
    this.pcAmount = pcAmount;
    this.pcNumber = pcNumber;
    this.recyclerView = recyclerView;
    this.rlTraineeTitle = rlTraineeTitle;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvCourseAmount = tvCourseAmount;
    this.tvCourseCount = tvCourseCount;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a container, the root's own layout_
    // attributes do not produce layout parameters until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so the parent still provides layout
    // parameters. An attachToParent of true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.studio_course_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDataChartBinding bind(@NonNull View rootView) {
    // The labeled block is the single exit for all eleven checks. Each failed lookup breaks out
    // with id still set to that lookup, and only reaching the return avoids the throw. Checks run
    // in the order written, so if both cl_chart and el are missing, the message names cl_chart.
    int id;
    missingId: {
      id = R.id.cl_chart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.pc_amount;
      PieChart pcAmount = rootView.findViewById(id);
      if (pcAmount == null) {
        break missingId;
      }

      id = R.id.pc_number;
      PieChart pcNumber = rootView.findViewById(id);
      if (pcNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_trainee_title;
      RelativeLayout rlTraineeTitle = rootView.findViewById(id);
      if (rlTraineeTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView tvCourseAmount = rootView.findViewById(id);
      if (tvCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class carrying the v_holder id passes this check.
      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // The root cast runs only after all ids are found. A root that is not a LinearLayout
      // therefore surfaces as ClassCastException rather than as a missing-id message.
      return new StudioCourseDataChartBinding((LinearLayout) rootView, clChart, el, pcAmount,
          pcNumber, recyclerView, rlTraineeTitle, titleBar, tl, tvCourseAmount, tvCourseCount,
          vHolder);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception text
    // shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
