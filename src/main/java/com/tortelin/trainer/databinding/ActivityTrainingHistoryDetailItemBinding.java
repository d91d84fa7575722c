/*
 * Binds the views of the activity_training_history_detail_item layout, whose root is a
 * MaterialRippleLayout, to typed fields. inflate builds the layout and passes the root to bind.
 * bind checks six required children in order and builds an instance only when all are present. A
 * missing child makes bind throw NullPointerException that names the missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

public final class ActivityTrainingHistoryDetailItemBinding implements ViewBinding {
  /**
   * Typed as MaterialRippleLayout so getRoot can return that class directly without a cast at the
   * call site.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View view5;

  /**
   * Only bind calls this, and only with non-null views, so every field is non-null.
   */
  private ActivityTrainingHistoryDetailItemBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView tvActionName, @NonNull TextView tvComment, @NonNull TextView tvGroup,
      @NonNull TextView tvNumber, @NonNull TextView tvStatus, @NonNull View view5) {
    this.rootView = rootView;
    this.tvActionName = tvActionName;
    this.tvComment = tvComment;
    this.tvGroup = tvGroup;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root. A non-null parent still
    // provides its layout params, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.activity_training_history_detail_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingHistoryDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to the id it
    // searched for.
    missingId: {
      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // view5 is the last lookup, so it is reported only when every earlier view exists; with
      // tv_comment and view5 both absent, tv_comment is named.
      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a MaterialRippleLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivityTrainingHistoryDetailItemBinding((MaterialRippleLayout) rootView,
          tvActionName, tvComment, tvGroup, tvNumber, tvStatus, view5);
    }
    // Gives a name of the form package:id/tv_group for the stored id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
