/*
 * Turns the trainee_group_list resource into a binding for a RelativeLayout screen holding a
 * search EditText and icon in their own RelativeLayout, an EmptyLayout, a RecyclerView and a
 * TitleBar. inflate builds the tree and passes its root to bind, which looks up six views by id. A
 * missing one stops the chain and ends in a NullPointerException with its resource name, so a
 * returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class TraineeGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * An EmptyLayout widget of this app, found by the el id.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  private TraineeGroupListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull EmptyLayout el, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.trainee_group_list, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before findViewById, so when a lookup breaks out, id names the
    // missing view, and earlier lookups have already succeeded.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      // The rv and title_bar ids are also used by other layouts; the search covers only this tree,
      // so it finds this screen's own views.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TraineeGroupListBinding((RelativeLayout) rootView, edtSearch, el, ivSearch,
          rlSearch, rv, titleBar);
    }
    // Reached only through a break; getResourceName turns the stored int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
