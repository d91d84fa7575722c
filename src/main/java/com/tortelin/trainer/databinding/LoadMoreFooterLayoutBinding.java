/*
 * Maps the load_more_footer_layout views, a LinearLayout root containing a RelativeLayout, a
 * TextView and a ProgressBar, onto final public fields. The layout is inflated by inflate and then
 * checked by bind, which fetches the three children in a fixed order and throws if one is absent.
 * The references are fixed once bound, while the views they point to can still be changed through
 * them.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class LoadMoreFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loadMoreFooterContent;

  @NonNull
  public final TextView loadMoreFooterHintTextview;

  @NonNull
  public final ProgressBar loadMoreFooterProgressbar;

  private LoadMoreFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadMoreFooterContent,
      @NonNull TextView loadMoreFooterHintTextview,
      @NonNull ProgressBar loadMoreFooterProgressbar) {
    this.rootView = rootView;
    this.loadMoreFooterContent = loadMoreFooterContent;
    this.loadMoreFooterHintTextview = loadMoreFooterHintTextview;
    this.loadMoreFooterProgressbar = loadMoreFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that the caller attaches later; it passes a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // findViewById looks through rootView and every nested view, so the hint text and progress
      // bar are found whether or not they sit inside load_more_footer_content.
      id = R.id.load_more_footer_content;
      RelativeLayout loadMoreFooterContent = rootView.findViewById(id);
      if (loadMoreFooterContent == null) {
        break missingId;
      }

      id = R.id.load_more_footer_hint_textview;
      TextView loadMoreFooterHintTextview = rootView.findViewById(id);
      if (loadMoreFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.load_more_footer_progressbar;
      ProgressBar loadMoreFooterProgressbar = rootView.findViewById(id);
      if (loadMoreFooterProgressbar == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LoadMoreFooterLayoutBinding((LinearLayout) rootView, loadMoreFooterContent,
          loadMoreFooterHintTextview, loadMoreFooterProgressbar);
    }
    // If load_more_footer_hint_textview is missing, the content lookup has already passed, so the
    // message names the hint textview entry and the progress bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
