/*
 * Binds an activity_trainee_follow_up_list_item layout whose root is a SwipeLayout from the
 * com.daimajia.swipe package, exposing an ImageView, the project's ImageTextView and three
 * TextViews. swipeLayout is not searched for but is the root itself, so rootView and swipeLayout
 * are the same object. bind resolves the other five IDs in order and throws on the first absent
 * one; both inflate overloads end there.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_list_item
 * activity_trainee_follow_up_list_item.xml}.
 */
public final class ActivityTraineeFollowUpListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * Identical to the value getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  private ActivityTraineeFollowUpListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView imageView20, @NonNull ImageTextView rivHead,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete, @NonNull TextView tvHint,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.rivHead = rivHead;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFollowUpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, which casts it to SwipeLayout, so
    // attachment is never delegated to the inflater.
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // This cast runs before tv_delete and the later lookups, so a root that is not a SwipeLayout
      // throws ClassCastException even if a later view is also missing; id still holds
      // R.id.riv_head here.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast repeats the one above and cannot fail at this point.
      return new ActivityTraineeFollowUpListItemBinding((SwipeLayout) rootView, imageView20, rivHead,
          swipeLayout, tvDelete, tvHint, tvName);
    }
    // For example, a layout lacking tv_hint passes the first three checks and fails here with a
    // message ending in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
