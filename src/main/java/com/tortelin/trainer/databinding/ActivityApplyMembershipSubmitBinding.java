/*
 * Binds fourteen views of the activity_apply_membership_submit layout to final fields, with the
 * root kept as a RelativeLayout. The inflate overloads build the layout, attach it to a parent
 * only when asked, and pass the root to bind. bind looks each view up by ID in field order. It
 * builds the binding only if all fourteen are found, and otherwise throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityApplyMembershipSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed only as View, so callers can use just the base View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller and has already ruled out null for every argument.
   */
  private ActivityApplyMembershipSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull View line, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHeader,
      @NonNull TitleBar titleBar, @NonNull TextView tvApprovalStatus, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvPay, @NonNull TextView tvPhone,
      @NonNull TextView tvRetry, @NonNull TextView tvSex, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlHeader = rlHeader;
    this.titleBar = titleBar;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvRetry = tvRetry;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMembershipSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and its XML layout
    // attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMembershipSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind casts, while still using parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_apply_membership_submit, parent, false);
    // Adds the root to parent only when asked; in that case parent must be non-null, and the view
    // is already attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMembershipSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A single shared id variable lets one exit path below report whichever lookup failed; each
    // step sets id before searching so it is current when the loop breaks.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so any view class is accepted under this ID and only its
      // presence is checked.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic findViewById assigns the result straight to RefreshLayout, so a view of
      // another class under this ID fails with ClassCastException rather than reaching the null
      // check.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast requires the given root to be
      // a RelativeLayout.
      return new ActivityApplyMembershipSubmitBinding((RelativeLayout) rootView, ivHead, line,
          refreshLayout, rlBottom, rlHeader, titleBar, tvApprovalStatus, tvEdit, tvName, tvPay,
          tvPhone, tvRetry, tvSex, tvStatus);
    }
    // Converts the failing numeric ID into its full resource name, so that for a missing tv_status
    // the message ends with the package-qualified id/tv_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partial binding is ever returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
