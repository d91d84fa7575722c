/*
 * Holds direct references to the views of the discount package order list item layout, so callers
 * can reach them without repeated lookups. A binding comes either from one of the two inflate
 * methods, which both end in bind, or from calling bind on a view tree that is already inflated.
 * bind looks up eleven views by ID in a fixed order and passes them, with the root, to the private
 * constructor. If any view is absent, bind throws instead of returning a partly filled binding,
 * and every field is final, so a binding keeps the views found at bind time.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DiscountPackageOrderListItemBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot, which returns it already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * what keeps the NonNull annotations on the fields true.
   */
  private DiscountPackageOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itv, @NonNull RoundedImageView iv, @NonNull ImageView ivTime,
      @NonNull TextView tvAmount, @NonNull TextView tvDiscountType, @NonNull TextView tvName,
      @NonNull TextView tvOperate, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTraineeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.itv = itv;
    this.iv = iv;
    this.ivTime = ivTime;
    this.tvAmount = tvAmount;
    this.tvDiscountType = tvDiscountType;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTraineeName = tvTraineeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DiscountPackageOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // set to false, so the call returns the layout root rather than the parent; attaching is then
    // done by hand. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.discount_package_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that was not found. For example, if tv_status is missing, the seven earlier lookups succeed,
    // the three later ones are never tried, and id equals R.id.tv_status on exit.
    missingId: {
      id = R.id.itv;
      // Each cast assumes the layout declares that view with that type; a view with the right ID
      // but an unrelated class throws ClassCastException here instead of reaching the missing-view
      // message.
      ImageTextView itv = (ImageTextView) rootView.findViewById(id);
      if (itv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = (RoundedImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_type;
      TextView tvDiscountType = (TextView) rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = (TextView) rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another type fails at this
      // point even when all eleven children exist.
      return new DiscountPackageOrderListItemBinding((ConstraintLayout) rootView, itv, iv, ivTime,
          tvAmount, tvDiscountType, tvName, tvOperate, tvStatus, tvTime, tvTraineeName, vLine);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name so that
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
