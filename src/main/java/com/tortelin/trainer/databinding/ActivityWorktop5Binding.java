/*
 * Binds the views of layout activity_worktop_5 under a RelativeLayout root to typed fields: two
 * MPAndroidChart pie charts, seven RelativeLayout containers, twelve TextViews and six
 * CircleColorFlag views. Either inflate overload builds the view tree and hands it to bind, and
 * bind is the only caller of the private constructor, so every instance comes from a successful
 * bind. bind looks the IDs up one at a time and stops at the first absent one, throwing instead of
 * returning a partly filled object. The fields are final, so a binding keeps the views found at
 * bind time even if the tree changes later.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.github.mikephil.charting.charts.PieChart;

public final class ActivityWorktop5Binding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once from a lookup in bind, so it is non-null for any
   * instance and refers to rootView or a descendant carrying the matching ID.
   */
  @NonNull
  public final PieChart pcCourse;

  @NonNull
  public final PieChart pcSale;

  @NonNull
  public final RelativeLayout rlCourseReport;

  @NonNull
  public final RelativeLayout rlDepositReport;

  @NonNull
  public final RelativeLayout rlFreeCourse;

  @NonNull
  public final RelativeLayout rlPaymentCourse;

  @NonNull
  public final RelativeLayout rlSaleReport;

  @NonNull
  public final RelativeLayout rlTargetAmount;

  @NonNull
  public final RelativeLayout rlTimeCourse;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseReport;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositReport;

  @NonNull
  public final TextView tvFreeCourse;

  @NonNull
  public final TextView tvFreeCourseCount;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleReport;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView tvTargetReport;

  @NonNull
  public final TextView tvTimeCourse;

  @NonNull
  public final TextView tvTimeCourseCount;

  /**
   * The six CircleColorFlag fields are looked up last in bind, so a missing one is reported only
   * after every chart, layout and text view was found.
   */
  @NonNull
  public final CircleColorFlag vGreen;

  @NonNull
  public final CircleColorFlag vGreen2;

  @NonNull
  public final CircleColorFlag vGrey;

  @NonNull
  public final CircleColorFlag vGrey2;

  @NonNull
  public final CircleColorFlag vGrey3;

  @NonNull
  public final CircleColorFlag vYellow;

  /**
   * Only stores the references and checks nothing; it relies on bind to pass non-null views in the
   * same order as its parameters.
   */
  private ActivityWorktop5Binding(@NonNull RelativeLayout rootView, @NonNull PieChart pcCourse,
      @NonNull PieChart pcSale, @NonNull RelativeLayout rlCourseReport,
      @NonNull RelativeLayout rlDepositReport, @NonNull RelativeLayout rlFreeCourse,
      @NonNull RelativeLayout rlPaymentCourse, @NonNull RelativeLayout rlSaleReport,
      @NonNull RelativeLayout rlTargetAmount, @NonNull RelativeLayout rlTimeCourse,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCourseReport,
      @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositReport,
      @NonNull TextView tvFreeCourse, @NonNull TextView tvFreeCourseCount,
      @NonNull TextView tvSaleAmount, @NonNull TextView tvSaleReport,
      @NonNull TextView tvTargetAmount, @NonNull TextView tvTargetReport,
      @NonNull TextView tvTimeCourse, @NonNull TextView tvTimeCourseCount,
      @NonNull CircleColorFlag vGreen, @NonNull CircleColorFlag vGreen2,
      @NonNull CircleColorFlag vGrey, @NonNull CircleColorFlag vGrey2,
      @NonNull CircleColorFlag vGrey3, @NonNull CircleColorFlag vYellow) {
    this.rootView = rootView;
    this.pcCourse = pcCourse;
    this.pcSale = pcSale;
    this.rlCourseReport = rlCourseReport;
    this.rlDepositReport = rlDepositReport;
    this.rlFreeCourse = rlFreeCourse;
    this.rlPaymentCourse = rlPaymentCourse;
    this.rlSaleReport = rlSaleReport;
    this.rlTargetAmount = rlTargetAmount;
    this.rlTimeCourse = rlTimeCourse;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseReport = tvCourseReport;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositReport = tvDepositReport;
    this.tvFreeCourse = tvFreeCourse;
    this.tvFreeCourseCount = tvFreeCourseCount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleReport = tvSaleReport;
    this.tvTargetAmount = tvTargetAmount;
    this.tvTargetReport = tvTargetReport;
    this.tvTimeCourse = tvTimeCourse;
    this.tvTimeCourseCount = tvTimeCourseCount;
    this.vGreen = vGreen;
    this.vGreen2 = vGreen2;
    this.vGrey = vGrey;
    this.vGrey2 = vGrey2;
    this.vGrey3 = vGrey3;
    this.vYellow = vYellow;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout root gets no LayoutParams
   * built by a parent until it is added to a container.
   */
  @NonNull
  public static ActivityWorktop5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityWorktop5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater can still build LayoutParams for parent's
    // type, but the returned view is the layout root itself and not parent.
    View root = inflater.inflate(R.layout.activity_worktop_5, parent, false);
    // The view is added before bind runs, so if bind then throws, root has already been placed
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every listed ID; otherwise the method throws
   * rather than returning.
   */
  @NonNull
  public static ActivityWorktop5Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    // Each break leaves this block and lands on the throw below; only the return at its end exits
    // normally, so reaching the constructor call means all 27 lookups succeeded.
    missingId: {
      // Lookups run in the order of the field names, so only the first absent ID is reported: if
      // tv_sale_amount and v_yellow were both missing, the checks stop at tv_sale_amount and the
      // message names only that one.
      id = R.id.pc_course;
      PieChart pcCourse = rootView.findViewById(id);
      if (pcCourse == null) {
        break missingId;
      }

      id = R.id.pc_sale;
      PieChart pcSale = rootView.findViewById(id);
      if (pcSale == null) {
        break missingId;
      }

      id = R.id.rl_course_report;
      RelativeLayout rlCourseReport = rootView.findViewById(id);
      if (rlCourseReport == null) {
        break missingId;
      }

      id = R.id.rl_deposit_report;
      RelativeLayout rlDepositReport = rootView.findViewById(id);
      if (rlDepositReport == null) {
        break missingId;
      }

      id = R.id.rl_free_course;
      RelativeLayout rlFreeCourse = rootView.findViewById(id);
      if (rlFreeCourse == null) {
        break missingId;
      }

      id = R.id.rl_payment_course;
      RelativeLayout rlPaymentCourse = rootView.findViewById(id);
      if (rlPaymentCourse == null) {
        break missingId;
      }

      id = R.id.rl_sale_report;
      RelativeLayout rlSaleReport = rootView.findViewById(id);
      if (rlSaleReport == null) {
        break missingId;
      }

      id = R.id.rl_target_amount;
      RelativeLayout rlTargetAmount = rootView.findViewById(id);
      if (rlTargetAmount == null) {
        break missingId;
      }

      id = R.id.rl_time_course;
      RelativeLayout rlTimeCourse = rootView.findViewById(id);
      if (rlTimeCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_report;
      TextView tvCourseReport = rootView.findViewById(id);
      if (tvCourseReport == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = rootView.findViewById(id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_report;
      TextView tvDepositReport = rootView.findViewById(id);
      if (tvDepositReport == null) {
        break missingId;
      }

      id = R.id.tv_free_course;
      TextView tvFreeCourse = rootView.findViewById(id);
      if (tvFreeCourse == null) {
        break missingId;
      }

      id = R.id.tv_free_course_count;
      TextView tvFreeCourseCount = rootView.findViewById(id);
      if (tvFreeCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_report;
      TextView tvSaleReport = rootView.findViewById(id);
      if (tvSaleReport == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      TextView tvTargetAmount = rootView.findViewById(id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_target_report;
      TextView tvTargetReport = rootView.findViewById(id);
      if (tvTargetReport == null) {
        break missingId;
      }

      id = R.id.tv_time_course;
      TextView tvTimeCourse = rootView.findViewById(id);
      if (tvTimeCourse == null) {
        break missingId;
      }

      id = R.id.tv_time_course_count;
      TextView tvTimeCourseCount = rootView.findViewById(id);
      if (tvTimeCourseCount == null) {
        break missingId;
      }

      id = R.id.v_green;
      CircleColorFlag vGreen = rootView.findViewById(id);
      if (vGreen == null) {
        break missingId;
      }

      id = R.id.v_green_2;
      CircleColorFlag vGreen2 = rootView.findViewById(id);
      if (vGreen2 == null) {
        break missingId;
      }

      id = R.id.v_grey;
      CircleColorFlag vGrey = rootView.findViewById(id);
      if (vGrey == null) {
        break missingId;
      }

      id = R.id.v_grey_2;
      CircleColorFlag vGrey2 = rootView.findViewById(id);
      if (vGrey2 == null) {
        break missingId;
      }

      id = R.id.v_grey_3;
      CircleColorFlag vGrey3 = rootView.findViewById(id);
      if (vGrey3 == null) {
        break missingId;
      }

      id = R.id.v_yellow;
      CircleColorFlag vYellow = rootView.findViewById(id);
      if (vYellow == null) {
        break missingId;
      }

      // The ID lookups say nothing about the root's own type, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view exception.
      return new ActivityWorktop5Binding((RelativeLayout) rootView, pcCourse, pcSale, rlCourseReport,
          rlDepositReport, rlFreeCourse, rlPaymentCourse, rlSaleReport, rlTargetAmount,
          rlTimeCourse, tvCourseCount, tvCourseReport, tvDepositAmount, tvDepositReport,
          tvFreeCourse, tvFreeCourseCount, tvSaleAmount, tvSaleReport, tvTargetAmount,
          tvTargetReport, tvTimeCourse, tvTimeCourseCount, vGreen, vGreen2, vGrey, vGrey2, vGrey3,
          vYellow);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a
    // package-qualified name such as one ending in id/pc_sale when pc_sale is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the ID named, instead of later at the first use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
