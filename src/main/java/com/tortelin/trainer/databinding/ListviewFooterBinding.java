/*
 * Ties the listview_footer layout, a RelativeLayout root, to its ProgressBar and TextView
 * children. inflate builds the view tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere as long as it has both ids. Only bind reaches the private constructor, so
 * each instance carries both children.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pullToRefreshLoadProgress;

  @NonNull
  public final TextView pullToRefreshLoadmoreText;

  private ListviewFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pullToRefreshLoadProgress,
      @NonNull TextView pullToRefreshLoadmoreText) {
    this.rootView = rootView;
    this.pullToRefreshLoadProgress = pullToRefreshLoadProgress;
    this.pullToRefreshLoadmoreText = pullToRefreshLoadmoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root; the explicit addView below does it
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pull_to_refresh_load_progress;
      // The assignment casts to ProgressBar, so a view of another class under this id throws
      // ClassCastException.
      ProgressBar pullToRefreshLoadProgress = rootView.findViewById(id);
      if (pullToRefreshLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_loadmore_text;
      TextView pullToRefreshLoadmoreText = rootView.findViewById(id);
      if (pullToRefreshLoadmoreText == null) {
        break missingId;
      }

      return new ListviewFooterBinding((RelativeLayout) rootView, pullToRefreshLoadProgress,
          pullToRefreshLoadmoreText);
    }
    // Runs only after a break, so id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
