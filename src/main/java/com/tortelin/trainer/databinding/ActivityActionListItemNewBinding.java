/*
 * Binds the activity_action_list_item_new layout: a LinearLayout root with a checkbox, two
 * ImageViews and a name TextView. bind resolves the four children in the order checkbox, iv_play,
 * iv_star, tv_action_name and builds the instance only when all are present. inflate loads the
 * layout, optionally adds it to a parent, and then binds it.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityActionListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the layout's view with this id must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvActionName;

  private ActivityActionListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView ivPlay, @NonNull ImageView ivStar,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivPlay = ivPlay;
    this.ivStar = ivStar;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not converted to layout params. The
    // caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_action_list_item_new, parent, false);
    // Requires a non-null parent when true. addView places the root after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A view with this id that is not an AppCompatCheckBox fails the assignment with
      // ClassCastException instead of reaching the missing-id message.
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // Argument order matches the constructor. The two ImageViews share a type, so swapping
      // ivPlay and ivStar would still compile.
      return new ActivityActionListItemNewBinding((LinearLayout) rootView, checkbox, ivPlay, ivStar,
          tvActionName);
    }
    // Example: checkbox and iv_play are found but iv_star is null, so id is R.id.iv_star and the
    // message names it. tv_action_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
