/*
 * Binds the approval_substitute_submit layout under a RelativeLayout root. Its children are a
 * reason EditText, riv_approval as an ImageTextView, a delete ImageView, a RecyclerView, the title
 * bar, two text views, a bottom RelativeLayout and a divider View. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves all nine children by id and only then
 * constructs the binding, or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ApprovalSubstituteSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView ivDeleteApproval;

  @NonNull
  public final ImageTextView rivApproval;

  /**
   * A RelativeLayout nested inside the root RelativeLayout; getRoot returns the outer one, not
   * this.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  private ApprovalSubstituteSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtReason, @NonNull ImageView ivDeleteApproval,
      @NonNull ImageTextView rivApproval, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvTrainee, @NonNull TitleBar titleBar,
      @NonNull TextView tvApprovalName, @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.ivDeleteApproval = ivDeleteApproval;
    this.rivApproval = rivApproval;
    this.rlBottom = rlBottom;
    this.rvTrainee = rvTrainee;
    this.titleBar = titleBar;
    this.tvApprovalName = tvApprovalName;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalSubstituteSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true the root
   * is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ApprovalSubstituteSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_substitute_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalSubstituteSubmitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out with id still set to the id just tried, which the code after the
    // block turns into the message.
    missingId: {
      id = R.id.edt_reason;
      EditText edtReason = rootView.findViewById(id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.iv_delete_approval;
      ImageView ivDeleteApproval = rootView.findViewById(id);
      if (ivDeleteApproval == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to ImageTextView casts the found view; a
      // view of another type under this id throws ClassCastException instead of breaking out.
      id = R.id.riv_approval;
      ImageTextView rivApproval = rootView.findViewById(id);
      if (rivApproval == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = rootView.findViewById(id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; the root cast is the last check.
      return new ApprovalSubstituteSubmitBinding((RelativeLayout) rootView, edtReason,
          ivDeleteApproval, rivApproval, rlBottom, rvTrainee, titleBar, tvApprovalName, tvSubmit,
          vLine);
    }
    // edt_reason is checked first, so if it is missing its name is reported even when other views
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
