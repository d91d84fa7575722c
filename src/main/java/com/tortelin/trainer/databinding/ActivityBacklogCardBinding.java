/*
 * Holds typed references to the five child views of the activity_backlog_card layout and to its
 * RelativeLayout root. Either inflate overload inflates that layout and calls bind, which finds
 * each view by id in a fixed order. bind throws naming the first absent id, and otherwise builds a
 * binding whose fields never change.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityBacklogCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * A RelativeLayout inside the tree, separate from the private root that has the same type.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the view with id srf must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final SwipeRefreshLayout srf;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBacklogCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srf, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlEmpty = rlEmpty;
    this.rv = rv;
    this.srf = srf;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_backlog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklogCardBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf;
      SwipeRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout passes every id check and
      // then throws ClassCastException.
      return new ActivityBacklogCardBinding((RelativeLayout) rootView, iv, rlEmpty, rv, srf,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
