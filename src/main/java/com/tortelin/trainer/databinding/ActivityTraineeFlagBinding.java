/*
 * Binds the four required views of an activity_trainee_flag layout, whose root must be a
 * LinearLayout, into public final fields. Callers either inflate through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths meet in bind, which checks the
 * IDs in a fixed order and builds the instance only when every one resolves.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_flag activity_trainee_flag.xml}.
 */
public final class ActivityTraineeFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFlagGreen;

  @NonNull
  public final RelativeLayout rlFlagOrange;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Takes views that bind has already confirmed are non-null; the constructor itself checks
   * nothing.
   */
  private ActivityTraineeFlagBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFlagGreen, @NonNull RelativeLayout rlFlagOrange,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rlFlagGreen = rlFlagGreen;
    this.rlFlagOrange = rlFlagOrange;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, so bind sees the layout's own
    // views; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_trainee_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFlagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order, so if both rl_flag_green and tv_delete are absent, the error
    // names rl_flag_green, the first one tried.
    missingId: {
      id = R.id.rl_flag_green;
      RelativeLayout rlFlagGreen = rootView.findViewById(id);
      if (rlFlagGreen == null) {
        break missingId;
      }

      id = R.id.rl_flag_orange;
      RelativeLayout rlFlagOrange = rootView.findViewById(id);
      if (rlFlagOrange == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast fails if the layout's root
      // is not a LinearLayout.
      return new ActivityTraineeFlagBinding((LinearLayout) rootView, rlFlagGreen, rlFlagOrange,
          tvCancel, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
