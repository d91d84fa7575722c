/*
 * Binds the activity_reservation_sign_success layout, keeping its LinearLayout root and one
 * required text view, tv_cancel. Both inflate overloads pass the new root to bind, which throws if
 * that view is absent.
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

import com.tortelin.trainer.R;

public final class ActivityReservationSignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every constructed instance, since bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final TextView tvCancel;

  private ActivityReservationSignSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reservation_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, any failure reports tv_cancel; a view with this ID that is
      // not a TextView causes ClassCastException instead.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityReservationSignSuccessBinding((LinearLayout) rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
