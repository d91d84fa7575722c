/*
 * Gives typed access to the eight named child views of the
 * studio_schedule_training_select_trainee_item layout, whose root is a ConstraintLayout. The
 * inflate overloads and bind follow one path: the layout root reaches bind, which requires every
 * child id to be present before calling the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class StudioScheduleTrainingSelectTraineeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vExpand;

  private StudioScheduleTrainingSelectTraineeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheck, @NonNull ImageTextView rivHead,
      @NonNull RecyclerView rv, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View vBg, @NonNull View vExpand) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.rivHead = rivHead;
    this.rv = rv;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vBg = vBg;
    this.vExpand = vExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation; addView attaches only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.studio_schedule_training_select_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Exactly one id is
    // reported, the first missing in this order.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // The search covers only rootView's own tree, so R.id.rv, also used by the
      // studio_schedule_training_select_trainee layout, resolves here to this item's view.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_expand;
      View vExpand = rootView.findViewById(id);
      if (vExpand == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new StudioScheduleTrainingSelectTraineeItemBinding((ConstraintLayout) rootView,
          ivArrow, ivCheck, rivHead, rv, tvName, tvPhone, vBg, vExpand);
    }
    // For a missing v_expand, the message ends in its resource name, of the form
    // package:id/v_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
