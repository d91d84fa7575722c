/*
 * Gives direct access to each view that bind requires in the sale_course layout, so callers read
 * final fields instead of calling findViewById again and again. Either inflate overload builds the
 * view tree from R.layout.sale_course and passes its root to bind; bind can also be called on a
 * tree inflated elsewhere. bind looks up each required id under the root in a fixed order. When a
 * lookup returns null, it stops and throws a NullPointerException that names that id. Only when
 * every lookup succeeds does it call the private constructor, which stores the root and each view
 * once; nothing in the class changes them afterwards.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.QuantityModificationView;
import com.tortelin.trainer.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A view binding class for the layout {@code sale_course.xml}.
 */


public final class SaleCourseBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout only after every child lookup has succeeded, so a root of another type raises
   * ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two editable text fields of the layout; like every public field here they are final and
   * set once by the constructor, so a caller can keep the binding and read them repeatedly without
   * new lookups.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtReceivedAmount;

  @NonNull
  public final ImageView ivEffectiveDaysArrow;

  /**
   * Typed as CheckBox even though its name starts with iv like the ImageView fields. bind casts
   * the view under iv_level_discount_check to CheckBox, so the layout must declare a CheckBox or
   * subclass there, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox ivLevelDiscountCheck;

  @NonNull
  public final ImageView ivLevelDiscountIcon;

  /**
   * Two separate instances of the app's QuantityModificationView widget, found under
   * qmv_course_count and qmv_course_free_count; either id holding a different view type makes the
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final QuantityModificationView qmvCourseCount;

  @NonNull
  public final QuantityModificationView qmvCourseFreeCount;

  /**
   * rbAmount and rbRate are stored as independent RadioButton references; this class neither
   * groups them nor sets a checked state, so any link between them comes from the layout or the
   * calling code.
   */
  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbRate;

  /**
   * Typed as the RoundedImageView library class, so the view under R.id.riv must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView riv;

  /**
   * The RelativeLayout fields from rlActivateDays to rlShoppingCart are child containers found
   * under the root; they are distinct from rootView even though they share its type.
   */
  @NonNull
  public final RelativeLayout rlActivateDays;

  @NonNull
  public final RelativeLayout rlActivateEndDate;

  @NonNull
  public final RelativeLayout rlActivateMode;

  @NonNull
  public final RelativeLayout rlActivateStartDate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBuyCount;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlEffectiveDays;

  @NonNull
  public final RelativeLayout rlFreeCount;

  @NonNull
  public final RelativeLayout rlLevelDiscount;

  @NonNull
  public final RelativeLayout rlRatio;

  @NonNull
  public final RelativeLayout rlRights;

  @NonNull
  public final RelativeLayout rlSaleType;

  @NonNull
  public final RelativeLayout rlShoppingCart;

  /**
   * Three RecyclerView fields that bind only finds and stores; adapters and layout managers must
   * be attached by whatever code uses the binding.
   */
  @NonNull
  public final RecyclerView rvAssistantConsultant;

  @NonNull
  public final RecyclerView rvAssistantTrainer;

  @NonNull
  public final RecyclerView rvDeposit;

  /**
   * A SegmentedGroup from the segmented-control library, looked up by the camelCase id
   * R.id.segmentedGroup rather than an underscore-style id.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  /**
   * The app's TitleBar widget, found under R.id.titleBar; its own behaviour lives in that widget
   * class, not here.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The TextView fields from tvActivateDays to tvTrainerName are looked up last in bind, in
   * alphabetical order of their ids; if several are missing, the error names the first of them,
   * for example tv_ratio before tv_submit.
   */
  @NonNull
  public final TextView tvActivateDays;

  @NonNull
  public final TextView tvActivateEndDate;

  @NonNull
  public final TextView tvActivateMode;

  @NonNull
  public final TextView tvActivateStartDate;

  @NonNull
  public final TextView tvAddAssistant;

  @NonNull
  public final TextView tvChooseCourse;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePriceUnit;

  @NonNull
  public final TextView tvCourseSaleType;

  @NonNull
  public final TextView tvEffectiveDays;

  @NonNull
  public final TextView tvEffectiveDaysHint;

  @NonNull
  public final TextView tvLevelDiscountAmount;

  @NonNull
  public final TextView tvLevelDiscountDesc;

  @NonNull
  public final TextView tvLevelDiscountTag;

  @NonNull
  public final TextView tvPrecourseNum;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioStatus;

  @NonNull
  public final TextView tvRealPayAmount;

  @NonNull
  public final TextView tvRightsAmount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTrainerAmount;

  @NonNull
  public final TextView tvTrainerName;

  private SaleCourseBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtReceivedAmount, @NonNull ImageView ivEffectiveDaysArrow,
      @NonNull CheckBox ivLevelDiscountCheck, @NonNull ImageView ivLevelDiscountIcon,
      @NonNull QuantityModificationView qmvCourseCount,
      @NonNull QuantityModificationView qmvCourseFreeCount, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbRate, @NonNull RoundedImageView riv,
      @NonNull RelativeLayout rlActivateDays, @NonNull RelativeLayout rlActivateEndDate,
      @NonNull RelativeLayout rlActivateMode, @NonNull RelativeLayout rlActivateStartDate,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBuyCount,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlCourse,
      @NonNull RelativeLayout rlEffectiveDays, @NonNull RelativeLayout rlFreeCount,
      @NonNull RelativeLayout rlLevelDiscount, @NonNull RelativeLayout rlRatio,
      @NonNull RelativeLayout rlRights, @NonNull RelativeLayout rlSaleType,
      @NonNull RelativeLayout rlShoppingCart, @NonNull RecyclerView rvAssistantConsultant,
      @NonNull RecyclerView rvAssistantTrainer, @NonNull RecyclerView rvDeposit,
      @NonNull SegmentedGroup segmentedGroup, @NonNull TitleBar titleBar,
      @NonNull TextView tvActivateDays, @NonNull TextView tvActivateEndDate,
      @NonNull TextView tvActivateMode, @NonNull TextView tvActivateStartDate,
      @NonNull TextView tvAddAssistant, @NonNull TextView tvChooseCourse,
      @NonNull TextView tvContinue, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePriceUnit,
      @NonNull TextView tvCourseSaleType, @NonNull TextView tvEffectiveDays,
      @NonNull TextView tvEffectiveDaysHint, @NonNull TextView tvLevelDiscountAmount,
      @NonNull TextView tvLevelDiscountDesc, @NonNull TextView tvLevelDiscountTag,
      @NonNull TextView tvPrecourseNum, @NonNull TextView tvRatio, @NonNull TextView tvRatioStatus,
      @NonNull TextView tvRealPayAmount, @NonNull TextView tvRightsAmount,
      @NonNull TextView tvSubmit, @NonNull TextView tvTrainerAmount,
      @NonNull TextView tvTrainerName) {
    // Each field is final, so this is the only place where any of them is assigned; adding a view
    // means extending the parameter list, these assignments and the lookup chain in bind together.
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtReceivedAmount = edtReceivedAmount;
    this.ivEffectiveDaysArrow = ivEffectiveDaysArrow;
    this.ivLevelDiscountCheck = ivLevelDiscountCheck;
    this.ivLevelDiscountIcon = ivLevelDiscountIcon;
    this.qmvCourseCount = qmvCourseCount;
    this.qmvCourseFreeCount = qmvCourseFreeCount;
    this.rbAmount = rbAmount;
    this.rbRate = rbRate;
    this.riv = riv;
    this.rlActivateDays = rlActivateDays;
    this.rlActivateEndDate = rlActivateEndDate;
    this.rlActivateMode = rlActivateMode;
    this.rlActivateStartDate = rlActivateStartDate;
    this.rlBottom = rlBottom;
    this.rlBuyCount = rlBuyCount;
    this.rlCoupon = rlCoupon;
    this.rlCourse = rlCourse;
    this.rlEffectiveDays = rlEffectiveDays;
    this.rlFreeCount = rlFreeCount;
    this.rlLevelDiscount = rlLevelDiscount;
    this.rlRatio = rlRatio;
    this.rlRights = rlRights;
    this.rlSaleType = rlSaleType;
    this.rlShoppingCart = rlShoppingCart;
    this.rvAssistantConsultant = rvAssistantConsultant;
    this.rvAssistantTrainer = rvAssistantTrainer;
    this.rvDeposit = rvDeposit;
    this.segmentedGroup = segmentedGroup;
    this.titleBar = titleBar;
    this.tvActivateDays = tvActivateDays;
    this.tvActivateEndDate = tvActivateEndDate;
    this.tvActivateMode = tvActivateMode;
    this.tvActivateStartDate = tvActivateStartDate;
    this.tvAddAssistant = tvAddAssistant;
    this.tvChooseCourse = tvChooseCourse;
    this.tvContinue = tvContinue;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseName = tvCourseName;
    this.tvCoursePriceUnit = tvCoursePriceUnit;
    this.tvCourseSaleType = tvCourseSaleType;
    this.tvEffectiveDays = tvEffectiveDays;
    this.tvEffectiveDaysHint = tvEffectiveDaysHint;
    this.tvLevelDiscountAmount = tvLevelDiscountAmount;
    this.tvLevelDiscountDesc = tvLevelDiscountDesc;
    this.tvLevelDiscountTag = tvLevelDiscountTag;
    this.tvPrecourseNum = tvPrecourseNum;
    this.tvRatio = tvRatio;
    this.tvRatioStatus = tvRatioStatus;
    this.tvRealPayAmount = tvRealPayAmount;
    this.tvRightsAmount = tvRightsAmount;
    this.tvSubmit = tvSubmit;
    this.tvTrainerAmount = tvTrainerAmount;
    this.tvTrainerName = tvTrainerName;
  }

  /**
   * The covariant return type narrows View to RelativeLayout, so callers get the same root object
   * that bind received without casting it themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so LayoutInflater ignores the root element's layout_
   * attributes. Use the three-argument form when the root will live inside a known ViewGroup.
   */
  @NonNull
  public static SaleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater builds LayoutParams for the root from the parent's type,
    // while false keeps the root detached. Attaching is done separately below, so the value
    // returned from inflate is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.sale_course, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the root has already been
    // added to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and which contains every required id;
   * findViewById searches the root and all its descendants. Lookups run in alphabetical order of
   * id names, from edt_comment to tv_trainer_name, and stop at the first null. For example, a tree
   * lacking both rl_coupon and tv_submit reports rl_coupon.
   */
  @NonNull
  public static SaleCourseBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it. A complete
    // pass returns from inside the block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.edt_comment;
      // Each cast assumes the view under that id has the field's type; a different type raises
      // ClassCastException here instead of the missing-view error.
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_received_amount;
      EditText edtReceivedAmount = (EditText) rootView.findViewById(id);
      if (edtReceivedAmount == null) {
        break missingId;
      }

      id = R.id.iv_effective_days_arrow;
      ImageView ivEffectiveDaysArrow = (ImageView) rootView.findViewById(id);
      if (ivEffectiveDaysArrow == null) {
        break missingId;
      }

      id = R.id.iv_level_discount_check;
      // The one place where a CheckBox is cast from an iv-prefixed id; this cast, not the field
      // name, decides the type the layout must supply.
      CheckBox ivLevelDiscountCheck = (CheckBox) rootView.findViewById(id);
      if (ivLevelDiscountCheck == null) {
        break missingId;
      }

      id = R.id.iv_level_discount_icon;
      ImageView ivLevelDiscountIcon = (ImageView) rootView.findViewById(id);
      if (ivLevelDiscountIcon == null) {
        break missingId;
      }

      id = R.id.qmv_course_count;
      QuantityModificationView qmvCourseCount = (QuantityModificationView) rootView.findViewById(id);
      if (qmvCourseCount == null) {
        break missingId;
      }

      id = R.id.qmv_course_free_count;
      QuantityModificationView qmvCourseFreeCount = (QuantityModificationView) rootView.findViewById(id);
      if (qmvCourseFreeCount == null) {
        break missingId;
      }

      id = R.id.rb_amount;
      RadioButton rbAmount = (RadioButton) rootView.findViewById(id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RadioButton rbRate = (RadioButton) rootView.findViewById(id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundedImageView riv = (RoundedImageView) rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.rl_activate_days;
      RelativeLayout rlActivateDays = (RelativeLayout) rootView.findViewById(id);
      if (rlActivateDays == null) {
        break missingId;
      }

      id = R.id.rl_activate_end_date;
      RelativeLayout rlActivateEndDate = (RelativeLayout) rootView.findViewById(id);
      if (rlActivateEndDate == null) {
        break missingId;
      }

      id = R.id.rl_activate_mode;
      RelativeLayout rlActivateMode = (RelativeLayout) rootView.findViewById(id);
      if (rlActivateMode == null) {
        break missingId;
      }

      id = R.id.rl_activate_start_date;
      RelativeLayout rlActivateStartDate = (RelativeLayout) rootView.findViewById(id);
      if (rlActivateStartDate == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_buy_count;
      RelativeLayout rlBuyCount = (RelativeLayout) rootView.findViewById(id);
      if (rlBuyCount == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = (RelativeLayout) rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_effective_days;
      RelativeLayout rlEffectiveDays = (RelativeLayout) rootView.findViewById(id);
      if (rlEffectiveDays == null) {
        break missingId;
      }

      id = R.id.rl_free_count;
      RelativeLayout rlFreeCount = (RelativeLayout) rootView.findViewById(id);
      if (rlFreeCount == null) {
        break missingId;
      }

      id = R.id.rl_level_discount;
      RelativeLayout rlLevelDiscount = (RelativeLayout) rootView.findViewById(id);
      if (rlLevelDiscount == null) {
        break missingId;
      }

      id = R.id.rl_ratio;
      RelativeLayout rlRatio = (RelativeLayout) rootView.findViewById(id);
      if (rlRatio == null) {
        break missingId;
      }

      id = R.id.rl_rights;
      RelativeLayout rlRights = (RelativeLayout) rootView.findViewById(id);
      if (rlRights == null) {
        break missingId;
      }

      id = R.id.rl_sale_type;
      RelativeLayout rlSaleType = (RelativeLayout) rootView.findViewById(id);
      if (rlSaleType == null) {
        break missingId;
      }

      id = R.id.rl_shopping_cart;
      RelativeLayout rlShoppingCart = (RelativeLayout) rootView.findViewById(id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      id = R.id.rv_assistant_consultant;
      RecyclerView rvAssistantConsultant = (RecyclerView) rootView.findViewById(id);
      if (rvAssistantConsultant == null) {
        break missingId;
      }

      id = R.id.rv_assistant_trainer;
      RecyclerView rvAssistantTrainer = (RecyclerView) rootView.findViewById(id);
      if (rvAssistantTrainer == null) {
        break missingId;
      }

      id = R.id.rv_deposit;
      RecyclerView rvDeposit = (RecyclerView) rootView.findViewById(id);
      if (rvDeposit == null) {
        break missingId;
      }

      // Although segmentedGroup and titleBar use camelCase ids, they still sort between rv_deposit
      // and tv_activate_days, so the alphabetical lookup order holds across the whole chain.
      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = (SegmentedGroup) rootView.findViewById(id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_activate_days;
      TextView tvActivateDays = (TextView) rootView.findViewById(id);
      if (tvActivateDays == null) {
        break missingId;
      }

      id = R.id.tv_activate_end_date;
      TextView tvActivateEndDate = (TextView) rootView.findViewById(id);
      if (tvActivateEndDate == null) {
        break missingId;
      }

      id = R.id.tv_activate_mode;
      TextView tvActivateMode = (TextView) rootView.findViewById(id);
      if (tvActivateMode == null) {
        break missingId;
      }

      id = R.id.tv_activate_start_date;
      TextView tvActivateStartDate = (TextView) rootView.findViewById(id);
      if (tvActivateStartDate == null) {
        break missingId;
      }

      id = R.id.tv_add_assistant;
      TextView tvAddAssistant = (TextView) rootView.findViewById(id);
      if (tvAddAssistant == null) {
        break missingId;
      }

      id = R.id.tv_choose_course;
      TextView tvChooseCourse = (TextView) rootView.findViewById(id);
      if (tvChooseCourse == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = (TextView) rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price_unit;
      TextView tvCoursePriceUnit = (TextView) rootView.findViewById(id);
      if (tvCoursePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_sale_type;
      TextView tvCourseSaleType = (TextView) rootView.findViewById(id);
      if (tvCourseSaleType == null) {
        break missingId;
      }

      id = R.id.tv_effective_days;
      TextView tvEffectiveDays = (TextView) rootView.findViewById(id);
      if (tvEffectiveDays == null) {
        break missingId;
      }

      id = R.id.tv_effective_days_hint;
      TextView tvEffectiveDaysHint = (TextView) rootView.findViewById(id);
      if (tvEffectiveDaysHint == null) {
        break missingId;
      }

      id = R.id.tv_level_discount_amount;
      TextView tvLevelDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvLevelDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_level_discount_desc;
      TextView tvLevelDiscountDesc = (TextView) rootView.findViewById(id);
      if (tvLevelDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_discount_tag;
      TextView tvLevelDiscountTag = (TextView) rootView.findViewById(id);
      if (tvLevelDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_precourse_num;
      TextView tvPrecourseNum = (TextView) rootView.findViewById(id);
      if (tvPrecourseNum == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio_status;
      TextView tvRatioStatus = (TextView) rootView.findViewById(id);
      if (tvRatioStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_amount;
      TextView tvRealPayAmount = (TextView) rootView.findViewById(id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_rights_amount;
      TextView tvRightsAmount = (TextView) rootView.findViewById(id);
      if (tvRightsAmount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_trainer_amount;
      TextView tvTrainerAmount = (TextView) rootView.findViewById(id);
      if (tvTrainerAmount == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = (TextView) rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // Reached only when all required lookups were non-null. The root is cast now, so a
      // non-RelativeLayout root fails here even though every child was found.
      return new SaleCourseBinding((RelativeLayout) rootView, edtComment, edtReceivedAmount,
          ivEffectiveDaysArrow, ivLevelDiscountCheck, ivLevelDiscountIcon, qmvCourseCount,
          qmvCourseFreeCount, rbAmount, rbRate, riv, rlActivateDays, rlActivateEndDate,
          rlActivateMode, rlActivateStartDate, rlBottom, rlBuyCount, rlCoupon, rlCourse,
          rlEffectiveDays, rlFreeCount, rlLevelDiscount, rlRatio, rlRights, rlSaleType,
          rlShoppingCart, rvAssistantConsultant, rvAssistantTrainer, rvDeposit, segmentedGroup,
          titleBar, tvActivateDays, tvActivateEndDate, tvActivateMode, tvActivateStartDate,
          tvAddAssistant, tvChooseCourse, tvContinue, tvCouponAmount, tvCourseName,
          tvCoursePriceUnit, tvCourseSaleType, tvEffectiveDays, tvEffectiveDaysHint,
          tvLevelDiscountAmount, tvLevelDiscountDesc, tvLevelDiscountTag, tvPrecourseNum, tvRatio,
          tvRatioStatus, tvRealPayAmount, tvRightsAmount, tvSubmit, tvTrainerAmount,
          tvTrainerName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // id is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a null field; the
    // message carries the full resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
