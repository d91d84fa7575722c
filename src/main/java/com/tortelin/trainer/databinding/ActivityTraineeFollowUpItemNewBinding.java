/*
 * Binds the ten views of an activity_trainee_follow_up_item_new layout with a LinearLayout root:
 * iv1, iv2, iv3, ivDelete, the ll_img container, the project's ImageTextView, three TextViews, and
 * llItem. bind looks up nine of them by ID in field order and throws on the first one missing.
 * llItem is not looked up at all but is taken as the root itself, so rootView and llItem always
 * refer to the same object. Inflation goes through the inflate overloads, which end in bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_item_new
 * activity_trainee_follow_up_item_new.xml}.
 */
public final class ActivityTraineeFollowUpItemNewBinding implements ViewBinding {
  /**
   * Same object as llItem, so getRoot and llItem are two routes to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llImg;

  /**
   * Set from the root cast rather than a lookup, so no ID check can fail for it.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainerName;

  private ActivityTraineeFollowUpItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llImg, @NonNull LinearLayout llItem,
      @NonNull ImageTextView rivHead, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDelete = ivDelete;
    this.llImg = llImg;
    this.llItem = llItem;
    this.rivHead = rivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFollowUpItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is this layout's own LinearLayout and bind can cast
    // it.
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.ll_img until the next assignment. The cast throws
      // ClassCastException at once if the root is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as llItem, so the
      // constructor stores it in both fields.
      return new ActivityTraineeFollowUpItemNewBinding((LinearLayout) rootView, iv1, iv2, iv3,
          ivDelete, llImg, llItem, rivHead, tvContent, tvTime, tvTrainerName);
    }
    // For example, if iv_1 exists but iv_2 is absent, id holds R.id.iv_2 here and the message
    // names iv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
