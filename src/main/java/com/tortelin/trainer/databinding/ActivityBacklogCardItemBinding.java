/*
 * Wraps the backlog card item layout in an immutable holder whose fields give typed access to its
 * three child views. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or pass an already inflated tree straight to bind. bind looks each child up by id
 * in a fixed order and builds the holder only if every lookup succeeds.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityBacklogCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvName;

  private ActivityBacklogCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvCard, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvCard = tvCard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklogCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent but still return the item's own root. With true it would return parent, and bind
    // would search the wrong tree. Parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_backlog_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklogCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when all three views exist.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityBacklogCardItemBinding((ConstraintLayout) rootView, rivHead, tvCard,
          tvName);
    }
    // If tv_card and tv_name are both absent, id still holds R.id.tv_card at the break, so the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
