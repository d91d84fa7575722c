/*
 * Binds the new-trainee layout: inflate builds the tree from its resource and bind looks up seven
 * views under the root, namely an edit text, an image, the list, a swipe-to-refresh container, an
 * inner RelativeLayout, the empty-state view and the title bar. The resulting object holds final
 * references to all of them plus the root, so callers reach each view without further searches.
 * Both inflate overloads end in bind, which can also be called directly on an already inflated
 * view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityNewTraineeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TitleBar titleBar;

  private ActivityNewTraineeBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull TitleBar titleBar) {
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
  public static ActivityNewTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_new_trainee, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already in the parent's hierarchy when a
      // missing one throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTraineeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Lookups run in this fixed order; on the first null, control leaves the block with id naming
    // that view, and later views are not searched.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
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
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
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

      return new ActivityNewTraineeBinding((RelativeLayout) rootView, edtSearch, emptyLayout,
          ivSearch, recyclerview, refreshLayout, rlSearch, titleBar);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
