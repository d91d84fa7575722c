/*
 * Binds the training_class_history_child_item layout, a ConstraintLayout root holding four
 * TextViews for center name, class time, status and trainer, to typed fields. Both inflate
 * overloads end in bind, which resolves the four IDs in order and either constructs the binding or
 * throws naming the first absent view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class TrainingClassHistoryChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  private TrainingClassHistoryChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCenterName, @NonNull TextView tvClassTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.tvCenterName = tvCenterName;
    this.tvClassTime = tvClassTime;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingClassHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingClassHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards
    // only when it is true, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.training_class_history_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingClassHistoryChildItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block makes every null lookup jump straight to the throw; for example, a layout
    // lacking tv_status and tv_trainer reports tv_status, the third ID, because tv_trainer is
    // never reached.
    missingId: {
      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = rootView.findViewById(id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException
      // follows the successful lookups.
      return new TrainingClassHistoryChildItemBinding((ConstraintLayout) rootView, tvCenterName,
          tvClassTime, tvStatus, tvTrainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
