/*
 * Binds the activity_refresh_recyclerview layout: inflate creates the tree, then bind resolves
 * seven descendants by id, while rlBg is the root view itself rather than a child. rootView and
 * rlBg are therefore one RelativeLayout. A binding is made only when every lookup succeeds; the
 * first id not found ends binding with an exception naming that id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvHint;

  private ActivityRefreshRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlBottom, @NonNull TitleBar titleBar, @NonNull TextView tvAddOrder,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvAddOrder = tvAddOrder;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left unattached and the root's XML layout_
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root instead of the parent. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    // For example, with emptyLayout, recyclerview, refreshLayout and rl_bottom found but titleBar
    // absent, id is R.id.titleBar at the break, and tv_add_order and tv_hint are never searched.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so no null check applies and id keeps
      // R.id.refreshLayout. A root of another class fails here with ClassCastException.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = rootView.findViewById(id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Every lookup has returned a view, so each constructor argument is non-null.
      return new ActivityRefreshRecyclerviewBinding((RelativeLayout) rootView, emptyLayout,
          recyclerview, refreshLayout, rlBg, rlBottom, titleBar, tvAddOrder, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
