/*
 * Binds the activity_action_list_item layout, keeping its LinearLayout root together with an
 * ImageView and a TextView found by id. inflate loads the layout and calls bind. bind checks
 * iv_arrow, then tv_action_type, and throws on the first one that is absent.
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

public final class ActivityActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvActionType;

  private ActivityActionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvActionType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvActionType = tvActionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent.
    // parent only shapes the layout params, and bind always receives the item's own root.
    View root = inflater.inflate(R.layout.activity_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new ActivityActionListItemBinding((LinearLayout) rootView, ivArrow, tvActionType);
    }
    // Only two ids can end up here: iv_arrow when it is absent, otherwise tv_action_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
