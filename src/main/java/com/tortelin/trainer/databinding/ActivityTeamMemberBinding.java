/*
 * Binds activity_team_member, a RelativeLayout holding a ClearEditText, two ImageViews, a
 * RecyclerView, two RelativeLayout containers, a TitleBar and a TextView. Each inflate overload
 * creates the tree and passes its root to bind, which checks the eight ids in field order. bind
 * returns a holder only if all eight views exist; otherwise it throws a NullPointerException whose
 * message names the first missing id. The fields are public and final, so callers read views
 * directly and cannot reassign them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup below asserts that the view under edt_search is a ClearEditText, so a plain
   * EditText there fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalMember;

  private ActivityTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull TitleBar titleBar, @NonNull TextView tvTotalMember) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tvTotalMember = tvTotalMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachToRoot stays
    // false. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup decides the message. Example: if edt_search, iv_back and iv_search
    // are found but recyclerView is not, id is R.id.recyclerView at the break. rl_search, rl_top,
    // titleBar and tv_total_member are then never searched, and the message names recyclerView.
    missingId: {
      id = R.id.edt_search;
      ClearEditText edtSearch = rootView.findViewById(id);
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

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_member;
      TextView tvTotalMember = rootView.findViewById(id);
      if (tvTotalMember == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException here rather
      // than the NullPointerException below.
      return new ActivityTeamMemberBinding((RelativeLayout) rootView, edtSearch, ivBack, ivSearch,
          recyclerView, rlSearch, rlTop, titleBar, tvTotalMember);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
