/*
 * Gives typed access to the views of the approval_submit layout, whose root is a RelativeLayout.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up seven required
 * children by ID in a fixed order and builds the binding from them. If any is absent, it throws an
 * exception naming the first missing ID. Fields are final and set once, so a returned binding
 * always holds every view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ApprovalSubmitBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so bind casts the view found under edt_reason to that class.
   */
  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView ivDeleteApproval;

  @NonNull
  public final ImageTextView rivApproval;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvSubmit;

  private ApprovalSubmitBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtReason,
      @NonNull ImageView ivDeleteApproval, @NonNull ImageTextView rivApproval,
      @NonNull RelativeLayout rlBottom, @NonNull TitleBar titleBar,
      @NonNull TextView tvApprovalName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.ivDeleteApproval = ivDeleteApproval;
    this.rivApproval = rivApproval;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvApprovalName = tvApprovalName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.approval_submit, parent, false);
    // A true flag requires a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalSubmitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id set to the lookup that failed; for example, a missing
    // riv_approval is reported even if tv_submit is missing too.
    missingId: {
      id = R.id.edt_reason;
      EditText edtReason = (EditText) rootView.findViewById(id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.iv_delete_approval;
      ImageView ivDeleteApproval = (ImageView) rootView.findViewById(id);
      if (ivDeleteApproval == null) {
        break missingId;
      }

      id = R.id.riv_approval;
      ImageTextView rivApproval = (ImageTextView) rootView.findViewById(id);
      if (rivApproval == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // Cast to RelativeLayout; another view class under rl_bottom makes this throw
      // ClassCastException.
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = (TextView) rootView.findViewById(id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ApprovalSubmitBinding((RelativeLayout) rootView, edtReason, ivDeleteApproval,
          rivApproval, rlBottom, titleBar, tvApprovalName, tvSubmit);
    }
    // Resolves the integer ID to its full package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
