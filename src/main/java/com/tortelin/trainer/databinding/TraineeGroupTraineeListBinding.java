/*
 * Binds the trainee_group_trainee_list layout to typed fields for its LinearLayout root, a search
 * box, a search icon, a RecyclerView, an EmptyLayout and a TitleBar. Both inflate overloads end in
 * bind, which looks up each child once and keeps the references, so callers read fields instead of
 * repeating findViewById.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class TraineeGroupTraineeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  private TraineeGroupTraineeListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull EmptyLayout el, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivSearch = ivSearch;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupTraineeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupTraineeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout rather than
    // parent, and parent only supplies layout params; when attachToParent is true the root is
    // added on the next line.
    View root = inflater.inflate(R.layout.trainee_group_trainee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupTraineeListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, so if both el and
    // rv were missing, the exception names el because it is checked earlier.
    missingId: {
      id = R.id.edt_search;
      ClearEditText edtSearch = rootView.findViewById(id);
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException after all five lookups succeed.
      return new TraineeGroupTraineeListBinding((LinearLayout) rootView, edtSearch, el, ivSearch,
          rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
