/*
 * Binds the trainee screen layout to public fields. Its RelativeLayout root holds a title bar, two
 * search areas, filter, guide and search icons, a search text and a tag flow layout. inflate
 * creates the root without attaching it and passes it to bind, which resolves eight children in a
 * fixed order and fails on the first one not found. Fields are final and set once in the private
 * constructor, so the binding keeps the same view references for its lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * This field is separate from rlSearch and is bound to its own ID, rl_search_2.
   */
  @NonNull
  public final RelativeLayout rlSearch2;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  private ActivityTraineeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivGuideHint, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearch2,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivGuideHint = ivGuideHint;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rlSearch2 = rlSearch2;
    this.tagFlowLayout = tagFlowLayout;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run top to bottom, each assigning id before searching. When one breaks, id
    // names that view and the later views are not checked.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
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

      id = R.id.rl_search_2;
      RelativeLayout rlSearch2 = rootView.findViewById(id);
      if (rlSearch2 == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. All eight references are non-null here, matching the
      // @NonNull fields.
      return new ActivityTraineeBinding((RelativeLayout) rootView, ivFilter, ivGuideHint, ivSearch,
          rlSearch, rlSearch2, tagFlowLayout, titleBar, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name; for example, if iv_filter is
    // absent, the prefix is followed by the package-qualified name of iv_filter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
