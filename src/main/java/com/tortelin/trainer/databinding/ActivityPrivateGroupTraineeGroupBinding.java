/*
 * Gives typed, non-null access to the six views of the activity_private_group_trainee_group
 * layout. The inflate methods inflate that layout and hand its root to bind. bind finds each view
 * by ID and builds the binding only when all six exist; otherwise it throws, naming the first
 * missing ID.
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

public final class ActivityPrivateGroupTraineeGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reached only from bind once every view has been found, so these fields are never null.
   */
  private ActivityPrivateGroupTraineeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateGroupTraineeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateGroupTraineeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent, if any, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_private_group_trainee_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateGroupTraineeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if iv_back
    // is missing, iv_search and the later views are never searched.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityPrivateGroupTraineeGroupBinding((RelativeLayout) rootView, edtSearch,
          ivBack, ivSearch, rlBottom, rlSearch, rv);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
