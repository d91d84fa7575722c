/*
 * Wraps an inflated item_deposite_sign layout, holding its root ConstraintLayout, one
 * ImageTextView, ten TextViews and eight plain Views, all resolved by id. Both inflate overloads
 * inflate the layout and delegate to bind, which checks every id in a fixed order before calling
 * the private constructor. A binding therefore exists only when all nineteen children are present.
 * Callers then use the public final fields and getRoot without further null checks.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemDepositeSignBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to ConstraintLayout, so a root of any other class
   * cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the custom ImageTextView type rather than View, so its own methods are callable
   * without a cast.
   */
  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseSaleType;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * The eight fields from here down are typed only as View, so anything beyond the View API needs
   * an explicit cast by the caller.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBuyDate;

  @NonNull
  public final View vCoursePrice;

  @NonNull
  public final View vCourseSaleType;

  @NonNull
  public final View vExpiryDate;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vTraineeDetail;

  /**
   * Private, so bind is the only way to build one; it passes arguments in declaration order, and
   * reordering parameters here requires matching the call in bind.
   */
  private ItemDepositeSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvBuyDate, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseSaleType, @NonNull TextView tvExpiryDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSign, @NonNull TextView tvTrainerName,
      @NonNull View vBg, @NonNull View vBuyDate, @NonNull View vCoursePrice,
      @NonNull View vCourseSaleType, @NonNull View vExpiryDate, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvBuyDate = tvBuyDate;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseSaleType = tvCourseSaleType;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSign = tvSign;
    this.tvTrainerName = tvTrainerName;
    this.vBg = vBg;
    this.vBuyDate = vBuyDate;
    this.vCoursePrice = vCoursePrice;
    this.vCourseSaleType = vCourseSaleType;
    this.vExpiryDate = vExpiryDate;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent generate layout parameters without
    // attaching. addView below then attaches on request, and a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_deposite_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositeSignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // riv_head is checked first. Because the lookups run in the order below, a layout missing
      // several ids reports only the earliest of them in this sequence.
      id = R.id.riv_head;
      // findViewById is generic, so the assignment casts to ImageTextView; a view with this id of
      // another class throws ClassCastException rather than breaking out.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_buy_date;
      TextView tvBuyDate = rootView.findViewById(id);
      if (tvBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_sale_type;
      TextView tvCourseSaleType = rootView.findViewById(id);
      if (tvCourseSaleType == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // From here on, lookups accept any View subclass, so these ids can only fail by being
      // absent, never by type.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_buy_date;
      View vBuyDate = rootView.findViewById(id);
      if (vBuyDate == null) {
        break missingId;
      }

      id = R.id.v_course_price;
      View vCoursePrice = rootView.findViewById(id);
      if (vCoursePrice == null) {
        break missingId;
      }

      id = R.id.v_course_sale_type;
      View vCourseSaleType = rootView.findViewById(id);
      if (vCourseSaleType == null) {
        break missingId;
      }

      id = R.id.v_expiry_date;
      View vExpiryDate = rootView.findViewById(id);
      if (vExpiryDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two same-typed views
      // here would compile but bind each field to the wrong view.
      return new ItemDepositeSignBinding((ConstraintLayout) rootView, rivHead, tvBuyDate,
          tvCourseCount, tvCourseName, tvCoursePrice, tvCourseSaleType, tvExpiryDate, tvName,
          tvPhone, tvSign, tvTrainerName, vBg, vBuyDate, vCoursePrice, vCourseSaleType, vExpiryDate,
          vLine, vLine2, vTraineeDetail);
    }
    // getResourceName yields the package:type/entry form, so a missing v_line_2 is reported with
    // an entry of v_line_2 under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
