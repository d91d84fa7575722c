/*
 * Connects the views of a course-sale screen's layout to the matching fields of a
 * BaseSaleCourseActivity, and later disconnects them. A constructor looks up each view by its
 * resource id inside a source view, casts it to the field's declared type and assigns it to the
 * activity. unbind() then sets each of those fields back to null. The binding holds the activity
 * between the two steps, so unbind() is meant to be called once, after construction, and both
 * steps belong on the UI thread.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.QuantityModificationView;
import com.tortelin.trainer.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implementing Unbinder lets the owner release all of these view references through a single call
 * instead of clearing each field itself.
 */
public class BaseSaleCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It is non-null from construction until unbind(), where
   * becoming null marks the binding as already cleared.
   */
  private BaseSaleCourseActivity target;

  /**
   * Searches the whole window, so each id must exist somewhere under the activity's decor view.
   * Call it only after the activity's content view is set, otherwise the required lookups below
   * throw.
   */
  @UiThread
  public BaseSaleCourseActivity_ViewBinding(BaseSaleCourseActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, which lets a caller search a specific subtree instead of the whole
   * window.
   */
  @UiThread
  public BaseSaleCourseActivity_ViewBinding(BaseSaleCourseActivity target, View source) {
    // The target is stored before any lookup so that unbind() can find it later. If a lookup
    // throws, construction fails and the caller gets no binding object.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the found view is not of the requested class. A layout missing any one of these
    // ids therefore cannot be bound at all. The quoted text serves only that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_price_unit, "field 'tvCoursePriceUnit'", TextView.class);
    target.tvCourseSaleType = Utils.findRequiredViewAsType(source, R.id.tv_course_sale_type, "field 'tvCourseSaleType'", TextView.class);
    // Both counters have the same QuantityModificationView type but distinct ids. Swapping the ids
    // would bind the two counters to each other's fields without raising any error.
    target.qmvCourseCount = Utils.findRequiredViewAsType(source, R.id.qmv_course_count, "field 'qmvCourseCount'", QuantityModificationView.class);
    target.qmvCourseFreeCount = Utils.findRequiredViewAsType(source, R.id.qmv_course_free_count, "field 'qmvCourseFreeCount'", QuantityModificationView.class);
    // The RecyclerView fields are only located here; this binding sets no adapter or layout
    // manager on them.
    target.rvDeposit = Utils.findRequiredViewAsType(source, R.id.rv_deposit, "field 'rvDeposit'", RecyclerView.class);
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rbRate'", RadioButton.class);
    target.rbAmount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.tv_trainer_name, "field 'tvTrainerName'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.tvTrainerAmount = Utils.findRequiredViewAsType(source, R.id.tv_trainer_amount, "field 'tvTrainerAmount'", TextView.class);
    target.rlRatio = Utils.findRequiredViewAsType(source, R.id.rl_ratio, "field 'rlRatio'", RelativeLayout.class);
    target.rvAssistantTrainer = Utils.findRequiredViewAsType(source, R.id.rv_assistant_trainer, "field 'rvAssistantTrainer'", RecyclerView.class);
    target.rvAssistantConsultant = Utils.findRequiredViewAsType(source, R.id.rv_assistant_consultant, "field 'rvAssistantConsultant'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.edtReceivedAmount = Utils.findRequiredViewAsType(source, R.id.edt_received_amount, "field 'edtReceivedAmount'", EditText.class);
    target.tvRatioStatus = Utils.findRequiredViewAsType(source, R.id.tv_ratio_status, "field 'tvRatioStatus'", TextView.class);
    target.tvActivateMode = Utils.findRequiredViewAsType(source, R.id.tv_activate_mode, "field 'tvActivateMode'", TextView.class);
    target.rlActivateMode = Utils.findRequiredViewAsType(source, R.id.rl_activate_mode, "field 'rlActivateMode'", RelativeLayout.class);
    target.tvActivateStartDate = Utils.findRequiredViewAsType(source, R.id.tv_activate_start_date, "field 'tvActivateStartDate'", TextView.class);
    target.tvActivateEndDate = Utils.findRequiredViewAsType(source, R.id.tv_activate_end_date, "field 'tvActivateEndDate'", TextView.class);
    target.rlActivateStartDate = Utils.findRequiredViewAsType(source, R.id.rl_activate_start_date, "field 'rlActivateStartDate'", RelativeLayout.class);
    target.rlActivateEndDate = Utils.findRequiredViewAsType(source, R.id.rl_activate_end_date, "field 'rlActivateEndDate'", RelativeLayout.class);
    target.rlActivateDays = Utils.findRequiredViewAsType(source, R.id.rl_activate_days, "field 'rlActivateDays'", RelativeLayout.class);
    target.tvActivateDays = Utils.findRequiredViewAsType(source, R.id.tv_activate_days, "field 'tvActivateDays'", TextView.class);
    target.rlBuyCount = Utils.findRequiredViewAsType(source, R.id.rl_buy_count, "field 'rlBuyCount'", RelativeLayout.class);
    target.rlFreeCount = Utils.findRequiredViewAsType(source, R.id.rl_free_count, "field 'rlFreeCount'", RelativeLayout.class);
    target.tvChooseCourse = Utils.findRequiredViewAsType(source, R.id.tv_choose_course, "field 'tvChooseCourse'", TextView.class);
    target.rlShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    target.tvPrecourseNum = Utils.findRequiredViewAsType(source, R.id.tv_precourse_num, "field 'tvPrecourseNum'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.rlEffectiveDays = Utils.findRequiredViewAsType(source, R.id.rl_effective_days, "field 'rlEffectiveDays'", RelativeLayout.class);
    target.tvEffectiveDaysHint = Utils.findRequiredViewAsType(source, R.id.tv_effective_days_hint, "field 'tvEffectiveDaysHint'", TextView.class);
    target.tvEffectiveDays = Utils.findRequiredViewAsType(source, R.id.tv_effective_days, "field 'tvEffectiveDays'", TextView.class);
    target.ivEffectiveDaysArrow = Utils.findRequiredViewAsType(source, R.id.iv_effective_days_arrow, "field 'ivEffectiveDaysArrow'", ImageView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvRightsAmount = Utils.findRequiredViewAsType(source, R.id.tv_rights_amount, "field 'tvRightsAmount'", TextView.class);
    target.rlRights = Utils.findRequiredViewAsType(source, R.id.rl_rights, "field 'rlRights'", RelativeLayout.class);
    target.rlLevelDiscount = Utils.findRequiredViewAsType(source, R.id.rl_level_discount, "field 'rlLevelDiscount'", RelativeLayout.class);
    target.tvLevelDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_discount_desc, "field 'tvLevelDiscountDesc'", TextView.class);
    target.tvLevelDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_level_discount_amount, "field 'tvLevelDiscountAmount'", TextView.class);
    target.tvLevelDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_level_discount_tag, "field 'tvLevelDiscountTag'", TextView.class);
    target.ivLevelDiscountIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_discount_icon, "field 'ivLevelDiscountIcon'", ImageView.class);
    // This lookup casts to CheckBox, so the view with this id must be a CheckBox or a subclass,
    // and the field must be declared to accept one.
    target.ivLevelDiscountCheck = Utils.findRequiredViewAsType(source, R.id.iv_level_discount_check, "field 'ivLevelDiscountCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after the instance field
    // is nulled.
    BaseSaleCourseActivity target = this.target;
    // A second call, or any call after clearing, fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding stops holding the activity, and any later
    // call hits the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to views of the old hierarchy. Activity
    // code that touches any of them after unbind() gets a NullPointerException.
    target.titleBar = null;
    target.riv = null;
    target.tvCourseName = null;
    target.tvCoursePriceUnit = null;
    target.tvCourseSaleType = null;
    target.qmvCourseCount = null;
    target.qmvCourseFreeCount = null;
    target.rvDeposit = null;
    target.rbRate = null;
    target.rbAmount = null;
    target.segmentedGroup = null;
    target.tvRealPayAmount = null;
    target.tvTrainerName = null;
    target.tvRatio = null;
    target.tvTrainerAmount = null;
    target.rlRatio = null;
    target.rvAssistantTrainer = null;
    target.rvAssistantConsultant = null;
    target.edtComment = null;
    target.edtReceivedAmount = null;
    target.tvRatioStatus = null;
    target.tvActivateMode = null;
    target.rlActivateMode = null;
    target.tvActivateStartDate = null;
    target.tvActivateEndDate = null;
    target.rlActivateStartDate = null;
    target.rlActivateEndDate = null;
    target.rlActivateDays = null;
    target.tvActivateDays = null;
    target.rlBuyCount = null;
    target.rlFreeCount = null;
    target.tvChooseCourse = null;
    target.rlShoppingCart = null;
    target.tvPrecourseNum = null;
    target.tvContinue = null;
    target.rlEffectiveDays = null;
    target.tvEffectiveDaysHint = null;
    target.tvEffectiveDays = null;
    target.ivEffectiveDaysArrow = null;
    target.tvCouponAmount = null;
    target.rlCoupon = null;
    target.tvRightsAmount = null;
    target.rlRights = null;
    target.rlLevelDiscount = null;
    target.tvLevelDiscountDesc = null;
    target.tvLevelDiscountAmount = null;
    target.tvLevelDiscountTag = null;
    target.ivLevelDiscountIcon = null;
    // This list must stay in step with the lookups in the constructor. A field bound there but not
    // nulled here keeps its view referenced after unbind().
    target.ivLevelDiscountCheck = null;
  }
}
