/*
 * Binds the search screen, whose root is a ConstraintLayout. inflate loads the layout and forwards
 * the root to bind, which looks up ten views in a fixed order: a search box, an empty state, a
 * search icon, two RecyclerViews, a search row, a tab layout, cancel and shortcut texts, and a
 * plain view. The first one not found ends bind with a NullPointerException naming its id;
 * otherwise every public field holds a non-null view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivSearch;

  /**
   * One of two RecyclerView fields. Each comes from its own id, so they are separate lookups, and
   * either one missing fails bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvShortCut;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShortcut;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvShortCut,
      @NonNull TabLayout tablayout, @NonNull TextView tvCancel, @NonNull TextView tvShortcut,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyLayout = emptyLayout;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rvShortCut = rvShortCut;
    this.tablayout = tablayout;
    this.tvCancel = tvCancel;
    this.tvShortcut = tvShortcut;
    this.vLine = vLine;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout
   * type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached, and parent, if given, only shapes
   * its layout parameters. With true, parent must be non-null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order follows the fields, from edt_search first to v_line last. If edt_search and tv_cancel
    // are both absent, the message names only edt_search.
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

      id = R.id.rv_short_cut;
      RecyclerView rvShortCut = rootView.findViewById(id);
      if (rvShortCut == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shortcut;
      TextView tvShortcut = rootView.findViewById(id);
      if (tvShortcut == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after all
      // ten lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edtSearch, emptyLayout,
          ivSearch, recyclerView, rlSearch, rvShortCut, tablayout, tvCancel, tvShortcut, vLine);
    }
    // The message carries the full resource name, for example "com.tortelin.trainer:id/tablayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
