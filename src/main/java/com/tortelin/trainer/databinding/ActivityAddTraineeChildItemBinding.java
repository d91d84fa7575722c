/*
 * Binds the ConstraintLayout root of activity_add_trainee_child_item and its four views itv,
 * ivCheck, tvName and tvPhone, so one inflation yields ready references. Both inflate overloads
 * end in bind, which builds the binding only if all four views exist. Otherwise it throws, naming
 * the missing id.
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

public final class ActivityAddTraineeChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityAddTraineeChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itv, @NonNull ImageView ivCheck, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itv = itv;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTraineeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. When attachToParent is true the root is
   * added with addView, so parent must not be null in that case.
   */
  @NonNull
  public static ActivityAddTraineeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_trainee_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTraineeChildItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in the order itv, iv_check, tv_name, tv_phone. Only the first missing one is
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.itv;
      ImageTextView itv = rootView.findViewById(id);
      if (itv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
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

      // The root is cast to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException here.
      return new ActivityAddTraineeChildItemBinding((ConstraintLayout) rootView, itv, ivCheck,
          tvName, tvPhone);
    }
    // Converts the failed id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
