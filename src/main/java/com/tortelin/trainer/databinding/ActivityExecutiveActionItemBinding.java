/*
 * Binds a swipeable list row whose root is a SwipeLayout. Its ten required children are ivComment,
 * three plain Views (line1, line2, view6) and six TextViews. Both inflate overloads end in bind,
 * which resolves these by id in a fixed order and throws on the first absent one. Callers
 * therefore get either a binding with every view set or an exception.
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
import com.daimajia.swipe.SwipeLayout;

/**
 * Bindings for {@code R.layout.activity_executive_action_item}.
 */
public final class ActivityExecutiveActionItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout so callers can use the swipe methods through getRoot without casting.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View view6;

  /**
   * Private: instances come only from bind, which has checked every argument against null.
   */
  private ActivityExecutiveActionItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivComment, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvActionName, @NonNull TextView tvActionType, @NonNull TextView tvComment,
      @NonNull TextView tvDelete, @NonNull TextView tvNumber, @NonNull TextView tvWeight,
      @NonNull View view6) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.line1 = line1;
    this.line2 = line2;
    this.tvActionName = tvActionName;
    this.tvActionType = tvActionType;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvNumber = tvNumber;
    this.tvWeight = tvWeight;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The row is not attached and has no parent layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below does the attaching. That call
    // throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_executive_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveActionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that failed.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a SwipeLayout, even when all ten
      // children were found.
      return new ActivityExecutiveActionItemBinding((SwipeLayout) rootView, ivComment, line1,
          line2, tvActionName, tvActionType, tvComment, tvDelete, tvNumber, tvWeight, view6);
    }
    // A missing tv_weight, for example, is reported by its resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
