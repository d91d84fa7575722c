/*
 * Binds the membership-card selection layout: a search row holding a ClearEditText, a back
 * ImageView, a RecyclerView and an EmptyLayout. Both inflate overloads end in bind. bind finds
 * each of the five IDs under the root in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first ID not found.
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

public final class SelectMembershipCardBinding implements ViewBinding {
  /**
   * The layout's root must be a RelativeLayout; bind casts it when building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  private SelectMembershipCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edt, @NonNull EmptyLayout el, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // root has no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater apply parent's layout parameters while the
    // explicit addView controls attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMembershipCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the throw below can name the failing view; the
    // constructor runs only after all five views are found.
    missingId: {
      id = R.id.edt;
      ClearEditText edt = (ClearEditText) rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new SelectMembershipCardBinding((RelativeLayout) rootView, edt, el, ivBack, rlSearch,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
