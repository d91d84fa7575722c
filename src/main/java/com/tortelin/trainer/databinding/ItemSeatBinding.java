/*
 * Binds the item_seat layout, a LinearLayout root holding one TextView. bind looks up the text
 * view by ID and returns the holder, or throws NullPointerException naming that ID when the view
 * is absent.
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

public final class ItemSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeat;

  private ItemSeatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_seat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSeatBinding((LinearLayout) rootView, tvSeat);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
