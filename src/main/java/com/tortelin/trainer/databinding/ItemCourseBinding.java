/*
 * Wraps item_course, whose RelativeLayout root serves both as the binding root and as the rlItem
 * field. bind reuses the root for rlItem without any id lookup, then finds four TextViews and a
 * divider view in order. If any of these is not found, it throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemCourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAmount, @NonNull TextView tvColor, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvAmount = tvAmount;
    this.tvColor = tvColor;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the item root, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item container
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException instead of the missing-id error; id is first set here, and every
      // break comes after an assignment.
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The first two arguments are the same view, so getRoot and rlItem return one object.
      return new ItemCourseBinding((RelativeLayout) rootView, rlItem, tvAmount, tvColor, tvCount,
          tvName, vLine);
    }
    // For example, if tv_count is missing, tv_amount and tv_color are found, id stays at
    // R.id.tv_count and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
