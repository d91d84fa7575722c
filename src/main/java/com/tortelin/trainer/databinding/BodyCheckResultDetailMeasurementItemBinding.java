/*
 * Binds the two TextViews of the body_check_result_detail_measurement_item layout under a
 * RelativeLayout root. inflate produces the root and bind looks up tv_name then tv_val, returning
 * a complete binding or throwing NullPointerException for the first one absent.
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

public final class BodyCheckResultDetailMeasurementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  /**
   * Private, so bind is the only way to create an instance; it stores both views as given.
   */
  private BodyCheckResultDetailMeasurementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent when attachToParent is true; that needs a
   * non-null parent.
   */
  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_result_detail_measurement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // If tv_name exists but tv_val does not, the break leaves id as R.id.tv_val, so the message
    // names tv_val.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_val;
      // The result is taken as a TextView, so a view of another class under this ID throws
      // ClassCastException instead.
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // Both views were found; the cast to RelativeLayout still fails with ClassCastException if
      // the root is another type.
      return new BodyCheckResultDetailMeasurementItemBinding((RelativeLayout) rootView, tvName,
          tvVal);
    }
    // The message carries the full resource name, such as "com.tortelin.trainer:id/tv_val".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
