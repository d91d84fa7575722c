/*
 * Binds the views of the activity_training_history_item layout, rooted in a MaterialRippleLayout,
 * to typed fields. inflate creates the layout and passes it to bind. bind checks four required
 * children in a fixed order. When one is missing it throws NullPointerException naming that id, so
 * no partially filled instance is ever returned.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTrainingHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final RoundedImageView rivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainingName;

  /**
   * Private and reached only after every lookup in bind succeeded, keeping all fields non-null.
   */
  private ActivityTrainingHistoryItemBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imageView10, @NonNull RoundedImageView rivStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvTrainingName) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.rivStatus = rivStatus;
    this.tvStatus = tvStatus;
    this.tvTrainingName = tvTrainingName;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, while the parent, when present,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_training_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.riv_status;
      // rivStatus must be a RoundedImageView; a view of another class with this id would fail at
      // this assignment with ClassCastException.
      RoundedImageView rivStatus = rootView.findViewById(id);
      if (rivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_training_name;
      TextView tvTrainingName = rootView.findViewById(id);
      if (tvTrainingName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialRippleLayout.
      return new ActivityTrainingHistoryItemBinding((MaterialRippleLayout) rootView, imageView10,
          rivStatus, tvStatus, tvTrainingName);
    }
    // For a missing tv_status, this gives a name of the form package:id/tv_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
