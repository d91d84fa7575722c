/*
 * Binds the activity_trainee_list_new layout, a RelativeLayout root with eight id-bearing
 * children, to final typed fields. The inflate overloads inflate the layout and then call bind.
 * bind looks up each id in order and either builds an instance or throws naming the first missing
 * id.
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
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityTraineeListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Distinct from recyclerView: it is looked up separately under id rv_filter, so the layout holds
   * two RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvFilter;

  /**
   * This is the androidx SwipeRefreshLayout, not the project's RefreshLayout widget imported by
   * the other list bindings.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives only values that bind has already checked against null.
   */
  private ActivityTraineeListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvFilter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rvFilter = rvFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout's own root, and the parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.activity_trainee_list_new, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout, because the root is cast
   * unchecked below.
   */
  @NonNull
  public static ActivityTraineeListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup exits here, so later ids are never searched and never reported.
    missingId: {
      id = R.id.edt_search;
      ClearEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTraineeListNewBinding((RelativeLayout) rootView, edtSearch, emptyLayout,
          ivBack, ivSearch, recyclerView, rlSearch, rvFilter, swipeRefreshLayout);
    }
    // Example: if rv_filter is missing, the six lookups before it succeed and id is still
    // R.id.rv_filter when it is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
