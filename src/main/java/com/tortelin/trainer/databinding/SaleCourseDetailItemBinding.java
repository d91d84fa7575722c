/*
 * Finds the child views of the sale_course_detail_item layout, whose root is a LinearLayout, and
 * keeps them as final public fields. The inflate overloads build the tree and hand its root to
 * bind. bind looks up twelve child ids in order and either returns a fully populated object or
 * throws naming the first id it could not find. The nested rvAssistantTrainer list is exposed but
 * gets no adapter or layout manager from this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class SaleCourseDetailItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, and getRoot returns it. bind's cast fails with
   * ClassCastException if the layout's outermost element is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlActivateMode;

  @NonNull
  public final RelativeLayout rlBuyCount;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  @NonNull
  public final RecyclerView rvAssistantTrainer;

  @NonNull
  public final TextView tvActivateMode;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseCountHint;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSellerName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private SaleCourseDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlActivateMode, @NonNull RelativeLayout rlBuyCount,
      @NonNull RelativeLayout rlExpiryDate, @NonNull RecyclerView rvAssistantTrainer,
      @NonNull TextView tvActivateMode, @NonNull TextView tvComment, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCourseCountHint, @NonNull TextView tvCourseName,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvSaleType,
      @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.rlActivateMode = rlActivateMode;
    this.rlBuyCount = rlBuyCount;
    this.rlExpiryDate = rlExpiryDate;
    this.rvAssistantTrainer = rvAssistantTrainer;
    this.tvActivateMode = tvActivateMode;
    this.tvComment = tvComment;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseCountHint = tvCourseCountHint;
    this.tvCourseName = tvCourseName;
    this.tvExpiryDate = tvExpiryDate;
    this.tvSaleType = tvSaleType;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and the caller must
    // give it LayoutParams when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams type, while attachToRoot false keeps the return value as
    // the item's own root. Passing true here would return the parent and break bind.
    View root = inflater.inflate(R.layout.sale_course_detail_item, parent, false);
    // A true flag with a null parent fails in addView, so callers that want the view attached must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check jumps past the return to the throw, and id then names the view that
    // was not found.
    missingId: {
      // Example: a layout lacking rv_assistant_trainer passes the first three checks and stops at
      // the fourth, and the message reports id/rv_assistant_trainer.
      id = R.id.rl_activate_mode;
      RelativeLayout rlActivateMode = (RelativeLayout) rootView.findViewById(id);
      if (rlActivateMode == null) {
        break missingId;
      }

      id = R.id.rl_buy_count;
      RelativeLayout rlBuyCount = (RelativeLayout) rootView.findViewById(id);
      if (rlBuyCount == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = (RelativeLayout) rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rv_assistant_trainer;
      RecyclerView rvAssistantTrainer = (RecyclerView) rootView.findViewById(id);
      if (rvAssistantTrainer == null) {
        break missingId;
      }

      id = R.id.tv_activate_mode;
      TextView tvActivateMode = (TextView) rootView.findViewById(id);
      if (tvActivateMode == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = (TextView) rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_count_hint;
      TextView tvCourseCountHint = (TextView) rootView.findViewById(id);
      if (tvCourseCountHint == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = (TextView) rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = (TextView) rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = (TextView) rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      // Only reached once all twelve lookups succeed. The root cast assumes a LinearLayout
      // outermost element.
      return new SaleCourseDetailItemBinding((LinearLayout) rootView, rlActivateMode, rlBuyCount,
          rlExpiryDate, rvAssistantTrainer, tvActivateMode, tvComment, tvCourseCount,
          tvCourseCountHint, tvCourseName, tvExpiryDate, tvSaleType, tvSellerName);
    }
    // Resolved only on failure, so the normal path never pays for the resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
