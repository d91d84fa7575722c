/*
 * Binds the activity_action_list_new layout: a RelativeLayout root and ten child views of mixed
 * types, among them a RecyclerView and a TitleBar. bind checks the children by id in a fixed order
 * and stops at the first absent one, throwing with that id's resource name. When all ten are
 * found, it keeps them in public final fields. inflate loads the layout, optionally attaches it,
 * and then hands the root to bind, so both entry points go through the same checks.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityActionListNewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot. Typed as RelativeLayout to match the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * A project widget, so the view declared under titleBar in the layout must be a TitleBar for the
   * assignment in bind to pass.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFilterActionType;

  @NonNull
  public final TextView tvFilterSourceFrom;

  /**
   * Instances come only from bind, which passes every argument only after checking it for null.
   * The two LinearLayouts and two TextViews share types, so their order here and in bind must stay
   * aligned.
   */
  private ActivityActionListNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull EditText edtSearch, @NonNull ImageView ivGuideHint, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull TitleBar titleBar,
      @NonNull TextView tvFilterActionType, @NonNull TextView tvFilterSourceFrom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.edtSearch = edtSearch;
    this.ivGuideHint = ivGuideHint;
    this.llFilter = llFilter;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.titleBar = titleBar;
    this.tvFilterActionType = tvFilterActionType;
    this.tvFilterSourceFrom = tvFilterSourceFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the root gets no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back and is handed to bind.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_action_list_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActionListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under this id must be an AndroidX RecyclerView. A different class fails the
      // assignment with ClassCastException rather than breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_filter_action_type;
      TextView tvFilterActionType = rootView.findViewById(id);
      if (tvFilterActionType == null) {
        break missingId;
      }

      id = R.id.tv_filter_source_from;
      TextView tvFilterSourceFrom = rootView.findViewById(id);
      if (tvFilterSourceFrom == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast requires the root passed to bind to
      // be a RelativeLayout.
      return new ActivityActionListNewBinding((RelativeLayout) rootView, btnBottom, edtSearch,
          ivGuideHint, llFilter, llHeader, recyclerView, rlSearch, titleBar, tvFilterActionType,
          tvFilterSourceFrom);
    }
    // id holds the lookup that failed. For example, ll_filter found but ll_header missing gives a
    // message naming ll_header, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
