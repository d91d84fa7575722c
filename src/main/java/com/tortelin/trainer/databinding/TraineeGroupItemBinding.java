/*
 * Turns the trainee_group_item resource into a binding whose root is a SwipeLayout, exposed both
 * by getRoot and as swipeLayout. Besides a name TextView, a delete TextView, an arrow and two
 * LinearLayouts, the row holds its own RecyclerView. inflate builds the row and passes its root to
 * bind, which resolves six children by id and throws NullPointerException naming the first missing
 * one.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * getRoot returns the SwipeLayout type, so callers can use its methods without a cast.
 */
public final class TraineeGroupItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llGroupName;

  /**
   * A RecyclerView inside each row; it comes from this row's tree, separate from any list holding
   * the row.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Same instance as rootView; bind takes it from the root instead of an id lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private TraineeGroupItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout ll, @NonNull LinearLayout llGroupName, @NonNull RecyclerView rv,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ll = ll;
    this.llGroupName = llGroupName;
    this.rv = rv;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the SwipeLayout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trainee_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error after the block names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // No id is set here; the cast throws ClassCastException if the layout's root is not a
      // SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and swipeLayout refer to one object.
      return new TraineeGroupItemBinding((SwipeLayout) rootView, ivArrow, ll, llGroupName, rv,
          swipeLayout, tvDelete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
