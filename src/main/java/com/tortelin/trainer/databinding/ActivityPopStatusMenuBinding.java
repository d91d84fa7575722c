/*
 * Binds the trainer status menu layout: four RelativeLayout rows, numbered 1 to 4 by id, under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves the
 * four ids in ascending order and throws naming the first absent one; otherwise it returns a
 * binding holding all four.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityPopStatusMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTrainerStatus1;

  @NonNull
  public final RelativeLayout rlTrainerStatus2;

  @NonNull
  public final RelativeLayout rlTrainerStatus3;

  @NonNull
  public final RelativeLayout rlTrainerStatus4;

  /**
   * All four parameters share one type, so only their position ties each row to its numbered
   * field.
   */
  private ActivityPopStatusMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTrainerStatus1, @NonNull RelativeLayout rlTrainerStatus2,
      @NonNull RelativeLayout rlTrainerStatus3, @NonNull RelativeLayout rlTrainerStatus4) {
    this.rootView = rootView;
    this.rlTrainerStatus1 = rlTrainerStatus1;
    this.rlTrainerStatus2 = rlTrainerStatus2;
    this.rlTrainerStatus3 = rlTrainerStatus3;
    this.rlTrainerStatus4 = rlTrainerStatus4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopStatusMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopStatusMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind sees the inflated root rather than the parent an attached inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_pop_status_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopStatusMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // If rl_trainer_status_3 and rl_trainer_status_4 are both absent, rows 1 and 2 resolve, the
    // third lookup breaks out, and only rl_trainer_status_3 is reported.
    missingId: {
      id = R.id.rl_trainer_status_1;
      RelativeLayout rlTrainerStatus1 = rootView.findViewById(id);
      if (rlTrainerStatus1 == null) {
        break missingId;
      }

      id = R.id.rl_trainer_status_2;
      RelativeLayout rlTrainerStatus2 = rootView.findViewById(id);
      if (rlTrainerStatus2 == null) {
        break missingId;
      }

      id = R.id.rl_trainer_status_3;
      RelativeLayout rlTrainerStatus3 = rootView.findViewById(id);
      if (rlTrainerStatus3 == null) {
        break missingId;
      }

      id = R.id.rl_trainer_status_4;
      RelativeLayout rlTrainerStatus4 = rootView.findViewById(id);
      if (rlTrainerStatus4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; rows are passed in
      // numeric order to match the constructor.
      return new ActivityPopStatusMenuBinding((LinearLayout) rootView, rlTrainerStatus1,
          rlTrainerStatus2, rlTrainerStatus3, rlTrainerStatus4);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
