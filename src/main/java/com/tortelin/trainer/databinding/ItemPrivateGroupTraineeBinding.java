/*
 * Binds the item_private_group_trainee layout, whose LinearLayout root contains one CheckBox. bind
 * finds the box by ID and returns a holder for the root and the box, or throws an exception naming
 * the ID when the box is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemPrivateGroupTraineeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  private ItemPrivateGroupTraineeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateGroupTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateGroupTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches here, so the returned view
    // is this layout's root. addView below attaches it only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_private_group_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateGroupTraineeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ItemPrivateGroupTraineeBinding((LinearLayout) rootView, cbSelect);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
