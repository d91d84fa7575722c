/*
 * Binds the activity_action_list_child_item layout. bind looks up ivPlay, ivSelect and
 * tvActionName in that order and keeps them with the LinearLayout root. If any is missing, it
 * aborts with an exception naming that id. Both inflate overloads load the layout and delegate to
 * bind.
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

public final class ActivityActionListChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvActionName;

  private ActivityActionListChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_action_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. rootView must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityActionListChildItemBinding((LinearLayout) rootView, ivPlay, ivSelect,
          tvActionName);
    }
    // id still holds the failed lookup. For example, iv_play found but iv_select null gives a
    // message ending in the iv_select entry name, and tv_action_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
