/*
 * Binds the activity_refresh_recyclerview_3 layout: inflate builds the tree, and bind resolves
 * five descendants by id, while rlRoot is the root view itself. Both rootView and rlRoot therefore
 * refer to the same RelativeLayout. The binding is built only after every lookup succeeds;
 * otherwise the first missing id is reported through an exception.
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

public final class ActivityRefreshRecyclerview3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Same object as rootView; it gets no lookup of its own.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  private ActivityRefreshRecyclerview3Binding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlRoot,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshRecyclerview3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is unattached and its XML layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshRecyclerview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that the returned view is the layout root, not the parent. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refresh_recyclerview_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshRecyclerview3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    // If emptyLayout, recyclerview and refreshLayout are all found but titleBar is not, id is
    // R.id.titleBar at the break, and tv_confirm is never searched.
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

      // Taken from the root by cast rather than by id, so it cannot fail the null check and id is
      // not changed. A root of another class throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityRefreshRecyclerview3Binding((RelativeLayout) rootView, emptyLayout,
          recyclerview, refreshLayout, rlRoot, titleBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
