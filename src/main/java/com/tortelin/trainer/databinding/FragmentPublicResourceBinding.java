/*
 * Holds typed references to the three required children of fragment_public_resource: an
 * EmptyLayout, a RecyclerView and a SwipeRefreshLayout, under a RelativeLayout root. inflate
 * creates the tree and hands it to bind. bind checks each child in field order and either
 * constructs the holder or throws, naming the first ID it could not find. Every field is final and
 * set once, so a binding stays tied to the tree it was built from.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class FragmentPublicResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  private FragmentPublicResourceBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srfList) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.srfList = srfList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so there are no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the new root. addView then attaches it only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_public_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicResourceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run el, then rv, then srf_list. If both el and srf_list are missing, the error names
    // el, because the block is left at the first failure.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentPublicResourceBinding((RelativeLayout) rootView, el, rv, srfList);
    }
    // getResourceName resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
