/*
 * Binds a history list row with a LinearLayout root: two MaterialRippleLayout views and four text
 * views. inflate passes the inflated root to bind. bind resolves six IDs in a fixed order and
 * builds an instance only when every one of them is found. Any instance it returns therefore holds
 * all six views, and a layout that lacks one fails right away with the missing ID named.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

public final class ActivityHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ripple library's container, so the layout's element with this ID must be a
   * MaterialRippleLayout or the assignment in bind fails.
   */
  @NonNull
  public final MaterialRippleLayout mrlSelect;

  @NonNull
  public final TextView tvFinishedTime;

  @NonNull
  public final TextView tvLookUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final MaterialRippleLayout view8;

  private ActivityHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout mrlSelect, @NonNull TextView tvFinishedTime,
      @NonNull TextView tvLookUp, @NonNull TextView tvName, @NonNull TextView tvSelect,
      @NonNull MaterialRippleLayout view8) {
    this.rootView = rootView;
    this.mrlSelect = mrlSelect;
    this.tvFinishedTime = tvFinishedTime;
    this.tvLookUp = tvLookUp;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that view's ID; if tv_look_up is missing,
    // mrl_select and tv_finished_time have succeeded and the error names tv_look_up.
    missingId: {
      id = R.id.mrl_select;
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException on assignment rather than breaking to the missing-ID path.
      MaterialRippleLayout mrlSelect = rootView.findViewById(id);
      if (mrlSelect == null) {
        break missingId;
      }

      id = R.id.tv_finished_time;
      TextView tvFinishedTime = rootView.findViewById(id);
      if (tvFinishedTime == null) {
        break missingId;
      }

      id = R.id.tv_look_up;
      TextView tvLookUp = rootView.findViewById(id);
      if (tvLookUp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view8;
      MaterialRippleLayout view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityHistoryItemBinding((LinearLayout) rootView, mrlSelect, tvFinishedTime,
          tvLookUp, tvName, tvSelect, view8);
    }
    // The full resource name of the first missing ID is reported inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
