/*
 * Holds typed references to the views of the activity_action_list layout, so callers reach them
 * without doing their own lookups. Both inflate overloads load the layout and pass the root to
 * bind. bind looks up seven child views by id in a fixed order and builds the instance only if
 * every one is found. Otherwise it throws, naming the first id that came back null. getRoot
 * returns the RelativeLayout that bind was given.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityActionListBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the layout root. It is also the container that bind searched
   * for each child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TitleBar titleBar;

  private ActivityActionListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull EditText edtSearch, @NonNull ExpandableListView expandableListView,
      @NonNull ImageView ivGuideHint, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlSearch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.edtSearch = edtSearch;
    this.expandableListView = expandableListView;
    this.ivGuideHint = ivGuideHint;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflate with attachToRoot true returns the parent, not
    // the inflated view, and bind needs the inflated view. The parent is used only for layout
    // params, and the next step does the attaching.
    View root = inflater.inflate(R.layout.activity_action_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attachment, so when a required view is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      // findViewById searches rootView and its descendants, and its result is assigned to the
      // declared type. A view of another class under this id throws ClassCastException here
      // instead of taking the missing-id path.
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException, even after all lookups succeed.
      return new ActivityActionListBinding((RelativeLayout) rootView, btnBottom, edtSearch,
          expandableListView, ivGuideHint, ivSearch, rlSearch, titleBar);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if btn_bottom
    // is found but edt_search is not, the message names edt_search. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
