/*
 * Binds the activity_trainee_child_item layout, whose root is a SwipeLayout, to four looked-up
 * children: the catalog, tv_none and tv_set_tag TextViews and the rl_delete RelativeLayout. The
 * swipeLayout field is not looked up but is the root itself, so getRoot and swipeLayout return the
 * same object. Inflation always goes through bind, which throws naming the first missing ID.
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
import com.daimajia.swipe.SwipeLayout;

public final class ActivityTraineeChildItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Set from rootView rather than from a lookup, so it cannot be missing.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvSetTag;

  private ActivityTraineeChildItemBinding(@NonNull SwipeLayout rootView, @NonNull TextView catalog,
      @NonNull RelativeLayout rlDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvNone, @NonNull TextView tvSetTag) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.rlDelete = rlDelete;
    this.swipeLayout = swipeLayout;
    this.tvNone = tvNone;
    this.tvSetTag = tvSetTag;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.catalog;
      TextView catalog = rootView.findViewById(id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      // The root is reused here without findViewById and without updating id, so this step cannot
      // break out. A root that is not a SwipeLayout throws ClassCastException instead.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_none;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_set_tag;
      TextView tvSetTag = rootView.findViewById(id);
      if (tvSetTag == null) {
        break missingId;
      }

      return new ActivityTraineeChildItemBinding((SwipeLayout) rootView, catalog, rlDelete,
          swipeLayout, tvNone, tvSetTag);
    }
    // Reached only by a break, so id is one of catalog, rl_delete, tv_none or tv_set_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
