/*
 * Binds the six required children of the activity_schedule_sustitute layout and its
 * ConstraintLayout root to final fields. The inflate overloads create the layout unattached,
 * optionally add it to a parent, and call bind on the root. bind finds each id in a fixed order,
 * casting each result to the field's type. It throws with the first absent id's name or returns a
 * complete binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityScheduleSustituteBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have one as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityScheduleSustituteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTrainer, @NonNull RelativeLayout rlType,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvTrainerName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rlTrainer = rlTrainer;
    this.rlType = rlType;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvTrainerName = tvTrainerName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleSustituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at parent.addView; attach only with a real parent.
   */
  @NonNull
  public static ActivityScheduleSustituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout root, the view bind must search and cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_schedule_sustitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleSustituteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run rl_trainer, rl_type, titleBar, tv_confirm, tv_trainer_name, tv_type. If rl_type
    // were absent, only rl_trainer would have passed, and the message would name rl_type.
    missingId: {
      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTrainer == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = (RelativeLayout) rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = (TextView) rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityScheduleSustituteBinding((ConstraintLayout) rootView, rlTrainer, rlType,
          titleBar, tvConfirm, tvTrainerName, tvType);
    }
    // Only reached through a break, so id is the first missing view, reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
