/*
 * Gives typed, non-null access to the seven views of the activity_search_refresh_recyclerview
 * layout, whose root is a RelativeLayout. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up each view by id in a fixed order and builds the binding only when
 * all seven are found; otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivitySearchRefreshRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, which holds because bind casts the root to that
   * type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field can be final
   * and non-null.
   */
  private ActivitySearchRefreshRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout rlSearch,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyLayout = emptyLayout;
    this.ivSearch = ivSearch;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies LayoutParams. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the view that was not found.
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

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivitySearchRefreshRecyclerviewBinding((RelativeLayout) rootView, edtSearch,
          emptyLayout, ivSearch, recyclerview, refreshLayout, rlSearch, titleBar);
    }
    // Example: if edt_search and emptyLayout are found but iv_search is not, id holds
    // R.id.iv_search here and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
