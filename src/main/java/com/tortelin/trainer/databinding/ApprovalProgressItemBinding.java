/*
 * Gives typed access to the views of the approval_progress_item layout. inflate builds the layout
 * and hands the root to bind. bind can also be called directly on an existing root. It looks up
 * eight required children by ID, in a fixed order, then builds the binding through the private
 * constructor. If one is absent, it throws an exception that names the first missing ID instead.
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

public final class ApprovalProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageTextView riv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Argument order in bind must match this parameter list; several neighbours share the type
   * TextView or View, so a swap would compile but mix up the fields.
   */
  private ApprovalProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageTextView riv, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull View vLineBottom,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.riv = riv;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; because false is passed, attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.approval_progress_item, parent, false);
    // True with a null parent fails at addView, since the parent is used without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalProgressItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a break, id still names the lookup that failed, and control skips the return and reaches
    // the throw. If tv_comment and v_line_top were both absent, tv_comment is reported because it
    // is checked first.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.riv;
      // Cast to the project's ImageTextView; a different view class under riv makes this throw
      // ClassCastException.
      ImageTextView riv = (ImageTextView) rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      // Both line views are typed as plain View, so any view class with these IDs is accepted.
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout.
      return new ApprovalProgressItemBinding((ConstraintLayout) rootView, ivCall, riv, tvComment,
          tvDate, tvName, tvStatus, vLineBottom, vLineTop);
    }
    // Produces the full package:type/entry name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
