/*
 * Binds the item layout for one week-schedule entry and exposes its inner item container and name
 * text. inflate loads schedule_week_view_item and calls bind, which resolves rl_item and tv_name
 * under the root and throws a NullPointerException naming the first absent ID.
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

public final class ScheduleWeekViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not looked up by ID: bind assigns the root itself, so rlRoot and getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ScheduleWeekViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleWeekViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleWeekViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters; addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_week_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleWeekViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type fails here with a
      // ClassCastException after rl_item is found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ScheduleWeekViewItemBinding((RelativeLayout) rootView, rlItem, rlRoot, tvName);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
