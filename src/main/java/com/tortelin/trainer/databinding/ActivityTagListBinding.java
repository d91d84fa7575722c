/*
 * Binds activity_tag_list: a RelativeLayout root whose btnClear and btnComplete Buttons, llBottom
 * LinearLayout, rvList RecyclerView and titleBar become public final fields. inflate builds the
 * tree and calls bind. bind walks the five ids in order and aborts on the first absent one with a
 * NullPointerException carrying its resource name. As a result, a binding either holds all five
 * views or is never created.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTagListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the concrete RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTagListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnComplete, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnComplete = btnComplete;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's own layout params from the
    // layout file are not turned into a container's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step. Attaching is done separately below so
    // that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.activity_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagListBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order: btn_clear, btn_complete, ll_bottom, rv_list, titleBar.
    // If ll_bottom is absent, the break leaves id at R.id.ll_bottom and rv_list and titleBar are
    // never searched.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityTagListBinding((RelativeLayout) rootView, btnClear, btnComplete, llBottom,
          rvList, titleBar);
    }
    // Builds the error text from the id of the failed lookup, such as the ll_bottom entry name in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
