/*
 * Binds a list-row layout whose RelativeLayout root holds a CheckBox and two TextViews. The
 * inflate overloads build the row and pass it to bind. bind checks cb, tv_deposit and tv_name by
 * id, and it also exposes the root itself as rlDeposit.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Bindings for {@code R.layout.activity_deposit_item}.
 */
public final class ActivityDepositItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlDeposit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvName;

  private ActivityDepositItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull RelativeLayout rlDeposit, @NonNull TextView tvDeposit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.rlDeposit = rlDeposit;
    this.tvDeposit = tvDeposit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // No lookup happens here, because the row's root is used directly. This view can therefore
      // never be the one reported missing, and the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlDeposit = (RelativeLayout) rootView;

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rlDeposit are passed as one and the same instance.
      return new ActivityDepositItemBinding((RelativeLayout) rootView, cb, rlDeposit, tvDeposit,
          tvName);
    }
    // id still holds the last lookup attempted. For example, it is R.id.tv_deposit if cb was found
    // and tv_deposit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
