/*
 * Binds the def_loading layout, a LinearLayout holding a progress bar and a text view. bind looks
 * up only those two children by id, and the third field reuses the root itself.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DefLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout loadingView;

  private DefLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; passing attach as true with a null parent through the other
    // overload would throw at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.def_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // No lookup and no null check happen here, so this field can never be the reported missing
      // id; a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout loadingView = (LinearLayout) rootView;

      return new DefLoadingBinding((LinearLayout) rootView, loadingProgress, loadingText,
          loadingView);
    }
    // Here id holds either loading_progress or loading_text, the only ids this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
